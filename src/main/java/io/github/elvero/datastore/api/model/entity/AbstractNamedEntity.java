/*
 * Adds a name to the persistent base: Lombok generates accessors, a no-argument and a name
 * constructor, and equals and hashCode over name only, as callSuper is false; each concrete
 * subclass gets its own table.
 */
package io.github.elvero.datastore.api.model.entity;

import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@PersistenceCapable
@Inheritance(strategy = InheritanceStrategy.SUBCLASS_TABLE)
public abstract class AbstractNamedEntity extends AbstractEntity {
    protected String name;
}
