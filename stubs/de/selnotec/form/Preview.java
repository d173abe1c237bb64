package de.selnotec.form;

import javax.swing.JPanel;

/**
 * Stand-in for the host form framework's Preview: the panel a printer returns, which the host puts
 * on screen and feeds with forms and view settings.
 */
public abstract class Preview extends JPanel {

	public abstract void setCurrencyLocale(java.util.Locale l);

	public abstract void setOrientation(int o);

	public abstract void setZoom(double z);

	public abstract void setDesign(boolean d);

	public abstract void setForms(Form[] forms);

	public abstract void setForm(Form form, SerialListener listener, SerialContainerListener containerlistener);

	/**
	 * Shows the forms again after the host changed them.
	 */
	public abstract void update();
}
