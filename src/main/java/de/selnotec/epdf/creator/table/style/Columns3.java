/*
 * Draws every border thin and blue: all table-wide strokes, a stroke on every column, and rules at
 * row 0 and rows - 1. With useStyleFont, every cell becomes bold. The header is white text on
 * blue, and body cells shade even columns light gray, leaving odd columns null.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/** blue borders and header, alternating light gray columns */
public class Columns3 extends DefaultTableStyle {

	public Columns3(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
    public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		if (this.useStyleFont) {
			font = font.deriveFont(Font.BOLD);
		}
		return font;
	}

	@Override
    public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
    public LineStroke getColumnBorder(int row, int col) {
		// No column test is made here, unlike getRowBorder, so every column, the last one
		// included, gets a thin stroke.
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
    public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
    public LineStroke getRowBorder(int row, int col) {
		// Row 0 and the last row return the same stroke, and in a one-row table the first test
		// matches.
		if (row == 0) {
			return LineStroke.getLineStroke(LineType.THIN_LINE);
		} else if (row == this.rows - 1) {
			return LineStroke.getLineStroke(LineType.THIN_LINE);
		} else {
			return null;
		}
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
    public Color getForeground(int row, int col) {
		if (row == 0) {
			return Color.white;
		} else {
			return Color.black;
		}
	}

	@Override
    public Color getBackground(int row, int col) {
		if (row == 0) {
			return Color.blue;
		} else {
			// Columns 0 and 2 give light gray; column 1 gives null.
			if ((col % 2) == 0) {
				return Color.lightGray;
			} else {
				return null;
			}
		}
	}
}
