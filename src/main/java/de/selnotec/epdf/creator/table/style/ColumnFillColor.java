/*
 * Defines a style with no column borders or column border colours and black horizontal rules: a
 * double line under row 0 and a medium one under the last row. The header is bold when
 * useStyleFont is set, and body cells are coloured by column parity. The header row has no fill of
 * its own and reuses what the inherited style gives for row 1.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/** header bold, alternating column background colors */
public class ColumnFillColor extends DefaultTableStyle {

	private static final Color BACKGROUND1 = new Color(200, 200, 200);

	private static final Color BACKGROUND2 = new Color(255, 255, 128);

	public ColumnFillColor(TableStyle parent, boolean useStyleFont) {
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
		return null;
	}

	@Override
    public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
    public LineStroke getRowBorder(int row, int col) {
		// Row 0 is tested before rows - 1, so in a one-row table the only row gets the double
		// line.
		if (row == 0) {
			return LineStroke.getLineStroke(LineType.DOUBLE_LINE);
		} else if (row == this.rows - 1) {
			return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
		} else {
			return null;
		}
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
		return Color.black;
	}

	@Override
    public Color getRowBorderColor(int row, int col) {
		return Color.black;
	}

	@Override
    public Color getBackground(int row, int col) {
		// Header cells copy the parent's row 1 background for the same column, not the parity
		// colours below. With rows of 1 there is no row 1 to borrow from, so null is returned.
		if (row == 0) {
			if (this.rows > 1) {
				return super.getBackground(1, col);  // use row 1 background
			} else {
				return null;
			}
		} else {
			// Columns 0, 2 and 4 get BACKGROUND1; columns 1, 3 and 5 get BACKGROUND2.
			if ((col % 2) == 0) {
				return BACKGROUND1;
			} else {
				return BACKGROUND2;
			}
		}
	}
}
