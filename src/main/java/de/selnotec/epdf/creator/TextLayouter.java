package de.selnotec.epdf.creator;

import de.selnotec.epdf.Util;
import de.selnotec.epdf.paint.TextInstruction;
import de.selnotec.form.FormElement;

import java.awt.FontMetrics;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Calculates the layout of a text and defines the final {@link TextInstruction} 
 *
 */
public class TextLayouter
{
  private Creators creators;
  private TextLayoutable layoutable;
  private FontMetrics lastFontMetrics;
  private final float maxWidthReduction;
  
  /**
   * Creates a new <code>TextLayouter</code>.
   * 
   * @param c creators
   * @param l layoutable needed to layout the text
   * @param fortables whether the text will be placed in a table
   */
  public TextLayouter(Creators c, TextLayoutable l, boolean fortables)
  {
    creators=c;
    layoutable=l;
    // The reduction is only subtracted when an overlong word is split character by character, so
    // in tables a split piece stops 5 points short of the right edge.
    maxWidthReduction=fortables?5.0f:0.0f;
  }
  
  /**
   * Gets the last font metrics used.
   * 
   * @return font metrics of the last text element added or null if no text 
   * was added
   */
  public FontMetrics getLastFontMetrics()
  {
    return lastFontMetrics;
  }
  
  /**
   * Adds a text element. This is done in several steps:
   * <ul>
   * <li>First the text is decomposed into parts. A new line and a part of text 
   * counts as a single part. Each part of text is followed by a string of white 
   * spaces. 
   * <li>For each part checks if it fits into the current line. 
   * <li>If not a new line is taken despite of whether there is still enough 
   * space in the current line.
   * <li>If a line is still empty and the part is too big for the current 
   * line parts of it (starting with the first character) are taken until the 
   * current line is full.  
   * </ul> 
   * 
   * @param fe form element that is rendered or <code>null</code>
   * @param text text to add
   * @param styles style attributes of the text
   */
  public void addText(FormElement fe, String text, StyleAttributes styles)
  {
    if(text!=null && text.length()>0)
    {
      lastFontMetrics=creators.getGraphics().getFontMetrics(styles.font);
      // This overwrites the wrapping of the caller's styles object, so left wrapping stays in
      // effect after the call.
      styles.wrapping=StyleAttributes.Wrapping.LEFT;
      layoutable.getTextCursor().setStyles(styles);
      layoutable.getTextCursor().setIndent(Util.mmToPoint(styles.indent));
      List<Part> parts=getParts(text);
      
      // Each pass fills at most one line and ends with a line break. Parts that were drawn are
      // removed, and a part that did not fit stays first in the list for the next pass.
      while(parts.size()>0)
      {
        StringBuilder buf=new StringBuilder();
        String lastWhitespaces="";
        boolean newline=false;
        int partcount=0;
        Iterator<Part> it=parts.iterator();
        while(it.hasNext() && !newline)
        {
          Part part=it.next();
          partcount++;
          if(part.newLine)
          {
            //render part in current line
            if(buf.length()>0)
            {
              String str=buf.toString();
              drawText(fe, str, lastWhitespaces, styles, lastFontMetrics, 
                lastFontMetrics.getStringBounds(str, creators.getGraphics()));
            }
            it.remove(); //remove new line element
            layoutable.getTextCursor().gotoNewLine(styles);
            newline=true;
          }
          else
          {
            // Parts that fit are only collected here. They are drawn together as one string when
            // the list runs out or the next part overflows.
            buf.append(lastWhitespaces);
            buf.append(part.text);
          
            //check if part fits into current line
            Rectangle2D rect=lastFontMetrics.getStringBounds(buf.toString(), 
              creators.getGraphics());
            // The fit test measures the buffer without the trailing white spaces of the current
            // part.
            if(layoutable.getTextCursor().getX() + (float)rect.getWidth() <= 
              layoutable.getTextCursor().getMaxX())
            {
              //part fits
              it.remove();
            
              //check if part is the last in the queue
              if(!it.hasNext())
                drawText(fe, buf.toString(), part.whitespaces, styles, lastFontMetrics, rect);
            }
            else
            {
              //not enough space in current line
              if(layoutable.getTextCursor().isLineStart() && partcount==1)
              {
                //not enough space in empty line => the first part must be drawn at minimum
                //additional parts are taken until the line is full
                
                //check if part only contains white spaces
                if(part.text.length()==0)
                {
                  //part only contains the white spaces. Line must be empty so the white 
                  //spaces can be omitted. go to the next line
                  it.remove();
                  layoutable.getTextCursor().gotoNewLine(styles);
                  newline=true;
                }
                else
                {
                  //insert as many characters of the part as need to fill the line
                  int i=1;
                  // The counter starts at 1, so at least one character is drawn even if it alone
                  // exceeds the line. This keeps every pass making progress.
                  while(i<part.text.length() && 
                    layoutable.getTextCursor().getX() + (float)lastFontMetrics.getStringBounds(
                    part.text, 0, i+1, creators.getGraphics()).getWidth() <= 
                    layoutable.getTextCursor().getMaxX()-maxWidthReduction
                  )
                    i++;
                  
                  String str=part.text.substring(0, i);
                  // The rest of the word stays in the list and starts the next line.
                  part.text=part.text.substring(i);
                  drawText(fe, str, part.whitespaces, styles, lastFontMetrics, 
                    lastFontMetrics.getStringBounds(str, creators.getGraphics()));
                  
                  layoutable.getTextCursor().gotoNewLine(styles);
                  newline=true;
                }
              }
              else
              {
                //perfom an automatic text wrap. don't draw what wouldn't fit into 
                //the line and go to a new line.
                if(buf.length()-part.text.length()-lastWhitespaces.length()>0)
                {
                  String str=buf.substring(0, buf.length()-
                    part.text.length()-lastWhitespaces.length());
                  drawText(fe, str, lastWhitespaces, styles, lastFontMetrics, 
                    lastFontMetrics.getStringBounds(str, creators.getGraphics()));
                }
                layoutable.getTextCursor().gotoNewLine(styles);
                newline=true;
              }
            }
          
            lastWhitespaces=part.whitespaces;
            if(lastWhitespaces==null) lastWhitespaces="";
          }
        }
      }
    }
  }
  
