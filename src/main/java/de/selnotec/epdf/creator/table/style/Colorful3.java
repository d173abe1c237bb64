/*
 * Builds a table style on DefaultTableStyle from fixed per-cell answers. Table-wide borders and
 * the last column use medium strokes, row 0 takes a thin rule and the last row a medium one. Every
 * border and text colour is black. Row 0 is filled with one constant and every other row with
 * another. The per-cell methods read the inherited rows and cols, so those must describe the table
 * being drawn.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;

public class Colorful3 extends DefaultTableStyle {

	private static final Color BACKGROUND1 = new Color(100, 172, 172);

	private static final Color BACKGROUND2 = new Color(200, 200, 200);

	public Colorful3(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
    public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
	}

	@Override
    public LineStroke getColumnBorder(int row, int col) {
		// Only the last column, cols - 1, gets a stroke; inner columns return null.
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
		// In a one-row table row 0 is also rows - 1, and this test comes first, so that single row
		// gets the thin stroke, not the medium one.
		if (row == 0) {
			return LineStroke.getLineStroke(LineType.THIN_LINE);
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
		if (row == 0) {
			return BACKGROUND1;
		} else {
			return BACKGROUND2;
		}
	}

	@Override
    public Color getForeground(int row, int col) {
		return Color.black;
	}
}
