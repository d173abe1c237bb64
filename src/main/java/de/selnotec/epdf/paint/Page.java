/*
 * Collects the paint instructions of one page into header, document and footer lists, choosing the
 * list by the current mode, and paints them zone by zone. Outside debug mode, each zone is clipped
 * to its area of the book's layout. Instructions with a background are also kept in per-zone
 * background lists, which are painted before that zone's instructions. The color and font add
 * methods skip a change that repeats the last one in the current mode, while the create methods
 * only build instructions for the caller to add. Subtotal values, errors and table end indexes are
 * stored per page, and a page reaches earlier totals through the previous page it receives at
 * construction.
 */
package de.selnotec.epdf.paint;

import de.selnotec.form.DynamicTableElement;
import de.selnotec.form.FormElement;
import de.selnotec.form.SubtotalBooleanContainerElement;
import de.selnotec.form.SubtotalElement;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

public class Page {

	/**
	 * Decides which zone lists addInstruction, insertInstructionAsFirst and removeInstruction work
	 * on.
	 */
	public static enum Mode {DOCUMENT, HEADER, FOOTER}

	private Mode mode = Mode.DOCUMENT;
	private Book book;
	/**
	 * Subtotal lookups that exclude this page are answered by this page; when it is null, those
	 * lookups return null.
	 */
	private Page previousPage;
	private List<Instruction> documentInstructions = new LinkedList<Instruction>();
	private List<Instruction> headerInstructions = new LinkedList<Instruction>();
	private List<Instruction> footerInstructions = new LinkedList<Instruction>();
	private List<Instruction> documentBackgrounds = new LinkedList<Instruction>();
	private List<Instruction> headerBackgrounds = new LinkedList<Instruction>();
	private List<Instruction> footerBackgrounds = new LinkedList<Instruction>();
	/**
	 * Holds the BasicInstruction entries of all three zones in one list, searched in order by
	 * getBasicInstruction.
	 */
	private List<BasicInstruction> basicInstructions = new LinkedList<BasicInstruction>();
	private List<Instruction> moveToBottomInstructions = new LinkedList<Instruction>();
	private FontListener fontListener;
	/**
	 * The last color and font added in the current mode, used to skip repeated state changes; both
	 * are cleared on every mode switch.
	 */
	private Color lastColor;
	private Font lastFont;
	/**
	 * Both stay -1 until the setters are called.
	 */
	private int pageNumber = -1;
	private int pageCount = -1;
	/**
	 * Lines of the signature definition, or null when the definition was null or blank.
	 */
	private String[] signatures;

	public Page(Book book, Page previousPage) {
		this.book = book;
		this.previousPage = previousPage;
	}

	public int getPageNumber() { return pageNumber; }

