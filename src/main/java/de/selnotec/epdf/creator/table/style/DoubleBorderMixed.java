package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Like DoubleBorderHeader, except the header gets a thin lower line, and some inner lines take the
 * cell background so they do not show.
 */
public class DoubleBorderMixed extends DefaultTableStyle {

	public DoubleBorderMixed(TableStyle style, boolean useStyleFont) {
		super(style, useStyleFont);
	}
	
	/**
	 * @see de.selnotec.epdf.creator.table.style.DefaultTableStyle#getFont(int, int)
	 */
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);

		if (useStyleFont && row==0) {
			font = font.deriveFont(Font.BOLD);
		}

		return font;
	}

	/**
	 * Gets the border size and style for the columns.
	 *
	 * @return 	size and style of column border
	 */
	public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
	}

	/**
	 * Gets the border size and style for the columns.
	 *
	 * @param row	row to get border for (0..rows-1)
	 * @param col	column to get border for (0..cols-1)
	 *
	 * @return 	size and style of column border
	 */
	public LineStroke getColumnBorder(int row, int col) {
		if (col==(cols-1)) {
			return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
		}
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	/**
	 * Gets the border size and style for the rows.
	 *
	 * @return 	size and style of row border
	 */
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
	}

	/**
	 * Gets the border size and style for the rows.
	 *
	 * @param row	row to get border for (0..rows-1)
	 * @param col	column to get border for (0..cols-1)
	 *
	 * @return 	size and style of row border
	 */
	public LineStroke getRowBorder(int row, int col) {
		if (row==(rows-1)) {
			return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
		}
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	/**
	 * Gets the column border color.
	 *
	 * @return	column border color
	 */
	public Color getColumnBorderColor() {
		return Color.black;
	}

	/**
	 * Gets the column border color.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	column border color
	 */
	public Color getColumnBorderColor(int row, int col) {
		// Column lines for columns 1 to cols-3 take the parent's background, while column 0 and
		// the last two columns stay black. Example: cols=5 hides only the lines after columns 1
		// and 2.
		if (col>0 && col<(cols-2)) {
			// super skips any subclass override and reads the parent's background directly. A null
			// background falls back to white.
			Color color = super.getBackground(row, col);
			return (color != null) ? color : Color.white;
		}
		return Color.black;
	}

	/**
	 * Gets the row border color.
	 *
	 * @return	row border color
	 */
	public Color getRowBorderColor() {
		return Color.black;
	}

	/**
	 * Gets the row border color.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	row border color
	 */
	public Color getRowBorderColor(int row, int col) {
		// Row lines are hidden only in cells that are neither in the first or last row nor in the
		// first or last column. The header's lower line and the outer columns stay black.
		if ((row>0 && row<(rows-1)) && (col>0 && col<(cols-1))) {
			Color color = super.getBackground(row, col);
			return (color != null) ? color : Color.white;
		}
		return Color.black;
	}
}
