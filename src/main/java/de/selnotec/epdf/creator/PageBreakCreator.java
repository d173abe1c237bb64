package de.selnotec.epdf.creator;

import de.selnotec.form.FormElement;

/**
 * Creates page breaks.
 */
public class PageBreakCreator extends Creator
{
  /**
   * The element's move-to-bottom flag is passed to the page turn.
   */
  @Override
  public void create(final FormElement elem, final StyleAttributes styles)
  {
    if (!turnPage(styles, elem.isMoveToBottom()))
      // If the page can't be turned, we stop output.
      return;
  }
}
