/*
 * Finds the report header tied to a location id, querying in its own short-lived session and
 * transaction.
 */
package com.vg.scfc.financing.commons.entmgr;

import com.vg.scfc.financing.commons.ent.ReportHeader;
import com.vg.scfc.financing.commons.util.CommonsUtil;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

public class ReportHeaderManager {
	private static ReportHeaderManager instance;

	/**
	 * Creates the shared instance on first use.
	 */
	public static ReportHeaderManager getInstance() {
		if (instance == null)
			instance = new ReportHeaderManager();
		return instance;
	}

	public ReportHeader findByLocationID(String locationId) {
		ReportHeader reportHeader = null;
		try (Session session = CommonsUtil.getSessionFactory().openSession()) {
			session.beginTransaction();

			// FIRST fetch the Object
			Criteria criteria = session.createCriteria(ReportHeader.class);
			// Matches on the locationId property; uniqueResult returns null for no match and
			// throws when several headers share the id.
			criteria.add(Restrictions.eq("locationId", locationId));
			reportHeader = (ReportHeader) criteria.uniqueResult();

			session.getTransaction().commit();
		}

		return reportHeader;

	}
}
