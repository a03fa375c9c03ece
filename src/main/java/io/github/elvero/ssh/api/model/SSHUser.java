/*
 * Describes an SSH account as a JDO-persistable entity whose inherited name holds the username,
 * with a public key and a set of linked SSHHost entities stored through a join table.
 */
package io.github.elvero.ssh.api.model;

import io.github.elvero.datastore.api.model.entity.AbstractNamedEntity;

import java.util.HashSet;
import java.util.Set;

import javax.jdo.annotations.Join;
import javax.jdo.annotations.PersistenceCapable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@PersistenceCapable
public class SSHUser extends AbstractNamedEntity {
    @Setter
    protected String publicKey;
    @Setter
    @Join
    protected Set<SSHHost> hosts = new HashSet<>();

    public SSHUser(final String username) {
        super(username);
    }

    /**
     * Adds the given hosts to this user's own set; a null or empty argument leaves it empty, and
     * duplicates collapse by SSHHost equality.
     */
    public SSHUser(final String username, final String publicKey, final Set<SSHHost> hosts) {
        super(username);
        this.publicKey = publicKey;
        if (hosts != null && !hosts.isEmpty()) {
            this.hosts.addAll(hosts);
        }
    }
}
