package de.selnotec.epdf.paint;

import de.selnotec.form.FormElement;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * A table cell paint instruction. This extends a 
 * {@link de.selnotec.epdf.paint.BoxInstruction} object by mechanisms to 
 * optimize table border paint.
 */
public class TableCellInstruction extends BoxInstruction {

	/**
	 * Neighbor links set by the table builder; paintBorder reads only the bottom and right ones,
	 * and a null link means no adjustment toward that side.
	 */
	protected TableCellInstruction topNeighbor;
	protected TableCellInstruction leftNeighbor;
	protected TableCellInstruction bottomNeighbor;
	protected TableCellInstruction rightNeighbor;
	
	/**
	 * Object constructor with all necessary information to build the instruction
	 * @param b the book containing the instruction
	 * @param fe the underlying form element
	 * @param rectangle the rectangle the content is placed in
	 * @param padding the rectangle the border is placed in
	 * @param background background color
	 * @param bt border top stroke
	 * @param bl border left stroke
	 * @param bb border bottom stroke
	 * @param br border right stroke
	 * @param ct border top color
	 * @param cl border left color
	 * @param cb border bottom color
	 * @param cr border right color
	 * @param mtb member of a combined table border
	 */
	public TableCellInstruction(Book b, FormElement fe, Rectangle2D rectangle, Rectangle2D padding, Color background, LineStroke bt, LineStroke bl, LineStroke bb, LineStroke br, Color ct, Color cl, Color cb, Color cr, boolean mtb){
		
		super(b, fe, rectangle, padding, background, bt, bl, bb, br, ct, cl, cb, cr, mtb);
		
	}

	/**
	 * Get top neighbor cell instruction
	 * @return a {@link de.selnotec.epdf.paint.TableCellInstruction} object
	 */
	public TableCellInstruction getTopNeighbor() {
		return topNeighbor;
	}

	/**
	 * Set top neighbor cell instruction
	 * @param topNeighbor a {@link de.selnotec.epdf.paint.TableCellInstruction} object
	 */
	public void setTopNeighbor(TableCellInstruction topNeighbor) {
		this.topNeighbor = topNeighbor;
	}

	/**
	 * Get left neighbor cell instruction
	 * @return a {@link de.selnotec.epdf.paint.TableCellInstruction} object
	 */
	public TableCellInstruction getLeftNeighbor() {
		return leftNeighbor;
	}

	/**
	 * Set left neighbor cell instruction
	 * @param leftNeighbor a {@link de.selnotec.epdf.paint.TableCellInstruction} object
	 */
	public void setLeftNeighbor(TableCellInstruction leftNeighbor) {
		this.leftNeighbor = leftNeighbor;
	}

	/**
	 * Get bottom neighbor cell instruction
	 * @return a {@link de.selnotec.epdf.paint.TableCellInstruction} object
	 */
	public TableCellInstruction getBottomNeighbor() {
		return bottomNeighbor;
	}

	/**
	 * Set bottom neighbor cell instruction
	 * @param bottomNeighbor a {@link de.selnotec.epdf.paint.TableCellInstruction} object
	 */
	public void setBottomNeighbor(TableCellInstruction bottomNeighbor) {
		this.bottomNeighbor = bottomNeighbor;
	}

	/**
	 * Get right neighbor cell instruction
	 * @return a {@link de.selnotec.epdf.paint.TableCellInstruction} object
	 */
	public TableCellInstruction getRightNeighbor() {
		return rightNeighbor;
	}

	/**
	 * Set right neighbor cell instruction
	 * @param rightNeighbor a {@link de.selnotec.epdf.paint.TableCellInstruction} object
	 */
	public void setRightNeighbor(TableCellInstruction rightNeighbor) {
		this.rightNeighbor = rightNeighbor;
	}

	/* (non-Javadoc)
	 * @see de.selnotec.epdf.paint.BasicInstruction#paintBackground(java.awt.Graphics2D)
	 */
	@Override
	public void paintBackground(Graphics2D g) {
		
		if(background!=null){
			
			float x = (float)rectangle.getX();
			float y = (float)rectangle.getY();
			// The fill reaches 0.25 past the right and bottom edges of the rectangle.
			float w = (float)rectangle.getWidth()+0.25f;
			float h = (float)rectangle.getHeight()+0.25f;
			
			// With a double top line the fill starts 2.5 below the top, past the inner line at y+2
			// whose 1.0 stroke covers y+1.5 to y+2.5; e.g. top 10 gives a fill start of 12.5.
			if(borderTop!=null && borderTop.getType()==LineStroke.LineType.DOUBLE_LINE){
				y += 2.5f;
				h -= 2.0f;
			}
			
			if(borderLeft!=null && borderLeft.getType()==LineStroke.LineType.DOUBLE_LINE){
				x += 2.5f;
				w -= 2.0f;
			}

			// Double bottom and right lines only shrink the fill; its origin stays where top and
			// left put it.
			if(borderBottom!=null && borderBottom.getType()==LineStroke.LineType.DOUBLE_LINE){
				h -= 2.0f;
			}
			
			if(borderRight!=null && borderRight.getType()==LineStroke.LineType.DOUBLE_LINE){
				w -= 2.0f;
			}

			// save color
			Color col = g.getColor();
			// set fill color
			g.setColor(background);
			// fill background
			g.fill(new Rectangle2D.Float(x, y, w, h));
			
			// restore color
			g.setColor(col);
		}
		
	}

