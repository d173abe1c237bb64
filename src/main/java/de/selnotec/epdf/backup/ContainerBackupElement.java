/*
 * Backs up and restores a plain container by passing each child, in iteration order, back to the
 * owning Backup. The Backup then dispatches on the child's own type.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.FormContainer;
import de.selnotec.form.FormElement;

import java.util.Iterator;

public class ContainerBackupElement extends BackupElement {
	
	@Override
	void backup(FormElement elem) {
		FormContainer container = (FormContainer)elem;
		Iterator<FormElement> it = container.iterator();
		while(it.hasNext()) {
			backupChild(it.next());
		}
	}

	@Override
	void restore(FormElement elem) {
		FormContainer container = (FormContainer)elem;
		Iterator<FormElement> it = container.iterator();
		while(it.hasNext()) {
			restoreChild(it.next());
		}
	}

}