	public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }

	public int getPageCount() { return pageCount; }

	public void setPageCount(int pageCount) { this.pageCount = pageCount; }

	public Mode getMode() { return mode; }

	public void setMode(Mode mode) {
		// Clearing the last color and font means the first addColor and addFont after a zone
		// switch always record an instruction. Otherwise they could be skipped because the same
		// value was set in another zone's list.
		if (mode != this.mode) {
			this.mode = mode;
			lastColor = null;
			lastFont = null;
		}
	}

	public BasicInstruction getBasicInstruction(float x, float y) {
		// Returns the first match in list order, so an instruction placed in front by
		// insertInstructionAsFirst wins over overlapping ones added later; returns null when no
		// rectangle contains the point.
		for (BasicInstruction inst : basicInstructions) {
			if (inst.rectangle.contains(x, y)) {
				return inst;
			}
		}

		return null;
	}

	public List<Instruction> getMoveToBottomInstructions() {
		return moveToBottomInstructions;
	}

	public void removeInstruction(Instruction inst) {
		// Only the lists of the current mode are searched, so an instruction must be removed while
		// the page is in the mode it was added in.
		switch (mode) {
		case HEADER:
			headerInstructions.remove(inst);
			headerBackgrounds.remove(inst);
			break;
		case FOOTER:
			footerInstructions.remove(inst);
			footerBackgrounds.remove(inst);
			break;
		default:
			documentInstructions.remove(inst);
			documentBackgrounds.remove(inst);
		}

		// The basic list spans every zone, so it is cleaned regardless of mode.
		if (inst instanceof BasicInstruction) {
			basicInstructions.remove(inst);
			moveToBottomInstructions.remove(inst);
		}
	}

	public void addInstruction(Instruction inst) {
		switch (mode) {
		case HEADER:
			headerInstructions.add(inst);
			// An instruction with a background is kept in both lists: paintBackground runs from
			// the background list and paint runs from the instruction list.
			if (inst.hasBackground()) { headerBackgrounds.add(inst); }
			break;
		case FOOTER:
			footerInstructions.add(inst);
			if (inst.hasBackground()) { footerBackgrounds.add(inst); }
			break;
		default:
			documentInstructions.add(inst);
			if (inst.hasBackground()) { documentBackgrounds.add(inst); }
		}

		if (inst instanceof BasicInstruction) {
			basicInstructions.add((BasicInstruction)inst);
		}

		// The list keeps only the trailing run of move-to-bottom instructions since the last
		// ordinary basic instruction. For example, adding A (move), B (basic), C (move), a plain
		// color, then E (move) leaves [E, C], because B clears the list and the color instruction
		// does not.
		if (mode == Mode.DOCUMENT || mode == null) {
			if (inst.isMoveToBottom()) {
				// Inserted at index 0, so the newest move-to-bottom instruction comes first.
				moveToBottomInstructions.add(0, inst);
			} else if (inst instanceof BasicInstruction) {
				moveToBottomInstructions.clear();
			}
		}
	}

	/**
	 * Puts the instruction in front, so it paints before everything already in its zone and is
	 * found first by getBasicInstruction. Unlike addInstruction, it appends only basic
	 * move-to-bottom instructions, to the end of that list, and never clears it.
	 */
	public void insertInstructionAsFirst(Instruction inst) {
		switch (mode) {
		case HEADER:
			headerInstructions.add(0, inst);
			if (inst.hasBackground()) { headerBackgrounds.add(0, inst); }
			break;
		case FOOTER:
			footerInstructions.add(0, inst);
			if (inst.hasBackground()) { footerBackgrounds.add(0, inst); }
			break;
		default:
			documentInstructions.add(0, inst);
			if (inst.hasBackground()) { documentBackgrounds.add(0, inst); }
		}

		if (inst instanceof BasicInstruction) {
			BasicInstruction bi = (BasicInstruction)inst;
			basicInstructions.add(0, bi);
			if ((mode == Mode.DOCUMENT || mode == null) && bi.isMoveToBottom()) {
				moveToBottomInstructions.add(bi);
			}
		}
	}

	public void setSignatureDefinition(String definition) {
		// Reset first, so a blank definition removes any signatures set before.
		signatures = null;

		if (definition != null && definition.trim().length() > 0) {
			// For example, "a\n\nb" gives three entries; paint skips the empty middle one.
			signatures = definition.split("\n");
		}
	}

	/** Paints the page.
	 * @param g graphics context to paint on
	 * @param isdebug if true also painting debug elements, otherwise not
	 */
	public void paint(Graphics2D g, boolean isdebug) {
		// Signature lines are drawn before any zone and outside the zone clips, with the graphics
		// state saved and restored around them.
		if (signatures != null) {
			Composite composite = g.getComposite();
			Font font = g.getFont();
			Color color = g.getColor();

			// In debug mode the lines are visible 10-point black text; otherwise they use a
			// zero-alpha composite, 1-point size and white, so they leave no visible mark.
			if (isdebug) {
				g.setFont(new Font("Dialog", Font.PLAIN, 10));
				g.setColor(Color.black);
			} else {
				g.setComposite(AlphaComposite.SrcOver.derive(0f));
				g.setFont(new Font("Dialog", Font.PLAIN, 1));
				g.setColor(Color.white);
			}

			// y starts at one line height and advances only for non-empty lines: three debug lines
			// land at 10, 20 and 30; otherwise they land at 1, 2 and 3.
			float y = isdebug ? 10 : 1;

			for (String text : signatures) {
				if (text != null && text.length() > 0) {
					g.drawString(text, 0, y);
					y += isdebug ? 10 : 1;
				}
			}

			g.setColor(color);
			g.setFont(font);
			g.setComposite(composite);
		}

		Shape clip = null;

		if (!isdebug) {
			clip = g.getClip();
			// The header area runs from marginHeader down to absoluteDocumentTop and is widened by
			// 0.5 on every side. For example, marginLeft 20 and usableWidth 500 give x 19.5 and
			// width 501, so strokes lying exactly on the border are not cut.
			g.clip(new Rectangle2D.Float(
				book.getMarginLeft() - 0.5f, book.getMarginHeader() - 0.5f,
				book.getUsableWidth() + 1.0f,
				book.getAbsoluteDocumentTop() - book.getMarginHeader() + 1.0f));
		}

		// Backgrounds go first so the zone's content is drawn over them.
		for (Instruction inst : headerBackgrounds) {
			inst.paintBackground(g);
		}

		for (Instruction inst : headerInstructions) {
			inst.paint(g, isdebug);
		}

		// g.clip intersects with the current clip, so the original clip must be restored before
		// the next zone; otherwise the zones' areas would intersect to nothing.
		if (clip != null) { g.setClip(clip); }
		clip = null;

		if (!isdebug) {
			clip = g.getClip();
			// The document area starts at absoluteDocumentTop and spans usableDocumentHeight, with
			// the same half-unit margin.
			g.clip(new Rectangle2D.Float(
				book.getMarginLeft() - 0.5f,
				book.getAbsoluteDocumentTop() - 0.5f,
				book.getUsableWidth() + 1.0f,
				book.getUsableDocumentHeight() + 1.0f));
		}

		for (Instruction inst : documentBackgrounds) {
			inst.paintBackground(g);
		}

		for (Instruction inst : documentInstructions) {
			inst.paint(g, isdebug);
		}

		if (clip != null) { g.setClip(clip); }
		clip = null;

		if (!isdebug) {
			clip = g.getClip();
			// The footer area runs from absoluteDocumentBottom to the full page height.
			g.clip(new Rectangle2D.Float(
				book.getMarginLeft() - 0.5f,
				book.getAbsoluteDocumentBottom() - 0.5f,
				book.getUsableWidth() + 1.0f,
				book.getPageHeight()
					- book.getAbsoluteDocumentBottom() + 1.0f));
		}

		for (Instruction inst : footerBackgrounds) {
			inst.paintBackground(g);
		}

		for (Instruction inst : footerInstructions) {
			inst.paint(g, isdebug);
		}

		if (clip != null) { g.setClip(clip); }
	}

	/** Sets font listener for this page.
	 * @param listener new font listener for this page
	 */
	public void setFontListener(FontListener listener) {
		fontListener = listener;
	}

	public ColorInstruction addColor(Color color) {
		return addColor(color, false, false);
	}

	/**
	 * The instruction is returned even when it is skipped, and lastColor changes only when one is
	 * added. For example, red, red, blue puts two color instructions on the page.
	 */
	public ColorInstruction addColor(Color color,
			boolean moveToBottom, boolean debug) {
		ColorInstruction inst =
			new ColorInstruction(color, moveToBottom, debug);

		if (lastColor == null || !lastColor.equals(color)) {
			addInstruction(inst);
			lastColor = color;
		}

		return inst;
	}

	public FontInstruction addFont(Font font) {
		return addFont(font, false, false);
	}

	/** Adds font instruction and informs the font listener.
	 * @param font new font
	 * @param moveToBottom true if the instruction can be moved to the page bottom
	 * @param debug true if this instruction is only paint if debug is true
	 * @return font instruction
	 */
	public FontInstruction addFont(Font font,
			boolean moveToBottom,
			boolean debug) {
		FontInstruction inst =
			new FontInstruction(font, moveToBottom, debug);

		// A null font gives -1 for size and style. Against a non-null lastFont, equals then fails,
		// so the null font is added.
		int size = font != null ? font.getSize() : -1;
		int style = font != null ? font.getStyle() : -1;

		// A font is skipped only when it equals the last one and has the same size and style.
		if (lastFont == null
				|| !lastFont.equals(font)
				|| lastFont.getSize() != size
				|| lastFont.getStyle() != style) {
			addInstruction(inst);
			lastFont = font;
		}

		// The listener hears about every font passed in, including fonts skipped as repeats.
		if (fontListener != null) {
			fontListener.fontAdded(font);
		}

		return inst;
	}

	public LineInstruction addLine(float x1, float y1, float x2, float y2) {
		return addLine(x1, y1, x2, y2, false, false);
	}

	public LineInstruction addLine(float x1, float y1, float x2, float y2,
			boolean moveToBottom,
			boolean debug) {
		LineInstruction inst =
			new LineInstruction(x1, y1, x2, y2,
				moveToBottom, debug);

		addInstruction(inst);

		return inst;
	}

	public LineInstruction addLine(float x1, float y1, float x2, float y2,
			LineStroke stroke) {
		return addLine(x1, y1, x2, y2, stroke, false, false);
	}

	public LineInstruction addLine(float x1, float y1, float x2, float y2,
			LineStroke stroke,
			boolean moveToBottom,
			boolean debug) {
		LineInstruction inst =
			new LineInstruction(x1, y1, x2, y2, stroke,
				moveToBottom, debug);

		addInstruction(inst);

		return inst;
	}

	public SeparatorInstruction addSeparator(
			FormElement formElement,
			float x, float y, float w, float h,
			LineStroke stroke, boolean moveToBottom) {
		SeparatorInstruction inst =
			new SeparatorInstruction(formElement,
				new Rectangle2D.Float(x, y, w, h), stroke,
				moveToBottom);

		addInstruction(inst);

		return inst;
	}

	public RectangleInstruction addRectangle(float x, float y, float w, float h) {
		return addRectangle(x, y, w, h, false, false);
	}

	public RectangleInstruction addRectangle(float x, float y, float w, float h,
			boolean moveToBottom,
			boolean debug) {
		RectangleInstruction inst =
			new RectangleInstruction(x, y, w, h,
				moveToBottom, debug);

		addInstruction(inst);

		return inst;
	}

	public TextInstruction addText(FormElement formElement,
			Rectangle2D rectangle, float rightSpace,
			String text, float ascent,
			Color foreground, Color background,
			boolean moveToBottom) {
		TextInstruction inst =
			new TextInstruction(formElement, rectangle, rightSpace,
				text, ascent, foreground, background, moveToBottom);

		addInstruction(inst);

		return inst;
	}

	/**
	 * Built but not added; the caller places it with addInstruction or insertInstructionAsFirst.
	 */
	public TableCellInstruction createTableCell(FormElement formElement,
			Rectangle2D rectangle, Rectangle2D padding, Color background,
			LineStroke bordertop,
			LineStroke borderleft, LineStroke borderbottom,
			LineStroke borderright,
			Color colortop, Color colorleft,
			Color colorbottom, Color colorright,
			boolean moveToBottom) {
		TableCellInstruction inst =
			new TableCellInstruction(book, formElement,
				rectangle, padding, background,
				bordertop,
				borderleft, borderbottom, borderright,
				colortop, colorleft, colorbottom, colorright,
				moveToBottom);

		return inst;
	}

	/**
	 * Same arguments as addBox, but the box is only built, not added to any zone.
	 */
	public BoxInstruction createBox(FormElement formElement,
			Rectangle2D rectangle,
			Rectangle2D padding, Color background,
			LineStroke bordertop,
			LineStroke borderleft, LineStroke borderbottom,
			LineStroke borderright,
			Color colortop, Color colorleft,
			Color colorbottom, Color colorright,
			boolean moveToBottom) {
		BoxInstruction inst =
			new BoxInstruction(book, formElement,
				rectangle, padding, background,
				bordertop,
				borderleft, borderbottom, borderright,
				colortop, colorleft, colorbottom, colorright,
				moveToBottom);

		return inst;
	}

	public BoxInstruction addBox(FormElement formElement,
			Rectangle2D rectangle,
			Rectangle2D padding, Color background,
			LineStroke bordertop,
			LineStroke borderleft, LineStroke borderbottom,
			LineStroke borderright,
			Color colortop, Color colorleft,
			Color colorbottom, Color colorright,
			boolean moveToBottom) {
		BoxInstruction inst =
			new BoxInstruction(book, formElement,
				rectangle, padding, background,
				bordertop,
				borderleft, borderbottom, borderright,
				colortop, colorleft, colorbottom, colorright,
				moveToBottom);

		addInstruction(inst);

		return inst;
	}

	/**
	 * Built but not added, unlike addImage below.
	 */
	public ImageInstruction createImage(FormElement formElement,
			Rectangle2D rectangle, Image image, boolean moveToBottom) {
		ImageInstruction inst =
			new ImageInstruction(book, formElement, rectangle,
				image, moveToBottom);

		return inst;
	}

	public ImageInstruction addImage(FormElement formElement,
			Rectangle2D rectangle, Image image, boolean moveToBottom) {
		ImageInstruction inst =
			new ImageInstruction(book, formElement, rectangle,
				image, moveToBottom);

		addInstruction(inst);

		return inst;
	}

	/**
	 * Keyed by the string book.checkTable returns for a table.
	 */
	private Map<String, Integer> tableSubtotalRows =
		new HashMap<String, Integer>();
	/**
	 * Keyed by the string book.calculateSubtotal returns, and filled through setSubtotalValue and
	 * setSubtotalError.
	 */
	private Map<String, Number> subtotalValues =
		new HashMap<String, Number>();
	private Map<String, String> subtotalErrors =
		new HashMap<String, String>();

	/** Registers the table model at the book.
	 * @param table table to register
	 * @param model used model for the table
	 */
	public void registerTable(DynamicTableElement table, TableModel model) {
		book.registerTable(table, model);
	}

	/** Saves end index for table for subtotal use.
	 * @param table for which the index is saved
	 * @param endIndex to store
	 */
	public void saveSubtotalRows(DynamicTableElement table, int endIndex) {
		String key =
			book.checkTable(table);

		// A later save for the same table replaces the earlier end index.
		tableSubtotalRows.put(key, endIndex);
	}

	/** Returns end index of subtotal row range.
	 * @param key of the subtotal
	 * @return end index of subtotal row range
	 */
	public int getEndIndex(String key) {
		Integer index =
			tableSubtotalRows.get(key);

		// Returns -1 when no end index was saved under the key.
		return index != null ? index : -1;
	}

	public void setSubtotalValue(String key, Number value) {
		subtotalValues.put(key, value);
	}

	public void setSubtotalError(String key, String error) {
		subtotalErrors.put(key, error);
	}

	/**
	 * With inclusivecurrent, reads this page's map; otherwise asks the previous page with
	 * inclusivecurrent true, so the result is the value stored on the page directly before.
	 * Returns null when there is no previous page or no entry.
	 */
	public Number getSubtotalValue(SubtotalElement subtotal, boolean inclusivecurrent) {
		if (inclusivecurrent) {
			return subtotalValues.get(book.calculateSubtotal(subtotal));
		} else if (previousPage != null) {
			return previousPage.getSubtotalValue(subtotal, true);
		}

		return null;
	}

	/**
	 * Looks up errors the same way subtotal values are looked up above.
	 */
	public String getSubtotalError(SubtotalElement subtotal, boolean inclusivecurrent) {
		if (inclusivecurrent) {
			return subtotalErrors.get(book.calculateSubtotal(subtotal));
		} else if (previousPage != null) {
			return previousPage.getSubtotalError(subtotal, true);
		}

		return null;
	}

	/**
	 * Same lookup as the SubtotalElement overload, with the key taken from the boolean container.
	 */
	public Number getSubtotalValue(SubtotalBooleanContainerElement subtotal, boolean inclusivecurrent) {
		if (inclusivecurrent) {
			return subtotalValues.get(book.calculateSubtotal(subtotal));
		} else if (previousPage != null) {
			return previousPage.getSubtotalValue(subtotal, true);
		}

		return null;
	}

	public String getSubtotalError(SubtotalBooleanContainerElement subtotal, boolean inclusivecurrent) {
		if (inclusivecurrent) {
			return subtotalErrors.get(book.calculateSubtotal(subtotal));
		} else if (previousPage != null) {
			return previousPage.getSubtotalError(subtotal, true);
		}

		return null;
	}
}
