package de.selnotec.epdf.creator;

import java.awt.Color;
import java.awt.Font;

/**
 * Attribute für Schriftart, -farbe und Ausrichtung, die für andere Elemente ererbt werden.
 */
public class StyleAttributes
{

	public enum HorizontalAlignment
	{
		LEFT,
		CENTER,
		RIGHT;
	}

	public enum VerticalAlignment
	{
		TOP,
		CENTER,
		BOTTOM;
	}

	public enum Wrapping
	{
		NONE,
		LEFT,
		RIGHT,
		TOP_BOTTOM,
		BOTH;
	}

	public Font font;
	public Color foreground;
	public Color background;
	public HorizontalAlignment horizontalAlignment;
	public VerticalAlignment verticalAlignment;
	public int lineSpacing;
	public int textAdvance;
	public Wrapping wrapping;
	public int indent;
	public boolean moveToBottom;


	/**
	 * Erzeuge abgeleitete Attribute für einen Textbox.
	 * @param font Font für den Text.
	 * @param fore Vordergrundfarbe für den Text.
	 * @param back Hintergrundfarbe für den Textbox.
	 */
	public StyleAttributes deriveForTextBox(Font font, Color fore, Color back)
	{
		// Arguments that are null fall back to this style; alignment and line spacing are copied,
		// while advance, wrapping and indent are reset.
		StyleAttributes attr = new StyleAttributes();
		attr.font = (font != null)? font: this.font;
		attr.foreground = (fore != null)? fore: this.foreground;
		attr.background = (back != null)? back: this.background;
		attr.horizontalAlignment = this.horizontalAlignment;
		attr.verticalAlignment = this.verticalAlignment;
		attr.lineSpacing = this.lineSpacing;
		// A text box starts with advance 0, no wrapping and indent 0, whatever the enclosing style
		// has; moveToBottom is left false.
		attr.textAdvance = 0;
		attr.wrapping = Wrapping.NONE;
		attr.indent = 0;
		return attr;
	}

}
