package de.selnotec.form;

/**
 * Stand-in for the host form framework's BooleanContainerElement: shows its true or its false
 * container as its value, or else its default, decides.
 */
public class BooleanContainerElement extends FormElement {
	private final FormContainer trueContainer = new FormContainer();
	private final FormContainer falseContainer = new FormContainer();
	private Object value;
	private Boolean defaultValue;

	public BooleanContainerElement() {
		this(FormConstants.ElementType.BOOLEAN_CONTAINER_ELEMENT);
	}

	protected BooleanContainerElement(FormConstants.ElementType type) {
		super(type);
	}

	public Object getValue() { return value; }

	public void setValue(Object value) { this.value = value; }

	public Boolean getDefaultValue() { return defaultValue; }

	public void setDefaultValue(Boolean defaultValue) { this.defaultValue = defaultValue; }

	public FormContainer getTrueContainer() { return trueContainer; }

	public FormContainer getFalseContainer() { return falseContainer; }
}
