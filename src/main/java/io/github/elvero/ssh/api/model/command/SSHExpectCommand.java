/*
 * A persistable SSH command model that adds one string field, a command execution class name, to
 * the host, user and shell command kept by SSHCommand. Lombok generates accessors, a no-argument
 * constructor, and equality and hashing that include the superclass fields.
 */
package io.github.elvero.ssh.api.model.command;

import io.github.elvero.shell.api.model.ShellCommand;
import io.github.elvero.ssh.api.model.SSHHost;
import io.github.elvero.ssh.api.model.SSHUser;

import javax.jdo.annotations.PersistenceCapable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@PersistenceCapable
public class SSHExpectCommand extends SSHCommand {

    protected String commandExecutionClassName;

    public SSHExpectCommand(SSHHost sshHost, SSHUser sshUser,
                            ShellCommand command,
                            String commandExecutionClassName) {
        // The superclass constructor stores host, user and command before this class sets its own
        // field.
        super(sshHost, sshUser, command);
        this.commandExecutionClassName = commandExecutionClassName;
    }
}
