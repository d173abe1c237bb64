/*
 * Supplies a table style that gives every cell a THIN_LINE row stroke, THIN_LINE column strokes
 * except a MEDIUM_LINE at col cols-1, black border colors, and a fixed fill on row 0. Fonts and
 * the fill of other rows come from DefaultTableStyle.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

public class Grid4 extends DefaultTableStyle {
	private static final Color BACKGROUND = new Color(255,255,128);
	
	public Grid4(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}
	
	@Override
	public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		// Only col cols-1 differs; with cols of 2, col 0 gets THIN_LINE and col 1 gets
		// MEDIUM_LINE.
		if (col==cols-1) return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		// Unlike the column getter, this ignores row and col, so the first and last rows get the
		// same stroke as the rest.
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

	@Override
	public Color getBackground(int row, int col) {
		if(row==0) {
			return BACKGROUND;
		}
		return super.getBackground(row, col);
	}

}
