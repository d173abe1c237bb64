package de.selnotec.epdf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers the modal dialogs a printer shows, as a user would, from a thread of the test.
 */
final class Dialogs {

	private Dialogs() {
	}

	/**
	 * Answers the next dialogs that show up, one answer each, in order.
	 */
	@SafeVarargs
	static void answer(Consumer<JDialog>... answers) {
		Thread thread = new Thread(() -> {
			Set<Window> answered = new HashSet<Window>();
			for (Consumer<JDialog> answer : answers) {
				JDialog dialog = null;
				for (int i = 0; i < 400 && dialog == null; i++) {
					for (Window window : Window.getWindows()) {
						if (dialog == null && window instanceof JDialog && window.isShowing() && answered.add(window)) {
							dialog = (JDialog)window;
						}
					}
					sleep(50);
				}
				JDialog shown = dialog;
				try {
					SwingUtilities.invokeAndWait(() -> answer.accept(shown));
				} catch (Exception exc) {
					throw new IllegalStateException(exc);
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	static Consumer<JDialog> saveAs(java.io.File file) {
		return dialog -> {
			JFileChooser chooser = find(dialog, JFileChooser.class);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		};
	}

	static Consumer<JDialog> cancel() {
		return dialog -> find(dialog, JFileChooser.class).cancelSelection();
	}

	/**
	 * Picks the option with the given value (an Integer such as JOptionPane.YES_OPTION, or the
	 * text of a custom option).
	 */
	static Consumer<JDialog> option(Object value) {
		return dialog -> find(dialog, JOptionPane.class).setValue(value);
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException exc) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * The button (or radio button) with the given text.
	 */
	static AbstractButton button(Container container, String text) {
		return (AbstractButton)find(container, child -> child instanceof AbstractButton && text.equals(((AbstractButton)child).getText()));
	}

	static <T> T find(Container container, Class<T> type) {
		return type.cast(find(container, type::isInstance));
	}

	private static Component find(Container container, Predicate<Component> wanted) {
		for (Component child : container.getComponents()) {
			if (wanted.test(child)) {
				return child;
			}
			if (child instanceof Container) {
				Component found = find((Container)child, wanted);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
