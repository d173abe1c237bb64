/*
 * Supplies a table style with a fixed fill on row 0 and black borders. Columns get THIN_LINE
 * strokes, with a MEDIUM_LINE at col cols-1, and the only per-cell row stroke is a THIN_LINE on
 * row 0. Fonts and the fill of other rows come from DefaultTableStyle.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

public class Grid3 extends DefaultTableStyle {
	private static final Color BACKGROUND = new Color(255,255,128);
	
	public Grid3(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}
	
	@Override
	public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		// With cols of 3, cols 0 and 1 get THIN_LINE and col 2 gets MEDIUM_LINE.
		if (col==cols-1) return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		// The second test drops the stroke when row 0 is also the last row: with rows of 1 this
		// returns null, and with rows of 3 row 0 gets THIN_LINE while rows 1 and 2 get null.
		if (row == 0 && row < rows-1) {
			return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
		return null;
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
