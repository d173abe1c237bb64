/*
 * Lays out a form into books through Creators and paints every page of them into one component
 * inside a scroll pane. Setters that change the layout (form, locale, orientation, design mode)
 * rebuild all pages, while zoom and pages per row only revalidate and repaint the view.
 * getPageBounds places page i in a grid and is shared by painting, sizing and hit testing, so a
 * click maps to the page and point where it was drawn.
 */
package de.selnotec.epdf.swing;

import de.selnotec.epdf.backup.Backup;
import de.selnotec.epdf.creator.Creators;
import de.selnotec.epdf.paint.BasicInstruction;
import de.selnotec.epdf.paint.Book;
import de.selnotec.epdf.paint.Page;
import de.selnotec.form.Form;
import de.selnotec.form.FormElement;
import de.selnotec.form.SerialContainerListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the pages of a form, pagesPerRow pages across, at a zoom, in a scroll pane. In design mode
 * the pages show their debug marks, and a click selects the element under the pointer.
 */
public class PreviewPane extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Space around each page, in pixels.
	 */
	private static final int GAP = 10;

	private Form form;
	private List<Backup> backups;
	private SerialContainerListener serialContainerListener;
	private Locale currencyLocale;
	private int orientation = 1;
	private double zoom = 1.0;
	private boolean design = false;
	private int pagesPerRow = 1;
	private FormElement selectedElement;
	/**
	 * Pages of all books in order. The page size is taken from each book in turn, so the size in
	 * use is that of the last book.
	 */
	private List<Page> pages = new ArrayList<Page>();
	private float pageWidth, pageHeight;
	private List<ChangeListener> changeListeners = new ArrayList<ChangeListener>();
	private PagesView pagesView = new PagesView();
	private JScrollPane scrollPane = new JScrollPane(pagesView);

	public PreviewPane() {
		super(new BorderLayout(0, 0));
		add(scrollPane, BorderLayout.CENTER);
		pagesView.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				select(e.getX(), e.getY());
			}
		});
	}

	public void setScrollPaneBorder(Border border) {
		scrollPane.setBorder(border);
	}

	public void addChangeListener(ChangeListener l) {
		changeListeners.add(l);
	}

	public void removeChangeListener(ChangeListener l) {
		changeListeners.remove(l);
	}

	/**
	 * Sets the locale the pages format amounts with; the component's own locale stays.
	 */
	@Override
	public void setLocale(Locale l) {
		currencyLocale = l;
		createPages();
	}

	public void setOrientation(int o) {
		orientation = o;
		createPages();
	}

	public void setDesign(boolean d) {
		design = d;
		selectedElement = null;
		createPages();
	}

	public void setZoom(double z) {
		zoom = z;
		updateView();
	}

	public void setPagesPerRow(int num) {
		// Values below 1 are raised to 1, since the grid arithmetic divides by this.
		pagesPerRow = Math.max(1, num);
		updateView();
	}

	/**
	 * In design mode: the element last clicked on, or null.
	 */
	public FormElement getSelectedElement() {
		return selectedElement;
	}

	/**
	 * Shows a form; with backups, one record after the other, each restored into the form's
	 * document first.
	 */
	public void setForm(Form f, List<Backup> b, SerialContainerListener containerlistener) {
		form = f;
		backups = b;
		serialContainerListener = containerlistener;
		createPages();
	}

	private void createPages() {
		List<Book> books = new ArrayList<Book>();
		if (form != null) {
			// Each record is restored into the form's document before its book is built, so after
			// the loop the document holds the last record's values.
			if (backups != null && backups.size() > 0) {
				for (Backup backup : backups) {
					backup.restore(form.getDocument());
					books.add(createBook());
				}
			} else {
				books.add(createBook());
			}
		}
		// With no form the list ends up empty and the view shrinks to nothing.
		pages = new ArrayList<Page>();
		for (Book book : books) {
			pageWidth = book.getPageWidth();
			pageHeight = book.getPageHeight();
			for (int i = 0; i < book.getPageCount(); i++) {
				pages.add(book.getPage(i));
			}
		}
		updateView();
	}

	private Book createBook() {
		return Creators.createBook(form, orientation, currencyLocale, null, serialContainerListener, null, design);
	}

	private void updateView() {
		pagesView.revalidate();
		pagesView.repaint();
	}

	/**
	 * @return The page's bounds in the view.
	 */
	private Rectangle2D getPageBounds(int index) {
		double w = pageWidth * zoom;
		double h = pageHeight * zoom;
		// Example: zoom 1, a 595 by 842 page and 2 pages per row put page 3 in column 1, row 1, at
		// x = 10 + 605 = 615 and y = 10 + 852 = 862.
		return new Rectangle2D.Double(GAP + (index % pagesPerRow) * (w + GAP), GAP + (index / pagesPerRow) * (h + GAP), w, h);
	}

	private void select(int x, int y) {
		if (!design) {
			return;
		}
		// Cleared first, so a click outside any element deselects. Listeners are told in every
		// case, through a copy of the list so that one may remove itself while being told.
		selectedElement = null;
		for (int i = 0; i < pages.size(); i++) {
			Rectangle2D bounds = getPageBounds(i);
			if (bounds.contains(x, y)) {
				// The click is turned into page coordinates by taking off the page's offset and
				// dividing by the zoom.
				BasicInstruction inst = pages.get(i).getBasicInstruction((float)((x - bounds.getX()) / zoom), (float)((y - bounds.getY()) / zoom));
				if (inst != null) {
					selectedElement = inst.getFormElement();
				}
			}
		}
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener l : new ArrayList<ChangeListener>(changeListeners)) {
			l.stateChanged(event);
		}
		pagesView.repaint();
	}

	/**
	 * The view inside the scroll pane that paints the pages.
	 */
	private class PagesView extends JComponent {

		private static final long serialVersionUID = 1L;

		@Override
		public Dimension getPreferredSize() {
			if (pages.isEmpty()) {
				return new Dimension(0, 0);
			}
			// The width comes from the last page in the first row; rows round up, so 5 pages at 2
			// per row make 3 rows.
			Rectangle2D last = getPageBounds(Math.min(pages.size(), pagesPerRow) - 1);
			int rows = (pages.size() + pagesPerRow - 1) / pagesPerRow;
			return new Dimension((int)Math.ceil(last.getMaxX()) + GAP, (int)Math.ceil(rows * (last.getHeight() + GAP)) + GAP);
		}

		@Override
		protected void paintComponent(Graphics g) {
			g.setColor(Color.gray);
			g.fillRect(0, 0, getWidth(), getHeight());
			for (int i = 0; i < pages.size(); i++) {
				Rectangle2D bounds = getPageBounds(i);
				// A copy per page keeps the translation, scale and clip from carrying over to the
				// next page.
				Graphics2D g2 = (Graphics2D)g.create();
				g2.setColor(Color.white);
				g2.fill(bounds);
				g2.translate(bounds.getX(), bounds.getY());
				g2.scale(zoom, zoom);
				g2.clip(new Rectangle2D.Float(0, 0, pageWidth, pageHeight));
				// Fractional metrics match the measuring done in Creators, so text is drawn as
				// wide as it was measured.
				g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
				g2.setColor(Color.black);
				pages.get(i).paint(g2, design);
				g2.dispose();
			}
		}
	}
}
