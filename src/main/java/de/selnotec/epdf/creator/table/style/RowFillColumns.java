/*
 * Styles a table with alternating fills. Every even row index, header row 0 included, gets the
 * grey BACKGROUND, and odd rows take whatever the inherited getBackground returns. Column strokes
 * are thin on every cell, while per-cell row strokes appear only on the last row (rows - 1), so
 * the fill rather than lines separates the rows. The header row is bolded when useStyleFont is
 * set, and all border colors are black.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/**
 * Fülllinien der Zeile. Thin-Linien an der Seite. Thin-Linien unter Footer.
 */
public class RowFillColumns extends DefaultTableStyle {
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
  public RowFillColumns(final TableStyle tablestyle, final boolean useStyleFont) {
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
    // Only the final row index gets a stroke. With rows of 5, row 4 gets a thin line and rows 0 to
    // 3 get null.
    if (row == rows - 1) {
      return LineStroke.getLineStroke(LineType.THIN_LINE);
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
    // Index parity decides the fill: rows 0, 2 and 4 are grey and rows 1 and 3 defer to super. The
    // header therefore counts as an even row and shares the grey.
    if (row % 2 == 0) {
      return BACKGROUND;
    }
    return super.getBackground(row, col);
  }
}
