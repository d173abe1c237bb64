package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

/**
 * Style without any line and border. 
 */
public class NoLinesNoBorders extends DefaultTableStyle {
    
    /**
     * Create the no line style for the given table.
     * @param parent the style to inherit from
     * @param useStyleFont set to <code>true</code> if the style's font is to be used
     */
    public NoLinesNoBorders(TableStyle parent, boolean useStyleFont) {
        super(parent, useStyleFont);
    }
    
    /**
     * Every stroke and color here is null, table-wide and per cell, so this style draws no line of
     * its own.
     */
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
     * Null for every row, including row 0 and the last row.
     */
    @Override
    public LineStroke getRowBorder(int row, int col) {
        return null;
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

    @Override
    public Color getRowBorderColor(int row, int col) {
        return null;
    }
}
