package de.selnotec.epdf.paint;

import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Instruction to paint a string of text
 * 
 */
public class TextInstruction extends BasicInstruction {

	protected float ascent;
	protected String text;
	protected Color foreground;
	protected Color background;

	/**
	 * Object constructor
	 * @param fe the underlying form element
	 * @param rectangle the rectangle the text is painted in
	 * @param rightSpace the space to reserve at the right
	 * @param text the text string
	 * @param ascent the text ascent
	 * @param foreground foreground color
	 * @param background background color
	 * @param mtb as member of a combined table border
	 */
	public TextInstruction(FormElement fe, Rectangle2D rectangle, float rightSpace, String text, float ascent, Color foreground, Color background, boolean mtb) {

		// Orange is the debug color for the baseline drawn in paint.
		super(fe, rectangle, rightSpace, 0.0f, Color.orange, mtb);
		// Text is not checked; a null text makes drawString in paint throw a NullPointerException.
		this.text = text;
		this.ascent = ascent;
		this.foreground = foreground;
		this.background = background;
		
	}
		
	/* (non-Javadoc)
	 * @see de.selnotec.epdf.paint.BasicInstruction#paint(java.awt.Graphics2D, boolean)
	 */
	@Override
	public void paint(Graphics2D g, boolean isdebug){
		
		// paint background first
		if(background!=null){
			
			// save color
			Color col = g.getColor();
			// set fill color
			g.setColor(background);
			// fill background
			g.fill(rectangle);
			
			// restore color
			g.setColor(col);
		}
		
		// Runs after the background fill and before the text, so neither the base output nor the
		// baseline covers the text.
		super.paint(g, isdebug);
		
		// The baseline sits at top plus ascent, the same y given to drawString, which places text
		// by its baseline.
		if(isdebug && debugColor!=null){
		
			// save color
			Color col = g.getColor();
			// set debug color
			g.setColor(debugColor);
			// draw baseline
			g.draw(new Line2D.Float((float)rectangle.getX(), (float)rectangle.getY()+ascent, (float)rectangle.getX()+(float)rectangle.getWidth(), (float)rectangle.getY()+ascent));
			
			// restore color
			g.setColor(col);
		}
		
		// save old color and set foreground
		Color oldcol = null;
		// With no foreground the text takes the current color and the color is left unchanged.
		if(foreground!=null){
			oldcol = g.getColor();
			g.setColor(foreground);
		}
		
		// draw string with color
		g.drawString(text, (float)rectangle.getX(), (float)rectangle.getY()+ascent);
		// reset color
		if(oldcol!=null){
			g.setColor(oldcol);
		}
	}

	/* (non-Javadoc)
	 * @see de.selnotec.epdf.paint.BasicInstruction#paintBackground(java.awt.Graphics2D)
	 */
	@Override
	public void paintBackground(Graphics2D g) {
		// background is painted in paint()
	}
	
	/* (non-Javadoc)
	 * @see de.selnotec.epdf.paint.BasicInstruction#hasBackground()
	 */
	@Override
	public boolean hasBackground() {
		// we override this method and return false to 
		// avoid background is painted by base class,
		// the background is painted in paint() instead
		return false;
	}

	/* (non-Javadoc)
	 * @see de.selnotec.epdf.paint.BasicInstruction#getVerticalAnchor()
	 */
	@Override
	public float getVerticalAnchor() {
		// The anchor is the baseline's offset from the rectangle top.
		return ascent;
	}
}
