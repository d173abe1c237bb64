/*
 * Backs up and restores a text box by handing each element it iterates over to the owning Backup.
 * The text box itself stores no value.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.FormElement;
import de.selnotec.form.TextBoxElement;

import java.util.Iterator;

public class TextBoxBackupElement extends BackupElement {

	@Override
	void backup(FormElement elem) {
		TextBoxElement textbox = (TextBoxElement)elem;
		Iterator<FormElement> it = textbox.iterator();
		while(it.hasNext()) {
			backupChild(it.next());
		}
	}

	@Override
	void restore(FormElement elem) {
		TextBoxElement textbox = (TextBoxElement)elem;
		Iterator<FormElement> it = textbox.iterator();
		while(it.hasNext()) {
			restoreChild(it.next());
		}
	}

}
