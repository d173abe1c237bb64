/*
 * Writes forms to PDF files that the user picks in a Swing save dialog. The single-form path goes
 * through printInner. printInner picks one file, asks before overwriting an existing one and lets
 * PdfCreator write the PDF, passing on the flag for archiving digital invoices with printed
 * orders. The array path picks one base name and writes each form to a file derived from it. For
 * each file that already exists it asks with yes, all, no and cancel choices. Both paths add the
 * .pdf extension when the PDF filter is still selected and the chosen name does not end in .pdf.
 */
package de.selnotec.epdf;

import de.selnotec.form.Form;
import de.selnotec.form.SerialContainerListener;
import de.selnotec.form.SerialListener;
import de.selnotec.swing.FileChooserFilter;

import java.awt.print.PrinterException;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Print to a file
 */
public class PdfToFilePrinter extends PdfPrinter {
    public PdfToFilePrinter() {
        super();
    }

    public String getDescription() {
        return resourceBundle.getString("PdfToFilePrinter.description"); //$NON-NLS-1$
    }

    public String getIdentifier() {
        return "ePdfToFilePrinter"; //$NON-NLS-1$
    }

    @Override
    public boolean print(Form form, int orientation, boolean dialog,
            Locale currencylocale, SerialListener listener,
            SerialContainerListener containerlistener,
            boolean archiveDigitalInvoicesWithPrintedOrders)
            throws PrinterException {
        return printInner(form, orientation, dialog, currencylocale, listener,
                containerlistener, archiveDigitalInvoicesWithPrintedOrders);
    }

    @Override
    public boolean print(Form form, int orientation, boolean dialog,
            Locale currencylocale, SerialListener listener,
            SerialContainerListener containerlistener)
            throws PrinterException {
        // Without an explicit archive flag the default is true.
        return printInner(form, orientation, dialog, currencylocale, listener,
                containerlistener, true);
    }

