/*
 * JPA entity for rows of com_location, keyed by the location code, with a description column. It
 * is Serializable so services can return it over RMI, and its annotations on the getters select
 * property access.
 */
package com.vg.scfc.financing.commons.ent;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A location identified by its code.
 */
@Entity
@Table(name = "com_location", catalog = "vgdb")
public class Location implements Serializable {

	private String id;
	private String description;

	@Id
	@Column(name = "cLocationID")
	public String getId() {
		return id;
	}

	@Column(name = "cLocationDesc")
	public String getDescription() {
		return description;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
