/*
 * Runs each printer against real outputs: CUPS queues whose PDFs are read back from the spool
 * folder, save dialogs answered through Dialogs, an external command, a byte listener and an
 * export folder. Wherever a dialog opens, its answer is registered with Dialogs.answer before the
 * print call. printed polls the shared spool folder for the job name, and jobForm makes that name
 * unique per run. System properties that steer the printers are cleared in finally, or reset by
 * the printer itself, so later tests see the defaults.
 */
package de.selnotec.epdf;

import static de.selnotec.epdf.TestForms.pageTexts;
import static de.selnotec.epdf.TestForms.textForm;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.selnotec.form.Form;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The printers as the host calls them. PdfPrinter prints through the CUPS queues that .ci/setup
 * adds: "ePdfTest" writes each job as a PDF into /var/spool/cups-pdf/out, "ePdfOther" into
 * /var/spool/cups-pdf/other.
 */
class PrintersTest {

	/**
	 * The output folder of the ePdfTest queue, where printed looks for finished jobs.
	 */
	private static final File CUPS_OUT = new File("/var/spool/cups-pdf/out");

	/**
	 * A fresh folder for each test, so the file counts checked below start from an empty
	 * directory.
	 */
	@TempDir
	Path dir;

	/**
	 * Waits for the PDF that cups-pdf names after the job.
	 */
	private static File printed(String job) {
		// Polls up to 600 times with 100 ms pauses and accepts only one non-empty matching file,
		// then pauses another 500 ms before returning it.
		for (int i = 0; i < 600; i++) {
			File[] files = CUPS_OUT.listFiles((d, name) -> name.startsWith(job) && name.endsWith(".pdf"));
			if (files != null && files.length == 1 && files[0].length() > 0) {
				Dialogs.sleep(500);
				return files[0];
			}
			Dialogs.sleep(100);
		}
		// Reached when no file, or more than one file, matched the job name on every try.
		throw new AssertionError("no PDF printed for " + job);
	}

	private static Form jobForm(String text, String job) {
		Form form = textForm(text);
		// The nanoTime suffix makes each job name unique, so older files in the shared spool
		// folder cannot match the startsWith check in printed.
		form.setPrintDescription(job + System.nanoTime());
		return form;
	}

	@Test
	void printsOnTheSystemPrinter() throws Exception {
		Form form = jobForm("Printed", "single");
		assertTrue(new PdfPrinter("ePdfTest").print(form, 1, false));
		try (PDDocument doc = PDDocument.load(printed(form.getPrintDescription()))) {
			assertEquals(Arrays.asList("Printed"), pageTexts(doc));
			assertEquals(0, doc.getPage(0).getRotation());
		}
	}

	@Test
	void localPrinterNameWinsAndLandscapeIsKept() throws Exception {
		Form form = jobForm("Wide", "local");
		// The file appears in ePdfTest's folder, although both the constructor and the global
		// printer name ePdfOther, so the computer-related printer takes precedence.
		form.setComputerRelatedPrinter("ePdfTest");
		form.setGlobalPrinter("ePdfOther");
		form.setOrientation(2);
		assertTrue(new PdfPrinter("ePdfOther").print(form, 1, false));
		try (PDDocument doc = PDDocument.load(printed(form.getPrintDescription()))) {
			assertEquals(Arrays.asList("Wide"), pageTexts(doc));
			// Orientation 2 must reach the printer as a page rotated by 90.
			assertEquals(90, doc.getPage(0).getRotation());
		}
	}

	@Test
	void orientationChosenInThePrintDialogIsPrinted() throws Exception {
		Form form = jobForm("Turned", "dialog");
		// The scripted dialog picks Landscape, then Print; passing true to print makes it show
		// that dialog.
		Dialogs.answer(dialog -> {
			Dialogs.button(dialog, "Landscape").doClick();
			Dialogs.button(dialog, "Print").doClick();
		});
		assertTrue(new PdfPrinter("ePdfTest").print(form, 1, true));
		try (PDDocument doc = PDDocument.load(printed(form.getPrintDescription()))) {
			assertEquals(Arrays.asList("Turned"), pageTexts(doc));
			assertEquals(90, doc.getPage(0).getRotation());
		}
	}

	@Test
	void severalFormsInOneJobWithoutTheSuppressedDialog() throws Exception {
		Form first = jobForm("One", "several");
		first.setGlobalPrinter("ePdfTest");
		// Suppresses the dialog although true is passed; afterwards the printer sets it to
		// "false", so it applies to one print only, and both forms arrive as one job named after
		// the first form.
		System.setProperty("de.selnotec.form.printer.noPrintDialogOnNextPrint", "true");
		assertTrue(new PdfPrinter().print(new Form[] {first, textForm("Two")}, 1, true));
		assertEquals("false", System.getProperty("de.selnotec.form.printer.noPrintDialogOnNextPrint"));
		assertEquals(Arrays.asList("One", "Two"), pageTexts(printed(first.getPrintDescription())));
	}

