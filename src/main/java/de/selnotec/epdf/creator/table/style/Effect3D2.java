/*
 * Wraps another TableStyle and draws only horizontal lines: every row border is thin, while both
 * column border methods and the three no-argument color methods return null. getRowBorderColor
 * hides the line in column 0 by giving it that cell's fill and alternates gray and light gray
 * elsewhere. getPageEndBorderColor applies the same fill-matching to the bottom line of each page.
 * Fills and layout come from the wrapped style through DefaultTableStyle, and the header turns
 * bold when useStyleFont is set.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class Effect3D2 extends DefaultTableStyle {

	public Effect3D2(TableStyle style, boolean useStyleFont) {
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
		return null;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorder(int, int)
	 */
	public LineStroke getRowBorder(int row, int col) {
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getColumnBorderColor()
	 */
	public Color getColumnBorderColor() {
		return null;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getColumnBorderColor(int, int)
	 */
	public Color getColumnBorderColor(int row, int col) {
		return null;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorderColor()
	 */
	public Color getRowBorderColor() {
		return null;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorderColor(int, int)
	 */
	public Color getRowBorderColor(int row, int col) {
		// Column 0 takes the color of its own fill, or white when the wrapped style gives none, so
		// the line there matches the cell.
		if (col==0) {
			Color color = getBackground(row, col);
			return (color != null) ? color : Color.white;
		}
		// Even rows (0, 2, ...) get gray and odd rows light gray, so row 3's line is light gray.
		return (row%2 == 0) ? Color.gray : Color.lightGray;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.style.DefaultTableStyle#getPageEndBorderColor(int)
	 */
	public Color getPageEndBorderColor(int col) {
		// The fill comes from the last row, the same row whose border DefaultTableStyle uses for
		// the page end.
		Color color = getBackground(rows-1, col);
		return (color != null) ? color : Color.white;
	}
	
}
