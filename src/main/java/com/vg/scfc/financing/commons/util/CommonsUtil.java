package com.vg.scfc.financing.commons.util;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Holds the one SessionFactory of the library, built from hibernate.cfg.xml on first use.
 */
public class CommonsUtil {
	private static SessionFactory sessionFactory;

	/**
	 * Synchronized so that two threads calling at once build only one factory.
	 */
	public static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null)
			sessionFactory = new Configuration().configure().buildSessionFactory();
		return sessionFactory;
	}
}
