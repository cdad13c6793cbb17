/*
 * RMI server object that serves report header lookups by passing each call to the shared database
 * manager.
 */
package com.vg.scfc.financing.commons.servicemgr;

import com.vg.scfc.financing.commons.ent.ReportHeader;
import com.vg.scfc.financing.commons.entmgr.ReportHeaderManager;
import com.vg.scfc.financing.commons.service.ReportHeaderService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class ReportHeaderServiceManager extends UnicastRemoteObject implements ReportHeaderService {
	/**
	 * Exporting happens in the superclass constructor, on an anonymous port.
	 */
	public ReportHeaderServiceManager() throws RemoteException {
		super();
	}

	public ReportHeader findByLocationID(String locationId) throws Exception, RemoteException {
		return ReportHeaderManager.getInstance().findByLocationID(locationId);
	}
}
