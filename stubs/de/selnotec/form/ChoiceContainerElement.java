package de.selnotec.form;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host form framework's ChoiceContainerElement: shows the container at the index
 * that its value, or else its default, gives.
 */
public class ChoiceContainerElement extends FormElement {
	private final List<FormContainer> containers = new ArrayList<FormContainer>();
	private Object value;
	private Integer defaultValue;

	public ChoiceContainerElement() {
		super(FormConstants.ElementType.CHOICE_CONTAINER_ELEMENT);
	}

	public ChoiceContainerElement add(FormContainer container) {
		containers.add(container);
		return this;
	}

	public Object getValue() { return value; }

	public void setValue(Object value) { this.value = value; }

	public Integer getDefaultValue() { return defaultValue; }

	public void setDefaultValue(Integer defaultValue) { this.defaultValue = defaultValue; }

	/**
	 * Null for an index without a container.
	 */
	public FormContainer getContainer(int index) {
		return index >= 0 && index < containers.size() ? containers.get(index) : null;
	}
}
