package de.selnotec.form;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host form framework's Form: the document, header and footer containers with the
 * page set-up (paper in mm for a custom size, orientation 1 portrait, 2 landscape, 3 as the caller
 * asks), the printers it names, its print description, attachments and signature definition.
 */
public class Form {
	private final FormContainer document = new FormContainer();
	private final FormContainer header = new FormContainer();
	private final FormContainer footer = new FormContainer();
	private final List<PdfAttachment> attachments = new ArrayList<PdfAttachment>();
	private FormMargin margin = new FormMargin(1, 1, 0.2, 1, 0.3, 0.8);
	private FormConstants.Paper paper = FormConstants.Paper.PAPER_A4;
	private BigDecimal paperWidth;
	private BigDecimal paperHeight;
	private int orientation = 1;
	private String computerRelatedPrinter;
	private String globalPrinter;
	private String printDescription;
	private String signatureDefinition;

	public FormContainer getDocument() { return document; }

	public FormContainer getHeader() { return header; }

	public FormContainer getFooter() { return footer; }

	public List<PdfAttachment> getAttachments() { return attachments; }

	public FormMargin getMargin() { return margin; }

	public void setMargin(FormMargin margin) { this.margin = margin; }

	public FormConstants.Paper getPaper() { return paper; }

	public void setPaper(FormConstants.Paper paper) { this.paper = paper; }

	public BigDecimal getPaperWidth() { return paperWidth; }

	public BigDecimal getPaperHeight() { return paperHeight; }

	public void setPaperSize(BigDecimal width, BigDecimal height) {
		this.paperWidth = width;
		this.paperHeight = height;
	}

	public int getOrientation() { return orientation; }

	public void setOrientation(int orientation) { this.orientation = orientation; }

	public String getComputerRelatedPrinter() { return computerRelatedPrinter; }

	public void setComputerRelatedPrinter(String printer) { this.computerRelatedPrinter = printer; }

	public String getGlobalPrinter() { return globalPrinter; }

	public void setGlobalPrinter(String printer) { this.globalPrinter = printer; }

	public String getPrintDescription() { return printDescription; }

	public void setPrintDescription(String description) { this.printDescription = description; }

	public String getSignatureDefinition() { return signatureDefinition; }

	public void setSignatureDefinition(String definition) { this.signatureDefinition = definition; }
}
