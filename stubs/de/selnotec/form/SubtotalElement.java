package de.selnotec.form;

/**
 * Stand-in for the host form framework's SubtotalElement: a text showing the per-page subtotal of a
 * dynamic table column, of this page or, as carry-over, of the page before.
 */
public class SubtotalElement extends TextElement {
	private final String tableIdentifier;
	private final String subtotalIdentifier;
	private final String columnName;
	private final boolean inclusiveCurrentPage;

	public SubtotalElement(String tableIdentifier, String subtotalIdentifier, String columnName, boolean inclusiveCurrentPage) {
		super(FormConstants.ElementType.SUBTOTAL_ELEMENT, null);
		this.tableIdentifier = tableIdentifier;
		this.subtotalIdentifier = subtotalIdentifier;
		this.columnName = columnName;
		this.inclusiveCurrentPage = inclusiveCurrentPage;
	}

	public String getTableIdentifier() { return tableIdentifier; }

	public String getSubtotalIdentifier() { return subtotalIdentifier; }

	public String getColumnName() { return columnName; }

	public boolean isInclusiveCurrentPage() { return inclusiveCurrentPage; }
}
