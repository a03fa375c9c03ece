/*
 * Query expression type for SSHExpectCommand. It reuses everything QSSHCommand builds, including
 * the nested shellCommand expression and its depth limit, and adds a string expression for
 * commandExecutionClassName. Its static factories mirror the parent's: they create candidate,
 * parameter and variable expressions typed with SSHExpectCommand, log entry and exit, and report
 * then rethrow any Throwable. Static members are not overridden, so QSSHExpectCommand.candidate()
 * and QSSHCommand.candidate() return different shared instances.
 */
package io.github.elvero.ssh.api.model.command;

import io.github.elvero.logging.enumeration.LogLevel;
import io.github.elvero.logging.util.ExceptionUtil;
import io.github.elvero.logging.util.MethodLogUtil;

import javax.jdo.query.PersistableExpression;
import javax.jdo.query.StringExpression;

import org.datanucleus.api.jdo.query.ExpressionType;
import org.datanucleus.api.jdo.query.StringExpressionImpl;

public class QSSHExpectCommand extends QSSHCommand {
    /**
     * Hides the parent's jdoCandidate. It is created through this class's candidate("this"), so it
     * carries both the inherited shellCommand path and commandExecutionClassName.
     */
    public static final QSSHExpectCommand jdoCandidate = candidate("this");

    /**
     * Creates a candidate expression.
     *
     * @param name Name of the candidate field
     * @return A candidate SSHExpectCommand
     */
    public static QSSHExpectCommand candidate(String name) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "candidate", new Object[]{name});
        QSSHExpectCommand R;
        try {
            // Depth 5 is passed on to QSSHCommand, which decides whether to build the nested
            // shellCommand expression.
            R = new QSSHExpectCommand(null, name, 5);
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "candidate", new Object[]{name}, t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "candidate", new Object[]{name}, R, methodExecutionId);
        return R;
    }

    /**
     * Returns the default candidate expression.
     *
     * @return A candidate SSHExpectCommand expression
     */
    public static QSSHExpectCommand candidate() {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "candidate", new Object[0]);
        QSSHExpectCommand R;
        try {
            // Returns the shared instance, so every query built from candidate() uses one
            // expression object.
            R = QSSHExpectCommand.jdoCandidate;
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "candidate", new Object[0], t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "candidate", new Object[0], R, methodExecutionId);
        return R;
    }

    /**
     * All depth handling happens in the superclass, and this body adds only logging.
     * commandExecutionClassName is set by its field initializer after super returns.
     */
    public QSSHExpectCommand(PersistableExpression parent, String name, int depth) {
        super(parent, name, depth);
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "<init>", new Object[]{parent, name, depth});
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "<init>", new Object[]{parent, name, depth}, null, methodExecutionId);
    }

    /**
     * Passes straight to the parent, which for parameters and variables always builds shellCommand
     * at depth 5.
     */
    public QSSHExpectCommand(Class<?> type, String name, ExpressionType expressionType) {
        super(type, name, expressionType);
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "<init>", new Object[]{type, name, expressionType});
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "<init>", new Object[]{type, name, expressionType}, null, methodExecutionId);
    }

    /**
     * Creates a parameter expression.
     *
     * @param name Name of the parameter
     * @return A parameter expression
     */
    public static QSSHExpectCommand parameter(String name) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "parameter", new Object[]{name});
        QSSHExpectCommand R;
        try {
            // Typed with SSHExpectCommand.class rather than SSHCommand.class, so the parameter
            // expects the subclass.
            R = new QSSHExpectCommand(SSHExpectCommand.class, name, ExpressionType.PARAMETER);
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "parameter", new Object[]{name}, t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "parameter", new Object[]{name}, R, methodExecutionId);
        return R;
    }

    /**
     * Creates a variable expression.
     *
     * @param name Name of the variable
     * @return A variable expression
     */
    public static QSSHExpectCommand variable(String name) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "variable", new Object[]{name});
        QSSHExpectCommand R;
        try {
            // As with parameter, the type given here is SSHExpectCommand, and the VARIABLE kind
            // makes the name a query variable.
            R = new QSSHExpectCommand(SSHExpectCommand.class, name, ExpressionType.VARIABLE);
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "variable", new Object[]{name}, t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHExpectCommand", "variable", new Object[]{name}, R, methodExecutionId);
        return R;
    }

    /**
     * Instance initializers run only after the superclass constructor finishes, so this field is
     * still null while QSSHCommand's constructor runs. Passing this as parent makes the path
     * resolve as a member of this expression.
     */
    public final StringExpression commandExecutionClassName = new StringExpressionImpl(this, "commandExecutionClassName");
}
