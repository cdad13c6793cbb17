package com.vg.scfc.financing.commons;

import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Binds a server object in a registry on a free port and looks it up as a client does.
 */
public class Rmi {
	private static Registry server;
	private static int port;

	/**
	 * Only the first call makes a registry, on a free port, and later calls reuse it. Serving the
	 * same type again replaces the earlier object. The returned stub comes from a lookup, so calls
	 * go through RMI as a client's would.
	 */
	public static synchronized <T extends Remote> T serve(Class<T> type, T serverObject) throws Exception {
		if (server == null) {
			// Port 0 lets the system choose a free port. The socket is closed so the registry can
			// open that port.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			server = LocateRegistry.createRegistry(port);
		}
		server.rebind(type.getSimpleName(), serverObject);
		return type.cast(LocateRegistry.getRegistry("localhost", port).lookup(type.getSimpleName()));
	}
}
