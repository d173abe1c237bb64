/*
 * Adapts a Swing TableModel to the TableStyle interface so a list table element can be rendered,
 * with one extra header row on top that shows the model's column names. The constructor runs once
 * and works out, for each column from the model's column class, a Format chosen by the element's
 * column format code and a horizontal alignment. It also picks up any per-cell custom formats and
 * font infos from the table's print information. getText, getFont and getHorizontalAlignment then
 * read this precomputed state, shifting data rows down by one to reach the model row. Borders are
 * always thin black lines, and the header row has a light grey background.
 */
package de.selnotec.epdf.creator.table;

import de.selnotec.epdf.Util;
import de.selnotec.epdf.creator.StyleAttributes;
import de.selnotec.epdf.creator.StyleAttributes.HorizontalAlignment;
import de.selnotec.epdf.creator.StyleAttributes.VerticalAlignment;
import de.selnotec.epdf.creator.StyleAttributesStack;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;
import de.selnotec.form.FormElement;
import de.selnotec.form.ListTableElement;
import de.selnotec.form.TablePrintInformation;
import de.selnotec.form.TablePrintInformation.CustomFontInfo;
import de.selnotec.form.printer.CalendarDateFormat;
import de.selnotec.swing.IntegerTimeFormat;
import de.selnotec.util.NormalizedDate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.table.TableModel;

public class ListTableStyle implements TableStyle {

	/**
	 * Source of the column format codes, header font, print information, line spacing, width and
	 * layout code.
	 */
	private ListTableElement table;
	private StyleAttributes styles;
	private TableModel model;

	/**
	 * One entry per model column; an entry stays null where no format code is given or the column
	 * class is not matched, and getText then falls back to toString.
	 */
	private Format formats[];
	
	/**
	 * Both stay null when the table has no print information; otherwise they hold per-cell
	 * overrides addressed by model row and column.
	 */
	private TablePrintInformation.CustomFormats customFormats = null;
	private TablePrintInformation.CustomFontInfos customFontInfos = null;
	
	/**
	 * Alignment of data rows per model column, filled for every column in the constructor.
	 */
	private HorizontalAlignment alignments[];


