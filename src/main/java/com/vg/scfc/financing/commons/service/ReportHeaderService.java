/*
 * Remote contract for fetching the report header that belongs to a location over Java RMI.
 */
package com.vg.scfc.financing.commons.service;

import com.vg.scfc.financing.commons.ent.ReportHeader;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ReportHeaderService extends Remote {
	public ReportHeader findByLocationID(String locationId) throws Exception, RemoteException;

}
