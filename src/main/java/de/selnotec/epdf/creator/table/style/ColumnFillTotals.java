/*
 * Sets up a boxed style. Thin black strokes go on the table-wide borders, on the last column, and
 * under the first and last rows, and even columns are filled with one fixed colour. When
 * useStyleFont is set, header text becomes italic. Odd columns fall back to the inherited
 * background, with their header cells borrowing the inherited row 1 value.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/** header italic, alternating background colors, box border */
public class ColumnFillTotals extends DefaultTableStyle {

	private static final Color BACKGROUND = new Color(200, 200, 200);

	public ColumnFillTotals(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
    public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		// deriveFont sets the style to italic alone, so any bold in the inherited font is dropped
		// for header cells.
		if (this.useStyleFont && (row == 0)) {
			font = font.deriveFont(Font.ITALIC);
		}
		return font;
	}

	@Override
    public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
    public LineStroke getColumnBorder(int row, int col) {
		if (col == this.cols - 1) {
			return LineStroke.getLineStroke(LineType.THIN_LINE);
		}
		return null;
	}

	@Override
    public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
    public LineStroke getRowBorder(int row, int col) {
		// Only row 0 and the last row get a thin stroke; in a one-row table both tests point at
		// the same row.
		if ((row == 0) || (row == this.rows - 1)) {
			return LineStroke.getLineStroke(LineType.THIN_LINE);
		} else {
			return null;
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

	@Override
    public Color getBackground(int row, int col) {
		// Example for a 5-row table: (0, 1) gives the parent's (1, 1), (0, 2) and (3, 2) give
		// BACKGROUND, and (3, 1) gives the parent's (3, 1). A one-row table yields null for odd
		// header cells.
		if ((row == 0) && ((col % 2) != 0)) {
			if (this.rows > 1) {
				return super.getBackground(1, col);  // use row 1 background
			} else {
				return null;
			}
		} else if ((col % 2) == 0) {
			return BACKGROUND;
		} else {
			return super.getBackground(row, col);
		}
	}
}
