/*
 * Supplies what Table reads to build and lay out a grid: counts, per-cell text, colors, fonts,
 * insets, borders and spans, plus table-wide sizing. Table queries it per row and column index
 * during createTable and layout.
 */
package de.selnotec.epdf.creator.table;

import de.selnotec.epdf.creator.StyleAttributes;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

public interface TableStyle {
  /**
   * Selects how Table sets column widths; FIT_CONTENT and FIT_CONTENT_1PP use the same method
   * there.
   */
  enum Layout {
    FIT_CONTENT, FIT_CONTENT_1PP, FIT_CONTENT_PAGE, FIT_PAGE, EQUAL_WIDTH
  }

  int getRowCount();

  int getColumnCount();

  FormElement getFormElement(int row, int column);

  String getText(int row, int column);

  LineStroke getRowBorder();

  LineStroke getColumnBorder();

  /**
   * The per-cell row and column borders are the cell's bottom and right edges; the no-argument
   * forms give the top edge of row 0 and the left edge of column 0.
   */
  LineStroke getRowBorder(int row, int column);

  default LineStroke getRowBorderForColumn(int col) {
    return getRowBorder();
  }

  LineStroke getColumnBorder(int row, int column);

  Color getRowBorderColor();

  Color getColumnBorderColor();

  Color getRowBorderColor(int row, int column);

  default Color getRowBorderColorForColumn(int col) {
    return this.getRowBorderColor();
  }

  Color getColumnBorderColor(int row, int column);

  Color getBackground(int row, int column);

  Color getForeground(int row, int column);

  Font getFont(int row, int column);

  Insets getInsets(int row, int column);

  StyleAttributes.HorizontalAlignment getHorizontalAlignment(int row, int column);

  StyleAttributes.VerticalAlignment getVerticalAlignment(int row, int column);

  /**
   * Width counts covered columns and height covered rows; null means no span.
   */
  Dimension getSpan(int row, int column);

  int getLineSpacing();

  /**
   * Zero or less means unset: width falls back to the maximum, column width to measured content,
   * row height to content height.
   */
  float getWidth();

  float getColumnWidth(int column);

  float getRowHeight(int row);

  Layout getLayout();

  float getPageEndBorderSize();

  LineStroke getPageEndBorder(int row);

  Color getPageEndBorderColor(int row);

  boolean isPageTurnRow(int row);
}
