/*
 * Defines the line styles used for borders and lines, with one shared instance per LineType.
 * Instances are looked up by enum or by integer code. Each style holds a width, an optional dash
 * length, a doubled flag and per-side endpoint offsets. drawLine builds a BasicStroke from these
 * values and shifts the endpoints by the offsets for the given box side. It then draws the line,
 * adds an inner parallel line for the doubled style, and restores the caller's stroke.
 */
package de.selnotec.epdf.paint;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;

public class LineStroke {
	
	public enum LineType {NONE_LINE, DASH_LINE, DOT_LINE, MEDIUM_LINE, THICK_LINE, THIN_THIN_LINE, ULTRA_THIN_LINE, DOUBLE_LINE, THIN_LINE};
	/**
	 * Names the side of a box a line belongs to; drawLine uses it to choose offsets and the
	 * direction of the second line.
	 */
	public enum LineLocation {TOP, LEFT, BOTTOM, RIGHT};

	/**
	 * Every getLineStroke call returns one of these shared instances, so callers using the same
	 * style share one object.
	 */
	private static final LineStroke NONE = new LineStroke(LineType.NONE_LINE);
	private static final LineStroke DASH = new LineStroke(LineType.DASH_LINE);
	private static final LineStroke DOT = new LineStroke(LineType.DOT_LINE);
	private static final LineStroke MEDIUM = new LineStroke(LineType.MEDIUM_LINE);
	private static final LineStroke THICK = new LineStroke(LineType.THICK_LINE);
	private static final LineStroke THIN_THIN = new LineStroke(LineType.THIN_THIN_LINE);
	private static final LineStroke ULTRA_THIN = new LineStroke(LineType.ULTRA_THIN_LINE);
	private static final LineStroke DOUBLE = new LineStroke(LineType.DOUBLE_LINE);
	private static final LineStroke THIN = new LineStroke(LineType.THIN_LINE);

	protected LineType type;
	protected float strokeSize;
	protected float dashSize;
	protected boolean doubled;
	protected float leftEnd;
	protected float rightEnd;
	protected float topEnd;
	protected float bottomEnd;
	protected float leftCenter;
	protected float rightCenter;
	protected float topCenter;
	protected float bottomCenter;

	public static LineStroke getLineStroke(LineType line) {
		switch (line) {
			case NONE_LINE: return NONE;
			case DASH_LINE: return DASH;
			case DOT_LINE: return DOT;
			case MEDIUM_LINE: return MEDIUM;
			case THICK_LINE: return THICK;
			case THIN_THIN_LINE: return THIN_THIN;
			case ULTRA_THIN_LINE: return ULTRA_THIN;
			case DOUBLE_LINE: return DOUBLE;
			case THIN_LINE: return THIN;
		}
		return null;
	}

	/**
	 * Only codes 3 to 11 map to a style; any other code returns null, so callers must check the
	 * result.
	 */
	public static LineStroke getLineStroke(int line) {
		switch (line) {
			case 3: return DASH;
			case 4: return DOT;
			case 5: return MEDIUM;
			case 6: return NONE;
			case 7: return THIN;
			case 8: return THICK;
			case 9: return THIN_THIN;
			case 10: return ULTRA_THIN;
			case 11: return DOUBLE;
		}
		return null;
	}
	
	/**
	 * Only MEDIUM and THICK set endpoint offsets; every other style keeps them at zero, so
	 * location-based shifting leaves its endpoints unchanged.
	 */
	private LineStroke(LineType t) {
		this.type = t;
		switch (type) {
			case NONE_LINE:
				strokeSize = 0.0f;
				break;
			case DASH_LINE:
				strokeSize = 1.0f;
				dashSize = 3.0f;
				break;
			case DOT_LINE:
				strokeSize = 1.0f;
				dashSize = 1.0f;
				break;
			case MEDIUM_LINE:
				strokeSize = 2.0f;
				leftEnd = 0.6f;
				rightEnd = -0.4f;
				topEnd = 0.6f;
				bottomEnd = -0.4f;
				leftCenter = 0.6f;
				rightCenter = -0.4f;
				topCenter = 0.6f;
				bottomCenter = -0.4f;
				break;
			case THICK_LINE:
				strokeSize = 3.0f;
				leftEnd = 1.0f;
				rightEnd = -1.0f;
				topEnd = 1.0f;
				bottomEnd = -1.0f;
				leftCenter = 1.0f;
				rightCenter = -1.0f;
				topCenter = 1.0f;
				bottomCenter = -1.0f;
				break;
			case THIN_THIN_LINE:
				strokeSize = 0.7f;
				break;
			case ULTRA_THIN_LINE:
				strokeSize = 0.4f;
				break;
			case DOUBLE_LINE:
				strokeSize = 1.0f;
				doubled = true;
				break;
			default: strokeSize = 1.0f; break;
		}
	}

