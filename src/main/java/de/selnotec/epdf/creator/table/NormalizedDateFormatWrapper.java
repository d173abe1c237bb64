/*
 * Lets a DateFormat print NormalizedDate values by formatting their getDate() result, while any
 * other object, including null, is passed on unchanged; parsing is delegated as it is.
 */
package de.selnotec.epdf.creator.table;

import de.selnotec.util.NormalizedDate;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Wrapper fuer DateFormat um NormalizedDate Objekte in render
 * zu behandeln.
 */

public class NormalizedDateFormatWrapper extends Format {
	
	private DateFormat df;
	
	/**
	 * A null format is rejected here, not on first use.
	 */
	public NormalizedDateFormatWrapper(DateFormat df) {
		if (df == null) {
			throw new NullPointerException("missing date format");
		}
		this.df = df;
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo,
			FieldPosition pos) {
		Object o = obj;
		if (obj != null && obj instanceof NormalizedDate) {
			o = ((NormalizedDate) obj).getDate();
		}
		return df.format(o, toAppendTo, pos);
	}

	@Override
	public Object parseObject(String source, ParsePosition status) {
		return df.parseObject(source, status);
	}

}
