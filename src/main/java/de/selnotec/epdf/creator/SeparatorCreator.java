/*
 * Draws a horizontal separator line across the full cursor width, starting on a fresh line. If the
 * cursor is already at or below the bottom of the page, the page is turned first. The cursor then
 * moves down by the advance plus the stroke size.
 */
package de.selnotec.epdf.creator;

import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.form.FormElement;
import de.selnotec.form.SeparatorElement;

/**
 * Creates text separator elements.
 */
public class SeparatorCreator extends Creator
{
  @Override
  public void create(final FormElement elem, final StyleAttributes styles)
  {
    SeparatorElement separator = (SeparatorElement) elem;

    cursor.setStyles(styles);
    // The separator must begin at the start of a line; passing the styles adds their line spacing
    // to the break.
    if (!cursor.isLineStart())
      cursor.gotoNewLine(styles);

    if (cursor.getY() >= cursor.getMaxY())
      if (!turnPage(styles, separator.isMoveToBottom()))
        // If the page can't be turned, we stop output.
        return;

    LineStroke stroke = LineStroke.getLineStroke(separator.getLine());

    int advance = separator.getAdvance();
    // A negative advance defaults to 4, so a stroke of size 1 then reserves 5.
    if (advance < 0)
      advance = 4;

    // When getLineStroke returns null, nothing is drawn, but the advance is still applied.
    if (stroke != null)
    {
      page.addSeparator(separator, cursor.getStartX(), cursor.getY(),
                        cursor.getMaxX() - cursor.getStartX(), advance + stroke.getSize(),
                        stroke, separator.isMoveToBottom());
      // The line is already empty here, so this only moves y down by the separator height.
      cursor.addVerticalSpace(advance + stroke.getSize());
    }
    else
    {
      cursor.addVerticalSpace(advance);
    }
  }
}
