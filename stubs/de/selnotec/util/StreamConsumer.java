package de.selnotec.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the host framework's StreamConsumer: a thread that reads a stream to its end, so a
 * started process never blocks on a full pipe.
 */
public class StreamConsumer extends Thread {
	private final InputStream stream;

	public StreamConsumer(InputStream stream) {
		this.stream = stream;
		setDaemon(true);
	}

	@Override
	public void run() {
		byte[] buffer = new byte[4096];
		try (InputStream in = stream) {
			while (in.read(buffer) >= 0) {
				// discard
			}
		} catch (IOException exc) {
			// the process closed its end
		}
	}
}