	public LineType getType() {
		return type;
	}
	
	public float getStrokeSize() {
		// The doubled style reports three widths: with width 1 the second line lies 2 units away,
		// so the two lines span 3 units from outer edge to outer edge.
		if (doubled) {
			return strokeSize * 3;
		}
		return strokeSize;
	}
	
	public float getDashSize() {
		return dashSize;
	}
	
	public float getSize() {
		if (doubled) {
			return strokeSize * 3;
		}
		return strokeSize;
	}
	
	private Stroke createStroke() {
		// Dashed styles use equal dash and gap lengths with butt caps, e.g. DASH gives 3-unit
		// dashes separated by 3-unit gaps.
		if (dashSize > 0) {
			return new BasicStroke(strokeSize, BasicStroke.CAP_BUTT,
					BasicStroke.JOIN_MITER, dashSize, new float[] {dashSize}, 0);
		}
		return new BasicStroke(strokeSize);
	}

	public void drawLine(Graphics2D g, float x1, float y1, float x2, float y2) {
		if (type == LineType.NONE_LINE) {
			return;
		}
		drawLine(g, x1, y1, x2, y2, null, false, false);
	}
	
	public void drawLine(Graphics2D g, float x1, float y1, float x2, float y2, LineLocation loc, boolean l1connected, boolean l2connected) {
		if (type == LineType.NONE_LINE) {
			return;
		}
		// The caller's stroke is saved here and put back at the end, so drawing a line does not
		// change later drawing.
		Stroke s = g.getStroke();
		g.setStroke(createStroke());
		// Sets the second line's offset as strokeSize*dfac, which is 2 units for DOUBLE; BOTTOM
		// and RIGHT make it negative, so on any given side the second line lies toward the inside
		// of the box.
		float dfac = strokeSize * 2;
		if (loc != null) {
			switch (loc) {
				// Example: MEDIUM on TOP from (0,0) to (100,0) is drawn from (0.6,0.6) to
				// (99.6,0.6).
				case TOP: x1 += leftEnd; y1 += topCenter; x2 += rightEnd; y2 += topCenter;
					break;
				case LEFT: x1 += leftCenter; y1 += topEnd; x2 += leftCenter; y2 += bottomEnd;
					break;
				case BOTTOM: x1 += leftEnd; y1 += bottomCenter; x2 += rightEnd; y2 += bottomCenter;
					dfac *= -1;
					break;
				case RIGHT: x1 += rightCenter; y1 += topEnd; x2 += rightCenter; y2 += bottomEnd;
					dfac *= -1;
					break;
			}
		}
		g.draw(new Line2D.Float(x1, y1, x2, y2));
		// The second line is added only for exactly horizontal or vertical lines; a diagonal
		// doubled line is drawn once.
		if (doubled) {
			if (y1 == y2) {
				float x11 = x1;
				float x22 = x2;
				// An end joined to another line is pulled in by two widths, so e.g. a connected
				// DOUBLE line from x 0 to 100 gets its inner line from 2 to 98.
				if (l1connected) {
					x11 += strokeSize * 2;
				}
				if (l2connected) {
					x22 -= strokeSize * 2;
				}
				g.draw(new Line2D.Float(x11, y1 + strokeSize * dfac, x22, y2 + strokeSize * dfac));
			}
			else if (x1 == x2) {
				float y11 = y1;
				float y22 = y2;
				if (l1connected) {
					y11 += strokeSize * 2;
				}
				if (l2connected) {
					y22 -= strokeSize * 2;
				}
				g.draw(new Line2D.Float(x1 + strokeSize * dfac, y11, x2 + strokeSize * dfac, y22));
			}
		}
		g.setStroke(s);
	}

}
