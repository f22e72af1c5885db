package com.sysalio.connected.util.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens an {@link HttpURLConnection} from a given {@link URL}.
 */
public class HttpURLConnectionFactory {

    /**
     * Opens an {@link HttpURLConnection} from the given <code>url</code>.
     *
     * @param url The URL from which the connection should be opened.
     * @return The opened connection.
     * @throws IOException If an I/O error occurs while opening the connection.
     */
    public HttpURLConnection openConnection(URL url) throws IOException {
        // The cast assumes an http or https URL. Any other scheme yields a different URLConnection
        // type and fails here with a ClassCastException.
        return ((HttpURLConnection) url.openConnection());
    }

}
