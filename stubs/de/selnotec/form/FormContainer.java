package de.selnotec.form;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host form framework's FormContainer: an element holding child elements in
 * order.
 */
public class FormContainer extends FormElement implements Iterable<FormElement> {
	private final List<FormElement> children = new ArrayList<FormElement>();

	public FormContainer() {
		this(FormConstants.ElementType.CONTAINER_ELEMENT);
	}

	protected FormContainer(FormConstants.ElementType type) {
		super(type);
	}

	public FormContainer add(FormElement child) {
		children.add(child);
		return this;
	}

	@Override
	public Iterator<FormElement> iterator() {
		return children.iterator();
	}
}
