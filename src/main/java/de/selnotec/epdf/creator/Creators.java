package de.selnotec.epdf.creator;

import com.lowagie.text.Rectangle;

import de.selnotec.epdf.Util;
import de.selnotec.epdf.paint.BasicInstruction;
import de.selnotec.epdf.paint.Book;
import de.selnotec.epdf.paint.FontListener;
import de.selnotec.epdf.paint.Instruction;
import de.selnotec.epdf.paint.Page;
import de.selnotec.form.Form;
import de.selnotec.form.FormContainer;
import de.selnotec.form.FormElement;
import de.selnotec.form.FormMargin;
import de.selnotec.form.SerialContainerListener;
import de.selnotec.form.SerialListener;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lays out a form into a book: the document page by page, then the header and footer of every
 * page. It picks the creator of each element by its type and keeps the current page, cursor and
 * styles.
 */
public class Creators
{
  private final Book book;
  private final Locale locale;
  private final SerialContainerListener serialContainerListener;
  private final boolean designMode;
  private final Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
  private final StyleAttributesStack styles = new StyleAttributesStack();
  private Page page;
  private PageCursor cursor;

  private Creators(final Book book, final Locale locale, final SerialContainerListener containerlistener, final boolean design)
  {
    this.book = book;
    this.locale = locale;
    this.serialContainerListener = containerlistener;
    this.designMode = design;
    // Fractional metrics measure text as wide as the PDF draws it.
    graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
  }

  public static Book createBook(final Form form, final int orientation, final Locale locale, final SerialListener listener,
                                final SerialContainerListener containerlistener, final FontListener fontlistener, final boolean design)
  {
    return createBook(form, orientation, locale, listener, containerlistener, fontlistener, design, false);
  }

  /**
   * @param notransparentimages Whether images lose their alpha channel (PDF/A).
   */
  public static Book createBook(final Form form, final int orientation, final Locale locale, final SerialListener listener,
                                final SerialContainerListener containerlistener, final FontListener fontlistener, final boolean design,
                                final boolean notransparentimages)
  {
    Rectangle size = Util.getPageSize(form, orientation);
    FormMargin margin = form.getMargin();
    Book book = new Book(size.getWidth(), size.getHeight(),
                         Util.inchToPoint(margin.getTopInInches()), Util.inchToPoint(margin.getLeftInInches()),
                         Util.inchToPoint(margin.getBottomInInches()), Util.inchToPoint(margin.getRightInInches()),
                         Util.inchToPoint(margin.getHeaderInInches()), Util.inchToPoint(margin.getFooterInInches()),
                         listener != null, notransparentimages);
    book.setFontListener(fontlistener);

    Creators creators = new Creators(book, locale, containerlistener, design);
    creators.newPage();
    if (listener == null)
      creators.create(form.getDocument());
    else
      // Each record starts on a new page; next() tells whether another record follows.
      for (boolean first = true, more = true; more; first = false)
      {
        more = listener.next();
        if (!first)
          creators.turnPage(null, false);
        creators.create(form.getDocument());
      }
    creators.finishPage();

    // Header and footer come last, when page numbers, page count and subtotals are known.
    for (int i = 0; i < book.getPageCount(); i++)
    {
      creators.page = book.getPage(i);
      creators.page.setPageCount(book.getPageCount());
      creators.layoutRegion(Page.Mode.HEADER, form.getHeader(), book.getMarginHeader(), book.getAbsoluteDocumentTop());
      creators.layoutRegion(Page.Mode.FOOTER, form.getFooter(), book.getAbsoluteDocumentBottom(),
                            book.getPageHeight() - book.getMarginBottom());
      creators.page.setSignatureDefinition(form.getSignatureDefinition());
    }
    return book;
  }

  public Graphics2D getGraphics()
  {
    return graphics;
  }

  public boolean isDesignMode()
  {
    return designMode;
  }

  public Locale getLocale()
  {
    return locale;
  }

  public SerialContainerListener getSerialContainerListener()
  {
    return serialContainerListener;
  }

  Page getPage()
  {
    return page;
  }

  PageCursor getCursor()
  {
    return cursor;
  }

  /**
   * Lays out an element with the creator of its type, between the push and the pop of its styles.
   */
  void create(final FormElement elem)
  {
    Creator creator = getCreator(elem);
    if (creator == null)
      return;
    StyleAttributes sa = styles.push(page, elem);
    creator.init(this);
    creator.create(elem, sa);
    styles.pop(page);
  }

