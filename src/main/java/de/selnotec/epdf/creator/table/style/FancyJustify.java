package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

/**
 * Fixed colours that ignore the parent: a yellow header, BACKGROUND for the body, black text, thin
 * black row lines and a medium line after the last column only.
 */
public class FancyJustify extends DefaultTableStyle {

	private static final Color BACKGROUND = new Color(255, 255, 128);
	
	public FancyJustify(TableStyle style, boolean useStyleFont) {
		super(style, useStyleFont);
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getColumnBorder()
	 */
	public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getColumnBorder(int, int)
	 */
	public LineStroke getColumnBorder(int row, int col) {
		// Inner columns return null, so only the right-hand outer edge is drawn.
		if (col==(cols-1)) {
			return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		}
		return null;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorder()
	 */
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorder(int, int)
	 */
	public LineStroke getRowBorder(int row, int col) {
		// Every row returns THIN_LINE, the last included, so the inherited page-end size is the
		// thin stroke's.
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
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
	 * Gets the background color for the cell to paint.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	background color
	 */
	public Color getBackground(int row, int col) {
		if (row==0) {
			return Color.yellow;
		}
		else {
			return BACKGROUND;
		}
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
}
