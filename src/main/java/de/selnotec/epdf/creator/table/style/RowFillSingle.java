/*
 * Styles a fully gridded table: every stroke getter, per cell or without arguments, returns a thin
 * black stroke. Rows therefore differ only in their background. Even row indices, header row 0
 * included, get the grey BACKGROUND, and odd rows take the inherited background. The font is not
 * overridden, so header text uses the inherited font.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;

/**
 * Fülllinien der Zeile. Thin-Linien an Rändern und zwischen den Zellen.
 */
public class RowFillSingle extends DefaultTableStyle {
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
  public RowFillSingle(final TableStyle tablestyle, final boolean useStyleFont) {
    super(tablestyle, useStyleFont);
  }

  @Override
  public LineStroke getColumnBorder() {
    return LineStroke.getLineStroke(LineType.THIN_LINE);
  }

  @Override
  public LineStroke getColumnBorder(final int row, final int col) {
    return LineStroke.getLineStroke(LineType.THIN_LINE);
  }

  @Override
  public LineStroke getRowBorder() {
    return LineStroke.getLineStroke(LineType.THIN_LINE);
  }

  @Override
  public LineStroke getRowBorder(final int row, final int col) {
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

  @Override
  public Color getBackground(final int row, final int col) {
    // With five rows, rows 0, 2 and 4 are grey and rows 1 and 3 keep the inherited color. The
    // header shares the grey of the even data rows.
    if (row % 2 == 0) {
      return BACKGROUND;
    }
    return super.getBackground(row, col);
  }
}
