/*
 * Builds Paint objects for onboard text and measures, shrinks, truncates and word-wraps strings to
 * fit pixel widths. Every fitting method measures through getWidthForText, which reads the
 * bounding rectangle of text drawn with the default onboard color paint. Calls share no state
 * beyond that fixed color.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.helpers

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

open class OnboardTextSupport : IOnboardTextSupport {

    /**
     * Text color used by the paint that is built without an explicit color.
     */
    private val BMW_ONBOARD_TEXT_COLOR: Int = Color.parseColor("#97b6bf")

    override fun getPaintForText(typeface: Typeface, textSize: Float): Paint{
        val textPaint = Paint()
        textPaint.color = BMW_ONBOARD_TEXT_COLOR
        textPaint.typeface = typeface
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        return textPaint
    }

    /**
     * Same setup as the two-argument version, but Color.parseColor throws on a malformed color
     * string.
     */
    override fun getPaintForText(typeface: Typeface, textSize: Float, color: String): Paint {
        val textPaint = Paint()
        textPaint.color = Color.parseColor(color)
        textPaint.typeface = typeface
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        return textPaint
    }

    override fun getPaintForDebugText(textSize: Float): Paint{
        val debugPaint = Paint()
        debugPaint.color = Color.YELLOW
        debugPaint.textAlign = Paint.Align.LEFT
        debugPaint.textSize = textSize
        debugPaint.isAntiAlias = false
        return debugPaint
    }

    override fun getFontSizeToFitWidth(text: String, maxWidth: Float, fontSize: Float, typeface: Typeface) : Float {
        var tmpFontSize = fontSize
        // Steps down one point at a time until the text fits, e.g. a start of 20 for text that
        // first fits at 17 tries 20, 19, 18, 17 and returns 17; if nothing fits, the loop ends
        // once the size is no longer positive.
        while (tmpFontSize > 0) {
            if(getWidthForText(text, tmpFontSize, typeface) <= maxWidth){
                break
            }
            tmpFontSize--
        }
        return tmpFontSize
    }

    override fun getWidthForText(text : String, textSize: Float, typeface: Typeface) : Int {
        // Blank text measures as zero without building a paint.
        if (text.isBlank())
            return 0
        val textPaint = getPaintForText(typeface, textSize)
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.width()
    }

    override fun trimTextToFitWidthOnboardWithLinebreak(text: String, textSize : Float, maxWidth : Float, typeface: Typeface) : String{
        var originalText = text.replace("\n", " ")
        originalText = originalText.trim()
        if(text.isBlank() || text.isEmpty()) return "-\n"
        if(getWidthForText(text, textSize, typeface) <= maxWidth) return text +"\n"
        // drop the last character until the text fits
        while(getWidthForText(originalText, textSize, typeface) >= maxWidth && originalText.isNotEmpty()){
            var cutString = originalText.substring(0..originalText.length - 2)
            originalText = cutString
        }
        originalText = originalText.trim()
        // When more than three characters remain and they do not already end in three dots, the
        // last three become an ellipsis, e.g. "Hello wo" becomes "Hello...". Every return path
        // ends with a line break.
        if(originalText.length > 3){
            if(originalText[originalText.length - 1] != '.' || originalText[originalText.length - 2] != '.' || originalText[originalText.length - 3] != '.'){
                originalText = originalText.replaceRange(originalText.length - 3..originalText.length - 1, "...")
            }
        }
        return originalText + "\n"
    }

    override fun splitMessageToFitOnboardWidth(message: String, maxLines : Int, maxWidth: Int, textSize : Float, typeface : Typeface) : ArrayList<String> {
        val splitMessage = message.split(' ')
        val finalStringArray = ArrayList<String>()
        var lastString = ""
        var tmpString = ""
        var truncated = false
        splitMessage.forEachIndexed outside@{ index, string ->
            if(truncated) return@outside
            tmpString = if(lastString.isEmpty()){
                string
            }else{
                " $string"
            }
            // Greedy wrap: a word joins the current line while the joined width stays strictly
            // below maxWidth; otherwise the line is closed and the word starts the next one.
            if(maxWidth > getWidthForText(lastString+tmpString, textSize, typeface)){
                lastString += tmpString
            }else{
                // With maxLines 2, once one line is stored the overflowing line gets " ..."
                // appended and all later words are skipped.
                if(finalStringArray.size == maxLines-1){
                    finalStringArray.add(lastString+" ...")
                    truncated = true
                    return@outside
                }
                finalStringArray.add(lastString)
                lastString = string
            }
            // The last word flushes the line still being built.
            if(index == splitMessage.size-1){
                finalStringArray.add(lastString)
            }
        }
        return finalStringArray
    }

}
