package de.selnotec.epdf.creator;

import de.selnotec.epdf.paint.Page;
import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Font;
import java.util.LinkedList;
import java.util.List;

/**
 * Stack für aktuellen Font einer Seite.
 */
public class StyleAttributesStack
{

	/**
	 * Default fonts for main document.
	 */
	public static Font DEFAULT_FONT = new Font("serif", Font.PLAIN, 10);

	/**
	 * Default foregrounds for main document.
	 */
	public static Color DEFAULT_FOREGROUND = Color.black;

	/**
	 * Default backgrounds for main document.
	 */
	public static Color DEFAULT_BACKGROUND = null;

	/**
	 * Default horizontal alignment for main document.
	 */
	public static StyleAttributes.HorizontalAlignment DEFAULT_HORIZONTAL_ALIGNMENT = StyleAttributes.HorizontalAlignment.LEFT;

	/**
	 * Default vertical alignments for main document.
	 */
	public static StyleAttributes.VerticalAlignment DEFAULT_VERTICAL_ALIGNMENT = StyleAttributes.VerticalAlignment.TOP;

	/**
	 * Default line spacings for main document.
	 */
	public static int DEFAULT_LINE_SPACING = 0;

	/**
	 * Default text advances for main document.
	 */
	public static int DEFAULT_TEXT_ADVANCE = 3;

	/**
	 * Default wrappings for main document.
	 */
	public static StyleAttributes.Wrapping DEFAULT_WRAPPING = StyleAttributes.Wrapping.BOTH;
	
	/**
	 * Default indents for main document.
	 */
	public static int DEFAULT_INDENT = 0;

	/**
	 * Liste mit allen verwendeten Attributen. Der aktuelle (=neueste) Font ist am Anfang (add(0,...)).
	 */
	private List<StyleAttributes> stack;


	/**
	 * The stack starts empty, so get returns null until the first push, and that push falls back
	 * to the DEFAULT_ values.
	 */
	public StyleAttributesStack()
	{
		this.stack = new LinkedList<StyleAttributes>();
	}

	/**
	 * Attribute für aktuellen Text holen.
	 * Font ist am Anfang der Liste (Index 0).
	 */
	public StyleAttributes get()
	{
		// An empty stack yields null, not a default style.
		if (stack.size() > 0)
		{
			return stack.get(0);
		}
		return null;
	}

	/**
	 * Entferne das oberste Element des Stacks.
	 */
	public StyleAttributes pop(Page page)
	{
		// Popping an empty stack returns null and leaves the page untouched.
		if (stack.size() == 0)
		{
			return null;
		}

		StyleAttributes style = stack.remove(0);

		// Restore previously active font into page.
		StyleAttributes previous = get();
		// The new top's font and foreground are registered on the page again so that later text
		// uses them; if the stack is now empty, nothing is restored.
		if (previous != null)
		{
			page.addFont(previous.font, previous.moveToBottom, false);
			page.addColor(previous.foreground, previous.moveToBottom, false);
		}

		return style;
	}

