package com.vg.hrm.user.service;

import com.vg.hrm.user.ent.Employee;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Stand-in for the HRM module's remote employee lookup, which is not here.
 */
public interface EmployeeService extends Remote {

	public Employee findById(String id) throws Exception, RemoteException;
}
