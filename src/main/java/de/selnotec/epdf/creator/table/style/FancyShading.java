/*
 * Supplies a table style with a fixed fill for row 0, Color.yellow for every other row, black
 * text, and a single MEDIUM_LINE row stroke on row 0. Column strokes and the no-argument row
 * stroke are null, and border colors stay black. Only the font is taken from DefaultTableStyle,
 * made italic in row 0 when useStyleFont is set.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class FancyShading extends DefaultTableStyle {
	private static final Color BACKGROUND = new Color(255,128,128);
	
	public FancyShading(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		// deriveFont(int) replaces the style, so a bold inherited font becomes plain italic.
		if (useStyleFont && row==0) {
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
		return null;
	}

	@Override
	public LineStroke getRowBorder() {
		return null;
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		// Every row except 0 gets null, however many rows the table has.
		if (row==0) {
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
		return Color.yellow;
	}

	@Override
	public Color getForeground(int row, int col) {
		return Color.black;
	}

}
