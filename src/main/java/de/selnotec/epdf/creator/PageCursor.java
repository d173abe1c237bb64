package de.selnotec.epdf.creator;

import de.selnotec.epdf.paint.BasicInstruction;
import de.selnotec.epdf.paint.BoxInstruction;

import java.awt.FontMetrics;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

/**
 * This object handles text cursor positions and instruction output.
 * It is used for text, table and image formatting.
 * It is also possible to position instructions relative to the page.
 */
public class PageCursor
{
  /**
   * The start position. When the cursor is reset, text starts here.
   */
  private float startX, startY;

  /**
   * The maximum X and Y position where text wrapping or new lines will occur.
   */
  private float maxX, maxY;

  /**
   * The raw cursor position. getX never reports less than currentMinX.
   */
  private float x, y;
  /**
   * The left border of the current line. It is reset to minX at each new line and can be raised by
   * setMinX.
   */
  private float currentMinX;
  /**
   * startX plus the indent, kept at least 10 points left of maxX.
   */
  private float minX;
  /**
   * The right end of any added instruction, excluding its right space. reset sets it back to 0.
   */
  private float maxUsedX;

  /**
   * The area occupied by positioned elements and already formatted
   * instructions of the current line.
   */
  private float fixedX, fixedHeight;

  /**
   * Saved copies of fixedX and fixedHeight, see savePosition.
   */
  private float savedFixedX, savedFixedHeight;

  /**
   * True until an instruction is added to the current line.
   */
  private boolean lineStart = true;

  /**
   * The instructions of the current line. They are formatted and cleared when the line ends.
   */
  private List<Element> instructions = new LinkedList<Element>();

  private StyleAttributes.HorizontalAlignment horizontalAlignment;
  private StyleAttributes.VerticalAlignment verticalAlignment;
  private StyleAttributes.Wrapping wrapping;

  private Creators creators;
  /**
   * Set by positionInstruction, then handled and cleared by the next setStyles call that formats.
   */
  private boolean lastWasPositioned;

  /**
   * This flag gets set from the creators. Every creator that deals with
   * self-formatting of text (i.e. tables) should check this flag before
   * trying to do changes to the page cursor. PageCursor doesn't use it
   * for itself.
   */
  private boolean full;

  /**
   * Creates a new PageCursor with the given starting point.
   *
   * @param creators This gives access to Graphics2D and Locale.
   *
   * @param startX The X coordinate where content begins.
   *
   * @param startY The Y coordinate where content begins.
   *
   * @param maxX The maximum X coordinate for drawing.
   *
   * @param maxY The maximum Y coordinate for drawing.
   */
  public PageCursor(final Creators creators, final float startX, final float startY,
                    final float maxX, final float maxY)
  {
    this.creators = creators;

    this.startX = startX;
    this.startY = startY;

    this.maxX = maxX;
    this.maxY = maxY;

    this.x = startX;
    this.y = startY;
  }

  /**
   * Resets the PageCursor to its start position.
   */
  public void reset()
  {
    // The pending line is formatted first, so its instructions get their final position before the
    // cursor returns to the start.
    gotoNewLine();

    this.x = startX;
    this.y = startY;

    maxUsedX = 0.0f;

    currentMinX = minX;
    full = false;
  }

  /**
   * @return The current X position.
   */
  public float getX()
  {
    // For example, with currentMinX 50 and x 30 this returns 50 while the field x stays 30.
    if (x < currentMinX)
      return currentMinX;
    else
      return x;
  }

  /**
   * @return The current Y position.
   */
  public float getY()
  {
    return y;
  }

  /**
   * @return The current maximum X coordinate.
   */
  public float getMaxX()
  {
    return maxX;
  }

  /**
   * @return The current maximum Y coordinate.
   */
  public float getMaxY()
  {
    return maxY;
  }

  /**
   * @return The horizontal beginning of the container.
   */
  public float getStartX()
  {
    return startX;
  }

  /**
   * @return The vertical beginning of the container.
   */
  public float getStartY()
  {
    return startY;
  }

