package de.selnotec.epdf.creator;

import de.selnotec.epdf.Util;
import de.selnotec.epdf.paint.ImageInstruction;
import de.selnotec.epdf.paint.InsetWrapperInstruction;
import de.selnotec.form.FormElement;
import de.selnotec.form.ImageElement;
import de.selnotec.form.Position;
import de.selnotec.form.Size;

import java.awt.Image;
import java.awt.Insets;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Creates output for image elements.
 * Images can be positioned relative to the page, or they may align at the
 * current text cursor position. Images with layout 2 are continued on the
 * following pages if they don't fit on the current one.
 */
public class ImageCreator extends Creator
{

  /**
   * Lays out one image element. It returns without output if there is no image (outside design
   * mode), if the image has zero width or height, or if a needed page turn fails.
   */
  @Override
  public void create(final FormElement elem, final StyleAttributes styles)
  {
    ImageElement imagelem = (ImageElement) elem;

    Image image = imagelem.getImage();
    if (image == null)
    {
      if (!creators.isDesignMode())
        return;
      else
        image = imagelem.getDesignPreviewImage();
      if (image == null)
        // If no preview image is available, we return entirely.
        return;
    }

    float width = image.getWidth(null);
    float height = image.getHeight(null);

    // This check runs before any cursor call, so an image with zero size leaves the cursor
    // untouched.
    if (width == 0.0f || height == 0.0f)
      return;

    boolean movetobottom = false;

    Position pos = imagelem.getPosition();
    // Without a position the image flows with the text and takes the line styles, the indent and
    // the move-to-bottom flag. Positioned images only take the wrapping style, so the current line
    // is not formatted here.
    if (pos == null)
    {
      cursor.setStyles(styles);
      float indent = Util.mmToPoint(styles.indent);
      cursor.setIndent(indent);
      movetobottom = imagelem.isMoveToBottom();
    }
    else
    {
      cursor.setStyles(styles, false);
    }

    Size size = imagelem.getSize();
    // The given size replaces the pixel size only when both dimensions are positive. Otherwise a
    // 200x100 image stays 200x100 points.
    if (size != null && size.getWidth() > 0 && size.getHeight() > 0)
    {
      width = Util.mmToPoint(size.getWidth());
      height = Util.mmToPoint(size.getHeight());
    }

    // Without insets each side gets 1 point. Given insets are clamped to at least 0.
    float itop = 1.0f, ileft = 1.0f, ibottom = 1.0f, iright = 1.0f;

    Insets insets = imagelem.getInsets();
    if (insets != null)
    {
      itop = insets.top;
      ileft = insets.left;
      ibottom = insets.bottom;
      iright = insets.right;

      if (itop < 0.0f)
        itop = 0.0f;
      if (ileft < 0.0f)
        ileft = 0.0f;
      if (ibottom < 0.0f)
        ibottom = 0.0f;
      if (iright < 0.0f)
        iright = 0.0f;
    }

    float instx = 0.0f, insty = 0.0f;

    if (pos != null)
    {
      float px = Util.mmToPoint(pos.getX());
      float absx = cursor.getAbsoluteX(px);

      // For example, with absx 400, width 200, insets 1+1 and maxX 500, width becomes 200 - (602 -
      // 500) = 98, so the right edge including the insets ends at maxX.
      if (absx + width + ileft + iright >= cursor.getMaxX())
        // The image is too big to fit in horizontally. We limit width.
        width -= absx + width + ileft + iright - cursor.getMaxX();

      float py = Util.mmToPoint(pos.getY());

      // With alignment 4 the X position is negated, so the cursor measures
      // it from the right border.
      if (pos.getAlignment() == 4)
        px = 0.0f - px;

      float texty = cursor.getY() + py + height + itop + ibottom;
      if (texty >= cursor.getMaxY())
      {
        if (!turnPage(styles, movetobottom))
          // If the page can't be turned, we stop output.
          return;
      }

      // The reserved area includes the insets, and the returned point becomes the image's top-left
      // corner.
      Point2D point = cursor.positionInstruction(px, py, width + ileft + iright, height + itop + ibottom);
      instx = (float) point.getX();
      insty = (float) point.getY();
    }
    else
    {
      // A flowing image starts a new line if it doesn't fit into the rest of the line, or if the
      // wrapping is RIGHT or TOP_BOTTOM. At line start it always stays.
      if (!cursor.isLineStart() &&
          (cursor.getX() + width >= cursor.getMaxX() ||
           styles.wrapping == StyleAttributes.Wrapping.RIGHT ||
           styles.wrapping == StyleAttributes.Wrapping.TOP_BOTTOM))
      {
        cursor.gotoNewLine();
      }

      // Layout 2 images are not moved to the next page just for being too tall, because they are
      // split across pages below.
      if (cursor.getY() >= cursor.getMaxY())
      {
        // If we are at the bottom of the page, we always go to the next page,
        // no matter what height the image had.
        if (!turnPage(styles, movetobottom))
          // If the page can't be turned, we stop output.
          return;
      }
      else if (imagelem.getLayout() != 2 &&
               cursor.getY() + height >= cursor.getMaxY())
      {
        if (!turnPage(styles, movetobottom))
          // If the page can't be turned, we stop output.
          return;
      }

      instx = cursor.getX();
      insty = cursor.getY();
      if (instx + width + ileft + iright >= cursor.getMaxX())
        // The image is too big to fit in horizontally. We limit width.
        width -= instx + width + ileft + iright - cursor.getMaxX();
    }

    // The image instruction is nested in an InsetWrapperInstruction, which
    // adds the insets around the image.
    ImageInstruction inst = page.createImage(elem, new Rectangle2D.Float(instx, insty, width, height),
                                             image, movetobottom);
    InsetWrapperInstruction wrinst = new InsetWrapperInstruction(inst, itop, ileft, ibottom, iright);
    page.addInstruction(wrinst);

    // Only flowing images join the line, so the line height covers them. positionInstruction has
    // already accounted for positioned ones.
    if (pos == null)
      cursor.addInstruction(wrinst, 0.0f);

    if (imagelem.getLayout() == 2 && pos == null)
    {
      // Images with layout 2 are drawn from the cursor to the bottom of the
      // page and continued on the next page.
      float imgstart = cursor.getY();
      float imgy = cursor.getY();

      // Each pass draws the full image again on the next page, shifted up by the part already
      // shown. For example, with the cursor at 700, maxY 800 and height 250, 100 is shown first;
      // after the page turn npy is the new Y minus 100.
      while (cursor.getY() + (wrinst.getHeight() - (imgy - imgstart)) > cursor.getMaxY())
      {
        // Visible height on this page
        float visibleheight = cursor.getMaxY() - cursor.getY();
        if (!turnPage(styles, movetobottom))
          // If the page can't be turned, we stop output.
          return;

        // Position over the top of the page, adjusted for the portion of the image
        // that was already printed according to the current position in imgy.
        float npy = cursor.getY() - visibleheight - (imgy - imgstart);

        // Part of the image that is visible on the page.
        imgy += visibleheight;

        ImageInstruction inst2 = page.createImage(elem, new Rectangle2D.Float(instx, npy, width, height),
                                                  image, movetobottom);
        InsetWrapperInstruction wrinst2 = new InsetWrapperInstruction(inst2, itop, ileft, ibottom, iright);
        page.addInstruction(wrinst2);
        cursor.addInstruction(wrinst2, 0.0f);
      }
    }

    // LEFT and TOP_BOTTOM wrapping end the line after a flowing image, so no text follows it on
    // the same line.
    if (pos == null)
      if (styles.wrapping == StyleAttributes.Wrapping.LEFT ||
          styles.wrapping == StyleAttributes.Wrapping.TOP_BOTTOM)
        cursor.gotoNewLine();
  }
}
