/*
 * Static helpers for PDF generation. They convert units to points (1/72 inch), find the page
 * rectangle for a form's paper and orientation, and turn a rendered PDF into an electronic
 * invoice. getPageSize maps the form's paper value to a com.lowagie PageSize rectangle; for custom
 * paper it converts the form's millimetre size to points, then rotates the page where the
 * orientation codes require it. generateElectronicInvoice reloads the PDF with PDFBox and adds
 * PDF/A XMP metadata copied from the document information. It saves the result to a buffer and
 * passes that buffer to the Mustang exporter together with the attachment's XML.
 */
package de.selnotec.epdf;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

import de.selnotec.form.Form;
import de.selnotec.form.PdfAttachment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.xml.transform.TransformerException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.schema.AdobePDFSchema;
import org.apache.xmpbox.schema.PDFAIdentificationSchema;
import org.apache.xmpbox.schema.XMPBasicSchema;
import org.apache.xmpbox.type.BadFieldValueException;
import org.apache.xmpbox.xml.XmpSerializer;
import org.mustangproject.ZUGFeRD.Profiles;
import org.mustangproject.ZUGFeRD.ZUGFeRDExporterFromA1;

/**
 * Useful functions
 */
public class Util
{
    public static final float MM_PER_INCH  = 25.4f;
    public static final float CM_PER_INCH  = 2.54f;
    public static final float PT_PER_INCH  = 72f;
    /**
     * Taken from 72 / 25.4 = 2.83464567..., cut to six decimals.
     */
    public static final float PT_PER_MM    = 2.834645f;

    /**
     * Converts inch to points
     * 
     * @param inch
     *            A value in inch
     * @return A value in points
     */
    public static float inchToPoint(double inch)
    {
        // The cast binds to inch before the multiplication, so the double is narrowed first and
        // the product is computed in float. Example: 1.5 inch gives 108 pt.
        return (float) inch * PT_PER_INCH;
    }

    /**
     * Converts inch to points
     * 
     * @param inch
     *            A value in inch
     * @return A value in points
     */
    public static float inchToPoint(float inch)
    {
        return inch * PT_PER_INCH;
    }

    /**
     * Converts millimeter to points
     * 
     * 
     * @param mm
     *            A value in millimeter
     * @return A value in points
     */
    public static float mmToPoint(double mm)
    {
        // Example: 210 mm gives about 595.28 pt, the A4 width.
        return (float) mm * PT_PER_MM;
    }

    /**
     * Converts millimeter to points
     * 
     * 
     * @param mm
     *            A value in millimeter
     * @return A value in points
     */
    public static float mmToPoint(float mm)
    {
        return mm * PT_PER_MM;
    }

    /**
     * Determines the page size of a form
     * 
     * @param form
     *            The form
     * @return The page size
     */
    public static Rectangle getPageSize(Form form, int orientation)
    {
        // A4 is both the starting value and the fallback for unknown paper values and for custom
        // paper without a valid size.
        Rectangle size = PageSize.A4;

        switch( form.getPaper() )
        {
            case PAPER_A3:
                size = PageSize.A3;
                break;
            case PAPER_ENDLESS_210_305:
                // Sizes are in points, for example 210 mm × 72 / 25.4 = 595.2756 and 305 mm gives
                // 864.567.
                size = new Rectangle( 595.2756f, 864.56696f ); // 210mm x
                                                                // 305mm
                break;
            case PAPER_ENDLESS_210_203:
                size = new Rectangle( 595.2756f, 575.43304f ); // 210mm x
                                                                // 203mm
                break;
            case PAPER_ENDLESS_203_230:
                size = new Rectangle( 575.43304f, 651.9685f ); // 203mm x
                                                                // 230mm
                break;
            case PAPER_A5:
                size = PageSize.A5;
                break;
            case PAPER_B4:
                size = PageSize.B4;
                break;
            case PAPER_B5:
                size = PageSize.B5;
                break;
            case PAPER_LETTER:
                size = PageSize.LETTER;
                break;
            case PAPER_LEGAL:
                size = PageSize.LEGAL;
                break;
            case PAPER_EXECUTIV:
                size = PageSize.EXECUTIVE;
                break;
            case PAPER_CUSTOM:
                {
                    BigDecimal pw = form.getPaperWidth();
                    BigDecimal ph = form.getPaperHeight();
                    // Both dimensions must be set and positive; otherwise the A4 default remains.
                    if( pw != null && ph != null && pw.signum() > 0 && ph.signum() > 0 )
                    {
                        final BigDecimal inch = new BigDecimal( "25.4" ); //$NON-NLS-1$
                        final BigDecimal fac = new BigDecimal( "72.0" ); //$NON-NLS-1$
                        // Millimetres are turned into points by dividing by 25.4, keeping 12
                        // decimals, and then multiplying by 72. Example: 100 mm gives
                        // 3.937007874016, then 283.464566929152 pt.
                        pw = pw.divide( inch, 12, RoundingMode.HALF_UP );
                        pw = pw.multiply( fac );
                        // The product has scale 13 because 72.0 has scale 1; setScale brings it
                        // back to 12 before floatValue.
                        pw = pw.setScale( 12, RoundingMode.HALF_UP );
                        ph = ph.divide( inch, 12, RoundingMode.HALF_UP );
                        ph = ph.multiply( fac );
                        ph = ph.setScale( 12, RoundingMode.HALF_UP );
                        size = new Rectangle( pw.floatValue(), ph.floatValue() );
                    }
                }
                break;
            default:
                size = PageSize.A4;
        }

        // Form orientation code 2 always rotates the page. Code 3 rotates only when the caller's
        // orientation is 2. Any other value keeps the page as the paper defines it; rotate swaps
        // width and height.
        if( form.getOrientation() == 3
                && orientation == 2 )
        {
            size = size.rotate();
        }
        else if( form.getOrientation() == 2 )
        {
            size = size.rotate();
        }

        return size;
    }

