/*
 * Checks layout end to end: forms are built in code, turned into PDF bytes or into a Book, and the
 * resulting text, fonts, page sizes and instruction positions are read back. Most tests read the
 * PDF with PDFBox and compare pageTexts, one joined string per page. Others inspect the Book from
 * Creators.createBook directly, or table styles and backups on their own. The subtotalForm and
 * itemTable helpers supply tables whose row i holds Item i and amount i.
 */
package de.selnotec.epdf;

import static de.selnotec.epdf.TestForms.itemTable;
import static de.selnotec.epdf.TestForms.pageTexts;
import static de.selnotec.epdf.TestForms.pdf;
import static de.selnotec.epdf.TestForms.subtotalForm;
import static de.selnotec.epdf.TestForms.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.selnotec.epdf.backup.Backup;
import de.selnotec.epdf.creator.Creators;
import de.selnotec.epdf.creator.StyleAttributes;
import de.selnotec.epdf.creator.table.BooleanFormatWrapper;
import de.selnotec.epdf.creator.table.ListTableStyle;
import de.selnotec.epdf.creator.table.TableStyle;
import de.selnotec.epdf.creator.table.style.Grid2;
import de.selnotec.epdf.creator.table.style.TableStyles;
import de.selnotec.epdf.paint.BasicInstruction;
import de.selnotec.epdf.paint.Book;
import de.selnotec.epdf.paint.Instruction;
import de.selnotec.epdf.paint.TextInstruction;
import de.selnotec.form.AutoElement;
import de.selnotec.form.BooleanContainerElement;
import de.selnotec.form.ChoiceContainerElement;
import de.selnotec.form.DynamicTableElement;
import de.selnotec.form.Form;
import de.selnotec.form.FormConstants.ColumnType;
import de.selnotec.form.FormConstants.ElementType;
import de.selnotec.form.FormConstants.Paper;
import de.selnotec.form.FormContainer;
import de.selnotec.form.FormElement;
import de.selnotec.form.FormMargin;
import de.selnotec.form.ImageElement;
import de.selnotec.form.ListTableElement;
import de.selnotec.form.NewLineElement;
import de.selnotec.form.SeparatorElement;
import de.selnotec.form.SerialContainerElement;
import de.selnotec.form.SerialContainerListener;
import de.selnotec.form.StaticTableElement;
import de.selnotec.form.SubtotalBooleanContainerElement;
import de.selnotec.form.SubtotalElement;
import de.selnotec.form.TablePrintInformation;
import de.selnotec.form.TextBoxElement;
import de.selnotec.form.TextElement;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.swing.table.DefaultTableModel;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;

/**
 * Laying out forms into pages, through PdfCreator as the printers call it.
 */
class LayoutTest {

	/**
	 * One element of each kind in one form. The page break splits it into two pages, and the first
	 * page shows a page count of 2 because headers are laid out after the document.
	 */
	@Test
	void formWithEachElementTypeComesOutAsPdfPages() throws Exception {
		Form form = new Form();
		form.setPaper(Paper.PAPER_A5);
		form.setOrientation(2);
		form.setMargin(new FormMargin(0.8, 0.5, 0.1, 0.5, 0.2, 0.5));
		form.getHeader().add(text("Head")).add(new AutoElement(1, null)).add(text("of")).add(new AutoElement(2, null));
		FormContainer doc = form.getDocument();
		doc.add(text("Intro")).add(new AutoElement(5, "yyyy")).add(new NewLineElement(1)).add(new SeparatorElement(7, -1));
		TextBoxElement box = new TextBoxElement();
		box.add(text("Boxed")).setBorder(7);
		doc.add(box).add(new ImageElement(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB)));
		BooleanContainerElement bool = new BooleanContainerElement();
		bool.getTrueContainer().add(text("Yes"));
		bool.getFalseContainer().add(text("No"));
		bool.setValue(Boolean.TRUE);
		ChoiceContainerElement choice = new ChoiceContainerElement().add(new FormContainer().add(text("First")))
				.add(new FormContainer().add(text("Second")));
		// Index 1 selects the second container, so "Second" is printed and "First" is not.
		choice.setDefaultValue(1);
		doc.add(bool).add(choice).add(new FormElement(ElementType.PAGEBREAK_ELEMENT)).add(text("Turned"));
		form.getFooter().add(text("Foot"));

