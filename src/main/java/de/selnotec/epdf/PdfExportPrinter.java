/*
 * Exports a single form as a PDF file named after a configured file name inside a configured
 * directory. Every single-form print overload ends in the six-argument one, which builds a
 * PdfCreator, always with archiving on, and streams its output to the file. The overloads for form
 * arrays throw UnsupportedOperationException. The result is true on success or when no path or
 * name is set, and false when any exception occurs (the exception is printed). Instances compare
 * equal by class alone, because the identifier is a constant.
 */
package de.selnotec.epdf;

import de.selnotec.form.Form;
import de.selnotec.form.SerialContainerListener;
import de.selnotec.form.SerialListener;

import java.awt.print.PrinterException;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Locale;

/**
 * prints into file
 *
 */
public class PdfExportPrinter extends PdfPrinter
	{
	private String exportPath;
	private String filename;
	/**
	 * The identifier resolves to "ePdfExportPrinter".
	 */
	private static final String IDENTIFIER = "e" + PdfExportPrinter.class.getSimpleName();

	public PdfExportPrinter()
		{
		}

	public PdfExportPrinter(String exportPath, String filename)
		{
		this.exportPath = exportPath;
		this.filename = filename;
		}

	public String getDescription()
		{
		// The text is read from the inherited resource bundle under this key.
		return this.resourceBundle.getString("PdfExportPrinter.description");
		}

	public String getIdentifier()
		{
		return IDENTIFIER;
		}

	public boolean print(Form[] forms, int orientation, boolean dialog, Locale currencylocale) throws PrinterException
		{
		throw new UnsupportedOperationException("method not implemented!");
		}

	public boolean print(Form[] forms, int orientation, boolean dialog) throws PrinterException
		{
		throw new UnsupportedOperationException("method not implemented!");
		}

	public boolean print(Form form, int orientation, boolean dialog) throws PrinterException
		{
		// The dialog flag is passed along but never consulted, because an export writes straight
		// to a file.
		return this.print(form, orientation, dialog, null, null, null);
		}

	public boolean print(Form form, int orientation, boolean dialog, SerialListener listener) throws PrinterException
		{
		return this.print(form, orientation, dialog, null, listener, null);
		}

	public boolean print(Form form, int orientation, boolean dialog, SerialContainerListener containerlistener) throws PrinterException
		{
		return this.print(form, orientation, dialog, null, null, containerlistener);
		}

	public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale) throws PrinterException
		{
		return this.print(form, orientation, dialog, currencylocale, null, null);
		}

	public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialListener listener) throws PrinterException
		{
		return this.print(form, orientation, dialog, currencylocale, listener, null);
		}

	public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialContainerListener containerlistener) throws PrinterException
		{
		return this.print(form, orientation, dialog, currencylocale, null, containerlistener);
		}

	public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialContainerListener containerlistener, boolean archiveDigitalInvoicesWithPrintedOrders)
			throws PrinterException
		{
		return this.print(form, orientation, dialog, currencylocale, containerlistener);
		}

	public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialListener listener, SerialContainerListener containerlistener) throws PrinterException
		{
		// For example, a null or empty file name returns true without creating any file.
		if ((this.filename == null) || (this.filename.length() <= 0) || (this.exportPath == null) || (this.exportPath.length() <= 0))
			{
			// no file name or export path specified, so no export will be executed
			return true;
			}
		OutputStream out = null;
		try
			{
			// A null currency locale becomes the JVM default inside PdfCreator.
			PdfCreator pdf = new PdfCreator(form, listener, containerlistener, orientation, currencylocale);
			File dir = new File(this.exportPath);
			// For example, exportPath "out" and filename "inv" give out/inv.pdf.
			// Files.newOutputStream creates or truncates the file but not the directory, so a
			// missing directory ends in the catch block and returns false.
			File file = new File(dir, this.filename + ".pdf");
			out = new BufferedOutputStream(Files.newOutputStream(file.toPath()));
			// Archiving is requested, so a form with an e-invoice attachment is written as PDF/A
			// with the invoice data.
			pdf.createPdf(out, true);
			out.flush();
			out.close();
			return true;
			}
		catch (Exception exc)
			{
			exc.printStackTrace();
			return false;
			}
		finally
			{
			try
				{
				if (out != null)
					{
					out.close();
					}
				}
			catch (Exception exc)
				{
				exc.printStackTrace();
				}
			}
		}

	@Override
	public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialListener serialListener, SerialContainerListener serialContainerListener,
			boolean archiveDigitalInvoicesWithPrintedOrders) throws PrinterException
		{
		// Delegates to the six-argument overload, which always writes in archive mode.
		return this.print(form, orientation, dialog, currencylocale, serialListener, serialContainerListener);
		}

	@Override
	public boolean equals(Object obj)
		{
		if (this == obj)
			{
			return true;
			}
		if ((obj == null) || (getClass() != obj.getClass()))
			{
			return false;
			}
		PdfExportPrinter that = (PdfExportPrinter) obj;
		// Once the classes match, the identifiers are always equal, so any two export printers are
		// equal whatever their path or file name. hashCode agrees with this.
		return IDENTIFIER.equals(that.getIdentifier());
		}

	@Override
	public int hashCode()
		{
		return IDENTIFIER.hashCode();
		}
	}
