package de.selnotec.epdf.backup;

import de.selnotec.form.FormElement;

/**
 * Children of a serial container are not visited either, so their values are left untouched by
 * restore.
 */
public class SerialContainerBackupElement extends BackupElement {

	@Override
	void backup(FormElement elem) {
		// serial containers are not backed up
	}

	@Override
	void restore(FormElement elem) {
		// serial containers are not restored
	}

}
