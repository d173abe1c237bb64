/*
 * Styles a table with grey fills on even row indices and double strokes on the header, the last
 * row and the last column. The per-cell column rule checks the last column before the header, so
 * col == cols - 1 is double on every row. Other columns are thin below the header and null inside
 * it. Row strokes are double on row 0 and rows - 1 only. getFont is inherited unchanged, so the
 * header font gets no change here.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;

/**
 * Fülllinien der Zeile. Double-Linien unter Kopf. Thin-Linien zwischen den
 * Spalten außerhalb des Kopfes. Double-Linie unter Footer.
 */
public class RowFillHeader extends DefaultTableStyle {
  // Hintergrundfarbe der geraden Zeilen
  private static final Color BACKGROUND = new Color(220, 220, 220);

  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public RowFillHeader(final TableStyle tablestyle, final boolean useStyleFont) {
    super(tablestyle, useStyleFont);
  }

  @Override
  public LineStroke getColumnBorder() {
    return LineStroke.getLineStroke(LineType.DOUBLE_LINE);
  }

  @Override
  public LineStroke getColumnBorder(final int row, final int col) {
    // Example with cols of 3: in row 0, columns 0 and 1 get null and column 2 gets double. In row
    // 1 they get thin, thin and double.
    if (col == cols - 1) {
      return LineStroke.getLineStroke(LineType.DOUBLE_LINE);
    }
    if (row > 0) {
      return LineStroke.getLineStroke(LineType.THIN_LINE);
    }
    return null;
  }

  @Override
  public LineStroke getRowBorder() {
    return LineStroke.getLineStroke(LineType.DOUBLE_LINE);
  }

  @Override
  public LineStroke getRowBorder(final int row, final int col) {
    if (row == 0 || row == rows - 1) {
      return LineStroke.getLineStroke(LineType.DOUBLE_LINE);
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
    // Even indices, header row 0 included, get the grey fill, and odd rows fall back to super.
    if (row % 2 == 0) {
      return BACKGROUND;
    }
    return super.getBackground(row, col);
  }
}
