/*
 * Builds the text of an automatic field from its type: the page number, the page count, the
 * current date in medium format, the current time, or the current date formatted with the
 * element's pattern. The result is then laid out as ordinary text.
 */
package de.selnotec.epdf.creator;

import de.selnotec.form.AutoElement;
import de.selnotec.form.FormElement;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AutoCreator extends TextCreator {

	@Override
	public void create(FormElement elem, StyleAttributes styles) {
		AutoElement auto = (AutoElement)elem;
		String text = null;
		switch(auto.getAutoType()) {
		case 1:
			text = String.valueOf(page.getPageNumber());
			break;
		case 2:
			text = String.valueOf(page.getPageCount());
			break;
		case 3:
			text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date());
			break;
		case 4:
			text = new SimpleDateFormat("HH:mm:ss").format(new Date());
			break;
		case 5:
			text = new SimpleDateFormat(auto.getPattern()).format(new Date());
			break;
		// Any other type leaves the text null, and it is still passed on to addText.
		default:
			break;
		}

		addText(elem, text, styles);
	}

}
