package de.selnotec.epdf;

import de.selnotec.epdf.creator.Creators;
import de.selnotec.epdf.paint.Book;
import de.selnotec.epdf.print.BookPrinter;
import de.selnotec.form.Form;
import de.selnotec.form.Preview;
import de.selnotec.form.Printer;
import de.selnotec.form.SerialContainerListener;
import de.selnotec.form.SerialListener;
import de.selnotec.resource.bundle.ResourceBundleFormatter;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.DialogTypeSelection;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;

/**
 * Printer class to print out forms as PDF on the selected printer.
 */
public class PdfPrinter implements Printer {

    /**
     * Base string constant for this library.
     */
    protected static final String STRINGS_BUNDLE = "de.selnotec.epdf.resource.strings";

    /**
     * Access to library resources: formatter with pre-set bundle.
     */
    protected ResourceBundleFormatter resourceBundle = new ResourceBundleFormatter(STRINGS_BUNDLE);

    /**
     * The default printer (system-related name).
     */
    private String defaultPrinter;

    /**
     * Constructor without a default printer.
     */
    public PdfPrinter() {
        // Without a default printer, only the printers named by the form are looked up.
        this(null);
    }

    /**
     * Constructor.
     * @param defaultPrinter The default printer to use in case
     * no printer of the form is found (the value of this must be
     * the name of a print service known to the system; it is not
     * verified here).
     */
    public PdfPrinter(String defaultPrinter) {
        this.defaultPrinter = defaultPrinter;
    }

    /**
     * Gets the text description for the printer.
     * @return The description.
     */
    public String getDescription() {
        return resourceBundle.getString("PdfPrinter.description");
    }

    /**
     * Gets the ID for the printer.
     * @return The ID (constant "ePdfPrinter").
     */
    public String getIdentifier() {
        return "ePdfPrinter";
    }

    /**
     * Creates and returns a preview for the printer.
     * @return The preview.
     */
    public Preview getPreview() {
        return new PdfPreview(this);
    }

    /**
     * Prints the form passed as argument.
     * @param form The form.
     * @param orientation The orientation.
     * @param dialog whether to display a print dialog.
     * @return Whether the printing was success.
     */
    public boolean print(Form form, int orientation, boolean dialog) throws PrinterException {
        return print(form, orientation, dialog, null, null, null);
    }

    /**
     * Prints the form passed as argument.
     * @param form The form (with serial data rows).
     * @param orientation The orientation.
     * @param dialog whether to display a print dialog.
     * @param listener A serial listener that fetches the single serial
     * 			data records during the print process.
     * @return Whether the printing was success.
     */
    public boolean print(Form form, int orientation, boolean dialog, SerialListener listener) throws PrinterException {
        return print(form, orientation, dialog, null, listener, null);
    }

    /**
     * Prints the form passed as argument.
     * @param form The form (with serial data rows).
     * @param orientation The orientation.
     * @param dialog whether to display a print dialog.
     * @param containerlistener The listener for serial data
     * 			containing nested forms.
     * @return Whether the printing was success.
     */
    public boolean print(Form form, int orientation, boolean dialog, SerialContainerListener containerlistener) 
    		throws PrinterException {
        return print(form, orientation, dialog, null, null, containerlistener);
    }

