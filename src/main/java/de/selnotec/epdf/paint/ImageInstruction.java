/*
 * Wraps an image as a paint instruction that fills a given rectangle. When the book asks for alpha
 * removal, the constructor flattens the image onto a white opaque RGB copy. paint draws the image
 * moved to the rectangle's corner and stretched to the rectangle's size. The instruction has no
 * background of its own.
 */
package de.selnotec.epdf.paint;

import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class ImageInstruction extends BasicInstruction {

	protected Image image;

	public ImageInstruction(Book book, FormElement fe,
			Rectangle2D rectangle, Image image, boolean moveToBottom) {
		super(fe, rectangle, 0, 0, null, moveToBottom);
		if (book.isRemoveAlphaChannel() && image != null) {
			boolean removealpha = true;
			// Only a BufferedImage can be checked here, and it is flattened only if its colour
			// model has alpha; any other Image is always flattened.
			if (image instanceof BufferedImage) {
				removealpha = ((BufferedImage )image).getColorModel().hasAlpha();
			}
			if (removealpha) {
				BufferedImage newbi = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
				Graphics2D g = newbi.createGraphics();
				// A new TYPE_INT_RGB image starts out black, so the white fill makes transparent
				// pixels come out white.
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, newbi.getWidth(), newbi.getHeight());
				g.drawImage(image, 0, 0, null);
				g.dispose();
				image = newbi;
			}
		}
		this.image = image;
	}

	public void paint(Graphics2D g, boolean isdebug) {
		super.paint(g, isdebug);
		AffineTransform atf = AffineTransform.getTranslateInstance(
				rectangle.getX(), rectangle.getY());
		// Scaling is concatenated after the translation, so it applies in image space first; e.g.
		// a 100x100 image in a 200x100 rectangle gets scale factors 2.0 and 1.0 and fills the
		// rectangle exactly.
		if (rectangle.getWidth() != image.getWidth(null)
				|| rectangle.getHeight() != image.getHeight(null)) {
			atf.concatenate(AffineTransform.getScaleInstance(rectangle
					.getWidth()
					/ image.getWidth(null), rectangle.getHeight()
					/ image.getHeight(null)));
		}
		g.drawImage(image, atf, null);
	}

	@Override
	public boolean hasBackground() {
		return false;
	}

	@Override
	public void paintBackground(Graphics2D g) {
	}

}
