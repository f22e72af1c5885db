package de.torvatec.connected.lib.gear_watch.parser;

/**
 * Encodes and decodes text messages
 */
public interface TextCodec
{
	/**
	 * Decodes text stream
	 */
	String decode(byte[] data);

	/**
	 * Encodes text stream
	 */
	byte[] encode(String text);
}
