/*
 * Links the text layout to its target: which cursor to lay out on, whether a page turn is allowed,
 * and where each measured text piece goes. One layout can then fill either the page flow or a box.
 */
package de.selnotec.epdf.creator;

import de.selnotec.epdf.paint.TextInstruction;
import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Rectangle2D;

public interface TextLayoutable
{
  public PageCursor getTextCursor();
  public boolean requestPageTurn(StyleAttributes textstyles, boolean movetobottom);
  public TextInstruction addText(FormElement fe, Rectangle2D rectangle, float rightSpace,
                                 String text, float ascent,
                                 Color foreground, Color background,
                                 Font font);
}
