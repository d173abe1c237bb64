/*
 * Supplies a style with no vertical borders and no table-wide row border, a thin black rule under
 * row 0, and white text on a black header. Even body columns get a fixed fill and odd ones null.
 * Fonts are left to DefaultTableStyle, because getFont is not overridden here.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;

public class Columns4 extends DefaultTableStyle {

	private static final Color BACKGROUND = new Color(100, 172, 172);

	public Columns4(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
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
		return null;
	}

	@Override
    public LineStroke getRowBorder(int row, int col) {
		// Only the header row gets a stroke. Its colour comes from the per-cell getRowBorderColor,
		// which returns black, while the table-wide variant returns null.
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
		return Color.black;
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
			return Color.black;
		} else {
			// Body cell (2, 0) gets BACKGROUND and (2, 1) gets null.
			if ((col % 2) == 0) {
				return BACKGROUND;
			} else {
				return null;
			}
		}
	}
}
