/*
 * Stores an image element's image and sets it back on restore. An element that was never backed up
 * gets its image set to null.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.FormElement;
import de.selnotec.form.ImageElement;

import java.awt.Image;

public class ImageBackupElement extends BackupElement {

	@Override
	void backup(FormElement elem) {
		ImageElement imagelem = (ImageElement)elem;
		backup.putValue(imagelem, imagelem.getImage());		
	}

	@Override
	void restore(FormElement elem) {
		ImageElement imagelem = (ImageElement)elem;
		imagelem.setImage((Image)backup.getValue(imagelem));
	}

}
