/*
 * Builds the table style for a static table, whose cells hold arbitrary content, from the element,
 * page, styles, locale and design-mode flag. That style is wrapped in the element's named table
 * style. Static tables report no header, and the row advance defaults to 3.
 */
package de.selnotec.epdf.creator;

import de.selnotec.epdf.creator.table.StaticTableStyle;
import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.creator.table.style.TableStyles;
import de.selnotec.form.FormElement;
import de.selnotec.form.StaticTableElement;

/**
 * Prints a table with arbitrary cell contents.
 */
public class StaticTableCreator extends AbstractTableCreator
{
  @Override
  protected TableStyle getTableStyle(final FormElement elem, final StyleAttributes styles)
  {
    StaticTableElement tableelem = (StaticTableElement) elem;

    // Unlike the list style, the static style also receives the page and the design-mode flag.
    return TableStyles.createTableStyle(tableelem.getStyle(),
                                        new StaticTableStyle(tableelem, page, styles, creators.getLocale(),
                                                             creators.isDesignMode()),
                                        tableelem.isApplyTableStyleFont());
  }

  @Override
  protected float getAdvance(final FormElement elem)
  {
    int advance = ((StaticTableElement) elem).getAdvance();
    // A negative advance means unset and becomes 3; zero and positive values are returned
    // unchanged.
    if (advance < 0)
      return 3.0f;
    else
      return advance;
  }

  @Override
  protected boolean hasHeader(final FormElement elem)
  {
    // Always false here, so the base class is never told that a header row exists.
    return false;
  }

  @Override
  protected void saveSubtotalRows(final FormElement elem, final int endindex)
  {
    // We don't use this.
  }
}
