package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

/**
 * Ledger style without the column border at the final column.
 */
public class LedgerOpen extends DefaultTableStyle {

    /**
     * Create the ledger style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public LedgerOpen(TableStyle parent, boolean useStyleFont) {
        // The table-wide column border is null, so column lines come only from the per-cell
        // variant below.
        super(parent, useStyleFont);
    }

    @Override
    public LineStroke getColumnBorder() {
        return null;
    }

    /**
     * Thin line for every column except the last, which gets null. With cols of 0 or 1, no cell
     * gets a column border.
     */
    @Override
    public LineStroke getColumnBorder(int row, int col) {
        if (col < cols - 1) {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
        }
        return null;
    }

    @Override
    public LineStroke getRowBorder() {
        return null;
    }

    /**
     * Row 0 medium, last row none, all others thin. In a one-row table row 0 matches the first
     * test and gets the medium line.
     */
    @Override
    public LineStroke getRowBorder(int row, int col) {
        if (row == 0) {
            return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
        } else if (row == rows - 1) {
            return null;
        } else {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
        }
    }

    /**
     * The same thin line for every column, whatever col is.
     */
    @Override
    public LineStroke getPageEndBorder(int col) {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    @Override
    public java.awt.Color getColumnBorderColor() {
        return java.awt.Color.black;
    }

    @Override
    public java.awt.Color getColumnBorderColor(int row, int col) {
        return java.awt.Color.black;
    }

    @Override
    public java.awt.Color getRowBorderColor() {
        return java.awt.Color.black;
    }

    @Override
    public java.awt.Color getRowBorderColor(int row, int col) {
        return java.awt.Color.black;
    }
}
