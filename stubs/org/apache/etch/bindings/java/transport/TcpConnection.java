// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.transport;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.util.Log;
import org.apache.etch.util.Resources;
import org.apache.etch.util.TimeoutException;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.Who;
import org.apache.etch.util.core.io.Transport;

/**
 * A message transport over one TCP connection: each message is encoded with the connection's
 * value factory and sent as a length-prefixed packet. A client connection dials the URL's host
 * and port when started; an accepted one wraps its socket.
 */
public class TcpConnection implements TransportMessage {
    private final URL url;
    private final Resources resources;
    private final MessageCodec codec;
    private final int maxPktSize;
    private Socket socket;
    private DataOutputStream out;
    private SessionMessage session;
    private Thread reader;
    private volatile boolean up;
    private volatile boolean stopping;
    private final Object upLock = new Object();

    public TcpConnection(URL url, Resources resources, Socket accepted) {
        this.url = url;
        this.resources = resources == null ? new Resources() : resources;
        ValueFactory vf = (ValueFactory) this.resources.get("Transport.valueFactory");
        if (vf == null) {
            throw new IllegalArgumentException("no Transport.valueFactory in resources");
        }
        this.codec = new MessageCodec(vf);
        String max = url.getTerm("Packetizer.maxPktSize");
        this.maxPktSize = max != null ? Integer.parseInt(max) : 10240;
        this.socket = accepted;
    }

    public synchronized void transportMessage(Who recipient, Message msg) throws Exception {
        if (!up) {
            throw new IOException("connection is not up: " + url);
        }
        byte[] pkt = codec.encode(msg);
        if (pkt.length > maxPktSize) {
            throw new IOException("packet of " + pkt.length + " bytes exceeds Packetizer.maxPktSize " + maxPktSize);
        }
        // Only the length goes ahead of each packet here; Apache Etch's Packetizer also writes a
        // signature word in the header, so a peer using Etch's own runtime can't read this
        // framing.
        out.writeInt(pkt.length);
        out.write(pkt);
        out.flush();
    }

    public void transportControl(Object control, Object value) throws Exception {
        if (Transport.START.equals(control) || Transport.START_AND_WAIT_UP.equals(control)) {
            start();
            if (Transport.START_AND_WAIT_UP.equals(control)) {
                waitFor(true, (Integer) value);
            }
        } else if (Transport.STOP.equals(control) || Transport.STOP_AND_WAIT_DOWN.equals(control)) {
            stopping = true;
            Socket s = socket;
            if (s != null) {
                s.close();
            }
            if (Transport.STOP_AND_WAIT_DOWN.equals(control)) {
                waitFor(false, (Integer) value);
            }
        }
    }

    public Object transportQuery(Object query) throws Exception {
        return null;
    }

    public void setSession(SessionMessage session) {
        this.session = session;
    }

    public SessionMessage getSession() {
        return session;
    }

    private synchronized void start() {
        if (reader != null) {
            return;
        }
        stopping = false;
        reader = new Thread(new Runnable() {
            public void run() {
                readLoop();
            }
        }, "etch-tcp " + url);
        reader.setDaemon(true);
        reader.start();
    }

    private void waitFor(boolean state, int maxDelay) throws InterruptedException {
        long end = System.currentTimeMillis() + maxDelay;
        synchronized (upLock) {
            while (up != state) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new TimeoutException("connection " + url + " not " + (state ? "up" : "down") + " in " + maxDelay + " ms");
                }
                upLock.wait(left);
            }
        }
    }

    private void setUp(boolean state) {
        synchronized (upLock) {
            up = state;
            upLock.notifyAll();
        }
        notifySession(state ? Transport.UP : Transport.DOWN);
    }

    private void notifySession(Object event) {
        try {
            if (session != null) {
                session.sessionNotify(event);
            }
        } catch (Exception e) {
            Log.report("session notify failed", e);
        }
    }

    private void readLoop() {
        try {
            if (socket == null) {
                Socket s = new Socket();
                // A failed connect, like a dropped link, ends the reader here and is never
                // retried; Apache Etch's client connection can be told by a url term to reconnect
                // after a delay.
                s.connect(new InetSocketAddress(url.getHost(), url.getPort()));
                socket = s;
            }
            socket.setTcpNoDelay(!"false".equals(url.getTerm("TcpTransport.noDelay")));
            Object listener = resources.get(CustomTlsConnection.SOCKET_CREATED_LISTENER);
            if (listener instanceof CustomTlsConnection.OnSocketCreatedListener) {
                ((CustomTlsConnection.OnSocketCreatedListener) listener).onSocketCreated(socket);
            }
            DataInputStream in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            setUp(true);
            while (!stopping) {
                int len = in.readInt();
                if (len < 0 || len > maxPktSize) {
                    throw new IOException("bad packet length " + len);
                }
                byte[] pkt = new byte[len];
                in.readFully(pkt);
                Message msg = codec.decode(pkt);
                try {
                    if (session == null || !session.sessionMessage(null, msg)) {
                        Log.report("message not delivered", msg.type());
                    }
                } catch (Exception e) {
                    notifySession(e);
                }
            }
        } catch (EOFException e) {
            // the far side closed the connection
        } catch (SocketException e) {
            if (!stopping) {
                notifySession(e);
            }
        } catch (Exception e) {
            notifySession(e);
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                // already closed
            }
            synchronized (this) {
                reader = null;
                socket = null;
            }
            if (up) {
                setUp(false);
            }
        }
    }
}
