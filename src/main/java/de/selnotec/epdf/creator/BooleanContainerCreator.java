/*
 * Creates only the children of the branch chosen by the container's boolean value, using the
 * default when the value is unset. A null result picks the false branch, which matches the choice
 * the boolean backup handler makes.
 */
package de.selnotec.epdf.creator;

import de.selnotec.form.BooleanContainerElement;
import de.selnotec.form.FormContainer;
import de.selnotec.form.FormElement;

import java.util.Iterator;

public class BooleanContainerCreator extends Creator {

	@Override
	public void create(FormElement elem, StyleAttributes styles) {
		BooleanContainerElement container = (BooleanContainerElement)elem;
		
		FormContainer fc = null;
		Boolean bval = (Boolean)container.getValue();
		if(bval == null) {
			bval = container.getDefaultValue();
		}
		if(bval != null && bval) {
			fc = container.getTrueContainer();
		}
		else {
			fc = container.getFalseContainer();
		}
		Iterator<FormElement> it = fc.iterator();
		while(it.hasNext()) {
			createChild(it.next());
		}
	}

}
