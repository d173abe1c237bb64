package de.selnotec.epdf.creator;

import de.selnotec.epdf.Util;
import de.selnotec.epdf.paint.BoxInstruction;
import de.selnotec.epdf.paint.FontInstruction;
import de.selnotec.epdf.paint.InsetWrapperInstruction;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.TextInstruction;
import de.selnotec.form.AutoElement;
import de.selnotec.form.FormConstants;
import de.selnotec.form.FormElement;
import de.selnotec.form.Position;
import de.selnotec.form.Size;
import de.selnotec.form.SubtotalElement;
import de.selnotec.form.TextBoxElement;
import de.selnotec.form.TextElement;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Lays out a text box in two stages. The text is first laid out with a private cursor into
 * box-relative instructions. The box is then placed on the page or in the flow, and those
 * instructions are moved into it.
 */
public class TextBoxCreator extends BasicTextCreator
{
  /**
   * Only set while create runs; reset to null at its end.
   */
  protected PageCursor textCursor;
  /**
   * Text laid out for the box, kept with its font so the font can be registered once the box
   * exists.
   */
  protected List<FontTextInstruction> textInstructions;
  
  @Override
  public PageCursor getTextCursor()
  {
    return textCursor;
  }

  @Override
  public boolean requestPageTurn(StyleAttributes styles, boolean mtb)
  {
    // Text beyond the box bottom stays in textInstructions and is dropped later by the textheight
    // filter.
    return false; // ignore page turn requests while laying out TextBox text
  }
  
  @Override
  public TextInstruction addText(FormElement fe, Rectangle2D rectangle, float rightSpace,
                                 String text, float ascent,
                                 Color foreground, Color background,
                                 Font font)
  {
    // Not added to the page here. The instruction has no element and box-relative coordinates
    // until it is copied into the BoxInstruction.
    TextInstruction ti = new TextInstruction(null, rectangle, rightSpace, text, ascent, 
                                             foreground, background, false);
    textInstructions.add(new FontTextInstruction(ti, font));
    return ti;
  }
  
