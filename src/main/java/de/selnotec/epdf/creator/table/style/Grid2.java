/*
 * Supplies a table style that draws black THIN_LINE strokes between cells but not at col cols-1 or
 * on row rows-1, plus a THIN_LINE page-end border. The no-argument border getters return null. Row
 * 0 becomes bold when useStyleFont is set.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class Grid2 extends DefaultTableStyle {
	public Grid2(TableStyle parent, boolean useStyleFont) {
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
		return null;
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		// With cols of 3, cols 0 and 1 get THIN_LINE and col 2 gets null.
		if (col == cols-1) return null;
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder() {
		return null;
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		// Rows 0 through rows-2 get THIN_LINE; with rows of 1, no row does.
		if (row < rows-1) {
			return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
		return null;
	}
	
	@Override
	public LineStroke getPageEndBorder(int col) {
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}
	
	@Override
	public float getPageEndBorderSize() {
		// Taken from the same THIN_LINE stroke that getPageEndBorder returns, so the reported size
		// matches that stroke for every col.
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE).getStrokeSize();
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
