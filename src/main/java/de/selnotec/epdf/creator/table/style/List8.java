/*
 * Styles a list table with a full grid of thin black column lines, row lines only at row 0 and at
 * rows - 1, and BACKGROUND fill on rows with an even index. Row 0 counts as even, so the header
 * gets that fill too. The header is set in bold italic when the style's font is in use. Rows with
 * an odd index take the parent background.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * List table style.
 */
public class List8 extends DefaultTableStyle {

    /**
     * Fill for every row with an even index, row 0 included.
     */
    private static final Color BACKGROUND = new Color(255, 128, 128);

    /**
     * Create the list style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public List8(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }

    @Override
    public Font getFont(int row, int col) {
        Font font = super.getFont(row, col);
        if (useStyleFont && row == 0) {
            // Bold italic is applied to row 0 only when useStyleFont is set.
            font = font.deriveFont(Font.BOLD | Font.ITALIC);
        }
        return font;
    }

    @Override
    public LineStroke getColumnBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    @Override
    public LineStroke getColumnBorder(int row, int col) {
        // Every column, not just the last, gets a thin line, so lines are drawn between interior
        // columns as well.
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    @Override
    public LineStroke getRowBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    @Override
    public LineStroke getRowBorder(int row, int col) {
        // With rows = 4, rows 0 and 3 get a thin line and rows 1 and 2 get none.
        if (row == 0 || row == rows - 1) {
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
        // Rows 0, 2 and 4 get BACKGROUND, while rows 1 and 3 go to super.getBackground.
        return (row % 2 == 0) ? BACKGROUND : super.getBackground(row, col);
    }
}
