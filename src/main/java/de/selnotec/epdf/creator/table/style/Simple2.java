/*
 * Styles a near-bare table whose only stroke is a medium black one on header row 0. Every column
 * stroke and color is null, and the no-argument row stroke is null as well. Only the per-cell rule
 * for row 0 yields a stroke. The header is bolded when useStyleFont is set; otherwise the
 * inherited font is returned unchanged.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/**
 * Einfache Tabelle mit fettem Kopf und Linien nur am Kopf.
 */
public class Simple2 extends DefaultTableStyle {
  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public Simple2(final TableStyle tablestyle, final boolean useStyleFont) {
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
    // Rows 1 to rows - 1, the last row included, get null, so the table has no closing line.
    if (row == 0) {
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
    return Color.black;
  }

  @Override
  public Color getRowBorderColor(final int row, final int col) {
    return Color.black;
  }
}
