/*
 * Remote contract that lets clients fetch a user's access record for one application over Java
 * RMI.
 */
package com.vg.scfc.financing.commons.service;

import com.vg.scfc.financing.commons.ent.ControlAllowedAccess;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ControlAllowedAccessService extends Remote{
	public ControlAllowedAccess findByUserApp(String userID, String appID) throws Exception, RemoteException;
}
