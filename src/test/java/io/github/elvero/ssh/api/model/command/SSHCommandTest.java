/*
 * Checks that SSHCommand equality, hash and text form follow only the shell command. It stores
 * commands and finds them through the typed query path shellCommand.command, and checks the depth
 * limit of QSSHCommand. It also checks that an SSHExpectCommand is read back once, and as its own
 * type, even when its base class is queried.
 */
package io.github.elvero.ssh.api.model.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.github.elvero.shell.api.model.ShellCommand;
import io.github.elvero.ssh.api.model.JdoTestSupport;
import io.github.elvero.ssh.api.model.SSHHost;

import java.util.List;

import javax.jdo.JDOQLTypedQuery;
import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class SSHCommandTest extends JdoTestSupport {

    @Test
    void equalityAndHashFollowTheShellCommand() {
        // Different hosts do not matter: two commands with the text uptime are equal and hash
        // alike.
        SSHCommand uptime = new SSHCommand(new SSHHost("alpha"), null, new ShellCommand("uptime"));
        SSHCommand sameText = new SSHCommand(new SSHHost("beta"), null, new ShellCommand("uptime"));
        assertEquals(uptime, sameText);
        assertEquals(uptime.hashCode(), sameText.hashCode());
        assertNotEquals(uptime, new SSHCommand(null, null, new ShellCommand("df -h")));
        assertNotEquals(uptime, new SSHCommand());
        // Two commands without a shell command are equal, while one of them differs from uptime.
        assertEquals(new SSHCommand(), new SSHCommand());
        // The execution class name is the same but the shell text differs, and the two expect
        // commands are still unequal.
        assertNotEquals(new SSHExpectCommand(null, null, new ShellCommand("passwd"), "org.example.Dialog"),
                new SSHExpectCommand(null, null, new ShellCommand("su"), "org.example.Dialog"));
        // The text form shows only the shell command, not the host.
        assertEquals("SSHCommand(shellCommand=ShellCommand(command=uptime))", uptime.toString());
    }

    @Test
    void commandInAHostIsFoundByItsShellCommandText() {
        SSHHost alpha = new SSHHost("alpha", 22, "key-alpha");
        alpha.getCommands().add(new SSHCommand(alpha, null, new ShellCommand("uptime")));
        alpha.getCommands().add(new SSHCommand(alpha, null, new ShellCommand("df -h")));
        // Storing the host stores both commands added to its collection.
        store(alpha);

        try (PersistenceManager pm = pmf.getPersistenceManager()) {
            JDOQLTypedQuery<SSHCommand> query = pm.newJDOQLTypedQuery(SSHCommand.class);
            query.filter(QSSHCommand.candidate().shellCommand.command.eq(query.stringParameter("text")))
                    .setParameter("text", "df -h");
            assertEquals("df -h", query.executeUnique().getShellCommand().getCommand());
        }
    }

    @Test
    void shellCommandExpressionStopsAtDepthZero() {
        // Depth 0 leaves the nested shellCommand expression unbuilt, depth 1 builds it, and
        // variable builds it as well.
        assertNull(new QSSHCommand(null, "this", 0).shellCommand);
        assertNotNull(new QSSHCommand(null, "this", 1).shellCommand);
        assertNotNull(QSSHCommand.variable("c").shellCommand);
    }

    @Test
    void expectCommandIsFoundOnceAsItsOwnType() {
        store(new SSHExpectCommand(null, null, new ShellCommand("passwd"), "org.example.PasswdDialog"),
                new SSHCommand(null, null, new ShellCommand("uptime")));

        try (PersistenceManager pm = pmf.getPersistenceManager()) {
            QSSHExpectCommand expect = QSSHExpectCommand.candidate();
            List<SSHExpectCommand> byClassName = pm.newJDOQLTypedQuery(SSHExpectCommand.class)
                    .filter(expect.commandExecutionClassName.eq("org.example.PasswdDialog")).executeList();
            assertEquals(1, byClassName.size());
            assertEquals("passwd", byClassName.get(0).getShellCommand().getCommand());
            // Both queries run in one manager and find the same row, so they return the same
            // object.
            assertSame(byClassName.get(0), pm.newJDOQLTypedQuery(SSHExpectCommand.class)
                    .filter(expect.shellCommand.command.eq("passwd")).executeUnique());

            // A query on the base class also returns the subclass row, and the class-name
            // discriminator brings it back as SSHExpectCommand.
            List<SSHCommand> all = pm.newJDOQLTypedQuery(SSHCommand.class).executeList();
            assertEquals(2, all.size());
            assertEquals(1, all.stream().filter(SSHExpectCommand.class::isInstance).count());
            assertInstanceOf(SSHExpectCommand.class, pm.newJDOQLTypedQuery(SSHCommand.class)
                    .filter(QSSHCommand.candidate().shellCommand.command.eq("passwd")).executeUnique());
        }
    }
}
