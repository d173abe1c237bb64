package de.selnotec.form;

import java.awt.Color;
import java.awt.Font;

/**
 * Stand-in for the host form framework's FormElement: the base of every element, with the styles
 * that the layout inherits. Unset codes are -1 and unset fonts and colors null.
 */
public class FormElement {
	private final FormConstants.ElementType type;
	private Font font;
	private Color foreground;
	private Color background;
	private int horizontalAlignment = -1;
	private int verticalAlignment = -1;
	private int lineSpacing = -1;
	private int textAdvance = -1;
	private int wrapping = -1;
	private int indent = -1;
	private boolean moveToBottom;

	public FormElement(FormConstants.ElementType type) {
		this.type = type;
	}

	public FormConstants.ElementType getType() { return type; }

	public Font getFont() { return font; }

	public void setFont(Font font) { this.font = font; }

	public Color getForeground() { return foreground; }

	public void setForeground(Color foreground) { this.foreground = foreground; }

	public Color getBackground() { return background; }

	public void setBackground(Color background) { this.background = background; }

	public int getHorizontalAlignment() { return horizontalAlignment; }

	public void setHorizontalAlignment(int alignment) { this.horizontalAlignment = alignment; }

	public int getVerticalAlignment() { return verticalAlignment; }

	public void setVerticalAlignment(int alignment) { this.verticalAlignment = alignment; }

	public int getLineSpacing() { return lineSpacing; }

	public void setLineSpacing(int lineSpacing) { this.lineSpacing = lineSpacing; }

	public int getTextAdvance() { return textAdvance; }

	public int getWrapping() { return wrapping; }

	public void setWrapping(int wrapping) { this.wrapping = wrapping; }

	public int getIndent() { return indent; }

	public boolean isMoveToBottom() { return moveToBottom; }

	public void setMoveToBottom(boolean moveToBottom) { this.moveToBottom = moveToBottom; }
}
