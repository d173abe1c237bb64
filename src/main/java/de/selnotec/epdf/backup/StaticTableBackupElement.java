/*
 * Backs up and restores a static table through its cells. Each text element in each cell, row by
 * row and column by column, goes to backupChild or restoreChild, and both passes walk in the same
 * order.
 */
package de.selnotec.epdf.backup;

import de.selnotec.form.FormElement;
import de.selnotec.form.StaticTableElement;
import de.selnotec.form.TextElement;

/**
 * Stores nothing itself. Backup and restore visit the text elements of every cell, row by row.
 */
public class StaticTableBackupElement extends BackupElement {

	@Override
	void backup(FormElement elem) {
		StaticTableElement table = (StaticTableElement)elem;
		for(int r = 0; r < table.getRowCount(); r++) {
			for(int c = 0; c < table.getColumnCount(); c++) {
				for(TextElement text : table.getCell(r, c)) {
					backupChild(text);
				}
			}
		}
	}

	@Override
	void restore(FormElement elem) {
		StaticTableElement table = (StaticTableElement)elem;
		for(int r = 0; r < table.getRowCount(); r++) {
			for(int c = 0; c < table.getColumnCount(); c++) {
				for(TextElement text : table.getCell(r, c)) {
					restoreChild(text);
				}
			}
		}
	}

}
