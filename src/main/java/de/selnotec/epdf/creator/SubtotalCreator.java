package de.selnotec.epdf.creator;

import de.selnotec.form.FormElement;
import de.selnotec.form.SubtotalElement;

/**
 * Klasse zur Erzeugung von Subtotals in PDFBox.
 */
public class SubtotalCreator extends TextCreator
{

	/**
	 * Füge Element in PDFBox-Seite ein.
	 */
	@Override
	public void create(FormElement elem, StyleAttributes styles)
	{
		SubtotalElement subtotalelem = (SubtotalElement) elem;

		String err = page.getSubtotalError(subtotalelem, subtotalelem.isInclusiveCurrentPage());
		// A non-empty error text is printed in place of the value.
		if (err != null && err.length() > 0)
		{
			addText(elem, err, styles);
		}
		else
		{
			Number num = page.getSubtotalValue(subtotalelem, subtotalelem.isInclusiveCurrentPage());
			// Outside design mode a null value is still formatted through getText.
			if (num == null && creators.isDesignMode())
			{
				// Only show text "no value" in design mode, but not on real print medium.
				addText(elem, "no value", styles);
			}
			else
			{
				Object val = subtotalelem.getValue();
				// The subtotal is set only for formatting with the locale; the element's own value
				// is restored afterwards.
				subtotalelem.setValue(num);
				addText(elem, subtotalelem.getText(creators.getLocale()), styles);
				subtotalelem.setValue(val);
			}
		}
	}

}
