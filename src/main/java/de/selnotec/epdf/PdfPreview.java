package de.selnotec.epdf;

import de.selnotec.epdf.backup.Backup;
import de.selnotec.epdf.swing.PreviewPane;
import de.selnotec.form.Form;
import de.selnotec.form.FormElement;
import de.selnotec.form.Preview;
import de.selnotec.form.Printer;
import de.selnotec.form.SerialContainerListener;
import de.selnotec.form.SerialListener;
import de.selnotec.form.printer.StyleReportPrinter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * PDF preview class. Displays the recent form and allows
 * paging. If the print match more than one form, it offers
 * to select one of the forms.
 */
public class PdfPreview extends Preview implements SerialListener, ListSelectionListener {

    /**
     * Originating printer.
     */
    protected PdfPrinter printer;
    /**
     * Formatting locale relevant for amounts.
     */
    protected Locale currencyLocale = null;
    /**
     * Forms (usually only one, specified by <code>setForm</code>,
     * but can also be more, specified by <code>setForms</code>).
     */
    protected Form[] forms;
    /**
     * Currently selected form for preview.
     */
    protected int currentForm;
    /**
     * Listener in case of serial prints.
     */
    protected SerialContainerListener serialContainerListener;
    /**
     * The selected page orientation.
     */
    protected int orientation = 1;
    /**
     * Zoom factor.
     */
    protected double zoom = 1.0;
    /**
     * Whether we are in design mode.
     */
    protected boolean design = false;
    /**
     * The sub-panel displaying the print.
     */
    protected PreviewPane previewPane = new PreviewPane();
    /**
     * The panel containing the list for the form selection.
     */
    protected JPanel formSelectionPanel;
    /**
     * List for form selection.
     */
    protected JList<String> formSelectionList;
    /**
     * Backups of form for serial prints.
     */
    protected List<Backup> backups;
    /**
     * Current index in series
     */
    protected int serialIndex = 0;
    /**
     * Scrollpane around form.
     */
    protected JScrollPane scrollPane;
    /**
     * Style report preview for debugging purposes.
     */
    protected Preview stylePreview;

