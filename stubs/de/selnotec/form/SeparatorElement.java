package de.selnotec.form;

/**
 * Stand-in for the host form framework's SeparatorElement: a horizontal line across the page; a
 * negative advance takes the default.
 */
public class SeparatorElement extends FormElement {
	private final int line;
	private final int advance;

	public SeparatorElement(int line, int advance) {
		super(FormConstants.ElementType.SEPARATOR_ELEMENT);
		this.line = line;
		this.advance = advance;
	}

	public int getLine() { return line; }

	public int getAdvance() { return advance; }
}