	/**
	 * Format codes are applied only to columns present in both the model and the code array, e.g.
	 * with 5 model columns and 3 codes, columns 3 and 4 keep a null format.
	 */
	public ListTableStyle(ListTableElement te, StyleAttributes st, TableModel m, Locale locale) {
		table = te;
		styles = st;
		model = m;

		formats = new Format[model.getColumnCount()];
		
		int[] colformats = table.getColumnFormats(); 

		if (colformats != null) {
			for (int i = 0; i < model.getColumnCount() && i < colformats.length; i++) {
				Class<?> cl = model.getColumnClass(i);
				// Numeric columns: code 1 gives a currency format for the given locale, or the
				// default locale when it is null; code 2 gives a percent pattern; 5 and 6 give
				// IntegerTimeFormat variants; any other code gives a plain number format.
				if (cl.equals(Byte.class) || cl.equals(Integer.class) || cl.equals(Long.class) || cl.equals(Short.class) ||
					cl.equals(Double.class) || cl.equals(Float.class) || cl.equals(BigDecimal.class) ) {
					switch (colformats[i]) {
					case 1:
						if (locale != null)
							formats[i] = NumberFormat.getCurrencyInstance(locale);
						else
							formats[i] = NumberFormat.getCurrencyInstance();
						break;
					case 2:
						// The % suffix makes DecimalFormat multiply by 100, so 0.125 prints as
						// 12.50% in an English locale.
						formats[i] = new DecimalFormat("#,##0.00%");
						break;
					
					case 5:
						formats[i] = new IntegerTimeFormat(1);
						break;
					
					case 6:
						formats[i] = new IntegerTimeFormat(2);
						break;
					
					// all other formats
					default:
						formats[i] = NumberFormat.getInstance();
					}
				}
				else if (cl.equals(Date.class) || cl.equals(java.sql.Date.class) || cl.equals(NormalizedDate.class) ) {
					// Date columns: codes 0, 1 and 3 select the full, long and short locale date
					// styles, codes 2000 to 2004 fixed patterns, and anything else the medium
					// style.
					DateFormat df = null;
					switch (colformats[i]) {

					case 0:
						df = DateFormat.getDateInstance(DateFormat.FULL);
						break;
					case 1:
						df = DateFormat.getDateInstance(DateFormat.LONG);
						break;
					case 3:
						df = DateFormat.getDateInstance(DateFormat.SHORT);
						break;
						
					case 2000:
						df = new SimpleDateFormat("MM.yyyy");
						break;

					case 2001:
						df = new SimpleDateFormat("ww/YYYY");
						break;
						
					case 2002:
						df = new SimpleDateFormat("HH:mm:ss");
						break;
						
					case 2003:
						df = new SimpleDateFormat("HH:mm");
						break;

					case 2004:
						df = new SimpleDateFormat("dd.MM.");
						break;

					// all other formats
					default:
						df = DateFormat.getDateInstance(DateFormat.MEDIUM);
					}
					// The wrapper hands the DateFormat the value's getDate() result instead of the
					// NormalizedDate itself.
					if (cl.equals(NormalizedDate.class)) {
						formats[i] = new NormalizedDateFormatWrapper(df);
					}
					else {
						formats[i] = df;
					}
				}
				else if (Calendar.class.isAssignableFrom(cl)) {
					// Calendar columns, including subclasses, use the same codes but with
					// date-and-time styles, and the result is always wrapped in
					// CalendarDateFormat.
					DateFormat df = null;
					switch (colformats[i]) {

					case 0:
						df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
						break;
					case 1:
						df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
						break;
					case 3:
						df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
						break;
						
					case 2000:
						df = new SimpleDateFormat("MM.yyyy");
						break;

					case 2001:
						df = new SimpleDateFormat("ww/YYYY");
						break;
						
					case 2002:
						df = new SimpleDateFormat("HH:mm:ss");
						break;
						
					case 2003:
						df = new SimpleDateFormat("HH:mm");
						break;

					case 2004:
						df = new SimpleDateFormat("dd.MM.");
						break;

					// all other formats
					default:
						df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
					}
					formats[i] = new CalendarDateFormat(df);
					
				}
				else if (cl.equals(Boolean.class)) {
					// Boolean columns get this wrapper whatever the format code is.
					formats[i] = new BooleanFormatWrapper();
				}
			}
		}
		
		// Alignment ignores format codes: numbers and dates go right, booleans centre, and
		// everything else, including a null column class and Calendar columns, goes left.
		alignments = new HorizontalAlignment[model.getColumnCount()];
		for (int i = 0; i < model.getColumnCount(); i++) {
			Class<?> cl = model.getColumnClass(i);
			if (cl != null &&
				(cl.equals(BigDecimal.class) || cl.equals(Integer.class) || cl.equals(Double.class) || cl.equals(Float.class) || 
				 cl.equals(Long.class)       || cl.equals(Short.class)   || cl.equals(Date.class)   || cl.equals(NormalizedDate.class) || cl.equals(java.sql.Date.class) || cl.equals(Byte.class) )) {
				alignments[i] = StyleAttributes.HorizontalAlignment.RIGHT;
			}
			else if (cl != null && cl.equals(Boolean.class) ) {
				alignments[i] = StyleAttributes.HorizontalAlignment.CENTER;
			}
			else {
				alignments[i] = StyleAttributes.HorizontalAlignment.LEFT;
			}
		}
		
		// Without print information both override sets stay null and only the column formats
		// apply.
		TablePrintInformation info = table.getTablePrintInformation();
		if (info != null) {
			customFormats   = info.getCustomFormats();
			customFontInfos = info.getCustomFontInfos();
		}
	}

	@Override
	public int getRowCount() {
		// A model with 10 rows yields 11 table rows, row 0 being the title row.
		return (model.getRowCount() + 1); // +1 = Spaltentitel
	}

	@Override
	public int getColumnCount() {
		return model.getColumnCount();
	}
	
	@Override
	public FormElement getFormElement(int row, int col) {
		// Every position maps to the whole list table element, not to a cell.
		return table;
	}
	
