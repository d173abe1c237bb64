package de.selnotec.swing;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Stand-in for the host framework's IntegerTimeFormat: formats a whole number as a duration, in
 * mode 1 minutes as H:mm, in mode 2 seconds as H:mm:ss.
 */
public class IntegerTimeFormat extends Format {
	private final int mode;

	public IntegerTimeFormat(int mode) {
		this.mode = mode;
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		long value = ((Number)obj).longValue();
		if (value < 0) {
			toAppendTo.append('-');
			value = -value;
		}
		if (mode == 2) {
			return toAppendTo.append(String.format("%d:%02d:%02d", value / 3600, value / 60 % 60, value % 60));
		}
		return toAppendTo.append(String.format("%d:%02d", value / 60, value % 60));
	}

	/**
	 * Durations are only shown, never read back.
	 */
	@Override
	public Object parseObject(String source, ParsePosition pos) {
		pos.setErrorIndex(pos.getIndex());
		return null;
	}
}
