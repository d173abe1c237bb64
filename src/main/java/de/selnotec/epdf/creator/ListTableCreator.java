/*
 * Builds the table style for a list table from the element's table model and hands it to the
 * shared table creator base class. In design mode a demo model stands in for a missing model.
 * These tables always report a header, and the row advance defaults to 3.
 */
package de.selnotec.epdf.creator;

import de.selnotec.epdf.creator.table.DesignDemoTableModel;
import de.selnotec.epdf.creator.table.ListTableStyle;
import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.creator.table.style.TableStyles;
import de.selnotec.form.FormElement;
import de.selnotec.form.ListTableElement;

import javax.swing.table.TableModel;

/**
 * Prints a simple list table from a table model.
 */
public class ListTableCreator extends AbstractTableCreator
{
  @Override
  protected TableStyle getTableStyle(final FormElement elem, final StyleAttributes styles)
  {
    ListTableElement tableelem = (ListTableElement) elem;

    TableModel model = tableelem.getTableModel();

    // Replacing a missing model only in design mode means a table can still be drawn there.
    if (model == null && creators.isDesignMode())
      model = new DesignDemoTableModel();

    // Outside design mode, an element without a model yields no style at all.
    if (model == null)
      return null;

    // The list style is wrapped in the element's named table style, and the last flag decides
    // whether that style's font applies.
    return TableStyles.createTableStyle(tableelem.getStyle(),
                                        new ListTableStyle(tableelem, styles, model, creators.getLocale()),
                                        tableelem.isApplyTableStyleFont());
  }

  @Override
  protected float getAdvance(final FormElement elem)
  {
    int advance = ((ListTableElement) elem).getAdvance();
    // A negative advance means unset and becomes 3; for example, -1 gives 3.0 and 5 gives 5.0.
    if (advance < 0)
      return 3.0f;
    else
      return advance;
  }

  @Override
  protected boolean hasHeader(final FormElement elem)
  {
    return true;
  }

  @Override
  protected void saveSubtotalRows(final FormElement elem, final int endindex)
  {
    // We don't use this.
  }
}
