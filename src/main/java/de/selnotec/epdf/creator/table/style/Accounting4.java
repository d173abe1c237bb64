/*
 * Table style that inserts an empty spacer column between each pair of the wrapped style's
 * columns. The constructor widens n columns to 2n - 1, and each per-cell getter maps an even
 * column col to source column col / 2. Odd spacer columns return null for form element, background
 * and foreground, a single space as text, and width 0. For spacers, font, insets, alignments and
 * span come from the source column to their left, (col - 1) / 2. Row borders skip column 0 and the
 * spacers, except on row rows - 1.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.StyleAttributes;
import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

/**
 * Style Accounting 4
 */
public class Accounting4
	extends DefaultTableStyle
{
	/**
	 * Column count.
	 */
	private int columnCount;
	
	/**
	 * Constructor.
	 *
	 * @param ts
	 * @param useStyleFont
	 */
	public Accounting4 (
			final TableStyle ts,
			final boolean useStyleFont
	) {
		super (ts, useStyleFont);
		
		// Cached once here, and getColumnCount returns this value instead of asking the superclass
		// again. With 3 source columns the count is 3 + 2 = 5 (source, spacer, source, spacer,
		// source). A count of 0 or 1 stays unchanged because no spacer is needed.
		columnCount = super.getColumnCount ();
		if (columnCount > 1) {
			columnCount = columnCount +
			              (columnCount - 1);
		}
	}

	@Override
	public int getColumnCount () {
		return columnCount;
	}

	@Override
	public FormElement getFormElement (
			final int row,
			final int col
	) {
		// Even columns 0, 2 and 4 map to source columns 0, 1 and 2; odd columns are spacers with
		// no form element.
		if (col % 2 == 0) {
			return super.getFormElement (row, col / 2);
		} else {
			return null;
		}
	}

	@Override
	public String getText (
			final int row,
			final int col
	) {
		// Spacers yield a single space rather than null or an empty string.
		if (col % 2 == 0) {
			return super.getText (row, col / 2);
		} else {
			return " ";
		}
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
		return null;
	}

	@Override
	public LineStroke getRowBorder (
			final int row,
			final int col
	) {
		// Thin strokes under row 0 and row rows - 2 appear only in even columns from 2 on, so
		// column 0 and the spacers get none there. Row rows - 1 gets a medium stroke across every
		// column, spacers included.
		if ((row == 0) &&
		    (col > 0) &&
		    (col % 2 == 0)) {
			return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
		} else if (row == rows - 1) {
			return LineStroke.getLineStroke (LineStroke.LineType.MEDIUM_LINE);
		} else if ((row == (rows - 2)) &&
		           (col > 0) &&
		           (col % 2 == 0)) {
			return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
		} else {
			return null;
		}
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
		return null;
	}

	@Override
	public Color getRowBorderColor (
			final int row,
			final int col
	) {
		// On row rows - 1, column 0 is white and all later columns are gray; every other row uses
		// black.
		if (row == rows - 1) {
			if (col > 0) {
				return Color.gray;
			}
			return Color.white;
		}
		return Color.black;
	}

	@Override
	public Color getPageEndBorderColor (
			final int col
	) {
		// Column 0 gets white here, as it does for the last row border in getRowBorderColor.
		if (col > 0) {
			return Color.black;
		}
		return Color.white;
	}

	@Override
	public Color getBackground (
			final int row,
			final int col
	) {
		if (col % 2 == 0) {
			return super.getBackground (row, col / 2);
		} else {
			return null;
		}
	}

	@Override
	public Color getForeground (
			final int row,
			final int col
	) {
		if (col % 2 == 0) {
			return super.getForeground (row, col / 2);
		} else {
			return null;
		}
	}

	@Override
	public Font getFont (
			final int row,
			final int col
	) {
		// A spacer takes the source column to its left: col 3 gives (3 - 1) / 2 = 1, which integer
		// division also gives for 3 / 2.
		if (col % 2 == 0) {
			return super.getFont (row, col / 2);
		} else {
			return super.getFont (row, (col - 1) / 2);
		}
	}

	@Override
	public Insets getInsets (
			final int row,
			final int col
	) {
		if (col % 2 == 0) {
			return super.getInsets (row, col / 2);
		} else {
			return super.getInsets (row, (col - 1) / 2);
		}
	}

	@Override
	public StyleAttributes.HorizontalAlignment getHorizontalAlignment (
			final int row,
			final int col
	) {
		if (col % 2 == 0) {
			return super.getHorizontalAlignment (row, col / 2);
		} else {
			return super.getHorizontalAlignment (row, (col - 1) / 2);
		}
	}

	@Override
	public StyleAttributes.VerticalAlignment getVerticalAlignment (
			final int row,
			final int col
	) {
		if (col % 2 == 0) {
			return super.getVerticalAlignment (row, col / 2);
		} else {
			return super.getVerticalAlignment (row, (col - 1) / 2);
		}
	}

	@Override
	public Dimension getSpan (
			final int row,
			final int col
	) {
		// For a spacer, the span comes from the source column to its left; col 5 reads source
		// column 2.
		if (col % 2 == 0) {
			return super.getSpan (row, col / 2);
		} else {
			return super.getSpan (row, (col - 1) / 2);
		}
	}

	@Override
	public float getColumnWidth (
			final int col
	) {
		// Spacers have width 0, so 3 source columns give widths w0, 0, w1, 0, w2.
		if (col % 2 == 0) {
			return super.getColumnWidth (col / 2);
		} else {
			return 0.0f;
		}
	}

}
