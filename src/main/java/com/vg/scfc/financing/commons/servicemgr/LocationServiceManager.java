/*
 * RMI server object serving location lookups; it prints the calling client's host, then hands the
 * call to the database manager.
 */
package com.vg.scfc.financing.commons.servicemgr;

import com.vg.scfc.financing.commons.ent.Location;
import com.vg.scfc.financing.commons.entmgr.LocationManager;
import com.vg.scfc.financing.commons.service.LocationService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class LocationServiceManager extends UnicastRemoteObject implements LocationService {

	public LocationServiceManager() throws RemoteException {
		super();
	}

	public Location findByID(String code) throws Exception, RemoteException {
		// getClientHost works only while a remote call is being handled; called outside one it
		// throws.
		System.out.println("------Client Host : "+getClientHost());
		return LocationManager.getInstance().findByID(code);

	}
}
