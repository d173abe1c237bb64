/*
 * Styles a list table with thin black lines under every row and a thin line at the last column
 * only. Row 0 is set apart by a medium row stroke and, when the style's font is in use, by a bold
 * font. Foreground and background are left to the parent.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * List table style.
 */
public class List5 extends DefaultTableStyle {

    /**
     * Create the list style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public List5(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }

    @Override
    public Font getFont(int row, int col) {
        Font font = super.getFont(row, col);
        // Bold is added for row 0 only when useStyleFont is set.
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
        // Interior columns return null and only col == cols - 1 draws; with cols = 5, column 4
        // alone gets the thin line.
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
        // There is no last-row case: every row other than 0, including row rows - 1, gets the thin
        // stroke.
        if (row == 0) {
            return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
        } else {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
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
}
