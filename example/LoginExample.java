/*
 * Starts an RMI registry on the default port inside this JVM and binds five service objects in it,
 * then acts as the client of that registry. It looks the services up by name on localhost, gives
 * four of them to a LoginPanel, and keeps the report header service for the login listener. The
 * listener prints the logged-in user, location, access and report header, or exits the JVM on
 * cancel. The frame is built on the event thread, and closing it takes the same path as
 * cancelling. Every name must be bound before the client looks it up, so the server half has to
 * run first.
 */
import com.vg.hrm.user.service.EmployeeService;
import com.vg.hrm.user.service.UserService;
import com.vg.hrm.user.servicemgr.EmployeeServiceManager;
import com.vg.hrm.user.servicemgr.UserServiceManager;
import com.vg.scfc.financing.commons.service.ControlAllowedAccessService;
import com.vg.scfc.financing.commons.service.LocationService;
import com.vg.scfc.financing.commons.service.LoginListener;
import com.vg.scfc.financing.commons.service.ReportHeaderService;
import com.vg.scfc.financing.commons.servicemgr.ControlAllowedAccessServiceManager;
import com.vg.scfc.financing.commons.servicemgr.LocationServiceManager;
import com.vg.scfc.financing.commons.servicemgr.ReportHeaderServiceManager;
import com.vg.scfc.financing.commons.ui.pnl.LoginPanel;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Does the part of the programs that use this library: a server that binds the RMI services, and a
 * client that shows the LoginPanel with them. The first argument is the application's code.
 */
public class LoginExample {

	public static void main(String[] args) throws Exception {
		// The server
		Registry server = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
		// rebind replaces whatever is already bound under the name. The client's lookups below
		// must use exactly these strings.
		server.rebind("LocationService", new LocationServiceManager());
		server.rebind("ControlAllowedAccessService", new ControlAllowedAccessServiceManager());
		server.rebind("ReportHeaderService", new ReportHeaderServiceManager());
		server.rebind("EmployeeService", new EmployeeServiceManager());
		server.rebind("UserService", new UserServiceManager());

		// The client
		Registry registry = LocateRegistry.getRegistry("localhost", Registry.REGISTRY_PORT);
		LoginPanel panel = new LoginPanel();
		// The casts hold because each lookup returns a stub implementing the remote interface the
		// server object was bound with.
		panel.setLocationService((LocationService) registry.lookup("LocationService"));
		panel.setControlAllowedAccessService((ControlAllowedAccessService) registry.lookup("ControlAllowedAccessService"));
		panel.setEmployeeService((EmployeeService) registry.lookup("EmployeeService"));
		panel.setUserService((UserService) registry.lookup("UserService"));
		ReportHeaderService reportHeaderService = (ReportHeaderService) registry.lookup("ReportHeaderService");
		// With no argument, the panel gets a null application code.
		panel.setAppCode(args.length > 0 ? args[0] : null);
		LoginListener listener = new LoginListener() {
			public void login() {
				try {
					System.out.println("User: " + panel.getEmployeeInfo().getId() + " " + panel.getEmployeeInfo().getProperName());
					System.out.println("Location: " + panel.getStoreLocation().getId() + " " + panel.getStoreLocation().getDescription());
					System.out.println("Access: " + panel.getAccessString());
					// String concatenation prints "null" when no header exists for the location.
					// Any exception in these lines, remote or a null from a getter, is printed and
					// not rethrown.
					System.out.println("Report header: " + reportHeaderService.findByLocationID(panel.getStoreLocation().getId()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			public void cancelLogin() {
				// Ending the JVM also ends the registry and the exported service objects started
				// above.
				System.exit(0);
			}
		};
		panel.setLoginListener(listener);

		// The panel was built on the main thread, but the frame is created and shown on the Swing
		// event thread.
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Login");
			// With DO_NOTHING_ON_CLOSE the window does not close itself. Closing goes only through
			// the listener's cancelLogin, which exits.
			frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					listener.cancelLogin();
				}
			});
			frame.add(panel);
			frame.setSize(300, 240);
			frame.setVisible(true);
		});
	}
}
