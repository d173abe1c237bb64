package de.selnotec.form;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host form framework's TableCellElement: one cell of a static table, holding text
 * elements and an optional span of columns and rows.
 */
public class TableCellElement extends FormElement implements Iterable<TextElement> {
	private final List<TextElement> texts = new ArrayList<TextElement>();
	private Dimension span;

	public TableCellElement() {
		super(FormConstants.ElementType.TABLECELL_ELEMENT);
	}

	public TableCellElement add(TextElement text) {
		texts.add(text);
		return this;
	}

	@Override
	public Iterator<TextElement> iterator() {
		return texts.iterator();
	}

	/**
	 * width counts columns, height rows.
	 */
	public Dimension getSpan() { return span; }

	public void setSpan(Dimension span) { this.span = span; }

	public int getRowBorder() { return 0; }

	public int getColumnBorder() { return 0; }

	public Color getRowBorderColor() { return null; }

	public Color getColumnBorderColor() { return null; }

	public Insets getInsets() { return null; }
}
