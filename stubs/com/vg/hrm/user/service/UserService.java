package com.vg.hrm.user.service;

import com.vg.hrm.user.ent.User;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Stand-in for the HRM module's remote user lookup, which is not here.
 */
public interface UserService extends Remote {

	public User findById(String id) throws Exception, RemoteException;
}
