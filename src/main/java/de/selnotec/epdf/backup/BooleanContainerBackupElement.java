/*
 * Backs up a boolean container's value, or its default when the value is unset. It then backs up
 * only the children of the branch that this value selects. Restore sets the stored value back and
 * restores the children of the branch it selects.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.BooleanContainerElement;
import de.selnotec.form.FormContainer;
import de.selnotec.form.FormElement;

import java.util.Iterator;

public class BooleanContainerBackupElement extends BackupElement {

	@Override
	void backup(FormElement elem) {
		BooleanContainerElement container = (BooleanContainerElement)elem;
		Boolean bval = (Boolean)container.getValue();
		if(bval == null) {
			bval = container.getDefaultValue();
		}
		backup.putValue(container, bval);
		
		FormContainer fc;
		// A value that is still null after the default fallback selects the false branch, both
		// here and in restore.
		if(bval != null && bval) {
			fc = container.getTrueContainer();
		}
		else {
			fc = container.getFalseContainer();
		}
		Iterator<FormElement> it = fc.iterator();
		while(it.hasNext()) {
			backupChild(it.next());
		}
	}

	@Override
	void restore(FormElement elem) {
		BooleanContainerElement container = (BooleanContainerElement)elem;
		Boolean bval = (Boolean)backup.getValue(container);
		container.setValue(bval);
		
		FormContainer fc;
		if(bval != null && bval) {
			fc = container.getTrueContainer();
		}
		else {
			fc = container.getFalseContainer();
		}
		Iterator<FormElement> it = fc.iterator();
		while(it.hasNext()) {
			restoreChild(it.next());
		}
	}

}
