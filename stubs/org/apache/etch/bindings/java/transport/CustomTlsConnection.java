// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.transport;

import java.net.Socket;

/** Holds the listener that the connection calls with each socket it creates. */
public class CustomTlsConnection {
    /** Resource key of the OnSocketCreatedListener. */
    public static final String SOCKET_CREATED_LISTENER = "SOCKET_CREATED_LISTENER_RESOURCE_KEY";

    public interface OnSocketCreatedListener {
        void onSocketCreated(Socket socket);
    }
}