  /**
   * @return The highest value of X that was ever reached by an instruction.
   *         This can be used to determine the maximum width of the element
   *         in conjunction with getStartX.
   */
  public float getMaxUsedX()
  {
    return maxUsedX;
  }

  /**
   * Adds an instruction and increments the X position by the width of the text.
   *
   * @param bi The instruction for the text piece.
   *
   * @param advance The space to add behind the text piece.
   */
  public void addInstruction(final BasicInstruction bi, final float advance)
  {
    addInstruction(bi, advance, -1.0f);
  }

  /**
   * Adds an instruction and increments the X position by the width of the text.
   *
   * @param bi The instruction for the text piece.
   *
   * @param advance The space to add behind the text piece.
   *
   * @param useheight If greater than 0, this gives the visible height of the
   *                  instruction instead of its own height.
   */
  public void addInstruction(final BasicInstruction bi, final float advance, final float useheight)
  {
    // At line start, x moves to the line's left border before the instruction is counted.
    if (isLineStart() && x < currentMinX)
      x = currentMinX;

    // maxUsedX is updated for every instruction, whether it wraps or not.
    float tx = x + bi.getWidth() - bi.getRightSpace();
    if (tx > maxUsedX)
      maxUsedX = tx;

    // Non-wrapping instructions are still collected for the line but leave x unchanged.
    if (wrapping != StyleAttributes.Wrapping.NONE)
      // Wrapping instructions advance the cursor.
      x += bi.getWidth() + advance;

    // For example, an instruction at y 90 with height 30 on a line starting at 100 counts 20
    // toward the line height, overriding useheight.
    float vh = (useheight > 0.0f ? useheight : bi.getHeight());

    // If the instruction starts above the current line, only the part
    // below the line start is visible in this line.
    if (bi.getY() < y)
      vh = bi.getHeight() - (y - bi.getY());

    instructions.add(new Element(bi, verticalAlignment, vh, (wrapping != StyleAttributes.Wrapping.NONE)));
    lineStart = false;
  }

  /**
   * Returns the absolute X coordinate for a relative positioning. If relx
   * is >= 0, it is added to startX, otherwise it is added to maxX.
   *
   * @param relx A relative position (i.e. 100 or -10)
   *
   * @return The absolute position.
   */
  public float getAbsoluteX(final float relx)
  {
    // For example, with startX 50 and maxX 550, 100 gives 150 and -10 gives 540.
    if (relx >= 0.0f)
      return startX + relx;
    else
      return maxX + relx;
  }

  /**
   * Formats the currently collected instructions and saves the resulting
   * fixed width and height, so they can be restored later with
   * restorePosition.
   */
  public void savePosition()
  {
    // The collected line is formatted now, and its right end and height become the fixed area. On
    // an empty line the existing fixed area is saved unchanged.
    if (!isLineStart())
    {
      fixedX = x;
      fixedHeight = formatLine();
      instructions.clear();
    }

    savedFixedX = fixedX;
    savedFixedHeight = fixedHeight;
  }

  /**
   * Restores the position saved earlier.
   */
  public void restorePosition()
  {
    fixedX = savedFixedX;
    fixedHeight = savedFixedHeight;
  }

