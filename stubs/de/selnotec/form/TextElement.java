package de.selnotec.form;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the host form framework's TextElement: an element of one of the text types holding
 * a value that it formats for a locale.
 */
public class TextElement extends FormElement {
	private Object value;

	public TextElement(FormConstants.ElementType type, Object value) {
		super(type);
		this.value = value;
	}

	public Object getValue() { return value; }

	public void setValue(Object value) { this.value = value; }

	/**
	 * Numbers and dates are formatted for the locale (the default one when null), other values by
	 * toString; no value gives an empty text.
	 */
	public String getText(Locale locale) {
		Locale l = locale != null ? locale : Locale.getDefault();
		if (value == null) {
			return "";
		} else if (value instanceof Number) {
			return NumberFormat.getInstance(l).format(value);
		} else if (value instanceof Date) {
			return DateFormat.getDateInstance(DateFormat.MEDIUM, l).format((Date)value);
		}
		return value.toString();
	}
}
