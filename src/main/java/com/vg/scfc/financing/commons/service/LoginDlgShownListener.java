/*
 * Callback invoked once the login dialog has been shown.
 */
package com.vg.scfc.financing.commons.service;

public interface LoginDlgShownListener {

	public void onLoginDlgShown();
}
