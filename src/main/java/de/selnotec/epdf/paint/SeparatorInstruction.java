/*
 * Paints a horizontal separator along the top edge of its rectangle with a line stroke, after
 * whatever the BasicInstruction base paints.
 */
package de.selnotec.epdf.paint;

import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class SeparatorInstruction extends BasicInstruction {

	protected LineStroke stroke;

	public SeparatorInstruction(FormElement formElement, Rectangle2D rectangle, LineStroke stroke, boolean moveToBottom) {
		super(formElement, rectangle, 0, 0, Color.magenta, moveToBottom);
		this.stroke = stroke;

		// A null stroke falls back to the thin line, so paint needs no null check.
		if (this.stroke == null) {
			this.stroke = LineStroke.getLineStroke(LineStroke.LineType.THIN_LINE);
		}
	}

	public void paint(Graphics2D g, boolean isdebug) {
		super.paint(g, isdebug);
		// The line runs from x to x plus width at the rectangle's y, ignoring height; x 10, width
		// 100 and y 50 draw from (10,50) to (110,50).
		float x1 = (float)rectangle.getX();
		float x2 = x1 + (float)rectangle.getWidth();
		float y = (float)rectangle.getY();
		stroke.drawLine(g, x1, y, x2, y);
	}

	public boolean hasBackground() { return false; }

	public void paintBackground(Graphics2D g) {

	}
}
