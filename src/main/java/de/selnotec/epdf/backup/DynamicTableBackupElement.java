/*
 * Backs up a dynamic table's model and print information as one value object and sets both back on
 * restore.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.DynamicTableElement;
import de.selnotec.form.FormElement;
import de.selnotec.form.TablePrintInformation;

import javax.swing.table.TableModel;

public class DynamicTableBackupElement extends BackupElement {

	@Override
	void backup(FormElement elem) {
		DynamicTableElement table = (DynamicTableElement)elem;
		backup.putValue(table, new DynamicTableBackupValue(table.getTableModel(), 
				table.getTablePrintInformation()));		
	}

	@Override
	void restore(FormElement elem) {
		DynamicTableElement table = (DynamicTableElement)elem;
		// Restore expects an earlier backup of this element, because the stored value object is
		// read without a null check.
		DynamicTableBackupValue tbv = (DynamicTableBackupValue)backup.getValue(table);
		table.setTableModel(tbv.model);
		table.setTablePrintInformation(tbv.printInformation);
	}

	/**
	 * Pairs the two table values so that together they fill the single value slot Backup keeps for
	 * each element.
	 */
	private static class DynamicTableBackupValue {
		private TableModel model;
		private TablePrintInformation printInformation;
		
		public DynamicTableBackupValue(TableModel m, TablePrintInformation i) {
			model = m;
			printInformation = i;
		}
	}
}
