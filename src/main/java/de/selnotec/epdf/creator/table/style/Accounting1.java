/*
 * Table style that keeps the wrapped style's content and changes only presentation. Row 0 is drawn
 * in gray text except in column cols - 1. Fonts are derived from the inherited font only when
 * useStyleFont is set. Row borders are black: thin for row 0 and row rows - 2, and double for row
 * rows - 1. Every column border, column border color, default row border and default row border
 * color getter returns null.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Style Accounting 1
 */
public class Accounting1
		extends DefaultTableStyle
{
	/**
	 * Constructor.
	 *
	 * @param ts
	 * @param useStyleFont
	 */
	public Accounting1 (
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
		if (useStyleFont) {
			// Row 0 becomes bold italic, and only cell (rows - 1, 0) becomes italic; every other
			// cell keeps the inherited font unchanged.
			if (row == 0) {
				font = font.deriveFont (Font.BOLD | Font.ITALIC);
			} else if ((row == rows - 1) &&
			           (col == 0)) {
				font = font.deriveFont (Font.ITALIC);
			}
		}
		return font;
	}

	@Override
	public Color getForeground (
			final int row,
			final int col
	) {
		// With cols = 4, columns 0 to 2 of row 0 are gray, and column 3 falls through to the
		// inherited foreground.
		if ((row == 0) &&
		    (col < cols - 1)) {
			return Color.gray;
		}
		return super.getForeground (row, col);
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
		// With rows = 5, row 0 is thin, row 4 double, row 3 thin, and rows 1 and 2 null. With rows
		// = 2, row 0 is caught by the first branch before the rows - 2 test can match it.
		if (row == 0) {
			return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
		} else if (row == rows - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.DOUBLE_LINE);
		} else if (row == (rows - 2)) {
			return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
		} else {
			return null;
		}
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
		return Color.black;
	}

}