  /**
   * Positions an element relative to the page. Positioned instructions will
   * not be added to the collected instructions of the line.
   *
   * @param relx The horizontal relative position. If the value is >= 0, then
   *             the position is taken relative to the left side. If it is
   *             < 0, then the value is taken relative to the right side.
   *
   * @param rely The vertical position relative to the current line.
   * 
   * @param width The width of the element. This is necessary to make the
   *              cursor pass over it.
   *
   * @param height The height of the element. This is necessary to make the
   *              cursor pass over it.
   *
   * @return The absolute position where the element was set.
   */
  public Point2D positionInstruction(final float relx, float rely, final float width, final float height)
  {
    // Note that since the call to formatLine resets all the collected instructions,
    // We have to save the fix before we can add the instruction below.
    if (!isLineStart())
    {
      fixedX = x;
      fixedHeight = formatLine();
      instructions.clear();
    }

    // TOP_BOTTOM first ends the current line below the fixed area and ignores rely, so the element
    // sits on its own line.
    if (wrapping == StyleAttributes.Wrapping.TOP_BOTTOM)
    {
      rely = 0.0f;
      y += fixedHeight;
      x = startX;

      lineStart = true;
      fixedX = 0.0f;
      fixedHeight = 0.0f;
      currentMinX = minX;
    }

    float px, py;

    if (relx >= 0.0f)
      px = startX + relx;
    else
      px = maxX + relx;

    py = y + rely;

    // The fixed area grows to cover the element. For example, y 100, fixedHeight 12, py 95 and
    // height 40 give fixedHeight 35.
    if (px + width > fixedX)
      fixedX = px + width;

    if (py + height > y + fixedHeight)
      fixedHeight = py + height - y;

    // After a TOP_BOTTOM element, or one reaching maxX, the cursor moves below the fixed area, so
    // following content starts under it.
    if (wrapping == StyleAttributes.Wrapping.TOP_BOTTOM || px + width >= maxX)
    {
      y += fixedHeight;
      x = startX;

      lineStart = true;
      fixedX = 0.0f;
      fixedHeight = 0.0f;
      currentMinX = minX;
    }
    else if (wrapping == StyleAttributes.Wrapping.NONE)
    {
      // Non-wrapping elements don't occupy space in the line.
      fixedX = 0.0f;
      fixedHeight = 0.0f;
    }

    // The flag is evaluated on the next call of setStyles, which then
    // terminates the line or inserts a placeholder for the positioned element.
    lastWasPositioned = true;

    return new Point2D.Float(px, py);
  }

  /**
   * Advances the cursor to the next line. The height of the current line
   * is the height of its highest instruction.
   */
  public void gotoNewLine()
  {
    gotoNewLine(null, 0.0f);
  }

  /**
   * Advances the cursor to the next line. The height of the current line
   * is the height of its highest instruction.
   *
   * @param space Extra vertical space that should be added to the text height.
   */
  public void gotoNewLine(final float space)
  {
    gotoNewLine(null, space);
  }

  /**
   * Advances the cursor to the next line. The line spacing of the styles is
   * added. If no text has been drawn before, the height of a single space
   * character is used as line height, otherwise the highest text wins.
   *
   * @param sa If styles are given, the spacing from the styles is added.
   */
  public void gotoNewLine(final StyleAttributes sa)
  {
    gotoNewLine(sa, 0.0f);
  }

  /**
   * Advances the cursor to the next line.
   *
   * @param sa The styles to take the spacing from or null. If given, their
   *           line spacing replaces space.
   *
   * @param space Extra vertical space that is added to the text height if
   *              no styles are given.
   */
  public void gotoNewLine(final StyleAttributes sa, final float space)
  {
    // The line is formatted before y moves, so its instructions are aligned at the current line
    // position.
    float height = formatLine();
    float addspace = space;

    if (sa != null)
    {
      addspace = sa.lineSpacing;

      // An empty line with styles still advances by the height of a space in the style's font.
      // Without styles it advances only by the fixed height plus space.
      if (height <= 0.0f)
      {
        // We compute the height of a space character in the regular font.
        FontMetrics fm = creators.getGraphics().getFontMetrics(sa.font);
        height = (float) fm.getStringBounds(" ", creators.getGraphics()).getHeight();
      }
    }

    y += height + addspace;
    instructions.clear();

    x = startX;
    lineStart = true;
    fixedX = 0.0f;
    fixedHeight = 0.0f;

    currentMinX = minX;
  }

  /**
   * Advances the cursor by a vertical space. The current line is formatted
   * and the cursor advances by its height plus the vertical space.
   *
   * @param space The space to add.
   */
  public void addVerticalSpace(final float space)
  {
    // Unlike gotoNewLine, this keeps x, the line start flag and the fixed area. The formatted
    // instructions are cleared, so a later formatLine does not align them again.
    float height = formatLine();
    instructions.clear();

    y += height + space;
  }

