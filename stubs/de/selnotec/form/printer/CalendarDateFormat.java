package de.selnotec.form.printer;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Calendar;

/**
 * Stand-in for the host form framework's CalendarDateFormat: formats Calendar values, and any value
 * a DateFormat takes, with the given DateFormat.
 */
public class CalendarDateFormat extends Format {
	private final DateFormat format;

	public CalendarDateFormat(DateFormat format) {
		this.format = format;
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		return format.format(obj instanceof Calendar ? ((Calendar)obj).getTime() : obj, toAppendTo, pos);
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		return format.parseObject(source, pos);
	}
}
