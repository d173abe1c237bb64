/*
 * Base class for per-type handlers. Each entry point first records the owning Backup and then
 * calls the subclass hook, which uses that Backup to store values and to recurse into children.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.FormElement;

public abstract class BackupElement {
	protected Backup backup;
	
	
	protected void backupChild(FormElement elem) {
		backup.backup(elem);
	}
	protected void restoreChild(FormElement elem) {
		backup.restore(elem);
	}
	
	void backup(Backup b, FormElement elem) {
		backup = b;
		backup(elem);
	}
	void restore(Backup b, FormElement elem) {
		backup = b;
		restore(elem);
	}
	
	abstract void backup(FormElement elem);
	abstract void restore(FormElement elem);

}