  private void drawText(FormElement fe, String text, String whitespaces, 
    StyleAttributes styles, FontMetrics fm, Rectangle2D rect)
  {
    // If no page turn is granted and the cursor is already at or below the bottom, the text is
    // dropped. Otherwise it is drawn even if it overruns.
    if(layoutable.getTextCursor().getY()+rect.getHeight()>=layoutable.getTextCursor().getMaxY())
    {
      //not enough space to draw in the page
      if(!layoutable.requestPageTurn(styles, fe!=null && fe.isMoveToBottom()))
        if(layoutable.getTextCursor().getY()>=layoutable.getTextCursor().getMaxY())
          return;
    }
    
    float space=0;
    if(whitespaces!=null && whitespaces.length()>0)
    {
      // White space is measured one character at a time and summed. The width is added to the
      // passed rectangle, which changes the caller's object.
      for(int i=0; i<whitespaces.length(); i++)
        space+=fm.getStringBounds(whitespaces.substring(i, i+1), 
          creators.getGraphics()).getWidth();
      rect.setRect(rect.getX(), rect.getY(), rect.getWidth()+space, rect.getHeight());
    }
    
    // bounds height is enlarged by 0.5
    TextInstruction inst=layoutable.addText(fe, new Rectangle2D.Float(
      layoutable.getTextCursor().getX(), layoutable.getTextCursor().getY(), 
      (float)rect.getWidth(), (float)rect.getHeight()+0.5f), space, text, 
      fm.getAscent(), styles.foreground, styles.background, styles.font);
    
    layoutable.getTextCursor().addInstruction(inst, styles.textAdvance);
  }
  
  private static List<Part> getParts(String text)
  {
    List<Part> parts=new LinkedList<>();
    int start=0;
    for(int i=0; i<text.length(); i++)
    {
      char c=text.charAt(i);
      // Only '\n' splits lines. Consecutive newlines give consecutive newline parts, so "a\n\nb"
      // yields a, newline, newline, b.
      if(c=='\n')
      {
        if(i>start)
          addParts(parts, text.substring(start, i));
        Part part=new Part();
        part.newLine=true;
        parts.add(part);
        start=i+1;
      }
    }
    if(start<text.length())
      addParts(parts, text.substring(start, text.length()));
    return parts;
  }
  
  private static void addParts(List<Part> parts, String text)
  {
    int start=0;
    
    //skip leading white spaces; they become part of the first part's text
    int i=0;
    // Start stays at 0, so for "  ab  cd " the parts are "  ab" with "  " and "cd" with " ". Text
    // made only of white space gives one part whose text is that white space.
    while(i<text.length() && Character.isWhitespace(text.charAt(i)))
      i++;
    
    //iterate over parts
    do
    {
      Part part=new Part();
      parts.add(part);
      
      while(i<text.length() && !Character.isWhitespace(text.charAt(i)))
        i++;
      part.text=text.substring(start, i);
      part.whitespaces="";
      start=i;
      
      if(i<text.length())
      {
        while(i<text.length() && Character.isWhitespace(text.charAt(i)))
          i++;
        part.whitespaces=text.substring(start, i);
        start=i;
      }
    }while(i<text.length());
  }
  
  private static final class Part
  {
    public boolean newLine;
    public String text;
    public String whitespaces;
  }
}
