package de.selnotec.form;

import java.awt.Image;
import java.awt.Insets;

/**
 * Stand-in for the host form framework's ImageElement: an image in the flow or at a position, sized
 * in mm. Layout 2 continues the image on the following pages.
 */
public class ImageElement extends FormElement {
	private Image image;
	private Image designPreviewImage;
	private Position position;
	private Size size;
	private Insets insets;
	private int layout;

	public ImageElement(Image image) {
		super(FormConstants.ElementType.IMAGE_ELEMENT);
		this.image = image;
	}

	public Image getImage() { return image; }

	public void setImage(Image image) { this.image = image; }

	public Image getDesignPreviewImage() { return designPreviewImage; }

	public Position getPosition() { return position; }

	public void setPosition(Position position) { this.position = position; }

	public Size getSize() { return size; }

	public void setSize(Size size) { this.size = size; }

	public Insets getInsets() { return insets; }

	public int getLayout() { return layout; }

	public void setLayout(int layout) { this.layout = layout; }
}
