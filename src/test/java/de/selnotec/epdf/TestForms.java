package de.selnotec.epdf;

import de.selnotec.form.DynamicTableElement;
import de.selnotec.form.Form;
import de.selnotec.form.FormConstants.ColumnType;
import de.selnotec.form.FormConstants.ElementType;
import de.selnotec.form.SubtotalElement;
import de.selnotec.form.TextElement;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.table.DefaultTableModel;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Forms the tests lay out, and the text of PDFs read back with PDFBox.
 */
public final class TestForms {

	private TestForms() {
	}

	public static TextElement text(String value) {
		return new TextElement(ElementType.STRING_ELEMENT, value);
	}

	public static Form textForm(String value) {
		Form form = new Form();
		form.getDocument().add(text(value));
		return form;
	}

	/**
	 * A dynamic table "T1" with a header and the rows "Item i" with amount i, for i from 0 to
	 * rows - 1.
	 */
	public static DynamicTableElement itemTable(int rows) {
		DefaultTableModel model = new DefaultTableModel(new Object[] {"Item", "Amount"}, 0) {
			@Override
			public Class<?> getColumnClass(int col) {
				return col == 1 ? Integer.class : String.class;
			}
		};
		for (int i = 0; i < rows; i++) {
			model.addRow(new Object[] {"Item " + i, i});
		}
		DynamicTableElement table = new DynamicTableElement("T1", "Item", "Amount");
		table.setColumnFormat(1, ColumnType.INTEGERTYPE, 0, null);
		table.setTableModel(model);
		return table;
	}

	/**
	 * A form with an item table of the given rows and a footer "Sub" subtotal and "Carry"
	 * carry-over of its amounts.
	 */
	public static Form subtotalForm(int rows) {
		Form form = new Form();
		form.getDocument().add(itemTable(rows));
		form.getFooter().add(text("Sub")).add(new SubtotalElement("T1", null, "Amount", true))
				.add(text("Carry")).add(new SubtotalElement("T1", null, "Amount", false));
		return form;
	}

	public static byte[] pdf(Form form) throws PdfCreatorException {
		return new PdfCreator(form, null, null, 1, Locale.US).createPdf();
	}

	/**
	 * The text of each page, without white space (the PDF spaces its letters to match the
	 * screen font's metrics).
	 */
	public static List<String> pageTexts(PDDocument doc) throws IOException {
		List<String> texts = new ArrayList<String>();
		PDFTextStripper stripper = new PDFTextStripper();
		for (int i = 1; i <= doc.getNumberOfPages(); i++) {
			stripper.setStartPage(i);
			stripper.setEndPage(i);
			texts.add(stripper.getText(doc).replaceAll("\\s", ""));
		}
		return texts;
	}

	public static List<String> pageTexts(byte[] pdf) throws IOException {
		try (PDDocument doc = PDDocument.load(pdf)) {
			return pageTexts(doc);
		}
	}

	public static List<String> pageTexts(File pdf) throws IOException {
		try (PDDocument doc = PDDocument.load(pdf)) {
			return pageTexts(doc);
		}
	}
}
