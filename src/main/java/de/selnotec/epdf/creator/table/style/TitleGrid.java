package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;
import java.awt.Font;

/**
 * This class renders tables with table style "title-grid"
 */
public class TitleGrid extends DefaultTableStyle
{
    /**
     * Create new default TitleGrid style.
     * 
     * @param parent        Parent style
     * @param useStyleFont  use style font?
     */
    public TitleGrid(final TableStyle parent, final boolean useStyleFont)
    {
        super(parent, useStyleFont);
    }

    /**
     * {@inheritDoc}
     * 
     * Font is style font, headers set to bold.
     */
    @Override
    public Font getFont(final int row, final int col)
    {
        // The font is only changed when useStyleFont is set. Otherwise the parent font is returned
        // as is for every row, including the title row.
        Font font = super.getFont(row, col);
        if (useStyleFont)
        {
            if (row == 0)
            {
                // Row 0 is the title row. With the style font, deriveFont keeps family and size
                // and only switches the style to bold.
                font = font.deriveFont(Font.BOLD);
            }
        }
        return font;
    }

    /**
     * {@inheritDoc}
     * 
     * Returns a thin border everywhere; the title row has no column borders except after the last column.
     */
    @Override
    public LineStroke getColumnBorder()
    {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    @Override
    public LineStroke getColumnBorder(final int row, final int col)
    {
        // Example with cols = 4: in row 0, columns 0, 1 and 2 get no border and column 3 gets a
        // thin line, so the title reads as one merged cell. If cols is 0, cols-1 is -1 and every
        // column keeps its border.
        if (row == 0 && (col < cols-1))
        {
            // A null stroke means no column border is drawn for this cell.
            return null;
        }
        else
        {
            return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
        }
    }

    @Override
    public LineStroke getRowBorder()
    {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    /**
     * Row borders ignore row and col, so every row, the title row included, gets a thin black
     * line.
     */
    @Override
    public LineStroke getRowBorder(final int row, final int col)
    {
        return LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
    }

    /**
     * {@inheritDoc}
     * 
     * Color is always black.
     */
    @Override
    public Color getColumnBorderColor()
    {
        return Color.black;
    }

    @Override
    public Color getColumnBorderColor(final int row, final int col)
    {
        return Color.black;
    }

    @Override
    public Color getRowBorderColor()
    {
        return Color.black;
    }

    @Override
    public Color getRowBorderColor(final int row, final int col)
    {
        return Color.black;
    }
}
