/*
 * Styles a table with horizontal lines only, all in the BORDER color. Column strokes and column
 * colors are null in both variants, so no vertical stroke is ever returned. Per-cell row strokes
 * exist only on row 0 (thin) and on the last row (medium). The no-argument row stroke is medium,
 * matching the last row.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;

/**
 * Einfache Tabelle mit grünen Linien am Kopf und am Tabellenende.
 */
public class Simple1 extends DefaultTableStyle {
  // Farbe der Ränder
  private static final Color BORDER = new Color(0, 128, 0);

  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public Simple1(final TableStyle tablestyle, final boolean useStyleFont) {
    super(tablestyle, useStyleFont);
  }

  @Override
  public LineStroke getColumnBorder() {
    return null;
  }

  @Override
  public LineStroke getColumnBorder(final int row, final int col) {
    return null;
  }

  @Override
  public LineStroke getRowBorder() {
    return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
  }

  @Override
  public LineStroke getRowBorder(final int row, final int col) {
    // Row 0 is tested first, so in a one-row table the single row gets the thin header line, not
    // the medium end line.
    if (row == 0) {
      return LineStroke.getLineStroke(LineType.THIN_LINE);
    }
    if (row == rows - 1) {
      return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
    }
    return null;
  }

  @Override
  public Color getColumnBorderColor() {
    return null;
  }

  @Override
  public Color getColumnBorderColor(final int row, final int col) {
    return null;
  }

  @Override
  public Color getRowBorderColor() {
    return BORDER;
  }

  @Override
  public Color getRowBorderColor(final int row, final int col) {
    return BORDER;
  }
}
