package de.selnotec.form;

import java.awt.print.PrinterException;
import java.util.Locale;

/**
 * Stand-in for the host form framework's Printer: what the host calls on a printer plug-in.
 */
public interface Printer {
	String getDescription();

	String getIdentifier();

	Preview getPreview();

	boolean print(Form form, int orientation, boolean dialog) throws PrinterException;

	boolean print(Form form, int orientation, boolean dialog, SerialListener listener) throws PrinterException;

	boolean print(Form form, int orientation, boolean dialog, SerialContainerListener containerlistener) throws PrinterException;

	boolean print(Form form, int orientation, boolean dialog, Locale currencylocale) throws PrinterException;

	boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialListener listener) throws PrinterException;

	boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialContainerListener containerlistener) throws PrinterException;

	boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialContainerListener containerlistener,
			boolean archiveDigitalInvoicesWithPrintedOrders) throws PrinterException;

	boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialListener listener,
			SerialContainerListener containerlistener) throws PrinterException;

	boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialListener listener,
			SerialContainerListener containerlistener, boolean archiveDigitalInvoicesWithPrintedOrders) throws PrinterException;

	boolean print(Form[] forms, int orientation, boolean dialog) throws PrinterException;

	boolean print(Form[] forms, int orientation, boolean dialog, Locale currencylocale) throws PrinterException;
}
