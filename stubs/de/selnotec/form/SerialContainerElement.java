package de.selnotec.form;

/**
 * Stand-in for the host form framework's SerialContainerElement: a container repeated once per
 * nested record of a SerialContainerListener.
 */
public class SerialContainerElement extends FormContainer {

	public SerialContainerElement() {
		super(FormConstants.ElementType.SERIAL_CONTAINER_ELEMENT);
	}
}
