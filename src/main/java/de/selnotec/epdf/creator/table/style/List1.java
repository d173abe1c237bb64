/*
 * Supplies per-cell fonts, border strokes and colours for a list table, overriding
 * DefaultTableStyle getters so that row 0 looks different from the rest. Each override decides
 * from the row and column index alone, comparing them with the inherited rows and cols fields. The
 * font and foreground getters fall back to the parent through super when no special case applies.
 * Column lines appear only at the last column, and row lines only at row 0 (thin) and at row rows
 * - 1 (medium).
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * List table style.
 */
public class List1 extends DefaultTableStyle {

    /**
     * Shared colour for every border getter except the row border of row 0, which is black.
     */
    private static final Color BORDER = new Color(64, 128, 128);
    /**
     * Text colour used only for row 0; other rows keep the inherited foreground.
     */
    private static final Color FOREGROUND = new Color(128, 64, 64);

    /**
     * Create the list style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public List1(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }

    @Override
    public Font getFont(int row, int col) {
        Font font = super.getFont(row, col);
        // Bold italic is applied only when the style's font is in use; deriveFont returns a new
        // Font, so the inherited font object is not changed.
        if (useStyleFont && row == 0) {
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
        // Only col == cols - 1 gets a thin line and every other column returns null, meaning no
        // stroke; with cols = 4, only column 3 has one.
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
        // Row 0 is tested before the last row, so in a table with rows = 1 the single row gets the
        // thin line, not the medium one.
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
        return row == 0 ? Color.black : BORDER;
    }

    @Override
    public Color getForeground(int row, int col) {
        return row == 0 ? FOREGROUND : super.getForeground(row, col);
    }
}