	/**
	 * Prints the form passed as argument.
	 * @param form The form.
	 * @param orientation The orientation.
	 * @param dialog whether to display a print dialog.
	 * @param currencylocale The formatting locale
	 * 			relevant for amounts (currency sign).
	 * @return Whether the printing was success.
	 */
	public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale) throws PrinterException {
		return print(form, orientation, dialog, currencylocale, null, null);
	}

	/**
	 * Prints the form passed as argument.
	 * @param form The form (with serial data rows).
	 * @param orientation The orientation.
	 * @param dialog whether to display a print dialog.
	 * @param currencylocale The formatting locale
	 * 			relevant for amounts (currency sign).
     * @param listener A serial listener that fetches the single serial
     * 			data records during the print process.
	 * @return Whether the printing was success.
	 */
	public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale, SerialListener listener)
			throws PrinterException {
		return print(form, orientation, dialog, currencylocale, listener, null);
	}

    /**
     * Prints the form passed as argument.
     * @param form The form (with serial data rows).
     * @param orientation The orientation.
     * @param dialog whether to display a print dialog.
	 * @param currencylocale The formatting locale
	 * 			relevant for amounts (currency sign).
     * @param containerlistener The listener for serial data
     * 			containing nested forms.
     * @return Whether the printing was success.
     */
    public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale,
                        SerialContainerListener containerlistener) throws PrinterException {
        return print(form, orientation, dialog, currencylocale, null, containerlistener);
    }

    /**
     * Prints the form passed as argument.
     * @param form The form (with serial data rows).
     * @param orientation The orientation.
     * @param dialog whether to display a print dialog.
	 * @param currencylocale The formatting locale
	 * 			relevant for amounts (currency sign).
     * @param containerlistener The listener for serial data
     * 			containing nested forms.
     * @param archiveDigitalInvoicesWithPrintedOrders Not used by this printer.
     * @return Whether the printing was success.
     */
    public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale,
                        SerialContainerListener containerlistener, boolean archiveDigitalInvoicesWithPrintedOrders)
    		throws PrinterException {
        return print(form, orientation, dialog, currencylocale, null, containerlistener,
                archiveDigitalInvoicesWithPrintedOrders);
    }

    /**
     * Prints the form passed as argument.
     * @param form The form (with serial data rows).
     * @param orientation The orientation.
     * @param dialog whether to display a print dialog.
	 * @param currencylocale The formatting locale
	 * 			relevant for amounts (currency sign).
     * @param listener A serial listener that fetches the single serial
     * 			data records during the print process.
     * @param containerlistener The listener for serial data
     * 			containing nested forms.
     * @param archiveDigitalInvoicesWithPrintedOrders Not used by this printer.
     * @return Whether the printing was success.
     */
    public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale,
                        SerialListener listener, SerialContainerListener containerlistener,
                        boolean archiveDigitalInvoicesWithPrintedOrders)
    		throws PrinterException {
        return print(form, orientation, dialog, currencylocale, listener, containerlistener);
    }

    /**
     * Prints the form passed as argument.
     * @param form The form (with serial data rows).
     * @param orientation The orientation.
     * @param dialog whether to display a print dialog.
	 * @param currencylocale The formatting locale
	 * 			relevant for amounts (currency sign).
     * @param listener A serial listener that fetches the single serial
     * 			data records during the print process.
     * @param containerlistener The listener for serial data
     * 			containing nested forms.
     * @return Whether the printing was success.
     */
    public boolean print(Form form, int orientation, boolean dialog, Locale currencylocale,
                        SerialListener listener, SerialContainerListener containerlistener)
                        throws PrinterException {
        // The book is created before any dialog appears; a cancelled dialog discards it.
        Book book = Creators.createBook(form, orientation, currencylocale, listener, containerlistener, null, false);
        // System properties may override the caller's choice of dialog.
        dialog = showPrintDialog(dialog);
        PrinterJob printerjob = getPrinterJob(form, defaultPrinter);
        PrintRequestAttributeSet atts = getPrintRequestAttributeSet(printerjob, form, orientation);
        // Printing goes ahead when no dialog is wanted or the user confirms it; a cancelled dialog
        // returns false. The dialog writes the user's choices into atts, from which the page
        // format below is read.
        if (!(dialog && !printerjob.printDialog(atts))) {
            try {
                PageFormat pf = printerjob.getPageFormat(atts);
                // The page format takes the orientation from atts: the form's, or the one the user
                // chose in the dialog.
                boolean landscape = pf.getOrientation() != PageFormat.PORTRAIT;
                // getPaper returns a copy, so the change only takes effect through setPaper below.
                Paper p = pf.getPaper();
                if (p != null) {
                    // The whole sheet becomes imageable, without default margins. PageFormat sizes
                    // follow the orientation while Paper does not, so landscape swaps them back:
                    // an A4 format of 842 by 595 points gives a paper area of 595 by 842.
                    if (landscape) {
                        p.setImageableArea(0, 0, pf.getHeight(), pf.getWidth());
                    } else {
                        p.setImageableArea(0, 0, pf.getWidth(), pf.getHeight());
                    }
                    pf.setPaper(p);
                }
                BookPrinter printer = new BookPrinter(book, pf);
                printerjob.setPageable(printer);
                printerjob.print(atts);
                return true;
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        } 
        return false;
    }

    /**
     * Prints the forms passed as argument.
     * @param forms The forms (more than one, does not admit
     * 			serial data rows).
     * @param orientation The orientation.
     * @param dialog whether to display a print dialog.
     * @return Whether the printing was success.
     */
    public boolean print(Form[] forms, int orientation, boolean dialog) throws PrinterException {
        return print(forms, orientation, dialog, null);
    }

    /**
     * Prints the forms passed as argument.
     * @param forms The forms (more than one, does not admit
     * 			serial data rows).
     * @param orientation The orientation.
	 * @param currencylocale The formatting locale
	 * 			relevant for amounts (currency sign).
     * @param dialog whether to display a print dialog.
     * @return Whether the printing was success.
     */
    public boolean print(Form[] forms, int orientation, boolean dialog, Locale currencylocale)
                        throws PrinterException {
        // At least one form is expected; printer, paper and orientation come from the first form
        // and apply to every book in the one job.
        Book[] books = new Book[forms.length];
        for (int i = 0; i < forms.length; i++) {
            books[i] = Creators.createBook(forms[i], orientation, currencylocale, null,
            		null, null, false);
        }
        dialog = showPrintDialog(dialog);
        PrinterJob printerjob = getPrinterJob(forms[0], defaultPrinter);
        PrintRequestAttributeSet atts = getPrintRequestAttributeSet(printerjob, forms[0], orientation);
        // As for a single form: no dialog or a confirmed one prints, a cancelled one returns
        // false.
        if (!(dialog && !printerjob.printDialog(atts))) {
            try {
                PageFormat pf = printerjob.getPageFormat(atts);
                boolean landscape = pf.getOrientation() != PageFormat.PORTRAIT;
                Paper p = pf.getPaper();
                if (p != null) {
                    if (landscape) {
                        // Same swap as for a single form, so the full sheet is imageable in either
                        // orientation.
                        p.setImageableArea(0, 0, pf.getHeight(), pf.getWidth());
                    } else {
                        p.setImageableArea(0, 0, pf.getWidth(), pf.getHeight());
                    }
                    pf.setPaper(p);
                }
                BookPrinter printer = new BookPrinter(books, pf);
                printerjob.setPageable(printer);
                printerjob.print(atts);
                return true;
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        return false;
    }

    /** Returns whether to use a print dialog with the print job.
     * @param dialog A default proposal for whether the print dialog
     * 			should be displayed.
     * @return Whether the print dialog should be displayed.
     */
    private static boolean showPrintDialog(boolean dialog) {
        // The suppression property is one-shot: once read as "true" it is reset to "false", so
        // only the next print skips the dialog. Unlike the property below, it is not trimmed.
        String nostr = System.getProperty("de.selnotec.form.printer.noPrintDialogOnNextPrint");
        if (nostr != null && nostr.equalsIgnoreCase("true")) {
            dialog = false;
            try {
                // A security manager may refuse the reset; suppression then stays in effect for
                // later prints too.
                System.setProperty("de.selnotec.form.printer.noPrintDialogOnNextPrint", "false");
            } catch (Exception secex) {
                // Cannot reset on secured environment.
                secex.printStackTrace();
            }
        } else {
            // Forcing the dialog is only checked when no suppression is pending, so suppression
            // wins when both are set.
            String str = System.getProperty("de.selnotec.form.printer.alwaysUsePrintDialog");
            if (str != null) {
                str = str.trim();
                if (str.equalsIgnoreCase("true")) {
                    dialog = true;
                }
            }
        }
        return dialog;
    }

    /** Returns a print job for the given form.
     * @param form The form.
     * @param defaultprinter The printer to use as default. 
     * @return The print job.
     */
    private static PrinterJob getPrinterJob(Form form, String defaultprinter) {
        PrinterJob printerjob = PrinterJob.getPrinterJob();
        // The form's print description, when present, names the job.
        if (form.getPrintDescription() != null) {
            printerjob.setJobName(form.getPrintDescription());
        }
        // Printer names that are blank after trimming count as not set.
        String localprinter = form.getComputerRelatedPrinter();
        if (localprinter != null) {
            localprinter = localprinter.trim();
            if (localprinter.length() <= 0) {
                localprinter = null;
            }
        }
        String globalprinter = form.getGlobalPrinter();
        if (globalprinter != null) {
            globalprinter = globalprinter.trim();
            if (globalprinter.length() <= 0) {
                globalprinter = null;
            }
        }
        // Decide which printer to use.
        PrintService printservice = null;
        try {
            // Services are only looked up when some printer name is given.
            if (localprinter != null || globalprinter != null || defaultprinter != null) {
                PrintService[] srv = PrintServiceLookup.lookupPrintServices(null, null);
                if (srv != null && srv.length > 0) {
                    // The local printer has first priority.
                    if (localprinter != null) {
                        // Names match without regard to case, and the first matching service wins.
                        for (int si = 0; si < srv.length && printservice == null; si++) {
                            if (localprinter.equalsIgnoreCase(srv[si].getName())) {
                                printservice = srv[si];
                            }
                        }
                    }
                    // If not found, the global printer has second privilege.
                    if (globalprinter != null && printservice == null) {
                        for (int si = 0; si < srv.length && printservice == null; si++) {
                            if (globalprinter.equalsIgnoreCase(srv[si].getName())) {
                                printservice = srv[si];
                            }
                        }
                    }
                    // If not found, the constructor-set printer is default.
                    if (defaultprinter != null && printservice == null) {
                        for (int si = 0; si < srv.length && printservice == null; si++) {
                            if (defaultprinter.equalsIgnoreCase(srv[si].getName())) {
                                printservice = srv[si];
                            }
                        }
                    }
                }
            }
        } catch (Exception exc) {
            // A failed lookup is logged; the job then keeps its default service.
            exc.printStackTrace();
        }
        // Without a match the job keeps the system's default print service; a service the job
        // refuses is logged and ignored.
        if (printservice != null) {
            try {
                printerjob.setPrintService(printservice);
            } catch (PrinterException exc) {
                exc.printStackTrace();
            }
        }
        return printerjob;
    }

    /**
     * Returns the print request attributes to use with the print job.
     * @param printerjob The print job.
     * @param form The form.
     * @param orientation The orientation.
     * @return The print request attributes.
     */
    private static PrintRequestAttributeSet getPrintRequestAttributeSet(PrinterJob printerjob, Form form, int orientation) {
        PrintRequestAttributeSet atts = new HashPrintRequestAttributeSet();
        // The native dialog is requested only when the property reads "true" after trimming.
        String str = System.getProperty("de.selnotec.form.printer.useNativePrintDialog");
        if (str != null) {
            str = str.trim();
            if (str.equalsIgnoreCase("true")) {
                atts.add(DialogTypeSelection.NATIVE);
            }
        }
        // Form orientation 3 defers to the caller, and only 2 gives landscape; print reads the
        // orientation back from the page format.
        if (form.getOrientation() == 3) {
            if (orientation == 2) {
                atts.add(OrientationRequested.LANDSCAPE);
            } else {
                atts.add(OrientationRequested.PORTRAIT);
            }
        } else {
            if (form.getOrientation() == 2) {
                atts.add(OrientationRequested.LANDSCAPE);
            } else {
                atts.add(OrientationRequested.PORTRAIT);
            }
        }
        // Paper kinds without a case here are requested as A4.
        switch (form.getPaper()) {
            case PAPER_A3:
                atts.add(MediaSizeName.ISO_A3);
                break;
            case PAPER_ENDLESS_210_305:
                atts.add(getCustomMediaSize(210, 305));
                break;
            case PAPER_ENDLESS_210_203:
                atts.add(getCustomMediaSize(210, 203));
                break;
            case PAPER_ENDLESS_203_230:
                atts.add(getCustomMediaSize(203, 230));
                break;                
            case PAPER_A5:
                atts.add(MediaSizeName.ISO_A5);
                break;
            case PAPER_B4:
                atts.add(MediaSizeName.ISO_B4);
                break;
            case PAPER_B5:
                atts.add(MediaSizeName.ISO_B5);
                break;
            case PAPER_LETTER:
                atts.add(MediaSizeName.NA_LETTER);
                break;
            case PAPER_LEGAL:
                atts.add(MediaSizeName.NA_LEGAL);
                break;
            case PAPER_EXECUTIV:
                atts.add(MediaSizeName.EXECUTIVE);
                break;
            case PAPER_CUSTOM:
                BigDecimal pw = form.getPaperWidth();
                BigDecimal ph = form.getPaperHeight();
                // Custom paper needs both sizes present and positive, otherwise A4 is requested.
                // The values go on as float millimetres, so 148 by 210 gives the key
                // "148.0_210.0".
                if (pw != null && ph != null && pw.signum() > 0 && ph.signum() > 0) {
                    atts.add(getCustomMediaSize(pw.floatValue(), ph.floatValue()));
                } else {
                    atts.add(MediaSizeName.ISO_A4);
                }
                break;
            default:
                atts.add(MediaSizeName.ISO_A4);
        }
        // Add the printable area supported by the print service.
        try {
        	// The printable area is queried after media and orientation are in atts, so the
        	// service answers for that paper on the service chosen in getPrinterJob.
        	PrintService srv = printerjob.getPrintService();
            if (srv != null) {
                Object sav = srv.getSupportedAttributeValues(MediaPrintableArea.class, null, atts);
                if (sav != null) {
                    if (sav instanceof MediaPrintableArea) {
                        atts.add((MediaPrintableArea)sav);
                    } else if (sav instanceof MediaPrintableArea[]) {
                        MediaPrintableArea[] pa = (MediaPrintableArea[])sav;
                        if (pa.length > 0) {
                            atts.add(pa[0]);
                        }
                    }
                }
            }
        } catch (Exception exc) {
            // A failed query is logged and the set is returned without a printable area.
            exc.printStackTrace();
        }
        return atts;
    }

    /**
     * One MediaSizeName per distinct size key, shared by all printers and guarded by the
     * synchronized methods below.
     */
    private static Map<String, MediaSizeName> mediaMap = new HashMap<String, MediaSizeName>();
    /**
     * Each newly seen size takes the next ID, so no two custom names share one.
     */
    private static int nextMediaId = 10000;

    /**
     * Returns the media size for a custom size in millimeters.
     * @param x Paper width in mm.
     * @param y Paper height in mm.
     * @return The media size name.
     */
    private static synchronized MediaSizeName getCustomMediaSize(int x, int y) {
        // Keys from this variant look like "210_305" and never equal the float variant's
        // "210.0_305.0", so the same size requested both ways gets two names.
        String key = String.valueOf(x) + "_" + String.valueOf(y);
        MediaSizeName name = mediaMap.get(key);
        if (name == null) {
            name = new CustomMediaSizeName(nextMediaId);
            mediaMap.put(key, name);
            nextMediaId++;
            // MediaSize rejects a width larger than the height with IllegalArgumentException, so a
            // wide sheet is built with its sides exchanged and the stored x and y are swapped back
            // on the superclass fields.
            if (x > y) {
                // Constructing the size registers it under name; later lookups by name find that
                // registration, not a kept reference.
                MediaSize ms = new MediaSize(y, x, MediaSize.MM, name);
                // If reflection fails, the error is logged and the size stays registered with its
                // sides exchanged.
                try {
                    Class<?> cl = ms.getClass();
                    Class<?> scl = cl.getSuperclass();
                    Field fx = scl.getDeclaredField("x");
                    fx.setAccessible(true);
                    Field fy = scl.getDeclaredField("y");
                    fy.setAccessible(true);
                    // The media size was created with width and height
                    // exchanged; switch the stored values back.
                    int tmp = fx.getInt(ms);
                    fx.setInt(ms, fy.getInt(ms));
                    fy.setInt(ms, tmp);
                } catch (Exception exc) {
                    // No way to switch dimensions.
                    exc.printStackTrace();
                }
            } else {
                // The object is not kept; constructing it registers the size under name.
                new MediaSize(x, y, MediaSize.MM, name);
            }
        }
        return name;
    }

    /**
     * Returns the media size for a custom size in millimeters.
     * @param x Paper width in mm.
     * @param y Paper height in mm.
     * @return The media size name.
     */
    private static synchronized MediaSizeName getCustomMediaSize(float x, float y) {
        // Same scheme as the int variant; the key keeps the decimal part, e.g. "210.5_297.0".
        String key = String.valueOf(x) + "_" + String.valueOf(y);
        MediaSizeName name = mediaMap.get(key);
        if (name == null) {
            name = new CustomMediaSizeName(nextMediaId);
            mediaMap.put(key, name);
            nextMediaId++;
            // As above, a wide sheet is built with sides exchanged and swapped back by reflection;
            // on failure it stays exchanged.
            if (x > y) {
                MediaSize ms = new MediaSize(y, x, MediaSize.MM, name);
                try {
                    Class<?> cl = ms.getClass();
                    Class<?> scl = cl.getSuperclass();
                    Field fx = scl.getDeclaredField("x");
                    fx.setAccessible(true);
                    Field fy = scl.getDeclaredField("y");
                    fy.setAccessible(true);
                    // The media size was created with width and height
                    // exchanged; switch the stored values back.
                    int tmp = fx.getInt(ms);
                    fx.setInt(ms, fy.getInt(ms));
                    fy.setInt(ms, tmp);
                } catch (Exception exc) {
                    // No way to switch dimensions.
                    exc.printStackTrace();
                }
            } else {
                new MediaSize(x, y, MediaSize.MM, name);
            }
        }
        return name;
    }

    /**
     * Class for a custom media size name.
     */
	private static class CustomMediaSizeName extends MediaSizeName {

        /**
         * Constructor.
         * @param id The ID.
         */
        private CustomMediaSizeName(int id) {
            // A subclass is needed because the MediaSizeName constructor is protected.
            super(id);
        }

    }

}
