package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;

/**
 * TableStyles contains information about all the different
 * table styles (for rendering)
 */
public class TableStyles
{
    /**
     * Maps a numeric style id to its style object. Ids without a case, which includes 0, negative
     * ids and the gaps at 42, 51 and 79, fall to the default and return parent unchanged. The
     * caller then gets exactly what it passed in, including null.
     */
    public static TableStyle createTableStyle(final int styleid, final TableStyle parent, final boolean usf)
    {
        switch (styleid)
        {
            // Each style gets the same parent and usf. Renumbering a case changes which style is
            // chosen for every stored id that uses that number, so ids should only be added, never
            // moved.
            case 1:  return new Accounting1(parent, usf);
            case 2:  return new Accounting2(parent, usf);
            case 3:  return new Accounting3(parent, usf);
            case 4:  return new Accounting4(parent, usf);
            case 5:  return new ButtonHeaderGrid(parent, usf);
            case 6:  return new Classic1(parent, usf);
            case 7:  return new Classic2(parent, usf);
            case 8:  return new Classic3(parent, usf);
            case 9:  return new Classic4(parent, usf);
            case 10: return new Colorful1(parent, usf);
            case 11: return new Colorful2(parent, usf);
            case 12: return new Colorful3(parent, usf);
            case 13: return new Colorful4(parent, usf);
            case 14: return new ColumnFillColor(parent, usf);
            case 15: return new ColumnFillHeader(parent, usf);
            case 16: return new ColumnFillTotals(parent, usf);
            case 17: return new Columns1(parent, usf);
            case 18: return new Columns2(parent, usf);
            case 19: return new Columns3(parent, usf);
            case 20: return new Columns4(parent, usf);
            case 21: return new Columns5(parent, usf);
            case 22: return new Columns6(parent, usf);
            case 23: return new Contemporary1(parent, usf);
            case 24: return new Contemporary2(parent, usf);
            case 25: return new DoubleBorderHeader(parent, usf);
            case 26: return new DoubleBorderMixed(parent, usf);
            case 27: return new DoubleLineGrid(parent, usf);
            // Ids 27, 28, 29, 62 and 70 all produce a DoubleLineGrid, so these five ids render the
            // same.
            case 28: return new DoubleLineGrid(parent, usf);
            case 29: return new DoubleLineGrid(parent, usf);
            case 30: return new Effect3D1(parent, usf);
            case 31: return new Effect3D2(parent, usf);
            case 32: return new Effect3D3(parent, usf);
            case 33: return new Elegant(parent, usf);
            case 34: return new FancyFills(parent, usf);
            case 35: return new FancyHeader(parent, usf);
            case 36: return new FancyJustify(parent, usf);
            case 37: return new FancyLabels(parent, usf);
            case 38: return new FancyOpen(parent, usf);
            case 39: return new FancyShading(parent, usf);
            case 40: return new FancyTotals(parent, usf);
            case 41: return new GreenStrip(parent, usf);
            case 43: return new Grid2(parent, usf);
            case 44: return new Grid3(parent, usf);
            case 45: return new Grid4(parent, usf);
            case 46: return new Grid5(parent, usf);
            case 47: return new Grid6(parent, usf);
            case 48: return new Grid7(parent, usf);
            case 49: return new Grid8(parent, usf);
            case 50: return new HeaderFillColumn(parent, usf);
            case 52: return new LedgerHeader(parent, usf);
            case 53: return new LedgerOpen(parent, usf);
            case 54: return new List1(parent, usf);
            case 55: return new List2(parent, usf);
            case 56: return new List3(parent, usf);
            case 57: return new List4(parent, usf);
            case 58: return new List5(parent, usf);
            case 59: return new List6(parent, usf);
            case 60: return new List7(parent, usf);
            case 61: return new List8(parent, usf);
            case 62: return new DoubleLineGrid(parent, usf);
            case 63: return new NoLinesColumns(parent, usf);
            case 64: return new NoLinesHeader(parent, usf);
            case 65: return new NoLinesNoBorders(parent, usf);
            case 66: return new NoLinesSeparator(parent, usf);
            case 67: return new NoLinesSingle(parent, usf);
            case 68: return new NoLinesTotals(parent, usf);
            case 69: return new Professional(parent, usf);
            case 70: return new DoubleLineGrid(parent, usf);
            case 71: return new RowFillColumns(parent, usf);
            case 72: return new RowFillHeader(parent, usf);
            case 73: return new RowFillSingle(parent, usf);
            case 74: return new Simple1(parent, usf);
            case 75: return new Simple2(parent, usf);
            case 76: return new Simple3(parent, usf);
            case 77: return new Simple4(parent, usf);
            case 78: return new SingleDoubleBorder(parent, usf);
            case 80: return new SingleNoBorder(parent, usf);
            case 81: return new SingleOpen(parent, usf);
            case 82: return new SingleUnderlined(parent, usf);
            case 83: return new Subtle1(parent, usf);
            case 84: return new Subtle2(parent, usf);
            case 85: return new TitleGrid(parent, usf);
            // No exception is thrown for an unknown id. An out-of-range value falls back to the
            // parent style without any warning.
            default:  return parent;
        }
    }
}
