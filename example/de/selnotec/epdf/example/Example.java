/*
 * Builds a sample invoice form and sends it to the printer picked by the first command-line
 * argument, or shows it in a Swing preview window. main first takes out every argument ending in
 * .xml and attaches that file to the form as a Factur-X attachment, so the command and its
 * parameters are read from what remains. The footer's subtotals find the item table through its
 * name "items". The exit code is 0 when printing succeeded, 1 when the printer reports nothing
 * printed, and 2 for an unknown command.
 */
package de.selnotec.epdf.example;

import de.selnotec.epdf.PdfExportPrinter;
import de.selnotec.epdf.PdfPrinter;
import de.selnotec.epdf.PdfToApplicationPrinter;
import de.selnotec.epdf.PdfToByteArrayPrinter;
import de.selnotec.epdf.PdfToFilePrinter;
import de.selnotec.form.AutoElement;
import de.selnotec.form.DynamicTableElement;
import de.selnotec.form.Form;
import de.selnotec.form.FormConstants.ColumnType;
import de.selnotec.form.FormConstants.ElementType;
import de.selnotec.form.ImageElement;
import de.selnotec.form.NewLineElement;
import de.selnotec.form.PdfAttachment;
import de.selnotec.form.Printer;
import de.selnotec.form.SeparatorElement;
import de.selnotec.form.Size;
import de.selnotec.form.SubtotalElement;
import de.selnotec.form.TextElement;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Plays the host's part: builds a sample invoice form and hands it to the printer named on the
 * command line, or shows the preview.
 *
 * Arguments: ePdfPrinter [queue] | ePdfToFilePrinter | ePdfToApplicationPrinter
 * | ePdfToByteArrayPrinter file | ePdfExportPrinter path name | preview; an argument ending in
 * .xml attaches that file as a Factur-X e-invoice.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// A mutable copy, because removing from the fixed-size list that Arrays.asList returns
		// would throw.
		List<String> rest = new ArrayList<String>(Arrays.asList(args));
		Form form = sampleForm();
		for (String arg : args) {
			if (arg.endsWith(".xml")) {
				form.getAttachments().add(new PdfAttachment(PdfAttachment.Type.FACTURX, Files.readAllBytes(Paths.get(arg)), "ePdf example"));
				rest.remove(arg);
			}
		}
		// With no arguments left, the empty command falls to the usage branch. Missing parameters
		// stay null, so ePdfPrinter without a queue passes null to PdfPrinter.
		String command = rest.isEmpty() ? "" : rest.get(0);
		String first = rest.size() > 1 ? rest.get(1) : null;
		String second = rest.size() > 2 ? rest.get(2) : null;
		Printer printer;
		switch (command) {
		case "ePdfPrinter":
			printer = new PdfPrinter(first);
			break;
		case "ePdfToFilePrinter":
			printer = new PdfToFilePrinter();
			break;
		case "ePdfToApplicationPrinter":
			printer = new PdfToApplicationPrinter();
			break;
		case "ePdfToByteArrayPrinter":
			// The callback writes the bytes it is given to the file named by the next argument,
			// and a write failure comes out as an unchecked IllegalStateException.
			printer = new PdfToByteArrayPrinter((f, data) -> {
				try {
					Files.write(Paths.get(first), data);
				} catch (Exception exc) {
					throw new IllegalStateException(exc);
				}
			});
			break;
		case "ePdfExportPrinter":
			printer = new PdfExportPrinter(first, second);
			break;
		case "preview":
			// The preview is built on the event dispatch thread. main returns without System.exit,
			// so the JVM keeps running until the window is closed, which EXIT_ON_CLOSE then ends.
			SwingUtilities.invokeLater(() -> {
				de.selnotec.form.Preview preview = new PdfPrinter().getPreview();
				preview.setCurrencyLocale(Locale.US);
				preview.setForm(form, null, null);
				JFrame frame = new JFrame("ePdf preview");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.add(preview);
				frame.setSize(800, 900);
				frame.setVisible(true);
			});
			return;
		default:
			System.err.println("usage: ePdfPrinter [queue] | ePdfToFilePrinter | ePdfToApplicationPrinter"
					+ " | ePdfToByteArrayPrinter file | ePdfExportPrinter path name | preview  [invoice.xml]");
			System.exit(2);
			return;
		}
		boolean printed = printer.print(form, 1, false, Locale.US);
		System.out.println(printer.getDescription() + (printed ? ": done" : ": not printed"));
		System.exit(printed ? 0 : 1);
	}

	private static TextElement text(String value) {
		return new TextElement(ElementType.STRING_ELEMENT, value);
	}

	/**
	 * An invoice: a header with page number and count, a logo, an item table running over two
	 * pages with the page subtotal in the footer, and the total at the bottom of the last page.
	 */
	static Form sampleForm() {
		Form form = new Form();
		form.setPrintDescription("ePdf example invoice");
		form.getHeader().add(text("Sample Shop Ltd. - Invoice 2026-042 - page ")).add(new AutoElement(1, null))
				.add(text(" of ")).add(new AutoElement(2, null));

		// The logo is drawn in code at 120 by 40 pixels; the size 40 by 13 keeps roughly its 3:1
		// ratio (120/40 = 3, 40/13 ≈ 3.1).
		BufferedImage logo = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = logo.createGraphics();
		g.setColor(new Color(0, 90, 160));
		g.fillRect(0, 0, 120, 40);
		g.setColor(Color.white);
		g.setFont(new Font("SansSerif", Font.BOLD, 20));
		g.drawString("ePdf", 30, 28);
		g.dispose();
		ImageElement image = new ImageElement(logo);
		image.setSize(new Size(40, 13));
		TextElement title = text("Invoice");
		title.setFont(new Font("SansSerif", Font.BOLD, 16));

		// Overriding getColumnClass reports Integer and BigDecimal for the number columns, where
		// DefaultTableModel would report Object for every column.
		DefaultTableModel model = new DefaultTableModel(new Object[] {"Item", "Quantity", "Amount"}, 0) {
			@Override
			public Class<?> getColumnClass(int col) {
				return col == 0 ? String.class : col == 1 ? Integer.class : BigDecimal.class;
			}
		};
		BigDecimal total = BigDecimal.ZERO;
		// 70 rows whose amounts run 3.50, 6.50, … 210.50 (i*3 + 0.50), totalling 3 × 2485 + 70 ×
		// 0.50 = 7490.00; the quantities cycle 2, 3, 4, 1.
		for (int i = 1; i <= 70; i++) {
			BigDecimal amount = new BigDecimal(i * 3).add(new BigDecimal("0.50"));
			model.addRow(new Object[] {"Article " + i, i % 4 + 1, amount});
			total = total.add(amount);
		}
		// The name "items" is what the footer's SubtotalElements use to find this table, and
		// "Amount" names the column they sum.
		DynamicTableElement table = new DynamicTableElement("items", "Item", "Quantity", "Amount");
		table.setColumnFormat(1, ColumnType.INTEGERTYPE, 0, null);
		table.setColumnFormat(2, ColumnType.DECIMALTYPE, 1, null);
		table.setTableModel(model);
		table.setStyle(54, true);

		TextElement totalText = new TextElement(ElementType.NUMBER_ELEMENT, total);
		TextElement totalLabel = text("Total (USD): ");
		// Both label and value are move-to-bottom, so they form one run placed at the bottom of
		// the last page, or carried whole to a new page when the run does not fit.
		totalLabel.setMoveToBottom(true);
		totalText.setMoveToBottom(true);
		form.getDocument().add(image).add(new NewLineElement(1)).add(title).add(new NewLineElement(1))
				.add(new SeparatorElement(7, -1)).add(table).add(totalLabel).add(totalText);

		// Both subtotal elements read the same table column and differ only in their last flag,
		// which the labels pair with the page subtotal and the amount carried over.
		form.getFooter().add(text("Page subtotal: ")).add(new SubtotalElement("items", null, "Amount", true))
				.add(text("   carried over: ")).add(new SubtotalElement("items", null, "Amount", false));
		return form;
	}
}
