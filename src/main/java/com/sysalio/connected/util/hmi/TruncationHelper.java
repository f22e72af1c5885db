package com.sysalio.connected.util.hmi;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * Helper class for predefined truncation strategies.
 * <p>
 * Truncation is performed at the last delimiter of the chosen kind before the maximum length.
 * If none is found beyond the minimum length, the next finer strategy is used:
 * <ul>
 * <li>{@link TruncationHelper#truncateByChapter(String, int, int)} falls back to lines.</li>
 * <li>{@link TruncationHelper#truncateByLine(String, int, int)} falls back to sentences.</li>
 * <li>{@link TruncationHelper#truncateBySentence(String, int, int)} falls back to words.</li>
 * </ul>
 */

public class TruncationHelper {

    // constants for truncation
    private static final String WP_H_ELLIPSIS = "...";
    private static final String WP_EOL_RHMI = "\n";
    /**
     * This separator depends on the platform. The RHMI form is always "\n", and both forms are
     * searched.
     */
    private static final String WP_EOL = System.getProperty("line.separator");
    private static final String WP_EOC_RHMI = "\n\n";
    private static final String WP_EOC = WP_EOL + WP_EOL;

    /**
     * Truncates text at word boundary.
     *
     * @param text has to be truncated.
     * @param min defines minimum length of string.
     * @param max defines maximum length of string.
     * @return truncated text
     */
    public static String truncateByWord(String text, int min, int max) {

        // Null text, and text no longer than max, are returned unchanged.
        if (text != null && text.length() > max) {

            // search if a clean boundary is between min and max
            final BreakIterator bi = BreakIterator.getWordInstance(Locale.getDefault());
            bi.setText(text);

            // This looks for the word boundary before index max - 1. For example, with max = 20 it
            // searches before 19, so the clean result is at most 18 characters long.
            final int bo = bi.preceding(max - 1);

            // A boundary of 0, or one below min, means no usable break was found.
            if (bo != 0 && bo >= min) {
                return text.substring(0, bo);
            }

            // use unclean boundary if ...
            // ... no clean boundary is found
            // ... point of cutting is < min
            return text.substring(0, max - 1);
        }

        return text;
    }

    /**
     * Truncates text at word boundary and optionally adds an ellipsis "...".
     *
     * @param text has to be truncated.
     * @param min defines minimum length of string.
     * @param max defines maximum length of string.
     * @param hasUnicodeSupport whether the ellipsis is appended
     * @return truncated text
     */
    public static String truncateByWord(String text, int min, int max,
            boolean hasUnicodeSupport) {
        if (hasUnicodeSupport && text != null && text.length() > max) {
            // max is reduced by 3 to leave room for "...". The ellipsis is appended only when
            // the text is longer than max. For example, max = 20 with a hard cut gives 16
            // characters plus "...", which is 19 in total.
            return truncateByWord(text, min, max - WP_H_ELLIPSIS.length()) + WP_H_ELLIPSIS;
        } else {
            return truncateByWord(text, min, max);
        }
    }

    /**
     * Truncates text at sentence boundary.
     *
     * @param text has to be truncated.
     * @param min defines minimum length of string.
     * @param max defines maximum length of string.
     * @return truncated text
     */
    public static String truncateBySentence(String text, int min, int max) {

        if (text != null && text.length() > max) {

            // search if a clean boundary is between min and max
            final BreakIterator bi =
                    BreakIterator.getSentenceInstance(Locale.getDefault());

            bi.setText(text);
            // This uses the same search as truncateByWord: the sentence boundary before max - 1.
            final int bo = bi.preceding(max - 1);

            if (bo != 0 && bo >= min) {
                return text.substring(0, bo);
            } else {
                // use unclean boundary if ...
                // ... no clean boundary is found
                // ... point of cutting is < min
                return truncateByWord(text, min, max);
            }

        }

        return text;
    }

    /**
     * Truncates text at sentence boundary and optionally adds an ellipsis "...".
     *
     * @param text has to be truncated.
     * @param min defines minimum length of string.
     * @param max defines maximum length of string.
     * @param hasUnicodeSupport whether the ellipsis is appended
     * @return truncated text
     */
    public static String truncateBySentence(String text, int min, int max,
            boolean hasUnicodeSupport) {
        if (hasUnicodeSupport && text != null && text.length() > max) {
            return truncateBySentence(text, min, max - WP_H_ELLIPSIS.length()) + WP_H_ELLIPSIS;
        } else {
            return truncateBySentence(text, min, max);
        }

    }

    /**
     * Truncates text at line boundary. Both the system line separator and "\n" are
     * accepted as line ends.
     *
     * @param text has to be truncated.
     * @param min defines minimum length of string.
     * @param max defines maximum length of string.
     * @return truncated text
     */
    public static String truncateByLine(String text, int min, int max) {
        if (text != null && text.length() > max) {
            // The platform separator is tried first. The RHMI "\n" is used only when the platform
            // separator does not appear in the first max characters.
            int bo = text.substring(0, max).lastIndexOf(WP_EOL);

            if (bo == -1) {
                bo = text.substring(0, max).lastIndexOf(WP_EOL_RHMI);
            }

            // The comparison here is strict, bo > min, while the word and sentence cuts use bo >=
            // min. The cut drops the line end itself.
            if (bo != -1 && bo > min) {
                return text.substring(0, bo);
            } else {
                // use unclean boundary if ...
                // ... no clean boundary is found
                // ... point of cutting is < min
                return truncateBySentence(text, min, max);
            }
        }

        return text;
    }

    /**
     * Truncates text at line boundary and optionally adds a line end and an ellipsis "...".
     * See {@link TruncationHelper#truncateByLine(String, int, int)} for further information.
     *
     * @param text has to be truncated.
     * @param min defines minimum length of string.
     * @param max defines maximum length of string.
     * @param hasUnicodeSupport whether the line end and ellipsis are appended
     * @return truncated text
     */
    public static String truncateByLine(String text, int min, int max,
            boolean hasUnicodeSupport) {
        if (hasUnicodeSupport && text != null && text.length() > max) {
            // reserve room for the appended line end and ellipsis
            return truncateByLine(text, min,
                    max - (WP_EOL_RHMI.length() + WP_H_ELLIPSIS.length())) + WP_EOL + WP_H_ELLIPSIS;
        } else {
            return truncateByLine(text, min, max);
        }
    }

    /**
     * Truncates text after last complete paragraph. Both a doubled system line separator
     * and "\n\n" are accepted as paragraph ends.
     *
     * @param text has to be truncated.
     * @param min defines minimum length of string.
     * @param max defines maximum length of string.
     * @return truncated text
     */
    public static String truncateByChapter(String text, int min, int max) {
        if (text != null && text.length() > max) {
            // A paragraph end is two line ends in a row. The platform form is tried first and
            // "\n\n" is used only if it is missing. The cut drops the whole paragraph end.
            int bo = text.substring(0, max).lastIndexOf(WP_EOC);

            if (bo == -1) {
                bo = text.substring(0, max).lastIndexOf(WP_EOC_RHMI);
            }

            if (bo != -1 && bo > min) {
                return text.substring(0, bo);
            } else {
                // use unclean boundary if ...
                // ... no clean boundary is found
                // ... point of cutting is < min
                return truncateByLine(text, min, max);
            }
        }

        return text;
    }

    /**
     * Truncates text after last complete paragraph and optionally adds a line end and an
     * ellipsis "...".
     * See {@link TruncationHelper#truncateByChapter(String, int, int)} for further information.
     *
     * @param text has to be truncated.
     * @param min defines minimum length of string.
     * @param max defines maximum length of string.
     * @param hasUnicodeSupport whether the line end and ellipsis are appended
     * @return truncated text
     */
    public static String truncateByChapter(String text, int min, int max,
            boolean hasUnicodeSupport) {
        if (hasUnicodeSupport && text != null && text.length() > max) {
            // This reserves the same four characters as truncateByLine: one line end plus "...".
            return truncateByChapter(text, min,
                    max - (WP_EOL_RHMI.length() + WP_H_ELLIPSIS.length())) + WP_EOL
                    + WP_H_ELLIPSIS;
        } else {
            return truncateByChapter(text, min, max);
        }
    }

}