	@Override
	public String getText(int row, int col) {
		// Data rows are shifted down, e.g. table row 3 reads model row 2; then a null value gives
		// null, a custom format for that model cell comes next, then the column format, then
		// toString.
		if (row == 0) {
			return model.getColumnName(col);
		}
		// -1 wg. title
		row--;
		Object value = model.getValueAt(row, col);
		if (value == null) {
			return null;
		}
		if (customFormats != null) {
			Format f = customFormats.getFormat(row, col);
			if (f != null) {
				return f.format(value);
			}
		}
		// The length check keeps a column index beyond the constructor's column count on the
		// toString path.
		if (col < formats.length && formats[col] != null) {
			return formats[col].format(value);
		}
		return value.toString();
	}

	@Override
	public LineStroke getRowBorder() {
		// Every border method returns the same thin stroke whatever the position, and every border
		// colour method returns black.
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
	public LineStroke getColumnBorder() {
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		return LineStroke.getLineStroke(LineType.THIN_LINE);
	}

	@Override
	public Color getRowBorderColor() {
		return Color.black;
	}

	@Override
	public Color getColumnBorderColor() {
		return Color.black;
	}

	@Override
	public Color getRowBorderColor(int row, int col) {
		return Color.black;
	}

	@Override
	public Color getColumnBorderColor(int row, int col) {
		return Color.black;
	}

	@Override
	public Color getBackground(int row, int col) {
		// Data rows use the inherited style background.
		if (row == 0) {
			return Color.lightGray;
		}
		return styles.background;
	}

	@Override
	public Color getForeground(int row, int col) {
		return styles.foreground;
	}

	@Override
	public Font getFont(int row, int col) {
		Font rfont = null;
		// A header font set on the table applies only to row 0; every other row starts from the
		// inherited style font.
		if (row == 0 && table.getHeaderFont() != null) {
			rfont = table.getHeaderFont();
		}
		else {
			rfont = styles.font;
		}
		
		// Custom font infos are looked up by model row, like the custom formats. With no base
		// font, null is returned unchanged.
		if (customFontInfos != null && rfont != null) {
			CustomFontInfo finfo = customFontInfos.getFontInfos(row - 1, col);
			if (finfo != null) {
				float size = rfont.getSize();
				// The adjustment is added in points, e.g. 10 pt with 2 becomes 12 pt.
				if (finfo.sizeAdjustment != 0) {
					size = size + finfo.sizeAdjustment;
				}
				int style = rfont.getStyle();
				// Only the four valid AWT style values replace the base style; any other stored
				// value, e.g. 7, keeps the base font's style.
				if (finfo.style == Font.PLAIN || finfo.style == Font.BOLD || finfo.style == Font.ITALIC ||
						finfo.style == (Font.BOLD + Font.ITALIC)) {
					style = finfo.style;
				}
				// deriveFont builds a new Font, so the base font itself is left unchanged.
				rfont = rfont.deriveFont(style, size);
			}
		}
		return rfont;
	}

	@Override
	public Insets getInsets(int row, int col) {
		return null;
	}
	
	@Override
	public HorizontalAlignment getHorizontalAlignment(int row, int col) {
		if (row == 0) {
			// title
			return HorizontalAlignment.CENTER;
		}
		// Data rows use the alignment precomputed from the column class.
		return alignments[col];
	}

	@Override
	public VerticalAlignment getVerticalAlignment(int row, int col) {
		return VerticalAlignment.CENTER;
	}

	@Override
	public Dimension getSpan(int row, int col) {
		return null;
	}

	@Override
	public int getLineSpacing() {
		// A negative spacing means unset and selects the default; zero is kept as given.
		if (table.getLineSpacing() >= 0) {
			return table.getLineSpacing();
		}
		return StyleAttributesStack.DEFAULT_LINE_SPACING;
	}

	@Override
	public float getWidth() {
		// The table width is passed through Util.mmToPoint.
		return Util.mmToPoint(table.getWidth());
	}

	@Override
	public float getColumnWidth(int col) {
		// Fixed at 0 for every column; the model supplies no column widths.
		return 0;
	}

	@Override
	public float getRowHeight(int row) {
		return 0;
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
		// Codes 1, 3, 2 and 5 map to the named layouts; any other code, e.g. 0 or 4, falls back to
		// FIT_PAGE.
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
