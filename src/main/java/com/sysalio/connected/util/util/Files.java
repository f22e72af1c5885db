/*
 * Small file and stream helpers: reading and writing a whole file as bytes, closing a Closeable
 * with optional error suppression, and decoding an InputStream into a String. Each file method
 * owns the stream it opens and closes it in finally. inputStreamToString reads the caller's stream
 * to its end and leaves closing it to the caller.
 */
package com.sysalio.connected.util.util;

import com.sysalio.connected.internal.util.ByteArrayHelper;
import com.sysalio.connected.internal.util.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class Files {
	private static final Logger sLogger = Logger.getLogger("connected.util.files");

	public static byte[] toByteArray(File file) throws IOException {
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
			// The stream is closed in finally, whether or not reading succeeds.
			return ByteArrayHelper.toByteArray(stream);
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
	}
	
	public static void write(byte[] bytes, File file) throws IOException {
		FileOutputStream stream = null;
		try {
			// FileOutputStream creates the file or truncates an existing one, so the bytes replace
			// any earlier content.
			stream = new FileOutputStream(file);
			stream.write(bytes);
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
		
	}
	
	public static void close(Closeable closeable, boolean swallowSilently)
	    throws IOException {
		// A null closeable is a no-op, so callers can pass a stream that was never opened.
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			// Optionally swallow the exception instead of letting it bubble up.
			if (swallowSilently == false) {
				throw e;
			} else {
				// Swallowed exceptions are still logged.
				sLogger.w("IOException thrown while closing Closeable.");
			}
		}
	}

	public static String inputStreamToString(InputStream in) throws IOException {
		// Uses UTF-8 as the charset unless the caller picks another.
		return inputStreamToString(in, Charset.forName("UTF-8"));
	}

	public static String inputStreamToString(InputStream in, Charset encoding) throws IOException {
		final char[] buffer = new char[1024];
		final StringBuilder out = new StringBuilder();
		// The reader is never closed, so the caller's stream stays open and remains the caller's
		// to close.
		Reader reader = new InputStreamReader(in, encoding);
		for (;;) {
			// Reads at most 1024 chars per pass, and -1 marks the end. For example, a 2500-char
			// stream may take passes of 1024, 1024 and 452 chars before the end is seen.
			int rsz = reader.read(buffer, 0, buffer.length);
			if (rsz < 0)
				break;
			out.append(buffer, 0, rsz);
		}
		return out.toString();
	}
}
