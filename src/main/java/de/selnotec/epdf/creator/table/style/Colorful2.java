/*
 * Table style with a BACKGROUND1 header row 0 in white text, over a BACKGROUND2 body in black
 * text. Row 0 is bold italic when useStyleFont is set. Only rows 0 and rows - 1 carry row borders,
 * both medium and black. All column borders and both default border getters return null.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Style Colorful 2
 */
public class Colorful2
	extends DefaultTableStyle
{
	/**
	 * Background 1.
	 */
	private static final Color BACKGROUND1 = new Color (128, 0, 0);
	
	/**
	 * Background 2.
	 */
	private static final Color BACKGROUND2 = new Color (255, 255, 128);
	
	/**
	 * Constructor.
	 *
	 * @param ts
	 * @param useStyleFont
	 */
	public Colorful2 (
			final TableStyle ts,
			final boolean useStyleFont
	) {
		super (ts, useStyleFont);
	}

	@Override
	public Font getFont (
			final int row,
			final int col
	) {
		Font font = super.getFont (row, col);
		if (useStyleFont &&
		    (row == 0)) {
			font = font.deriveFont (Font.BOLD | Font.ITALIC);
		}
		return font;
	}

	@Override
	public LineStroke getColumnBorder () {
		return null;
	}

	@Override
	public LineStroke getColumnBorder (
			final int row,
			final int col
	) {
		return null;
	}

	@Override
	public LineStroke getRowBorder () {
		return null;
	}

	@Override
	public LineStroke getRowBorder (
			final int row,
			final int col
	) {
		// With rows = 4, rows 0 and 3 get medium and rows 1 and 2 null; with rows = 1, row 0
		// matches both tests.
		if ((row == 0) ||
		    (row == rows - 1)) {
			return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
		}
		return null;
	}

	@Override
	public Color getColumnBorderColor () {
		return null;
	}

	@Override
	public Color getColumnBorderColor (
			final int row,
			final int col
	) {
		return null;
	}

	@Override
	public Color getRowBorderColor () {
		return null;
	}

	@Override
	public Color getRowBorderColor (
			final int row,
			final int col
	) {
		// Black is returned for every cell, including those whose stroke is null.
		return Color.black;
	}

	@Override
	public Color getBackground (
			final int row,
			final int col
	) {
		// Both backgrounds are fixed; super.getBackground is never called, so the wrapped style's
		// background is replaced.
		if (row == 0) {
			return BACKGROUND1;
		} else {
			return BACKGROUND2;
		}
	}

	@Override
	public Color getForeground (
			final int row,
			final int col
	) {
		if (row == 0) {
			return Color.white;
		} else {
			return Color.black;
		}
	}

}
