package de.torvatec.connected.lib.common.base64;

import android.util.Base64;

/**
 *
 * Implementation for the functionality to decode Base64 encoded Strings by wrapping the {@link android.util.Base64}
 * class.
 *
 */
public final class DefaultBase64Decoder implements Base64Decoder
{
    /* -------------------------------------------------- */
    /* Base64Decoder
       -------------------------------------------------- */
    @Override
    public byte[] decode(final String base64encodedString)
    {
        // Uses DEFAULT flags; malformed input throws IllegalArgumentException.
        return Base64.decode(base64encodedString, Base64.DEFAULT);
    }
}