  @Override
  public void create(FormElement elem, StyleAttributes styles)
  {
    TextBoxElement textbox = (TextBoxElement)elem;
    boolean movetobottom = false;
    
    Position pos = textbox.getPosition();
    
    // Indentation and move-to-bottom apply only to boxes in the flow; positioned boxes ignore
    // both.
    if(pos == null)
    {
      cursor.setStyles(styles);
      // indent in mm (categories.indent) in points (textcursor.line)
      float indent = Util.mmToPoint(styles.indent);
      cursor.setIndent(indent);
      movetobottom = textbox.isMoveToBottom();
    }
    else
      cursor.setStyles(styles, false); // save word space, but do not restore
                                                // last x,y position
    // TextBoxElement specific
    
    // check size (defines max calculated layout height, 
    //             size < 0 defines no constraint and paper width)
    float width = 0f;
    float height = 0f;
    Insets insets = textbox.getInsets();
    float insetcorrectright = 0f;
    Size size = textbox.getSize();
    if(size != null)
    {
      // size values assumed to be > 0 or not set (width=0, height=0)
      // so no Size.defValue check necessary.
      if(size.getWidth() > 0 && size.getHeight() > 0)
      {
        width = Util.mmToPoint(size.getWidth());
        height = Util.mmToPoint(size.getHeight());
      }
      // The 1pt taken from width is added back to the right inset (iright), so the outer width is
      // unchanged. For example, 50mm gives about 141.7pt of box and 1pt of inset.
      if(insets != null && insets.right <= 0)
      {
        // inset correction, 1pt smaller so exterior inset does not extend to right page margin
        insetcorrectright = 1f;
        width -= 1f;
      }
      // With no size set, the correction leaves width at -1; resetting to 0 keeps auto sizing.
      if(width < 0)
        width = height = 0f;
    }
    
    // TextBox specific styles
    StyleAttributes boxstyle = new StyleAttributes();
    boxstyle.font = styles.font;
    boxstyle.foreground = styles.foreground;
    boxstyle.background = styles.background;
    boxstyle.lineSpacing = styles.lineSpacing;
    boxstyle.textAdvance = styles.textAdvance; 
    // word-spacing, letter-spacing depend on passed font to addText method, set below
    boxstyle.wrapping = styles.wrapping;
    boxstyle.indent = 0; // ignore any indentation since textbox is floating element
    
    // check alignments
    switch(textbox.getHorizontalTextAlignment())
    {
      case 4: // right
        boxstyle.horizontalAlignment = StyleAttributes.HorizontalAlignment.RIGHT;
        break;
        
      case 5: // center
        boxstyle.horizontalAlignment = StyleAttributes.HorizontalAlignment.CENTER;
        break;
        
      default:
        boxstyle.horizontalAlignment = StyleAttributes.HorizontalAlignment.LEFT;
        break;
    }

    switch (textbox.getVerticalTextAlignment())
    {
      case 3: // bottom
        boxstyle.verticalAlignment = StyleAttributes.VerticalAlignment.BOTTOM;
        break;

      case 5: // center
        boxstyle.verticalAlignment = StyleAttributes.VerticalAlignment.CENTER;
        break;

      default:
        boxstyle.verticalAlignment = StyleAttributes.VerticalAlignment.TOP;
        break;
    }
    
    // horizontal idea: 1. iteration with original halign and stop as soon as nextline is required,
    //                     whose width is needed for 2. iteration
    //                  2. iteration with LEFT no width available (endless?)
    
    // local horizontal alignment, only used actually when no Size specified (width == 0)
    StyleAttributes.HorizontalAlignment halign = null;
    
    // Auto size: the first pass runs LEFT-aligned to measure the width. Right or center alignment
    // needs that width, so the original alignment is kept in halign for a second pass.
    if(width <= 0 || height <= 0)
    {
      width = 0;
      height = 0;
      if(boxstyle.horizontalAlignment != StyleAttributes.HorizontalAlignment.LEFT)
      {
        halign = boxstyle.horizontalAlignment;
        boxstyle.horizontalAlignment = StyleAttributes.HorizontalAlignment.LEFT;
      }
    }
    
    // get actual text replacing inline parameters like current page
    List<TextPart> textparts = getText(textbox, creators.getLocale(), styles.font, 
                                       styles.foreground, styles.background);
    // An empty part list gets a single space so the measured box still has one line of height.
    if(textparts.size() <= 0)
      textparts.add(new TextPart(" ", styles.font, styles.foreground, styles.background));
    else
    {
      // add space at end if text ends with newline to calculate correct TextBox size, 
      // e.g. used if trailing space ignored due to wrapping.
      TextPart part = textparts.get(textparts.size() - 1);
      if(part.text != null && part.text.endsWith("\n"))
      {
        // Without the space, a trailing empty line would not count toward the measured height.
        part.text += " "; 
      }
    }
    
    // collect text instructions into box
    // calculate or assume actual layout rect


    // determine padding, offset layout rectangle, adjust clipping rectangle

    float top, left;
    float right = width, bottom = height;

    Insets padding = textbox.getPadding();

    // Copied so clamping and adding border widths never change the element's own Insets; the
    // default is 1pt on each side.
    if(padding == null)
      padding = new Insets(1,1,1,1);
    else
      padding = new Insets(padding.top, padding.left, padding.bottom, padding.right);

    if(padding.left < 0)
      padding.left = 0;
    if(padding.top < 0)
      padding.top = 0;
    if(padding.right < 0)
      padding.right = 0;
    if(padding.bottom < 0)
      padding.bottom = 0;

    // consider borders

    LineStroke bordertop = LineStroke.getLineStroke(textbox.getTopBorder());
    LineStroke borderleft = LineStroke.getLineStroke(textbox.getLeftBorder());
    LineStroke borderbottom = LineStroke.getLineStroke(textbox.getBottomBorder());
    LineStroke borderright = LineStroke.getLineStroke(textbox.getRightBorder());

    // Border widths count as padding so text never overlaps a border.
    if(bordertop != null)
      padding.top += bordertop.getSize();
    if(borderleft != null)
      padding.left += borderleft.getSize();
    if(borderbottom != null)
      padding.bottom += borderbottom.getSize();
    if(borderright != null)
      padding.right += borderright.getSize();
    
    // Fixed size: the layout rect is the size minus padding, forced to at least 1pt each way. For
    // example, width 20 with left 15 and right 10 gives right 10, which is raised to 16.
    if(width > 0 || height > 0)
    {
      top = padding.top;
      left = padding.left;
      right = width - padding.right;
      bottom = height - padding.bottom;
      // keep the layout rectangle non-empty if actual size is too small
      if(top >= height)
        top = height - 1;
      if(left >= width)
        left = width - 1;
      if(right <= left)
        right = left + 1;
      if(bottom <= top)
        bottom = top + 1;
    }
    else 
    {
      top = padding.top;
      left = padding.left;
    }
    // Controls whether a padding rect is drawn and whether right and bottom padding are added to a
    // measured size.
    boolean paddingset = padding.left > 0 || padding.top > 0 ||
                         padding.right > 0 || padding.bottom > 0;
    

    // create text cursor to horizontally and apply vertical alignment
    textCursor = new PageCursor(creators, left, top, right > 0 ? right : Float.MAX_VALUE, // zero bottom means work indefinitely, i.e. MAX_VALUE
                                bottom > 0 ? bottom : Float.MAX_VALUE); 
    textInstructions = new LinkedList<FontTextInstruction>();
                                
    for(TextPart part: textparts)
      addText(null, part.text, boxstyle.deriveForTextBox(part.font, part.foreground, part.background));
    // Closes the last line so getY includes its height.
    if(!textCursor.isLineStart())
      textCursor.gotoNewLine(null);

    // calculate size if required
    if(width <= 0 || height <= 0)
    {
      // layout text beyond, e.g. right or bottom. set size
      width = textCursor.getMaxUsedX() + 0.5f;
      height = textCursor.getY() + 0.5f;
      right = width;
      bottom = height;

      if(paddingset)
      {
        width += padding.right;
        height += padding.bottom;
      }
    }

    // relayout text and box if halign, size is adjusted to text

    if(halign != null)
    {
      boxstyle.horizontalAlignment = halign;
      textCursor = new PageCursor(creators, left, top, right, bottom);
      textInstructions = new LinkedList<FontTextInstruction>();

      for(TextPart part: textparts)
        addText(null, part.text, boxstyle.deriveForTextBox(part.font, part.foreground, part.background));
      if(!textCursor.isLineStart())
        textCursor.gotoNewLine(null);
    }

    // layout vertical alignment

    if(textInstructions.size() > 0) // otherwise textCursor.getY() = 0, delta = height
    {
      if(boxstyle.verticalAlignment == StyleAttributes.VerticalAlignment.CENTER)
      {
        float totalheight = bottom - top;
        float usedheight = textCursor.getY() - top;
        // For example, top 2, bottom 52, text ending at 22: 50 total, 20 used, cy = 15 + 2 = 17,
        // delta 15.
        float cy = (totalheight - usedheight) / 2;
        cy += top; // as if text would start with top padding

        float delta = cy - top;
        if(delta > 0)
        {
          for(FontTextInstruction ti: textInstructions)
            ti.text.moveVertically(delta);
        }
      }
      else if(boxstyle.verticalAlignment == StyleAttributes.VerticalAlignment.BOTTOM)
      {
        float delta = bottom - textCursor.getY() - 1; // bottom padding is already included in bottom
        if(delta > 0)
        {
          for(FontTextInstruction ti: textInstructions)
            ti.text.moveVertically(delta);
        }
      }
    }
    
    // calculate box borders, textbox location and size
    
    Rectangle2D.Float paddingrect = null;
    if(paddingset)
      paddingrect = new Rectangle2D.Float(left, top, right - left, bottom - top);
    
    // Without element insets, the box keeps 2pt below and to the right.
    float itop = 0, ileft = 0, ibottom = 2, iright = 2;
    if(insets != null)
    {
      itop = insets.top;
      ileft = insets.left;
      ibottom = insets.bottom;
      iright = insets.right;
      if(itop < 0)
        itop = 0;
      if(ileft < 0)
        ileft = 0;
      if(ibottom < 0)
        ibottom = 0;
      if(iright < 0)
        iright = 0;
    }
    iright += insetcorrectright;
    float instx, insty; // intermediate vars because of position handling
    if(pos != null)
    {
      float px = Util.mmToPoint(pos.getX());
      float py = Util.mmToPoint(pos.getY());
      // The sign of px tells positionInstruction to align from the right.
      if(pos.getAlignment() == 4) // right aligned
        px = 0 - px; // negative x origin for right alignment
      // turnPage returning false ends the box without drawing anything.
      float texty = cursor.getY() + py + height + itop + ibottom;
      if(texty >= cursor.getMaxY())
      {
        if(!turnPage(styles, movetobottom))
          return; // pageturn requested but unavailable
      }
      Point2D point = cursor.positionInstruction(px,py,
                                width + ileft + iright,
                                height + itop + ibottom);
      instx = (float)point.getX();
      insty = (float)point.getY();
    }
    else
    {
      // Outside line start, a box that would not fit the remaining width, or that wraps RIGHT or
      // TOP_BOTTOM, starts on a new line.
      if(!cursor.isLineStart() && (cursor.getX() + width >= cursor.getMaxX() ||
                                   styles.wrapping == StyleAttributes.Wrapping.RIGHT || 
                                   styles.wrapping == StyleAttributes.Wrapping.TOP_BOTTOM))
        cursor.gotoNewLine();
      if(cursor.getY() >= cursor.getMaxY()) // TextBox starts on next page
      {
        if(!turnPage(styles, movetobottom))
          return; // pagebreak requested but unavailable
      }
      else if(textbox.getLayout() != 2 && // not spanning layout
              cursor.getY() + height >= cursor.getMaxY()) // TextBox does not fit on current page
      {
        if(!turnPage(styles, movetobottom))
          return; // pagebreak requested but unavailable
      }
      instx = cursor.getX();
      insty = cursor.getY();
    }
    
    // create paint box instruction (text instructions added later)
    BoxInstruction inst = page.createBox(elem, new Rectangle2D.Float(instx,insty,width,height),
                                         paddingrect, styles.background,
                                         bordertop, borderleft, borderbottom, borderright,
                                         null, null, null, null, movetobottom);
    InsetWrapperInstruction wrinst = new InsetWrapperInstruction(inst, itop, ileft, ibottom, iright);
    page.addInstruction(wrinst); // draw via page instruction list
    // Only flowed boxes occupy space in the cursor; positioned boxes are drawn only.
    if(pos == null)
      cursor.addInstruction(wrinst, 0f); // add to flow

    // Space left on this page below the box top; only text starting above it goes into the first
    // box.
    float textheight = cursor.getMaxY() - (cursor.getY() + itop);
    
    // fill text into paint box instruction(s), prepare moving or newpage
    for(FontTextInstruction ti: textInstructions)
    {
      if(ti.text.getY() < textheight)
      {
        if(ti.font != null)
          inst.addFont(page.addFont(ti.font, movetobottom, false));
        inst.addText(ti.text);
      }
    }
    
    // if spanning layout is used, create additional boxes on next page(s) if required
    // and fill with remaining text
    if(textbox.getLayout() == 2 && pos == null) // spanning layout
    {
      // boxy - boxstart is how much of the box earlier pages have already shown.
      float boxstart = cursor.getY();

      float boxy = cursor.getY();
      // Repeats while the unshown rest of the box still extends past the page bottom.
      while(cursor.getY() + (wrinst.getHeight() - (boxy - boxstart)) > cursor.getMaxY())
      {
        float visibleheight = cursor.getMaxY() - cursor.getY();
        if(!turnPage(styles, movetobottom))
          return; // pagebreak requested but unavailable
        // Places the copy so the part already shown lies above the new page's top. For example,
        // start 700, maxY 800 (100 visible), new page y 50 gives npy = -50.
        float npy = cursor.getY() - visibleheight - (boxy - boxstart);
        boxy += visibleheight;
        BoxInstruction inst2 = page.createBox(elem, new Rectangle2D.Float(instx,npy,width,height),
                                              paddingrect, styles.background,
                                              bordertop, borderleft, borderbottom, borderright,
                                              null, null, null, null, movetobottom);
        InsetWrapperInstruction wrinst2 = new InsetWrapperInstruction(inst2, itop, ileft, ibottom, iright);
        page.addInstruction(wrinst2); // draw via page instruction list
        cursor.addInstruction(wrinst2, 0f); // add to flow

        // Distance from the copy's origin to the visible top of the new page.
        float shift = cursor.getY() - npy; // correction to adjust text in current TextBox rect
        textheight = cursor.getMaxY() - npy; // update target value for height of text to show in this TextBox

        // copy remaining text instructions into new box instruction
        for(FontTextInstruction ti: textInstructions)
        {
          // consider first and all following spanning textboxes with already visible description (or part of it) on top
          if(ti.text.getY() - shift + ti.text.getHeight() >= 0 && 
             ti.text.getY() < textheight)
          {
            if(ti.font != null)
              inst2.addFont(new FontInstruction(ti.font, movetobottom ,false)); // allow duplicates
            inst2.addText(ti.text);
          }
        }
      }
    }

    // prepare moving or newpage with wrapping
    if(pos == null && (styles.wrapping == StyleAttributes.Wrapping.LEFT ||
                       styles.wrapping == StyleAttributes.Wrapping.TOP_BOTTOM))
    {
      cursor.gotoNewLine();
    }
    
    textCursor = null;
    textInstructions = null;
  }
  
