package de.torvatec.connected.lib.common.base64;

/**
 *
 * Interface which defines the functionality to decode Base64 encoded Strings.
 *
 */
public interface Base64Decoder
{
    /**
     *
     * Decodes a Base64 encoded String.
     *
     * @param base64encodedString     Base64 encoded String.
     * @return                        Array of bytes decoded from Base64 encoded String.
     */
    byte[] decode(String base64encodedString);
}
