/*
 * Builds PDFs from small forms, reads them back with PDFBox, and checks font embedding, the
 * embedded e-invoice with its PDF/A metadata, the plain PDF that results when an invoice condition
 * is missing, and each printer's description and identifier. invoicePdf calls PdfCreator directly
 * so the archive flag can be chosen, while the other tests go through the TestForms pdf helper.
 * allFontsEmbedded is shared by the font and invoice tests. The embedFonts system property is
 * global state, so it is set just before the first rendering and cleared before the second.
 */
package de.selnotec.epdf;

import static de.selnotec.epdf.TestForms.pageTexts;
import static de.selnotec.epdf.TestForms.pdf;
import static de.selnotec.epdf.TestForms.text;
import static de.selnotec.epdf.TestForms.textForm;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.selnotec.epdf.creator.FontInfo;
import de.selnotec.form.Form;
import de.selnotec.form.PdfAttachment;
import de.selnotec.form.TextElement;

import java.awt.Font;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.xml.DomXmpParser;
import org.junit.jupiter.api.Test;

/**
 * Fonts, e-invoices and the printers' strings.
 */
class PdfOutputTest {

	/**
	 * A minimal invoice document used as attachment data; the tests compare the extracted
	 * attachment bytes against this same string.
	 */
	private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<rsm:CrossIndustryInvoice xmlns:rsm=\"urn:un:unece:uncefact:data:standard:CrossIndustryInvoice:100\">"
			+ "<rsm:ExchangedDocument/></rsm:CrossIndustryInvoice>";

	/**
	 * Puts a single attachment on a one-text form and writes it with PdfCreator, passing the
	 * archive flag through, so each caller controls the type, the data and archiving
	 * independently.
	 */
	private static byte[] invoicePdf(PdfAttachment.Type type, byte[] data, boolean archive) throws Exception {
		Form form = textForm("Invoice 42");
		form.getAttachments().add(new PdfAttachment(type, data, "Shop"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new PdfCreator(form, null, null, 1, Locale.US).createPdf(out, archive);
		return out.toByteArray();
	}

	/**
	 * ANDs the embedded flag over every font of every page, so a single standard font makes the
	 * result false; a document without fonts yields true.
	 */
	private static boolean allFontsEmbedded(PDDocument doc) throws Exception {
		boolean embedded = true;
		for (PDPage page : doc.getPages()) {
			for (COSName name : page.getResources().getFontNames()) {
				PDFont font = page.getResources().getFont(name);
				embedded &= font.isEmbedded();
			}
		}
		return embedded;
	}

	@Test
	void installedFontsAreEmbeddedWhenAsked() throws Exception {
		Form form = new Form();
		TextElement text = text("Embedded");
		text.setFont(new Font("DejaVu Sans", Font.PLAIN, 12));
		form.getDocument().add(text);
		// Must be set before pdf(form) renders, because the embedding is checked on that output.
		System.setProperty("de.selnotec.form.printer.pdf.embedFonts", "true");
		try (PDDocument doc = PDDocument.load(pdf(form))) {
			assertTrue(allFontsEmbedded(doc));
			assertEquals(Arrays.asList("Embedded"), pageTexts(doc));
		} finally {
			// Cleared in finally so a failed assertion cannot leave embedding on for the second
			// rendering just below or for later tests.
			System.clearProperty("de.selnotec.form.printer.pdf.embedFonts");
		}
		try (PDDocument doc = PDDocument.load(pdf(form))) {
			assertTrue(!allFontsEmbedded(doc), "without the property the standard fonts stay");
		}
		assertNull(FontInfo.getInstance().getBaseFont(new Font("Serif", Font.PLAIN, 10)), "a logical font has no file");
	}

	@Test
	void eInvoiceGivesPdfAWithTheXmlEmbedded() throws Exception {
		// Names and types pair by index, e.g. ZUGFERD_V1 is expected under "ZUGFeRD-invoice.xml"
		// and FACTURX under "factur-x.xml".
		String[] names = {"ZUGFeRD-invoice.xml", "zugferd-invoice.xml", "factur-x.xml"};
		PdfAttachment.Type[] types = {PdfAttachment.Type.ZUGFERD_V1, PdfAttachment.Type.ZUGFERD_V2, PdfAttachment.Type.FACTURX};
		for (int i = 0; i < types.length; i++) {
			try (PDDocument doc = PDDocument.load(invoicePdf(types[i], XML.getBytes(StandardCharsets.UTF_8), true))) {
				PDComplexFileSpecification file = doc.getDocumentCatalog().getNames().getEmbeddedFiles().getNames().get(names[i]);
				assertEquals(XML, new String(file.getEmbeddedFile().toByteArray(), StandardCharsets.UTF_8));
				XMPMetadata xmp = new DomXmpParser().parse(doc.getDocumentCatalog().getMetadata().exportXMPMetadata());
				// The XMP identification part must be 3, and every font must be embedded, as the
				// archive output requires.
				assertEquals(Integer.valueOf(3), xmp.getPDFIdentificationSchema().getPart());
				assertTrue(allFontsEmbedded(doc));
				assertEquals(Arrays.asList("Invoice42"), pageTexts(doc));
			}
		}
		Form twice = textForm("Invoice 43");
		for (int i = 0; i < 2; i++) {
			twice.getAttachments().add(new PdfAttachment(PdfAttachment.Type.FACTURX, XML.getBytes(StandardCharsets.UTF_8), "Shop"));
		}
		// ISO-8859-1 maps each byte to one char, so the header search works on raw bytes; equal
		// first and last index means the header occurs exactly once.
		String pdf = new String(pdf(twice), StandardCharsets.ISO_8859_1);
		assertEquals(pdf.indexOf("%PDF-"), pdf.lastIndexOf("%PDF-"), "one PDF for two e-invoice attachments");
	}

	@Test
	void withoutArchivingOrInvoiceDataOrAnInvoiceTypeThePlainPdfComesOut() throws Exception {
		// Each case lacks one condition: archiving off, null data, or the OTHER type.
		byte[][] pdfs = {
				invoicePdf(PdfAttachment.Type.FACTURX, XML.getBytes(StandardCharsets.UTF_8), false),
				invoicePdf(PdfAttachment.Type.FACTURX, null, true),
				invoicePdf(PdfAttachment.Type.OTHER, XML.getBytes(StandardCharsets.UTF_8), true)};
		for (byte[] pdf : pdfs) {
			try (PDDocument doc = PDDocument.load(pdf)) {
				// No names dictionary and no metadata means neither an embedded file nor XMP was
				// written.
				assertNull(doc.getDocumentCatalog().getNames());
				assertNull(doc.getDocumentCatalog().getMetadata());
				assertEquals(Arrays.asList("Invoice42"), pageTexts(doc));
			}
		}
	}

	@Test
	void eachPrinterHasItsDescriptionAndIdentifier() {
		// The printers and both string arrays pair by index.
		de.selnotec.form.Printer[] printers = {new PdfPrinter(), new PdfToFilePrinter(), new PdfToApplicationPrinter(),
				new PdfToByteArrayPrinter((form, data) -> {}), new PdfExportPrinter()};
		String[] descriptions = {"PDF printer", "PDF file", "PDF to application", "PDF to data", "PDF export"};
		String[] identifiers = {"ePdfPrinter", "ePdfToFilePrinter", "ePdfToApplicationPrinter", "ePdfToByteArrayPrinter", "ePdfExportPrinter"};
		for (int i = 0; i < printers.length; i++) {
			assertEquals(descriptions[i], printers[i].getDescription());
			assertEquals(identifiers[i], printers[i].getIdentifier());
		}
	}
}
