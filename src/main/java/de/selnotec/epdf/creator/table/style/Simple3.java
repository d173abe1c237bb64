/*
 * Styles a table with a white-on-black header and medium black strokes limited to the header row,
 * the last row and the last column. getBackground and getForeground split only on row 0: the
 * header is black with white text, and every other row has a null background and black text. Both
 * no-argument stroke getters return the same medium stroke as the per-cell rules. The header font
 * is bolded only when useStyleFont is set, while the header colors apply regardless.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/**
 * Mit schwarzem Kopf und mittelstarken Linien am Kopf, am Tabellenende und an
 * der letzten Spalte.
 */
public class Simple3 extends DefaultTableStyle {
  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public Simple3(final TableStyle tablestyle, final boolean useStyleFont) {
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
    return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
  }

  @Override
  public LineStroke getColumnBorder(final int row, final int col) {
    // Only the last column index gets a stroke. With cols of 4, column 3 is medium and columns 0
    // to 2 get null, on every row including the header.
    if (col == cols - 1) {
      return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
    }
    return null;
  }

  @Override
  public LineStroke getRowBorder() {
    return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
  }

  @Override
  public LineStroke getRowBorder(final int row, final int col) {
    // In a one-row table row 0 is also rows - 1 and gets a single medium line.
    if (row == 0 || row == rows - 1) {
      return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
    }
    return null;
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

  @Override
  public Color getBackground(final int row, final int col) {
    if (row == 0) {
      return Color.black;
    }
    return null;
  }

  @Override
  public Color getForeground(final int row, final int col) {
    if (row == 0) {
      return Color.white;
    }
    return Color.black;
  }
}
