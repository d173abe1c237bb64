package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

/**
 * Black grid with thin inner lines and double lines after the last column and below the last row.
 * The header text is upper-cased rather than given another font.
 */
public class Elegant extends DefaultTableStyle {

	public Elegant(TableStyle style, boolean useStyleFont) {
		super(style, useStyleFont);
	}

	/**
	 * Gets the string to paint for a specific position in the table.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	string to paint
	 */
	public String getText(int row, int col) {
		String text = super.getText(row, col);
		// Here the flag controls the text, not the font. The parent's text must not be null for
		// row 0 when the flag is set. toUpperCase() without a locale uses the default locale.
		if (useStyleFont && row==0) {
			text = text.toUpperCase();
		}
		return text;
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getColumnBorder()
	 */
	public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getColumnBorder(int, int)
	 */
	public LineStroke getColumnBorder(int row, int col) {
		if (col==(cols-1)) {
			return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
		}
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorder()
	 */
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
	}

	/**
	 * @see de.selnotec.epdf.creator.table.TableStyle#getRowBorder(int, int)
	 */
	public LineStroke getRowBorder(int row, int col) {
		if (row==(rows-1)) {
			return LineStroke.getLineStroke(LineStroke.LineType.DOUBLE_LINE);
		}
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	/**
	 * Gets the border size and style for the end of the page.
	 *
	 * @return 	size and style of row border
	 */
	public LineStroke getPageEndBorder(int col) {
		// A medium line ends each page, rather than the double line the last row gets.
		return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
	}

	/**
	 * Gets the border size for the end of the page, matching the medium line
	 * returned by getPageEndBorder.
	 */
	public float getPageEndBorderSize() {
		// This is kept equal to getPageEndBorder's stroke, so the reserved space matches the line
		// drawn.
		return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE).getStrokeSize();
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
}
