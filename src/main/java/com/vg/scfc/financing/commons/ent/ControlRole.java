/*
 * Entity for a role, identified by its code, that links to the actions it grants and, in reverse,
 * to the applications that use it. Its selected flag lives in memory only and is never stored, so
 * it resets to false whenever a role is freshly loaded.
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
import javax.persistence.Transient;

@Entity
@Table(name = "com_approle", catalog = "vgdb")
public class ControlRole implements Serializable {

	private String code;
	private String description;

	private List<ControlAction> actionList = new ArrayList<ControlAction>();
	
	private List<ControlApplication> appList = new ArrayList<ControlApplication>();

	/**
	 * Only in memory: its getter is marked transient, so no column maps to it.
	 */
	private boolean selected;

	@Id
	@Column(name = "cRoleID")
	public String getCode() {
		return code;
	}

	@Column(name = "cRoleDesc")
	public String getDescription() {
		return description;
	}


	/**
	 * Role-to-action links live in com_approleinteractions and load only when the list is first
	 * read, which needs the session still open.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "com_approleinteractions", joinColumns = { @JoinColumn(name = "cRoleID") }, inverseJoinColumns = { @JoinColumn(name = "cActionID") })
	public List<ControlAction> getActionList() {
		return actionList;
	}
	
	/**
	 * Inverse side mapped by ControlApplication.roleList, so changes made only to this list are
	 * not written to the join table.
	 */
	@ManyToMany(mappedBy = "roleList")
	public List<ControlApplication> getAppList() {
		return appList;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setActionList(List<ControlAction> actionList) {
		this.actionList = actionList;
	}
	
	
	public void setAppList(List<ControlApplication> appList) {
		this.appList = appList;
	}

	@Transient
	public boolean isSelected() {
		return selected;
	}


	public void setSelected(boolean selected) {
		this.selected = selected;
	}


	@Override
	public String toString() {
		return description;
	}

}
