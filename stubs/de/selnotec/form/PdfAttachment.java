package de.selnotec.form;

/**
 * Stand-in for the host form framework's PdfAttachment: a file attached to a form's PDF, which for
 * the e-invoice types is the invoice XML.
 */
public class PdfAttachment {

	public enum Type {
		OTHER(false), ZUGFERD_V1(true), ZUGFERD_V2(true), FACTURX(true);

		private final boolean einvoice;

		Type(boolean einvoice) {
			this.einvoice = einvoice;
		}

		public boolean isEinvoice() { return einvoice; }
	}

	private final Type type;
	private final byte[] data;
	private final String creator;

	public PdfAttachment(Type type, byte[] data, String creator) {
		this.type = type;
		this.data = data;
		this.creator = creator;
	}

	public Type getType() { return type; }

	public byte[] getData() { return data; }

	public String getCreator() { return creator; }
}