	/* (non-Javadoc)
	 * @see de.selnotec.epdf.paint.BoxInstruction#paintBorder(java.awt.Graphics2D)
	 */
	@Override
	public void paintBorder(Graphics2D g) {
		
		// Corners of the rectangle; every border line lies on these edges. Top and left lines
		// never look at neighbors, only bottom and right do.
		float x1 = (float)rectangle.getX();
		float y1 = (float)rectangle.getY();
		float x2 = (float)(rectangle.getX()+rectangle.getWidth());
		float y2 = (float)(rectangle.getY()+rectangle.getHeight());
		
		// paint top border
		boolean white = background==null || background.equals(Color.white);
		// The color is swapped only when a border color is given; otherwise c stays null, the
		// current color is used and nothing is restored.
		if(borderTop!=null){
			
			Color c = null;
			if(colorTop!=null){
				c = g.getColor();
				g.setColor(colorTop);
			}
			
			// draw double line
			if(borderTop.getType() == LineStroke.LineType.DOUBLE_LINE){

				// get stroke
				Stroke s = g.getStroke();
				// draw thin lines
				g.setStroke(new BasicStroke(1.0f));
				
				// A double line ignores the stroke's own width: an outer 1.0 line on the edge and
				// an inner 1.0 line 2.0 inside it.
				g.draw(new Line2D.Float(x1, y1, x2, y1));
				
				float x11 = x1;
				float x22 = x2;
				
				// The inner line is pulled in by 2.0 at an end where the adjoining side is double
				// too, so it stops at that side's inner line instead of crossing it.
				if(borderLeft!=null && borderLeft.getType()==LineStroke.LineType.DOUBLE_LINE){
					x11 += 2.0f;
				}

				if(borderRight!=null && borderRight.getType()==LineStroke.LineType.DOUBLE_LINE){
					x22 -= 2.0f;
				}

				g.draw(new Line2D.Float(x11, y1+2.0f, x22, y1+2.0f));

				// reset stroke
				g.setStroke(s);
			}else{
			
				// A solid line is skipped when the cell has no or a white background and the line
				// color is white, as it would not show.
				if(!(white && Color.white.equals(g.getColor()))){
					// paint line with stroke
					borderTop.drawLine(g, x1, y1, x2, y1, LineStroke.LineLocation.TOP, false, false);
				}
			}
			
			if(c!=null){
				g.setColor(c);
			}
		}

		// paint left border
		if(borderLeft!=null){

			Color c = null;
			if(colorLeft!=null){
				c = g.getColor();
				g.setColor(colorLeft);
			}
			
			// draw double line
			if(borderLeft.getType() == LineStroke.LineType.DOUBLE_LINE){

				// get stroke
				Stroke s = g.getStroke();
				// draw thin lines
				g.setStroke(new BasicStroke(1.0f));

				g.draw(new Line2D.Float(x1, y1, x1, y2));

				float y11 = y1;
				float y22 = y2;
				
				if(borderTop!=null && borderTop.getType()==LineStroke.LineType.DOUBLE_LINE){
					y11 += 2.0f;
				}

				if(borderBottom!=null && borderBottom.getType()==LineStroke.LineType.DOUBLE_LINE){
					y22 -= 2.0f;
				}

				g.draw(new Line2D.Float(x1+2.0f, y11, x1+2.0f, y22));

				// reset stroke
				g.setStroke(s);
			}else{
				
				if(!(white && Color.white.equals(g.getColor()))){
					borderLeft.drawLine(g, x1, y1, x1, y2, LineStroke.LineLocation.LEFT, false, false);
				}
			}
			
			if(c!=null){
				g.setColor(c);
			}
		}

		// paint bottom border
		if(borderBottom!=null){

			Color c = null;
			if(colorBottom!=null){
				c = g.getColor();
				g.setColor(colorBottom);
			}
			
			// draw double line
			if(borderBottom.getType() == LineStroke.LineType.DOUBLE_LINE){
				
				// get stroke
				Stroke s = g.getStroke();
				// draw thin lines
				g.setStroke(new BasicStroke(1.0f));

				// The outer bottom line is shared with the bottom neighbor, so it is shortened by
				// that neighbor's double sides; the inner line below uses this cell's own sides.
				float x11 = x1;
				float x22 = x2;
				// left border of bottom neighbor is double
				if(bottomNeighbor!=null && bottomNeighbor.getBorderLeft()!=null && bottomNeighbor.getBorderLeft().getType()==LineStroke.LineType.DOUBLE_LINE){
					x11 += 2.0f;
				}
				// right border of bottom neighbor is double
				if(bottomNeighbor!=null && bottomNeighbor.getBorderRight()!=null && bottomNeighbor.getBorderRight().getType()==LineStroke.LineType.DOUBLE_LINE){
					x22 -= 2.0f;
				}
				
				g.draw(new Line2D.Float(x11, y2, x22, y2));
				
				// Reset before measuring against this cell's own sides.
				x11 = x1;
				x22 = x2;
				
				if(borderLeft!=null && borderLeft.getType()==LineStroke.LineType.DOUBLE_LINE){
					x11 += 2.0f;
				}

				if(borderRight!=null && borderRight.getType()==LineStroke.LineType.DOUBLE_LINE){
					x22 -= 2.0f;
				}

				g.draw(new Line2D.Float(x11, y2-2.0f, x22, y2-2.0f));

				// reset stroke
				g.setStroke(s);
			}else{
				
				if(!(white && Color.white.equals(g.getColor()))){
					// A solid bottom line is shortened at an end only when both this cell's and
					// the bottom neighbor's side there are double.
					float x11 = x1;
					float x22 = x2;
					// own and bottom neighbor's left border are double
					if(borderLeft!=null && borderLeft.getType()==LineStroke.LineType.DOUBLE_LINE && bottomNeighbor!=null && bottomNeighbor.getBorderLeft()!=null && bottomNeighbor.getBorderLeft().getType()==LineStroke.LineType.DOUBLE_LINE){
						x11 += 2.0f;
					}
					// own and bottom neighbor's right border are double
					if(borderRight!=null && borderRight.getType()==LineStroke.LineType.DOUBLE_LINE && bottomNeighbor!=null && bottomNeighbor.getBorderRight()!=null && bottomNeighbor.getBorderRight().getType()==LineStroke.LineType.DOUBLE_LINE){
						x22 -= 2.0f;
					}
					borderBottom.drawLine(g, x11, y2, x22, y2, LineStroke.LineLocation.BOTTOM, false, false);
				}
			}
				
			if(c!=null){
				g.setColor(c);
			}
		}

		// paint right border
		if(borderRight!=null){

			Color c = null;
			if(colorRight!=null){
				c = g.getColor();
				g.setColor(colorRight);
			}

			// draw double line
			if(borderRight.getType() == LineStroke.LineType.DOUBLE_LINE){
				
				// get stroke
				Stroke s = g.getStroke();
				// draw thin lines
				g.setStroke(new BasicStroke(1.0f));

				// The outer right line is shared with the right neighbor and is shortened by that
				// neighbor's double top or bottom line.
				float y11 = y1;
				float y22 = y2;
				// top border of right neighbor is double
				if(rightNeighbor!=null && rightNeighbor.getBorderTop()!=null && rightNeighbor.getBorderTop().getType()==LineStroke.LineType.DOUBLE_LINE){
					y11 += 2.0f;
				}
				// bottom border of right neighbor is double
				if(rightNeighbor!=null && rightNeighbor.getBorderBottom()!=null && rightNeighbor.getBorderBottom().getType()==LineStroke.LineType.DOUBLE_LINE){
					y22 -= 2.0f;
				}
				
				g.draw(new Line2D.Float(x2, y11, x2, y22));
				
				// Reset before measuring against this cell's own top and bottom.
				y11 = y1;
				y22 = y2;

				// top border
				if(borderTop!=null && borderTop.getType()==LineStroke.LineType.DOUBLE_LINE){
					y11 += 2.0f;
				}

				// bottom border
				if(borderBottom!=null && borderBottom.getType()==LineStroke.LineType.DOUBLE_LINE){
					y22 -= 2.0f;
				}

				g.draw(new Line2D.Float(x2-2.0f, y11, x2-2.0f, y22));

				// reset stroke
				g.setStroke(s);
			}else{
				
				if(!(white && Color.white.equals(g.getColor()))){
					// A solid right line is shortened at an end only when both this cell and the
					// right neighbor have a double line there.
					float y11 = y1;
					float y22 = y2;
					// own and right neighbor's top border are double
					if(borderTop!=null && borderTop.getType()==LineStroke.LineType.DOUBLE_LINE && rightNeighbor!=null && rightNeighbor.getBorderTop()!=null && rightNeighbor.getBorderTop().getType()==LineStroke.LineType.DOUBLE_LINE){
						y11 += 2.0f;
					}
					// own and right neighbor's bottom border are double
					if(borderBottom!=null && borderBottom.getType()==LineStroke.LineType.DOUBLE_LINE && rightNeighbor!=null && rightNeighbor.getBorderBottom()!=null && rightNeighbor.getBorderBottom().getType()==LineStroke.LineType.DOUBLE_LINE){
						y22 -= 2.0f;
					}
					borderRight.drawLine(g, x2, y11, x2, y22, LineStroke.LineLocation.RIGHT, false, false);
				}
			}
			
			if(c!=null){
				g.setColor(c);
			}
		}
		
	}

}
