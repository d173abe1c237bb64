package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Borderless style whose only line is a thin gray one below the header. The header text uses
 * FOREGROUND and, when useStyleFont was set, a bold font.
 */
public class Effect3D1 extends DefaultTableStyle {

	private static final Color FOREGROUND = new Color(128, 0, 128);
	
	public Effect3D1(TableStyle style, boolean useStyleFont) {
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
		// Only row 0 gets a line. With more than one row, the inherited page-end size is therefore
		// 0. With a single row, it is the thin line's size.
		if (row==0) {
			return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
		return null;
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
		// Gray for every cell, though only row 0 draws a line.
		return Color.gray;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getForeground(int, int)
	 */
	public Color getForeground(int row, int col) {
		if (row==0) {
			return FOREGROUND;
		}
		return super.getForeground(row, col);
	}
}