  /**
   * Formats the collected output instructions. For this implementation, the
   * horizontal alignment is done and the vertical alignment for anchor-wise
   * correction.
   *
   * @return The height that was used.
   */
  private float formatLine()
  {
    // The fixed area's height is the minimum line height.
    float height = fixedHeight;

    if (instructions.size() > 0)
    {
      BasicInstruction first = instructions.get(0).instruction;
      BasicInstruction last = null;

      // 1. Determine the line height from the wrapping elements. last ends up
      //    as the final element of the line.
      for (Element elem : instructions)
      {
        BasicInstruction bi = elem.instruction;
        last = bi;

        // Only wrapping elements set the line height, so non-wrapping ones can overhang it.
        if (elem.wrapping && elem.visibleHeight > height)
          height = elem.visibleHeight;
      }

      // 2. Non-wrapping elements reaching further right replace last.
      for (Element elem : instructions)
      {
        if (!elem.wrapping)
        {
          BasicInstruction bi = elem.instruction;

          // A non-wrapping element only matters for alignment when it ends further right than the
          // last element.
          if (bi.getX() + bi.getWidth() - bi.getRightSpace() > last.getX() + last.getWidth() - last.getRightSpace())
            last = bi;
        }
      }

      float delta = 0.0f;
      if (horizontalAlignment == StyleAttributes.HorizontalAlignment.CENTER)
      {
        // The content needs to be centered on the page.
        float totalwidth = last.getX() + last.getWidth() - first.getX() - last.getRightSpace();
        // For example, with startX 50, maxX 550 and content width 100, cx = 200 + 50 = 250. It
        // never ends up left of the fixed area or the line's left border.
        float cx = (maxX - startX - totalwidth) / 2.0f;

        cx += startX;

        if (cx < fixedX)
          cx = fixedX;

        if (cx < currentMinX)
          cx = currentMinX;

        delta = cx - first.getX();
        x += delta;
      }
      else if (horizontalAlignment == StyleAttributes.HorizontalAlignment.RIGHT)
      {
        // The content is right aligned.
        float right = last.getX() + last.getWidth() - last.getRightSpace();

        // The content's right end, without its right space, is placed at maxX.
        delta = maxX - right;
        x += delta;
      }

      // All instructions, including non-wrapping ones, move by the same delta.
      if (delta != 0.0f)
      {
        for (Element elem : instructions)
        {
          BasicInstruction bi = elem.instruction;
          bi.moveHorizontally(delta);
        }
      }

      for (Element elem : instructions)
      {
        BasicInstruction bi = elem.instruction;

        // TOP and non-wrapping elements keep their position. verticalCorrection records the shift
        // for formatAnchor.
        if (elem.visibleHeight < height)
        {
          if (elem.wrapping && elem.alignment == StyleAttributes.VerticalAlignment.CENTER)
          {
            elem.verticalCorrection = (height - elem.visibleHeight) / 2.0f;
            bi.moveVertically(elem.verticalCorrection);
          }
          else if (elem.wrapping && elem.alignment == StyleAttributes.VerticalAlignment.BOTTOM)
          {
            elem.verticalCorrection = height - elem.visibleHeight;
            bi.moveVertically(elem.verticalCorrection);
          }
        }
      }

      // After all elements have been positioned according to their individual
      // vertical alignment, contiguous elements with the same alignment
      // are aligned at their anchors.
      List<Element> contiguous = new LinkedList<Element>();

      // Consecutive wrapping elements with the same alignment form a run, and non-wrapping
      // elements don't break it. A run of one element needs no anchor alignment.
      StyleAttributes.VerticalAlignment lastalign = null;
      for (Element elem : instructions)
      {
        if (elem.wrapping)
        {
          if (elem.alignment != lastalign)
          {
            if (contiguous.size() > 1)
              formatAnchor(contiguous);
            contiguous.clear();
          }

          lastalign = elem.alignment;
          contiguous.add(elem);
        }
      }

      if (contiguous.size() > 1)
        formatAnchor(contiguous);
    }

    return height;
  }

