/*
 * Base for paint instructions that take up a rectangle on the page: it holds the form element,
 * that rectangle, right and bottom spacing for the table renderer, a debug outline color, and up
 * to four border strokes, each with an optional color. Subclasses add the content; here paint
 * draws only the debug outline, and paintBorder draws the borders from the rectangle's corners.
 * BoxInstruction's paint calls this paint first and calls paintBorder after its children, so
 * borders lie on top. The move methods change the shared rectangle in place, so the getters and
 * any later painting see the new position.
 */
package de.selnotec.epdf.paint;

import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Basic instruction. Holds a Form- (and Table-) Element,
 * the Rectangle occupied by this element & two right/bottom spaces
 * for the table renderer.
 */
public abstract class BasicInstruction extends Instruction
{
    protected FormElement formElement;
    /**
     * The stored reference is the one passed in, with no copy made, so the move methods also
     * change the caller's Rectangle2D.
     */
    protected Rectangle2D rectangle;
    /**
     * rightSpace and bottomSpace are only stored and returned here; nothing in this class uses
     * them for painting.
     */
    protected float rightSpace;
    protected float bottomSpace;
    /**
     * When null, paint draws no debug outline even in debug mode.
     */
    protected Color debugColor;

    /**
     * A null stroke means that side is not drawn at all.
     */
    protected LineStroke borderTop;
    protected LineStroke borderLeft;
    protected LineStroke borderBottom;
    protected LineStroke borderRight;
    /**
     * A null color means that side is drawn in whatever color the Graphics2D currently has.
     */
    protected Color colorTop;
    protected Color colorLeft;
    protected Color colorBottom;
    protected Color colorRight;

    /**
     * Builds an instruction with no borders and no border colors, so paintBorder draws nothing for
     * it.
     */
    public BasicInstruction(final FormElement fe,
                            final Rectangle2D rect,
                            final float rs,
                            final float bs,
                            final Color dc,
                            final boolean mtb)
    {
        this(fe, rect, rs, bs, dc, mtb, null, null, null, null, null, null, null, null);
    }

    public BasicInstruction(final FormElement fe,
                            final Rectangle2D rect,
                            final float rs,
                            final float bs,
                            final Color dc,
                            final boolean mtb,
                            final LineStroke bt,
                            final LineStroke bl,
                            final LineStroke bb,
                            final LineStroke br,
                            final Color ct,
                            final Color cl,
                            final Color cb,
                            final Color cr)
    {
        // mtb is passed to Instruction unchanged, as ColorInstruction does with its moveToBottom
        // flag.
        super(mtb);

        formElement = fe;
        rectangle = rect;
        rightSpace = rs;
        bottomSpace = bs;
        debugColor = dc;

        borderTop = bt;
        borderLeft = bl;
        borderBottom = bb;
        borderRight = br;
        colorTop = ct;
        colorLeft = cl;
        colorBottom = cb;
        colorRight = cr;
    }

    /**
    *
    * @return    Returns the formElement.
    */
    public FormElement getFormElement()
    {
        return this.formElement;
    }

    public LineStroke getBorderTop()
    {
        return borderTop;
    }

    public LineStroke getBorderLeft()
    {
        return borderLeft;
    }

    public LineStroke getBorderBottom()
    {
        return borderBottom;
    }

    public LineStroke getBorderRight()
    {
        return borderRight;
    }
    
    /**
     * @return  the X value
     */
    public float getX()
    {
        // The getters narrow the rectangle's double values to float, so values that need more
        // precision than float are rounded.
        return (float) rectangle.getX();
    }

    /**
     * @return  the Y value
     */
    public float getY()
    {
        return (float) rectangle.getY();
    }

    /**
     * @return  the width value
     */
    public float getWidth()
    {
        return (float) rectangle.getWidth();
    }

    /**
     * @return  the height value
     */
    public float getHeight()
    {
        return (float) rectangle.getHeight();
    }
    
    /**
     * @return  the rightSpace value
     */
    public float getRightSpace()
    {
        return rightSpace;
    }

    /**
     * @return  the bottomSpace value
     */
    public float getBottomSpace()
    {
        return bottomSpace;
    }

