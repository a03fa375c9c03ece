/*
 * Describes an SSH host as a JDO-persistable entity whose inherited name holds the hostname, along
 * with its port, host key and list of commands. Lombok generates the accessors, and equality also
 * compares the superclass fields.
 */
package io.github.elvero.ssh.api.model;

import io.github.elvero.datastore.api.model.entity.AbstractNamedEntity;
import io.github.elvero.ssh.api.model.command.SSHCommand;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.PersistenceCapable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@PersistenceCapable
public class SSHHost extends AbstractNamedEntity {
    @Setter
    protected int port;
    @Setter
    protected String hostkey;
    @Setter
    protected List<SSHCommand> commands = new ArrayList<>();

    public SSHHost(final String hostname, final int port, final String hostkey) {
        super(hostname);
        this.port = port;
        this.hostkey = hostkey;
    }

    /**
     * Leaves port at 0 and hostkey null, while commands still starts as an empty list.
     */
    public SSHHost(final String hostname) {
        super(hostname);
    }
}
