package com.vg.hrm.user.servicemgr;

import com.vg.hrm.user.ent.User;
import com.vg.hrm.user.service.UserService;
import com.vg.scfc.financing.commons.util.CommonsUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.hibernate.Session;

/**
 * Stand-in for the HRM server, which is not here: loads a user by id from vgdb.
 */
public class UserServiceManager extends UnicastRemoteObject implements UserService {

	public UserServiceManager() throws RemoteException {
		super();
	}

	public User findById(String id) throws Exception, RemoteException {
		try (Session session = CommonsUtil.getSessionFactory().openSession()) {
			return session.get(User.class, id);
		}
	}
}
