/*
 * Reads files from the app's assets folder as text and can turn HTML text into styled text.
 * readAssetFileToSpanned builds on readAssetFileToString. That method opens the asset, decodes it
 * as UTF-8 through Files.inputStreamToString and always closes the stream. Any read error becomes
 * a logged null rather than an exception.
 */
package com.sysalio.connected.util.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class provides methods for loading assets and returning their content
 * in various formats.
 */
public class AssetLoader {

    private static final Logger sLogger = Logger.getLogger("connected.util.util");

    /**
     * Reads an asset file into a string.
     * 
     * @param context
     *            An application context.
     * @param filename
     *            The file name in the assets directory.
     * 
     * @return The file content or <code>null</code> if it failed to read
     *         the file.
     */
    public static String readAssetFileToString(Context context, String filename) {
        InputStream stream = null;
        try {
            // A missing asset throws IOException here, so it ends in the logged null result.
            stream = context.getAssets().open(filename);
            return Files.inputStreamToString(stream);
        } catch (IOException e) {
            sLogger.e(e, "Error reading asset file.");
        } finally {
            // Files.inputStreamToString leaves the stream open, so it is closed here. An error
            // while closing is ignored and does not change the returned text.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e2) {
                }
            }
        }
        return null;
    }

    /**
     * Reads an HTML asset file into a Spanned.
     * 
     * @param context
     *            An application context.
     * @param filename
     *            The file name in the assets directory.
     * 
     * @return The file content or <code>null</code> if it failed to read
     *         the file.
     */
    public static Spanned readAssetFileToSpanned(Context context, String filename) {
        String html = readAssetFileToString(context, filename);
        // A failed read stays null instead of reaching Html.fromHtml.
        if (html != null) {
            return Html.fromHtml(html);
        } else {
            return null;
        }
    }
}
