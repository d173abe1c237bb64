/*
 * Draws the outline of a rectangle given by its position and size; it has no background.
 */
package de.selnotec.epdf.paint;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class RectangleInstruction extends Instruction {

	protected float x;
	protected float y;
	protected float width;
	protected float height;
	protected boolean debug;

	public RectangleInstruction(float x, float y, float width, float height,
			boolean moveToBottom,
			boolean debug) {
		super(moveToBottom);
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.debug = debug;
	}

	public void paint(Graphics2D g, boolean isdebug) {
		// A debug rectangle is drawn only when painting in debug mode; all other rectangles are
		// always drawn.
		if (!debug || isdebug) {
			g.draw(new Rectangle2D.Float(x, y, width, height));
		}
	}

	public boolean hasBackground() { return false; }

	public void paintBackground(Graphics2D g) {

	}
}
