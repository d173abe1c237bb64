/*
 * Supplies a table style in which row 0 gets its own fill and, with useStyleFont set, a bold font,
 * while every other row shares a second fill and black text. Borders are THIN_LINE strokes or
 * null, and all border colors are black. Only getFont consults DefaultTableStyle. The per-cell
 * getters read the inherited rows and cols.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class FancyLabels extends DefaultTableStyle {
	private static final Color BACKGROUND1 = new Color(0,150,80);
	private static final Color BACKGROUND2 = new Color(128,255,255);
	
	public FancyLabels(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		// deriveFont(int) replaces the style rather than adding to it, so an italic inherited font
		// becomes plain bold in row 0.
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
		// Only the column at index cols-1 gets a stroke; with cols of 3, col 2 returns THIN_LINE
		// and cols 0 and 1 return null.
		if (col == cols-1) {
			return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
		return null;
	}

	@Override
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		// Row 0 and row rows-1 get the same THIN_LINE stroke and rows between get null; with rows
		// of 4, rows 1 and 2 return null.
		if (row==0) {
			return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
		if (row == rows-1) {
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
		// Rows other than 0 never reach DefaultTableStyle; they all get BACKGROUND2.
		if(row==0) {
			return BACKGROUND1;
		}
		return BACKGROUND2;
	}

	@Override
	public Color getForeground(int row, int col) {
		return Color.black;
	}

}
