package de.selnotec.epdf.creator.table;

import de.selnotec.epdf.creator.StyleAttributes;
import de.selnotec.epdf.paint.LineStroke;
import de.selnotec.epdf.paint.TextInstruction;
import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Wrapper class for a cell of a table containing all 
 * data neccessary to render the cell, split the table onto several pages etc.
 */
public class Cell
{
  /**
   * Form element that is rendered
   */
  public FormElement formElement;
  
  /**
   * Text to render.
   */
  public String text;
  
  /**
   * Width of content to render
   */
  public float width;
  
  
  /**
   * Height of content to render
   */
  public float height;
  
  /**
   * Line attributes of the lines around the cell.
   */
  public LineStroke topBorder, leftBorder, bottomBorder, rightBorder;

  /**
   * Individual border colors of the lines around the cell.
   */
  public Color topBorderColor, leftBorderColor, bottomBorderColor, rightBorderColor;
  
  /**
  * Background color
  */
  public Color background;
  
  /**
  * Foreground color
  */
  public Color foreground;
  
  /**
  * Font for content to render
  */
  public Font font;
  
  /**
  * Whether cell is visible
  */
  public boolean visible=true;
  
  /**
  * Whether this cell exist only due to breaking a table overlapping to a 
  * new page
  */
  public boolean drawDummy=false;
  
  /**
  * Number of horizontal cells this cell is spread over
  */
  public int horizontalSpan;
  
  /**
  * Number of vertical cells this cell is spread over
  */
  public int verticalSpan;
  
  /**
  * Height of the row the cell is rendered in
  */
  public float rowHeight;
    
  /**
  * Whether cell is empty
  */
  public boolean empty;
  
  /**
   * Additional space reserved for the cell when it is empty.
   */
  public float emptyHeight;
  
  /**
  * Whether the row containing the cell is finished on the current page and 
  * a new page turn will occur after the current row
  */
  public boolean pageTurn=false;
  
  /**
   * Left reference. Cell is drawn at this coordinate.
   */
  public float left;
  
  /**
   * Top reference. Cell is drawn at this coordinate.
   */
  public float top;
  
  /**
   * Right border of cell.
   */
  public float right;
  
  
  /**
   * Bottom border of cell.
   */
  public float bottom;
  
  /**
   * This field exists to draw with the borders correctly. If there are objects to render and 
   * those objects overlap to next page, they are splitted to several vertical cells. When 
   * creating a vertical cell the top value is used to create the bounds rectangle. A vertical 
   * cell overlapping to next is split with lastY as height for the rectangle. When the next 
   * split vertical cell is to draw, the top value is then set to the lastY value to draw the 
   * borders correctly.
   */
  public float lastY;
  
  /**
   * The font descent used to align letters like 'y' or 'j' correctly when 
   * adding several texts to a vertical cell.
   */
  public float fontDescent;
  
  /**
   * Vertical alignment of the cell.
   */
  public StyleAttributes.VerticalAlignment verticalAlignment;
  
  /**
   * Padding of cell
   */
  public Rectangle2D.Float padding;
  
  /**
   * List of {@link TextInstruction} hold to form a group containg all text 
   * rendered inside the cell
   */
  public List<TextInstruction> textInstructions;

}
