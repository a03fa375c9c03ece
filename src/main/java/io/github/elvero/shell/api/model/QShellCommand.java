package io.github.elvero.shell.api.model;

import javax.jdo.query.PersistableExpression;
import javax.jdo.query.StringExpression;

import org.datanucleus.api.jdo.query.PersistableExpressionImpl;
import org.datanucleus.api.jdo.query.StringExpressionImpl;

public class QShellCommand extends PersistableExpressionImpl<ShellCommand> implements PersistableExpression<ShellCommand> {

	/**
	 * Built on this expression; the name must match the persistent field of ShellCommand.
	 */
	public final StringExpression command = new StringExpressionImpl(this, "command");

	public QShellCommand(PersistableExpression parent, String name, int depth) {
		super(parent, name);
	}

}
