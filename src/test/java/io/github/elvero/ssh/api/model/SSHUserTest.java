/*
 * Checks that SSHUser copies the hosts it is given. It then stores two users sharing one host and
 * finds them by public key, by a stored host passed as a parameter, and through a host variable
 * filtered on port.
 */
package io.github.elvero.ssh.api.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jdo.JDOQLTypedQuery;
import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class SSHUserTest extends JdoTestSupport {

    @Test
    void constructorCopiesTheGivenHosts() {
        // Null and an empty set both give an empty host set.
        assertTrue(new SSHUser("root", "key", null).getHosts().isEmpty());
        assertTrue(new SSHUser("root", "key", Set.of()).getHosts().isEmpty());
        Set<SSHHost> given = new HashSet<>(List.of(new SSHHost("alpha"), new SSHHost("beta")));
        SSHUser user = new SSHUser("root", "key", given);
        // Clearing the caller's set afterwards leaves the user's two hosts, which shows the
        // constructor copied the set.
        given.clear();
        assertEquals(2, user.getHosts().size());
        assertNotEquals(new SSHUser("alice"), new SSHUser("bob"));
    }

    @Test
    void sharedHostStaysWithBothUsersAndQueriesFindThem() {
        SSHHost alpha = new SSHHost("alpha", 22, "key-alpha");
        SSHHost beta = new SSHHost("beta", 2222, "key-beta");
        // Both users hold the same alpha object, so it is stored once; the unique query on port 22
        // below depends on that.
        store(new SSHUser("alice", "key-alice", Set.of(alpha, beta)), new SSHUser("bob", "key-bob", Set.of(alpha)));

        try (PersistenceManager pm = pmf.getPersistenceManager()) {
            QSSHUser user = QSSHUser.candidate();
            SSHUser alice = pm.newJDOQLTypedQuery(SSHUser.class).filter(user.publicKey.eq("key-alice")).executeUnique();
            assertEquals("alice", alice.getName());
            assertEquals(Set.of("alpha", "beta"), names(alice.getHosts()));
            SSHUser bob = pm.newJDOQLTypedQuery(SSHUser.class).filter(user.publicKey.eq("key-bob")).executeUnique();
            assertEquals(Set.of("alpha"), names(bob.getHosts()));

            SSHHost storedAlpha = pm.newJDOQLTypedQuery(SSHHost.class).filter(QSSHHost.candidate().port.eq(22)).executeUnique();
            JDOQLTypedQuery<SSHUser> byHost = pm.newJDOQLTypedQuery(SSHUser.class);
            // The parameter is the host read back in this manager, so contains matches by its
            // stored identity.
            byHost.filter(user.hosts.contains(byHost.parameter("host", SSHHost.class))).setParameter("host", storedAlpha);
            assertEquals(Set.of("alice", "bob"), Set.copyOf(byHost.executeList().stream().map(SSHUser::getName).toList()));

            JDOQLTypedQuery<SSHUser> byHostPort = pm.newJDOQLTypedQuery(SSHUser.class);
            QSSHHost host = (QSSHHost) byHostPort.variable("h", SSHHost.class);
            // Only beta is on port 2222, so only alice, who holds beta, matches.
            byHostPort.filter(user.hosts.contains(host).and(host.port.eq(2222)));
            assertEquals(List.of("alice"), byHostPort.executeList().stream().map(SSHUser::getName).toList());
        }
    }

    /**
     * Collects names into a set so the checks do not depend on the order hosts come back in.
     */
    private static Set<String> names(Set<SSHHost> hosts) {
        return Set.copyOf(hosts.stream().map(SSHHost::getName).toList());
    }
}
