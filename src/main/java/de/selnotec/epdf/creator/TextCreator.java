/*
 * Puts a text element's text into the page flow: create passes the text, localized with the
 * creators' locale, on with the given styles. The overrides here give that layout the shared page
 * cursor, let it really turn pages, and send each measured piece straight to the page.
 * TextBoxCreator instead uses its own cursor, refuses page turns and collects pieces for a box.
 */
package de.selnotec.epdf.creator;

import de.selnotec.epdf.paint.TextInstruction;
import de.selnotec.form.FormElement;
import de.selnotec.form.TextElement;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Rectangle2D;

public class TextCreator extends BasicTextCreator
{
  @Override
  public PageCursor getTextCursor()
  {
    return cursor;
  }

  @Override
  public boolean requestPageTurn(StyleAttributes styles, boolean mtb)
  {
    // False means a needed page break could not be made.
    if(!turnPage(styles, mtb))
      return false; // page break required and failed
    return true; // page break not required or successful
  }
  
  @Override
  public TextInstruction addText(FormElement fe, Rectangle2D rectangle, float rightSpace,
                                 String text, float ascent,
                                 Color foreground, Color background,
                                 Font font)
  {
    // fe must be non-null, because its move-to-bottom flag is passed to the page.
    return page.addText(fe, rectangle, rightSpace, text, ascent,
                        foreground, background, fe.isMoveToBottom());
  }
  
 /**
  * Adds the localized text of the element to the text flow.
  */
  @Override
  public void create(FormElement elem, StyleAttributes styles)
  {
    TextElement textelem = (TextElement)elem;
    
    addText(elem, textelem.getText(creators.getLocale()), styles);
  }
}
