/*
 * Gives a dark style in which every cell background is black, text is light gray except in two
 * corner cells, and all borders are thin and black. When useStyleFont is set, the first row and
 * the first column get a bold italic font derived from the inherited one. Per-cell answers depend
 * on the inherited rows and cols, which must match the current table.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

public class Colorful4 extends DefaultTableStyle {

	private static final Color COLOR1 = new Color(0, 255, 255);

	private static final Color COLOR2 = new Color(255, 0, 255);

	public Colorful4(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
    public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		// Either condition is enough, so cells (0, 3) and (2, 0) both change. deriveFont replaces
		// the style, so the result is bold italic whatever style the inherited font had.
		if (this.useStyleFont && ((row == 0) || (col == 0))) {
			font = font.deriveFont(Font.BOLD | Font.ITALIC);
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
		if (row == this.rows - 1) {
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
		return Color.black;
	}

	@Override
    public Color getForeground(int row, int col) {
		// The top-right cell gets COLOR1 and the bottom-left cell COLOR2; in a 3x4 table these are
		// (0, 3) and (2, 0). A 1x1 table passes the first test, so its only cell takes COLOR1.
		if ((row == 0) && (col == this.cols - 1)) {
			return COLOR1;
		} else if ((row == this.rows - 1) && (col == 0)) {
			return COLOR2;
		} else {
			return Color.lightGray;
		}
	}
}
