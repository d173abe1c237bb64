package de.selnotec.epdf.paint;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * This is an instruction to SET THE COLOR to a specific color.
 * This info is for rendering backends (generate corresponding
 * setColor/setCurrentNonStrokingColor command for your backend).
 */
public class ColorInstruction extends Instruction
{
    protected Color color;
    protected boolean debug;

    /**
     * moveToBottom is passed to Instruction unchanged; debug marks a color that only applies when
     * painting in debug mode.
     */
    public ColorInstruction(final Color color, final boolean moveToBottom, final boolean debug)
    {
        super(moveToBottom);
        this.color = color;
        this.debug = debug;
    }

    @Override
    public void paint(final Graphics2D g, final boolean isdebug)
    {
        // debug-only colors are skipped outside debug mode
        if (debug && !isdebug)
        {
            return;
        }
        // The color stays set on g after this returns. Every later instruction paints with it
        // until another color is set.
        g.setColor(color);
    }

    @Override
    public boolean hasBackground()
    {
        return false;
    }

    @Override
    public void paintBackground(final Graphics2D g)
    {
    }
}
