/*
 * Entity for an application row, identified by its code and owning a lazily loaded many-to-many
 * list of roles held in a join table.
 */
package com.vg.scfc.financing.commons.ent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

@Entity
@Table(name = "com_apps", catalog = "vgdb")
public class ControlApplication implements Serializable {

	private String code;
	private String description;

	/**
	 * Starts as an empty list so a new instance can take roles before it is saved.
	 */
	private List<ControlRole> roleList = new ArrayList<ControlRole>();

	@Id
	@Column(name = "cSystemID")
	public String getCode() {
		return code;
	}

	@Column(name = "cSystemDesc")
	public String getDescription() {
		return description;
	}

	/**
	 * This side owns the link: each row of com_approlesys pairs a cSystemID with a cRoleID, and
	 * ControlRole.appList only mirrors it.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "com_approlesys", joinColumns = { @JoinColumn(name = "cSystemID") }, inverseJoinColumns = { @JoinColumn(name = "cRoleID") })
	public List<ControlRole> getRoleList() {
		return roleList;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setRoleList(List<ControlRole> roleList) {
		this.roleList = roleList;
	}

	@Override
	public String toString() {
		return description;
	}
}
