package de.torvatec.connected.lib.a4a.bco.rendering.helpers;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Utility interface for onboard text elements.
 */
public interface IOnboardTextSupport {

    /**
     * Utility to trim a text to fit a given width, with line breaks.
     *
     * @param text           Input text to trim.
     * @param destWidth      Destination width.
     * @param destHeight     Destination height.
     * @param typefaceNormal Normal typeface.
     * @return The trimmed text.
     */
    String trimTextToFitWidthOnboardWithLinebreak(String text, float destWidth, float destHeight, Typeface typefaceNormal);

    /**
     * Utility to get a {@link Paint} for text elements.
     *
     * @param typeface The select typeface.
     * @param fontSize The selected font size.
     * @return {@link Paint} for text elements.
     */
    Paint getPaintForText(Typeface typeface, float fontSize);

    /**
     * Utility to get a {@link Paint} for text elements.
     *
     * @param typeface The select typeface.
     * @param fontSize The selected font size.
     * @param hexColor The text color.
     * @return {@link Paint} for text elements.
     */
    Paint getPaintForText(Typeface typeface, float fontSize, String hexColor);

    /**
     * Returns a {@link Paint} for rendering debugging text on bitmaps.
     *
     * @return a {@link Paint}.
     */
    Paint getPaintForDebugText(float fontSize);

    /**
     * Utility to measure a given text line and return the resulting text width.
     *
     * @param text     Text to process.
     * @param fontSize Font size to use.
     * @return The rendered text width.
     */
    int getWidthForText(String text, float fontSize, Typeface typefaceNormal);

    /**
     * Detection for autoscaling text elements, returns a font size, based on the initialFontSize,
     * which fits the given destWidth.
     *
     * @param inputString     Input text to scale.
     * @param destWidth       Destination width to scale to.
     * @param initialFontSize Initial font size.
     * @param typeface        Typeface to use.
     */
    float getFontSizeToFitWidth(String inputString, float destWidth, float initialFontSize, Typeface typeface);

    /**
     * Utility to split a long message into several output lines.
     *
     * @param message    Long input message.
     * @param destWidth  Destination width for the combined result.
     * @param destHeight Destination height limit.
     * @param font       The font size.
     * @param typeface   The selected typeface.
     * @return A list of strings with the message split into lines.
     */
    ArrayList<String> splitMessageToFitOnboardWidth(String message, int destWidth, int destHeight, float font, Typeface typeface);
}
