package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Style with a seperating line for the header.
 */
public class NoLinesSeparator extends DefaultTableStyle {
    
    /**
     * Create this style on this table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public NoLinesSeparator(TableStyle parent, boolean useStyleFont) {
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

    /**
     * A medium line only at row 0. No other row and no column gets a line.
     */
    @Override
    public LineStroke getRowBorder(int row, int col) {
        if (row == 0) {
            return LineStroke.getLineStroke(LineStroke.LineType.MEDIUM_LINE);
        } else {
            return null;
        }
    }

    @Override
    public Color getColumnBorderColor() {
        return null;
    }

    @Override
    public Color getColumnBorderColor(int row, int col) {
        return null;
    }

    @Override
    public Color getRowBorderColor() {
        return null;
    }

    /**
     * Only the per-cell row color is black, matching the single line at row 0. The table-wide
     * colors stay null.
     */
    @Override
    public Color getRowBorderColor(int row, int col) {
        return Color.black;
    }
}
