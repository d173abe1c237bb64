/*
 * Backs up a choice container's selected index, or its default when no index is set, followed by
 * the children of the container at that index. Restore sets the stored index back and then
 * restores the children of the container it selects.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.ChoiceContainerElement;
import de.selnotec.form.FormContainer;
import de.selnotec.form.FormElement;

import java.util.Iterator;

public class ChoiceContainerBackupElement extends BackupElement {

	@Override
	void backup(FormElement elem) {
		ChoiceContainerElement container = (ChoiceContainerElement)elem;
		Integer cval = (Integer)container.getValue();
		if(cval == null) {
			cval = container.getDefaultValue();
		}
		backup.putValue(container, cval);
		
		// If there is no index, or the index has no container, no children are backed up, but the
		// possibly null index is still stored.
		FormContainer fce = null;
		if(cval != null) {
			fce = container.getContainer(cval);
		}
		if(fce != null) {
			Iterator<FormElement> it = fce.iterator();
			while(it.hasNext()) {
				backupChild(it.next());
			}
		}
	}

	@Override
	void restore(FormElement elem) {
		ChoiceContainerElement container = (ChoiceContainerElement)elem;
		Integer cval = (Integer)backup.getValue(container);
		// The index is set back even when it is null.
		container.setValue(cval);
		
		// Restores the children of the container chosen by the stored index, mirroring backup:
		// with no index or no container, no children are visited.
		if(cval != null && container.getContainer(cval) != null) {
			FormContainer fce = container.getContainer(cval);
			Iterator<FormElement> it = fce.iterator();
			while(it.hasNext()) {
				restoreChild(it.next());
			}
		}
	}
}
