/*
 * Converts between bytes and strings as UTF-8, passing null through as null in both directions.
 */
package de.torvatec.connected.lib.gear_watch.parser;

import java.nio.charset.Charset;

/**
 * UTF-8 text codec implementation
 */
public class Utf8TextCodec implements TextCodec
{
	@Override
	public String decode(byte[] data)
	{
		return data != null ? new String(data, Charset.forName("UTF-8")) : null;
	}

	@Override
	public byte[] encode(String text)
	{
		return text != null ? text.getBytes(Charset.forName("UTF-8")) : null;
	}
}
