/*
 * Styles a table that draws only row lines: each per-cell row query returns a thin black stroke.
 * Column strokes are null in both variants, and the no-argument row stroke is null too. All border
 * colors are black, including the column colors paired with null column strokes. Font and
 * background are inherited unchanged.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.LineStroke.LineType;

import java.awt.Color;

/**
 * Unterstriche unter jeder Zeile.
 */
public class SingleUnderlined extends DefaultTableStyle {
  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public SingleUnderlined(final TableStyle tablestyle, final boolean useStyleFont) {
    super(tablestyle, useStyleFont);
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
    // Neither index is consulted, so the header and the last row get the same thin stroke as every
    // other row.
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
}