  /**
   * Aligns anchor elements with the same alignment style together.
   * 
   * @param elements The instructions that were positioned in formatLine()
   *                 and now need to be aligned at their anchors.
   */
  private void formatAnchor(final List<Element> elements)
  {
    // The highest positive anchor wins, and elements with a smaller non-negative anchor move down
    // to it. For example, with anchors 8 and 12 and no corrections, the first moves down by 4.
    float anchor = -1.0f;
    float correction = 0.0f;

    for (Element elem : elements)
    {
      BasicInstruction bi = elem.instruction;
      if (bi.getVerticalAnchor() > 0.0f && bi.getVerticalAnchor() > anchor)
      {
        anchor = bi.getVerticalAnchor();

        // If other elements have vertical alignment CENTER or BOTTOM then
        // this correction is bigger than 0. We have to add it to those elements
        // we want to move, because their position was calculated without
        // correction.
        correction = elem.verticalCorrection;
      }
    }

    if (anchor > 0.0f)
      for (Element elem : elements)
      {
        BasicInstruction bi = elem.instruction;
        if (bi.getVerticalAnchor() >= 0.0f && bi.getVerticalAnchor() < anchor)
          bi.moveVertically(anchor - bi.getVerticalAnchor() + correction - elem.verticalCorrection);
      }
  }

  /**
   * @return True if this is the first element in the line.
   */
  public boolean isLineStart()
  {
    return lineStart;
  }

  /**
   * @return True if this is the first element on page.
   */
  public boolean isPageStart()
  {
    // This uses exact equality with the start point, so any advance ends the page start.
    return x == startX && y == startY;
  }

  /**
   * Defines the leftmost border for the current line. Use this if you are
   * rendering a table and need the first column to be left of the remaining
   * text of the single cell. It does only get applied if it is > 0.
   *
   * @param minx The leftmost border.
   */
  public void setMinX(final float minx)
  {
    // Values of 0 or less leave the border unchanged. A set border lasts until the next new line
    // resets it to minX.
    if (minx > 0.0f)
      this.currentMinX = minx;
  }

  /**
   * Defines the indent of the lines. Negative values are treated as 0, and
   * the indented start stays at least 10 points left of maxX.
   * 
   * @param indent The indentation in points
   */
  public void setIndent(final float indent)
  {
    float rindent = indent;

    if (rindent < 0.0f)
      rindent = 0.0f;

    // For example, with startX 50, maxX 550 and indent 600, minX becomes 540.
    if (startX + rindent < maxX - 10.0f)
      minX = startX + rindent;
    else
      minX = maxX - 10.0f;

    // The current minimum X position only changes at line start.
    if (isLineStart())
      currentMinX = minX;
  }

  /**
   * Returns the horizontal alignment of the current line. At first this
   * could return null if no text has been drawn.
   *
   * @return null, LEFT, CENTER or RIGHT.
   */
  public StyleAttributes.HorizontalAlignment getHorizontalAlignment()
  {
    return horizontalAlignment;
  }

  /**
   * Returns the vertical alignment of the current line. At first this could
   * return null if no text has been drawn.
   *
   * @return null, TOP, CENTER or BOTTOM.
   */
  public StyleAttributes.VerticalAlignment getVerticalAlignment()
  {
    return verticalAlignment;
  }

  /**
   * Sets new style attributes. This formats the line or calls gotoNewLine
   * if the horizontal alignment differs from the current one. It also
   * takes care of a previously positioned element.
   *
   * @param sa The style attributes.
   */
  public void setStyles(final StyleAttributes sa)
  {
    setStyles(sa, true);
  }

