package de.selnotec.resource.bundle;

import java.util.ResourceBundle;

/**
 * Stand-in for the host framework's ResourceBundleFormatter: reads the strings of the named
 * resource bundle.
 */
public class ResourceBundleFormatter {
	private final ResourceBundle bundle;

	public ResourceBundleFormatter(String bundleName) {
		bundle = ResourceBundle.getBundle(bundleName);
	}

	public String getString(String key) {
		return bundle.getString(key);
	}
}
