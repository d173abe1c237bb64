package de.selnotec.epdf.print;

import de.selnotec.epdf.paint.Book;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * A class which implements the {@link java.awt.print.Printable} interface 
 * and provides printing an array of {@link de.selnotec.epdf.paint.Book} objects.
 */
public class BookPrinter implements Printable, Pageable  {
	
	protected Book[] books;
	protected PageFormat format;
	/**
	 * Sum of all books' page counts, fixed when the printer is built.
	 */
	protected int pageCount;

	/**
	 * Object constructor with one book object
	 * 
	 * @param b a {@link de.selnotec.epdf.paint.Book} object
	 * @param pf a {@link java.awt.print.PageFormat} object
	 */
	public BookPrinter(Book b, PageFormat pf) {
		this(new Book[]{b}, pf);
	}
	
	/**
	 * Object constructor with array of book objects
	 * 
	 * @param b an array of {@link de.selnotec.epdf.paint.Book} objects
	 * @param pf a {@link java.awt.print.PageFormat} object
	 */
	public BookPrinter(Book[] b, PageFormat pf) {
		super();
		
		books = b;
		format = pf;
		
		pageCount = 0;
		// A null or empty array leaves pageCount at 0, so print returns NO_SUCH_PAGE for every
		// index and never reads books.
		if(books!=null && books.length>0){
			for (Book book : books) {
				pageCount += book.getPageCount();
			}
		}
	}	
	
	@Override
	public int getNumberOfPages() {
		return pageCount;
	}

	@Override
	public PageFormat getPageFormat(int pageIndex)
			throws IndexOutOfBoundsException {
		// The same format serves every page; pageIndex is not checked.
		return format;
	}

	@Override
	public Printable getPrintable(int pageIndex)
			throws IndexOutOfBoundsException {
		// One printable serves all pages; print maps the overall index to a book and page.
		return this;
	}


	@Override
	public int print(Graphics g, PageFormat format, int index) throws PrinterException {
		
		// index greater than the pages printed, we are done (start at zero)
		if(index>=pageCount){
			return Printable.NO_SUCH_PAGE;
		}
		
		// we need a 2d graphics
		Graphics2D g2d = (Graphics2D) g;

		// paint page at index
		// find book at index
		int bi = 0;
		Book book = books[0];
		// Subtracts page counts until the index falls inside a book, e.g. books of 3 and 5 pages
		// with index 4 give page 1 of the second book. Books with no pages are passed over, and
		// index below pageCount keeps bi inside the array.
		while(index>=book.getPageCount()){
			index-=book.getPageCount();
			book = books[++bi];
		}
		// Printed output is always painted without debug marks.
		book.getPage(index).paint(g2d, false);
		
		// we paint the page to the graphics object
		return Printable.PAGE_EXISTS;
	}
}
