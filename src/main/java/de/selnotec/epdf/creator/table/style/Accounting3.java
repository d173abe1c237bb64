/*
 * Table style that formats cells by position. Fonts are derived from the inherited font only when
 * useStyleFont is set. Row 0 gets a medium row border in COLOR and row rows - 1 a double one. Row
 * rows - 2 gets a thin black border in every column except column 0. Column borders, the default
 * row border and the default border colors all return null.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Style Accounting 3
 */
public class Accounting3
		extends DefaultTableStyle
{
	/**
	 * Color.
	 */
	private static final Color COLOR = new Color (0, 64, 128);
	
	/**
	 * Constructor.
	 *
	 * @param ts
	 * @param useStyleFont
	 */
	public Accounting3 (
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
			// Row 0 is italic, with bold italic only in column cols - 1. Column 0 is bold in row
			// rows - 1 and italic in other body rows. All remaining cells keep the inherited font.
			if (row == 0) {
				if (col == cols - 1) {
					font = font.deriveFont (Font.BOLD | Font.ITALIC);
				} else {
					font = font.deriveFont (Font.ITALIC);
				}
			} else if ((row == rows - 1) &&
			           (col == 0)) {
				font = font.deriveFont (Font.BOLD);
			} else if (col == 0) {
				font = font.deriveFont (Font.ITALIC);
			}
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
		// Column 0 is excluded only on row rows - 2. With rows = 5, cell (3,0) gets null while
		// (3,1) gets thin.
		if (row == 0) {
			return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
		} else if (row == rows - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.DOUBLE_LINE);
		} else if ((row == (rows - 2)) &&
		           (col > 0)) {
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
		// Cell (rows - 1, 0) gets white while the other columns of that row get black under the
		// same double stroke. Cells whose stroke is null still receive black here.
		if (row == 0) {
			return COLOR;
		} else if ((row == rows - 1) &&
		           (col == 0)) {
			return Color.white;
		} else {
			return Color.black;
		}
	}

}
