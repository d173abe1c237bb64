/*
 * Table style with a black background on row 0 and the BACKGROUND color on all other rows. Text is
 * white everywhere, and the header font is bold italic when useStyleFont is set. Column borders
 * are medium, only at column cols - 1, and use BACKGROUND. Row borders are thin in BORDER, except
 * a medium BACKGROUND stroke at row rows - 1. The page end border getters return zero size, a null
 * stroke and a null color.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Style Colorful 1
 */
public class Colorful1
	extends DefaultTableStyle
{
	/**
	 * Background.
	 */
	private static final Color BACKGROUND = new Color (0, 128, 128);
	
	/**
	 * Border.
	 */
	private static final Color BORDER = new Color (0, 255, 255);
	
	/**
	 * Constructor.
	 *
	 * @param ts
	 * @param useStyleFont
	 */
	public Colorful1 (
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
		return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
	}

	@Override
	public LineStroke getColumnBorder (
			final int row,
			final int col
	) {
		// With cols = 4, only column 3 has a medium stroke; the others return null.
		if (col == cols - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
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
		// Every row except rows - 1 gets thin, row 0 included, so header and body lines share one
		// stroke type.
		if (row == rows - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
		}
		return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
	}

	@Override
	public Color getColumnBorderColor () {
		// Column borders share the body background color, BACKGROUND, in both color getters.
		return BACKGROUND;
	}

	@Override
	public Color getColumnBorderColor (
			final int row,
			final int col
	) {
		return BACKGROUND;
	}

	@Override
	public Color getRowBorderColor () {
		return BACKGROUND;
	}

	@Override
	public Color getRowBorderColor (
			final int row,
			final int col
	) {
		// The last row's line matches the body background color, while the other thin lines use
		// BORDER.
		if (row == rows - 1) {
			return BACKGROUND;
		}
		return BORDER;
	}

	@Override
	public Color getBackground (
			final int row,
			final int col
	) {
		if (row == 0) {
			return Color.black;
		} else {
			return BACKGROUND;
		}
	}

	@Override
	public Color getForeground (
			final int row,
			final int col
	) {
		// The foreground is white for every cell, over both the black header and the BACKGROUND
		// body.
		return Color.white;
	}

	@Override
	public float getPageEndBorderSize () {
		// A zero size, together with the null stroke and null color below, holds for every column.
		return 0.0f;
	}

	@Override
	public LineStroke getPageEndBorder (
			final int col
	) {
		return null;
	}

	@Override
	public Color getPageEndBorderColor (
			final int col
	) {
		return null;
	}

}
