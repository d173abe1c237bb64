package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

/**
 * Table style with line at the table bounds and only
 * header lines.
 */
public class NoLinesHeader extends DefaultTableStyle {

    /**
     * Create this style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public NoLinesHeader(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }

    @Override
    public LineStroke getColumnBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    /**
     * Row 0 gets a column line in every column; other rows only in the last column. Example: with
     * 3 columns, row 2 has a line only at col 2.
     */
    @Override
    public LineStroke getColumnBorder(int row, int col) {
        if (row == 0 || col == cols - 1) {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
        } else {
            return null;
        }
    }

    @Override
    public LineStroke getRowBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    /**
     * Thin only at row 0 and the last row; inner rows return null.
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
