/*
 * Persistent entity that pairs an SSH host and user, passed to AbstractSSHEntity, with a
 * ShellCommand. Every method wraps its work in MethodLogUtil entry and exit logging, at TRACE or
 * at DEBUG for canEqual, and passes any Throwable to ExceptionUtil before rethrowing it. equals,
 * canEqual and hashCode work as a set. Equality and hashing read only shellCommand, through the
 * getter, and canEqual lets a subclass decline equality with a plain SSHCommand.
 */
package io.github.elvero.ssh.api.model.command;

import io.github.elvero.logging.enumeration.LogLevel;
import io.github.elvero.logging.util.ExceptionUtil;
import io.github.elvero.logging.util.MethodLogUtil;
import io.github.elvero.shell.api.model.ShellCommand;
import io.github.elvero.ssh.api.model.AbstractSSHEntity;
import io.github.elvero.ssh.api.model.SSHHost;
import io.github.elvero.ssh.api.model.SSHUser;

import javax.jdo.annotations.PersistenceCapable;

@PersistenceCapable
public class SSHCommand extends AbstractSSHEntity {
    /**
     * Host and user go to the superclass; shellCommand is stored as given, with no null check.
     */
    public SSHCommand(SSHHost host, SSHUser user, ShellCommand shellCommand) {
        super(host, user);
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "<init>", new Object[]{host, user, shellCommand});
        this.shellCommand = shellCommand;
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "<init>", new Object[]{host, user, shellCommand}, null, methodExecutionId);
    }

    /**
     * Leaves shellCommand null until setShellCommand is called, while the superclass's no-argument
     * constructor decides the host and user state.
     */
    public SSHCommand() {
        super();
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "<init>", new Object[0]);
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "<init>", new Object[0], null, methodExecutionId);
    }

    /**
     * equals and hashCode call this getter rather than reading the field, so a subclass override
     * of it feeds into equality and hashing.
     */
    public ShellCommand getShellCommand() {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "getShellCommand", new Object[0]);
        ShellCommand R;
        try {
            R = this.shellCommand;
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.SSHCommand", "getShellCommand", new Object[0], t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "getShellCommand", new Object[0], R, methodExecutionId);
        return R;
    }

    /**
     * Replaces the stored command. Because equals and hashCode depend on it, changing it while the
     * object sits in a hash-based collection leaves the object filed under its old hash.
     */
    public void setShellCommand(ShellCommand shellCommand) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "setShellCommand", new Object[]{shellCommand});
        try {
            this.shellCommand = shellCommand;
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.SSHCommand", "setShellCommand", new Object[]{shellCommand}, t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "setShellCommand", new Object[]{shellCommand}, null, methodExecutionId);
    }

    @Override
    public boolean equals(Object o) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "equals", new Object[]{o});
        boolean R;
        try {
            // Identity short-circuit, so a self comparison skips reading the field.
            if (o == this) {
                R = true;
            } else if (!(o instanceof SSHCommand other)) {
                R = false;
            } else if (!other.canEqual(this)) {
                R = false;
            } else {
                // Only shellCommand is compared. Host and user from AbstractSSHEntity take no
                // part, since super.equals is not called.
                Object thisShellCommand = this.getShellCommand();
                Object otherShellCommand = other.getShellCommand();
                // Null-safe: two null commands are equal, and a null on only one side gives false.
                R = thisShellCommand == null ? otherShellCommand == null
                        : thisShellCommand.equals(otherShellCommand);
            }
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.SSHCommand", "equals", new Object[]{o}, t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "equals", new Object[]{o}, R, methodExecutionId);
        return R;
    }

    @Override
    protected boolean canEqual(Object other) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.DEBUG, "io.github.elvero.ssh.api.model.command.SSHCommand", "canEqual", new Object[]{other});
        boolean R;
        try {
            // A subclass that overrides this with a test for its own type makes plain SSHCommand
            // objects unequal to it.
            R = other instanceof SSHCommand;
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.SSHCommand", "canEqual", new Object[]{other}, t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.DEBUG, "io.github.elvero.ssh.api.model.command.SSHCommand", "canEqual", new Object[]{other}, R, methodExecutionId);
        return R;
    }

    @Override
    public int hashCode() {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "hashCode", new Object[0]);
        int R;
        try {
            Object shellCommandValue = this.getShellCommand();
            // Uses the same single field as equals, so equal commands hash alike. For example, a
            // null shellCommand gives 59 + 43 = 102, and a shellCommand hashing to 7 gives 66.
            R = 59 + (shellCommandValue == null ? 43 : shellCommandValue.hashCode());
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.SSHCommand", "hashCode", new Object[0], t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "hashCode", new Object[0], R, methodExecutionId);
        return R;
    }

    @Override
    public String toString() {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "toString", new Object[0]);
        String R;
        try {
            // Reads the field directly and relies on string concatenation, so a null command
            // prints as shellCommand=null.
            R = "SSHCommand(shellCommand=" + this.shellCommand + ")";
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.SSHCommand", "toString", new Object[0], t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.SSHCommand", "toString", new Object[0], R, methodExecutionId);
        return R;
    }

    /**
     * Protected, so subclasses can read and write it without going through the logged accessors.
     */
    protected ShellCommand shellCommand;
}
