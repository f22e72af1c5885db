// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.transport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.ServerFactory;
import org.apache.etch.util.Log;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.io.Transport;

/**
 * Accepts TCP connections on the URL's host and port; each one gets its own value factory and
 * stack from the server factory, and is then started.
 */
public class TcpListener implements Transport<ServerFactory> {
    /** Query: the address the listener is bound to (an InetSocketAddress). */
    public static final String LOCAL_ADDRESS = "LOCAL_ADDRESS";

    private final String uri;
    private final URL url;
    private final Resources resources;
    private ServerFactory session;
    private ServerSocket serverSocket;

    public TcpListener(String uri, Resources resources) {
        this.uri = uri;
        this.url = new URL(uri);
        this.resources = resources;
    }

    public synchronized void transportControl(Object control, Object value) throws Exception {
        // START_AND_WAIT_UP returns as soon as the socket is bound and the accept thread is
        // started, and the wait time in value is ignored; Apache Etch's listener instead waits up
        // to that many milliseconds for the listener to report itself up. STOP_AND_WAIT_DOWN below
        // likewise only closes the socket and does not wait.
        if (Transport.START.equals(control) || Transport.START_AND_WAIT_UP.equals(control)) {
            if (serverSocket != null) {
                return;
            }
            serverSocket = new ServerSocket();
            serverSocket.bind(new InetSocketAddress(InetAddress.getByName(url.getHost()), url.getPort()));
            final ServerSocket ss = serverSocket;
            Thread t = new Thread(new Runnable() {
                public void run() {
                    acceptLoop(ss);
                }
            }, "etch-listener " + url);
            t.setDaemon(true);
            t.start();
        } else if (Transport.STOP.equals(control) || Transport.STOP_AND_WAIT_DOWN.equals(control)) {
            if (serverSocket != null) {
                serverSocket.close();
                serverSocket = null;
            }
        }
    }

    public synchronized Object transportQuery(Object query) throws Exception {
        if (LOCAL_ADDRESS.equals(query) && serverSocket != null) {
            return serverSocket.getLocalSocketAddress();
        }
        return null;
    }

    public void setSession(ServerFactory session) {
        this.session = session;
    }

    public ServerFactory getSession() {
        return session;
    }

    private void acceptLoop(ServerSocket ss) {
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                Resources r = new Resources(resources);
                ValueFactory vf = session.newValueFactory(uri);
                r.put("Transport.valueFactory", vf);
                TcpConnection c = new TcpConnection(url, r, s);
                session.newServer(c, uri, r);
                c.transportControl(Transport.START, null);
            } catch (IOException e) {
                if (!ss.isClosed()) {
                    Log.report("accept failed", e);
                }
            } catch (Exception e) {
                Log.report("new server failed", e);
            }
        }
    }
}
