/*
 * Supplies a table style that returns null for every border stroke and every border color. The
 * only marks it adds over DefaultTableStyle are a fixed fill and, with useStyleFont set, a bold
 * font, both only in row 0.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class FancyTotals extends DefaultTableStyle {
	private static final Color BACKGROUND = new Color(0,180,120);
	
	public FancyTotals(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		// deriveFont(int) sets the style outright, so an italic inherited font becomes plain bold.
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
		return null;
	}

	@Override
	public LineStroke getRowBorder() {
		return null;
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		return null;
	}

	@Override
	public Color getColumnBorderColor() {
		return null;
	}

	@Override
	public Color getColumnBorderColor(int row, int col) {
		return null;
	}

	@Override
	public Color getRowBorderColor() {
		return null;
	}

	@Override
	public Color getRowBorderColor(int row, int col) {
		return null;
	}

	@Override
	public Color getBackground(int row, int col) {
		// Rows other than 0 keep whatever DefaultTableStyle returns for the cell.
		if(row==0) {
			return BACKGROUND;
		}
		return super.getBackground(row, col);
	}

}
