/*
 * Saves and restores the values of a tree of form elements. backup and restore look up a handler
 * by the element's type and pass it this Backup. Each handler stores values in this object's map,
 * keyed by element, and reaches child elements by calling back into backup or restore. clear
 * empties the stored values and leaves the handlers in place.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.FormConstants.ElementType;
import de.selnotec.form.FormElement;

import java.util.HashMap;
import java.util.Map;

import static de.selnotec.form.FormConstants.ElementType.*;

public class Backup {
	/**
	 * One handler instance per element type. It is reused for every element of that type. Several
	 * plain value types each get their own text handler.
	 */
	private Map<ElementType, BackupElement> backupElements = new HashMap<ElementType, BackupElement>();

	/**
	 * Holds the last value stored for each element, so a second backup of the same element
	 * overwrites the first. getValue returns null for an element that was never backed up.
	 */
	private Map<FormElement,Object> values = new HashMap<FormElement,Object>();
	
	public Backup() {
		backupElements.put(CONTAINER_ELEMENT, new ContainerBackupElement());
		backupElements.put(SERIAL_CONTAINER_ELEMENT, new SerialContainerBackupElement());
		backupElements.put(STRING_ELEMENT, new TextBackupElement());
		backupElements.put(OBJECT_ELEMENT, new TextBackupElement());
		backupElements.put(DATE_ELEMENT, new TextBackupElement());
		backupElements.put(NUMBER_ELEMENT, new TextBackupElement());
		backupElements.put(LIVETEXT_ELEMENT, new TextBackupElement());
		backupElements.put(DYNAMICTEXT_ELEMENT, new TextBackupElement());
		backupElements.put(BOOLEAN_ELEMENT, new TextBackupElement());
		backupElements.put(CHOICE_ELEMENT, new TextBackupElement());
		backupElements.put(IMAGE_ELEMENT, new ImageBackupElement());
		backupElements.put(TEXTBOX_ELEMENT, new TextBoxBackupElement());
		backupElements.put(STATICTABLE_ELEMENT, new StaticTableBackupElement());
		backupElements.put(DYNAMICTABLE_ELEMENT, new DynamicTableBackupElement());
		backupElements.put(LISTTABLE_ELEMENT, new ListTableBackupElement());
		backupElements.put(BOOLEAN_CONTAINER_ELEMENT, new BooleanContainerBackupElement());
		backupElements.put(CHOICE_CONTAINER_ELEMENT, new ChoiceContainerBackupElement());
	}
	
	public void backup(FormElement elem) {
		// An element type with no registered handler is silently ignored, along with anything
		// inside it.
		BackupElement bw = backupElements.get(elem.getType());
		if(bw != null) {
			bw.backup(this, elem);
		}
	}
	
	public void restore(FormElement elem) {
		BackupElement bw = backupElements.get(elem.getType());
		if(bw != null) {
			bw.restore(this, elem);
		}
	}
	
	public void clear() {
		values.clear();
	}
	
	void putValue(FormElement elem, Object value) {
		values.put(elem, value);
	}
	/**
	 * Handlers call this during restore to read back the value they stored during backup.
	 */
	Object getValue(FormElement elem) {
		return values.get(elem);
	}
	
}
