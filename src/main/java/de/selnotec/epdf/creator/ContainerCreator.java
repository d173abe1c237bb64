/*
 * Passes each child of a plain container to createChild in iteration order. The container adds no
 * output of its own.
 */
package de.selnotec.epdf.creator;

import de.selnotec.form.FormContainer;
import de.selnotec.form.FormElement;

import java.util.Iterator;

public class ContainerCreator extends Creator {

	@Override
	public void create(FormElement elem, StyleAttributes styles) {
		FormContainer container = (FormContainer)elem;
		
		Iterator<FormElement> it = container.iterator();
		while(it.hasNext()) {
			createChild(it.next());
		}
	}

}
