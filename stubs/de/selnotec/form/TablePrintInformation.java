package de.selnotec.form;

import java.awt.Point;
import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host form framework's TablePrintInformation: what a table's model adds for
 * printing: rows that start a new page, total rows spanning the table, rows left out of subtotals,
 * and formats and fonts for single cells (keyed by model row and column).
 */
public class TablePrintInformation {

	public static class TotalSpanRow {
		private final int row;
		private final String column;
		private final boolean bold;

		public TotalSpanRow(int row, String column, boolean bold) {
			this.row = row;
			this.column = column;
			this.bold = bold;
		}

		public int getRow() { return row; }

		public String getColumn() { return column; }

		public boolean isBold() { return bold; }
	}

	public static class CustomFormats {
		private final Map<Point, Format> formats = new HashMap<Point, Format>();

		public void setFormat(int row, int col, Format format) { formats.put(new Point(row, col), format); }

		public Format getFormat(int row, int col) { return formats.get(new Point(row, col)); }
	}

	public static class CustomFontInfo {
		public int sizeAdjustment;
		public int style;

		public CustomFontInfo(int sizeAdjustment, int style) {
			this.sizeAdjustment = sizeAdjustment;
			this.style = style;
		}
	}

	public static class CustomFontInfos {
		private final Map<Point, CustomFontInfo> infos = new HashMap<Point, CustomFontInfo>();

		public void setFontInfos(int row, int col, CustomFontInfo info) { infos.put(new Point(row, col), info); }

		public CustomFontInfo getFontInfos(int row, int col) { return infos.get(new Point(row, col)); }
	}

	private final Set<Integer> pageTurnRows = new HashSet<Integer>();
	private final Set<Integer> ignoreSubtotalRows = new HashSet<Integer>();
	private final List<TotalSpanRow> totalSpanRows = new ArrayList<TotalSpanRow>();
	private final CustomFormats customFormats = new CustomFormats();
	private final CustomFontInfos customFontInfos = new CustomFontInfos();

	public Set<Integer> getPageTurnRows() { return pageTurnRows; }

	public Iterator<TotalSpanRow> getTotalSpanRows() { return totalSpanRows.iterator(); }

	public void addTotalSpanRow(TotalSpanRow row) { totalSpanRows.add(row); }

	public boolean isIgnoreSubtotalRow(int row) { return ignoreSubtotalRows.contains(row); }

	public void addIgnoreSubtotalRow(int row) { ignoreSubtotalRows.add(row); }

	public CustomFormats getCustomFormats() { return customFormats; }

	public CustomFontInfos getCustomFontInfos() { return customFontInfos; }
}
