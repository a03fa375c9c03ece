/*
 * Stores three hosts through JdoTestSupport and reads them back in a new PersistenceManager, using
 * typed queries on the port, on a host key parameter and on a command variable joined through the
 * commands collection.
 */
package io.github.elvero.ssh.api.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.github.elvero.shell.api.model.ShellCommand;
import io.github.elvero.ssh.api.model.command.QSSHCommand;
import io.github.elvero.ssh.api.model.command.SSHCommand;

import java.util.List;

import javax.jdo.JDOQLTypedQuery;
import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class SSHHostTest extends JdoTestSupport {

    @Test
    void storedHostsReadBackAndAreFoundByPortHostkeyAndCommands() {
        SSHHost alpha = new SSHHost("alpha", 22, "key-alpha");
        alpha.getCommands().add(new SSHCommand(alpha, null, new ShellCommand("uptime")));
        SSHHost gamma = new SSHHost("gamma");
        // A host built from its name alone keeps port 0 and a null host key.
        assertEquals(0, gamma.getPort());
        assertNull(gamma.getHostkey());
        // Only the hosts are passed; alpha's command is stored with it as reachable from its
        // collection.
        store(alpha, new SSHHost("beta", 2222, "key-beta"), gamma);

        try (PersistenceManager pm = pmf.getPersistenceManager()) {
            QSSHHost host = QSSHHost.candidate();
            SSHHost found = pm.newJDOQLTypedQuery(SSHHost.class).filter(host.port.eq(22)).executeUnique();
            assertEquals("alpha", found.getName());
            assertEquals("key-alpha", found.getHostkey());
            // The read-back command has no host yet compares equal, as SSHCommand equality follows
            // its shell command text.
            assertEquals(List.of(new SSHCommand(null, null, new ShellCommand("uptime"))), found.getCommands());

            JDOQLTypedQuery<SSHHost> byKey = pm.newJDOQLTypedQuery(SSHHost.class);
            byKey.filter(host.hostkey.eq(byKey.stringParameter("key"))).setParameter("key", "key-beta");
            assertEquals(2222, byKey.executeUnique().getPort());

            JDOQLTypedQuery<SSHHost> byCommand = pm.newJDOQLTypedQuery(SSHHost.class);
            QSSHCommand command = (QSSHCommand) byCommand.variable("c", SSHCommand.class);
            // The variable c ranges over each host's commands, so only hosts holding an uptime
            // command match.
            byCommand.filter(host.commands.contains(command).and(command.shellCommand.command.eq("uptime")));
            assertEquals(List.of("alpha"), byCommand.executeList().stream().map(SSHHost::getName).toList());
        }
    }
}
