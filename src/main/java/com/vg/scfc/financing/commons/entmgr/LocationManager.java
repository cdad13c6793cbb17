/*
 * Loads a location by its primary key, either in its own short session or inside a session the
 * caller already holds.
 */
package com.vg.scfc.financing.commons.entmgr;

import com.vg.commons.util.StringUtils;
import com.vg.scfc.financing.commons.ent.Location;
import com.vg.scfc.financing.commons.util.CommonsUtil;

import org.hibernate.Session;
import org.slf4j.LoggerFactory;

public class LocationManager {
	private static LocationManager instance;

	public static LocationManager getInstance() {
		if (instance == null)
			instance = new LocationManager();
		return instance;
	}

	public Location findByID(String code) {
		Location location = null;
		try (Session session = CommonsUtil.getSessionFactory().openSession()) {
			session.beginTransaction();

			// FIRST fetch the Object
			location = session.get(Location.class, code);

			session.getTransaction().commit();

		} catch (Exception e) {
			// Errors are logged, not thrown, so a failed lookup returns null just like a missing
			// row.
			LoggerFactory.getLogger(LocationManager.class).error(StringUtils.formatException(e));
		}

		return location;

	}
	
	/**
	 * The caller owns the session and any transaction; nothing is opened or closed here.
	 */
	public Location findByID(String code, Session session) throws Exception {
		// FIRST fetch the Object
		return session.get(Location.class, code);
	}
}
