package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * The header row gets its own fill and, when useStyleFont was set, a bold font. Cells are separated
 * by white medium lines, with no line after the last column or below the last row.
 */
public class Contemporary2 extends DefaultTableStyle {

	private static final Color BACKGROUND = new Color(230, 200, 20);
	
	public Contemporary2(TableStyle style, boolean useStyleFont) {
		super(style, useStyleFont);
	}
	
	/**
	 * @see de.selnotec.epdf.creator.table.style.DefaultTableStyle#getFont(int, int)
	 */
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);

		// The header keeps the parent's font unless useStyleFont was set.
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
		return null;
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
		// Only inner column edges get a line. For cols=4, columns 0 to 2 return MEDIUM_LINE and
		// column 3 returns null.
		if (col<(cols-1)) {
			return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		}
		return null;
	}

	/**
	 * Gets the border size and style for the rows.
	 *
	 * @return 	size and style of row border
	 */
	public LineStroke getRowBorder() {
		return null;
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
		// The last row returns null, so the inherited getPageEndBorderSize yields 0 and
		// getPageEndBorder yields null.
		if (row<(rows-1)) {
			return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		}
		return null;
	}

	/**
	 * Gets the column border color.
	 *
	 * @return	column border color
	 */
	public Color getColumnBorderColor() {
		return Color.white;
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
		return Color.white;
	}

	/**
	 * Gets the row border color.
	 *
	 * @return	row border color
	 */
	public Color getRowBorderColor() {
		return Color.white;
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
		return Color.white;
	}

	/**
	 * Gets the foreground color for the cell to paint.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	foreground color
	 */
	public Color getForeground(int row, int col) {
		return Color.black;
	}

	/**
	 * Gets the background color for the cell to paint.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	background color
	 */
	public Color getBackground(int row, int col) {
		// The parent's background is never consulted here.
		if (row==0) {
			return BACKGROUND;
		}
		else {
			return Color.lightGray;
		}
	}
}