	@Test
	void savesTheFileChosenInTheDialogAfterTheOverwritePrompt() throws Exception {
		// A one-byte file already exists, so the save triggers the overwrite prompt, which is
		// answered yes; the name chosen without extension is saved as report.pdf.
		Files.write(dir.resolve("report.pdf"), new byte[] {1});
		Dialogs.answer(Dialogs.saveAs(dir.resolve("report").toFile()), Dialogs.option(JOptionPane.YES_OPTION));
		assertTrue(new PdfToFilePrinter().print(textForm("Saved"), 1, false));
		assertEquals(Arrays.asList("Saved"), pageTexts(dir.resolve("report.pdf").toFile()));
	}

	@Test
	void cancelledSaveDialogWritesNothing() throws Exception {
		// Cancelling the dialog makes print return false and leaves the folder empty.
		Dialogs.answer(Dialogs.cancel());
		assertFalse(new PdfToFilePrinter().print(textForm("Kept"), 1, false));
		assertEquals(0, dir.toFile().list().length);
	}

	@Test
	void severalFormsGoToNumberedOrDescribedFiles() throws Exception {
		// out_2.pdf exists beforehand and the prompt is answered "No", so it keeps its single
		// byte; forms are numbered by position unless they have a print description, as "Offer"
		// gives out_Offer.pdf.
		Files.write(dir.resolve("out_2.pdf"), new byte[] {1});
		Form offer = textForm("Offer");
		offer.setPrintDescription("Offer");
		Dialogs.answer(Dialogs.saveAs(dir.resolve("out.pdf").toFile()), Dialogs.option("No"));
		assertTrue(new PdfToFilePrinter().print(new Form[] {textForm("A"), textForm("B"), offer}, 1, false));
		assertEquals(Arrays.asList("A"), pageTexts(dir.resolve("out_1.pdf").toFile()));
		assertEquals(1, Files.size(dir.resolve("out_2.pdf")), "the prompt said no");
		assertEquals(Arrays.asList("Offer"), pageTexts(dir.resolve("out_Offer.pdf").toFile()));
	}

	/**
	 * The temporary folder has a space in its path (see the pom), so the copy goes to target/.
	 */
	@Test
	void opensThePdfInTheApplication() throws Exception {
		File copy = new File("target", "opened.pdf");
		Files.deleteIfExists(copy.toPath());
		// The test expects $1 to be replaced by the created PDF's path, so the cp command leaves a
		// copy in target; the loop below waits up to 100 times 100 ms for the copy to fill.
		System.setProperty("de.selnotec.form.printer.pdf.printToAppPath", "cp $1 " + copy);
		try {
			assertTrue(new PdfToApplicationPrinter().print(textForm("Opened"), 1, false));
			for (int i = 0; i < 100 && copy.length() == 0; i++) {
				Dialogs.sleep(100);
			}
			assertEquals(Arrays.asList("Opened"), pageTexts(copy));
		} finally {
			System.clearProperty("de.selnotec.form.printer.pdf.printToAppPath");
		}
	}

	@Test
	void withoutTheApplicationPropertyTheErrorIsReported() throws Exception {
		List<String> messages = new ArrayList<String>();
		Dialogs.answer(dialog -> {
			// Records the error dialog's message, then closes the dialog with OK.
			messages.add(String.valueOf(Dialogs.find(dialog, JOptionPane.class).getMessage()));
			Dialogs.option(JOptionPane.OK_OPTION).accept(dialog);
		});
		assertFalse(new PdfToApplicationPrinter().print(textForm("Nowhere"), 1, false));
		assertEquals(Arrays.asList("The PDF file could not be created."), messages);
	}

	@Test
	void handsThePdfBytesToTheListener() throws Exception {
		List<String> texts = new ArrayList<String>();
		// Texts from every callback collect in call order, so one single-form print and one
		// two-form print must give three texts in sequence.
		PdfToByteArrayPrinter printer = new PdfToByteArrayPrinter((form, data) -> {
			try {
				texts.addAll(pageTexts(data));
			} catch (Exception exc) {
				throw new IllegalStateException(exc);
			}
		});
		assertTrue(printer.print(textForm("Bytes"), 1, false));
		assertTrue(printer.print(new Form[] {textForm("More"), textForm("Most")}, 1, false));
		assertEquals(Arrays.asList("Bytes", "More", "Most"), texts);
	}

	@Test
	void exportsToPathAndNameOrNowhere() throws Exception {
		// Path and name give dir/export.pdf; a null name writes nothing, so the folder still holds
		// only that one file.
		assertTrue(new PdfExportPrinter(dir.toString(), "export").print(textForm("Exported"), 1, false));
		assertEquals(Arrays.asList("Exported"), pageTexts(dir.resolve("export.pdf").toFile()));
		assertTrue(new PdfExportPrinter(dir.toString(), null).print(textForm("Nothing"), 1, false));
		assertEquals(1, dir.toFile().list().length);
	}
}
