/*
 * Puts padding around a box or image instruction. The wrapper takes the inner instruction's
 * position and grows its size by the four insets. Its rectangle is computed from the inner
 * position before moveToNull is called on the inner instruction. Painting and background painting
 * both shift the graphics by the wrapper position plus the left and top insets, delegate to the
 * inner instruction, then shift back by the same amount.
 */
package de.selnotec.epdf.paint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * 
 * Wrapper class for BoxInstruction and ImageInstruction to add insets. The wrapped
 * instruction is moved to the origin, as it is painted relative to the wrapper.
 */
public class InsetWrapperInstruction extends BasicInstruction {

	protected BasicInstruction instruction;
	protected float top;
	protected float left;
	protected float bottom;
	protected float right;
	
	public InsetWrapperInstruction(BoxInstruction inst, float top, float left, float bottom, float right) {
		// The cast picks the private constructor; without it this call would invoke this same
		// constructor again.
		this((BasicInstruction )inst, top, left, bottom, right);
	}

	public InsetWrapperInstruction(ImageInstruction inst, float top, float left, float bottom, float right) {
		this((BasicInstruction )inst, top, left, bottom, right);
	}

	private InsetWrapperInstruction(BasicInstruction inst, float top, float left, float bottom, float right) {
		// Example: inner at (10,20), 100x50, with top 5, left 3, bottom 5, right 3 gives a wrapper
		// at (10,20), 106x60, whose content is painted at offset (13,25).
		super(inst.getFormElement(), new Rectangle2D.Float(inst.getX(), inst.getY(), inst.getWidth() + left + right, inst.getHeight() + top + bottom),
				0, 0, Color.gray, inst.isMoveToBottom());
		this.instruction = inst;
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		this.instruction.moveToNull();
	}

	@Override
	public void paint(Graphics2D g, boolean isdebug) {
		super.paint(g, isdebug);
		g.translate(getX() + left, getY() + top);
		instruction.paint(g, isdebug);
		// Undoing the exact translation leaves the graphics transform as the caller passed it for
		// the instructions painted after this one.
		g.translate(0 - (getX() + left), 0 - (getY() + top));
	}

	@Override
	public boolean hasBackground() {
		return instruction.hasBackground();
	}

	@Override
	public void paintBackground(Graphics2D g) {
		g.translate(getX() + left, getY() + top);
		instruction.paintBackground(g);
		g.translate(0 - (getX() + left), 0 - (getY() + top));
	}

}
