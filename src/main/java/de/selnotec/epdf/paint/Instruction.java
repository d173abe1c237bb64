/*
 * Abstract base for paint steps: subclasses paint onto a Graphics2D, may paint a separate
 * background, and carry a moveToBottom flag set once at construction.
 */
package de.selnotec.epdf.paint;

import java.awt.Graphics2D;

/**
 * Base class for paint instructions
 *
 */
public abstract class Instruction {
	
	protected boolean moveToBottom;
	
	protected Instruction(boolean moveToBottom) {
		this.moveToBottom = moveToBottom;
	}
	
	public boolean isMoveToBottom() {
		return moveToBottom;
	}

	public abstract void paint(Graphics2D g, boolean isdebug);
	
	public abstract boolean hasBackground();
	
	public abstract void paintBackground(Graphics2D g);
}
