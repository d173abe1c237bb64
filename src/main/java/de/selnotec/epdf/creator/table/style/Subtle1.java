/*
 * Styles a table with a BACKGROUND fill on odd row indices and a medium black stroke on header row
 * 0 as its only line. Column strokes and the no-argument row stroke are null, so rows 1 and beyond
 * get no lines. getBackground gives the header the inherited background of row 1 instead of its
 * own, and other even rows keep their inherited background. The header is bolded when useStyleFont
 * is set.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/**
 * Hellgelbe Fülllinien für ungerade Zeilen. Dicke Linie unter Kopf.
 */
public class Subtle1 extends DefaultTableStyle {
  // Farbe des Hintergrunds
  private static final Color BACKGROUND = new Color(255, 255, 200);

  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public Subtle1(final TableStyle tablestyle, final boolean useStyleFont) {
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
    if (row % 2 == 0) {
      // The header asks super for row 1, not this class, so it gets the inherited color of row 1
      // rather than the BACKGROUND this class returns for row 1. When rows is 0, the header falls
      // back to super for row 0.
      if (row == 0 && rows >= 1) {
        return super.getBackground(1, col);
      }
      return super.getBackground(row, col);
    }
    // Rows 1, 3 and 5 get the fill, while rows 2 and 4 keep the inherited background.
    return BACKGROUND;
  }
}
