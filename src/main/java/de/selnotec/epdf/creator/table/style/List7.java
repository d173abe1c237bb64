/*
 * Styles a list table whose row 0 takes the parent background of row 1, and whose other even rows
 * are filled with BACKGROUND. Rows with an odd index defer to the parent for background. Every row
 * gets a line: medium at row 0 and at rows - 1, and thin elsewhere. Column lines appear only at
 * the last column. Border colours use BORDER except the row borders of rows after 0, which are
 * black.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * List table style.
 */
public class List7 extends DefaultTableStyle {

    /**
     * Used by all column border colour getters, by the no-argument row border colour, and for the
     * row border of row 0.
     */
    private static final Color BORDER = new Color(0, 128, 0);
    /**
     * Fill for rows with an even index from row 2 on; row 0 does not use it.
     */
    private static final Color BACKGROUND = new Color(255, 255, 128);

    /**
     * Create the list style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public List7(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }

    @Override
    public Font getFont(int row, int col) {
        Font font = super.getFont(row, col);
        if (useStyleFont && row == 0) {
            // Bold applies to row 0 only when useStyleFont is set.
            font = font.deriveFont(Font.BOLD);
        }
        return font;
    }

    @Override
    public LineStroke getColumnBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    @Override
    public LineStroke getColumnBorder(int row, int col) {
        // Only col == cols - 1 gets a thin line; interior columns return null.
        if (col == cols - 1) {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
        } else {
            return null;
        }
    }

    @Override
    public LineStroke getRowBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
    }

    @Override
    public LineStroke getRowBorder(int row, int col) {
        // With rows = 5, rows 0 and 4 get medium lines and rows 1 to 3 thin ones.
        if (row == 0 || row == rows - 1) {
            return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
        } else {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
        }
    }

    @Override
    public Color getColumnBorderColor() {
        return BORDER;
    }

    @Override
    public Color getColumnBorderColor(int row, int col) {
        return BORDER;
    }

    @Override
    public Color getRowBorderColor() {
        return BORDER;
    }

    @Override
    public Color getRowBorderColor(int row, int col) {
        // Row 0 keeps BORDER; the row border of every later row is black.
        return (row == 0) ? BORDER : Color.black;
    }

    @Override
    public Color getBackground(int row, int col) {
        if (row == 0) {
            // The header asks the parent for the background of row 1 rather than row 0; when rows
            // is below 1 it asks for row 0 instead.
            return super.getBackground(rows >= 1 ? 1 : 0, col);
        } else if (row % 2 == 0) {
            return BACKGROUND;
        } else {
            return super.getBackground(row, col);
        }
    }
}