	/**
	 * Füge neues Element im Stack hinzu.
	 */
	public StyleAttributes push(Page page, FormElement elem)
	{
		// Every attribute the element leaves unset is taken from the current top, or from the
		// DEFAULT_ values when the stack is empty.
		StyleAttributes previous = get();
		StyleAttributes style = new StyleAttributes();

		// Font
		Font f = elem.getFont();
		if (f != null)
		{
			style.font = f;
			page.addFont(style.font, elem.isMoveToBottom(), false);
		}
		else if (previous != null)
		{
			style.font = previous.font;
		}
		else
		{
			style.font = DEFAULT_FONT;
		}
		// The font is registered on the page even when it is inherited.
		page.addFont(style.font, elem.isMoveToBottom(), false);

		// Foreground color
		Color fg = elem.getForeground();
		if (fg != null)
		{
			style.foreground = fg;
		}
		else if (previous != null)
		{
			style.foreground = previous.foreground;
		}
		else
		{
			style.foreground = DEFAULT_FOREGROUND;
		}
		// The foreground is always registered; the background is never passed to the page.
		page.addColor(style.foreground, elem.isMoveToBottom(), false);

		// Background color
		Color bg = elem.getBackground();
		if (bg != null)
		{
			style.background = bg;
		}
		else if (previous != null)
		{
			style.background = previous.background;
		}
		else
		{
			style.background = DEFAULT_BACKGROUND;
		}

		// Horizontal Alignment
		switch (elem.getHorizontalAlignment())
		{
			// Only codes 2, 5 and 4 are mapped; any other value leaves the field null, so it is
			// inherited below.
			case 2: style.horizontalAlignment = StyleAttributes.HorizontalAlignment.LEFT; break;
			case 5: style.horizontalAlignment = StyleAttributes.HorizontalAlignment.CENTER; break;
			case 4: style.horizontalAlignment = StyleAttributes.HorizontalAlignment.RIGHT; break;
		}
		if (style.horizontalAlignment == null)
		{
			if (previous != null)
			{
				style.horizontalAlignment = previous.horizontalAlignment;
			}
			else
			{
				style.horizontalAlignment = DEFAULT_HORIZONTAL_ALIGNMENT;
			}
		}

		// Vertical Alignment
		switch (elem.getVerticalAlignment())
		{
			case 1: style.verticalAlignment = StyleAttributes.VerticalAlignment.TOP; break;
			case 5: style.verticalAlignment = StyleAttributes.VerticalAlignment.CENTER; break;
			case 3: style.verticalAlignment = StyleAttributes.VerticalAlignment.BOTTOM; break;
		}
		if (style.verticalAlignment == null)
		{
			if (previous != null)
			{
				style.verticalAlignment = previous.verticalAlignment;
			}
			else
			{
				style.verticalAlignment = DEFAULT_VERTICAL_ALIGNMENT;
			}
		}

		// Line spacing
		style.lineSpacing = elem.getLineSpacing();
		// Only a negative value means unset; 0 is kept as an explicit value. For example, -1 with
		// a previous spacing of 2 gives 2.
		if (style.lineSpacing < 0)
		{
			if (previous != null)
			{
				style.lineSpacing = previous.lineSpacing;
			}
			else
			{
				style.lineSpacing = DEFAULT_LINE_SPACING;
			}
		}

		// Text advance
		style.textAdvance = elem.getTextAdvance();
		if (style.textAdvance < 0)
		{
			if (previous != null)
			{
				style.textAdvance = previous.textAdvance;
			}
			else
			{
				style.textAdvance = DEFAULT_TEXT_ADVANCE;
			}
		}

		// Wrapping
		switch (elem.getWrapping())
		{
			// Codes 1 to 5 map to the enum in declaration order; any other code is inherited.
			case 1: style.wrapping = StyleAttributes.Wrapping.NONE; break;
			case 2: style.wrapping = StyleAttributes.Wrapping.LEFT; break;
			case 3: style.wrapping = StyleAttributes.Wrapping.RIGHT; break;
			case 4: style.wrapping = StyleAttributes.Wrapping.TOP_BOTTOM; break;
			case 5: style.wrapping = StyleAttributes.Wrapping.BOTH; break;
		}
		if (style.wrapping == null)
		{
			if (previous != null)
			{
				style.wrapping = previous.wrapping;
			}
			else
			{
				style.wrapping = DEFAULT_WRAPPING;
			}
		}
		
		// Indent
		style.indent = elem.getIndent();
		if (style.indent < 0)
		{
			if (previous != null)
			{
				style.indent = previous.indent;
			}
			else
			{
				style.indent = DEFAULT_INDENT;
			}
		}

		// Other attributes
		style.moveToBottom = elem.isMoveToBottom();

		// The new style goes to index 0 so that get returns it; each push needs a matching pop to
		// restore the previous style.
		stack.add(0, style);

		return style;
	}

	/*
	 * Parse alignment of form element.
	 */
	public static StyleAttributes.HorizontalAlignment parseHorizontalAlignment(int alignment)
	{
		// Uses the same codes as the switch in push; anything else gives null so that the caller
		// can inherit.
		switch (alignment)
		{
		case 2:
			return StyleAttributes.HorizontalAlignment.LEFT;
		case 5:
			return StyleAttributes.HorizontalAlignment.CENTER;
		case 4:
			return StyleAttributes.HorizontalAlignment.RIGHT;
		}
		return null;
	}
	
	/*
	 * Parse alignment of form element.
	 */
	public static StyleAttributes.VerticalAlignment parseVerticalAlignment(int alignment)
	{
		// Uses the same codes as the vertical switch in push; anything else gives null.
		switch (alignment)
		{
		case 1:
			return StyleAttributes.VerticalAlignment.TOP;
		case 5:
			return StyleAttributes.VerticalAlignment.CENTER;
		case 3:
			return StyleAttributes.VerticalAlignment.BOTTOM;
		}
		return null;
	}

}
