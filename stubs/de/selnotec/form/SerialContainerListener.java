package de.selnotec.form;

/**
 * Stand-in for the host form framework's SerialContainerListener: fills a serial container with
 * its nested records.
 */
public interface SerialContainerListener {
	boolean containerExists(int index);

	/**
	 * Loads the nested record at index into the container's elements.
	 */
	void printContainer(int index);
}
