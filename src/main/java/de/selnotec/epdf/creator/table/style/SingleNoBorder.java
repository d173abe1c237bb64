package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;

import java.awt.Font;

/**
 * Standardstil mit kursivem Kopf.
 */
public class SingleNoBorder extends DefaultTableStyle {
  /**
   * Konstruktor.
   * 
   * @param tablestyle
   *          Tabellenstil
   * @param useStyleFont
   *          <code>true</code>, wenn die Schriftart des Stils verwendet wird
   */
  public SingleNoBorder(final TableStyle tablestyle, final boolean useStyleFont) {
    super(tablestyle, useStyleFont);
  }

  @Override
  public Font getFont(final int row, final int col) {
    Font font = super.getFont(row, col);
    // Only the header changes, and only with the style font. deriveFont(int) replaces the
    // inherited style, so a bold base becomes italic only.
    if (useStyleFont && row == 0) {
      font = font.deriveFont(Font.ITALIC);
    }
    return font;
  }
}
