/*
 * Supplies a table style that fills row 0 with BACKGROUND, makes its inherited font italic when
 * useStyleFont holds, and rules it with THIN_LINE strokes, while the row at rows-1 gets a
 * MEDIUM_LINE. The no-argument getters give no column stroke and a MEDIUM_LINE row stroke. Fonts
 * and the fill of other rows come first from DefaultTableStyle, and every border color is black.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class FancyOpen extends DefaultTableStyle {
	private static final Color BACKGROUND = new Color(100,172,172);
	
	public FancyOpen(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		if (useStyleFont && row==0) {
			// deriveFont(int) replaces the style, so a bold inherited font turns plain italic
			// here.
			font = font.deriveFont(Font.ITALIC);
		}
		return font;
	}

	@Override
	public LineStroke getColumnBorder() {
		return null;
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		// Column strokes appear only inside row 0 and never at col cols-1; with cols of 4, cols 0
		// to 2 of row 0 get THIN_LINE.
		if (row==0 && col<cols-1) {
			return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
		return null;
	}

	@Override
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		// Row 0 is tested first, so in a one-row table, where 0 also equals rows-1, the row gets
		// THIN_LINE, not MEDIUM_LINE.
		if (row==0) {
			return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
		if (row == rows-1) {
			return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		}
		return null;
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
		if(row==0) {
			return BACKGROUND;
		}
		return super.getBackground(row, col);
	}

}
