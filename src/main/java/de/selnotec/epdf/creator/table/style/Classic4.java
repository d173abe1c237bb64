/*
 * Table style whose column borders are thin and appear only at column cols - 1. Row borders are
 * thin under row 0 and medium at row rows - 1, and all borders are black. Row 0 has white text on
 * the COLOR background and, when useStyleFont is set, a bold italic font. Other rows have black
 * text and a null background.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Style Classic 4
 */
public class Classic4
	extends DefaultTableStyle
{
	/**
	 * Color.
	 */
	private static final Color COLOR = new Color (134, 134, 134);
	
	/**
	 * Constructor.
	 *
	 * @param ts
	 * @param useStyleFont
	 */
	public Classic4 (
			final TableStyle ts,
			final boolean useStyleFont
	) {
		super (ts, useStyleFont);
	}

	@Override
	public Font getFont (
			final int row,
			final int col
	) {
		Font font = super.getFont (row, col);
		if (useStyleFont &&
		    (row == 0)) {
			font = font.deriveFont (Font.BOLD | Font.ITALIC);
		}
		return font;
	}

	@Override
	public LineStroke getColumnBorder () {
		return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getColumnBorder (
			final int row,
			final int col
	) {
		// With cols = 3, only column 2 returns a thin stroke; columns 0 and 1 return null.
		if (col == cols - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
		}
		return null;
	}

	@Override
	public LineStroke getRowBorder () {
		return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getRowBorder (
			final int row,
			final int col
	) {
		// Rows between 0 and rows - 1 return null, while getRowBorder() returns medium.
		if (row == 0) {
			return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
		} else if (row == rows - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
		}
		return null;
	}

	@Override
	public Color getColumnBorderColor () {
		return Color.black;
	}

	@Override
	public Color getColumnBorderColor (
			final int row,
			final int col
	) {
		return Color.black;
	}

	@Override
	public Color getRowBorderColor () {
		return Color.black;
	}

	@Override
	public Color getRowBorderColor (
			final int row,
			final int col
	) {
		return Color.black;
	}

	@Override
	public Color getBackground (
			final int row,
			final int col
	) {
		// Body rows return null instead of the inherited background, so the wrapped style's colors
		// are not used here.
		if (row == 0) {
			return COLOR;
		}
		return null;
	}

	@Override
	public Color getForeground (
			final int row,
			final int col
	) {
		// Both colors are fixed; super.getForeground is never consulted.
		if (row == 0) {
			return Color.white;
		} else {
			return Color.black;
		}
	}

}
