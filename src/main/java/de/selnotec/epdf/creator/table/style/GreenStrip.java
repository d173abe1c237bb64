/*
 * Supplies a table style that returns null for all border strokes and border colors and fills
 * alternate rows with BACKGROUND. Font and the fill of the remaining rows are left to
 * DefaultTableStyle.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.paint.LineStroke;

import java.awt.Color;

public class GreenStrip extends DefaultTableStyle {
	private static final Color BACKGROUND = new Color(120,230,120);
	
	public GreenStrip(TableStyle parent, boolean useStyleFont) {
		super(parent, useStyleFont);
	}

	@Override
	public LineStroke getColumnBorder() {
		return null;
	}

	@Override
	public LineStroke getColumnBorder(int row, int col) {
		return null;
	}

	@Override
	public LineStroke getRowBorder() {
		return null;
	}

	@Override
	public LineStroke getRowBorder(int row, int col) {
		return null;
	}

	@Override
	public Color getColumnBorderColor() {
		return null;
	}

	@Override
	public Color getColumnBorderColor(int row, int col) {
		return null;
	}

	@Override
	public Color getRowBorderColor() {
		return null;
	}

	@Override
	public Color getRowBorderColor(int row, int col) {
		return null;
	}

	@Override
	public Color getBackground(int row, int col) {
		// Even rows, counting row 0, take BACKGROUND: with five rows, rows 0, 2 and 4 do, while
		// rows 1 and 3 fall back to the superclass fill.
		if(row%2 == 0) {
			return BACKGROUND;
		}
		return super.getBackground(row, col);
	}
	
}
