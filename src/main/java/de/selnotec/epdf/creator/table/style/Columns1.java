/*
 * Gives a style with medium black frame strokes, a double rule under row 0 and a fixed fill on odd
 * columns. When useStyleFont is set, every row except the header is bold. Even columns take the
 * inherited background, and their header cells take the inherited row 1 value, or null if the
 * table has only one row.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

public class Columns1 extends DefaultTableStyle {

	private static final Color BACKGROUND = new Color(255, 255, 128);

	public Columns1(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
    public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		// The test is row > 0, so the header keeps the inherited font and only body rows become
		// bold.
		if (this.useStyleFont && (row > 0)) {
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
		if (col == this.cols - 1) {
			return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
		}
		return null;
	}

	@Override
    public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
	}

	@Override
    public LineStroke getRowBorder(int row, int col) {
		// Row 0 is tested first, so a one-row table gets the double rule rather than the medium
		// one.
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
		// Header cells in even columns borrow the parent's row 1 value (null in a one-row table);
		// odd header cells get BACKGROUND.
		if (row == 0) {
			if ((col % 2) == 0) {
				if (this.rows > 1) {
					return super.getBackground(1, col);  // use row 1 background
				} else {
					return null;
				}
			} else {
				return BACKGROUND;
			}
		}
		// Body cells: (3, 0) defers to the parent's (3, 0), and (3, 1) gets BACKGROUND.
		if ((col % 2) == 0) {
			return super.getBackground(row, col);
		}
		return BACKGROUND;
	}
}
