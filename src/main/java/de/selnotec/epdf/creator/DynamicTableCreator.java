/*
 * Lays out a dynamic table through the shared table creator by supplying its style, row advance,
 * header flag and subtotal rows. getTableStyle registers the table's model with the current page
 * before building the style, so the page knows the model when subtotals are worked out. It then
 * wraps the element's own DynamicTableStyle in the style chosen by the element's style id.
 */
package de.selnotec.epdf.creator;

import de.selnotec.epdf.creator.table.DynamicTableStyle;
import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.creator.table.style.TableStyles;
import de.selnotec.form.DynamicTableElement;
import de.selnotec.form.FormElement;

import javax.swing.table.TableModel;

/**
 * Prints a dynamic table from its table model and registers the model for subtotals.
 */
public class DynamicTableCreator extends AbstractTableCreator
{
  /**
   * A missing model yields null.
   */
  @Override
  protected TableStyle getTableStyle(final FormElement elem, final StyleAttributes styles)
  {
    DynamicTableElement tableelem = (DynamicTableElement) elem;

    TableModel model = tableelem.getTableModel();
    if (model == null)
      return null;

    page.registerTable(tableelem, model);

    return TableStyles.createTableStyle(tableelem.getStyle(),
                                        new DynamicTableStyle(tableelem, styles, model, creators.getLocale()),
                                        tableelem.isApplyTableStyleFont());
  }

  /**
   * A negative advance selects the default of 3.
   */
  @Override
  protected float getAdvance(final FormElement elem)
  {
    int advance = ((DynamicTableElement) elem).getAdvance();
    // Example: an advance of -1 gives 3.0, while 0 stays 0.
    if (advance < 0)
      return 3.0f;
    else
      return advance;
  }

  @Override
  protected boolean hasHeader(final FormElement elem)
  {
    return ((DynamicTableElement) elem).isHeader();
  }

  @Override
  protected void saveSubtotalRows(final FormElement elem, final int endindex)
  {
    page.saveSubtotalRows((DynamicTableElement) elem, endindex);
  }
}
