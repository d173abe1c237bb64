/*
 * Builds a grid of cells from a TableStyle, then measures, sizes and places the text of each cell.
 * createTable copies borders, colors and text into Cell objects and runs layout. layout lays out
 * each cell's text twice through one TextLayouter that calls back into this object: getTextCursor
 * and addText use the textCursor and textInstructions fields, which are replaced for each cell and
 * cleared at the end. The first pass measures natural sizes, the chosen Layout then fixes column
 * widths and horizontal spans are merged. The second pass wraps text to the final widths, and
 * normalizeHeights then settles row heights, vertical spans and alignment.
 */
package de.selnotec.epdf.creator.table;

import de.selnotec.epdf.creator.Creators;
import de.selnotec.epdf.creator.PageCursor;
import de.selnotec.epdf.creator.StyleAttributes;
import de.selnotec.epdf.creator.StyleAttributesStack;
import de.selnotec.epdf.creator.TextLayoutable;
import de.selnotec.epdf.creator.TextLayouter;
import de.selnotec.epdf.paint.TextInstruction;
import de.selnotec.form.FormElement;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class Table implements TextLayoutable {
  private Creators creators;
  private TableStyle tableStyle;
  /**
   * Final width per column; normalizeDimensions allocates it, one layout method adjusts it, and it
   * is then copied into each cell's width.
   */
  private float[] widths;
  public int rows;
  public int cols;
  public Cell[][] cells;
  /**
   * Upper limit for the table width; content wider than this is scaled down to it, and
   * FIT_CONTENT_PAGE also widens the last column to reach it.
   */
  public float maxWidth;
  /**
   * Set by normalizeHeights when any visible cell spans more than one row.
   */
  public boolean withVerticalSpan;

  /**
   * Cursor and instruction list of the cell currently being laid out; the TextLayouter reaches
   * them through getTextCursor and addText, and both are null after layout.
   */
  private PageCursor textCursor;
  private List<TextInstruction> textInstructions;

  private Table(Creators creators, TableStyle tableStyle, Cell[][] cells, int rows, int cols, float maxWidth) {
    this.creators = creators;
    this.tableStyle = tableStyle;
    this.cells = cells;
    this.rows = rows;
    this.cols = cols;
    this.maxWidth = maxWidth;
  }

  /**
   * Steps run in a fixed order: measuring pass, width resolution, horizontal span merging,
   * wrapping pass, normalizeHeights. Each step reads the cell coordinates and widths the previous
   * step wrote.
   */
  private void layout() {
    // One layouter serves every cell and writes through getTextCursor and addText, so both fields
    // are replaced before each addText call.
    TextLayouter layouter = new TextLayouter(this.creators, this, true);

    for (int r = 0; r < this.rows; r++) {
      for (int c = 0; c < this.cols; c++) {
        Cell cell = this.cells[r][c];
        // Padding starts at 1 on top, left and right and 0 at the bottom, grows by the style's
        // insets, is clamped back to those minima if insets are negative, then grows by each
        // border width truncated to int. Example: top inset 2 and a 1.5 top border give 1+2=3,
        // then (int)(3+1.5)=4.
        Insets padding = new Insets(1, 1, 0, 1);
        Insets cp = tableStyle.getInsets(r, c);
        if (cp != null) {
          padding.top += cp.top;
          padding.left += cp.left;
          padding.bottom += cp.bottom;
          padding.right += cp.right;
        }
        if (padding.left < 1) padding.left = 1;
        if (padding.top < 1) padding.top = 1;
        if (padding.right < 1) padding.right = 1;
        if (padding.bottom < 0) padding.bottom = 0;

        if (cell.topBorder != null) {
          padding.top = (int) (padding.top + cell.topBorder.getSize());
        }
        if (cell.leftBorder != null) {
          padding.left = (int) (padding.left + cell.leftBorder.getSize());
        }
        if (cell.bottomBorder != null) {
          padding.bottom = (int) (padding.bottom + cell.bottomBorder.getSize());
        }
        if (cell.rightBorder != null) {
          padding.right = (int) (padding.right + cell.rightBorder.getSize());
        }

        cell.left = padding.left;
        cell.top = padding.top;

        // Right and bottom limits are unbounded, so nothing wraps; this pass only measures natural
        // size.
        this.textCursor = new PageCursor(this.creators, cell.left, cell.top, Float.MAX_VALUE, Float.MAX_VALUE);
        this.textInstructions = new LinkedList<>();
        StyleAttributes boxstyle = new StyleAttributes();
        boxstyle.font = this.tableStyle.getFont(r, c);
        boxstyle.foreground = this.tableStyle.getForeground(r, c);
        boxstyle.background = null;
        boxstyle.lineSpacing = this.tableStyle.getLineSpacing();
        boxstyle.textAdvance = 0;
        boxstyle.wrapping = StyleAttributesStack.DEFAULT_WRAPPING;
        boxstyle.indent = 0;
        boxstyle.horizontalAlignment = StyleAttributes.HorizontalAlignment.LEFT;
        boxstyle.verticalAlignment = StyleAttributes.VerticalAlignment.TOP;
        layouter.addText(null, cell.text, boxstyle);
        // Closes a partly filled last line so getY includes its height.
        if (!this.textCursor.isLineStart()) {
          this.textCursor.gotoNewLine(1.5f);
        }

        // maxUsedX already includes the left padding because the cursor started at cell.left; 1.5
        // is added, and the right padding below.
        cell.width = this.textCursor.getMaxUsedX() + 1.5f;
        cell.height = this.textCursor.getY();

        // An empty cell holds one placeholder space; its width ignores that space, and its
        // measured height is kept in emptyHeight for the second pass.
        if (cell.empty) {
          cell.width = cell.left + 1.5f;
          cell.emptyHeight = cell.height;
        }

        cell.right = cell.width;
        cell.bottom = cell.height;

        cell.width += padding.right;
        cell.height += padding.bottom;
      }
    }

    // 1st round: joined widths, equal heights
    normalizeDimensions();

    // FIT_CONTENT_1PP is handled exactly like FIT_CONTENT, and FIT_PAGE falls to the default
    // branch.
    switch (this.tableStyle.getLayout()) {
      case FIT_CONTENT:
      case FIT_CONTENT_1PP:
        layoutFitContent();
        break;
      case FIT_CONTENT_PAGE:
        layoutFitContentPage();
        break;
      case EQUAL_WIDTH:
        layoutEqualWidths();
        break;
      default:
        layoutFitPage();
    }

    for (int r = 0; r < this.rows; r++) {
      for (int c = 0; c < this.cols; c++) {
        Cell cell = this.cells[r][c];
        // Every cell takes its column width, replacing the measured width.
        cell.width = this.widths[c];
      }
    }

    // 2nd round: joined horizontal spanning, line end

    for (int r = 0; r < this.rows; r++) {
      for (int c = 0; c < this.cols; c++) {
        Cell cell = this.cells[r][c];
        // Cells already hidden by an earlier span are skipped, so they cannot start a span of
        // their own.
        if (cell.visible) {
          Dimension span = this.tableStyle.getSpan(r, c);
          if (span != null) {
            int x = span.width;
            // A span of x hides the next x-1 cells of the row and adds their widths, stopping at
            // the last column; e.g. a span of 3 at column 3 of a 5-column table gives
            // horizontalSpan 2.
            if (x > 1) {
              cell.horizontalSpan = 1;
              for (int xi = c + 1; xi < c + x && xi < cols; xi++) {
                cell.horizontalSpan++;
                this.cells[r][xi].visible = false;
                cell.width += this.cells[r][xi].width;
                cell.right += this.cells[r][xi].width;
              }
            }
          }
        }
      }
    }

    for (int r = 0; r < this.rows; r++) {
      for (int c = 0; c < this.cols; c++) {
        Cell cell = this.cells[r][c];
        // Same padding rules as the measuring pass, recomputed for the final layout.
        Insets padding = new Insets(1, 1, 0, 1);
        Insets cp = tableStyle.getInsets(r, c);
        if (cp != null) {
          padding.top += cp.top;
          padding.left += cp.left;
          padding.bottom += cp.bottom;
          padding.right += cp.right;
        }
        if (padding.left < 1) padding.left = 1;
        if (padding.top < 1) padding.top = 1;
        if (padding.right < 1) padding.right = 1;
        if (padding.bottom < 0) padding.bottom = 0;

        if (cell.topBorder != null) {
          padding.top = (int) (padding.top + cell.topBorder.getSize());
        }
        if (cell.leftBorder != null) {
          padding.left = (int) (padding.left + cell.leftBorder.getSize());
        }
        if (cell.bottomBorder != null) {
          padding.bottom = (int) (padding.bottom + cell.bottomBorder.getSize());
        }
        if (cell.rightBorder != null) {
          padding.right = (int) (padding.right + cell.rightBorder.getSize());
        }

        cell.left = padding.left;
        cell.top = padding.top;
        // The right limit is the final width, including merged span widths, minus right padding,
        // so text now wraps inside the column.
        cell.right = cell.width - padding.right;

        // A positive row height fixes the cell height. For a vertical span, the fixed heights of
        // the spanned rows are summed, and one spanned row without a fixed height turns the cell
        // back to content height. Example: rows of 20 and 15 give 35; rows of 20 and 0 give 0.
        float fixheight = this.tableStyle.getRowHeight(r);
        int vspan = 1;
        Dimension span = this.tableStyle.getSpan(r, c);
        if (span != null) {
          vspan = span.height;
        }
        if (vspan > 1 && fixheight > 0) {
          int to = r + vspan;
          for (int sr = r + 1; sr < this.rows && sr < to && fixheight > 0; sr++) {
            float fh = this.tableStyle.getRowHeight(sr);
            if (fh > 0) {
              fixheight += fh;
            } else {
              fixheight = 0;
            }
          }
        }
        // With a fixed height, text stops 2 units above the fixed bottom; otherwise the cursor is
        // unbounded downwards.
        this.textCursor = new PageCursor(this.creators, cell.left, cell.top, cell.right, fixheight > 0 ? cell.top + fixheight - 2: Float.MAX_VALUE);
        this.textInstructions = new LinkedList<>();
        StyleAttributes boxstyle = new StyleAttributes();
        boxstyle.font = this.tableStyle.getFont(r, c);
        boxstyle.foreground = this.tableStyle.getForeground(r, c);
        boxstyle.background = null;
        boxstyle.lineSpacing = this.tableStyle.getLineSpacing();
        boxstyle.textAdvance = 0;
        boxstyle.wrapping = StyleAttributesStack.DEFAULT_WRAPPING;
        boxstyle.indent = 0;
        boxstyle.horizontalAlignment = this.tableStyle.getHorizontalAlignment(r, c);
        boxstyle.verticalAlignment = this.tableStyle.getVerticalAlignment(r, c);

        // Stored on the cell because normalizeHeights aligns the text after boxstyle is gone.
        cell.verticalAlignment = boxstyle.verticalAlignment;
        layouter.addText(null, cell.text, boxstyle);
        if (!this.textCursor.isLineStart()) {
          this.textCursor.gotoNewLine(1.5f);
        }
        // Descent of the last font used; normalizeHeights halves it when aligning text vertically.
        FontMetrics fm = layouter.getLastFontMetrics();
        if (fm != null) {
          cell.fontDescent = fm.getDescent();
        }

        // A fixed height sets the cell size regardless of the text, but lastY still records where
        // the text ended, for alignment.
        if (fixheight > 0) {
          cell.height = cell.top + fixheight;
          cell.bottom = cell.height;
          cell.height += padding.bottom;
          cell.lastY = this.textCursor.getY();
        } else {
          cell.height = this.textCursor.getY();
          // Empty cells use the height measured in the first pass.
          if (cell.empty) {
            cell.height = cell.emptyHeight;
          }
          cell.bottom = cell.height;
          cell.height += padding.bottom;
          cell.lastY = this.textCursor.getY();
        }

        // The placeholder space of an empty cell yields no instructions, so the alignment step
        // skips it.
        if (cell.empty) {
          cell.textInstructions = new LinkedList<>();
        } else {
          cell.textInstructions = this.textInstructions;
        }
      }
    }

    // 3rd round: joined vertical spanning
    this.normalizeHeights();

    // Per-cell state is released once every cell holds its own instruction list.
    this.textCursor = null;
    this.textInstructions = null;
  }

  /**
   * Makes the columns fill maxWidth exactly. Configured column widths plus 3 replace measured
   * ones; a total above maxWidth is scaled down proportionally, and any shortfall is added to the
   * last column. Example: 100 and 50 with maxWidth 200 end as 100 and 100.
   */
  private void layoutFitContentPage() {
    for (int c = 0; c < cols; c++) {
      float w = this.tableStyle.getColumnWidth(c);
      if (w > 0) {
        this.widths[c] = w + 3;
      }
    }

    float total = 0f;
    for (int c = 0; c < this.cols; c++) {
      total += this.widths[c];
    }
    // The last column takes maxWidth minus the scaled others, so the sum is exact; e.g. 100, 200
    // and 300 into 300 give 50, 100 and 150.
    if (total > this.maxWidth) {
      float factor = this.maxWidth / total;
      float sum = 0f;
      for (int c = 0; c < this.cols - 1; c++) {
        this.widths[c] *= factor;
        sum += this.widths[c];
      }
      this.widths[this.cols - 1] = this.maxWidth - sum;
    } else if (total < this.maxWidth) {
      this.widths[this.cols - 1] += this.maxWidth - total;
    }
  }

  /**
   * Same as layoutFitContentPage but it only shrinks; a table narrower than maxWidth keeps its
   * content widths.
   */
  private void layoutFitContent() {
    for (int c = 0; c < cols; c++) {
      float w = this.tableStyle.getColumnWidth(c);
      if (w > 0) {
        this.widths[c] = w + 3;
      }
    }

    float total = 0f;
    for (int c = 0; c < this.cols; c++) {
      total += this.widths[c];
    }
    if (total > this.maxWidth) {
      float factor = this.maxWidth / total;
      float sum = 0f;
      for (int c = 0; c < this.cols - 1; c++) {
        this.widths[c] *= factor;
        sum += this.widths[c];
      }
      this.widths[this.cols - 1] = this.maxWidth - sum;
    }
  }

  /**
   * Scales the columns up or down to sum to the style's width, or to maxWidth when that width is 0
   * or less or too large; e.g. 40 and 60 with target 300 become 120 and 180.
   */
  private void layoutFitPage() {
    for (int c = 0; c < cols; c++) {
      float w = this.tableStyle.getColumnWidth(c);
      if (w > 0) {
        this.widths[c] = w + 3;
      }
    }

    float total = 0f;
    for (int c = 0; c < this.cols; c++) {
      total += this.widths[c];
    }
    float tw = this.tableStyle.getWidth();
    if (tw <= 0 || tw > this.maxWidth) {
      tw = this.maxWidth;
    }

    if (total != tw) {
      float factor = tw / total;
      float sum = 0f;
      for (int c = 0; c < this.cols - 1; c++) {
        this.widths[c] *= factor;
        sum += this.widths[c];
      }
      this.widths[this.cols - 1] = tw - sum;
    }
  }

  /**
   * Ignores content and gives each column the same share of the target width; e.g. 300 over 4
   * columns gives 75 each.
   */
  private void layoutEqualWidths() {
    float tw = this.tableStyle.getWidth();
    if (tw <= 0 || tw > this.maxWidth) {
      tw = this.maxWidth;
    }

    float w = tw / this.cols;
    for (int c = 0; c < this.cols; c++) {
      this.widths[c] = w;
    }
  }

  /**
   * Marks vertical spans, evens out row heights from non-spanning cells, stretches spanning cells
   * over their rows, then shifts text for CENTER and BOTTOM alignment and records each cell's
   * inner padding rectangle.
   */
  private void normalizeHeights() {
    for (int r = 0; r < this.rows; r++) {
      for (int c = 0; c < this.cols; c++) {
        Cell cell = this.cells[r][c];
        if (cell.visible) {
          Dimension span = this.tableStyle.getSpan(r, c);
          if (span != null) {
            int y = span.height;
            if (y > 1) {
              this.withVerticalSpan = true;
              cell.verticalSpan = 1;
              // Cells below the origin are hidden and flagged drawDummy; if the origin also spans
              // columns, so is every cell in the covered rectangle.
              for (int yi = r + 1; yi < r + y && yi < this.rows; yi++) {
                cell.verticalSpan++;
                this.cells[yi][c].visible = false;
                this.cells[yi][c].drawDummy = true;
                if (cell.horizontalSpan > 1) {
                  for (int xi = c + 1; xi < c + cell.horizontalSpan && xi < this.cols; xi++) {
                    this.cells[yi][xi].visible = false;
                    this.cells[yi][xi].drawDummy = true;
                  }
                }
              }
            }
          }
        }
      }
    }

    float[] heights = null;
    if (this.withVerticalSpan) {
      heights = new float[this.rows];
    }
    for (int r = 0; r < rows; r++) {
      float maxheight = 0f;
      for (int c = 0; c < this.cols; c++) {
        Cell cell = this.cells[r][c];
        // A cell that starts a vertical span has verticalSpan of at least 1 and is left out, so
        // its tall content spreads over its rows instead of enlarging the first.
        if (cell.verticalSpan < 1 && cell.height > maxheight) {
          maxheight = cell.height;
        }
      }
      for (int c = 0; c < cols; c++) {
        Cell cell = this.cells[r][c];
        // bottom moves by the same amount as height, so the padding below the text keeps its size.
        cell.bottom += maxheight - cell.height;
        cell.height = maxheight;
      }
      if (this.withVerticalSpan) {
        heights[r] = maxheight;
      }
    }
    if (this.withVerticalSpan) {
      // A spanning cell keeps its first row's height in rowHeight and adds the following rows;
      // e.g. rows of 20, 15 and 25 give rowHeight 20 and height 60.
      for (int r = 0; r < this.rows; r++) {
        for (int c = 0; c < this.cols; c++) {
          Cell cell = this.cells[r][c];
          if (cell.verticalSpan > 1) {
            cell.rowHeight = cell.height;
            for (int xi = r + 1; xi < r + cell.verticalSpan && xi < this.rows; xi++) {
              cell.bottom += heights[xi];
              cell.height += heights[xi];
            }
          }
        }
      }
    }

    for (int r = 0; r < rows; r++) {
      for (int c = 0; c < this.cols; c++) {
        Cell cell = this.cells[r][c];
        if (cell.textInstructions.size() > 0) {
          // CENTER shifts text by half the free space: with top 2, bottom 42, lastY 22 and descent
          // 4, used is 22-2-2=18 and the shift is (40-18)/2=11.
          if (cell.verticalAlignment == StyleAttributes.VerticalAlignment.CENTER) {
            float totalheight = cell.bottom - cell.top;
            float usedheight = cell.lastY - cell.top - cell.fontDescent / 2;
            float cy = (totalheight - usedheight) / 2;
            cy = cy + cell.top;
            float delta = cy - cell.top;
            if (delta > 0) {
              for (TextInstruction ti : cell.textInstructions) {
                ti.moveVertically(delta);
              }
            }
          } else if (cell.verticalAlignment == StyleAttributes.VerticalAlignment.BOTTOM) {
            // BOTTOM moves the last line to end 1 unit above bottom, corrected by half the
            // descent; when delta is 0 or less the text stays put.
            float delta = cell.bottom - cell.lastY - 1 + cell.fontDescent / 2;
            if (delta > 0) {
              for (TextInstruction ti : cell.textInstructions) {
                ti.moveVertically(delta);
              }
            }
          }
          // Instructions reaching past the spanning cell's height are dropped from the cell.
          if (cell.verticalSpan > 1) {
            cell.textInstructions = cell.textInstructions.stream().filter(ti -> ti.getY() + ti.getHeight() <= cell.height).collect(Collectors.toList());
          }
        }
        // Inner rectangle between the paddings, taken from the final left, top, right and bottom.
        cell.padding = new Rectangle2D.Float(cell.left, cell.top, cell.right - cell.left, cell.bottom - cell.top);
      }
    }
  }

  /**
   * Allocates widths, which the layout methods then read and write. Each column gets the width of
   * its widest measured cell and each row the height of its tallest.
   */
  private void normalizeDimensions() {
    this.widths = new float[this.cols];
    for (int r = 0; r < this.rows; r++) {
      float maxheight = 0f;
      for (int c = 0; c < this.cols; c++) {
        Cell cell = this.cells[r][c];
        if (cell.height > maxheight) {
          maxheight = cell.height;
        }
      }
      for (int c = 0; c < this.cols; c++) {
        Cell cell = this.cells[r][c];
        cell.height = maxheight;
      }
    }
    for (int c = 0; c < this.cols; c++) {
      float maxwidth = 0f;
      for (int r = 0; r < this.rows; r++) {
        Cell cell = this.cells[r][c];
        if (cell.width > maxwidth) {
          maxwidth = cell.width;
        }
      }
      this.widths[c] = maxwidth;
      for (int r = 0; r < this.rows; r++) {
        Cell cell = this.cells[r][c];
        cell.width = maxwidth;
      }
    }
  }

  /**
   * Read by the TextLayouter to place text for the current cell.
   */
  @Override
  public PageCursor getTextCursor() {
    return this.textCursor;
  }

  /**
   * The table never asks for a page turn while laying out a cell.
   */
  @Override
  public boolean requestPageTurn(StyleAttributes styles, boolean mtb) {
    return false;
  }

  /**
   * Records the placed text for the current cell; the colors and font passed in are not given to
   * the instruction.
   */
  @Override
  public TextInstruction addText(FormElement fe, Rectangle2D rectangle, float rightSpace, String text, float ascent, Color foreground, Color background, Font font) {
    TextInstruction ti = new TextInstruction(fe, rectangle, rightSpace, text, ascent, null, null, false);
    this.textInstructions.add(ti);
    return ti;
  }

  /**
   * Builds the cell grid and lays it out before returning. Each cell gets its own bottom and right
   * border. Only row 0 gets a top border (per column, falling back to the table-wide row border),
   * and only column 0 gets a left one, so each inner edge belongs to a single cell.
   */
  public static Table createTable(Creators creators, TableStyle style, float maxwidth) {
    int rows = style.getRowCount();
    int cols = style.getColumnCount();
    Cell[][] cells = new Cell[rows][cols];
    for (int r = 0; r < rows; r++) {
      boolean turn = style.isPageTurnRow(r);
      for (int c = 0; c < cols; c++) {
        Cell cell = new Cell();
        cells[r][c] = cell;
        cell.pageTurn = turn;
        cell.formElement = style.getFormElement(r, c);

        cell.bottomBorder = style.getRowBorder(r, c);
        cell.rightBorder = style.getColumnBorder(r, c);
        cell.bottomBorderColor = style.getRowBorderColor(r, c);
        cell.rightBorderColor = style.getColumnBorderColor(r, c);
        if (r == 0) {
          cell.topBorder = style.getRowBorderForColumn(c);
          if (cell.topBorder == null) {
            cell.topBorder = style.getRowBorder();
          }
          cell.topBorderColor = style.getRowBorderColorForColumn(c);
          if (cell.topBorderColor == null) {
            cell.topBorderColor = style.getRowBorderColor();
          }
        }
        if (c == 0) {
          cell.leftBorder = style.getColumnBorder();
          cell.leftBorderColor = style.getColumnBorderColor();
        }

        cell.background = style.getBackground(r, c);
        cell.foreground = style.getForeground(r, c);
        cell.font = style.getFont(r, c);
        cell.text = style.getText(r, c);
        // Null or empty text becomes one space marked empty; text ending in a newline gets a space
        // after it, giving that last line some content.
        if (cell.text != null && cell.text.length() > 0) {
          if (cell.text.endsWith("\n")) {
            cell.text = cell.text + " ";
          }
        } else {
          cell.text = " ";
          cell.empty = true;
        }
      }
    }
    Table table = new Table(creators, style, cells, rows, cols, maxwidth);
    table.layout();
    return table;
  }
}
