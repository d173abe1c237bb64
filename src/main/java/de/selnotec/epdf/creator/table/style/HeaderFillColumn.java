/*
 * Supplies a table style with black borders: DOUBLE_LINE strokes at col cols-1, row 0, row rows-1
 * and from the no-argument getters, THIN_LINE between other columns, and null row strokes in
 * between. Row 0 is made bold when useStyleFont is set, and fill comes from DefaultTableStyle.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class HeaderFillColumn extends DefaultTableStyle {
	public HeaderFillColumn(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		// deriveFont(int) replaces the style, so an italic inherited font becomes plain bold.
		if (useStyleFont && row==0) {
			font = font.deriveFont(Font.BOLD);
		}
		return font;
	}

	@Override
	public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		// With cols of 3, cols 0 and 1 get THIN_LINE and col 2 gets DOUBLE_LINE.
		if (col == cols-1) return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		// With rows of 4, rows 0 and 3 get DOUBLE_LINE and rows 1 and 2 get null.
		if (row == 0 || row == rows-1) {
			return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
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
}
