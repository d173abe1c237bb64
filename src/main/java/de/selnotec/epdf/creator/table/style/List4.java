/*
 * Styles a boxed list table in black, with a gray header row carrying white text. Column lines are
 * drawn only at the last column, with a medium stroke. Every row has a line: medium at row 0 and
 * at rows - 1, and thin elsewhere. Foreground never defers to the parent, and background is null
 * below row 0.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * List table style.
 */
public class List4 extends DefaultTableStyle {

    /**
     * Create the list style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public List4(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }

    @Override
    public Font getFont(int row, int col) {
        Font font = super.getFont(row, col);
        // Bold applies to row 0 only, and only when the style's font is in use.
        if (useStyleFont && row == 0) {
            font = font.deriveFont(Font.BOLD);
        }
        return font;
    }

    @Override
    public LineStroke getColumnBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
    }

    @Override
    public LineStroke getColumnBorder(int row, int col) {
        // Only col == cols - 1 returns a stroke and interior columns return null; with cols = 3,
        // only column 2 gets the medium line.
        if (col == cols - 1) {
            return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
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
        // Row 0 and row rows - 1 both take the medium stroke, so with rows = 1 the single row is
        // medium as well.
        if (row == 0 || row == rows - 1) {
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

    @Override
    public Color getBackground(int row, int col) {
        // Rows after the header get null, so this style gives them no fill.
        return row == 0 ? Color.gray : null;
    }

    @Override
    public Color getForeground(int row, int col) {
        // Fixed colours: white on the gray header and black for every other row, without
        // consulting the parent.
        return (row == 0) ? Color.white : Color.black;
    }
}
