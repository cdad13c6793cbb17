/*
 * Remote contract for fetching a location by its code over Java RMI.
 */
package com.vg.scfc.financing.commons.service;

import com.vg.scfc.financing.commons.ent.Location;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LocationService extends Remote {

	public Location findByID(String code) throws Exception, RemoteException;
}
