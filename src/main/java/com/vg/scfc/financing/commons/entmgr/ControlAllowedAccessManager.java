/*
 * Looks up the single access record for a user and application pair, opening a fresh session per
 * call and returning the result after the session closes.
 */
package com.vg.scfc.financing.commons.entmgr;

import com.vg.scfc.financing.commons.ent.ControlAllowedAccess;
import com.vg.scfc.financing.commons.util.CommonsUtil;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class ControlAllowedAccessManager {
	private static ControlAllowedAccessManager instance;

	/**
	 * Creates the one shared instance on first call.
	 */
	public static ControlAllowedAccessManager getInstance() {
		if (instance == null)
			instance = new ControlAllowedAccessManager();
		return instance;
	}

	public ControlAllowedAccess findByUserApp(String userID, String appID) {
		ControlAllowedAccess allowedAccess = null;
		try (Session session = CommonsUtil.getSessionFactory().openSession()) {
			session.beginTransaction();

			// FIRST fetch the Object
			Criteria criteria = session.createCriteria(ControlAllowedAccess.class);
			// The criteria paths walk through the embedded key into the user's id and the
			// application's code.
			criteria.add(Restrictions.eq("pk.user.id", userID));
			criteria.add(Restrictions.eq("pk.apps.code", appID));
			// uniqueResult gives null when no row matches and throws when more than one does.
			allowedAccess = (ControlAllowedAccess) criteria.uniqueResult();

			session.getTransaction().commit();
		}

		return allowedAccess;

	}
	
}
