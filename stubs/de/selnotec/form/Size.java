package de.selnotec.form;

/**
 * Stand-in for the host form framework's Size: a width and height in mm.
 */
public class Size {
	private final float width;
	private final float height;

	public Size(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() { return width; }

	public float getHeight() { return height; }
}
