package com.vg.hrm.user.ent;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the HRM module's user, which is not here: one row per employee who may log in.
 */
@Entity
@Table(name = "hrm_user", catalog = "vgdb")
public class User implements Serializable {

	private String id;

	@Id
	@Column(name = "cUserID")
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
