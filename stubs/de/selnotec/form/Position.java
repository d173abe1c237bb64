package de.selnotec.form;

/**
 * Stand-in for the host form framework's Position: a place on the page in mm; alignment 4 measures
 * x from the right.
 */
public class Position {
	private final float x;
	private final float y;
	private final int alignment;

	public Position(float x, float y, int alignment) {
		this.x = x;
		this.y = y;
		this.alignment = alignment;
	}

	public float getX() { return x; }

	public float getY() { return y; }

	public int getAlignment() { return alignment; }
}
