// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.transport.TcpConnection;
import org.apache.etch.bindings.java.transport.TcpListener;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.io.Transport;

/** Makes the transport that a URI names: tcp://host:port?terms (the only scheme of this runtime). */
public class TransportFactory {
    public static TransportMessage getTransport(String uri, Resources resources) throws Exception {
        return new TcpConnection(check(uri), resources, null);
    }

    public static Transport<ServerFactory> getListener(String uri, Resources resources) throws Exception {
        check(uri);
        return new TcpListener(uri, resources);
    }

    private static URL check(String uri) {
        URL url = new URL(uri);
        // Etch's own factory also accepts tls URIs for TLS over TCP; here every scheme but tcp
        // throws.
        if (!"tcp".equals(url.getScheme())) {
            throw new IllegalArgumentException("unsupported transport scheme " + url.getScheme() + " (tcp only)");
        }
        return url;
    }
}
