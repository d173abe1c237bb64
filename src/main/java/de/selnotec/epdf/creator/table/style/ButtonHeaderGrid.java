/*
 * Grid table style that draws every border in gray. Column and row strokes are thin throughout,
 * with double strokes around header row 0. Row 0 gets double row borders in every column, and
 * double column borders in all but column cols - 1, which falls back to thin. When useStyleFont is
 * set, row 0 is bold.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * Style Button Header Grid
 */
public class ButtonHeaderGrid
        extends DefaultTableStyle
{
    /**
     * Constructor.
     *
     * @param ts
     * @param useStyleFont
     */
    public ButtonHeaderGrid (
            final TableStyle ts,
            final boolean useStyleFont
    ) {
        super (ts, useStyleFont);
    }

    @Override
    public Font getFont (
            final int row,
            final int col
    ) {
        Font font = super.getFont (row, col);
        if (useStyleFont) {
            // Only row 0 changes; when useStyleFont is false the inherited font is returned
            // untouched.
            if (row == 0) {
                font = font.deriveFont (Font.BOLD);
            }
        }
        return font;
    }

    @Override
    public LineStroke getColumnBorder () {
        return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
    }

    @Override
    public LineStroke getColumnBorder (
            final int row,
            final int col
    ) {
        // With cols = 4, header cells (0,0) to (0,2) get double column borders and (0,3) gets
        // thin; all body cells are thin.
        if ((row == 0) &&
            (col < cols - 1)) {
            return LineStroke.getLineStroke (LineStroke.LineType.DOUBLE_LINE);
        } else {
            return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
        }
    }

    @Override
    public LineStroke getRowBorder () {
        return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
    }

    @Override
    public LineStroke getRowBorder (
            final int row,
            final int col
    ) {
        // Unlike the column border, the double stroke covers row 0 in every column, the last one
        // included.
        if (row == 0) {
            return LineStroke.getLineStroke (LineStroke.LineType.DOUBLE_LINE);
        } else {
            return LineStroke.getLineStroke (LineStroke.LineType.THIN_LINE);
        }
    }

    /**
     * All four color getters return gray regardless of position, so only the stroke type separates
     * header from body.
     */
    @Override
    public Color getColumnBorderColor () {
        return Color.gray;
    }

    @Override
    public Color getColumnBorderColor (
            final int row,
            final int col
    ) {
        return Color.gray;
    }

    @Override
    public Color getRowBorderColor () {
        return Color.gray;
    }

    @Override
    public Color getRowBorderColor (
            final int row,
            final int col
    ) {
        return Color.gray;
    }

}
