/*
 * Typed JDOQL query expression for SSHHost, built on the DataNucleus typed query classes. A shared
 * candidate stands for the query's root object, while parameter and variable create typed
 * placeholders of the same shape. Each instance exposes port, hostkey and commands as path
 * expressions that filters and orderings are built from.
 */
package io.github.elvero.ssh.api.model;

import javax.jdo.query.ListExpression;
import javax.jdo.query.NumericExpression;
import javax.jdo.query.PersistableExpression;
import javax.jdo.query.StringExpression;

import org.datanucleus.api.jdo.query.ExpressionType;
import org.datanucleus.api.jdo.query.ListExpressionImpl;
import org.datanucleus.api.jdo.query.NumericExpressionImpl;
import org.datanucleus.api.jdo.query.PersistableExpressionImpl;
import org.datanucleus.api.jdo.query.StringExpressionImpl;

public class QSSHHost extends PersistableExpressionImpl<SSHHost> implements PersistableExpression<SSHHost> {

	/**
	 * Created once at class load under the name "this" and handed out by the no-argument
	 * candidate(), so every call returns this same instance.
	 */
	public static final QSSHHost jdoCandidate = candidate("this");
	/**
	 * The string names are resolved against the persistent fields of SSHHost and must match them.
	 */
	public final NumericExpression<Integer> port = new NumericExpressionImpl(this, "port");
	public final StringExpression hostkey = new StringExpressionImpl(this, "hostkey");
	public final ListExpression commands = new ListExpressionImpl(this, "commands");

	/**
	 * Builds a new parentless root under the given name instead of the shared one.
	 */
	public static QSSHHost candidate(String name) {
		return new QSSHHost(null, name, 5);
	}

	public static QSSHHost candidate() {
		return jdoCandidate;
	}

	public static QSSHHost parameter(String name) {
		return new QSSHHost(SSHHost.class, name, ExpressionType.PARAMETER);
	}

	public static QSSHHost variable(String name) {
		return new QSSHHost(SSHHost.class, name, ExpressionType.VARIABLE);
	}

	public QSSHHost(PersistableExpression parent, String name, int depth) {
		super(parent, name);
	}

	public QSSHHost(Class<?> type, String name, ExpressionType exprType) {
		super((Class) type, name, exprType);
	}

}
