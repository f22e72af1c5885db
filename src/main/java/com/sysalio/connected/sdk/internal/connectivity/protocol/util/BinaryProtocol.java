/*
 * Static helpers for the binary protocol: convert an int to four big-endian bytes and back, and
 * encode a string as US-ASCII bytes followed by a zero byte.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol.util;

import timber.log.Timber;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public final class BinaryProtocol {

	private BinaryProtocol() {
		// utility class with static access
	}

	/**
	 * Writes the value through a DataOutputStream, which emits the high byte first, so 258 becomes
	 * {0, 0, 1, 2}; if writing fails, the empty array is returned.
	 */
	public static byte[] intToBytes(int value) {
		byte[] byteArray = new byte[0];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(value);
			dos.close();
			byteArray = baos.toByteArray();
			baos.close();
		} catch (IOException e) {
			Timber.w(e);
		}
		return byteArray;
	}

	public static int bytesToInt(byte[] data) {
		// Reads the first four bytes as a big-endian int, the inverse of intToBytes; ByteBuffer
		// throws BufferUnderflowException if fewer than four bytes are given.
		return ByteBuffer.wrap(data).getInt();
	}

	/**
	 * Encode a {@link String} into a null terminated byte array.
	 */
	public static byte[] getNullTerminatedBytesFromString(String text) {
		byte[] stringBytes;
		CharsetEncoder encoder = Charset.forName("US-ASCII").newEncoder();

		// The array holds one byte per char plus one for the terminator, so "ab" gives {'a', 'b',
		// 0}.
		stringBytes = new byte[text.length() + 1];
		// Encode the CharBuffer
		ByteBuffer bb = ByteBuffer.wrap(stringBytes);
		CharBuffer charBuff = CharBuffer.wrap(text);
		encoder.encode(charBuff, bb, true);

		// Null terminate the temporary byte array
		stringBytes[text.length()] = 0;
		return stringBytes;
	}

}
