/*
 * Creates a style of white medium rules between cells, with null for the table-wide borders and a
 * bold header when useStyleFont is set. Even rows, the header included, are filled light gray. Odd
 * rows keep the inherited background.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

public class Contemporary1 extends DefaultTableStyle {

	public Contemporary1(TableStyle parent, boolean useStyleFont) {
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
		return null;
	}

	@Override
    public LineStroke getColumnBorder(int row, int col) {
		// The comparison is strict: a 3-column table gets strokes at columns 0 and 1 and null at
		// column 2, and a one-column table gets none.
		if (col < this.cols - 1) {
			return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
		}
		return null;
	}

	@Override
    public LineStroke getRowBorder() {
		return null;
	}

	@Override
    public LineStroke getRowBorder(int row, int col) {
		// As with columns, every row except the last gets a medium stroke, and a one-row table
		// gets none.
		if (row < this.rows - 1) {
			return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
		}
		return null;
	}

	@Override
    public Color getColumnBorderColor() {
		return Color.white;
	}

	@Override
    public Color getColumnBorderColor(int row, int col) {
		return Color.white;
	}

	@Override
    public Color getRowBorderColor() {
		return Color.white;
	}

	@Override
    public Color getRowBorderColor(int row, int col) {
		return Color.white;
	}

	@Override
    public Color getBackground(int row, int col) {
		// Rows 0, 2 and 4 are light gray, so the header is banded too; rows 1 and 3 defer to the
		// parent.
		if ((row % 2) == 0) {
			return Color.lightGray;
		}
		return super.getBackground(row, col);
	}
}
