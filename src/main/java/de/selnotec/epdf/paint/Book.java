package de.selnotec.epdf.paint;

import de.selnotec.form.DynamicTableElement;
import de.selnotec.form.SubtotalBooleanContainerElement;
import de.selnotec.form.SubtotalElement;
import de.selnotec.form.TablePrintInformation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.table.TableModel;

/**
 * Book is the main entity and holds the pages of a document
 * together with its page dimensions and margins.
 * 
 * It also registers tables and calculates per-page subtotals.
 */
public class Book
{
    private float pageWidth, pageHeight;
    private float marginTop, marginLeft, marginBottom, marginRight, marginHeader, marginFooter;
    private boolean serial;
    private boolean removeAlphaChannel;
    private FontListener fontListener;

    private List<Page> pages = new ArrayList<Page>();
    private Page lastPage;

    /**
     * Create new Book.
     * 
     * @param pageWidth      width (in points) of page
     * @param pageHeight     height (in points) of page
     * @param marginTop      margin (in points) at very top of page
     * @param marginLeft     margin (in points) at the very left side of page
     * @param marginBottom   margin (in points) at the very bottom of page
     * @param marginRight    margin (in points) at the very right side of page
     * @param marginHeader   margin (in points) at the top; header instructions will not be placed inside
     * @param marginFooter   margin (in points) at the bottom; footer instructions will not be placed inside
     * @param serial         is this part of a serial form?
     */
    public Book(final float pageWidth,
                final float pageHeight,
                final float marginTop,
                final float marginLeft,
                final float marginBottom,
                final float marginRight,
                final float marginHeader,
                final float marginFooter,
                final boolean serial)
    {
        this(pageWidth, pageHeight, marginTop, marginLeft, marginBottom, marginRight, marginHeader, marginFooter, serial, false);
    }

    /**
     * Create new Book.
     * 
     * @param pageWidth      width (in points) of page
     * @param pageHeight     height (in points) of page
     * @param marginTop      margin (in points) at very top of page
     * @param marginLeft     margin (in points) at the very left side of page
     * @param marginBottom   margin (in points) at the very bottom of page; set to 1 if larger than marginFooter
     * @param marginRight    margin (in points) at the very right side of page
     * @param marginHeader   margin (in points) at the top; header instructions will not be placed inside
     * @param marginFooter   margin (in points) at the bottom; footer instructions will not be placed inside
     * @param serial         is this part of a serial form?
     * @param notransparentimages is any kind of output backend unable to render images with transparency?
     *                       if this is true, images will be converted
     */
    public Book(final float pageWidth,
                final float pageHeight,
                final float marginTop,
                final float marginLeft,
                float marginBottom,
                final float marginRight,
                final float marginHeader,
                final float marginFooter,
                final boolean serial,
                final boolean notransparentimages)
    {
        // A bottom margin larger than the footer margin is replaced by 1 point. Example: bottom 30
        // and footer 20 give a stored bottom margin of 1; bottom 10 and footer 20 stay as given.
        if (marginBottom > marginFooter) marginBottom = 1.0f;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.marginTop = marginTop;
        this.marginLeft = marginLeft;
        this.marginBottom = marginBottom;
        this.marginRight = marginRight;
        this.marginHeader = marginHeader;
        this.marginFooter = marginFooter;
        this.serial = serial;
        this.removeAlphaChannel = notransparentimages;
    }

    /**
     * Returns the number of pages in this book.
     * 
     * @return Number of pages in book.
     */
    public int getPageCount()
    {
        return pages.size();
    }

    /**
     * Returns the (total) width (in points) of this book.
     * 
     * @return Width of this book in points
     */
    public float getPageWidth()
    {
        return pageWidth;
    }

    /**
     * Returns the (total) height (in points) of this book.
     * 
     * @return Height of this book as a float (in points)
     */
    public float getPageHeight()
    {
        return pageHeight;
    }

    /**
     * @return  the marginTop value
     */
    public float getMarginTop()
    {
        return marginTop;
    }

    /**
     * @return  the marginLeft value
     */
    public float getMarginLeft()
    {
        return marginLeft;
    }

    /**
     * @return  the marginBottom value
     */
    public float getMarginBottom()
    {
        return marginBottom;
    }

    /**
     * @return  the marginRight value
     */
    public float getMarginRight()
    {
        return marginRight;
    }

    /**
     * @return  the marginHeader value
     */
    public float getMarginHeader()
    {
        return marginHeader;
    }

    /**
     * @return  the marginFooter value
     */
    public float getMarginFooter()
    {
        return marginFooter;
    }

    public void setFontListener(final FontListener l)
    {
        this.fontListener = l;

        // Pages created before this call also get the new listener. Pages created later receive it
        // in addNewPage.
        for (Page p : pages)
        {
            p.setFontListener(fontListener);
        }
    }

