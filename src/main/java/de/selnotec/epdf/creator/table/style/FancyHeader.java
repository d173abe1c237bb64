package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Header row in BACKGROUND, with an italic font when useStyleFont was set. Lines appear only below
 * the header, below the last row and after the last column.
 */
public class FancyHeader extends DefaultTableStyle {

	private static final Color BACKGROUND = new Color(100, 172, 172);

	public FancyHeader(TableStyle style, boolean useStyleFont) {
		super(style, useStyleFont);
	}

	/**
	 * @see de.selnotec.epdf.creator.table.style.DefaultTableStyle#getFont(int, int)
	 */
	public Font getFont(int row, int col) {
		Font font = super.getFont(row, col);

		if (useStyleFont && row==0) {
			font = font.deriveFont(Font.ITALIC);
		}

		return font;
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
		// Only the right-hand outer edge gets a line; inner columns return null.
		if (col==(cols-1)) {
			return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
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
		// The header test comes first, so with a single row that row gets MEDIUM_LINE and the
		// inherited page-end size is the medium stroke. Otherwise it is the thin stroke.
		if (row==0) {
			return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
		}
		if (row==(rows-1)) {
			return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
		return null;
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
	 * @see de.selnotec.epdf.creator.table.TableStyle#getBackground(int, int)
	 */
	public Color getBackground(int row, int col) {
		if (row==0) {
			return BACKGROUND;
		}
		else {
			return super.getBackground(row, col);
		}
	}
}
