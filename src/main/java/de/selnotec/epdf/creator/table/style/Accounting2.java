/*
 * Table style with no column borders and row borders in a single color. The cell-level row border
 * is thin for row 0 and row rows - 2, medium for row rows - 1, and null elsewhere. Both row border
 * color getters return the one COLOR constant.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

/**
 * Style Accounting 2
 */
public class Accounting2
		extends DefaultTableStyle
{
	/**
	 * Color.
	 */
	private static final Color COLOR = new Color (128, 0, 128);
	
	/**
	 * Constructor.
	 *
	 * @param ts
	 * @param useStyleFont
	 */
	public Accounting2 (
			final TableStyle ts,
			final boolean useStyleFont
	) {
		super (ts, useStyleFont);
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
		// Branch order decides small tables. With rows = 2, row 0 also equals rows - 2 but is
		// caught by the first branch. With rows = 1, row 0 also equals rows - 1 but still gets
		// thin rather than medium.
		if (row == 0) {
			return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
		} else if (row == rows - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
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
		return COLOR;
	}

	@Override
	public Color getRowBorderColor (
			final int row,
			final int col
	) {
		return COLOR;
	}

}
