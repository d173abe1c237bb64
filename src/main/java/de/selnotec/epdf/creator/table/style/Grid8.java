/*
 * Supplies a table style of THIN_LINE strokes for every cell and from both no-argument getters,
 * all in Color.blue. Row 0 is drawn as white text on a blue fill and is bold when useStyleFont is
 * set. Other rows get black text and a null fill.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class Grid8 extends DefaultTableStyle {
	public Grid8(TableStyle parent, boolean useStyleFont) {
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
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public Color getColumnBorderColor() {
		return Color.blue;
	}

	@Override
	public Color getColumnBorderColor(int row, int col) {
		return Color.blue;
	}

	@Override
	public Color getRowBorderColor() {
		return Color.blue;
	}

	@Override
	public Color getRowBorderColor(int row, int col) {
		return Color.blue;
	}

	@Override
	public Color getBackground(int row, int col) {
		// Rows other than 0 return null here rather than the DefaultTableStyle fill that several
		// other styles fall back to.
		if (row==0) return Color.blue;
		return null;
	}

	@Override
	public Color getForeground(int row, int col) {
		// White pairs with the blue fill of row 0; every other row gets black.
		if (row==0) return Color.white;
		return Color.black;
	}

}
