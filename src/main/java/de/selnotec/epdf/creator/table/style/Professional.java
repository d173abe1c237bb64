/*
 * Styles a table whose header row 0 is painted white on black, with thin black strokes on every
 * column and row boundary. getBackground and getForeground only tell row 0 apart from all other
 * rows: data rows get a null background and black text. The header is bolded through getFont only
 * when useStyleFont is set. The black-and-white header colors apply regardless of that flag.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;
import java.awt.Font;

/**
 * Professionelle ANzeige einer Tabelle mit schwarzem Kopf.
 */
public class Professional extends DefaultTableStyle {
  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public Professional(final TableStyle tablestyle, final boolean useStyleFont) {
    super(tablestyle, useStyleFont);
  }

  @Override
  public Font getFont(final int row, final int col) {
    Font font = super.getFont(row, col);
    if (useStyleFont && row == 0) {
      // deriveFont(int) sets the style to exactly BOLD, so an italic inherited font loses its
      // italic in the header.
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
    if (row == 0) {
      return Color.black;
    }
    // Data rows get null here rather than the inherited background, unlike the row-fill styles,
    // which fall back to super.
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
