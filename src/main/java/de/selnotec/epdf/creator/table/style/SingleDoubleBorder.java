/*
 * Styles a fully gridded black table whose inner strokes are thin and whose last column and last
 * row are double. The per-cell rules pick double only for col == cols - 1 or row == rows - 1 and
 * thin for everything else. Both no-argument getters return double. getPageEndBorder adds a medium
 * stroke for every column, different from the double on the last row. Fonts and backgrounds are
 * inherited unchanged.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;

/**
 * Single-Linien innen und Double-Linien außen.
 */
public class SingleDoubleBorder extends DefaultTableStyle {
  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public SingleDoubleBorder(final TableStyle tablestyle, final boolean useStyleFont) {
    super(tablestyle, useStyleFont);
  }

  @Override
  public LineStroke getColumnBorder() {
    return LineStroke.getLineStroke(LineType.DOUBLE_LINE);
  }

  @Override
  public LineStroke getColumnBorder(final int row, final int col) {
    // With cols of 3, columns 0 and 1 are thin and column 2 is double on every row, header
    // included.
    if (col == cols - 1) {
      return LineStroke.getLineStroke(LineType.DOUBLE_LINE);
    }
    return LineStroke.getLineStroke(LineType.THIN_LINE);
  }

  @Override
  public LineStroke getRowBorder() {
    return LineStroke.getLineStroke(LineType.DOUBLE_LINE);
  }

  @Override
  public LineStroke getRowBorder(final int row, final int col) {
    if (row == rows - 1) {
      return LineStroke.getLineStroke(LineType.DOUBLE_LINE);
    }
    return LineStroke.getLineStroke(LineType.THIN_LINE);
  }

  @Override
  public LineStroke getPageEndBorder(final int col) {
    // The col argument is not consulted, so each column gets the same medium stroke.
    return LineStroke.getLineStroke(LineType.MEDIUM_LINE);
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
