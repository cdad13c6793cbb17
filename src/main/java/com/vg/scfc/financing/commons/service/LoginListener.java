/*
 * Callbacks for the two outcomes of a login: completed or cancelled.
 */
package com.vg.scfc.financing.commons.service;

public interface LoginListener {

	public void login();

	public void cancelLogin();

}
