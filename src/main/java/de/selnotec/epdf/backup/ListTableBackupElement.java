/*
 * Backs up a list table's model and print information as one value object and sets both back on
 * restore.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.FormElement;
import de.selnotec.form.ListTableElement;
import de.selnotec.form.TablePrintInformation;

import javax.swing.table.TableModel;

public class ListTableBackupElement extends BackupElement {

	@Override
	void backup(FormElement elem) {
		ListTableElement table = (ListTableElement)elem;
		backup.putValue(table, new ListTableBackupValue(table.getTableModel(), 
				table.getTablePrintInformation()));		
	}

	@Override
	void restore(FormElement elem) {
		ListTableElement table = (ListTableElement)elem;
		// Restore expects an earlier backup of this element, because the stored value object is
		// read without a null check.
		ListTableBackupValue tbv = (ListTableBackupValue)backup.getValue(table);
		table.setTableModel(tbv.model);
		table.setTablePrintInformation(tbv.printInformation);
	}

	/**
	 * Pairs the two table values so that together they fill the single value slot Backup keeps for
	 * each element.
	 */
	private static class ListTableBackupValue {
		private TableModel model;
		private TablePrintInformation printInformation;
		
		public ListTableBackupValue(TableModel m, TablePrintInformation i) {
			model = m;
			printInformation = i;
		}
	}
}
