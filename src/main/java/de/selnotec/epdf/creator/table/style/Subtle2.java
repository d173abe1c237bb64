/*
 * Styles a table whose only line is a medium black stroke on header row 0; column strokes and the
 * no-argument row stroke are null. getBackground paints the header with the inherited background
 * of row 1 and leaves every other row at its inherited background. The header thus matches the
 * first data row. The header is bolded when useStyleFont is set.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/**
 * Dicke Linie unter Kopf. Kopf mit dem Hintergrund der ersten Datenzeile.
 */
public class Subtle2 extends DefaultTableStyle {
  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public Subtle2(final TableStyle tablestyle, final boolean useStyleFont) {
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
    return null;
  }

  @Override
  public LineStroke getRowBorder() {
    return null;
  }

  @Override
  public LineStroke getRowBorder(final int row, final int col) {
    // Every row from 1 to rows - 1, the last row included, gets null.
    if (row == 0) {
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
    // Example: with rows of 4, row 0 takes super's color for row 1, and rows 1 to 3 take their
    // own. With rows of 0 the test fails and row 0 asks super for itself.
    if (row == 0 && rows >= 1) {
      return super.getBackground(1, col);
    }
    return super.getBackground(row, col);
  }
}