  /**
   * Sets new style attributes. This formats the line or calls gotoNewLine
   * if the horizontal alignment differs from the current one. It also
   * takes care of a previously positioned element.
   *
   * @param sa The style attributes.
   *
   * @param format Formats if the HA changed. If this is false, only the wrapping
   *               style gets extracted but no call to formatLine or such gets
   *               issued.
   */
  public void setStyles(final StyleAttributes sa, final boolean format)
  {
    // A pending positioned element is only handled when formatting is requested.
    if (format && lastWasPositioned)
    {
      lastWasPositioned = false;

      // Only a non-empty fixed area needs handling. Without LEFT, RIGHT or BOTH wrapping, the
      // cursor moves below it.
      if (fixedX > 0.0f || fixedHeight > 0.0f)
        if (wrapping != StyleAttributes.Wrapping.LEFT && wrapping != StyleAttributes.Wrapping.RIGHT &&
            wrapping != StyleAttributes.Wrapping.BOTH)
        {
          y += fixedHeight;
          x = startX;

          lineStart = true;
          fixedX = 0.0f;
          fixedHeight = 0.0f;
          currentMinX = minX;
        }
        else
        {
          // In this case, the cursor is not advanced. Instead an empty box
          // with the size of the fixed area is added to the new line, so the
          // line keeps the height of the positioned element.

          // Since the BoxInstruction is created below without any color or line
          // info, we can use the TOP alignment and the LEFT horizontal
          // alignment. This way the height is exactly what gets used.
          this.verticalAlignment = StyleAttributes.VerticalAlignment.TOP;
          this.horizontalAlignment = StyleAttributes.HorizontalAlignment.LEFT;

          BasicInstruction inst = new BoxInstruction(null, null,
                                                     new Rectangle2D.Float(startX, y, fixedX - startX, fixedHeight),
                                                     new Rectangle2D.Float(0.0f, 0.0f, fixedX - startX, fixedHeight),
                                                     null, null, null, null, null, null, null, null, null, false);

          // The line is reset before the box is added, so the box is the first element of the new
          // line. With side wrapping it advances x to the old fixedX.
          x = startX;
          lineStart = true;
          fixedX = 0.0f;
          fixedHeight = 0.0f;
          currentMinX = minX;

          addInstruction(inst, 0.0f);
        }
    }

    // On an alignment change, LEFT content is fixed and the line continues. CENTER followed by
    // RIGHT keeps only the line height as fixed, and every other change starts a new line.
    if (format && !isLineStart() &&
        horizontalAlignment != null && horizontalAlignment != sa.horizontalAlignment)
    {
      if (horizontalAlignment == StyleAttributes.HorizontalAlignment.LEFT)
      {
        fixedX = x;
        fixedHeight = formatLine();

        instructions.clear();
      }
      else if (horizontalAlignment == StyleAttributes.HorizontalAlignment.CENTER)
      {
        if (sa.horizontalAlignment == StyleAttributes.HorizontalAlignment.RIGHT)
        {
          fixedHeight = formatLine();
          instructions.clear();
        }
        else
        {
          gotoNewLine(sa);
        }
      }
      else
      {
        gotoNewLine(sa);
      }
    }

    // Without format only the wrapping changes, so a positioned element does not alter the line's
    // alignments.
    if (format)
    {
      horizontalAlignment = sa.horizontalAlignment;
      verticalAlignment = sa.verticalAlignment;
    }

    wrapping = sa.wrapping;
  }

  /**
   * Returns a flag that was set explicitly on this page cursor. It is not
   * checked internally.
   * @return The full flag.
   */
  public boolean isFull()
  {
    return full;
  }

  /**
   * Sets the flag. See isFull for details.
   * @param full The full flag.
   */
  public void setFull(final boolean full)
  {
    this.full = full;
  }

  /**
   * This private object class encapsulates an instruction while storing
   * additional data that is used during the line formatting.
   */
  private static class Element
  {
    public BasicInstruction instruction;
    public StyleAttributes.VerticalAlignment alignment;
    public float visibleHeight;
    /**
     * The shift from vertical alignment in formatLine, otherwise 0.
     */
    public float verticalCorrection;
    public boolean wrapping;

    public Element(final BasicInstruction instruction, final StyleAttributes.VerticalAlignment alignment,
                   final float visibleHeight, final boolean wrapping)
    {
      this.instruction = instruction;
      this.alignment = alignment;
      this.visibleHeight = visibleHeight;
      this.wrapping = wrapping;
    }
  }
}