    /**
     * Generates a PDF-A3 (electronic invoice)
     * 
     * @param in
     *            The input stream
     * @param out
     *            The output stream
     * 
     * @throws IOException
     * @throws TransformerException
     * @throws BadFieldValueException
     */
    public static void generateElectronicInvoice(ByteArrayOutputStream in, OutputStream out, PdfAttachment attachment ) throws IOException, BadFieldValueException,
            TransformerException
    {
        // Holds the PDF once the metadata has been added; its bytes become the exporter's input.
        ByteArrayOutputStream tmpBaos = new ByteArrayOutputStream();

        InputStream is = new ByteArrayInputStream( in.toByteArray() );
        // The PDF is loaded from a copy of the caller's buffer, so in itself is not modified.
        PDDocument doc = PDDocument.load( is );

        XMPMetadata xmp =  XMPMetadata.createXMPMetadata();
        PDFAIdentificationSchema id = xmp.createAndAddPFAIdentificationSchema();
        
        // Declares the document as PDF/A part 1, conformance level A.
        id.setPart(1);
        id.setConformance("A"); //$NON-NLS-1$

        PDDocumentInformation info = doc.getDocumentInformation();
        
        XMPBasicSchema basicSchema = xmp.createAndAddXMPBasicSchema();
        // Dates, creator and producer are copied from the document information dictionary, keeping
        // the XMP and info entries in step.
        basicSchema.setCreateDate(info.getCreationDate());
        basicSchema.setModifyDate(info.getModificationDate());
        basicSchema.setCreatorTool(info.getCreator());

        AdobePDFSchema pdfSchema = xmp.createAndAddAdobePDFSchema();
        pdfSchema.setProducer( info.getProducer());

        XmpSerializer serializer = new XmpSerializer();

        ByteArrayOutputStream xmpBaos = new ByteArrayOutputStream();
        // The true argument wraps the serialized XMP in an xpacket header and trailer.
        serializer.serialize(xmp, xmpBaos, true);
        PDMetadata metadata = new PDMetadata(doc);
        metadata.importXMPMetadata(xmpBaos.toByteArray());
        doc.getDocumentCatalog().setMetadata(metadata);

        // Saved to memory and closed before the exporter loads the bytes.
        doc.save( tmpBaos );
        doc.close();

        String creator = attachment.getCreator();
        // Without a creator of its own the attachment takes the PDF's creator.
        if( creator == null || creator.length()<=0)
            creator = info.getCreator();
        
        // ZUGFERD_V1 selects version 1; every other attachment type uses version 2.
        int zugferdVersion = 2;
        if( attachment.getType()==PdfAttachment.Type.ZUGFERD_V1)
            zugferdVersion = 1;
            
        ZUGFeRDExporterFromA1 iExporterFactory = new ZUGFeRDExporterFromA1()
                .setProducer("ePdf") //$NON-NLS-1$
                .setCreator(creator)
                .setZUGFeRDVersion(zugferdVersion)
                .setProfile(Profiles.getByName("Extended")); //$NON-NLS-1$

        ZUGFeRDExporterFromA1 ze = iExporterFactory.load(tmpBaos.toByteArray());
        // Both ZUGFeRD types disable Factur-X output; any other type keeps the exporter's default.
        switch(attachment.getType())
        {
            case ZUGFERD_V1:
            case ZUGFERD_V2:
                ze.disableFacturX();
                break;
            default:
                break;
        }
        final byte[] data = attachment.getData();
        // Without attachment XML nothing is written to out, so the caller's stream stays empty.
        if( data!=null && data.length > 0)
        {
            ze.setXML(data);
            ze.export( out );
        }
    }
}
