/*
 * Creates the container at the selected index, or at the default index when none is set, and does
 * nothing if no container is found. The container itself goes to createChild, not its children one
 * by one.
 */
package de.selnotec.epdf.creator;

import de.selnotec.form.ChoiceContainerElement;
import de.selnotec.form.FormContainer;
import de.selnotec.form.FormElement;

public class ChoiceContainerCreator extends Creator {

	@Override
	public void create(FormElement elem, StyleAttributes styles) {
		ChoiceContainerElement container = (ChoiceContainerElement)elem;
		
		FormContainer fce = null;
		Integer cval = (Integer)container.getValue();
		if(cval == null) {
			cval = container.getDefaultValue();
		}
		if(cval != null) {
			fce = container.getContainer(cval);
		}
		if(fce != null) {
			createChild(fce);
		}
	}

}
