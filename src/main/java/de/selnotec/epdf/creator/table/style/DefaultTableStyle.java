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
 * Base for the table styles. Every query is passed to the wrapped parent style, and subclasses
 * override only what they restyle. Page-end queries are derived from the last row's borders.
 */
public abstract class DefaultTableStyle implements TableStyle {

	private TableStyle parent;
	protected int rows, cols;
	protected boolean useStyleFont;
	
	public DefaultTableStyle(TableStyle style, boolean useStyleFont) {
		// rows and cols are read once here and keep the size the parent had at construction.
		// Subclasses use them for their edge tests, while getRowCount and getColumnCount ask the
		// parent on every call.
		rows = style.getRowCount();
		cols = style.getColumnCount();
		parent = style;
		// The subclasses apply their header font or text changes only when useStyleFont is true.
		this.useStyleFont = useStyleFont;
	}

	/**
	 * Gets the number of rows for this table.
	 *
	 * @return	number of rows
	 */
	public int getRowCount() {
		// This uses the parent's current count, not the cached rows field.
		return parent.getRowCount();
	}

	/**
	 * Gets the number of columns for this table.
	 *
	 * @return	number of columns
	 */
	public int getColumnCount() {
		return parent.getColumnCount();
	}

	/**
	 * Gets the form element to paint for a specific position in the table.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	form element to paint
	 */
	public FormElement getFormElement(int row, int col) {
		return parent.getFormElement(row, col);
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
		return parent.getText(row, col);
	}

	/**
	 * Gets the border size and style for the columns.
	 *
	 * @return 	size and style of column border
	 */
	public LineStroke getColumnBorder() {
		return parent.getColumnBorder();
	}

	/**
	 * Gets the border size and style for the columns.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return 	size and style of column border
	 */
	public LineStroke getColumnBorder(int row, int col) {
		return parent.getColumnBorder(row, col);
	}

	/**
	 * Gets the border size and style for the rows.
	 *
	 * @return 	size and style of row border
	 */
	public LineStroke getRowBorder() {
		return parent.getRowBorder();
	}

	/**
	 * Gets the border size and style for the rows.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return 	size and style of row border
	 */
	public LineStroke getRowBorder(int row, int col) {
		return parent.getRowBorder(row, col);
	}

	/**
	 * Gets the column border color.
	 *
	 * @return	column border color
	 */
	public Color getColumnBorderColor() {
		return parent.getColumnBorderColor();
	}

	/**
	 * Gets the row border color.
	 *
	 * @return	row border color
	 */
	public Color getRowBorderColor() {
		return parent.getRowBorderColor();
	}

	/**
	 * Gets the column border color.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	column border color
	 */
	public Color getColumnBorderColor(int row, int col) {
		return parent.getColumnBorderColor(row, col);
	}

	/**
	 * Gets the row border color.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	row border color
	 */
	public Color getRowBorderColor(int row, int col) {
		return parent.getRowBorderColor(row, col);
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
		return parent.getBackground(row, col);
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
		return parent.getForeground(row, col);
	}

	/**
	 * Gets the font to paint for the cell.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	font to paint
	 */
	public Font getFont(int row, int col) {
		return parent.getFont(row, col);
	}

	/**
	 * Gets the insets to paint for the cell.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	insets to paint
	 */
	public Insets getInsets(int row, int col) {
		return parent.getInsets(row, col);
	}

	/**
	 * Gets the horizontal alignment of the cell to paint.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	horizontal alignment
	 */
	public StyleAttributes.HorizontalAlignment getHorizontalAlignment(int row, int col) {
		return parent.getHorizontalAlignment(row, col);
	}

	/**
	 * Gets the vertical alignment of the cell to paint.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	vertical alignment
	 */
	public StyleAttributes.VerticalAlignment getVerticalAlignment(int row, int col) {
		return parent.getVerticalAlignment(row, col);
	}

	/**
	 * Gets the span of the cell.
	 *
	 * @param row	row index (0..rows-1)
	 * @param col	column index (0..cols-1)
	 *
	 * @return	cell span
	 */
	public Dimension getSpan(int row, int col) {
		return parent.getSpan(row, col);
	}

	/**
	 * Gets the line spacing for multi-line texts.
	 *
	 * @return	line spacing
	 */
	public int getLineSpacing() {
		return parent.getLineSpacing();
	}

	/**
	 * Gets the table's total width.
	 *
	 * @return	total width
	 */
	public float getWidth() {
		return parent.getWidth();
	}

	/**
	 * Gets the width(in points) for a column.
	 *
	 * @param col	column index (0..cols-1)
	 *
	 * @return	column's width
	 */
	public float getColumnWidth(int col) {
		return parent.getColumnWidth(col);
	}

	/**
	 * Gets the height of a row.
	 *
	 * @param row	row index (0..rows-1)
	 *
	 * @return	row height
	 */
	public float getRowHeight(int row) {
		return parent.getRowHeight(row);
	}

	/**
	 * Gets the layout for the table.
	 *
	 * @return 	layout for table
	 */
	public TableStyle.Layout getLayout() {
		return parent.getLayout();
	}
	
	/**
	 * Gets the border size for the end of the page: the largest
	 * stroke size among the row borders of the last row.
	 * 
	 * @return border size; 0 if the last row has no borders
	 */
	public float getPageEndBorderSize() {
		// getRowBorder is called through this instance, so a subclass's per-cell borders decide
		// the result. Example: last-row borders of thin, null and medium give the medium stroke
		// size. Null entries are skipped, and with zero columns the loop does not run and 0 is
		// returned.
		float size = 0;
	    for (int c=0; c<cols; c++) {
	    	LineStroke ls = getRowBorder(rows-1, c);
	    	if (ls != null && ls.getStrokeSize() > size) {
	    		size = ls.getStrokeSize();
	    	}
	    }
	    return size;
	}
	
	/**
	 * Gets the border style for the bottom border on a page.
	 * Uses the row border of the last row.
	 */
	public LineStroke getPageEndBorder(int col) {
	    // This is a virtual call, so it follows the subclass's row border for the last row rather
	    // than the parent's. A subclass that returns null there gets no page-end line.
	    return getRowBorder(rows-1, col);
	}
	
	/**
	 * Gets the color of the bottom border on a page.
	 * Uses the row border color of the last row.
	 */
	public Color getPageEndBorderColor(int col) {
	    // This likewise takes the subclass's last-row border color for the given column.
	    return getRowBorderColor(rows-1, col);
	}
	
	/**
	 * Returns true if this row is a possible page turn position.
	 * 
	 * @param r		row used as page turn position
	 * @return	true if the page can be turned on this position, otherwise false
	 */
	public boolean isPageTurnRow(int r) {
		return parent.isPageTurnRow(r);
	}
}
