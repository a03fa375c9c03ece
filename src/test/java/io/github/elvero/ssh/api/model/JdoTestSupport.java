package io.github.elvero.ssh.api.model;

import java.util.Map;
import java.util.UUID;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Opens the "ssh" factory of META-INF/jdoconfig.xml on a new in-memory H2 database for each test;
 * every read goes through a new PersistenceManager, so it comes from the database.
 */
public abstract class JdoTestSupport {
    protected PersistenceManagerFactory pmf;

    @BeforeEach
    void openFactory() {
        pmf = JDOHelper.getPersistenceManagerFactory(Map.of("javax.jdo.option.ConnectionURL",
                "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1"), "ssh");
    }

    @AfterEach
    void closeFactory() {
        pmf.close();
    }

    protected void store(Object... entities) {
        try (PersistenceManager pm = pmf.getPersistenceManager()) {
            pm.currentTransaction().begin();
            pm.makePersistentAll(entities);
            pm.currentTransaction().commit();
        }
    }
}
