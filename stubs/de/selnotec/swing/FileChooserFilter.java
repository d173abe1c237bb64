package de.selnotec.swing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * Stand-in for the host framework's FileChooserFilter: a file chooser filter that accepts
 * directories and files with one of its extensions.
 */
public class FileChooserFilter extends FileFilter {
	private final List<String> extensions = new ArrayList<String>();
	private String description;

	public void addExtension(String extension) {
		extensions.add(extension.toLowerCase());
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		String name = file.getName().toLowerCase();
		int dot = name.lastIndexOf('.');
		return dot >= 0 && extensions.contains(name.substring(dot + 1));
	}
}
