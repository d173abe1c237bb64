/*
 * Gives a style whose borders are all gray. Table-wide strokes are medium, the last column and
 * last row take medium strokes, and row 0 takes a thin one. With useStyleFont, the header is bold
 * italic. Cell fill and text colours come from DefaultTableStyle, because getBackground and
 * getForeground are not overridden.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

public class Columns5 extends DefaultTableStyle {

	public Columns5(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
    public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);
		if (this.useStyleFont && (row == 0)) {
			font = font.deriveFont(Font.BOLD | Font.ITALIC);
		}
		return font;
	}

	@Override
    public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
	}

	@Override
    public LineStroke getColumnBorder(int row, int col) {
		// Only col == cols - 1 gets a stroke; inner columns return null.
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
		// In a one-row table row 0 is also the last row, and the thin stroke wins because this
		// test comes first.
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
		return Color.gray;
	}

	@Override
    public Color getColumnBorderColor(int row, int col) {
		return Color.gray;
	}

	@Override
    public Color getRowBorderColor() {
		return Color.gray;
	}

	@Override
    public Color getRowBorderColor(int row, int col) {
		return Color.gray;
	}
}
