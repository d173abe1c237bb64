package de.selnotec.form;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.table.TableModel;

/**
 * Stand-in for the host form framework's DynamicTableElement: a table over a TableModel whose
 * columns are the selected columns, each with a column type and format code, and an optional
 * header row of the column names.
 */
public class DynamicTableElement extends TableElement {
	private final String identifier;
	private final String[] selectedColumnNames;
	private final FormConstants.ColumnType[] columnTypes;
	private final int[] columnFormats;
	private final String[] columnPatterns;
	private String subtotalIdentifier;
	private boolean header = true;
	private TableModel tableModel;

	public DynamicTableElement(String identifier, String... selectedColumnNames) {
		super(FormConstants.ElementType.DYNAMICTABLE_ELEMENT);
		this.identifier = identifier;
		this.selectedColumnNames = selectedColumnNames;
		columnTypes = new FormConstants.ColumnType[selectedColumnNames.length];
		columnFormats = new int[selectedColumnNames.length];
		columnPatterns = new String[selectedColumnNames.length];
		java.util.Arrays.fill(columnTypes, FormConstants.ColumnType.STRINGTYPE);
	}

	/**
	 * Sets the type and format code of a column; the pattern serves format 4 (number) and 1000
	 * (date).
	 */
	public void setColumnFormat(int col, FormConstants.ColumnType type, int format, String pattern) {
		columnTypes[col] = type;
		columnFormats[col] = format;
		columnPatterns[col] = pattern;
	}

	public String getIdentifier() { return identifier; }

	public String[] getSelectedColumnNames() { return selectedColumnNames; }

	public String getSubtotalIdentifier() { return subtotalIdentifier; }

	public void setSubtotalIdentifier(String subtotalIdentifier) { this.subtotalIdentifier = subtotalIdentifier; }

	public boolean isHeader() { return header; }

	public void setHeader(boolean header) { this.header = header; }

	public boolean isSerialElement() { return false; }

	public TableModel getTableModel() { return tableModel; }

	public void setTableModel(TableModel model) { this.tableModel = model; }

	public FormConstants.ColumnType getColumnType(int col) { return columnTypes[col]; }

	public int getColumnFormat(int col) { return columnFormats[col]; }

	public String getColumnNumberPattern(int col) { return columnPatterns[col]; }

	public String getColumnDatePattern(int col) { return columnPatterns[col]; }

	public String getColumnTrueValue(int col) { return "X"; }

	public String getColumnFalseValue(int col) { return ""; }

	/**
	 * The stand-in shows the model unsorted, so view and model indices are the same.
	 */
	public int mapRow(int row) { return row; }

	public int mapCol(int col) { return col; }

	public int getHeaderRowBorder() { return 0; }

	public Color getHeaderRowBorderColor() { return null; }

	public int getHeaderColumnBorder(int col) { return 0; }

	public Color getHeaderColumnBorderColor(int col) { return null; }

	public Color getHeaderColumnBackground(int col) { return null; }

	public Color getHeaderColumnForeground(int col) { return null; }

	public Font getHeaderColumnFont(int col) { return null; }

	public Insets getHeaderColumnInsets(int col) { return null; }

	public int getHorizontalHeaderColumnAlignment(int col) { return -1; }

	public int getVerticalHeaderColumnAlignment(int col) { return -1; }
}
