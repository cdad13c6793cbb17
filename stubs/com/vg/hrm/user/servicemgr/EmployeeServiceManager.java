package com.vg.hrm.user.servicemgr;

import com.vg.hrm.user.ent.Employee;
import com.vg.hrm.user.service.EmployeeService;
import com.vg.scfc.financing.commons.util.CommonsUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.hibernate.Session;

/**
 * Stand-in for the HRM server, which is not here: loads an employee by id from vgdb.
 */
public class EmployeeServiceManager extends UnicastRemoteObject implements EmployeeService {

	public EmployeeServiceManager() throws RemoteException {
		super();
	}

	public Employee findById(String id) throws Exception, RemoteException {
		try (Session session = CommonsUtil.getSessionFactory().openSession()) {
			return session.get(Employee.class, id);
		}
	}
}
