/*
 * Draws a single straight line between two points using a LineStroke, thin by default. A line
 * marked as debug is drawn only when paint is called in debug mode.
 */
package de.selnotec.epdf.paint;

import java.awt.Graphics2D;

public class LineInstruction extends Instruction {

	protected float x1;
	protected float y1;
	protected float x2;
	protected float y2;
	protected LineStroke stroke;
	protected boolean debug;
	
	public LineInstruction(float x1, float y1, float x2, float y2,
			boolean moveToBottom, boolean debug) {
		this(x1, y1, x2, y2, LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE),
				moveToBottom, debug);
	}

	public LineInstruction(float x1, float y1, float x2, float y2,
			LineStroke stroke, boolean moveToBottom, boolean debug) {
		super(moveToBottom);
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.stroke = stroke;
		this.debug = debug;
		// A null stroke falls back to the thin style, so paint always has a stroke to draw with.
		if (this.stroke == null) {
			this.stroke = LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
	}

	public void paint(Graphics2D g, boolean isdebug) {
		// Only debug lines are skipped; ordinary lines are drawn in both modes.
		if (debug && !isdebug) {
			return;
		}
		stroke.drawLine(g, x1, y1, x2, y2);
	}
	
	@Override
	public boolean hasBackground() {
		return false;
	}

	@Override
	public void paintBackground(Graphics2D g) {
	}

}
