/*
 * Supplies a table style with black borders: MEDIUM_LINE at col cols-1 and THIN_LINE between other
 * columns, a THIN_LINE stroke for row 0, a MEDIUM_LINE for row rows-1, and null for rows in
 * between. Row 0 is made bold when useStyleFont is set, and fill comes from DefaultTableStyle.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class Grid6 extends DefaultTableStyle {
	public Grid6(TableStyle parent, boolean useStyleFont) {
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
		// Row 0 is tested first, so with rows of 1 the single row gets THIN_LINE; with rows of 4,
		// row 3 gets MEDIUM_LINE and rows 1 and 2 get null.
		if (row == 0) {
			return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
		if (row == rows-1) {
			return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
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
