/*
 * Adapts a DynamicTableElement and its TableModel to the TableStyle interface used for rendering.
 * The constructor does most of the work up front: it builds one Format per column from the column
 * type and format code, and resolves header and body alignments with table-wide fallbacks. It also
 * loads page-turn rows and total span rows from the TablePrintInformation. Most per-cell getters
 * first shift the row down by one when a header is shown, so that row -1 means the header and 0
 * upward are model rows. After that shift, lookups fall back from column-specific settings, to
 * header-specific ones, to table-wide ones, and finally to the inherited StyleAttributes.
 */
package de.selnotec.epdf.creator.table;

import de.selnotec.epdf.Util;
import de.selnotec.epdf.creator.StyleAttributes;
import de.selnotec.epdf.creator.StyleAttributesStack;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.form.DynamicTableElement;
import de.selnotec.form.FormElement;
import de.selnotec.form.TablePrintInformation;
import de.selnotec.form.printer.CalendarDateFormat;
import de.selnotec.swing.IntegerTimeFormat;
import de.selnotec.util.NormalizedDate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.table.TableModel;

/**
 * Table style backed by a DynamicTableElement and its TableModel.
 */
public class DynamicTableStyle implements TableStyle {

	/**
	 * Marks a model row that is drawn as one cell across the whole table width, showing the value
	 * of columnIndex; boldFont makes that cell bold in getFont.
	 */
	private static class TotalSpanRow {

		public int columnIndex;
		public boolean boldFont;

		public TotalSpanRow(int i, boolean b) {
			columnIndex = i;
			boldFont = b;
		}
	}

	private DynamicTableElement table;
	private StyleAttributes styles;
	private TableModel model;
	private Format[] formats;
	private TablePrintInformation.CustomFormats customFormats = null;
	private TablePrintInformation.CustomFontInfos customFontInfos = null;
	private StyleAttributes.HorizontalAlignment[] horizontalHeaderAlignments;
	private StyleAttributes.VerticalAlignment[] verticalHeaderAlignments;
	private StyleAttributes.HorizontalAlignment[] horizontalRowAlignments;
	private StyleAttributes.VerticalAlignment[] verticalRowAlignments;
	/**
	 * Keyed by model row index, without the header offset, so getters look it up only after
	 * shifting the row.
	 */
	private Map<Integer, TotalSpanRow> totalSpanRows = new HashMap<Integer, TotalSpanRow>();
	/**
	 * Holds model row indexes without the header offset; isPageTurnRow shifts the row before the
	 * lookup.
	 */
	private Set<Integer> pageTurnRows = new HashSet<Integer>();
	private boolean header;
	/**
	 * Rendered row count: the model rows plus one when a header is shown.
	 */
	private int rows;

