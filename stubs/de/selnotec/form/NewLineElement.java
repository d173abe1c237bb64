package de.selnotec.form;

/**
 * Stand-in for the host form framework's NewLineElement: a number of line breaks.
 */
public class NewLineElement extends FormElement {
	private final int lines;

	public NewLineElement(int lines) {
		super(FormConstants.ElementType.NEWLINE_ELEMENT);
		this.lines = lines;
	}

	public int getLines() { return lines; }
}
