/*
 * Table style with fixed colors: header row 0 is white text on blue, and body rows are blue text
 * on light gray, none of it inherited. Black column borders are medium strokes only at column cols
 * - 1. Black row borders are thin under row 0 and medium at row rows - 1. Row 0 is bold italic
 * when useStyleFont is set.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Style Classic 3
 */
public class Classic3
	extends DefaultTableStyle
{
	/**
	 * Constructor.
	 *
	 * @param ts
	 * @param useStyleFont
	 */
	public Classic3 (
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
		return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getColumnBorder (
			final int row,
			final int col
	) {
		// Only column cols - 1 gets a stroke; with cols = 3, columns 0 and 1 return null, so no
		// inner vertical lines are given.
		if (col == cols - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
		}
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
		// With rows = 1, row 0 takes the thin branch; rows strictly between the first and the last
		// return null.
		if (row == 0) {
			return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
		} else if (row == rows - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
		}
		return null;
	}

	@Override
	public Color getColumnBorderColor () {
		return Color.black;
	}

	@Override
	public Color getColumnBorderColor (
			final int row,
			final int col
	) {
		return Color.black;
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

	@Override
	public Color getBackground (
			final int row,
			final int col
	) {
		// super.getBackground is never called, so any background from the wrapped style is
		// replaced.
		if (row == 0) {
			return Color.blue;
		} else {
			return Color.lightGray;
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
			return Color.blue;
		}
	}

}