    /**
     * Move BasicInstruction vertically by a certain (possibly negative) delta.
     * 
     * @param delta   Difference to move (positive or negative)
     */
    public void moveVertically(final float delta)
    {
        // The y value grows downward in Java2D, so a positive delta moves the box down; for
        // example y 100 and delta -20 gives y 80, with width and height kept.
        rectangle.setRect(rectangle.getX(), rectangle.getY()+delta, rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * Move BasicInstruction horizontally by a certain (possibly negative) delta.
     * 
     * @param delta   Difference to move (positive or negative)
     */
    public void moveHorizontally(final float delta)
    {
        rectangle.setRect(rectangle.getX()+delta, rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }
    
    /**
     * Move BasicInstruction to (0,0), keeping its size.
     */
    public void moveToNull()
    {
        // Only the position is reset; this makes the box's coordinates relative to its own origin.
        rectangle.setRect(0.0, 0.0, rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * {@inheritDoc}
     * This implementation will outline the rectangle in the debug color if debug is true.
     */
    @Override
    public void paint(final Graphics2D g, final boolean isdebug)
    {
        // The outline needs both the debug flag and a non-null debugColor; BoxInstruction passes
        // blue.
        if (isdebug)
        {
            if (debugColor != null)
            {
                // The previous color is saved and put back so the outline does not change the
                // color used by the next instruction.
                Color col = g.getColor();
                g.setColor(debugColor);
                g.draw(rectangle);
                g.setColor(col);
            }
        }
    }

    /**
     * This implementation will paint all 4 borders.
     * 
     * @param g   the graphics instance
     */
    public void paintBorder(final Graphics2D g)
    {
        // Corners are worked out once for all four sides; for example x 10 and width 50 give x1 10
        // and x2 60.
        float x1 = (float) rectangle.getX();
        float y1 = (float) rectangle.getY();
        float x2 = (float) (rectangle.getX() + rectangle.getWidth());
        float y2 = (float) (rectangle.getY() + rectangle.getHeight());

        if (borderTop != null)
        {
            // The previous color is captured only when a side color is set, so a side with no
            // color neither sets nor restores the color.
            Color c = null;
            if (colorTop != null)
            {
                c = g.getColor();
                g.setColor(colorTop);
            }
            // Each side gets two flags saying whether the sides it meets at its two ends are
            // double lines; here these are the left and right sides.
            borderTop.drawLine(g, x1, y1, x2, y1, LineStroke.LineLocation.TOP,
               (borderLeft!=null && borderLeft.getType()==LineStroke.LineType.DOUBLE_LINE),
               (borderRight!=null && borderRight.getType()==LineStroke.LineType.DOUBLE_LINE));
            if (c != null)
            {
                g.setColor(c);
            }
        }
        // Sides are drawn in the order top, left, bottom, right, so at a shared corner the later
        // side is painted over the earlier one.
        if (borderLeft != null)
        {
            Color c = null;
            if (colorLeft != null)
            {
                c = g.getColor();
                g.setColor(colorLeft);
            }
            borderLeft.drawLine(g, x1, y1, x1, y2, LineStroke.LineLocation.LEFT,
               (borderTop!=null && borderTop.getType()==LineStroke.LineType.DOUBLE_LINE),
               (borderBottom!=null && borderBottom.getType()==LineStroke.LineType.DOUBLE_LINE));
            if (c != null)
            {
                g.setColor(c);
            }
        }
        if (borderBottom != null)
        {
            Color c = null;
            if (colorBottom != null)
            {
                c = g.getColor();
                g.setColor(colorBottom);
            }
            borderBottom.drawLine(g, x1, y2, x2, y2, LineStroke.LineLocation.BOTTOM,
               (borderLeft!=null && borderLeft.getType()==LineStroke.LineType.DOUBLE_LINE),
               (borderRight!=null && borderRight.getType()==LineStroke.LineType.DOUBLE_LINE));
            if (c != null)
            {
                g.setColor(c);
            }
        }
        if (borderRight != null)
        {
            Color c = null;
            if (colorRight != null)
            {
                c = g.getColor();
                g.setColor(colorRight);
            }
            borderRight.drawLine(g, x2, y1, x2, y2, LineStroke.LineLocation.RIGHT,
               (borderTop!=null && borderTop.getType()==LineStroke.LineType.DOUBLE_LINE),
               (borderBottom!=null && borderBottom.getType()==LineStroke.LineType.DOUBLE_LINE));
            if (c != null)
            {
                g.setColor(c);
            }
        }
    }

    /**
     * Base implementation returns -1.
     */
    public float getVerticalAnchor()
    {
        // A value of -1 is what a subclass that does not override this returns.
        return -1;
    }
}
