package de.selnotec.form;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

/**
 * Stand-in for the host form framework's common part of its table elements: the table style id,
 * the table-wide borders, alignments and sizes. The stand-in keeps no styles per row or column:
 * those read as unset (0, -1 or null), so the table-wide ones apply.
 */
public abstract class TableElement extends FormElement {
	private int style;
	private boolean applyTableStyleFont;
	private int advance = -1;
	private int layout;
	private float width;
	private int rowBorder;
	private int columnBorder;
	private int rowHeight;
	private TablePrintInformation tablePrintInformation;

	protected TableElement(FormConstants.ElementType type) {
		super(type);
	}

	public int getStyle() { return style; }

	public void setStyle(int style, boolean applyTableStyleFont) {
		this.style = style;
		this.applyTableStyleFont = applyTableStyleFont;
	}

	public boolean isApplyTableStyleFont() { return applyTableStyleFont; }

	public int getAdvance() { return advance; }

	public int getLayout() { return layout; }

	public void setLayout(int layout) { this.layout = layout; }

	/**
	 * The width in mm.
	 */
	public float getWidth() { return width; }

	public void setWidth(float width) { this.width = width; }

	public int getRowBorder() { return rowBorder; }

	public int getColumnBorder() { return columnBorder; }

	public void setBorders(int rowBorder, int columnBorder) {
		this.rowBorder = rowBorder;
		this.columnBorder = columnBorder;
	}

	public int getRowHeight() { return rowHeight; }

	public TablePrintInformation getTablePrintInformation() { return tablePrintInformation; }

	public void setTablePrintInformation(TablePrintInformation info) { this.tablePrintInformation = info; }

	public int getRowBorderForColumn(int col) { return 0; }

	public int getColumnBorder(int col) { return 0; }

	public Color getRowBorderColor() { return null; }

	public Color getColumnBorderColor() { return null; }

	public Color getRowBorderColorForColumn(int col) { return null; }

	public Color getColumnBorderColor(int col) { return null; }

	public Color getColumnBackground(int col) { return null; }

	public Color getColumnForeground(int col) { return null; }

	public Font getColumnFont(int col) { return null; }

	public Insets getColumnInsets(int col) { return null; }

	public Insets getInsets() { return null; }

	public float getColumnWidth(int col) { return 0; }

	public int getHorizontalCellAlignment() { return -1; }

	public int getVerticalCellAlignment() { return -1; }

	public int getHorizontalColumnAlignment(int col) { return -1; }

	public int getVerticalColumnAlignment(int col) { return -1; }
}
