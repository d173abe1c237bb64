/*
 * Table style with no column borders and black row borders. Row 0 gets a thin row border and, when
 * useStyleFont is set, an italic font. Row rows - 1 gets a medium row border, and all other rows
 * return null. The default row border is medium.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Style Classic 1
 */
public class Classic1
		extends DefaultTableStyle
{
	/**
	 * Constructor.
	 *
	 * @param ts
	 * @param useStyleFont
	 */
	public Classic1 (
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
		// useStyleFont is tested first, so without it every row keeps the inherited font.
		if (useStyleFont &&
		    (row == 0)) {
			font = font.deriveFont (Font.ITALIC);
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
		return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getRowBorder (
			final int row,
			final int col
	) {
		// With rows = 1, row 0 matches the first branch and gets thin, not medium. Middle rows
		// return null here, unlike the medium stroke from getRowBorder().
		if (row == 0) {
			return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
		} else if (row == rows - 1) {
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
		return Color.black;
	}

	@Override
	public Color getRowBorderColor (
			final int row,
			final int col
	) {
		return Color.black;
	}

}
