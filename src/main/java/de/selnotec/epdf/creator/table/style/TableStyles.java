/*
 * Maps a stored numeric table style id to a new style object built over a given parent style,
 * passing on the flag that says whether the style's own font is used. The one static method is the
 * whole entry point: a caller passes the id, the parent and the flag, and gets back either a fresh
 * style or, for an id without a case, the parent itself. Several ids share one style class, and
 * some ids in the range have no case.
 */
package de.selnotec.epdf.creator.table.style;

import de.selnotec.epdf.creator.table.TableStyle;

/**
 * TableStyles contains information about all the different
 * table styles (for rendering)
 */
public class TableStyles
{
    /**
     * Returns a new style instance on each call for a known id, so two calls with the same id
     * never share one object; for an unknown id it hands back the very parent reference it was
     * given, which is null if parent was null.
     */
    public static TableStyle createTableStyle(final int styleid, final TableStyle parent, final boolean useStyleFont)
    {
        // The switch is on the raw int with no range check, so 0, negative ids and ids above 85
        // all reach the default branch rather than failing.
        switch (styleid)
        {
            // Each style gets the same parent and useStyleFont. Renumbering a case changes which
            // style is chosen for every stored id that uses that number, so ids should only be
            // added, never moved.
            case 1:  return new Accounting1(parent, useStyleFont);
            case 2:  return new Accounting2(parent, useStyleFont);
            case 3:  return new Accounting3(parent, useStyleFont);
            case 4:  return new Accounting4(parent, useStyleFont);
            case 5:  return new ButtonHeaderGrid(parent, useStyleFont);
            case 6:  return new Classic1(parent, useStyleFont);
            case 7:  return new Classic2(parent, useStyleFont);
            case 8:  return new Classic3(parent, useStyleFont);
            // Ids 27, 28 and 29 all build a DoubleLineGrid, so a table stored with any of the
            // three renders the same way.
            case 9:  return new Classic4(parent, useStyleFont);
            case 10: return new Colorful1(parent, useStyleFont);
            case 11: return new Colorful2(parent, useStyleFont);
            case 12: return new Colorful3(parent, useStyleFont);
            case 13: return new Colorful4(parent, useStyleFont);
            case 14: return new ColumnFillColor(parent, useStyleFont);
            case 15: return new ColumnFillHeader(parent, useStyleFont);
            case 16: return new ColumnFillTotals(parent, useStyleFont);
            case 17: return new Columns1(parent, useStyleFont);
            case 18: return new Columns2(parent, useStyleFont);
            case 19: return new Columns3(parent, useStyleFont);
            case 20: return new Columns4(parent, useStyleFont);
            case 21: return new Columns5(parent, useStyleFont);
            case 22: return new Columns6(parent, useStyleFont);
            // Id 42 has no case, so after 41 the next style is Grid2 at 43; a stored 42 falls
            // through to default and gets the parent back.
            case 23: return new Contemporary1(parent, useStyleFont);
            case 24: return new Contemporary2(parent, useStyleFont);
            case 25: return new DoubleBorderHeader(parent, useStyleFont);
            case 26: return new DoubleBorderMixed(parent, useStyleFont);
            case 27: return new DoubleLineGrid(parent, useStyleFont);
            case 28: return new DoubleLineGrid(parent, useStyleFont);
            case 29: return new DoubleLineGrid(parent, useStyleFont);
            case 30: return new Effect3D1(parent, useStyleFont);
            case 31: return new Effect3D2(parent, useStyleFont);
            // Id 51 has no case either; a stored 51 gets the parent, and the ledger styles start
            // at 52.
            case 32: return new Effect3D3(parent, useStyleFont);
            case 33: return new Elegant(parent, useStyleFont);
            case 34: return new FancyFills(parent, useStyleFont);
            case 35: return new FancyHeader(parent, useStyleFont);
            case 36: return new FancyJustify(parent, useStyleFont);
            case 37: return new FancyLabels(parent, useStyleFont);
            case 38: return new FancyOpen(parent, useStyleFont);
            case 39: return new FancyShading(parent, useStyleFont);
            case 40: return new FancyTotals(parent, useStyleFont);
            case 41: return new GreenStrip(parent, useStyleFont);
            case 43: return new Grid2(parent, useStyleFont);
            case 44: return new Grid3(parent, useStyleFont);
            // Id 62 also builds a DoubleLineGrid, the same class as ids 27 to 29, so it sits among
            // the NoLines ids but renders like them.
            case 45: return new Grid4(parent, useStyleFont);
            case 46: return new Grid5(parent, useStyleFont);
            case 47: return new Grid6(parent, useStyleFont);
            case 48: return new Grid7(parent, useStyleFont);
            case 49: return new Grid8(parent, useStyleFont);
            case 50: return new HeaderFillColumn(parent, useStyleFont);
            case 52: return new LedgerHeader(parent, useStyleFont);
            case 53: return new LedgerOpen(parent, useStyleFont);
            // Id 70 is one more id that builds a DoubleLineGrid, next to the RowFill ids.
            case 54: return new List1(parent, useStyleFont);
            case 55: return new List2(parent, useStyleFont);
            case 56: return new List3(parent, useStyleFont);
            case 57: return new List4(parent, useStyleFont);
            case 58: return new List5(parent, useStyleFont);
            case 59: return new List6(parent, useStyleFont);
            case 60: return new List7(parent, useStyleFont);
            case 61: return new List8(parent, useStyleFont);
            // Id 79 has no case, so after SingleDoubleBorder at 78 the next style is
            // SingleNoBorder at 80, and a stored 79 gets the parent.
            case 62: return new DoubleLineGrid(parent, useStyleFont);
            case 63: return new NoLinesColumns(parent, useStyleFont);
            case 64: return new NoLinesHeader(parent, useStyleFont);
            case 65: return new NoLinesNoBorders(parent, useStyleFont);
            case 66: return new NoLinesSeparator(parent, useStyleFont);
            case 67: return new NoLinesSingle(parent, useStyleFont);
            case 68: return new NoLinesTotals(parent, useStyleFont);
            case 69: return new Professional(parent, useStyleFont);
            case 70: return new DoubleLineGrid(parent, useStyleFont);
            case 71: return new RowFillColumns(parent, useStyleFont);
            case 72: return new RowFillHeader(parent, useStyleFont);
            case 73: return new RowFillSingle(parent, useStyleFont);
            case 74: return new Simple1(parent, useStyleFont);
            case 75: return new Simple2(parent, useStyleFont);
            case 76: return new Simple3(parent, useStyleFont);
            case 77: return new Simple4(parent, useStyleFont);
            case 78: return new SingleDoubleBorder(parent, useStyleFont);
            case 80: return new SingleNoBorder(parent, useStyleFont);
            case 81: return new SingleOpen(parent, useStyleFont);
            case 82: return new SingleUnderlined(parent, useStyleFont);
            case 83: return new Subtle1(parent, useStyleFont);
            case 84: return new Subtle2(parent, useStyleFont);
            case 85: return new TitleGrid(parent, useStyleFont);
            // The fallback keeps the caller's table rendering with the parent's settings, so an
            // unknown id changes nothing. Example: createTableStyle(42, p, true) returns p itself,
            // and the flag is not applied to anything.
            default:  return parent;
        }
    }
}
