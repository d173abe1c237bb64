package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Black grid with double lines below the header, below the last row and after the last column, and
 * thin lines elsewhere.
 */
public class DoubleBorderHeader extends DefaultTableStyle {

	public DoubleBorderHeader(TableStyle style, boolean useStyleFont) {
		super(style, useStyleFont);
	}
	
	/**
	 * @see de.selnotec.epdf.creator.table.style.DefaultTableStyle#getFont(int, int)
	 */
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);

		// The header is bold only when the useStyleFont flag was true.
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
		// Only the last column gets DOUBLE_LINE. With cols=1, the single column is also the last
		// and gets it.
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
		// With rows=1, the header is also the last row, so both tests pick the same row.
		if ((row==0) || (row==(rows-1))) {
			return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
		}
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	/**
	 * Gets the border size and style for the end of the page.
	 *
	 * @return 	size and style of row border
	 */
	public LineStroke getPageEndBorder(int col) {
		// Every column ends a page with a medium line. getPageEndBorderSize is not overridden, so
		// the inherited size is taken from the last row's double lines.
		return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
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
		return Color.black;
	}
}
