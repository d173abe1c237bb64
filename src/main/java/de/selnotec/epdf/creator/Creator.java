package de.selnotec.epdf.creator;

import de.selnotec.epdf.paint.Page;
import de.selnotec.form.FormElement;

/**
 * Base of the creators, each laying out one form element. page and cursor are those of the
 * Creators; they are taken anew whenever this creator or one of its children turned the page.
 */
public abstract class Creator
{
  protected Creators creators;
  protected Page page;
  protected PageCursor cursor;

  public abstract void create(FormElement elem, StyleAttributes styles);

  void init(final Creators c)
  {
    creators = c;
    page = c.getPage();
    cursor = c.getCursor();
  }

  /**
   * Lays out a child element with its own creator and styles.
   */
  protected void createChild(final FormElement elem)
  {
    creators.create(elem);
    init(creators);
  }

  /**
   * Continues on a new page.
   *
   * @param movetobottom Whether the element being laid out is a move-to-bottom one; a run of such
   *                     elements ending the page then moves whole to the new page.
   * @return False where no page can be turned (header and footer).
   */
  protected boolean turnPage(final StyleAttributes styles, final boolean movetobottom)
  {
    boolean turned = creators.turnPage(styles, movetobottom);
    init(creators);
    return turned;
  }
}
