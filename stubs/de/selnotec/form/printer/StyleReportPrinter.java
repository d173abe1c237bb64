package de.selnotec.form.printer;

import de.selnotec.form.Form;
import de.selnotec.form.Preview;
import de.selnotec.form.SerialContainerListener;
import de.selnotec.form.SerialListener;

import java.util.Locale;

/**
 * Stand-in for the host form framework's StyleReportPrinter, its debugging printer. Plain stand-in:
 * its preview is an empty panel.
 */
public class StyleReportPrinter {

	public Preview getPreview() {
		return new Preview() {
			@Override
			public void setCurrencyLocale(Locale l) {
			}

			@Override
			public void setOrientation(int o) {
			}

			@Override
			public void setZoom(double z) {
			}

			@Override
			public void setDesign(boolean d) {
			}

			@Override
			public void setForms(Form[] forms) {
			}

			@Override
			public void setForm(Form form, SerialListener listener, SerialContainerListener containerlistener) {
			}

			@Override
			public void update() {
			}
		};
	}
}
