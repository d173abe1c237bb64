/*
 * Produces a boxed style. Thin black strokes go on the table-wide borders, on the last column, and
 * under row 0 and rows - 1. The header is bold when useStyleFont is set. Every even column, header
 * included, gets one fixed fill. Odd columns keep the inherited getBackground value, and their
 * header cells take the inherited row 1 value.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/** header bold, alternating background colors, box border */
public class ColumnFillHeader extends DefaultTableStyle {

	private static final Color BACKGROUND = new Color(200, 200, 200);

	public ColumnFillHeader(TableStyle parent, boolean useStyleFont) {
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
		// Both the header and the last row get a thin line; rows in between return null.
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
		// Three cases are tried in order: an odd header cell borrows row 1 (or null in a one-row
		// table), any even column gets BACKGROUND, and the rest defer to the parent. For example,
		// (0, 0) gives BACKGROUND, (0, 1) gives the parent's value for (1, 1), and (4, 3) gives
		// the parent's value for (4, 3).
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
