/*
 * Lays a table out row by row at the cursor and adds one cell instruction per visible cell to the
 * page. Before each row, or each block of rows joined by vertical spans, it checks whether the
 * rows fit. If they don't, it turns the page, then either repaints the header or gives the first
 * row top borders. Cell instructions are linked to their neighbors, and in document mode subtotal
 * indexes are reported. Subclasses supply the style, the header flag, the advance and the subtotal
 * handling.
 */
package de.selnotec.epdf.creator;

import de.selnotec.epdf.Util;
import de.selnotec.epdf.creator.table.Cell;
import de.selnotec.epdf.creator.table.Table;
import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.Page;
import de.selnotec.epdf.paint.TableCellInstruction;
import de.selnotec.epdf.paint.TextInstruction;
import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

public abstract class AbstractTableCreator extends Creator {
		
	protected abstract TableStyle getTableStyle(FormElement elem, StyleAttributes styles);
	/**
	 * Distance between top of table and next table (or other element) created after this table
	 */
	protected abstract float getAdvance(FormElement elem);
	protected abstract boolean hasHeader(FormElement elem);
	/**
	 * Receives the index of the last data row placed so far, counted without the header row.
	 */
	protected abstract void saveSubtotalRows(FormElement elem, int end);

	@Override
	public void create(FormElement elem, StyleAttributes styles) {
		
		TableStyle tablestyle = getTableStyle(elem, styles);
		// Without a style nothing is laid out and the cursor stays where it was.
		if(tablestyle == null) {
			return;
		}
		
		boolean movetobottom = elem.isMoveToBottom();
		
		boolean subtotals = page.getMode() == Page.Mode.DOCUMENT;
		
		boolean headerpainted = false;  // page already has header
		
		// Remembered so that a page turn directly after a header at the very top of a page can be
		// suppressed.
		boolean waspagestart = cursor.isPageStart();
		
		// Overwrites the wrapping on the caller's styles object before handing it to the cursor.
		styles.wrapping = StyleAttributes.Wrapping.LEFT;
		cursor.setStyles(styles);
		
		// The indent is given in millimetres, and it also narrows the width the table is built
		// for.
		float indent = Util.mmToPoint(styles.indent);
		cursor.setIndent(indent);

		if(!cursor.isLineStart()) {
			cursor.gotoNewLine();
		}
		// This saved position is restored before every page turn and once more at the end.
		cursor.savePosition();
		
		int rows = tablestyle.getRowCount();
		int cols = tablestyle.getColumnCount();
		
		Table table = Table.createTable(creators, tablestyle, cursor.getMaxX() - cursor.getStartX() - indent);
		
		float pageendborder = tablestyle.getPageEndBorderSize();
		
		TableCellInstruction[] previous = new TableCellInstruction[cols];
		
		for(int r=0; r<rows; ++r) {
			
			// A forced page turn from the table layout skips the fit check.
			boolean newpage = table.cells[r][0].pageTurn;
			if(!newpage) {
				if(table.withVerticalSpan) {
					float rowheight = 0;
					// Sums the heights of the rows bound together by vertical spans so that they
					// stay on one page. Each row's largest span extends torow: a cell spanning 3
					// rows in row r sets torow to r+2, and spans found in those rows can extend it
					// further.
					for(int rr=r, torow=r; rr<=torow && rr<rows; ++rr) {
						if(table.cells[rr][0].verticalSpan > 1) {
							rowheight += table.cells[rr][0].rowHeight;
						}
						else {
							rowheight += table.cells[rr][0].height;
						}
						int span = -1;
						for(int c=0; c<cols; ++c) {
							if(table.cells[rr][c].verticalSpan > span) {
								span = table.cells[rr][c].verticalSpan;
							}
						}
						if(span > 1) {
							torow += span - 1;
						}
					}
					
					// The rows fit only if they end, with room left for the page-end border,
					// before maxY.
					newpage = cursor.getY() + rowheight + pageendborder >= cursor.getMaxY();
				}
				else {
					newpage = cursor.getY() + table.cells[r][0].height + pageendborder >= cursor.getMaxY();
				}
			}
			
			if(newpage && (headerpainted || (r==1 && hasHeader(elem) && waspagestart))) {
				// do not turn the page again directly after a header at the page start
				newpage = false;
			}
			
			boolean repaintheader = false;
			if(newpage && !cursor.isPageStart()) {
				cursor.restorePosition();
				
				if(subtotals) {
					// end is the data-row index of the last row placed on this page. For example,
					// at r=5 with a header, rows 1 to 4 were placed, so end is 3. Nothing is
					// reported if no data row was placed.
					int end = r-1;
					if(hasHeader(elem)) {
						--end;
					}
					if(end >= 0) {
						saveSubtotalRows(elem, end);
					}
				}
				
				// If the page cannot be turned, the rest of the table is dropped, and the advance
				// and the style reset at the end are skipped as well.
				if(!turnPage(styles, movetobottom)) {
					return;
				}
				cursor.savePosition();
				
				if(r > 0) {
					if(hasHeader(elem)) {
						repaintheader = true;
					}
					else {
						// No header: change top border on the top row
						table.cells[r][0].leftBorder = tablestyle.getColumnBorder();
						table.cells[r][0].leftBorderColor = tablestyle.getColumnBorderColor();
						
						// A column's top border comes from its own row border, then from the
						// table's row border, then from a none line. The cell's top, height,
						// spanned row height and top padding all grow by the stroke size.
						LineStroke tableRowBorder = tablestyle.getRowBorder();
						if(tableRowBorder == null) {
							tableRowBorder = LineStroke.getLineStroke(LineStroke.LineType.NONE_LINE);
						}
						Color tableRowBorderColor = tablestyle.getRowBorderColor();
						for(int c=0; c<cols; ++c) {
							LineStroke rb = tablestyle.getRowBorderForColumn(c);
							if(rb == null) {
								rb = tableRowBorder;
							}
							Color rbc = tablestyle.getRowBorderColorForColumn(c);
							if(rbc == null) {
								rbc = tableRowBorderColor;
							}
							
							table.cells[r][c].topBorder = rb;
							table.cells[r][c].topBorderColor = rbc;
							table.cells[r][c].top += rb.getStrokeSize();
							table.cells[r][c].height += rb.getStrokeSize();
							if(table.cells[r][c].verticalSpan > 1) {
								table.cells[r][c].rowHeight += rb.getStrokeSize();
							}
							Rectangle2D padding = table.cells[r][c].padding;
							padding.setRect(padding.getX(), padding.getY() + rb.getStrokeSize(), padding.getWidth(), padding.getHeight());
						}
					}
				}
				
				// Cells painted last on the previous page get the page-end border as their bottom
				// border.
				if(pageendborder > 0 && r > 1) {
					for(int c=0; c<cols; ++c) {
						if(previous[c] != null) {
							LineStroke rb = tablestyle.getPageEndBorder(c);
							Color rbc = tablestyle.getPageEndBorderColor(c);
							previous[c].setBottomBorder(rb, rbc, pageendborder);
						}
					}
				}
				
				// Neighbor links are cut at the break, so the first row on the new page has no top
				// neighbors.
				for(int c=0; c<cols; ++c) {
					if(previous[c] != null) {
						previous[c].setBottomNeighbor(null);
						previous[c] = null;
					}
				}
				
			}

			int rr = r;
			// Paints header row 0 in this pass and steps r back, so the loop increment returns to
			// the same data row.
			if(repaintheader) {
				rr = 0;
				--r;
			}
			// Blocks a second page turn in the next pass, directly after the repainted header.
			headerpainted = repaintheader;

			for(int c=0; c<cols; ++c) {
				
				Cell cell = table.cells[rr][c];
				
				// An invisible cell without a dummy leaves previous[c] unchanged, so the next
				// visible cell below it links to the last visible cell above.
				if(cell.visible) {
					
					page.addColor(cell.foreground, movetobottom, false);
					page.addFont(cell.font, movetobottom, false);

					TableCellInstruction inst = page.createTableCell(cell.formElement, 
							new Rectangle2D.Float(cursor.getX(), cursor.getY(), cell.width, cell.height), cell.padding, 
							cell.background, cell.topBorder, cell.leftBorder, cell.bottomBorder, cell.rightBorder,
							cell.topBorderColor, cell.leftBorderColor, cell.bottomBorderColor, cell.rightBorderColor, 
							movetobottom); 
					
					page.addInstruction(inst);
					if(cell.verticalSpan > 1) {
						cursor.addInstruction(inst, 0, cell.rowHeight); 
					}
					else {
						cursor.addInstruction(inst, 0); 
					}

					for(TextInstruction ti : cell.textInstructions) {
						inst.addText(ti);
					}
					
					// previous[c-1] already holds this row's cell to the left, while previous[c]
					// still holds the last cell painted above in this column.
					inst.setTopNeighbor(previous[c]);
					if(previous[c] != null) {
						previous[c].setBottomNeighbor(inst);
					}
					if(c > 0) {
						inst.setLeftNeighbor(previous[c-1]);
						if(previous[c-1] != null) {
							previous[c-1].setRightNeighbor(inst);
						}
					}
					
					previous[c] = inst;
				}
				else if(cell.drawDummy) {
					
					TableCellInstruction inst = page.createTableCell(cell.formElement, 
							new Rectangle2D.Float(cursor.getX(), cursor.getY(), cell.width, cell.height), cell.padding,
							null, null, null, null, null,
							null, null, null, null, 
							movetobottom);
                    cursor.addInstruction(inst, 0);
					
					previous[c] = null;
				}
			}
			
			cursor.gotoNewLine();
			
			// The final subtotal index is reported after the last row. A header-repaint pass
			// doesn't trigger it, because r was stepped back.
			if(subtotals && r == rows-1) {
				int end = r;
				if(hasHeader(elem)) {
					--end;
				}
				if(end >= 0) {
					saveSubtotalRows(elem, end);
				}
			}
			
		}
		cursor.addVerticalSpace(getAdvance(elem));
		cursor.restorePosition();

		// Resets the page color and font to the surrounding styles after the cells added their
		// own.
		page.addColor(styles.foreground, movetobottom, false);
		page.addFont(styles.font, movetobottom, false);
	}
	
}
