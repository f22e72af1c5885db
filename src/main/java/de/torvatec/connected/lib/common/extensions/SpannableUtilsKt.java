package de.torvatec.connected.lib.common.extensions;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Helper utils for {@link Spannable}.
 */
public final class SpannableUtilsKt {

    /**
     * Replaces subsequences of {@link Spannable} that match the strings in text elements with bold.<br/>
     * e.g.: @param sequence = "Lorem ipsum". <br/>
     * e.g.: @param textElementsToConvert = "Lorem".<br/>
     * Result: "<b>Lorem</b> ipsum".<br/>
     *
     * @param textElementsToConvert is an array of strings that should be converted to bold.
     */
    public static final void boldSubstrings(Spannable spannable, String... textElementsToConvert) {
        Intrinsics.checkParameterIsNotNull(textElementsToConvert, "textElementsToConvert");
        for(String textElement : textElementsToConvert) {
            // first case-insensitive occurrence
            int start = StringsKt.indexOf((CharSequence)String.valueOf(spannable), textElement, 0, true);
            int end = textElement.length() + start;
            if(start != -1 && spannable != null) {
                // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge of the span
                // also becomes bold.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, 18);
            }
        }

    }
}
