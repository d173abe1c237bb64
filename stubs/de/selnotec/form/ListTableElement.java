package de.selnotec.form;

import java.awt.Font;

import javax.swing.table.TableModel;

/**
 * Stand-in for the host form framework's ListTableElement: a plain list of a TableModel under a
 * header of its column names, with optional format codes per column.
 */
public class ListTableElement extends TableElement {
	private TableModel tableModel;
	private int[] columnFormats;
	private Font headerFont;

	public ListTableElement(TableModel model) {
		super(FormConstants.ElementType.LISTTABLE_ELEMENT);
		this.tableModel = model;
	}

	public TableModel getTableModel() { return tableModel; }

	public void setTableModel(TableModel model) { this.tableModel = model; }

	public int[] getColumnFormats() { return columnFormats; }

	public void setColumnFormats(int... formats) { this.columnFormats = formats; }

	public Font getHeaderFont() { return headerFont; }
}
