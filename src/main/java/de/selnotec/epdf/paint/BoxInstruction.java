package de.selnotec.epdf.paint;

import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

/**
 * This is a rendering instruction for a box with fixed
 * dimensions, containing text.
 *
 * If it is broken down and separated into multiple lines (due to
 * insufficient space during rendering), it will consist of various
 * TextInstructions and (possibly) multiple FontInstructions.
 *
 * If contains one line only, it can contain only a text.
 */
public class BoxInstruction extends BasicInstruction
{
    protected Rectangle2D padding;
    protected Color background;

    // text instructions, this can be a single TextInstruction,
    // or multiple TextInstructions to create one box with a given width/height
    protected List<Instruction> instructions = new LinkedList<Instruction>();

    /**
    * Creates new box.
    */
    public BoxInstruction(final Book book,
                          final FormElement fe,
                          final Rectangle2D rectangle,
                          final Rectangle2D padding,
                          final Color background,
                          final LineStroke bt,
                          final LineStroke bl,
                          final LineStroke bb,
                          final LineStroke br,
                          final Color ct,
                          final Color cl,
                          final Color cb,
                          final Color cr,
                          final boolean mtb)
    {
        // A box never reserves right or bottom space, and its debug outline is blue.
        super(fe, rectangle, 0, 0, Color.blue, mtb, bt, bl, bb, br, ct, cl, cb, cr);
        this.background = background;
        this.padding = padding;
    }

    @Override
    public boolean hasBackground()
    {
        return (this.background != null);
    }

    @Override
    public void paintBackground(final Graphics2D g)
    {
        if (this.background != null)
        {
            final Color col = g.getColor();
            g.setColor(background);
            // The fill copies the rectangle at paint time, so earlier moves of the box are
            // included.
            g.fill(new Rectangle2D.Float((float) rectangle.getX(), (float) rectangle.getY(),
                     (float) rectangle.getWidth(), (float) rectangle.getHeight()));

            g.setColor(col);
        }
    }

    /*
    * {@inheritDoc}
    * Recursively paints Elements in this box.
    */
    @Override
    public void paint(final Graphics2D g, final boolean isdebug)
    {
        // The debug outline is drawn first, in absolute coordinates, before the translation.
        super.paint(g, isdebug);

        // After this translation, padding and child instructions are drawn relative to the box's
        // top-left corner.
        g.translate(rectangle.getX(), rectangle.getY());

        if (padding != null && isdebug)
        {
            Color col = g.getColor();
            g.setColor(java.awt.Color.red);
            g.draw(padding);
            g.setColor(col);
        }

        if (instructions.size() > 0)
        {
            for(Instruction i: instructions)
            {
                i.paint(g, isdebug);
            }
        }

        // Translating back is required before paintBorder, because the border uses the rectangle's
        // absolute coordinates.
        g.translate(0-rectangle.getX(), 0-rectangle.getY());

        // draw border _after_ children
        paintBorder(g);
    }

    /**
    * Adds a TextInstruction to this BoxInstruction.
    * The textInstruction may hold a piece of the text
    * for this box.
    */
    public void addText(final TextInstruction ti)
    {
        instructions.add(ti);
    }

    /**
    * Adds a new FontInstruction instruction to this
    * box.
    */
    public void addFont(final FontInstruction fi)
    {
        instructions.add(fi);
    }

    /*
     * Sets a bottom border for this box.
     * This adjusts the height of the box and its padding.
     * 
     * @param line    line stroke to use
     * @param heightadjust  get a new height adjustment
     */
    public void setBottomBorder(LineStroke line, Color color, float heightadjust)
    {
        // The old bottom stroke's size is subtracted so that it is not counted twice. Example:
        // heightadjust 2 with an old stroke of 0.5 grows the box by 1.5; with no old border it
        // grows by 2.
        float diff = heightadjust;

        if (borderBottom != null)
        {
            diff -= borderBottom.getStrokeSize();
        }

        borderBottom = line;
        colorBottom = color;
        rectangle.setRect(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight() + diff);
        // padding must not be null here, unlike in paint, where null padding is allowed.
        padding.setRect(padding.getX(), padding.getY(), padding.getWidth(), padding.getHeight() + diff);
    }
}
