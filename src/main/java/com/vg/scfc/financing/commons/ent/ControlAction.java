/*
 * JPA entity for rows of com_appaction: the action id is the key and the description is a column.
 * Since it is Serializable, it can be passed by value over RMI. The mapping annotations sit on the
 * getters, so Hibernate reads and writes through the accessors.
 */
package com.vg.scfc.financing.commons.ent;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An action identified by its action id, granted to roles through com_approleinteractions.
 */
@Entity
@Table(name = "com_appaction", catalog = "vgdb")
public class ControlAction implements Serializable {

	private String code;
	private String description;

	@Id
	@Column(name = "cActionID")
	public String getCode() {
		return code;
	}

	@Column(name = "cActionDesc")
	public String getDescription() {
		return description;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the description as it is, so an unset description gives null.
	 */
	@Override
	public String toString() {
		return description;
	}
}
