/*
 * JPA entity for rows of com_reportheader with a numeric key. The location code is held as a plain
 * string column, not as a relation to the location entity. It is Serializable so a remote lookup
 * can return it to a client.
 */
package com.vg.scfc.financing.commons.ent;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The header that a report prints at its top for a location.
 */
@Entity
@Table(name = "com_reportheader", catalog = "vgdb")
public class ReportHeader implements Serializable {

	private int id;
	private String locationId;
	private String companyName;
	private String address;

	@Id
	@Column(name = "nHeaderID")
	public int getId() {
		return id;
	}

	@Column(name = "cLocationID")
	public String getLocationId() {
		return locationId;
	}

	@Column(name = "cCompanyName")
	public String getCompanyName() {
		return companyName;
	}

	@Column(name = "cAddress")
	public String getAddress() {
		return address;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Joins company name and address with one space. A missing value prints as "null", for example
	 * "null null" for an empty header.
	 */
	@Override
	public String toString() {
		return companyName + " " + address;
	}
}
