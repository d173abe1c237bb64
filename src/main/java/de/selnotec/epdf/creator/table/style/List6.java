/*
 * Styles a list table in black with light gray banding on rows with an even index, the header at
 * row 0 included. Row lines fall only at row 0 (medium) and at row rows - 1 (thin), with none
 * between data rows. Column lines are drawn only at the last column. Rows with an odd index take
 * their background from the parent.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * List table style.
 */
public class List6 extends DefaultTableStyle {

    /**
     * Create the list style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public List6(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }

    @Override
    public Font getFont(int row, int col) {
        Font font = super.getFont(row, col);
        // Bold applies only to row 0, and only when the style's font is in use.
        if (useStyleFont && row == 0) {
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
        // Only the last column draws a thin line; every other column returns null.
        if (col == cols - 1) {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
        } else {
            return null;
        }
    }

    @Override
    public LineStroke getRowBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    @Override
    public LineStroke getRowBorder(int row, int col) {
        // Row 0 is tested before the last row, so with rows = 1 the single row gets the medium
        // line; with rows = 5, row 0 is medium, row 4 thin and rows 1 to 3 have none.
        if (row == 0) {
            return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
        } else if (row == rows - 1) {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
        } else {
            return null;
        }
    }

    @Override
    public Color getColumnBorderColor() {
        return Color.black;
    }

    @Override
    public Color getColumnBorderColor(int row, int col) {
        return Color.black;
    }

    @Override
    public Color getRowBorderColor() {
        return Color.black;
    }

    @Override
    public Color getRowBorderColor(int row, int col) {
        return Color.black;
    }

    @Override
    public Color getBackground(int row, int col) {
        // The test row % 2 == 0 gives the banding: rows 0, 2 and 4 are light gray, and rows 1, 3
        // and 5 go to super.getBackground.
        return (row % 2 == 0) ? Color.lightGray : super.getBackground(row, col);
    }
}
