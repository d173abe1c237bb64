package de.selnotec.epdf.creator.table;

import javax.swing.table.DefaultTableModel;

/**
 * Demo rows that a list table without a model shows in design mode.
 */
public class DesignDemoTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public DesignDemoTableModel() {
		super(new Object[][] {{"Text", "Text", "Text"}, {"Text", "Text", "Text"}}, new Object[] {"Column 1", "Column 2", "Column 3"});
	}

}
