/*
 * Renders a form into a PDF and writes it to a stream. Creators.createBook lays the form out as
 * pages, which are painted one by one through an iText Graphics2D onto the PdfWriter's direct
 * content, with PdfFontMapper turning AWT fonts into PDF fonts. The whole PDF is first built in
 * memory. If the form carries an e-invoice attachment with data and archiving is requested, the
 * document is made PDF/A-1b with XMP metadata and an sRGB output intent, and
 * Util.generateElectronicInvoice then combines the buffered PDF with that attachment into the
 * output. Otherwise the buffered bytes are copied to the output unchanged.
 */
package de.selnotec.epdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfICCBased;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfString;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.xml.xmp.XmpBasicSchema;
import com.lowagie.text.xml.xmp.XmpWriter;

import de.selnotec.epdf.creator.Creators;
import de.selnotec.epdf.creator.FontInfo;
import de.selnotec.epdf.paint.Book;
import de.selnotec.epdf.paint.FontListener;
import de.selnotec.form.Form;
import de.selnotec.form.FormMargin;
import de.selnotec.form.PdfAttachment;
import de.selnotec.form.SerialContainerListener;
import de.selnotec.form.SerialListener;
import de.selnotec.resource.bundle.ResourceBundleFormatter;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.transform.TransformerException;

import org.apache.xmpbox.type.BadFieldValueException;

