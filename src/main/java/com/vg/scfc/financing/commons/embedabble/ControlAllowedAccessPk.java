/*
 * Embeddable composite key that pairs a user with an application; together the pair identifies one
 * access row, and its mapping is read from the annotated getters.
 */
package com.vg.scfc.financing.commons.embedabble;

import com.vg.hrm.user.ent.Employee;
import com.vg.scfc.financing.commons.ent.ControlApplication;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Embeddable
public class ControlAllowedAccessPk implements Serializable{

	private Employee user;
	private ControlApplication apps;

	/**
	 * Join column cSystemID refers to the application's primary key, its code.
	 */
	@OneToOne
	@JoinColumn(name = "cSystemID")
	public ControlApplication getApps() {
		return apps;
	}

	@OneToOne
	@JoinColumn(name = "cUserID")
	public Employee getUser() {
		return user;
	}

	public void setApps(ControlApplication apps) {
		this.apps = apps;
	}

	public void setUser(Employee user) {
		this.user = user;
	}

}
