/*
 * RMI server object that answers access lookups by handing each call to the shared database
 * manager.
 */
package com.vg.scfc.financing.commons.servicemgr;

import com.vg.scfc.financing.commons.ent.ControlAllowedAccess;
import com.vg.scfc.financing.commons.entmgr.ControlAllowedAccessManager;
import com.vg.scfc.financing.commons.service.ControlAllowedAccessService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class ControlAllowedAccessServiceManager extends UnicastRemoteObject implements ControlAllowedAccessService  {

	/**
	 * The superclass constructor exports this object on an anonymous port, which is why it can
	 * throw RemoteException.
	 */
	public ControlAllowedAccessServiceManager() throws RemoteException {
		super();
	}

	@Override
	public ControlAllowedAccess findByUserApp(String userID, String appID) throws Exception, RemoteException {
		
		return ControlAllowedAccessManager.getInstance().findByUserApp(userID, appID);
	}

}
