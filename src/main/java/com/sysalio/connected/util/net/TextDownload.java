package com.sysalio.connected.util.net;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.util.Files;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.Charset;

/**
 * Extends {@link AsyncDownload} to handle strings.
 */
public class TextDownload extends AsyncDownload<String> {

    /**
     * Default character set if none is found in the HTTP response.
     */
    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    private static final Logger sLogger = Logger.getLogger("connected.util.net");

    /**
     * Simple constructor delegates to {@link AsyncDownload#AsyncDownload(String, AsyncDownloadHandler)}.
     *
     * @param url The URL that should be downloaded.
     * @param handler The download handler that will receive the callbacks.
     */
    public TextDownload(String url, AsyncDownloadHandler<String> handler) {
        super(url, handler);
    }

    /**
     * Simple constructor delegates to {@link AsyncDownload#AsyncDownload(URI, AsyncDownloadHandler)}.
     *
     * @param uri The URI that should be downloaded.
     * @param handler The download handler that will receive the callbacks.
     */
    public TextDownload(URI uri, AsyncDownloadHandler<String> handler) {
        super(uri, handler);
    }

    /**
     * Converts the {@link InputStream} into a string using {@link Files#inputStreamToString(InputStream, Charset)}. The encoding used is determined by calling
     * {@link #getCharsetFromContentType(String)}. Finally, the {@link InputStream} is closed.
     */
    @Override
    protected String getContent(InputStream inputStream, String contentType) throws IOException {
        // contentType holds the whole Content-Type header value, not just the charset name.
        Charset charset = getCharsetFromContentType(contentType);
        sLogger.d("Server returned text encoded with character set '%s'.", charset.name());
        String content = null;
        try {
            content = Files.inputStreamToString(inputStream, charset);
        } catch (IOException exception) {
            // A read error is logged and rethrown to the caller.
            sLogger.e(exception, "Error reading asset file.");
            throw exception;
        } finally {
            // The stream is always closed here, so callers must not reuse it after this call.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException exception) {
                    // Nothing to do here.
                }
            }
        }
        return(content);
    }

    /**
     * Tries to find the {@link Charset} with the given <code>contentType</code>. If <code>contentType</code> is null or if it does not follow the Content-Type spec, it falls back to
     * utf-8.
     *
     * @param contentType The content type.
     * @return The character set found or utf-8 if the character set could not be retrieved.
     */
    static Charset getCharsetFromContentType(String contentType) {
        Charset charset = null;
        if (contentType != null) {
            // Only a header with exactly one parameter is parsed. "text/html; charset=UTF-8"
            // works, but "text/html; charset=UTF-8; x=y" splits into 3 parts and falls back to
            // UTF-8.
            String[] contentTypeParts = contentType.split(";");
            if (contentTypeParts.length == 2) {
                String[] characterSetParts = contentTypeParts[1].split("=");
                if (characterSetParts.length == 2) {
                    try {
                        // The name is not trimmed, and a quoted value such as "\"utf-8\"" is
                        // illegal. Both throw and fall back to UTF-8 through the catch below.
                        charset = Charset.forName(characterSetParts[1]);
                    } catch (RuntimeException exception) {
                        sLogger.w("Unsupported character set. Falling back to " + DEFAULT_CHARSET + ".", exception);
                        charset = DEFAULT_CHARSET;
                    }
                }
            }
        }
        if (charset == null) {
            charset = DEFAULT_CHARSET;
            sLogger.d("Unable to determine character set from content type. Falling back to " + DEFAULT_CHARSET + ".");
        }
        return(charset);
    }


}
