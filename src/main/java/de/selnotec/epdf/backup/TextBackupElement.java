/*
 * Stores the value of a text element and sets it back on restore. Backup maps the string, object,
 * date, number, boolean and choice types, among others, to this handler.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.FormElement;
import de.selnotec.form.TextElement;

public class TextBackupElement extends BackupElement {

	@Override
	void backup(FormElement elem) {
		TextElement textelem = (TextElement)elem;
		backup.putValue(textelem, textelem.getValue());		
	}

	@Override
	void restore(FormElement elem) {
		TextElement textelem = (TextElement)elem;
		textelem.setValue(backup.getValue(textelem));
	}

}
