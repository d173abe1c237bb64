/*
 * Styles a table with thin black lines. Every column boundary gets a thin stroke. Per-cell row
 * lines go only to header row 0 and to the last row (rows - 1), and every row between gets null
 * instead of a stroke. When useStyleFont is set, the header font is derived from the inherited
 * font as bold italic. All border colors are fixed to black, and the row count comes from the
 * inherited rows field.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/**
 * Tabelle mit dünnen Spaltenlinien und Zeilenlinien nur am Kopf und am Ende.
 * Die Kopfzeile der Tabelle ist fett und kursiv.
 */
public class NoLinesTotals extends DefaultTableStyle {
  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public NoLinesTotals(final TableStyle tablestyle, final boolean useStyleFont) {
    super(tablestyle, useStyleFont);
  }

  @Override
  public Font getFont(final int row, final int col) {
    Font font = super.getFont(row, col);
    // Font.BOLD | Font.ITALIC combines both style bits. deriveFont(int) replaces the style rather
    // than adding to it, so a plain or bold inherited font becomes bold italic either way.
    if (useStyleFont && row == 0) {
      font = font.deriveFont(Font.BOLD | Font.ITALIC);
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
    // In a one-row table row 0 is also rows - 1, so that single row gets one thin line.
    if (row == 0 || row == rows - 1) {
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
}
