package com.vg.hrm.user.ent;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the HRM module's employee, which is not here: an id and the name to show.
 */
@Entity
@Table(name = "hrm_employee", catalog = "vgdb")
public class Employee implements Serializable {

	private String id;
	private String properName;

	@Id
	@Column(name = "cEmployeeID")
	public String getId() {
		return id;
	}

	@Column(name = "cProperName")
	public String getProperName() {
		return properName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProperName(String properName) {
		this.properName = properName;
	}
}
