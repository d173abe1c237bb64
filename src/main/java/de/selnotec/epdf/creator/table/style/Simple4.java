/*
 * Styles a table with grey horizontal lines only: column strokes and colors are null, and row
 * colors are Color.gray. Per-cell row strokes are thin on header row 0 and medium on the last row,
 * with null for every row between. The no-argument row stroke is medium, like the last row. The
 * header font is bolded when useStyleFont is set.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/**
 * Einfache Tabelle mit grauen Linien am Kopf und am Tabellenende.
 */
public class Simple4 extends DefaultTableStyle {
  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public Simple4(final TableStyle tablestyle, final boolean useStyleFont) {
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
    return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
  }

  @Override
  public LineStroke getRowBorder(final int row, final int col) {
    // Row 0 is checked first, so a one-row table gets the thin header line rather than the medium
    // end line. With rows of 3, row 0 is thin, row 1 null and row 2 medium.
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
    return Color.gray;
  }

  @Override
  public Color getRowBorderColor(final int row, final int col) {
    return Color.gray;
  }
}
