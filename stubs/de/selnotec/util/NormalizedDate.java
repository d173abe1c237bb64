package de.selnotec.util;

import java.util.Date;

/**
 * Stand-in for the host framework's NormalizedDate: a calendar day, held as the Date of its start.
 */
public class NormalizedDate {
	private final Date date;

	public NormalizedDate(Date date) {
		this.date = date;
	}

	public Date getDate() {
		return date;
	}
}
