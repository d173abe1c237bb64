/*
 * Wraps another TableStyle with column stripes and thin horizontal lines only: column borders are
 * null and every row border is thin. getBackground paints odd columns in BACKGROUND and leaves
 * even columns to the wrapped style. getRowBorderColor matches column 0's line to that fill, makes
 * the last row's line white and alternates gray and light gray elsewhere. The page-end border size
 * is reported as 0, and the bold header font depends on useStyleFont.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

public class Effect3D3 extends DefaultTableStyle {

	private static final Color BACKGROUND = new Color(220, 220, 220);

	public Effect3D3(TableStyle style, boolean useStyleFont) {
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
	 * @see de.selnotec.epdf.creator.table.TableStyle#getBackground(int, int)
	 */
	public Color getBackground(int row, int col) {
		// In even columns the header copies row 1's fill from the wrapped style, so it matches the
		// body stripe below it; a one-row table has no row 1 and uses BACKGROUND instead.
		if (row==0 && (col%2)==0) {
			return (rows > 1) ? super.getBackground(1, col) : BACKGROUND;
		}
		else if ((col%2)==0) {
			return super.getBackground(row, col);
		}
		return BACKGROUND;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorderColor(int, int)
	 */
	public Color getRowBorderColor(int row, int col) {
		// The column 0 check comes first, so even the last row's line there takes the cell fill
		// rather than white.
		if (col==0) {
			Color color = getBackground(row, col);
			return (color != null) ? color : Color.white;
		}
		if (row==(rows-1)) {
			return Color.white;
		}
		return (row%2 == 0) ? Color.gray : Color.lightGray;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.style.DefaultTableStyle#getPageEndBorderSize()
	 */
	public float getPageEndBorderSize() {
		// Returns 0 regardless of the thin row borders, so no space is set aside for a bottom
		// line.
		return 0;
	}
}