    private boolean printInner(Form form, int orientation, boolean dialog,
            Locale currencylocale, SerialListener listener,
            SerialContainerListener containerlistener,
            boolean archiveDigitalInvoicesWithPrintedOrders)
            throws PrinterException {
        // Stays null when the save dialog is not approved; the method then skips writing and
        // returns false at the end.
        OutputStream out = null;
        try {
            JFileChooser chooser = new JFileChooser();
            FileChooserFilter filefilter = new FileChooserFilter();
            filefilter.addExtension("pdf"); //$NON-NLS-1$
            filefilter.setDescription(resourceBundle
                    .getString("PdfToFilePrinter.fileFilter")); //$NON-NLS-1$
            chooser.setFileFilter(filefilter);

            if (chooser.showSaveDialog(JOptionPane.getRootFrame()) == JFileChooser.APPROVE_OPTION) {
                String filename = chooser.getSelectedFile().toString();
                // The extension is only added while the user kept the PDF filter selected.
                // Examples: "invoice" becomes "invoice.pdf"; "invoice.pdf" stays as it is, because
                // lastIndexOf gives length - 4; "a.pdf.txt" becomes "a.pdf.txt.pdf"; the check is
                // case-sensitive, so "X.PDF" becomes "X.PDF.pdf".
                if (filename != null
                        && chooser.getFileFilter() == filefilter
                        && filename.lastIndexOf(".pdf") != filename.length() - 4) //$NON-NLS-1$
                    filename = filename + ".pdf"; //$NON-NLS-1$
                else if (filename == null)
                    return false;
                File file = new File(filename);
                if (file != null) {
                    // Only an explicit Yes overwrites the file. No, or closing the question,
                    // returns false without touching the file.
                    if (file.exists()
                            && JOptionPane.showConfirmDialog(
                                    JOptionPane.getRootFrame(),
                                    resourceBundle
                                            .getString("PdfToFilePrinter.overridePrefix") + file.getName() + resourceBundle.getString("PdfToFilePrinter.overrideSuffix"), resourceBundle.getString("PdfToFilePrinter.title"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        return false;
                    }
                    // Opening the stream creates or truncates the file, so it happens only after
                    // the overwrite question.
                    out = new BufferedOutputStream(new FileOutputStream(file));
                }
            }

            if (out != null) {
                PdfCreator pdf = new PdfCreator(form, listener,
                        containerlistener, orientation, currencylocale);
                // This is the only createPdf call in the class that passes the archive flag; the
                // array path uses the one-argument form.
                pdf.createPdf(out, archiveDigitalInvoicesWithPrintedOrders);
                out.flush();
                // finally closes the stream after this return value is set, so the file is
                // complete once the method returns.
                return true;
            }
        } catch (Exception exc) {
            // The file may already have been created when this is reached; the method still
            // returns false at the end.
            JOptionPane.showMessageDialog(
                    JOptionPane.getRootFrame(),
                    resourceBundle.getString("PdfToFilePrinter.error"), resourceBundle.getString("PdfToFilePrinter.title"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
            exc.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        // Reached when the save dialog is not approved or after an exception.
        return false;
    }

    /**
     * A failed write is reported in a dialog and the loop goes on with the next form. Cancel in an
     * overwrite question returns false at once, leaving the later forms unwritten.
     */
    public boolean print(Form[] forms, int orientation, boolean dialog,
            Locale currencylocale) throws PrinterException {
        JFileChooser chooser = new JFileChooser();
        FileChooserFilter filefilter = new FileChooserFilter();
        filefilter.addExtension("pdf"); //$NON-NLS-1$
        filefilter.setDescription(resourceBundle
                .getString("PdfToFilePrinter.fileFilter")); //$NON-NLS-1$
        chooser.setFileFilter(filefilter);

        if (chooser.showSaveDialog(JOptionPane.getRootFrame()) == JFileChooser.APPROVE_OPTION) {
            String filename = chooser.getSelectedFile().toString();
            if (filename != null
                    && chooser.getFileFilter() == filefilter
                    && filename.lastIndexOf(".pdf") != filename.length() - 4) //$NON-NLS-1$
                filename = filename + ".pdf"; //$NON-NLS-1$
            else if (filename == null)
                return false;

            if (filename != null) {
                String printdesc;
                String prefix = filename;
                String suffix = ""; //$NON-NLS-1$
                // The name is split at the last ".pdf". Example: /tmp/out.pdf gives prefix
                // /tmp/out and suffix .pdf, so form 2 without a description goes to
                // /tmp/out_2.pdf. Without ".pdf", which is possible when another filter was
                // chosen, the suffix stays empty.
                int index = filename.lastIndexOf(".pdf"); //$NON-NLS-1$
                if( index>=0 ) {
                    prefix = filename.substring(0,index);
                    suffix = filename.substring(index);
                }
                // The answer is matched by position: 0 yes, 1 all, 2 no, 3 cancel.
                Object[] options = {
                        resourceBundle.getString("PdfToFilePrinter.yes"), //$NON-NLS-1$
                        resourceBundle.getString("PdfToFilePrinter.all"), //$NON-NLS-1$
                        resourceBundle.getString("PdfToFilePrinter.no"), //$NON-NLS-1$
                        resourceBundle.getString("PdfToFilePrinter.cancel") //$NON-NLS-1$
                };
                boolean all = false;
                for (int i=0; i< forms.length; i++) {
                    printdesc = forms[i].getPrintDescription();
                    // A blank description counts as none, so the file name falls back to the
                    // form's 1-based index.
                    if( printdesc!=null && printdesc.trim().length()<=0 )
                        printdesc = null;
                    // Forms with the same description share one file name. The second one finds
                    // the file written by the first and is asked about it, unless all was chosen.
                    File file = new File(prefix+"_"+(printdesc!=null?printdesc:String.valueOf(i+1))+suffix); //$NON-NLS-1$
                    // Once All is chosen, every later existing file is overwritten without asking.
                    if (file.exists() && !all) {
                        int opt=JOptionPane.showOptionDialog(
                                JOptionPane.getRootFrame(),
                                resourceBundle.getString("PdfToFilePrinter.overridePrefix") + file.getName() + resourceBundle.getString("PdfToFilePrinter.overrideSuffix"), //$NON-NLS-1$ //$NON-NLS-2$
                                resourceBundle.getString("PdfToFilePrinter.title"), //$NON-NLS-1$
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.QUESTION_MESSAGE,
                                null,
                                options,
                                options[0]);
                        // Yes (0) simply writes. Closing the dialog returns
                        // JOptionPane.CLOSED_OPTION (-1), which matches no branch and so also
                        // writes.
                        if( opt==1 )
                            all = true;
                        else if( opt==2 )
                            continue;
                        else if( opt==3 )
                            return false;
                    }
                    OutputStream out = null;
                    try {
                        // Each form has its own stream, closed here so its file is complete before
                        // the next form starts.
                        out = new BufferedOutputStream(new FileOutputStream(file));
                        PdfCreator pdf = new PdfCreator(forms[i], null, null, orientation, currencylocale);
                        pdf.createPdf(out);
                        out.flush();
                        out.close();
                        out = null;
                    } catch (Exception exc) {
                        // The error is shown and the loop continues with the next form.
                        JOptionPane.showMessageDialog(
                                JOptionPane.getRootFrame(),
                                resourceBundle
                                        .getString("PdfToFilePrinter.error"), resourceBundle.getString("PdfToFilePrinter.title"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
                        exc.printStackTrace();
                    } finally {
                        try {
                            if (out != null)
                                out.close();
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                }
            }
        }
        return true;
    }
}
