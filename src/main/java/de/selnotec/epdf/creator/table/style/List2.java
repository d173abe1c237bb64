/*
 * Styles a list table with a filled header row and a shaded upper half, and draws no column lines
 * at all. Row 0 gets white text on BACKGROUND1, rows 1 up to (rows - 1) / 2 get BACKGROUND2, and
 * later rows return null for background. Row lines appear only at row 0 (thin) and at row rows - 1
 * (medium), all in gray. Only the font defers to the parent; foreground is fixed to white or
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
public class List2 extends DefaultTableStyle {

    private static final Color BACKGROUND1 = new Color(64, 128, 128);
    private static final Color BACKGROUND2 = new Color(180, 220, 180);

    /**
     * Create the list style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public List2(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }

    @Override
    public Font getFont(int row, int col) {
        Font font = super.getFont(row, col);
        if (useStyleFont && row == 0) {
            // Bold is added only for row 0 and only when the style's font is in use.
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
        return null;
    }

    @Override
    public LineStroke getRowBorder(int row, int col) {
        // Row 0 wins over the last-row test, so with rows = 1 the single row gets a thin line.
        if (row == 0) {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
        } else if (row == rows - 1) {
            return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
        } else {
            return null;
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
        // Foreground never defers to the parent: every row after the header is black.
        return (row == 0) ? Color.white : Color.black;
    }

    @Override
    public Color getBackground(int row, int col) {
        if (row == 0) {
            return BACKGROUND1;
        } else if (row <= (rows - 1) / 2) {
            return BACKGROUND2;
        } else {
            return null;
        }
    }
}
