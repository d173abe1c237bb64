package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

/**
 * Every row and column border is a black double line, whatever the position. Font, text and fills
 * come from the parent.
 */
public class DoubleLineGrid extends DefaultTableStyle {

	public DoubleLineGrid(TableStyle style, boolean useStyleFont) {
		super(style, useStyleFont);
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
		return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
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
		// The last row also returns DOUBLE_LINE, so the page-end line is a double line. For any
		// table with at least one column, the inherited page-end size equals the double line's
		// stroke size.
		return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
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
