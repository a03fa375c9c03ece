/*
 * Builds typed JDOQL query expressions for SSHCommand on top of DataNucleus'
 * PersistableExpressionImpl. Static factories produce the shared candidate, a named candidate, a
 * parameter or a variable. Each factory logs entry and exit through MethodLogUtil and hands any
 * Throwable to ExceptionUtil before rethrowing it, so the exit log appears only on success. Every
 * instance can expose a nested shellCommand expression, and the depth argument limits how far that
 * nesting is built.
 */
package io.github.elvero.ssh.api.model.command;

import io.github.elvero.logging.enumeration.LogLevel;
import io.github.elvero.logging.util.ExceptionUtil;
import io.github.elvero.logging.util.MethodLogUtil;
import io.github.elvero.shell.api.model.QShellCommand;

import javax.jdo.query.PersistableExpression;

import org.datanucleus.api.jdo.query.ExpressionType;
import org.datanucleus.api.jdo.query.PersistableExpressionImpl;

public class QSSHCommand
        extends PersistableExpressionImpl<SSHCommand>
        implements PersistableExpression<SSHCommand> {
    /**
     * Built once at class initialization through candidate("this"), so it has depth 5; candidate()
     * returns this same shared instance rather than a new one.
     */
    public static final QSSHCommand jdoCandidate = candidate("this");

    /**
     * Creates a candidate expression.
     *
     * @param name Name of the candidate field
     * @return A candidate SSHCommand
     */
    public static QSSHCommand candidate(String name) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHCommand", "candidate", new Object[]{name});
        QSSHCommand R;
        try {
            // A null parent marks a root expression, and depth 5 sets how many levels of nested
            // path expressions are created below it.
            R = new QSSHCommand(null, name, 5);
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.QSSHCommand", "candidate", new Object[]{name}, t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHCommand", "candidate", new Object[]{name}, R, methodExecutionId);
        return R;
    }

    /**
     * Returns the default candidate expression.
     *
     * @return A candidate SSHCommand expression
     */
    public static QSSHCommand candidate() {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHCommand", "candidate", new Object[0]);
        QSSHCommand R;
        try {
            R = QSSHCommand.jdoCandidate;
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.QSSHCommand", "candidate", new Object[0], t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHCommand", "candidate", new Object[0], R, methodExecutionId);
        return R;
    }

    /**
     * Used for path expressions. Depth drops by one at each nested level, so a root with depth 5
     * passes 4 to its QShellCommand. At depth 0 the chain stops and shellCommand stays null.
     */
    public QSSHCommand(PersistableExpression parent, String name, int depth) {
        super(parent, name);
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.QSSHCommand", "<init>", new Object[]{parent, name, depth});
        if (depth > 0) {
            this.shellCommand = new QShellCommand(this, "shellCommand", depth - 1);
        } else {
            this.shellCommand = null;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.QSSHCommand", "<init>", new Object[]{parent, name, depth}, null, methodExecutionId);
    }

    /**
     * Used for parameter and variable expressions, which have no parent. Unlike the depth
     * constructor, it always builds shellCommand, starting again at depth 5.
     */
    public QSSHCommand(Class<?> type, String name, ExpressionType expressionType) {
        super((Class) type, name, expressionType);
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.QSSHCommand", "<init>", new Object[]{type, name, expressionType});
        this.shellCommand = new QShellCommand(this, "shellCommand", 5);
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.ssh.api.model.command.QSSHCommand", "<init>", new Object[]{type, name, expressionType}, null, methodExecutionId);
    }

    /**
     * Creates a parameter expression.
     *
     * @param name Name of the parameter
     * @return A parameter expression
     */
    public static QSSHCommand parameter(String name) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHCommand", "parameter", new Object[]{name});
        QSSHCommand R;
        try {
            // Typed with SSHCommand.class and marked PARAMETER, so the expression stands for a
            // value bound when the query is executed.
            R = new QSSHCommand(SSHCommand.class, name, ExpressionType.PARAMETER);
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.QSSHCommand", "parameter", new Object[]{name}, t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHCommand", "parameter", new Object[]{name}, R, methodExecutionId);
        return R;
    }

    /**
     * Creates a variable expression.
     *
     * @param name Name of the variable
     * @return A variable expression
     */
    public static QSSHCommand variable(String name) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHCommand", "variable", new Object[]{name});
        QSSHCommand R;
        try {
            // Marked VARIABLE, so the query treats the name as a variable ranging over SSHCommand
            // instances rather than a bound value.
            R = new QSSHCommand(SSHCommand.class, name, ExpressionType.VARIABLE);
        } catch (Throwable t) {
            ExceptionUtil.onException("io.github.elvero.ssh.api.model.command.QSSHCommand", "variable", new Object[]{name}, t);
            throw t;
        }
        MethodLogUtil.onExit(LogLevel.INFO, "io.github.elvero.ssh.api.model.command.QSSHCommand", "variable", new Object[]{name}, R, methodExecutionId);
        return R;
    }

    /**
     * Path expression for the entity's shellCommand member. It is null when this expression was
     * built with depth 0, so navigating through it at that level throws NullPointerException.
     */
    public final QShellCommand shellCommand;
}
