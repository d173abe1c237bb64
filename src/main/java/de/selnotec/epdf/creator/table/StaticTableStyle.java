/*
 * Supplies the TableStyle for a static table element whose cells are defined one by one. Most
 * attributes are resolved by a cascade: the cell's own value, then the row's, then the column's,
 * then the table's, and finally the inherited style attributes or a built-in default, stopping at
 * the first non-null result. Cell text is built from the cell's text elements. Automatic elements
 * read the page number or page count from the given page or use the current time, and subtotal
 * elements take their value from that page. The design flag only changes how a subtotal without a
 * value is shown.
 */
package de.selnotec.epdf.creator.table;

import de.selnotec.epdf.Util;
import de.selnotec.epdf.creator.StyleAttributes;
import de.selnotec.epdf.creator.StyleAttributes.HorizontalAlignment;
import de.selnotec.epdf.creator.StyleAttributes.VerticalAlignment;
import de.selnotec.epdf.creator.StyleAttributesStack;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;
import de.selnotec.epdf.paint.Page;
import de.selnotec.form.AutoElement;
import de.selnotec.form.FormConstants.ElementType;
import de.selnotec.form.FormElement;
import de.selnotec.form.StaticTableElement;
import de.selnotec.form.SubtotalElement;
import de.selnotec.form.TableCellElement;
import de.selnotec.form.TextElement;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class StaticTableStyle implements TableStyle {

	private StaticTableElement table;
	private StyleAttributes styles;
	/**
	 * Page being rendered; getText reads page numbers, page count and subtotals from it.
	 */
	private Page page;
	private Locale locale;
	/**
	 * Design mode: a subtotal with no value prints a placeholder instead of its formatted text.
	 */
	private boolean design;

	public StaticTableStyle(StaticTableElement te, Page p, StyleAttributes st, Locale loc, boolean d) {
		table  = te;
		page   = p;
		styles = st;
		locale = loc;
		design = d;
	}

	@Override
	public int getRowCount() {
		return table.getRowCount();
	}

	@Override
	public int getColumnCount() {
		return table.getColumnCount();
	}
	
	@Override
	public FormElement getFormElement(int row, int col) {
		// Returns the individual cell, so callers see its own settings.
		return table.getCell(row, col);
	}

	@SuppressWarnings("deprecation")
	@Override
	public String getText(int row, int col) {
		// An absent cell yields an empty string, never null; elements are joined in iteration
		// order without separators.
		StringBuilder buf = new StringBuilder();
		TableCellElement cell = table.getCell(row, col);
		if (cell != null) {
			Iterator<TextElement> it = cell.iterator();
			while (it.hasNext()) {
				TextElement elem = it.next();
				if ( elem.getType() == ElementType.AUTO_ELEMENT ) {
					AutoElement auto = (AutoElement)elem;
					// Auto types: 1 page number, 2 page count, 3 current date in the medium style,
					// 4 current time, 5 current date with the element's own pattern; any other
					// type adds nothing.
					switch (auto.getAutoType()) {
					case 1:
						buf.append(page.getPageNumber());
						break;
					case 2:
						buf.append(page.getPageCount());
						break;
					case 3:
						buf.append(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()));
						break;
					case 4:
						buf.append(new SimpleDateFormat("HH:mm:ss").format(new Date()));
						break;
					case 5:
						buf.append(new SimpleDateFormat(auto.getPattern()).format(new Date()));
						break;
					}
				}
				else if ( elem.getType() == ElementType.SUBTOTAL_ELEMENT) {
					SubtotalElement subtotalelem = (SubtotalElement)elem;
					// A non-empty subtotal error replaces the value in the text.
					String err = page.getSubtotalError(subtotalelem, subtotalelem.isInclusiveCurrentPage()); 
					if (err != null && err.length() > 0) {
						buf.append(err);
					}
					else {
						Number num = page.getSubtotalValue(subtotalelem, subtotalelem.isInclusiveCurrentPage());
						// Outside design mode a null value is formatted too; in design mode it
						// becomes the text no value. The page value sits on the element only while
						// getText runs, and the previous value is then put back, so the element
						// keeps its own state.
						if (num != null || !design) {
							Object val = subtotalelem.getValue();
							subtotalelem.setValue(num);
							buf.append(subtotalelem.getText(locale));
							subtotalelem.setValue(val);						
						}
						else {
							buf.append("no value");
						}
					}
				}
				else {
					// Plain text elements render themselves for the locale.
					buf.append(elem.getText(locale));
				}
			}
		}
		return buf.toString();
	}

	@Override
	public LineStroke getRowBorder() {
		// When the stored table-wide value maps to no stroke, a thin line is used.
		LineStroke ls = LineStroke.getLineStroke(table.getRowBorder());
		if (ls != null) { return ls; }
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
	public LineStroke getColumnBorder() {
		LineStroke ls = LineStroke.getLineStroke(table.getColumnBorder());
		if (ls != null) { return ls; }
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		// Row border of one cell: cell, row, column, table, then a thin line, so a cell with no
		// border in a row that has one takes the row's.
		LineStroke ls = LineStroke.getLineStroke(table.getCell(row, col).getRowBorder());
		if (ls != null) { return ls; }
		ls = LineStroke.getLineStroke(table.getRowBorder(row));
		if (ls != null) { return ls; }
		ls = LineStroke.getLineStroke(table.getRowBorderForColumn(col));
		if (ls != null) { return ls; }
		ls = LineStroke.getLineStroke(table.getRowBorder());
		if (ls != null) { return ls; }
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorderForColumn(int col) {
		// Same cascade without the cell and row levels.
		LineStroke ls = LineStroke.getLineStroke(table.getRowBorderForColumn(col));
		if (ls != null) { return ls; }
		ls = LineStroke.getLineStroke(table.getRowBorder());
		if (ls != null) { return ls; }
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		// Column borders skip the row level: cell, column, table, then a thin line.
		LineStroke ls = LineStroke.getLineStroke(table.getCell(row, col).getColumnBorder());
		if (ls != null) { return ls; }
		ls = LineStroke.getLineStroke(table.getColumnBorder(col));
		if (ls != null) { return ls; }
		ls = LineStroke.getLineStroke(table.getColumnBorder());
		if (ls != null) { return ls; }
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
	public Color getRowBorderColor() {
		// With no border colour set, borders take the inherited foreground colour, matching the
		// text.
		Color col = table.getRowBorderColor();
		if (col != null) { return col; }
		return styles.foreground;
	}

	@Override
	public Color getColumnBorderColor() {
		Color col = table.getColumnBorderColor();
		if (col != null) { return col; }
		return styles.foreground;
	}

	@Override
	public Color getRowBorderColor(int row, int col) {
		// Same order as the row border stroke: cell, row, column, table, then the foreground.
		Color color = table.getCell(row, col).getRowBorderColor();
		if (color != null) { return color; }
		color = table.getRowBorderColor(row);
		if (color != null) { return color; }
		color = table.getRowBorderColorForColumn(col);
		if (color != null) { return color; }
		color = table.getRowBorderColor();
		if (color != null) { return color; }
		return styles.foreground;
	}

	@Override
	public Color getRowBorderColorForColumn(int col) {
		// Column and table levels only, then the foreground.
		Color color = table.getRowBorderColorForColumn(col);
		if (color != null) { return color; }
		color = table.getRowBorderColor();
		if (color != null) { return color; }
		return styles.foreground;
	}

	@Override
	public Color getColumnBorderColor(int row, int col) {
		// Cell, column, table, then the foreground; the row level is skipped.
		Color color = table.getCell(row, col).getColumnBorderColor();
		if (color != null) { return color; }
		color = table.getColumnBorderColor(col);
		if (color != null) { return color; }
		color = table.getColumnBorderColor();
		if (color != null) { return color; }
		return styles.foreground;
	}

	@Override
	public Color getBackground(int row, int col) {
		// Where both are set, a row colour beats a column colour.
		Color color = table.getCell(row, col).getBackground();
		if (color != null) { return color; }
		color = table.getRowBackground(row);
		if (color != null) { return color; }
		color = table.getColumnBackground(col);
		if (color != null) { return color; }
		color = table.getBackground();
		if (color != null) { return color; }
		return styles.background;
	}

	@Override
	public Color getForeground(int row, int col) {
		// Same order as the background, ending at the inherited foreground.
		Color color = table.getCell(row, col).getForeground();
		if (color != null) { return color; }
		color = table.getRowForeground(row);
		if (color != null) { return color; }
		color = table.getColumnForeground(col);
		if (color != null) { return color; }
		color = table.getForeground();
		if (color != null) { return color; }
		return styles.foreground;
	}

	@Override
	public Font getFont(int row, int col) {
		// Same order again, ending at the inherited style font.
		Font font = table.getCell(row, col).getFont();
		if (font != null) { return font; }
		font = table.getRowFont(row);
		if (font != null) { return font; }
		font = table.getColumnFont(col);
		if (font != null) { return font; }
		font = table.getFont();
		if (font != null) { return font; }
		return styles.font;
	}

	@Override
	public Insets getInsets(int row, int col) {
		// The table level is last here, with no inherited fallback, so whatever the table returns,
		// even null, is the result.
		Insets insets = table.getCell(row, col).getInsets();
		if (insets != null) { return insets; }
		insets = table.getRowInsets(row);
		if (insets != null) { return insets; }
		insets = table.getColumnInsets(col);
		if (insets != null) { return insets; }
		return table.getInsets();
	}

	@Override
	public HorizontalAlignment getHorizontalAlignment(int row, int col) {
		// Alignments are stored as codes. A code that cannot be parsed counts as unset and
		// falls through to the next level.
		HorizontalAlignment align = StyleAttributesStack.parseHorizontalAlignment(table.getCell(row, col).getHorizontalAlignment());
		if (align != null) { return align; }
		align = StyleAttributesStack.parseHorizontalAlignment(table.getHorizontalRowAlignment(row));
		if (align != null) { return align; }
		align = StyleAttributesStack.parseHorizontalAlignment(table.getHorizontalColumnAlignment(col));
		if (align != null) { return align; }
		align = StyleAttributesStack.parseHorizontalAlignment(table.getHorizontalCellAlignment());
		if (align != null) { return align; }
		// With nothing set at any level, the default is LEFT.
		return HorizontalAlignment.LEFT;
	}

	@Override
	public VerticalAlignment getVerticalAlignment(int row, int col) {
		// Same cascade as the horizontal alignment, defaulting to CENTER.
		VerticalAlignment align = StyleAttributesStack.parseVerticalAlignment(table.getCell(row, col).getVerticalAlignment());
		if (align != null) { return align; }
		align = StyleAttributesStack.parseVerticalAlignment(table.getVerticalRowAlignment(row));
		if (align != null) { return align; }
		align = StyleAttributesStack.parseVerticalAlignment(table.getVerticalColumnAlignment(col));
		if (align != null) { return align; }
		align = StyleAttributesStack.parseVerticalAlignment(table.getVerticalCellAlignment());
		if (align != null) { return align; }
		return VerticalAlignment.CENTER;
	}

	@Override
	public Dimension getSpan(int row, int col) {
		// The span comes straight from the cell, with no row or column level.
		return table.getCell(row, col).getSpan();
	}

	@Override
	public int getLineSpacing() {
		// A negative spacing means unset and selects the default; zero is kept.
		if (table.getLineSpacing() >= 0) {
			return table.getLineSpacing();
		}
		return StyleAttributesStack.DEFAULT_LINE_SPACING;
	}

	@Override
	public float getWidth() {
		return Util.mmToPoint(table.getWidth());
	}

	@Override
	public float getColumnWidth(int col) {
		// Passed through as stored on the table.
		return table.getColumnWidth(col);
	}

	@Override
	public float getRowHeight(int row) {
		// A positive row height wins; 0 or less falls back to the table default, e.g. 0 with a
		// default of 12 gives 12.
		int h = table.getRowHeight(row);
		if (h > 0) {
			return h;
		}
		return table.getRowHeight();
	}

	@Override
	public float getPageEndBorderSize() {
		// No page-end border and no forced page turns: size 0, null stroke and colour, and false
		// for every row.
		return 0;
	}

	@Override
	public LineStroke getPageEndBorder(int col) {
		return null;
	}

	@Override
	public Color getPageEndBorderColor(int col) {
		return null;
	}

	@Override
	public boolean isPageTurnRow(int r) {
		return false;
	}

	@Override
	public Layout getLayout() {
		// Codes 1, 3, 2 and 5 map to the named layouts; any other code falls back to FIT_PAGE.
		switch (table.getLayout()) {
		case 1:
			return Layout.FIT_CONTENT;
		case 3:
			return Layout.FIT_CONTENT_PAGE;
		case 2:
			return Layout.FIT_CONTENT_1PP;
		case 5:
			return Layout.EQUAL_WIDTH;
		}
		return Layout.FIT_PAGE;
	}
	
}
