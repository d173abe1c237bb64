package de.selnotec.form;

/**
 * Stand-in for the host form framework's SubtotalBooleanContainerElement: shows its true container
 * when the subtotal of a dynamic table column has a value on the page.
 */
public class SubtotalBooleanContainerElement extends BooleanContainerElement {
	private final String tableIdentifier;
	private final String subtotalIdentifier;
	private final String columnName;
	private final boolean inclusiveCurrentPage;

	public SubtotalBooleanContainerElement(String tableIdentifier, String subtotalIdentifier, String columnName, boolean inclusiveCurrentPage) {
		super(FormConstants.ElementType.SUBTOTAL_BOOLEAN_CONTAINER_ELEMENT);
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
