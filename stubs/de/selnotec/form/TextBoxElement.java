/*
 * Keeps added text elements in insertion order, iterates over them cast to any element type the
 * caller names, and stores the box's geometry, alignment and layout values for later reading.
 */
package de.selnotec.form;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host form framework's TextBoxElement: a box holding text elements, placed in
 * the flow or at a position. Layout 2 spans the box over several pages.
 */
public class TextBoxElement extends FormElement {
	private final List<TextElement> texts = new ArrayList<TextElement>();
	private Position position;
	private Size size;
	private Insets insets;
	private Insets padding;
	private int horizontalTextAlignment;
	private int verticalTextAlignment;
	private int border;
	private int layout;

	public TextBoxElement() {
		super(FormConstants.ElementType.TEXTBOX_ELEMENT);
	}

	public TextBoxElement add(TextElement text) {
		texts.add(text);
		return this;
	}

	public int size() { return texts.size(); }

	@SuppressWarnings("unchecked")
	public <E extends FormElement> Iterator<E> iterator() {
		return (Iterator<E>)texts.iterator();
	}

	public Position getPosition() { return position; }

	public void setPosition(Position position) { this.position = position; }

	public Size getSize() { return size; }

	public void setSize(Size size) { this.size = size; }

	public Insets getInsets() { return insets; }

	public Insets getPadding() { return padding; }

	public int getHorizontalTextAlignment() { return horizontalTextAlignment; }

	public void setHorizontalTextAlignment(int alignment) { this.horizontalTextAlignment = alignment; }

	public int getVerticalTextAlignment() { return verticalTextAlignment; }

	/**
	 * One line code for all four borders.
	 */
	public void setBorder(int border) { this.border = border; }

	public int getTopBorder() { return border; }

	public int getLeftBorder() { return border; }

	public int getBottomBorder() { return border; }

	public int getRightBorder() { return border; }

	public int getLayout() { return layout; }

	public void setLayout(int layout) { this.layout = layout; }
}
