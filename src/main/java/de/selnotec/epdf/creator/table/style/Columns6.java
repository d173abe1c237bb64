/*
 * Builds a fully ruled black grid. Every column and the table-wide borders get medium strokes,
 * inner rows get thin rules, and the last row gets a medium one. The header is bold when
 * useStyleFont is set. Fills and text colours come from DefaultTableStyle.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

public class Columns6 extends DefaultTableStyle {

	public Columns6(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
    public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		if (this.useStyleFont && (row == 0)) {
			font = font.deriveFont(Font.BOLD);
		}
		return font;
	}

	@Override
    public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
	}

	@Override
    public LineStroke getColumnBorder(int row, int col) {
		// No column test is made, so every column, the last one included, gets a medium stroke.
		return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
	}

	@Override
    public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
	}

	@Override
    public LineStroke getRowBorder(int row, int col) {
		// Every row gets a stroke: rows 0 to rows - 2 are thin and the last row is medium, so a
		// 4-row table gives thin, thin, thin, medium.
		if (row == this.rows - 1) {
			return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
		} else {
			return LineStroke.getLineStroke(LineType.THIN_LINE);
		}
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
