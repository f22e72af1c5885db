package com.sysalio.connected.util.net;

import com.sysalio.connected.internal.util.ByteArrayHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * Downloads arbitrary binary content and passes it to a {@link AsyncDownloadHandler}.
 * </p>
 * For information on usage, see {@link AsyncDownload}.
 */
public class BinaryDownload extends AsyncDownload<byte[]> {

    /**
     * Instantiates a new asynchronous download for the specified String URL.
     * 
     * @param url
     *            the URL as String
     * @param handler
     *            the callback
     * @throws IllegalArgumentException
     *             if the string cannot be parsed as a URL
     */
    public BinaryDownload(String url, AsyncDownloadHandler<byte[]> handler) {

        super(url, handler);
    }

    /**
     * Instantiates a new asynchronous download for the specified URI.
     * 
     * @param uri
     *            the {@link URI}
     * @param handler
     *            the callback
     * @throws IllegalArgumentException
     *             if the {@link URI} cannot be converted to a URL
     */
    public BinaryDownload(URI uri, AsyncDownloadHandler<byte[]> handler) {

        super(uri, handler);
    }

    @Override
    protected byte[] getContent(InputStream inputStream, String contentType)
            throws IOException {

        // The content type is ignored: the whole stream is read into memory as is, whatever the
        // server declares.
        return ByteArrayHelper.toByteArray(inputStream);
    }
}
