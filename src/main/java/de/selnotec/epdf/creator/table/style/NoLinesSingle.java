package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

/**
 * Style with only lines at the outer bounds.
 */
public class NoLinesSingle extends DefaultTableStyle {
    
    /**
     * Create this style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public NoLinesSingle(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }
    
    @Override
    public LineStroke getColumnBorder() {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    /**
     * Only the last column gets a column line.
     */
    @Override
    public LineStroke getColumnBorder(int row, int col) {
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

    /**
     * Only the last row gets a row line, and row 0 gets none. With rows of 1, row 0 is the last
     * row and does get the thin line.
     */
    @Override
    public LineStroke getRowBorder(int row, int col) {
        if (row == rows - 1) {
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