    /**
     * Creates a preview panel for a given print PDF.
     * @param p The originating printer.
     */
    public PdfPreview(PdfPrinter p) {
        // The preview sits in `main` with the form list to its west; in debug mode `main` becomes
        // the right side of a split pane.
        printer = p;
        setLayout(new BorderLayout(0, 0));
        JPanel main = new JPanel(new BorderLayout(0, 0));
        main.add(previewPane, BorderLayout.CENTER);
        formSelectionPanel = new JPanel(new BorderLayout(0, 0));
        // The empty right border of 6 pixels keeps the list apart from the preview.
        formSelectionPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 6));
        main.add(formSelectionPanel, BorderLayout.WEST);
        formSelectionList = new JList<>();
        scrollPane = new JScrollPane(formSelectionList);
        // Only the width is fixed, at 70 pixels; the height stays as the scroll pane computes it.
        scrollPane.setPreferredSize(new Dimension(70, scrollPane.getPreferredSize().height));
        formSelectionPanel.add(scrollPane, BorderLayout.CENTER);
        formSelectionList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        formSelectionList.addListSelectionListener(this);
        // When this system property reads "true" in any case, a style report preview is added on
        // the left, and every setter below forwards to it as well.
        if ("true".equalsIgnoreCase(System.getProperty("de.selnotec.ecaros2.client.alternativePrintingDebug"))) {
            // Adds style preview only in debugging (testing) purposes.
            StyleReportPrinter sp = new StyleReportPrinter();
            stylePreview = sp.getPreview();
            setLayout(new BorderLayout(0, 0));
            JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, stylePreview, main);
            add(split, BorderLayout.CENTER);
            // The divider starts 800 pixels from the left edge.
            split.setDividerLocation(800);
        } else {
            add(main, BorderLayout.CENTER);
        }
    }

    /**
     * Sets a border around the scroll pane
     * @param border The border.
     */
    public void setScrollPaneBorder(Border border) {
        scrollPane.setBorder(border);
        previewPane.setScrollPaneBorder(border);
    }

    /**
     * Adds a change listener to the preview pane.
     * @param l The change listener
     */
    public void addChangeListener(ChangeListener l) {
        previewPane.addChangeListener(l);
    }

    /**
     * Removes the change listener.
     * @param l The change listener.
     */
    public void removeChangeListener(ChangeListener l) {
        previewPane.removeChangeListener(l);
    }

    /**
     * Gets the currency locale.
     * @return The currency locale.
     */
    public Locale getCurrencyLocale() {
        return currencyLocale;
    }

    /**
     * Sets the currency locale used for amounts.
     * @param l The currency locale.
     */
    @Override
    public void setCurrencyLocale(Locale l) {
        currencyLocale = l;
        previewPane.setLocale(l);
        if (stylePreview != null) {
        	stylePreview.setCurrencyLocale(l);
        }
    }

    /**
     * Gets the orientation for the preview
     * and for the printing.
     * @return The orientation, PORTRAIT or LANDSCAPE.
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * Sets the orientation to be used
     * for print and preview. Other values
     * than PORTRAIT or LANDSCAPE fall back to PORTRAIT.
     * @param o The orientation, PORTRAIT or LANDSCAPE.
     */
    @Override
    public void setOrientation(int o) {
        // Only 1 and 2 are kept; any other value, including 0 or a negative one, becomes 1.
        if (o != 1 && o != 2) {
            o = 1;
        }
        orientation = o;
        previewPane.setOrientation(o);
        if (stylePreview != null) {
        	stylePreview.setOrientation(o);
        }
    }

    /**
     * In case of design only: The current selected
     * element of the preview pane.
     * @return The currently selected element.
     */
    public FormElement getSelectedElement() {
        return previewPane.getSelectedElement();
    }

    /**
     * Retrieves zoom factor.
     * @return The zoom factor.
     */
    public double getZoom() {
        return zoom;
    }

    /**
     * Sets the zoom factor.
     * @param z The zoom factor.
     */
    @Override
    public void setZoom(double z) {
        zoom = z;
        previewPane.setZoom(z);
        if (stylePreview != null) {
        	stylePreview.setZoom(z);
        }
    }

    /**
     * Retrieves the design mode.
     * @return Whether design mode is active.
     */
    public boolean isDesign() {
        return design;
    }

    /**
     * Sets the design mode.
     * @param d Whether design mode is active.
     */
    @Override
    public void setDesign(boolean d) {
        design = d;
        previewPane.setDesign(d);
        if (stylePreview != null) {
        	stylePreview.setDesign(d);
        }
    }

    /**
     * Sets the pages per row in the preview.
     * @param num The pages per row.
     */
    public void setPagesPerRow(int num) {
        previewPane.setPagesPerRow(num);
    }

    /**
     * Returns the maximum achievable pages per row.
     * @return The maximum pages per row.
     */
    public int getMaximumPagesPerRow() {
        return 10;
    }

    /**
     * Gets the (first) form.
     * @return The first form.
     */
    public Form getForm() {
        return forms[0];
    }

    /**
     * Gets the forms.
     * @return The forms.
     */
    public Form[] getForms() {
        return forms;
    }

    /**
     * Sets the form to preview.
     * @param form The form.
     */
    public void setForm(Form form) {
        setForm(form, null, null);
    }

    /**
     * Sets the forms to preview.
     * @param forms The forms.
     */
    @Override
    public void setForms(Form[] forms) {
        setForms(forms, null, null);
        if (stylePreview != null) {
        	stylePreview.setForms(forms);
        }
    }

    /**
     * Sets a single form to print with preview, and a listener to get the
     * series data in case of serial print.
     * @param form The form.
     * @param listener The serial listener.
     * @param containerlistener the listener if parts of the form are serial
     * 			data containing nested forms to choose elements from.
     */
    @Override
    public void setForm(Form form, SerialListener listener, SerialContainerListener containerlistener) {
        // A null form leaves the current forms untouched, yet it is still passed on to the style
        // preview.
        if (form != null) {
            setForms(new Form[] {form}, listener, containerlistener);
        }
        if (stylePreview != null) {
        	// The style preview receives the container listener but never the serial listener.
        	stylePreview.setForm(form, null, containerlistener);
        }
    }

    /**
     * Sets a number of forms to print. Serial prints work with single
     * forms only. To make a serial print preview pass an
     * array with only one form.
     * @param f The forms.
     * @param sl The serial listener.
     * @param cl the listener if parts of the form are serial
     * 			data containing nested forms to choose elements from.
     */
    private void setForms(Form[] f, SerialListener sl, SerialContainerListener cl) {
        // A null array is ignored, so forms, backups and listener stay as they were.
        if (f != null) {
            forms = f;
            // Backups from an earlier series are dropped before any new ones are taken.
            backups = null;
            serialContainerListener = cl;
            // With more than one form, either kind of listener is rejected.
            if (forms.length > 1 && (sl != null || cl != null)) {
                throw new IllegalArgumentException("It's not allowed to use a serial print listener or a serial container print listener with more than one form!");
            }
            // Without a serial listener, a first form or its document, no backups are taken and
            // the document is shown as it is.
            if (forms[0] != null && forms[0].getDocument() != null && sl != null) {
                backups = new ArrayList<Backup>();
                // Back up the document state for each record of the series.
                boolean next = true;
                // The listener is called until it returns false, and a backup follows every call,
                // the last included: answers true, true, false give three backups.
                while (next) {
                    next = sl.next();
                    Backup backup = new Backup();
                    backups.add(backup);
                    backup.backup(forms[0].getDocument());
                }
            }
            update();
        }
    }

    /**
     * Prints the preview.
     * @param useprinter The printer to use.
     * @param dialog Whether to show a print dialog.
     * @return Whether the printer could be invoked.
     */
    public boolean print(Printer useprinter, boolean dialog) throws PrinterException {
        // The printer passed in must be a PdfPrinter, or the cast fails.
        PdfPrinter pdfprinter = (PdfPrinter)useprinter;
        if (forms != null) {
            if (forms.length == 1) {
                // Only when backups exist does the printer get this preview as serial listener, so
                // the stored records are replayed through next(), each print from the first one.
                serialIndex = 0;
                return pdfprinter.print(forms[0], orientation, dialog, currencyLocale, 
                        backups != null && backups.size() > 0 ? this : null, serialContainerListener);
            } else {
                // Several forms are printed without any listener, as setForms accepts none for
                // them.
                return pdfprinter.print(forms, orientation, dialog, currencyLocale);
            }
        }
        // Without forms no print job is started.
        return false;
    }

    /**
     * Updates the view (after changing an element of the print).
     */
    @Override
    public void update() {
        if (forms != null) {
            // The list shows one numbered entry (1..*) per form.
            formSelectionList.removeListSelectionListener(this);
            String[] items = new String[forms.length];
            for (int i = 0; i < items.length; i++) {
                // Entries are numbered from 1: three forms give "1", "2", "3".
                items[i] = String.valueOf(i + 1);
            }
            formSelectionList.setListData(items);
            // Set the selection panel to visible only if there are
            // indeed many forms.
            formSelectionPanel.setVisible(forms.length > 1);
            update(0);
            formSelectionList.setSelectedIndex(0);
            formSelectionList.addListSelectionListener(this);
        } else {
            formSelectionPanel.setVisible(false);
        }
        if (stylePreview != null) {
        	stylePreview.update();
        }
    }

    /**
     * Displays the form with the given index.
     * @param i The index of the form.
     */
    private void update(int i) {
        // An index past the end is ignored and the current form stays shown.
        if (forms != null && i < forms.length) {
            currentForm = i;
            previewPane.setForm(forms[i], backups, serialContainerListener);
            // validate() lays out the new content before repaint() draws it.
            validate();
            repaint();
        }
    }

    /**
     * Here it is registered if the form selection list changes.
     * If so, the print shows the corresponding form. If the selection
     * is cleared, the current form is selected again.
     */ 
    @Override
    public void valueChanged(ListSelectionEvent e) {
        int index = formSelectionList.getSelectedIndex();
        // An empty selection is reverted to the current form, so one entry is always selected; the
        // reselection calls this method again, which then finds the current index and does
        // nothing.
        if (index < 0) {
            formSelectionList.setSelectedIndex(currentForm);
        } else if (index != currentForm) {
            update(index);
        }
    }

	/**
	 * In case of serial prints restores the form to the state
	 * of the next backed up record.
	 * @return Whether there are further records.
	 */
	@Override
	public boolean next() {
		// Each call restores the next backup into the first form's document and tells whether
		// another follows: with three backups the calls return true, true, false, and a fourth
		// restores nothing.
		if (serialIndex < backups.size()) {
			backups.get(serialIndex).restore(forms[0].getDocument());
			serialIndex++;
			return serialIndex < backups.size();
		}
		return false;
	}

}
