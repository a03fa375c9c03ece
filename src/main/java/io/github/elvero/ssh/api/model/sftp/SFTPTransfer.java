/*
 * Describes one SFTP transfer as a JDO-persistable entity, adding local and remote paths, a
 * timeout and a direction flag to the host and user passed to the base entity.
 */
package io.github.elvero.ssh.api.model.sftp;

import io.github.elvero.ssh.api.model.AbstractSSHEntity;
import io.github.elvero.ssh.api.model.SSHHost;
import io.github.elvero.ssh.api.model.SSHUser;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import javax.jdo.annotations.PersistenceCapable;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false, exclude = "timeout")
@ToString(doNotUseGetters = true)
@NoArgsConstructor
@PersistenceCapable
public class SFTPTransfer extends AbstractSSHEntity {
    protected String localPath;
    protected String remotePath;
    protected int timeout;
    /**
     * Starts true for every construction path.
     */
    protected boolean upload = true;

    public SFTPTransfer(final SSHHost host, final SSHUser user, final String localPath, final String remotePath) {
        // Delegates with -1 as the timeout.
        this(host, user, localPath, remotePath, -1);
    }

    public SFTPTransfer(final SSHHost host, final SSHUser user, final String localPath, final String remotePath, final int timeout) {
        super(host, user);
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.timeout = timeout;
    }
}
