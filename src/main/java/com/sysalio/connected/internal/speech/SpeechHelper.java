/*
 * Splits readout text into parts, preferring to cut at a newline found after about 8850 characters
 * and otherwise after the last '.' once a part reaches 9999 characters.
 */
package com.sysalio.connected.internal.speech;

import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SpeechHelper {

    private static final Logger logger = Logger.getLogger("connected.library.speech");
    private static final int SPEECH_ENGINE_MAX_CHARACTERS_ALLOWED = 9999;
    private static final int ARTICLE_OVERSIZE = 300;
    private static final int ARTICLE_LENGT_TOLERANCE = 150;
    private static final int ARTICLE_MAX_LENGT = 9000;

    public static final List<String> splitReadoutText(String textInput) {
        List<String> lineList = new ArrayList<String>();

        // The newline search starts 8850 characters into each part. Example: a 12000-char text
        // with '\n' at 8900 yields [0,8900), then, since only 3099 chars remain (< 9300), the rest
        // as the second part.
        int charCnt = ARTICLE_MAX_LENGT - ARTICLE_LENGT_TOLERANCE;
        int from = 0;
        for (int i = charCnt; i < textInput.length() - 1; i++) {
            if (textInput.charAt(i) == '\n') {
                lineList.add(textInput.substring(from, i));
                from = i + 1;
                i = from + ARTICLE_MAX_LENGT - ARTICLE_LENGT_TOLERANCE;
                // Remaining text shorter than 9300 characters becomes the last part without
                // further searching.
                if (textInput.length() - from < ARTICLE_MAX_LENGT + ARTICLE_OVERSIZE) {
                    break;
                }
            } else if (i - from == SPEECH_ENGINE_MAX_CHARACTERS_ALLOWED - 1) {
                // No line break found in time: split after the last '.' of the current segment
                for (int dot = i; dot > from; dot--) {
                    // When i - from reaches 9998 the part would hold 9999 characters, so it ends
                    // just after the last '.' and includes it.
                    if (textInput.charAt(dot) == '.') {
                        dot++;
                        lineList.add(textInput.substring(from, dot));
                        i = dot + ARTICLE_MAX_LENGT - ARTICLE_LENGT_TOLERANCE;
                        from = dot;
                        break;
                    }
                }
            }
        }

        // Whatever follows the last cut, or the whole text if none was made, becomes the final
        // part, so the list is never empty.
        lineList.add(textInput.substring(from));

        logger.d("Split into %d articles", lineList.size());
        for (int i = 0; i < lineList.size(); i++) {
            logger.d("Line %d size = %d : %s", i, lineList.get(i).length(), lineList.get(i));
        }
        return lineList;
    }
}