	public DynamicTableStyle(DynamicTableElement te, StyleAttributes st, TableModel m, Locale loc) {

		table = te;
		styles = st;
		model = m;
		// Example: a model with 10 rows and a header gives 11 rendered rows, with rendered row 0
		// being the header.
		rows = model.getRowCount();
		header = table.isHeader();
		if (header) {
			rows++;
		}

		formats = new Format[model.getColumnCount()];

		for (int i = 0; i < model.getColumnCount(); i++) {

			switch (table.getColumnType(i)) {

			case BYTETYPE:
			case INTEGERTYPE:
			case LONGTYPE:
			case SHORTTYPE:
			case DOUBLETYPE:
			case FLOATTYPE:
			case DECIMALTYPE:

				// Only these numeric format codes are distinguished: 2 is percent, 1 is currency,
				// 4 is a custom pattern, and 5 and 6 build an IntegerTimeFormat with argument 1 or
				// 2. Any other code gets the default number format.
				switch (table.getColumnFormat(i)) {

				case 2: // percent
					formats[i] = new DecimalFormat("#,##0.00%");
					break;
				case 1: // currency
					if (loc != null) {
						formats[i] = NumberFormat.getCurrencyInstance(loc);
					} else {
						formats[i] = NumberFormat.getCurrencyInstance();
					}
					break;
				case 4: // number pattern

					String pattern = table.getColumnNumberPattern(i);
					if (pattern != null && pattern.trim().length() > 0) {

						// DecimalFormat throws on an invalid pattern; in that case, and for a
						// blank pattern, the column uses the default number format.
						try {

							formats[i] = new DecimalFormat(pattern);
						} catch (Exception exc) {
							formats[i] = NumberFormat.getInstance();
						}
					} else {
						formats[i] = NumberFormat.getInstance();
					}

					break;
				case 5:
					formats[i] = new IntegerTimeFormat(1);
					break;
				case 6:
					formats[i] = new IntegerTimeFormat(2);
					break;
				default:
					formats[i] = NumberFormat.getInstance();
					break;
				}

				break;

			case DATETYPE:

				DateFormat df;

				// Date codes 0, 1 and 3 select the FULL, LONG and SHORT styles, 1000 uses the
				// column's own pattern, 2002 and 2003 format times only, and any other code uses
				// MEDIUM.
				switch (table.getColumnFormat(i)) {

				case 0:
					df = DateFormat.getDateInstance(DateFormat.FULL);
					break;
				case 1:
					df = DateFormat.getDateInstance(DateFormat.LONG);
					break;
				case 3:
					df = DateFormat.getDateInstance(DateFormat.SHORT);
					break;
				case 1000: // date pattern
					String datepattern = table.getColumnDatePattern(i);
					if (datepattern != null && datepattern.trim().length() > 0) {
						try {

							df = new SimpleDateFormat(datepattern);
						} catch (Exception exc) {
							df = DateFormat.getDateInstance(DateFormat.MEDIUM);
						}
					} else {
						df = DateFormat.getDateInstance(DateFormat.MEDIUM);
					}
					break;
				case 2002:
					df = new SimpleDateFormat("HH:mm:ss");
					break;
				case 2003:
					df = new SimpleDateFormat("HH:mm");
					break;
				default:
					df = DateFormat.getDateInstance(DateFormat.MEDIUM);
					break;
				}

				// The chosen DateFormat is wrapped for NormalizedDate or Calendar columns; any
				// other column class uses it directly.
				if ((model.getColumnClass(i)) == NormalizedDate.class) {
					formats[i] = new NormalizedDateFormatWrapper(df);
				} else if (model.getColumnClass(i) != null && Calendar.class.isAssignableFrom(model.getColumnClass(i))) {
					formats[i] = new CalendarDateFormat(df);
				} else {
					formats[i] = df;
				}
				break;
			case BOOLEANTYPE:
				formats[i] = new BooleanFormatWrapper(table.getColumnTrueValue(i), table.getColumnFalseValue(i));
				break;
			// Other column types keep a null entry, so getText falls back to the value's toString.
			default:
				// do nothing
			}
		}

		// The header alignment arrays exist only with a header; the alignment getters read them
		// only for row -1, which arises from row 0 only when a header is shown.
		if (table.isHeader()) {

			horizontalHeaderAlignments = new StyleAttributes.HorizontalAlignment[model.getColumnCount()];
			verticalHeaderAlignments = new StyleAttributes.VerticalAlignment[model.getColumnCount()];

			for (int i = 0; i < model.getColumnCount(); i++) {

				// A per-column header alignment wins; otherwise the table-wide cell alignment
				// applies. If both are unset the entry stays null, and the getter later supplies a
				// default.
				horizontalHeaderAlignments[i] = StyleAttributesStack
						.parseHorizontalAlignment(table.getHorizontalHeaderColumnAlignment(i));
				if (horizontalHeaderAlignments[i] == null) {
					horizontalHeaderAlignments[i] = StyleAttributesStack
							.parseHorizontalAlignment(table.getHorizontalCellAlignment());
				}

				verticalHeaderAlignments[i] = StyleAttributesStack
						.parseVerticalAlignment(table.getVerticalHeaderColumnAlignment(i));
				if (verticalHeaderAlignments[i] == null) {
					verticalHeaderAlignments[i] = StyleAttributesStack
							.parseVerticalAlignment(table.getVerticalCellAlignment());
				}

			}
		}

		horizontalRowAlignments = new StyleAttributes.HorizontalAlignment[model.getColumnCount()];
		verticalRowAlignments = new StyleAttributes.VerticalAlignment[model.getColumnCount()];

		for (int i = 0; i < model.getColumnCount(); i++) {

			horizontalRowAlignments[i] = StyleAttributesStack
					.parseHorizontalAlignment(table.getHorizontalColumnAlignment(i));
			if (horizontalRowAlignments[i] == null) {
				horizontalRowAlignments[i] = StyleAttributesStack
						.parseHorizontalAlignment(table.getHorizontalCellAlignment());
			}

			verticalRowAlignments[i] = StyleAttributesStack.parseVerticalAlignment(table.getVerticalColumnAlignment(i));
			if (verticalRowAlignments[i] == null) {
				verticalRowAlignments[i] = StyleAttributesStack.parseVerticalAlignment(table.getVerticalCellAlignment());
			}

		}

		TablePrintInformation info = table.getTablePrintInformation();
		if (info != null) {

			if (info.getPageTurnRows() != null) {
				pageTurnRows.addAll(info.getPageTurnRows());
			}

			// Total span rows name their column, and the position of that name in the selected
			// column names becomes the column index used in getText.
			String[] names = table.getSelectedColumnNames();
			if (names != null) {

				Iterator<TablePrintInformation.TotalSpanRow> it = info.getTotalSpanRows();
				while (it.hasNext()) {

					TablePrintInformation.TotalSpanRow spanrow = it.next();

					String column = spanrow.getColumn();
					int row = spanrow.getRow();

					// Entries with a null column, a negative row, or a name not among the selected
					// columns are skipped; a later entry for the same row replaces an earlier one.
					if (column != null && row >= 0) {

						int index = -1;
						// The loop stops at the first matching name.
						for (int i = 0; i < names.length && index < 0; i++) {
							String name = names[i];
							if (name.equals(column)) {
								index = i;
							}
						}

						if (index >= 0) {
							totalSpanRows.put(row, new TotalSpanRow(index, spanrow.isBold()));
						}
					}

				}

			}

			customFormats = info.getCustomFormats();
			customFontInfos = info.getCustomFontInfos();
		}

	}