  // additional text parts created by evaluating <page>
  private List<TextPart> getText(TextBoxElement textbox, Locale locale, Font font, 
                                 Color foreground, Color background)
  {
    List<TextPart> parts = new LinkedList<TextPart>();
    
    if(textbox.size() == 0)
    {
      parts.add(new TextPart("", font, foreground, background));
      return parts;
    }
    
    Iterator<TextElement> it = textbox.iterator();
    while(it.hasNext())
    {
      TextElement elem = it.next();
      if(elem.getType() == FormConstants.ElementType.AUTO_ELEMENT)
      {
        AutoElement auto = (AutoElement)elem;
        switch(auto.getAutoType())
        {
          case 1: // page number
            parts.add(new TextPart(String.valueOf(page.getPageNumber()),
                                   elem.getFont(), font,
                                   elem.getForeground(), foreground, 
                                   elem.getBackground(), background));
            break;
            
          case 2: // page count
            parts.add(new TextPart(String.valueOf(page.getPageCount()),
                                   elem.getFont(), font,
                                   elem.getForeground(), foreground, 
                                   elem.getBackground(), background));
            break;
            
          case 3: // date
            // Date and time formats use the JVM default locale, not the locale parameter.
            parts.add(new TextPart(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()),
                                   elem.getFont(), font,
                                   elem.getForeground(), foreground, 
                                   elem.getBackground(), background));
            break;
          
          case 4: // time
            parts.add(new TextPart(new SimpleDateFormat("HH:mm:ss").format(new Date()),
                                   elem.getFont(), font,
                                   elem.getForeground(), foreground, 
                                   elem.getBackground(), background));
            break;
          
          case 5: // custom date pattern
          {
            DateFormat customdf = null;
            try
            {
              // An invalid pattern falls back to the medium date format.
              customdf = new SimpleDateFormat(auto.getPattern()); // may throw IAE
            }
            catch(IllegalArgumentException e)
            {
              customdf = DateFormat.getDateInstance(DateFormat.MEDIUM);
            }
            parts.add(new TextPart(customdf.format(new Date()),
                                   elem.getFont(), font,
                                   elem.getForeground(), foreground, 
                                   elem.getBackground(), background));
            break;
          }
        } // switch
      }
      else if(elem.getType() == FormConstants.ElementType.SUBTOTAL_ELEMENT)
      {
        SubtotalElement subtotalelem = (SubtotalElement)elem;
        // A subtotal error is shown in place of the value.
        String err = page.getSubtotalError(subtotalelem, subtotalelem.isInclusiveCurrentPage());
        if(err != null && err.length() > 0)
        {
          parts.add(new TextPart(err, elem.getFont(), font,
                                 elem.getForeground(), foreground, 
                                 elem.getBackground(), background));
        }
        else
        {
          // get a number
          Number num = page.getSubtotalValue(subtotalelem, subtotalelem.isInclusiveCurrentPage());
          // A null value shows a placeholder only in design mode; otherwise the element formats
          // the null value.
          if(num == null && creators.isDesignMode())
          {
            parts.add(new TextPart("no value", elem.getFont(), font,
                                   elem.getForeground(), foreground, 
                                   elem.getBackground(), background));
          }
          else
          {
            // generate string according to its element
            Object val = subtotalelem.getValue(); // backup original
            // The computed subtotal is set only for formatting and restored right after, so the
            // element keeps its value.
            subtotalelem.setValue(num);
            parts.add(new TextPart(subtotalelem.getText(creators.getLocale()),
                                   elem.getFont(), font,
                                   elem.getForeground(), foreground, 
                                   elem.getBackground(), background));
            subtotalelem.setValue(val);
          }
        }
      }
      else // TextElement
      {
        parts.add(new TextPart(elem.getText(locale),
                        elem.getFont(), font,
                        elem.getForeground(), foreground, elem.getBackground(), background));
      }
    } // while
    return parts;
  }
  
  private static class TextPart // cluster for different but nearby font, foreground, background
  {
    public String text;
    public Font font;
    public Color foreground;
    public Color background;
    
    public TextPart(String t, Font f, Color fore, Color back)
    {
      text = t;
      font = f;
      foreground = fore;
      background = back;
    }
    
    // falls back to the default font and colors where not set
    public TextPart(String t, Font f, Font deffont, Color fore, Color deffore, Color back, Color defback)
    {
      text = t;
      font = f != null ? f : deffont;
      foreground = fore != null ? fore : deffore;
      background = back != null ? back : defback;
    }
  }

  /**
   * Keeps the font with its text so the font can be registered with whichever box finally holds
   * the text.
   */
  private static class FontTextInstruction
  {
    public TextInstruction text;
    public Font font;
    
    public FontTextInstruction(TextInstruction t, Font f)
    {
      text = t;
      font = f;
    }
  }
}
