/*
 * Builds three hosts with commands, two users sharing alpha and two transfers, and commits them in
 * one transaction. It then runs typed queries in the same PersistenceManager and prints each
 * result list. Opened by name only, the factory takes its connection from the configuration file,
 * and the finally block closes the manager and the factory even when a step throws.
 */
package io.github.elvero.ssh.example;

import io.github.elvero.shell.api.model.ShellCommand;
import io.github.elvero.ssh.api.model.QSSHHost;
import io.github.elvero.ssh.api.model.QSSHUser;
import io.github.elvero.ssh.api.model.SSHHost;
import io.github.elvero.ssh.api.model.SSHUser;
import io.github.elvero.ssh.api.model.command.QSSHCommand;
import io.github.elvero.ssh.api.model.command.QSSHExpectCommand;
import io.github.elvero.ssh.api.model.command.SSHCommand;
import io.github.elvero.ssh.api.model.command.SSHExpectCommand;
import io.github.elvero.ssh.api.model.sftp.QSFTPTransfer;
import io.github.elvero.ssh.api.model.sftp.SFTPTransfer;

import java.util.List;
import java.util.Set;

import javax.jdo.JDOHelper;
import javax.jdo.JDOQLTypedQuery;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

/**
 * Stores a few hosts, users, commands and transfers on an in-memory H2 database (the "ssh" factory
 * of META-INF/jdoconfig.xml) and prints what the typed queries find.
 */
public class SSHModelExample {

    public static void main(String[] args) {
        PersistenceManagerFactory pmf = JDOHelper.getPersistenceManagerFactory("ssh");
        PersistenceManager pm = pmf.getPersistenceManager();
        try {
            SSHHost alpha = new SSHHost("alpha.example.org", 22, "ssh-ed25519 AAAA-alpha");
            SSHHost beta = new SSHHost("beta.example.org", 2222, "ssh-rsa AAAA-beta");
            SSHHost gamma = new SSHHost("gamma.example.org");
            // uptime is kept in a variable so the query below can pass this same object as a
            // parameter once it is stored.
            SSHCommand uptime = new SSHCommand(alpha, null, new ShellCommand("uptime"));
            alpha.getCommands().add(uptime);
            alpha.getCommands().add(new SSHCommand(alpha, null, new ShellCommand("df -h")));
            beta.getCommands().add(new SSHExpectCommand(beta, null, new ShellCommand("passwd"), "org.example.PasswdDialog"));
            // Both users hold the same alpha object, so alpha is stored once and shared.
            SSHUser alice = new SSHUser("alice", "ssh-ed25519 AAAA-alice", Set.of(alpha, beta));
            SSHUser bob = new SSHUser("bob", "ssh-rsa AAAA-bob", Set.of(alpha));
            SFTPTransfer upload = new SFTPTransfer(alpha, alice, "/tmp/report.txt", "/srv/reports/report.txt");
            SFTPTransfer download = new SFTPTransfer(beta, bob, "/tmp/app.log", "/var/log/app.log", 30);
            download.setUpload(false);
            pm.currentTransaction().begin();
            // Hosts and commands are not passed but are stored as reachable from the users and
            // transfers; gamma belongs to no user or transfer, so it is passed itself.
            pm.makePersistentAll(alice, bob, gamma, upload, download);
            pm.currentTransaction().commit();
            // Host names come from a set, so they are sorted to print in a fixed order.
            print("stored users", pm.newJDOQLTypedQuery(SSHUser.class).executeList().stream()
                    .map(user -> user.getName() + " on " + user.getHosts().stream().map(SSHHost::getName).sorted().toList()).toList());

            JDOQLTypedQuery<SSHHost> hosts = pm.newJDOQLTypedQuery(SSHHost.class);
            QSSHHost host = QSSHHost.candidate();
            print("hosts on port 22", hosts.filter(host.port.eq(22)).executeList().stream().map(SSHHost::getName).toList());

            JDOQLTypedQuery<SSHHost> hostsRunning = pm.newJDOQLTypedQuery(SSHHost.class);
            // The parameter is bound to uptime, now persistent, so only alpha, whose commands
            // contain it, is printed.
            QSSHCommand command = (QSSHCommand) hostsRunning.parameter("command", SSHCommand.class);
            print("hosts running uptime", hostsRunning.filter(host.commands.contains(command))
                    .setParameter("command", uptime).executeList().stream().map(SSHHost::getName).toList());

            JDOQLTypedQuery<SSHUser> users = pm.newJDOQLTypedQuery(SSHUser.class);
            // h ranges over each user's hosts; beta alone is on port 2222, so only alice is
            // printed.
            QSSHHost usersHost = (QSSHHost) users.variable("h", SSHHost.class);
            print("users of a host on port 2222", users.filter(QSSHUser.candidate().hosts.contains(usersHost)
                    .and(usersHost.port.eq(2222))).executeList().stream().map(SSHUser::getName).toList());

            JDOQLTypedQuery<SSHCommand> commands = pm.newJDOQLTypedQuery(SSHCommand.class);
            print("commands running df -h", commands.filter(QSSHCommand.candidate().shellCommand.command.eq("df -h")).executeList());
            // The unfiltered query lists the passwd expect command together with the plain ones.
            print("all commands", pm.newJDOQLTypedQuery(SSHCommand.class).executeList());

            JDOQLTypedQuery<SSHExpectCommand> expects = pm.newJDOQLTypedQuery(SSHExpectCommand.class);
            QSSHExpectCommand expect = QSSHExpectCommand.candidate();
            // endsWith matches the end of the stored class name, here org.example.PasswdDialog.
            print("expect commands run by PasswdDialog", expects.filter(expect.commandExecutionClassName.endsWith("PasswdDialog"))
                    .executeList().stream().map(found -> found.getShellCommand().getCommand()).toList());

            JDOQLTypedQuery<SFTPTransfer> transfers = pm.newJDOQLTypedQuery(SFTPTransfer.class);
            // Only download had upload set to false.
            print("downloads", transfers.filter(QSFTPTransfer.candidate().upload.eq(false)).executeList());
        } finally {
            pm.close();
            pmf.close();
        }
    }

    private static void print(String title, List<?> found) {
        System.out.println(title + ": " + found);
    }
}