	@Override
	public int getRowCount() {
		return rows;
	}

	@Override
	public int getColumnCount() {
		return model.getColumnCount();
	}

	@Override
	public FormElement getFormElement(int row, int col) {
		return table;
	}

	@Override
	public String getText(int row, int col) {

		// Example: with a header, row 0 becomes -1 and returns the column name, while row 1 reads
		// model row 0.
		if (header) {
			row--;
		}

		if (row == -1) {
			return model.getColumnName(col);
		}

		// check for total span rows
		TotalSpanRow tsrow = totalSpanRows.get(row);
		// In a total span row only column 0 yields text, taken from the span column; for example,
		// with a span on column 3, getText(r, 0) formats model column 3. Every other column
		// returns an empty string so the spanned area stays blank.
		if (tsrow != null) {
			if (col != 0) {
				return "";
			}
			col = tsrow.columnIndex;
		}

		Object value = model.getValueAt(row, col);

		if (value == null) {
			return null;
		}

		// Custom formats are looked up through mapRow and mapCol and take precedence over the
		// column formats; col may already point at the span column here.
		if (customFormats != null) {
			Format f = customFormats.getFormat(table.mapRow(row), table.mapCol(col));
			if (f != null) {
				return f.format(value);
			}
		}

		// A missing column format, or a column beyond the array, falls back to toString.
		if (col < formats.length && formats[col] != null) {
			return formats[col].format(value);
		} else {
			return value.toString();
		}
	}

	@Override
	public LineStroke getRowBorder() {
		return LineStroke.getLineStroke(table.getRowBorder());
	}

	@Override
	public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(table.getColumnBorder());
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {

		if (header) {
			row--;
		}

		LineStroke ls;

		// For the header the chain is header row border, then the per-column row border, then the
		// table row border. Unlike getRowBorderForColumn, this method can return null.
		if (row == -1) { // header
			ls = LineStroke.getLineStroke(table.getHeaderRowBorder());
			if (ls == null) {
				ls = LineStroke.getLineStroke(table.getRowBorderForColumn(col));
			}
			if (ls == null) {
				ls = LineStroke.getLineStroke(table.getRowBorder());
			}
		} else {
			ls = LineStroke.getLineStroke(table.getRowBorderForColumn(col));
			if (ls == null) {
				ls = LineStroke.getLineStroke(table.getRowBorder());
			}
		}

		return ls;
	}