public class PdfCreator
	{
	private static final String STRINGS_BUNDLE = "de.selnotec.epdf.resource.strings";
	private Form form;
	private SerialListener serialListener;
	private SerialContainerListener serialContainerListener;
	private int orientation;
	private Locale locale;

	public PdfCreator(Form newForm, SerialListener newListener, SerialContainerListener newContainerListener, int newOrientation, Locale newLocale)
		{
		this.form = newForm;
		this.serialListener = newListener;
		this.serialContainerListener = newContainerListener;
		this.orientation = newOrientation;
		this.locale = newLocale;
		// A null locale is replaced by the JVM default, so Creators.createBook never receives a
		// null locale.
		if (this.locale == null)
			{
			this.locale = Locale.getDefault();
			}
		new ResourceBundleFormatter(STRINGS_BUNDLE);
		}

	public byte[] createPdf() throws PdfCreatorException
		{
		// The in-memory variant runs the stream variant with archiving enabled and returns every
		// byte written.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		this.createPdf(output);
		return output.toByteArray();
		}

	public void createPdf(OutputStream output) throws PdfCreatorException
		{
		this.createPdf(output, true);
		}

	public void createPdf(OutputStream output, boolean createDigitalInvoicesWithPrintedOrdersForArchiving) throws PdfCreatorException
		{
		// The PDF must be complete before the e-invoice step can read it, so the writer targets
		// this buffer and not the caller's stream.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Document document = null;
		// detect EInvoice
		boolean electronicInvoice = false;
		List<PdfAttachment> attachments = this.form.getAttachments();
		if (attachments != null)
			{
			Iterator<PdfAttachment> it = attachments.iterator();
			PdfAttachment next;
			while (it.hasNext() && !electronicInvoice)
				{
				next = it.next();
				// The scan stops at the first e-invoice attachment with data; one without data
				// gives the plain PDF.
				electronicInvoice = next.getType().isEinvoice() && next.getData() != null && next.getData().length > 0;
				}
			}
		try
			{
			PdfFontMapper fontmapper = new PdfFontMapper();
			FontListener listener;
			// Both conditions are needed: an e-invoice attachment with the flag set to false gives
			// a plain PDF without PDF/A, though the attachment still affects font embedding below.
			boolean zugferd = electronicInvoice && createDigitalInvoicesWithPrintedOrdersForArchiving;
			if ("true".equalsIgnoreCase(System.getProperty("de.selnotec.form.printer.pdf.embedFonts")) || zugferd)
				{
				// Fallback embedding of bundled fonts depends only on whether an e-invoice
				// attachment was found, not on the archive flag. If only the system property is
				// set and there is no e-invoice, unregistered fonts go to the default iText
				// mapping.
				fontmapper.setEmbedType1Fonts(electronicInvoice);
				final FontInfo fontInfo = FontInfo.getInstance();
				// Fonts are tracked by face name, so each name is looked up at most once per call,
				// even when the lookup fails or returns null.
				final Set<String> checkedFonts = new HashSet<>();
				listener = font ->
				{
				if (font != null)
					{
					String name = font.getFontName();
					if (checkedFonts.add(name))
						{
						try
							{
							BaseFont bf = fontInfo.getBaseFont(font);
							if (bf != null)
								{
								// Subsetting embeds only the glyphs the document uses.
								bf.setSubset(true);
								fontmapper.addBaseFont(bf, font);
								}
							}
						catch (Exception exc1)
							{
							// A font that cannot be created is logged and skipped; the mapper then
							// resolves it through its other paths.
							System.err.println("error while creating embedded font for pdf");
							exc1.printStackTrace();
							}
						}
					}
				};
				}
			else
				{
				listener = null;
				}
			// The font listener goes into page creation so fonts can be registered with the mapper
			// before any page is painted.
			Book book = Creators.createBook(this.form, this.orientation, this.locale, this.serialListener, this.serialContainerListener, listener, false, zugferd);
			document = this.createDocument();
			PdfWriter writer = PdfWriter.getInstance(document, baos);
			if (zugferd)
				{
				// iText accepts the conformance level only before the document is opened, so this
				// has to come before open().
				writer.setPDFXConformance(PdfWriter.PDFA1B);
				}
			document.open();
			if (zugferd)
				{
				writer.createXmpMetadata();
				// The XMP packet holds the creator tool. xmp.close() must run before toByteArray()
				// so that the packet is complete.
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				XmpWriter xmp = new XmpWriter(os);
				XmpBasicSchema xmpBasicSchema = new XmpBasicSchema();
				xmpBasicSchema.addCreatorTool("ePdf");
				xmp.addRdfDescription(xmpBasicSchema);
				xmp.close();
				writer.setXmpMetadata(os.toByteArray());
				// PDF/A needs an output intent with an embedded ICC profile. Here the JVM's
				// built-in sRGB profile is added to the body as an indirect object and listed in
				// the catalog's OutputIntents.
				PdfDictionary outi = new PdfDictionary(PdfName.OUTPUTINTENT);
				outi.put(PdfName.OUTPUTCONDITIONIDENTIFIER, new PdfString("sRGB IEC61966-2.1"));
				outi.put(PdfName.INFO, new PdfString("sRGB IEC61966-2.1"));
				outi.put(PdfName.S, PdfName.GTS_PDFA1);
				ICC_Profile icc = ICC_Profile.getInstance(ICC_ColorSpace.CS_sRGB);
				PdfICCBased ib = new PdfICCBased(icc);
				ib.remove(PdfName.ALTERNATE);
				outi.put(PdfName.DESTOUTPUTPROFILE, writer.addToBody(ib).getIndirectReference());
				writer.getExtraCatalog().put(PdfName.OUTPUTINTENTS, new PdfArray(outi));
				}
			PdfContentByte cb = writer.getDirectContent();
			document.addCreator("ePdf");
			// The e-invoice metadata takes the modification date from the document information.
			document.addModificationDate();
			int count = book.getPageCount();
			// The first page is the one opened by document.open(), and every later page starts
			// with newPage(), so a book of N pages gives N PDF pages.
			for (int i = 0; i < count; i++)
				{
				if (i > 0)
					{
					document.newPage();
					}
				// Each page gets a fresh Graphics2D covering the full page size, and dispose()
				// completes that page's drawing before the next page is started.
				Graphics2D g = cb.createGraphics(document.getPageSize().getWidth(), document.getPageSize().getHeight(), fontmapper);
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
				book.getPage(i).paint(g, false);
				g.dispose();
				}
			// close doc
			document.close();
			if (zugferd)
				{
				// The loop repeats the detection test and stops at the first match, so at most one
				// attachment is merged, the same one that set the flag.
				for (PdfAttachment attach : form.getAttachments())
					{
					if (attach.getType().isEinvoice() && attach.getData() != null && attach.getData().length > 0)
						{
						Util.generateElectronicInvoice(baos, output, attach);
						break;
						}
					}
				}
			else
				{
				baos.writeTo(output);
				}
			}
		catch (DocumentException | IOException | BadFieldValueException | TransformerException exc)
			{
			// The iText, IO, XMP and transformer checked exceptions are all wrapped in one
			// exception type.
			throw new PdfCreatorException("iText reported an error while creating the document", exc);
			}
		finally
			{
			// The output is flushed only when a document was created, and flush errors are printed
			// rather than thrown. The stream is never closed here; the caller keeps ownership.
			if (document != null && output != null)
				{
				try
					{
					output.flush();
					}
				catch (Exception exc)
					{
					exc.printStackTrace();
					}
				}
			}
		}

	/**
	 * The page size comes from the form and the orientation, and the form's margins are given in
	 * inches and converted to points.
	 */
	private Document createDocument()
		{
		Rectangle size = Util.getPageSize(form, this.orientation);
		FormMargin formMargin = form.getMargin();
		return new Document(
				size,
				Util.inchToPoint(formMargin.getLeftInInches()),
				Util.inchToPoint(formMargin.getRightInInches()),
				Util.inchToPoint(formMargin.getTopInInches()),
				Util.inchToPoint(formMargin.getBottomInInches()));
		}

	}