		try (PDDocument pdf = PDDocument.load(pdf(form))) {
			assertEquals(2, pdf.getNumberOfPages());
			PDPage first = pdf.getPage(0);
			// A5 turned to landscape
			assertEquals(420, first.getMediaBox().getWidth(), 1);
			assertEquals(595, first.getMediaBox().getHeight(), 1);
			// The landscape page keeps the portrait media box and is turned by the rotation entry
			// instead.
			assertEquals(90, first.getRotation());
			assertTrue(first.getResources().getXObjectNames().iterator().hasNext(), "the image");
			List<String> texts = pageTexts(pdf);
			// The year is read at run time, since the auto element formats the current date with
			// "yyyy".
			int year = Calendar.getInstance().get(Calendar.YEAR);
			assertEquals("Head1of2Intro" + year + "BoxedYesSecondFoot", texts.get(0));
			assertEquals("Head2of2TurnedFoot", texts.get(1));
		}
	}

	@Test
	void wordWiderThanTheLineIsSplitWithinTheLine() throws Exception {
		// 200 W's with no break point, far wider than any line.
		String word = String.join("", Collections.nCopies(200, "W"));
		Form form = new Form();
		form.getDocument().add(text(word));
		Book book = Creators.createBook(form, 1, Locale.US, null, null, null, false);
		List<Float> ends = new ArrayList<Float>();
		PDFTextStripper stripper = new PDFTextStripper() {
			@Override
			protected void writeString(String line, List<TextPosition> positions) {
				for (TextPosition position : positions) {
					// The right edge of each glyph: its x position plus its width.
					ends.add(position.getXDirAdj() + position.getWidthDirAdj());
				}
			}
		};
		try (PDDocument doc = PDDocument.load(pdf(form))) {
			assertEquals(Arrays.asList(word), pageTexts(doc));
			stripper.getText(doc);
		}
		// Every glyph must end inside the usable width, with 0.01 of tolerance for rounding.
		assertTrue(Collections.max(ends) <= book.getMarginLeft() + book.getUsableWidth() + 0.01f, "ends at " + Collections.max(ends));
	}

	@Test
	void tablesComeOutWithTheirColumnFormats() throws Exception {
		Form form = new Form();
		StaticTableElement grid = new StaticTableElement(2, 2);
		grid.getCell(0, 0).add(text("North"));
		grid.getCell(1, 1).add(text("South"));
		grid.setStyle(43, true);
		DefaultTableModel model = new DefaultTableModel(new Object[][] {{new BigDecimal("1234.5"), 0.125, new GregorianCalendar(2026, 0, 2).getTime()}},
				new Object[] {"Price", "Rate", "Day"});
		DynamicTableElement dynamic = new DynamicTableElement("D", "Price", "Rate", "Day");
		dynamic.setColumnFormat(0, ColumnType.DECIMALTYPE, 1, null);
		dynamic.setColumnFormat(1, ColumnType.DOUBLETYPE, 2, null);
		dynamic.setColumnFormat(2, ColumnType.DATETYPE, 1000, "yyyy-MM-dd");
		dynamic.setTableModel(model);
		dynamic.setStyle(54, true);
		ListTableElement list = new ListTableElement(new DefaultTableModel(new Object[][] {{"Pear"}}, new Object[] {"Fruit"}));
		list.setStyle(74, false);
		form.getDocument().add(grid).add(dynamic).add(list);

		// US formatting: the BigDecimal as currency with two decimals, 0.125 as 12.50% and the
		// date through its pattern. The static table's empty cells add nothing.
		assertEquals(Arrays.asList("NorthSouthPriceRateDay$1,234.5012.50%2026-01-02FruitPear"), pageTexts(pdf(form)));
	}

	@Test
	void subtotalsAndCarryOversPerPage() throws Exception {
		// 80 rows split into 47 on page 1 and 33 on page 2. The header's boolean container shows
		// its false text where nothing has been carried over yet, and its true text on the later
		// page.
		Form form = subtotalForm(80);
		SubtotalBooleanContainerElement carried = new SubtotalBooleanContainerElement("T1", null, "Amount", false);
		carried.getTrueContainer().add(text("Carried"));
		carried.getFalseContainer().add(text("Opening"));
		form.getHeader().add(carried);

		List<String> texts = pageTexts(pdf(form));
		assertEquals(2, texts.size());
		// page 1 holds rows 0..46: 1081; the running total of all rows is 3160
		assertTrue(texts.get(0).startsWith("OpeningItemAmountItem00"), texts.get(0));
		assertTrue(texts.get(0).endsWith("Item4646Sub1,081Carry"), texts.get(0));
		// the header row repeats on the new page
		assertTrue(texts.get(1).startsWith("CarriedItemAmountItem4747"), texts.get(1));
		assertTrue(texts.get(1).endsWith("Sub3,160Carry1,081"), texts.get(1));
	}

	@Test
	void subtotalsLeaveOutIgnoredRowsAndReportErrors() throws Exception {
		Form form = subtotalForm(3);
		DynamicTableElement table = (DynamicTableElement)form.getDocument().iterator().next();
		TablePrintInformation info = new TablePrintInformation();
		// Of the amounts 0, 1 and 2, row 2 is left out, so the subtotal is 0 + 1 = 1.
		info.addIgnoreSubtotalRow(2);
		table.setTablePrintInformation(info);
		// A table name with no table, and a column the table lacks, each print an error text
		// instead of a number.
		form.getFooter().add(new SubtotalElement("T9", null, "Amount", true)).add(new SubtotalElement("T1", null, "Price", true));

		String page = pageTexts(pdf(form)).get(0);
		assertTrue(page.endsWith("Sub1Carrynotfoundnocolumn"), page);
	}

	@Test
	void serialListenerFillsOnePassPerRecordAndContainerListenerNestedRecords() throws Exception {
		Form form = new Form();
		// The listeners fill in the null values before each pass.
		TextElement name = text(null);
		TextElement line = text(null);
		SerialContainerElement lines = new SerialContainerElement();
		lines.add(line);
		form.getDocument().add(name).add(new NewLineElement(1)).add(lines);
		String[] records = {"Ann", "Bob", "Cid"};
		int[] next = {0};
		// Two nested records per pass (indices 0 and 1); each writes the current name with its
		// index into the line element.
		SerialContainerListener nested = new SerialContainerListener() {
			@Override
			public boolean containerExists(int index) {
				return index < 2;
			}

			@Override
			public void printContainer(int index) {
				line.setValue(name.getValue() + "-" + index);
			}
		};

		// next() runs once per pass: it sets the record and says whether another follows. With
		// three records it returns true, true, false, giving three passes, each on its own page.
		byte[] bytes = new PdfCreator(form, () -> {
			name.setValue(records[next[0]++]);
			return next[0] < records.length;
		}, nested, 1, Locale.US).createPdf();

		assertEquals(Arrays.asList("AnnAnn-0Ann-1", "BobBob-0Bob-1", "CidCid-0Cid-1"), pageTexts(bytes));
	}

	@Test
	void subtotalInSerialFormReportsTheError() throws Exception {
		Form form = subtotalForm(2);
		boolean[] more = {true};
		// The listener flips more and returns it, so the first call already returns false and the
		// form is laid out once. The subtotal prints an error text because the form is serial.
		byte[] bytes = new PdfCreator(form, () -> more[0] = !more[0], null, 1, Locale.US).createPdf();
		assertEquals("ItemAmountItem00Item11SubserialformCarry", pageTexts(bytes).get(0));
	}

	@Test
	void pageNumberAndCountInTextBoxesAndStaticTables() throws Exception {
		// 80 item rows give two pages, so the expected texts are 1/2 and 2/2.
		Form form = subtotalForm(80);
		// auto elements that still hold a value: only the page number or count shows
		AutoElement[] autos = {new AutoElement(1, null), new AutoElement(2, null), new AutoElement(1, null)};
		for (AutoElement auto : autos) {
			auto.setValue("Old");
		}
		TextBoxElement box = new TextBoxElement();
		box.add(text("Page")).add(autos[0]).add(text("/")).add(autos[1]);
		StaticTableElement cells = new StaticTableElement(1, 1);
		cells.getCell(0, 0).add(text("No.")).add(autos[2]);
		form.getHeader().add(box).add(cells);

		List<String> texts = pageTexts(pdf(form));
		assertTrue(texts.get(0).startsWith("Page1/2No.1Item"), texts.get(0));
		assertTrue(texts.get(1).startsWith("Page2/2No.2Item"), texts.get(1));
	}

	@Test
	void moveToBottomRunSitsAtTheBottomOfTheLastPage() {
		Form form = new Form();
		TextElement total = text("Total");
		total.setMoveToBottom(true);
		form.getDocument().add(itemTable(10)).add(total);

		Book book = Creators.createBook(form, 1, Locale.US, null, null, null, false);
		assertEquals(1, book.getPageCount());
		List<Instruction> run = book.getPage(0).getMoveToBottomInstructions();
		TextInstruction text = (TextInstruction)run.stream().filter(i -> i instanceof TextInstruction).findFirst().get();
		assertEquals(book.getAbsoluteDocumentBottom(), text.getY() + text.getHeight(), 0.01);
	}

	@Test
	void moveToBottomRunThatDoesNotFitMovesWholeToTheNextPage() {
		Form form = new Form();
		// 46 rows fill the first page so far that the three-line move-to-bottom run no longer fits
		// below them.
		form.getDocument().add(itemTable(46));
		for (String value : new String[] {"Sum", "Tax", "Due"}) {
			TextElement text = text(value);
			text.setMoveToBottom(true);
			NewLineElement newline = new NewLineElement(1);
			newline.setMoveToBottom(true);
			form.getDocument().add(text).add(newline);
		}

		Book book = Creators.createBook(form, 1, Locale.US, null, null, null, false);
		assertEquals(2, book.getPageCount());
		// Nothing of the run stays behind on page 1.
		assertTrue(book.getPage(0).getMoveToBottomInstructions().stream().noneMatch(i -> i instanceof TextInstruction));
		List<Instruction> run = book.getPage(1).getMoveToBottomInstructions();
		assertEquals(3, run.stream().filter(i -> i instanceof TextInstruction).count());
		// The run lists its instructions newest first, so the first text is "Due", the last line,
		// which sits at the document bottom.
		TextInstruction last = (TextInstruction)run.stream().filter(i -> i instanceof TextInstruction).findFirst().get();
		assertEquals(book.getAbsoluteDocumentBottom(), last.getY() + last.getHeight(), 0.01);
		assertFalse(book.getPage(1).getMoveToBottomInstructions().isEmpty());
	}

	@Test
	void listTableCustomFontAppliesToItsModelRow() {
		TablePrintInformation info = new TablePrintInformation();
		// Row 0, column 0 of the model gets a bold font, and the 2 raises the size from the base
		// 10 to 12.
		info.getCustomFontInfos().setFontInfos(0, 0, new TablePrintInformation.CustomFontInfo(2, Font.BOLD));
		ListTableElement list = new ListTableElement(new DefaultTableModel(new Object[][] {{"Pear"}}, new Object[] {"Fruit"}));
		list.setTablePrintInformation(info);
		StyleAttributes styles = new StyleAttributes();
		styles.font = new Font("Serif", Font.PLAIN, 10);
		ListTableStyle style = new ListTableStyle(list, styles, list.getTableModel(), Locale.US);

		// Style row 0 is the header, so model row 0 is style row 1.
		assertEquals(styles.font, style.getFont(0, 0), "the header row");
		assertEquals(12, style.getFont(1, 0).getSize());
		assertTrue(style.getFont(1, 0).isBold());
	}

	@Test
	void weekColumnFormatTakesTheYearOfTheWeekAndBooleanFormatParsesItsValue() throws Exception {
		DefaultTableModel model = new DefaultTableModel(new Object[][] {{new GregorianCalendar(2024, 11, 30).getTime()}}, new Object[] {"Week"}) {
			@Override
			public Class<?> getColumnClass(int col) {
				return Date.class;
			}
		};
		ListTableElement list = new ListTableElement(model);
		// The date falls in the last days of a year that belong to week 1 of the next year, so the
		// printed year must come from the week, not from the date.
		list.setColumnFormats(2001);
		assertEquals("01/2025", new ListTableStyle(list, new StyleAttributes(), model, Locale.US).getText(1, 0));
		assertEquals(Boolean.TRUE, new BooleanFormatWrapper().parseObject("X"));
	}

	@Test
	void spanningTextBoxKeepsItsFontOnTheNextPage() throws Exception {
		Form form = new Form();
		// Eight lines after 44 rows cannot all fit on page 1, so the box reaches page 2.
		TextElement lines = text("Line 1\nLine 2\nLine 3\nLine 4\nLine 5\nLine 6\nLine 7\nLine 8");
		lines.setFont(new Font("Monospaced", Font.PLAIN, 10));
		TextBoxElement box = new TextBoxElement();
		box.add(lines).setLayout(2);
		form.getDocument().add(itemTable(44)).add(box);

		try (PDDocument doc = PDDocument.load(pdf(form))) {
			assertEquals(2, doc.getNumberOfPages());
			assertTrue(pageTexts(doc).get(1).startsWith("Line"), pageTexts(doc).get(1));
			List<String> fonts = new ArrayList<String>();
			for (COSName name : doc.getPage(1).getResources().getFontNames()) {
				fonts.add(doc.getPage(1).getResources().getFont(name).getName());
			}
			// The only font on page 2 is Courier, the PDF font for Monospaced, so the box's font
			// is carried over the page turn rather than falling back to a default.
			assertEquals(Arrays.asList("Courier"), fonts);
		}
	}

	@Test
	void customPaperSizeInMillimetresAndA4Otherwise() {
		Form form = new Form();
		form.setPaper(Paper.PAPER_CUSTOM);
		form.setPaperSize(new BigDecimal("100"), new BigDecimal("150"));
		// 100 mm = 100 / 25.4 × 72 ≈ 283.46 points, and 150 mm ≈ 425.20.
		assertEquals(283.46, Util.getPageSize(form, 1).getWidth(), 0.01);
		assertEquals(425.2, Util.getPageSize(form, 1).getHeight(), 0.01);
		form.setOrientation(3);
		assertEquals(425.2, Util.getPageSize(form, 2).getWidth(), 0.01, "the caller turns it");
		form.setPaperSize(null, new BigDecimal("150"));
		// With the width missing, the size falls back to A4, 842 points high.
		assertEquals(842, Util.getPageSize(form, 1).getHeight(), 1);
	}

	@Test
	void tableStyleIsChosenByIdAndUnknownIdsKeepTheTablesOwn() {
		ListTableElement list = new ListTableElement(new DefaultTableModel(new Object[][] {{"Pear"}}, new Object[] {"Fruit"}));
		TableStyle own = new ListTableStyle(list, new StyleAttributes(), list.getTableModel(), Locale.US);
		// Id 43 gives the Grid2 style; an unknown id such as 42 returns the table's own style
		// object itself.
		assertTrue(TableStyles.createTableStyle(43, own, true) instanceof Grid2);
		assertSame(own, TableStyles.createTableStyle(42, own, true));
	}

	@Test
	void listTableWithoutModelShowsDemoRowsInDesignModeOnly() {
		Form form = new Form();
		form.getDocument().add(new ListTableElement(null));
		for (boolean design : new boolean[] {true, false}) {
			Book book = Creators.createBook(form, 1, Locale.US, null, null, null, design);
			// Only in design mode are the demo rows of DesignDemoTableModel drawn, so only then
			// does an instruction of the list table cover the point 75, 75.
			BasicInstruction cell = book.getPage(0).getBasicInstruction(75, 75);
			assertEquals(design, cell != null && cell.getFormElement() == form.getDocument().iterator().next());
		}
	}

	@Test
	void backupRestoresTheValuesOfTheElementsAndClearForgetsThem() {
		Form form = new Form();
		TextElement name = text("Ann");
		StaticTableElement grid = new StaticTableElement(1, 1);
		TextElement cell = text("Cell");
		grid.getCell(0, 0).add(cell);
		DynamicTableElement table = itemTable(1);
		BooleanContainerElement bool = new BooleanContainerElement();
		TextElement inside = text("In");
		bool.getTrueContainer().add(inside);
		bool.setValue(Boolean.TRUE);
		ChoiceContainerElement choice = new ChoiceContainerElement();
		choice.setValue(3);
		form.getDocument().add(name).add(grid).add(table).add(bool).add(choice);
		Backup backup = new Backup();
		backup.backup(form.getDocument());
		// Kept to show that restore puts back the same model object, not a copy.
		Object model = table.getTableModel();

		name.setValue("Bob");
		cell.setValue("Changed");
		table.setTableModel(null);
		inside.setValue("Out");
		choice.setValue(null);
		backup.restore(form.getDocument());
		assertEquals(Arrays.asList("Ann", "Cell", "In", 3), Arrays.asList(name.getValue(), cell.getValue(), inside.getValue(), choice.getValue()));
		assertSame(model, table.getTableModel());

		// After clear, restoring sets the values to null, both for a plain text element and for a
		// text element inside a static table cell.
		backup.clear();
		backup.restore(name);
		backup.restore(grid);
		assertNull(name.getValue());
		assertNull(cell.getValue());
	}
}
