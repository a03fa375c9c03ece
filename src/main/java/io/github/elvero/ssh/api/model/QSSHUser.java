/*
 * Typed JDOQL query expression for SSHUser, used with the DataNucleus typed query classes. A
 * shared root stands for the queried user, and parameter and variable build typed placeholders.
 * Each instance offers publicKey and the hosts collection as paths for building filters.
 */
package io.github.elvero.ssh.api.model;

import javax.jdo.query.CollectionExpression;
import javax.jdo.query.PersistableExpression;
import javax.jdo.query.StringExpression;

import org.datanucleus.api.jdo.query.CollectionExpressionImpl;
import org.datanucleus.api.jdo.query.ExpressionType;
import org.datanucleus.api.jdo.query.PersistableExpressionImpl;
import org.datanucleus.api.jdo.query.StringExpressionImpl;

public class QSSHUser extends PersistableExpressionImpl<SSHUser> implements PersistableExpression<SSHUser> {

	/**
	 * Built at class load as the root "this" and returned by every call to candidate().
	 */
	public static final QSSHUser jdoCandidate = candidate("this");
	public final StringExpression publicKey = new StringExpressionImpl(this, "publicKey");
	/**
	 * Exposed as a collection expression, so filters can test membership in hosts.
	 */
	public final CollectionExpression hosts = new CollectionExpressionImpl(this, "hosts");

	public static QSSHUser candidate(String name) {
		return new QSSHUser(null, name, 5);
	}

	public static QSSHUser candidate() {
		return jdoCandidate;
	}

	/**
	 * The name given here is the one that the query's parameter value is bound to.
	 */
	public static QSSHUser parameter(String name) {
		return new QSSHUser(SSHUser.class, name, ExpressionType.PARAMETER);
	}

	public static QSSHUser variable(String name) {
		return new QSSHUser(SSHUser.class, name, ExpressionType.VARIABLE);
	}

	public QSSHUser(PersistableExpression parent, String name, int depth) {
		super(parent, name);
	}

	public QSSHUser(Class<?> type, String name, ExpressionType exprType) {
		super((Class) type, name, exprType);
	}

}
