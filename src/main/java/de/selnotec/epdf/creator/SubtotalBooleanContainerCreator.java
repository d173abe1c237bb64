/*
 * Renders the children of one of two containers, chosen by a subtotal. In design mode the
 * element's default value decides; otherwise the true container is used only when the page reports
 * no subtotal error and a non-null subtotal value.
 */
package de.selnotec.epdf.creator;

import de.selnotec.form.FormContainer;
import de.selnotec.form.FormElement;
import de.selnotec.form.SubtotalBooleanContainerElement;

import java.util.Iterator;

/**
 * Klasse zur Erzeugung von Formular-Containern in Abhängigkeit von einem Boolean.
 */
public class SubtotalBooleanContainerCreator extends Creator
{

	/**
	 * Füge Element in PDFBox-Seite ein.
	 */
	@Override
	public void create(FormElement elem, StyleAttributes styles)
	{
		SubtotalBooleanContainerElement container = (SubtotalBooleanContainerElement) elem;
		Boolean bval = Boolean.FALSE;

		if (creators.isDesignMode())
		{
			bval = container.getDefaultValue();
		}
		else
		{
			String err = page.getSubtotalError(container, container.isInclusiveCurrentPage());
			if (err != null && err.length() > 0)
			{
				bval = Boolean.FALSE;
			}
			else
			{
				Number num = page.getSubtotalValue(container, container.isInclusiveCurrentPage());
				// Any non-null value counts as true, including zero; only a missing value selects
				// the false container.
				bval = (num != null);
			}
		}

		FormContainer fc = null;
		// A null default value in design mode also selects the false container.
		if (bval != null && bval.booleanValue())
		{
			fc = container.getTrueContainer();
		}
		else
		{
			fc = container.getFalseContainer();
		}

		// Create each child.
		Iterator<FormElement> it = fc.iterator();
		while (it.hasNext())
		{
			createChild(it.next());
		}
	}

}
