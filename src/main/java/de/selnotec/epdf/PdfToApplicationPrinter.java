/*
 * Renders forms to PDF temp files with PdfCreator and hands each file to an external program whose
 * command line is read from a system property. Both print variants check the property first. They
 * write and flush the whole PDF before starting the program. They then start two StreamConsumer
 * threads on the process's error and output streams and return without waiting for the process.
 * The created flag records whether a failure came after the PDF was written, and so picks between
 * the application message and the file message in the shared error dialog. commandArguments builds
 * the argument array that Runtime.exec receives.
 */
package de.selnotec.epdf;

import de.selnotec.form.Form;
import de.selnotec.form.SerialContainerListener;
import de.selnotec.form.SerialListener;
import de.selnotec.util.StreamConsumer;

import java.awt.print.PrinterException;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Print to an application that understands PDF
 */
public class PdfToApplicationPrinter extends PdfPrinter
{
    @Override
    public String getDescription()
    {
        return resourceBundle.getString("PdfToApplicationPrinter.description"); //$NON-NLS-1$
    }

    @Override
    public String getIdentifier()
    {
        return "ePdfToApplicationPrinter"; //$NON-NLS-1$
    }

    @Override
    public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialListener listener, SerialContainerListener containerlistener) throws PrinterException
    {
        OutputStream out = null;
        // Stays false until the PDF has been flushed to the temp file.
        boolean created = false;
        try
        {
            // The command line comes from a system property; it is split at white space into the
            // program and its arguments, and every "$1" in them is replaced by the temp file's
            // path, which stays one argument even with spaces in it. A missing or blank value
            // fails before any file is created.
            String cmd = System.getProperty("de.selnotec.form.printer.pdf.printToAppPath"); //$NON-NLS-1$
            if( cmd==null || cmd.trim().length()<=0 )
                throw new IllegalArgumentException("System parameter de.selnotec.form.printer.pdf.printToAppPath must be defined!"); //$NON-NLS-1$

            // Each call gets a new file with a unique name in the default temp directory.
            // deleteOnExit removes it only when the JVM ends, so the started program can still
            // read it after this method has returned.
            File file = File.createTempFile("epdf", ".pdf"); //$NON-NLS-1$ //$NON-NLS-2$
            file.deleteOnExit();
            out = new BufferedOutputStream(new FileOutputStream(file));
            PdfCreator pdf = new PdfCreator(form, listener, containerlistener, orientation, currencylocale);
            pdf.createPdf(out);
            out.flush();
            created = true;

            // The process is not waited for. A failure here happens after created is true, so the
            // dialog shows the application error.
            Process p = Runtime.getRuntime().exec(commandArguments(cmd, file));
            // Both output streams of the child are drained on their own threads, so the child
            // cannot block on a full pipe buffer.
            new StreamConsumer(p.getErrorStream()).start();
            new StreamConsumer(p.getInputStream()).start();
            return true;
        }
        catch(Exception exc)
        {
            // False means the property check, temp file or PDF creation failed; true means the
            // program could not be started.
            JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), created?resourceBundle.getString("PdfToApplicationPrinter.errorApplication"):resourceBundle.getString("PdfToFilePrinter.error"), resourceBundle.getString("PdfToApplicationPrinter.description"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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
        OutputStream out = null;
        boolean created = false;
        try
        {
            // Checked once before the loop, so a missing property fails before any form is
            // written.
            String cmd = System.getProperty("de.selnotec.form.printer.pdf.printToAppPath"); //$NON-NLS-1$
            if( cmd==null || cmd.trim().length()<=0 )
                throw new IllegalArgumentException("System parameter de.selnotec.form.printer.pdf.printToAppPath must be defined!"); //$NON-NLS-1$

            // An exception ends the loop, so later forms are neither written nor opened, while
            // earlier ones already have their programs running.
            for (Form form : forms)
            {
                // Reset for each form, so the error message describes only the form that failed.
                created = false;
                File file = File.createTempFile("epdf", ".pdf"); //$NON-NLS-1$ //$NON-NLS-2$
                file.deleteOnExit();
                out = new BufferedOutputStream(new FileOutputStream(file));
                PdfCreator pdf = new PdfCreator(form, null, null, orientation, currencylocale);
                pdf.createPdf(out);
                out.flush();
                // Closed here rather than in finally, so each temp file is complete before its
                // program starts. Nulling out keeps finally from closing it a second time.
                out.close();
                out = null;
                created = true;

                // One process is started per form, without waiting for the one before.
                Process p = Runtime.getRuntime().exec(commandArguments(cmd, file));
                new StreamConsumer(p.getErrorStream()).start();
                new StreamConsumer(p.getInputStream()).start();
            }
        }
        catch(Exception exc)
        {
            JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), created?resourceBundle.getString("PdfToApplicationPrinter.errorApplication"):resourceBundle.getString("PdfToFilePrinter.error"), resourceBundle.getString("PdfToApplicationPrinter.description"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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
        // Reached once every form is handled. An empty array also returns true without starting
        // anything.
        return true;
    }

    /**
     * Splits the command line at white space and puts the file's path in place of "$1".
     */
    private static String[] commandArguments(String cmd, File file)
    {
        // Trimming first avoids an empty leading element from split. Example: "  viewer -p $1"
        // with file /tmp/epdf123.pdf gives [viewer, -p, /tmp/epdf123.pdf].
        String[] args = cmd.trim().split("\\s+"); //$NON-NLS-1$
        for (int i = 0; i < args.length; i++)
            args[i] = args[i].replace("$1", file.toString()); //$NON-NLS-1$
        return args;
    }
}
