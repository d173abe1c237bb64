/*
 * Gives a style with no vertical borders and a single thin rule under the header row. With
 * useStyleFont, every cell is bold. Header cells are white text on blue, and odd body columns get
 * a fixed fill. All table-wide border and border-colour queries return null, so only the per-cell
 * row border and its colour carry values.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/** thin blue header line and blue header with white text */
public class Columns2 extends DefaultTableStyle {

	private static final Color BACKGROUND = new Color(128, 255, 128);

	public Columns2(TableStyle parent, boolean useStyleFont) {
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
    public LineStroke getColumnBorder()  {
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
		// Only row 0 gets a stroke; every other row returns null.
		if (row == 0) {
			return LineStroke.getLineStroke(LineType.THIN_LINE);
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
		return null;
	}

	@Override
    public Color getRowBorderColor(int row, int col) {
		// Returns blue for every cell, though getRowBorder supplies a stroke only for row 0.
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
			// Even body columns return null and odd ones return BACKGROUND: column 0 gives null
			// and column 1 gives BACKGROUND.
			if ((col % 2) == 0) {
				return null;
			} else {
				return BACKGROUND;
			}
		}
	}
}
