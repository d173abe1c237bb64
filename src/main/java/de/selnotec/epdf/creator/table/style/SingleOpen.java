/*
 * Styles a table with thin black lines between cells, a medium line on the last row, and no
 * vertical lines in the header row or the last column. A per-cell column stroke needs both row > 0
 * and col < cols - 1, and the no-argument column stroke is null. Row strokes are thin everywhere
 * except medium on rows - 1, and the no-argument row stroke is medium. The header is bolded when
 * useStyleFont is set.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/**
 * Dicke Linie am Footer. Dünne Linien um restliche Zeilen.
 */
public class SingleOpen extends DefaultTableStyle {
  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public SingleOpen(final TableStyle tablestyle, final boolean useStyleFont) {
    super(tablestyle, useStyleFont);
  }

  @Override
  public Font getFont(final int row, final int col) {
    Font font = super.getFont(row, col);
    if (useStyleFont && row == 0) {
      font = font.deriveFont(Font.BOLD);
    }
    return font;
  }

  @Override
  public LineStroke getColumnBorder() {
    return null;
  }

  @Override
  public LineStroke getColumnBorder(final int row, final int col) {
    // With cols of 4, data rows get thin strokes in columns 0 to 2 and null in column 3. Header
    // row 0 gets null in every column.
    if (row > 0 && col < cols - 1) {
      return LineStroke.getLineStroke(LineType.THIN_LINE);
    }
    return null;
  }

  @Override
  public LineStroke getRowBorder() {
    return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
  }

  @Override
  public LineStroke getRowBorder(final int row, final int col) {
    // A one-row table's header is also the last row and gets the medium stroke.
    if (row == rows - 1) {
      return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
    }
    return LineStroke.getLineStroke(LineType.THIN_LINE);
  }

  @Override
  public Color getColumnBorderColor() {
    return Color.black;
  }

  @Override
  public Color getColumnBorderColor(final int row, final int col) {
    return Color.black;
  }

  @Override
  public Color getRowBorderColor() {
    return Color.black;
  }

  @Override
  public Color getRowBorderColor(final int row, final int col) {
    return Color.black;
  }
}
