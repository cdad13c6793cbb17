package com.vg.commons.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for the maker's commons utilities, which are not here: only what this library calls.
 */
public class StringUtils {

	/**
	 * The exception with its stack trace, as text.
	 */
	public static String formatException(Exception e) {
		StringWriter text = new StringWriter();
		e.printStackTrace(new PrintWriter(text));
		return text.toString();
	}
}
