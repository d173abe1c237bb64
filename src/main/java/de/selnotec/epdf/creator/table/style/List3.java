/*
 * Styles a list table with gray horizontal rules under every row and no column lines. Rows 0 and
 * rows - 1 get a medium stroke and every other row a thin one. Row 0 is shown in blue, and in bold
 * when the style's font is in use. Text colour for other rows and the base font come from the
 * parent through super.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * List table style.
 */
public class List3 extends DefaultTableStyle {

    /**
     * Create the list style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public List3(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }

    @Override
    public Font getFont(int row, int col) {
        Font font = super.getFont(row, col);
        // Bold applies only to row 0 and only when useStyleFont is set; otherwise the inherited
        // font passes through unchanged.
        if (useStyleFont && row == 0) {
            font = font.deriveFont(Font.BOLD);
        }
        return font;
    }

    @Override
    public LineStroke getColumnBorder() {
        return null;
    }

    @Override
    public LineStroke getColumnBorder(int row, int col) {
        return null;
    }

    @Override
    public LineStroke getRowBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
    }

    @Override
    public LineStroke getRowBorder(int row, int col) {
        // With rows = 4, rows 0 and 3 get medium lines and rows 1 and 2 thin ones; with rows = 1
        // the lone row is medium.
        if (row == 0 || row == rows - 1) {
            return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
        } else {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
        }
    }

    @Override
    public Color getColumnBorderColor() {
        return Color.gray;
    }

    @Override
    public Color getColumnBorderColor(int row, int col) {
        return Color.gray;
    }

    @Override
    public Color getRowBorderColor() {
        return Color.gray;
    }

    @Override
    public Color getRowBorderColor(int row, int col) {
        return Color.gray;
    }

    @Override
    public Color getForeground(int row, int col) {
        // Only row 0 is forced to blue; other rows keep the inherited foreground.
        return row == 0 ? Color.blue : super.getForeground(row, col);
    }
}
