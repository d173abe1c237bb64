/*
 * Renders forms to PDF entirely in memory and passes each result, with its form, to the
 * PdfListener given at construction. The single-form variant forwards the serial listeners to
 * PdfCreator; the array variant passes null for them. Any failure shows an error dialog, prints
 * the stack trace and returns false.
 */
package de.selnotec.epdf;

import de.selnotec.form.Form;
import de.selnotec.form.SerialContainerListener;
import de.selnotec.form.SerialListener;

import java.awt.print.PrinterException;
import java.io.ByteArrayOutputStream;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Write to byte arrays
 */
public class PdfToByteArrayPrinter extends PdfPrinter
{
    /**
     * Notifies a listener of new pdf data
     */
    public interface PdfListener
    {
        /**
         * A new pdf has been created
         * @param form    The original form
         * @param data    The pdf data
         */
        public void pdfCreated(Form form, byte[] data);
    }

    /**
     * Fixed at construction. Each finished PDF is handed to it synchronously, on the thread that
     * called print.
     */
    private final PdfListener pdfListener;

    /**
     * Creates a new pdf stream
     * @param l  The listener to feed the new pdf data to
     */
    public PdfToByteArrayPrinter(PdfListener l)
    {
        super();
        // Checked at once, so a missing listener fails at construction rather than when the first
        // PDF is done.
        if( l==null )
            throw new NullPointerException("pdf listener may not be null!"); //$NON-NLS-1$
        this.pdfListener = l;
    }

    @Override
    public String getDescription()
    {
        return resourceBundle.getString("PdfToByteArrayPrinter.description"); //$NON-NLS-1$
    }

    @Override
    public String getIdentifier()
    {
        return "ePdfToByteArrayPrinter"; //$NON-NLS-1$
    }

    @Override
    public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialListener listener, SerialContainerListener containerlistener) throws PrinterException
    {
        ByteArrayOutputStream out = null;
        try
        {
            // 100 KiB is only the initial capacity; the buffer grows for larger PDFs.
            out = new ByteArrayOutputStream(100*1024);
            PdfCreator pdf = new PdfCreator(form, listener, containerlistener, orientation, currencylocale);
            pdf.createPdf(out);
            out.flush();
            // toByteArray returns a newly allocated array holding the buffer's contents.
            this.pdfListener.pdfCreated(form,  out.toByteArray());
            return true;
        }
        catch(Exception exc)
        {
            // An exception thrown by the listener also ends up here, so the dialog can appear even
            // though the PDF was created.
            JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), resourceBundle.getString("PdfToFilePrinter.error"), resourceBundle.getString("PdfToByteArrayPrinter.description"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
            exc.printStackTrace();
            return false;
        }
        finally
        {
            try
            {
                if( out!=null )
                    out.close();
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
            }
        }
    }

    @Override
    public boolean print(Form[] forms, int orientation, boolean dialog, Locale currencylocale) throws PrinterException
    {
        ByteArrayOutputStream out = null;
        try
        {
            // Each form gets its own buffer and its own listener call, in array order. An
            // exception stops the loop, and later forms are not delivered.
            for (Form form : forms)
            {
                out = new ByteArrayOutputStream(100*1024);
                PdfCreator pdf = new PdfCreator(form, null, null, orientation, currencylocale);
                pdf.createPdf(out);
                out.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still works
                // afterwards. Nulling out lets finally skip it.
                out.close();
                this.pdfListener.pdfCreated(form,  out.toByteArray());
                out = null;
            }
        }
        catch(Exception exc)
        {
            JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), resourceBundle.getString("PdfToFilePrinter.error"), resourceBundle.getString("PdfToByteArrayPrinter.description"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
            exc.printStackTrace();
            return false;
        }
        finally
        {
            try
            {
                if( out!=null )
                    out.close();
            }
            catch(Exception exc)
            {
                exc.printStackTrace();
            }
        }
        // An empty array returns true without calling the listener.
        return true;
    }
}
