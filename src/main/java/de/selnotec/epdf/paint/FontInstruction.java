package de.selnotec.epdf.paint;

import java.awt.Font;
import java.awt.Graphics2D;

/**
 * This is an instruction to SET THE FONT to a specific font.
 * This info is for rendering backends.
 */
public class FontInstruction extends Instruction
{
    protected Font font;
    protected boolean debug;

    public FontInstruction(final Font font, final boolean moveToBottom, final boolean debug)
    {
        super(moveToBottom);
        this.font = font;
        this.debug = debug;
    }

    @Override
    public void paint(final Graphics2D g, final boolean isdebug)
    {
        // debug-only fonts are skipped outside debug mode
        if (debug && !isdebug)
        {
            return;
        }
        // The font stays set on g after this returns and applies to all following text until
        // another font is set.
        g.setFont(font);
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
