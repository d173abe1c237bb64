package de.selnotec.epdf.creator;

import de.selnotec.form.FormElement;
import de.selnotec.form.NewLineElement;

/**
 * Creates newline elements.
 */
public class NewlineCreator extends Creator
{
  @Override
  public void create(final FormElement elem, final StyleAttributes styles)
  {
    NewLineElement nl = (NewLineElement) elem;

    if (cursor.getX() >= cursor.getMaxX())
      // A full line is terminated first, without line spacing.
      cursor.gotoNewLine();

    // Each line advances by the line height plus the style's line spacing. A count of 0 or less
    // adds no lines.
    for (int i = 0; i < nl.getLines(); i++)
      cursor.gotoNewLine(styles);
  }
}
