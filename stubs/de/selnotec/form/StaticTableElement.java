package de.selnotec.form;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

/**
 * Stand-in for the host form framework's StaticTableElement: a fixed grid of cells, each holding
 * text elements.
 */
public class StaticTableElement extends TableElement {
	private final TableCellElement[][] cells;

	public StaticTableElement(int rows, int cols) {
		super(FormConstants.ElementType.STATICTABLE_ELEMENT);
		cells = new TableCellElement[rows][cols];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				cells[r][c] = new TableCellElement();
			}
		}
	}

	public int getRowCount() { return cells.length; }

	public int getColumnCount() { return cells.length > 0 ? cells[0].length : 0; }

	public TableCellElement getCell(int row, int col) { return cells[row][col]; }

	public int getRowBorder(int row) { return 0; }

	public Color getRowBorderColor(int row) { return null; }

	public Color getRowBackground(int row) { return null; }

	public Color getRowForeground(int row) { return null; }

	public Font getRowFont(int row) { return null; }

	public Insets getRowInsets(int row) { return null; }

	public int getHorizontalRowAlignment(int row) { return -1; }

	public int getVerticalRowAlignment(int row) { return -1; }

	public int getRowHeight(int row) { return 0; }
}
