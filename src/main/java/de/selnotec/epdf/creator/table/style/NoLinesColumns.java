package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Table style with lines at the table bounds and between columns,
 * but without lines between the data rows.
 */
public class NoLinesColumns extends DefaultTableStyle {

    /**
     * Create this style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public NoLinesColumns(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }

    @Override
    public Font getFont(int row, int col) {
        Font font = super.getFont(row, col);
        // Bold only for row 0, and only when useStyleFont is set.
        if (useStyleFont && row == 0) {
            font = font.deriveFont(Font.BOLD);
        }
        return font;
    }

    @Override
    public LineStroke getColumnBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    /**
     * Every cell gets a thin column border, whatever its row or column.
     */
    @Override
    public LineStroke getColumnBorder(int row, int col) {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    @Override
    public LineStroke getRowBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    /**
     * Thin only at row 0 and the last row, so data rows between have no line. In a one-row table
     * row 0 gets thin.
     */
    @Override
    public LineStroke getRowBorder(int row, int col) {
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
}