	@Override
	public LineStroke getRowBorderForColumn(int col) {

		LineStroke ls;

		ls = LineStroke.getLineStroke(table.getRowBorderForColumn(col));
		if (ls != null) {
			return ls;
		}

		ls = LineStroke.getLineStroke(table.getRowBorder());
		if (ls != null) {
			return ls;
		}

		// Reached only when neither a column nor a table row border is set, so this method never
		// returns null from the table settings alone.
		return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {

		if (header) {
			row--;
		}

		LineStroke ls;

		// For the header the per-column border is tried before the header-specific one, and the
		// table-wide column border comes last; the result may be null.
		if (row == -1) { // header
			ls = LineStroke.getLineStroke(table.getColumnBorder(col));
			if (ls == null) {
				ls = LineStroke.getLineStroke(table.getHeaderColumnBorder(col));
			}
			if (ls == null) {
				ls = LineStroke.getLineStroke(table.getHeaderColumnBorder(col));
			}
			if (ls == null) {
				ls = LineStroke.getLineStroke(table.getColumnBorder());
			}
		} else {
			ls = LineStroke.getLineStroke(table.getColumnBorder(col));
			if (ls == null) {
				ls = LineStroke.getLineStroke(table.getColumnBorder());
			}
		}

		return ls;
	}

	@Override
	public Color getRowBorderColor() {
		Color color = table.getRowBorderColor();
		// A missing table color falls back to the inherited foreground color; the same rule ends
		// every border color lookup below.
		return color != null ? color : styles.foreground;
	}

	@Override
	public Color getColumnBorderColor() {
		Color color = table.getColumnBorderColor();
		return color != null ? color : styles.foreground;
	}

	@Override
	public Color getRowBorderColor(int row, int col) {

		if (header) {
			row--;
		}

		Color color;

		// Same fallback order as getRowBorder(int, int), but for colors.
		if (row == -1) { // header
			color = table.getHeaderRowBorderColor();
			if (color == null) {
				color = table.getRowBorderColorForColumn(col);
			}
			if (color == null) {
				color = table.getRowBorderColor();
			}
		} else {
			color = table.getRowBorderColorForColumn(col);
			if (color == null) {
				color = table.getRowBorderColor();
			}
		}

		return color != null ? color : styles.foreground;
	}

	@Override
	public Color getRowBorderColorForColumn(int col) {
		Color color;

		color = table.getRowBorderColorForColumn(col);
		if (color != null) {
			return color;
		}

		color = table.getRowBorderColor();
		if (color != null) {
			return color;
		}

		return styles.foreground;
	}

	@Override
	public Color getColumnBorderColor(int row, int col) {

		if (header) {
			row--;
		}

		Color color;

		// For the header the per-column color is tried before the header-specific one, as with
		// column borders.
		if (row == -1) { // header
			color = table.getColumnBorderColor(col);
			if (color == null) {
				color = table.getHeaderColumnBorderColor(col);
			}
			if (color == null) {
				color = table.getColumnBorderColor();
			}
		} else {
			color = table.getColumnBorderColor(col);
			if (color == null) {
				color = table.getColumnBorderColor();
			}
		}

		return color != null ? color : styles.foreground;
	}

	@Override
	public Color getBackground(int row, int col) {

		if (header) {
			row--;
		}

		// The column background is checked first, so it also overrides the header-specific
		// background on the header row.
		Color color = table.getColumnBackground(col);

		if (color == null && row == -1) { // header
			color = table.getHeaderColumnBackground(col);
		}

		return color != null ? color : styles.background;
	}

	@Override
	public Color getForeground(int row, int col) {

		if (header) {
			row--;
		}

		Color color = table.getColumnForeground(col);

		if (color == null && row == -1) { // header
			color = table.getHeaderColumnForeground(col);
		}

		return color != null ? color : styles.foreground;
	}

	@Override
	public Font getFont(int row, int col) {

		if (header) {
			row--;
		}

		Font font = null;

		// Unlike background and insets, the header prefers its header font over the column font.
		if (row == -1) {
			font = table.getHeaderColumnFont(col);
		}

		if (font == null) {
			font = table.getColumnFont(col);
		}

		Font rfont = font != null ? font : styles.font;

		// check for total span rows
		if (col == 0 && rfont != null) {
			// Column 0 of a total span row is the cell that spans the row, so bolding applies to
			// it alone.
			TotalSpanRow tsrow = totalSpanRows.get(row);
			if (tsrow != null && tsrow.boldFont) {
				rfont = rfont.deriveFont(Font.BOLD);
			}
		}

		if (customFontInfos != null && rfont != null) {

			// Custom font infos are looked up with the shifted row and the column as given,
			// without mapRow and mapCol, so the header row is queried as -1.
			TablePrintInformation.CustomFontInfo finfo = customFontInfos.getFontInfos(row, col);

			if (finfo != null) {

				// Example: a 10 pt font with sizeAdjustment -2 becomes 8 pt. The style is replaced
				// only when finfo.style is one of the four valid Font style values; otherwise the
				// font's own style is kept.
				float size = rfont.getSize();

				if (finfo.sizeAdjustment != 0) {
					size += finfo.sizeAdjustment;
				}

				int style = rfont.getStyle();

				if (finfo.style == Font.PLAIN || finfo.style == Font.BOLD || finfo.style == Font.ITALIC
						|| finfo.style == (Font.BOLD | Font.ITALIC)) {
					style = finfo.style;
				}

				rfont = rfont.deriveFont(style, size);
			}
		}

		return rfont;
	}

	@Override
	public Insets getInsets(int row, int col) {

		if (header) {
			row--;
		}

		Insets insets = table.getColumnInsets(col);

		// Same order as the background: column insets first, then header insets, then the table
		// insets.
		if (insets == null && row == -1) { // header
			insets = table.getHeaderColumnInsets(col);
		}

		return insets != null ? insets : table.getInsets();
	}

	@Override
	public StyleAttributes.HorizontalAlignment getHorizontalAlignment(int row, int col) {

		if (header) {
			row--;
		}

		// Unset alignments default to CENTER for the header and LEFT for body rows.
		StyleAttributes.HorizontalAlignment align = row == -1 ? horizontalHeaderAlignments[col] : horizontalRowAlignments[col];

		if (align == null) {
			align = row == -1 ? StyleAttributes.HorizontalAlignment.CENTER : StyleAttributes.HorizontalAlignment.LEFT;
		}

		return align;
	}

	@Override
	public StyleAttributes.VerticalAlignment getVerticalAlignment(int row, int col) {

		if (header) {
			row--;
		}

		StyleAttributes.VerticalAlignment align = row == -1 ? verticalHeaderAlignments[col] : verticalRowAlignments[col];

		// Unset vertical alignment defaults to CENTER for both header and body.
		if (align == null) {
			align = StyleAttributes.VerticalAlignment.CENTER;
		}

		return align;
	}

	@Override
	public Dimension getSpan(int row, int col) {

		if (header) {
			row--;
		}

		// check for total span rows
		TotalSpanRow tsrow = totalSpanRows.get(row);

		// Column 0 of a total span row covers all model columns and one row; null means the cell
		// has no span.
		if (tsrow != null && col == 0) {
			return new Dimension(model.getColumnCount(), 1);
		}

		return null;
	}

	@Override
	public int getLineSpacing() {
		// A negative table line spacing counts as unset.
		if (table.getLineSpacing() >= 0) {
			return table.getLineSpacing();
		} else {
			return StyleAttributesStack.DEFAULT_LINE_SPACING;
		}
	}

	@Override
	public float getWidth() {
		// table width is stored in mm, TableStyle expects points
		return Util.mmToPoint(table.getWidth());
	}

	@Override
	public float getColumnWidth(int col) {
		// Returned as stored, with no mm conversion, unlike getWidth.
		return table.getColumnWidth(col);
	}

	@Override
	public float getRowHeight(int row) {
		// Every row gets the same table row height; the row argument is not used.
		return table.getRowHeight();
	}

	@Override
	public TableStyle.Layout getLayout() {

		// Codes 1, 2, 3 and 5 map to their layouts; every other code, including 4, gives FIT_PAGE.
		switch (table.getLayout()) {
		case 1:
			return TableStyle.Layout.FIT_CONTENT;
		case 2:
			return TableStyle.Layout.FIT_CONTENT_1PP;
		case 3:
			return TableStyle.Layout.FIT_CONTENT_PAGE;
		case 5:
			return TableStyle.Layout.EQUAL_WIDTH;
		default:
			return TableStyle.Layout.FIT_PAGE;
		}
	}

	@Override
	public float getPageEndBorderSize() {
		// No page-end border is drawn for this style.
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
	public boolean isPageTurnRow(int row) {

		// The shift makes the row comparable with the model indexes stored in pageTurnRows.
		if (header) {
			row--;
		}

		return pageTurnRows.contains(row);
	}

}
