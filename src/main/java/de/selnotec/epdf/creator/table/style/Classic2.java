/*
 * Table style with a thin black row border on row 0, a medium one on row rows - 1 and none
 * between, and no column borders. Header row 0 is drawn in white text on the COLOR background.
 * Other rows keep the inherited background and foreground. getFont is not overridden.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

/**
 * Style Classic 2
 */
public class Classic2
	extends DefaultTableStyle
{
	/**
	 * Color.
	 */
	private static final Color COLOR = new Color (128, 0, 128);
	
	/**
	 * Constructor.
	 *
	 * @param ts
	 * @param useStyleFont
	 */
	public Classic2 (
			final TableStyle ts,
			final boolean useStyleFont
	) {
		super (ts, useStyleFont);
	}

	@Override
	public LineStroke getColumnBorder () {
		return null;
	}

	@Override
	public LineStroke getColumnBorder (
			final int row,
			final int col
	) {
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
		// With rows = 2, row 0 is thin and row 1 medium. With rows = 1, only the thin branch is
		// reached.
		if (row == 0) {
			return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
		} else if (row == rows - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
		}
		return null;
	}

	@Override
	public Color getColumnBorderColor () {
		return null;
	}

	@Override
	public Color getColumnBorderColor (
			final int row,
			final int col
	) {
		return null;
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
		// The header background changes together with getForeground, so row 0 always pairs white
		// text with COLOR.
		if (row == 0) {
			return COLOR;
		} else {
			return super.getBackground (row, col);
		}
	}

	@Override
	public Color getForeground (
			final int row,
			final int col
	) {
		// Body rows defer to the inherited foreground, matching getBackground, which also defers
		// for them.
		if (row == 0) {
			return Color.white;
		} else {
			return super.getForeground (row, col);
		}
	}

}