    /**
     * Calculate the width "in between" the margins.
     * 
     * @return the usable width of the page
     */
    public float getUsableWidth()
    {
        return pageWidth - marginLeft - marginRight;
    }

    /**
     * Calculate the height between the header margin and the bottom margin.
     * 
     * @return The height of the usable page
     */
    public float getUsableHeight()
    {
        // This is the area between the header margin and the bottom margin. Example: height 842,
        // header 20, bottom 10 gives 812.
        return pageHeight - marginHeader - marginBottom;
    }

    /**
     * Calculate the height of the usable area in a certain page.
     * 
     * @return usable height of page
     */
    public float getUsableDocumentHeight()
    {
        // Unlike getUsableHeight, this uses marginTop and marginFooter. Example: height 842, top
        // 36, footer 50 gives 756.
        return pageHeight - marginFooter - marginTop;
    }

    /**
     * Returns the "start point" of the usable area.
     * Usually marginLeft.
     * 
     * @return Point in usable area where the origin would be (0,0)
     */
    public float getAbsoluteLeft()
    {
        return marginLeft;
    }

    /**
     * Returns the "end point"/right point of the usable area.
     * Usually page width - marginRight.
     *
     * @return the end point of usable area
     */
    public float getAbsoluteRight()
    {
        return (pageWidth - marginRight);
    }

    /**
     * Absolute "begin" of the page's usable area.
     * 
     * @return "top" point of usable area
     */
    public float getAbsoluteDocumentTop()
    {
        return marginTop;
    }

    /**
     * Absolute (end) of the page's usable area.
     * This is (pageHeight - marginFooter),
     * and thus the "bottom" of the usable area.
     * 
     * @return "end" of usable area
     */
    public float getAbsoluteDocumentBottom()
    {
        return (pageHeight - marginFooter);
    }

    public boolean isRemoveAlphaChannel()
    {
        return removeAlphaChannel;
    }

    public Page addNewPage()
    {
        // Each new page is linked to the previous last page, which is null for the first page.
        lastPage = new Page(this, lastPage);
        lastPage.setFontListener(this.fontListener);
        pages.add(lastPage);

        // Page numbers start at 1 and equal the list size right after adding, so the third page
        // gets number 3.
        lastPage.setPageNumber(pages.size());
        return lastPage;
    }

    /**
    * Get the last page.
    * May be null if there is no page.
    * 
    * @return The last page
    */
    public Page getLastPage()
    {
        return lastPage;
    }

    /**
     * Get page at index i
     * Index is zero based (start at 0).
     * 
     * @param i   page index; first (top of document) page must be "0"
     * @return The page at position i
     */
    public Page getPage(final int i)
    {
        // Throws IndexOutOfBoundsException for i < 0 or i >= getPageCount().
        return pages.get(i);
    }


    // registered tables and subtotal bookkeeping
    private Map<String,TableAndModel> tables = new HashMap<String,TableAndModel>();
    private Set<String> duplicateTables = new HashSet<String>();
    private Set<String> calculatedTables = new HashSet<String>();

    public String checkTable(final DynamicTableElement table)
    {
        return getSubtotalTableKey(table.getIdentifier(), table.getSubtotalIdentifier());
    }

    public void registerTable(final DynamicTableElement table, final TableModel model)
    {
        // Registering the same key again replaces the stored table and model. The key stays in
        // duplicateTables, though, so subtotals for it then report "ambiguous".
        String key = getSubtotalTableKey(table.getIdentifier(), table.getSubtotalIdentifier());
        if (tables.containsKey(key))
        {
            duplicateTables.add(key);
        }
        tables.put(key, new TableAndModel(table, model));
    }

    public String calculateSubtotal(final SubtotalElement subtotal)
    {
        return calculateSubtotal(subtotal.getTableIdentifier(), subtotal.getSubtotalIdentifier(), subtotal.getColumnName());
    }

    public String calculateSubtotal(final SubtotalBooleanContainerElement subtotal)
    {
        return calculateSubtotal(subtotal.getTableIdentifier(), subtotal.getSubtotalIdentifier(), subtotal.getColumnName());
    }

