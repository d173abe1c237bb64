package de.selnotec.form;

/**
 * Stand-in for the host form framework's SerialListener: fills the form with its records, one a
 * call.
 */
public interface SerialListener {
	/**
	 * Loads the next record into the form.
	 * @return Whether another record follows.
	 */
	boolean next();
}
