/*
 * Each test reaches a service through Rmi.serve, which binds the server object in one shared
 * registry and returns a stub looked up from it. Results therefore come back as serialized copies
 * over RMI, and a missing row comes back as null, not as an exception. The first test also calls
 * the location manager directly with its own session. The last test reads the mapped relations
 * straight from a Hibernate session, with every read made before the session closes.
 */
package com.vg.scfc.financing.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vg.scfc.financing.commons.ent.ControlAction;
import com.vg.scfc.financing.commons.ent.ControlAllowedAccess;
import com.vg.scfc.financing.commons.ent.ControlApplication;
import com.vg.scfc.financing.commons.ent.ControlRole;
import com.vg.scfc.financing.commons.entmgr.LocationManager;
import com.vg.scfc.financing.commons.service.ControlAllowedAccessService;
import com.vg.scfc.financing.commons.service.LocationService;
import com.vg.scfc.financing.commons.service.ReportHeaderService;
import com.vg.scfc.financing.commons.servicemgr.ControlAllowedAccessServiceManager;
import com.vg.scfc.financing.commons.servicemgr.LocationServiceManager;
import com.vg.scfc.financing.commons.servicemgr.ReportHeaderServiceManager;
import com.vg.scfc.financing.commons.util.CommonsUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.hibernate.Session;
import org.junit.Test;

/**
 * The lookups of locations, report headers and access through RMI, and the mapped roles and actions,
 * against the rows of example/data.sql.
 */
public class LookupServiceTest {

	@Test
	public void locationByCode() throws Exception {
		// The service is bound under its interface's simple name, so a second serve of the same
		// type rebinds it in the same registry.
		LocationService service = Rmi.serve(LocationService.class, new LocationServiceManager());
		assertEquals("Manila Branch", service.findByID("MNL").getDescription());
		assertEquals("Cebu Branch", service.findByID("CEB").getDescription());
		// An unknown code returns null across the remote call.
		assertNull(service.findByID("XXX"));
		// LocationManager takes the caller's session. try-with-resources closes that session after
		// the assertion.
		try (Session session = CommonsUtil.getSessionFactory().openSession()) {
			assertEquals("Cebu Branch", LocationManager.getInstance().findByID("CEB", session).getDescription());
		}
	}

	@Test
	public void reportHeaderOfLocation() throws Exception {
		ReportHeaderService service = Rmi.serve(ReportHeaderService.class, new ReportHeaderServiceManager());
		assertEquals("VG Financing Corporation", service.findByLocationID("MNL").getCompanyName());
		// CEB is a known location, but it has no header row, so the lookup by location gives null.
		assertNull(service.findByLocationID("CEB"));
	}

	@Test
	public void accessOfUserInApplication() throws Exception {
		ControlAllowedAccessService service = Rmi.serve(ControlAllowedAccessService.class, new ControlAllowedAccessServiceManager());
		// The same user has a different access string for each application: "0001" with role CLERK
		// in COLL, and "1111" in LOAN.
		ControlAllowedAccess access = service.findByUserApp("E001", "COLL");
		assertEquals("0001", access.getAccess());
		assertEquals("CLERK", access.getRoleString());
		assertEquals("1111", service.findByUserApp("E001", "LOAN").getAccess());
		// A user with no access row for the application gets null.
		assertNull(service.findByUserApp("E002", "LOAN"));
	}

	@Test
	public void rolesAndActionsOfApplication() {
		try (Session session = CommonsUtil.getSessionFactory().openSession()) {
			ControlApplication app = session.get(ControlApplication.class, "LOAN");
			// The role codes are sorted before the comparison, so the order in which the relation
			// returns them does not matter.
			assertEquals(List.of("ADMIN", "CLERK"), app.getRoleList().stream().map(ControlRole::getCode).sorted().collect(Collectors.toList()));
			ControlRole admin = session.get(ControlRole.class, "ADMIN");
			assertEquals(List.of("ADD", "EDIT", "VIEW"), admin.getActionList().stream().map(ControlAction::getCode).sorted().collect(Collectors.toList()));
			// This takes only the first entry of ADMIN's application list.
			assertEquals("Loans", admin.getAppList().get(0).getDescription());
		}
	}
}
