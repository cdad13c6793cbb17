/*
 * Entity for one row of the user-application access table, keyed by the embedded user and
 * application pair and carrying a role string and an access value. The user and application
 * accessors are transient shortcuts that read and write through the key object, so callers can
 * fill a record without handling the key themselves.
 */
package com.vg.scfc.financing.commons.ent;

import com.vg.hrm.user.ent.Employee;
import com.vg.scfc.financing.commons.embedabble.ControlAllowedAccessPk;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "com_appuserinteractions", catalog = "vgdb")
public class ControlAllowedAccess implements Serializable {

	private String roleString;

	private String access;

	/**
	 * Created up front so setUser and setApps can write into it before any key is set.
	 */
	private ControlAllowedAccessPk pk = new ControlAllowedAccessPk();

	@Column(name = "cAccess")
	public String getAccess() {
		return access;
	}

	@Id
	public ControlAllowedAccessPk getPk() {
		return pk;
	}

	@Column(name = "cRoleString")
	public String getRoleString() {
		return roleString;
	}

	@Transient
	public ControlApplication getApps() {
		return getPk().getApps();
	}

	@Transient
	public Employee getUser() {
		return getPk().getUser();
	}

	public void setAccess(String access) {
		this.access = access;
	}

	public void setApps(ControlApplication apps) {
		getPk().setApps(apps);
	}

	public void setPk(ControlAllowedAccessPk pk) {
		this.pk = pk;
	}

	public void setRoleString(String roleString) {
		this.roleString = roleString;
	}

	public void setUser(Employee user) {
		getPk().setUser(user);
	}

	@Override
	public String toString() {
		// Reads the user id and application code through the key.
		return getUser().getId() + " APPS :  " + getApps().getCode() + " ROLE : " + roleString + " access : " + access;
	}

}
