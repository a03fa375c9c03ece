/*
 * Typed DataNucleus JDO query expression for SFTPTransfer. It exposes the localPath, remotePath,
 * timeout and upload fields as expressions that can be combined into filters. Static factories
 * give the shared "this" candidate or build new parameter and variable expressions. Each factory
 * is wrapped in MethodLogUtil enter/exit logging, and failures are reported through ExceptionUtil
 * before being rethrown. Both constructors build the same four member expressions, bound to the
 * new instance as their parent.
 */
package io.github.elvero.ssh.api.model.sftp;

import io.github.elvero.logging.enumeration.LogLevel;
import io.github.elvero.logging.util.ExceptionUtil;
import io.github.elvero.logging.util.MethodLogUtil;

import javax.jdo.query.BooleanExpression;
import javax.jdo.query.NumericExpression;
import javax.jdo.query.PersistableExpression;
import javax.jdo.query.StringExpression;

import org.datanucleus.api.jdo.query.BooleanExpressionImpl;
import org.datanucleus.api.jdo.query.ExpressionType;
import org.datanucleus.api.jdo.query.NumericExpressionImpl;
import org.datanucleus.api.jdo.query.PersistableExpressionImpl;
import org.datanucleus.api.jdo.query.StringExpressionImpl;

public class QSFTPTransfer extends PersistableExpressionImpl<SFTPTransfer> implements
        PersistableExpression<SFTPTransfer> {

    /**
     * Initialised once at class load through candidate("this"), so the no-argument candidate()
     * hands back this same instance on every call.
     */
    public static final QSFTPTransfer jdoCandidate = candidate("this");
    /**
     * The strings given to these expressions in the constructors must match the persistent field
     * names of SFTPTransfer for queries to resolve.
     */
    public final StringExpression localPath;
    public final StringExpression remotePath;
    public final NumericExpression<Integer> timeout;
    public final BooleanExpression upload;

    /**
     * Builds a root expression with no parent and the given name; the depth of 5 reaches the
     * constructor, which here only passes it to logging.
     */
    public static QSFTPTransfer candidate(String name) {
        // The returned id is handed to onExit so the entry and exit records of one call can be
        // paired.
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO,
                "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                "candidate", new Object[]
                        {name});
        // methodThrowable records whether the try block failed, letting the finally block choose
        // between an exception report and an exit log.
        Throwable methodThrowable = null;
        QSFTPTransfer returnValue = null;
        try {
            returnValue = new QSFTPTransfer(null, name, 5);
            return returnValue;
        } catch (Throwable throwable) {
            methodThrowable =
                    throwable;
            // The caught throwable is rethrown unchanged; Java allows rethrowing Throwable here
            // because the try block throws no checked exceptions.
            throw throwable;
        } finally {
            // Only one of these two branches runs per call: onException on failure, otherwise
            // onExit with the result.
            if (methodThrowable != null) {
                ExceptionUtil.onException("io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                        "candidate",
                        new Object[]
                                {name},
                        methodThrowable);
            } else {
                MethodLogUtil.onExit(LogLevel.INFO,
                        "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                        "candidate",
                        new Object[]
                                {name}, returnValue,
                        methodExecutionId);
            }
        }
    }

    public static QSFTPTransfer candidate() {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO,
                "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                "candidate", new Object[0]);
        Throwable methodThrowable = null;
        QSFTPTransfer returnValue = null;
        try {
            // No new object is built; callers share the static candidate, so all queries using
            // candidate() refer to the same expression.
            returnValue = jdoCandidate;
            return returnValue;
        } catch (Throwable throwable) {
            methodThrowable = throwable;
            throw throwable;
        } finally {
            if (methodThrowable != null) {
                ExceptionUtil.onException("io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                        "candidate",
                        new Object[0], methodThrowable);
            } else {
                MethodLogUtil.onExit(LogLevel.INFO,
                        "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                        "candidate",
                        new Object[0], returnValue,
                        methodExecutionId);
            }
        }
    }

    /**
     * Creates an SFTPTransfer-typed expression of kind PARAMETER, whose value is supplied when the
     * query runs.
     */
    public static QSFTPTransfer parameter(String name) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO,
                "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                "parameter", new Object[]
                        {name});
        Throwable methodThrowable = null;
        QSFTPTransfer returnValue = null;
        try {
            returnValue = new QSFTPTransfer(SFTPTransfer.class, name,
                    ExpressionType.PARAMETER);
            return returnValue;
        } catch (Throwable throwable) {
            methodThrowable =
                    throwable;
            throw throwable;
        } finally {
            if (methodThrowable != null) {
                ExceptionUtil.onException("io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                        "parameter",
                        new Object[]
                                {name},
                        methodThrowable);
            } else {
                MethodLogUtil.onExit(LogLevel.INFO,
                        "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                        "parameter",
                        new Object[]
                                {name}, returnValue,
                        methodExecutionId);
            }
        }
    }

    /**
     * Same pattern as parameter(String), but the expression kind is VARIABLE, a query-local name
     * rather than a supplied value.
     */
    public static QSFTPTransfer variable(String name) {
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.INFO,
                "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                "variable", new Object[]
                        {name});
        Throwable methodThrowable = null;
        QSFTPTransfer returnValue = null;
        try {
            returnValue = new QSFTPTransfer(SFTPTransfer.class, name,
                    ExpressionType.VARIABLE);
            return returnValue;
        } catch (Throwable throwable) {
            methodThrowable = throwable;
            throw throwable;
        } finally {
            if (methodThrowable != null) {
                ExceptionUtil.onException("io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                        "variable",
                        new Object[]
                                {name}, methodThrowable);
            } else {
                MethodLogUtil.onExit(LogLevel.INFO,
                        "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                        "variable",
                        new Object[]
                                {name}, returnValue,
                        methodExecutionId);
            }
        }
    }

    public QSFTPTransfer(PersistableExpression expr, String name, int depth) {
        // The superclass constructor must run first, so the entry log is written only after the
        // parent expression and name are set.
        super(expr, name);
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                "<init>",
                new Object[]
                        {expr, name, depth});
        // Each member expression takes this instance as its parent, so it resolves as a path
        // beneath this candidate, parameter or variable name.
        this.localPath = new StringExpressionImpl(this, "localPath");
        this.remotePath = new StringExpressionImpl(this, "remotePath");
        this.timeout = new NumericExpressionImpl(this, "timeout");
        this.upload = new BooleanExpressionImpl(this, "upload");
        // The return value is logged as null because a constructor produces no value.
        MethodLogUtil.onExit(LogLevel.TRACE,
                "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                "<init>",
                new Object[]
                        {expr, name, depth}, null,
                methodExecutionId);
    }

    public QSFTPTransfer(Class<?> type, String name, ExpressionType exprType) {
        // The raw Class cast lets any Class<?> be passed to the generically typed superclass
        // constructor.
        super((Class) type, name, exprType);
        long methodExecutionId = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                "<init>",
                new Object[]
                        {type, name, exprType});
        // These four assignments repeat the other constructor's, so a field added to the query
        // model must be added in both places.
        this.localPath = new StringExpressionImpl(this, "localPath");
        this.remotePath = new StringExpressionImpl(this, "remotePath");
        this.timeout = new NumericExpressionImpl(this, "timeout");
        this.upload = new BooleanExpressionImpl(this, "upload");
        MethodLogUtil.onExit(LogLevel.TRACE,
                "io.github.elvero.ssh.api.model.sftp.QSFTPTransfer",
                "<init>",
                new Object[]
                        {type, name, exprType}, null,
                methodExecutionId);
    }
}