    private String calculateSubtotal(String tableid, String subid, String column)
    {
        // A null column name becomes "", which only matches a selected column whose name is
        // exactly "".
        if (column == null)
        {
            column = "";
        }
        String tableKey = getSubtotalTableKey(tableid, subid);
        String columnKey = getSubtotalColumnKey(tableid, subid, column);

        // already calculated?
        if (calculatedTables.contains(columnKey))
        {
            return columnKey;
        }
        // The key is recorded before any check. A repeat call therefore returns columnKey without
        // recalculating, even when the first call ended in an error and returned tableKey.
        calculatedTables.add(columnKey);

        // Errors are checked in a fixed order: serial form, ambiguous, not found, serial element,
        // no model, no column. Each error is written to every existing page under tableKey, and
        // tableKey is returned instead of columnKey.
        if (serial)
        {
            for (Page p: pages)
            {
                p.setSubtotalError(tableKey, "serial form");
            }
            return tableKey;
        }

        if (duplicateTables.contains(tableKey))
        {
            for (Page p: pages)
            {
                p.setSubtotalError(tableKey, "ambiguous");
            }
            return tableKey;
        }

        TableAndModel tm = tables.get(tableKey);
        if (tm == null)
        {
            for (Page p: pages)
            {
                p.setSubtotalError(tableKey, "not found");
            }
            return tableKey;
        }

        DynamicTableElement table = tm.table;
        if (table.isSerialElement())
        {
            for (Page p: pages)
            {
                p.setSubtotalError(tableKey, "serial element");
            }
            return tableKey;
        }

        TableModel model = tm.model;
        if (model == null)
        {
            // A missing model returns without setting an error on any page.
            return tableKey;
        }

        // check column index of 'column'
        String[] cols = table.getSelectedColumnNames();
        int colindex = -1;
        if (cols != null)
        {
            // The first selected column with a matching name wins. colindex is a position in the
            // selected columns and is used directly as the model column.
            for (int i=0; i<cols.length && colindex<0; ++i)
            {
                if (column.equals(cols[i]))
                {
                    colindex = i;
                }
            }
        }
        if (colindex < 0)
        {
            for (Page p: pages)
            {
                p.setSubtotalError(tableKey, "no column");
            }
            return tableKey;
        }

        BigDecimal sum = BigDecimal.ZERO;
        // row is shared across all pages. Each page continues where the previous page stopped.
        int row = 0;

        TablePrintInformation tpi = table.getTablePrintInformation();

        // now for every page ...
        Iterator<Page> it = pages.iterator();
        // The loop stops when pages run out or every model row has been consumed. Pages after that
        // get no subtotal value.
        while(it.hasNext() && row < model.getRowCount())
        {
            Page p = it.next();

            // loop through all rows on this page ...
            int end = p.getEndIndex(tableKey);
            // end is an inclusive row index. A page whose end lies before the current row, for
            // example one that holds none of this table's rows, is skipped and gets no value.
            if (end >= row)
            {
                while (row<=end && row<model.getRowCount())
                {
                    // Rows marked as ignored still advance row; they are just left out of the sum.
                    if (tpi == null || !tpi.isIgnoreSubtotalRow(row))
                    {
                        Object val = model.getValueAt(row, colindex);
                        if (val != null)
                        {
                            if (val instanceof Byte)
                            {
                                sum = sum.add(new BigDecimal(((Byte) val).byteValue()));
                            }
                            else if (val instanceof Double)
                            {
                                // new BigDecimal(double) keeps the exact binary value, so 0.1 adds
                                // 0.1000000000000000055511151231257827021181583404541015625. Float
                                // values behave the same way.
                                sum = sum.add(new BigDecimal(((Double) val).doubleValue()));
                            }
                            else if (val instanceof Float)
                            {
                                sum = sum.add(new BigDecimal(((Float) val).floatValue()));
                            }
                            else if (val instanceof Integer)
                            {
                                sum = sum.add(new BigDecimal(((Integer) val).intValue()));
                            }
                            else if (val instanceof Long)
                            {
                                sum = sum.add(new BigDecimal(((Long) val).longValue()));
                            }
                            else if (val instanceof Short)
                            {
                                sum = sum.add(new BigDecimal(((Short) val).shortValue()));
                            }
                            else if (val instanceof BigDecimal)
                            {
                                // Value types not listed here, such as String, are skipped without
                                // an error.
                                sum = sum.add((BigDecimal) val);
                            }
                        }
                    }
                    ++row;
                }
                // sum is never reset, so each page gets a running total. Example: page 1 ends at
                // row 9 and page 2 ends at row 19; page 1 gets rows 0 to 9 and page 2 gets rows 0
                // to 19.
                p.setSubtotalValue(columnKey, sum);
            }
        }

        return columnKey;
    }

    /**
     * Both ids are trimmed, null becomes "", and the parts are joined with "$". Example: " T1 "
     * and null give "T1$".
     */
    private static String getSubtotalTableKey(String tableId, String subtotalId)
    {
        if (tableId !=  null)
        {
            tableId = tableId.trim();
        }
        else
        {
            tableId = "";
        }
        if (subtotalId !=  null)
        {
            subtotalId = subtotalId.trim();
        }
        else
        {
            subtotalId = "";
        }
        return tableId+"$"+subtotalId;
    }

    private static String getSubtotalColumnKey(String tableId, String subtotalId, String column)
    {
        // Example: table "T1", subtotal "S", column "Amount" gives "T1$S$Amount".
        return getSubtotalTableKey(tableId, subtotalId)+"$"+column;
    }

    private static class TableAndModel
    {
        public DynamicTableElement table;
        public TableModel model;

        public TableAndModel(DynamicTableElement t, TableModel m)
        {
            table = t;
            model = m;
        }
    }
}
