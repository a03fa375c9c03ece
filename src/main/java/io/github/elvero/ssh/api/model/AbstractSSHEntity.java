/*
 * Base for persistent entities bound to one SSH host and one SSH user, holding both references
 * with plain accessors; marked persistence-aware so JDO enhancement allows it to work on persisted
 * fields.
 */
package io.github.elvero.ssh.api.model;

import io.github.elvero.datastore.api.model.entity.AbstractEntity;
import lombok.Data;
import lombok.ToString;

import javax.jdo.annotations.PersistenceAware;

@PersistenceAware
@Data
@ToString(doNotUseGetters = true)
public abstract class AbstractSSHEntity extends AbstractEntity {
	protected SSHHost host;
	protected SSHUser user;

	public AbstractSSHEntity() {
		super();
	}

	/**
	 * Stores both references exactly as given, nulls included, with no checks.
	 */
	public AbstractSSHEntity(SSHHost host, SSHUser user) {
		super();
		this.host = host;
		this.user = user;
	}

	public SSHHost getHost() {
		return host;
	}

	public SSHUser getUser() {
		return user;
	}

	public void setHost(SSHHost host) {
		this.host = host;
	}

	public void setUser(SSHUser user) {
		this.user = user;
	}

}
