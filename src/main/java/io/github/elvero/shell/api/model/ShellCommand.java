package io.github.elvero.shell.api.model;

import io.github.elvero.datastore.api.model.entity.AbstractEntity;

import javax.jdo.annotations.PersistenceCapable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A command line run in a shell; shell commands with the same text are equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@PersistenceCapable
public class ShellCommand extends AbstractEntity {
    protected String command;
}
