/*
 * Supplies a table style of black borders only. MEDIUM_LINE strokes come from the no-argument
 * getters and at col cols-1, row 0 and row rows-1, with THIN_LINE strokes everywhere else. Font
 * and fill are left to DefaultTableStyle.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

public class Grid5 extends DefaultTableStyle {
	public Grid5(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}
	
	@Override
	public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		// With cols of 3, col 2 gets MEDIUM_LINE and cols 0 and 1 get THIN_LINE.
		if (col==cols-1) return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		// With rows of 4, rows 0 and 3 get MEDIUM_LINE and rows 1 and 2 get THIN_LINE; a one-row
		// table gets MEDIUM_LINE.
		if (row==0 || row == rows-1) {
			return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		}
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public Color getColumnBorderColor() {
		return Color.black;
	}

	@Override
	public Color getColumnBorderColor(int row, int col) {
		return Color.black;
	}

	@Override
	public Color getRowBorderColor() {
		return Color.black;
	}

	@Override
	public Color getRowBorderColor(int row, int col) {
		return Color.black;
	}
}
