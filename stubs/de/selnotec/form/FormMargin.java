package de.selnotec.form;

/**
 * Stand-in for the host form framework's FormMargin: the page margins in inches. The header margin
 * is where the header starts below the top edge, the footer margin where the footer starts above
 * the bottom edge.
 */
public class FormMargin {
	private final double top;
	private final double left;
	private final double bottom;
	private final double right;
	private final double header;
	private final double footer;

	public FormMargin(double top, double left, double bottom, double right, double header, double footer) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		this.header = header;
		this.footer = footer;
	}

	public double getTopInInches() { return top; }

	public double getLeftInInches() { return left; }

	public double getBottomInInches() { return bottom; }

	public double getRightInInches() { return right; }

	public double getHeaderInInches() { return header; }

	public double getFooterInInches() { return footer; }
}
