/*
 * Shows the PdfPreview that a PdfPrinter returns inside a JFrame and checks painting, selection by
 * mouse click, choosing among several forms, serial records and page layout. show creates the
 * preview and the frame on the event thread with invokeAndWait, running the test's setup after the
 * preview is in the frame but before it is sized and made visible. The frame and preview fields
 * are shared by show, the helpers and close, which disposes the frame after each test. pagesView
 * returns the component that paints the pages; both the clicks and the size checks go through it.
 */
package de.selnotec.epdf;

import static de.selnotec.epdf.TestForms.pageTexts;
import static de.selnotec.epdf.TestForms.text;
import static de.selnotec.epdf.TestForms.textForm;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.selnotec.form.Form;
import de.selnotec.form.TextElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The preview as the host shows it: in a frame, on the screen of Xvfb.
 */
class PreviewTest {

	/**
	 * Assigned by show; every test here calls show, so close always has a frame to dispose.
	 */
	private JFrame frame;
	private PdfPreview preview;

	private void show(Runnable setup) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			preview = (PdfPreview)new PdfPrinter().getPreview();
			frame = new JFrame("preview");
			frame.add(preview);
			setup.run();
			frame.setSize(900, 1000);
			frame.setVisible(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	/**
	 * The view inside the preview's JViewport, i.e. the component that paints the pages and
	 * receives the clicks.
	 */
	private JComponent pagesView() {
		return (JComponent)Dialogs.find(preview, JViewport.class).getView();
	}

	/**
	 * Clicks at a point of the first page, in points from its top left corner, at zoom 1.
	 */
	private void click(int x, int y) throws Exception {
		// Adds the 10 pixel gap in front of the first page, so click(80, 78) dispatches a click at
		// (90, 88) in the view.
		SwingUtilities.invokeAndWait(() -> pagesView().dispatchEvent(
				new MouseEvent(pagesView(), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10 + x, 10 + y, 1, false)));
	}

	@Test
	void showsThePagesAndSelectsTheClickedElementInDesignMode() throws Exception {
		Form form = new Form();
		TextElement title = text("Title of the form");
		form.getDocument().add(title);
		List<ChangeEvent> events = new ArrayList<ChangeEvent>();
		show(() -> {
			preview.setForm(form);
			preview.setDesign(true);
			preview.addChangeListener(events::add);
		});

		// Paints the view off-screen into a 300 by 200 image, so pixels can be checked without
		// reading from the screen.
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> {
			Graphics2D g = image.createGraphics();
			pagesView().paint(g);
			g.dispose();
		});
		// Pixel (40, 40) lies inside the first page but outside the text, so it must be the white
		// page.
		assertEquals(Color.white.getRGB(), image.getRGB(40, 40), "the page");
		boolean text = false;
		// The box starts at 82, which is the 10 pixel gap plus 72 points of margin; any pixel
		// whose blue channel is below 100 counts as dark text.
		for (int x = 82; x < 160; x++) {
			for (int y = 82; y < 96; y++) {
				text |= (image.getRGB(x, y) & 0xff) < 100;
			}
		}
		assertTrue(text, "the title painted at the margins of one inch");

		// (80, 78) falls on the title and selects it; (300, 500) is empty page and clears the
		// selection, giving two change events.
		click(80, 78);
		assertSame(title, preview.getSelectedElement());
		click(300, 500);
		assertNull(preview.getSelectedElement());
		assertEquals(2, events.size());
	}

	@Test
	void theListPicksOneOfSeveralForms() throws Exception {
		Form second = textForm("Second form");
		show(() -> {
			preview.setForms(new Form[] {textForm("First form"), second});
			preview.setDesign(true);
		});
		assertTrue(preview.formSelectionPanel.isVisible());
		assertEquals(2, preview.formSelectionList.getModel().getSize());

		// Selecting index 1 shows the second form, so the same click now hits that form's only
		// element.
		SwingUtilities.invokeAndWait(() -> preview.formSelectionList.setSelectedIndex(1));
		click(80, 78);
		assertSame(second.getDocument().iterator().next(), preview.getSelectedElement());
	}

	@Test
	void serialRecordsAreShownAndPrintedFromThePreview() throws Exception {
		Form form = new Form();
		TextElement name = text(null);
		form.getDocument().add(name);
		String[] records = {"Ann", "Bob", "Cid"};
		// An array so the lambda can advance it; each call sets the next name and reports whether
		// more follow, e.g. the third call sets "Cid", makes next 3 and returns false.
		int[] next = {0};
		show(() -> preview.setForm(form, () -> {
			name.setValue(records[next[0]++]);
			return next[0] < records.length;
		}, null));

		// 842 points is one A4 page height, so a preferred height above three times that means all
		// three records were laid out as pages.
		assertTrue(pagesView().getPreferredSize().height > 3 * 842, "three pages");
		List<String> printed = new ArrayList<String>();
		PdfToByteArrayPrinter printer = new PdfToByteArrayPrinter((f, data) -> {
			try {
				printed.addAll(pageTexts(data));
			} catch (Exception exc) {
				throw new IllegalStateException(exc);
			}
		});
		assertTrue(preview.print(printer, false));
		assertEquals(Arrays.asList("Ann", "Bob", "Cid"), printed);
		printed.clear();
		// The second print must produce the same three names, so printing restarts the record
		// source instead of continuing from its end.
		assertTrue(preview.print(printer, false));
		assertEquals(Arrays.asList("Ann", "Bob", "Cid"), printed, "a second print replays every record");
	}

	@Test
	void zoomPagesPerRowAndOrientationArrangeThePages() throws Exception {
		Form form = TestForms.subtotalForm(80);
		form.setOrientation(3);
		show(() -> {
			preview.setForm(form);
			preview.setZoom(0.5);
			preview.setPagesPerRow(2);
		});
		// two A4 pages side by side at half size, 10 pixels apart
		assertEquals(new java.awt.Dimension(3 * 10 + 595, 2 * 10 + 421), pagesView().getPreferredSize());
		// In landscape each page is 421 pixels wide at zoom 0.5, so two pages plus three 10 pixel
		// gaps give 872.
		SwingUtilities.invokeAndWait(() -> preview.setOrientation(2));
		assertEquals(3 * 10 + 842, pagesView().getPreferredSize().width, "turned to landscape");
	}
}