  private static Creator getCreator(final FormElement elem)
  {
    switch (elem.getType())
    {
      case STRING_ELEMENT:
      case OBJECT_ELEMENT:
      case DATE_ELEMENT:
      case NUMBER_ELEMENT:
      case LIVETEXT_ELEMENT:
      case DYNAMICTEXT_ELEMENT:
      case BOOLEAN_ELEMENT:
      case CHOICE_ELEMENT:
        return new TextCreator();
      case AUTO_ELEMENT:
        return new AutoCreator();
      case SUBTOTAL_ELEMENT:
        return new SubtotalCreator();
      case TEXTBOX_ELEMENT:
        return new TextBoxCreator();
      case IMAGE_ELEMENT:
        return new ImageCreator();
      case NEWLINE_ELEMENT:
        return new NewlineCreator();
      case SEPARATOR_ELEMENT:
        return new SeparatorCreator();
      case PAGEBREAK_ELEMENT:
        return new PageBreakCreator();
      case STATICTABLE_ELEMENT:
        return new StaticTableCreator();
      case DYNAMICTABLE_ELEMENT:
        return new DynamicTableCreator();
      case LISTTABLE_ELEMENT:
        return new ListTableCreator();
      case CONTAINER_ELEMENT:
        return new ContainerCreator();
      case SERIAL_CONTAINER_ELEMENT:
        return new SerialContainerCreator();
      case BOOLEAN_CONTAINER_ELEMENT:
        return new BooleanContainerCreator();
      case CHOICE_CONTAINER_ELEMENT:
        return new ChoiceContainerCreator();
      case SUBTOTAL_BOOLEAN_CONTAINER_ELEMENT:
        return new SubtotalBooleanContainerCreator();
      default:
        return null;
    }
  }

  private void newPage()
  {
    page = book.addNewPage();
    cursor = new PageCursor(this, book.getAbsoluteLeft(), book.getAbsoluteDocumentTop(),
                            book.getAbsoluteRight(), book.getAbsoluteDocumentBottom());
  }

  /**
   * Ends the page: its last line is formatted, and a run of move-to-bottom instructions ending it
   * moves down to the bottom of the document region.
   */
  private void finishPage()
  {
    cursor.gotoNewLine();
    List<Instruction> run = page.getMoveToBottomInstructions();
    float delta = cursor.getMaxY() - getBottom(run);
    if (delta > 0.0f)
      for (Instruction inst : run)
        if (inst instanceof BasicInstruction)
          ((BasicInstruction) inst).moveVertically(delta);
  }

  /**
   * Turns to a new document page. When a move-to-bottom element asks for the turn, the run of
   * move-to-bottom instructions ending the old page moves whole to the top of the new one.
   */
  boolean turnPage(final StyleAttributes sa, final boolean movetobottom)
  {
    if (page.getMode() != Page.Mode.DOCUMENT)
      return false;

    List<Instruction> run = new ArrayList<Instruction>(page.getMoveToBottomInstructions());
    if (!movetobottom || run.isEmpty())
    {
      finishPage();
      run.clear();
    }
    else
      cursor.gotoNewLine();
    Page old = page;
    newPage();

    if (!run.isEmpty())
    {
      float top = Float.MAX_VALUE;
      for (Instruction inst : run)
        if (inst instanceof BasicInstruction)
          top = Math.min(top, ((BasicInstruction) inst).getY());
      float height = getBottom(run) - top;
      // The run is newest first, so inserting each at the front keeps the original order.
      for (Instruction inst : run)
      {
        old.removeInstruction(inst);
        if (inst instanceof BasicInstruction)
          ((BasicInstruction) inst).moveVertically(cursor.getY() - top);
        page.insertInstructionAsFirst(inst);
      }
      if (height > 0.0f)
        cursor.addVerticalSpace(height);
    }

    // The new page goes on with the font, color and line styles in use.
    if (sa != null)
    {
      page.addFont(sa.font, movetobottom, false);
      page.addColor(sa.foreground, movetobottom, false);
      cursor.setStyles(sa);
      cursor.setIndent(Util.mmToPoint(sa.indent));
    }
    return true;
  }

  private static float getBottom(final List<Instruction> run)
  {
    float bottom = -Float.MAX_VALUE;
    for (Instruction inst : run)
      if (inst instanceof BasicInstruction)
        bottom = Math.max(bottom, ((BasicInstruction) inst).getY() + ((BasicInstruction) inst).getHeight());
    return bottom;
  }

  private void layoutRegion(final Page.Mode mode, final FormContainer region, final float top, final float bottom)
  {
    page.setMode(mode);
    cursor = new PageCursor(this, book.getAbsoluteLeft(), top, book.getAbsoluteRight(), bottom);
    create(region);
    cursor.gotoNewLine();
  }
}
