/*
 * Lays out text by creating a new TextLayouter for each call, bound to this creator and its
 * creators.
 */
package de.selnotec.epdf.creator;

import de.selnotec.form.FormElement;

public abstract class BasicTextCreator extends Creator implements TextLayoutable {
	
	public void addText(FormElement fe, String text, StyleAttributes styles) {
		new TextLayouter(creators, this, false).addText(fe, text, styles);
	}

}
