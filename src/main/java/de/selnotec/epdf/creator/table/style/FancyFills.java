/*
 * Wraps another TableStyle and sets the last column and last row apart: both are filled with
 * BACKGROUND. The last row's text is bold when useStyleFont is set. No column borders are drawn.
 * The only row lines are a double line on the second-to-last row and a medium line on the last,
 * all black. Other cells take the wrapped style's fill, and the header row copies row 1's fill.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class FancyFills extends DefaultTableStyle {

	private static final Color BACKGROUND = new Color(200, 200, 200);

	public FancyFills(TableStyle style, boolean useStyleFont) {
		super(style, useStyleFont);
	}

	/**
	 * @see de.selnotec.epdf.creator.table.style.DefaultTableStyle#getFont(int, int)
	 */
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);

		// The bold goes to the last row, not to row 0.
		if (useStyleFont && row == (rows-1)) {
			font = font.deriveFont(Font.BOLD);
		}

		return font;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getColumnBorder()
	 */
	public LineStroke getColumnBorder() {
		return null;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getColumnBorder(int, int)
	 */
	public LineStroke getColumnBorder(int row, int col) {
		return null;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorder()
	 */
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorder(int, int)
	 */
	public LineStroke getRowBorder(int row, int col) {
		// With 5 rows, row 3 gets the double line and row 4 the medium one; in a one-row table
		// rows-2 is -1, so row 0 gets only the medium line.
		if (row == (rows-2)) {
			return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
		}
		else if (row == (rows-1)) {
			return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		}
		return null;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getColumnBorderColor()
	 */
	public Color getColumnBorderColor() {
		return Color.black;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getColumnBorderColor(int, int)
	 */
	public Color getColumnBorderColor(int row, int col) {
		return Color.black;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorderColor()
	 */
	public Color getRowBorderColor() {
		return Color.black;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorderColor(int, int)
	 */
	public Color getRowBorderColor(int row, int col) {
		return Color.black;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getBackground(int, int)
	 */
	public Color getBackground(int row, int col) {
		// This check comes first, so last-column and last-row cells keep BACKGROUND even in the
		// header row.
		if (col == (cols-1) || row == (rows-1)) {
			return BACKGROUND;
		}
		else if (col < (cols-1) && row == 0 && rows >= 1) {
			// A one-row table never gets here, because its row 0 is also the last row, so row 1 is
			// only requested when it exists.
			return super.getBackground(1, col);
		}
		else {
			return super.getBackground(row, col);
		}
	}
}
