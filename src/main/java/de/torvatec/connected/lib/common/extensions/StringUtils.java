/*
 * Static null-tolerant string checks and small conversions. The emptiness checks (isEmpty and its
 * aliases) look only at length. The blank checks (isBlank, hasText, isValid, isValidName and their
 * negations) look for any non-whitespace character, so " " is not empty but is blank. Conversions
 * either keep null as null or turn it into "". The split helpers need non-null arguments.
 */
package de.torvatec.connected.lib.common.extensions;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import kotlin.Pair;

/**
 * Null-safe checks and small conversions of strings.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNotNullOrEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True for null, "" or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isWhitespace does not count the no-break space U+00A0, so text made only
            // of it counts as text.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean isNotNullOrBlank(CharSequence text) {
        return !isBlank(text);
    }

    /** True when the text holds at least one non-whitespace character. */
    public static boolean hasText(CharSequence text) {
        return !isBlank(text);
    }

    /** A value such as a VIN or a phone number is usable when it holds text. */
    public static boolean isValid(String value) {
        return !isBlank(value);
    }

    /** A first or last name is valid when it holds text. */
    public static boolean isValidName(String name) {
        return !isBlank(name);
    }

    /** VINs are compared trimmed and in upper case; null stays null. */
    public static String normalizeVin(String vin) {
        // Locale.ROOT keeps the result independent of the device language; under a Turkish
        // default, "i" would otherwise become a dotted capital I.
        return vin == null ? null : vin.trim().toUpperCase(Locale.ROOT);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Null is shown as "". */
    public static String toDisplayString(Object value) {
        return value == null ? "" : value.toString();
    }

    /** Replaces every occurrence of target; null text stays null. */
    public static String replace(String text, String target, String replacement) {
        // The target is matched literally, not as a regex; an empty target inserts the replacement
        // around every character, so "ab" with "-" gives "-a-b-".
        return text == null ? null : text.replace(target, replacement);
    }

    /**
     * Splits at the first delimiter into (before, after); null when the delimiter is not found.
     */
    public static Pair<String, String> splitOnce(String text, String delimiter) {
        // The text and the delimiter must not be null; indexOf is called on them. Example: "a=b=c"
        // with "=" gives ("a", "b=c"). An empty delimiter matches at 0 and gives ("", text).
        int index = text.indexOf(delimiter);
        if (index < 0) {
            return null;
        }
        return new Pair<>(text.substring(0, index), text.substring(index + delimiter.length()));
    }

    /**
     * Splits "first - second" at the first delimiter into a trimmed pair; null when the delimiter
     * is not found.
     */
    public static Pair<String, String> splitToPair(CharSequence text, String delimiter) {
        // Example: "Berlin - Mitte" with "-" splits into "Berlin " and " Mitte", then trims both
        // to ("Berlin", "Mitte").
        Pair<String, String> parts = splitOnce(text.toString(), delimiter);
        if (parts == null) {
            return null;
        }
        return new Pair<>(parts.getFirst().trim(), parts.getSecond().trim());
    }

    /** Parses the text as a URL; null for null or unparsable text. */
    public static URL toUri(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new URL(text);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
