package de.selnotec.form;

/**
 * Stand-in for the host form framework's AutoElement: a text filled in at print time. Auto types:
 * 1 page number, 2 page count, 3 date, 4 time, 5 date pattern.
 */
public class AutoElement extends TextElement {
	private final int autoType;
	private final String pattern;

	public AutoElement(int autoType, String pattern) {
		super(FormConstants.ElementType.AUTO_ELEMENT, null);
		this.autoType = autoType;
		this.pattern = pattern;
	}

	public int getAutoType() { return autoType; }

	public String getPattern() { return pattern; }
}
