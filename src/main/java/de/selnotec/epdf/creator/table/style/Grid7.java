/*
 * Supplies a table style with black borders: MEDIUM_LINE strokes at col cols-1, row 0 and row
 * rows-1 and from the no-argument getters, and THIN_LINE strokes elsewhere. Fill is left to
 * DefaultTableStyle. With useStyleFont set, every row after row 0 is bold and row 0 keeps the
 * inherited font.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class Grid7 extends DefaultTableStyle {
	public Grid7(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		// The test is row>0, so row 0 is the one row left unchanged; deriveFont(int) replaces the
		// style, turning an italic inherited font plain bold.
		if (useStyleFont && row>0) {
			font = font.deriveFont(Font.BOLD);
		}
		return font;
	}

	@Override
	public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		if (col == cols-1) return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		// With rows of 4, rows 0 and 3 get MEDIUM_LINE and rows 1 and 2 get THIN_LINE.
		if (row == 0 || row == rows-1) {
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
