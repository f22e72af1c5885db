package com.sysalio.connected.core.services.accessory.bcl;

import com.sysalio.connected.core.services.accessory.bcl.packet.Command;
import com.sysalio.connected.core.services.accessory.bcl.packet.DataAck;
import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>
 * Does the real work by controlling the ITCL instance.
 * </p>
 */
public class BclWorker {

    /** Logger. */
    private static final Logger sLogger = Logger.getLoggerWithContext("connected.core.accessory.bcl",
            "bcl");

    /** Max client buffer size. */
    private static final int MAX_CLIENT_BUF_SIZE = 4000; // bytes

    /** Target and server ports. */
    private final int[] mTargetPorts, mServerPorts;

    /** Poller. */
    private Selector mSelector;

    /** Server mappings. */
    private final Map<SelectableChannel, ServerMapping> mServerMap;

    /** Client channels. */
    private final Channels mChannels = new Channels();

    /** Watchdog. */
    private final BclWatchdog mWatchdog;

    /** Delegate. */
    private final BclConnection mConnection;

    /** Writer thread. */
    private Thread mWriterThread;

    /** Reader thread. */
    private Thread mReaderThread;

    /**
     * Constructor.
     * 
     * @param conn
     * @param watchdog
     * @param serverPorts
     * @param targetPorts
     */
    public BclWorker(BclConnection conn, BclWatchdog watchdog, int[] serverPorts,
            int[] targetPorts) {
        // Holds both server channels and accepted client channels. Each key maps to the
        // ServerMapping whose target port it forwards to.
        this.mServerMap = new HashMap<SelectableChannel, BclWorker.ServerMapping>(3);
        this.mConnection = conn;
        this.mWatchdog = watchdog;
        this.mServerPorts = serverPorts;
        this.mTargetPorts = targetPorts;
    }

    /**
     * Binds one loopback server for each index that both port arrays share, then starts the reader
     * and writer threads. A port that fails to bind is logged and skipped, so start can still
     * succeed with fewer servers.
     */
    public synchronized void start() {

        sLogger.d("start() -- begin");

        try {
            // If there is no selector, no threads are started and the worker stays idle.
            mSelector = Selector.open();
        } catch (IOException e1) {
            e1.printStackTrace();
            sLogger.e(e1, "start() cannot  open selector, giving up");
            return;
        }

        // Ports are paired by index. Extra entries in the longer array are ignored.
        for (int i = 0; i < mServerPorts.length && i < mTargetPorts.length; ++i) {
            try {
                final ServerMapping server = new ServerMapping();
                server.mServerPort = mServerPorts[i];
                server.mTargetPort = mTargetPorts[i];

                server.mServer = ServerSocketChannel.open();
                server.mServerSocket = server.mServer.socket();
                server.mServerSocket.bind(new InetSocketAddress("127.0.0.1", mServerPorts[i]));
                // This is called after bind, so it does not affect the bind that just happened.
                server.mServerSocket.setReuseAddress(true);
                // A channel must be non-blocking before it can be registered with a selector.
                server.mServer.configureBlocking(false);
                server.mServer.register(mSelector, SelectionKey.OP_ACCEPT);

                mServerMap.put(server.mServer, server);
            } catch (final UnknownHostException e) {
                sLogger.e(e, "start() creating server socket failed: unkonw host");
            } catch (final IOException e) {
                sLogger.e(e, "start() creating server socket failed: I/O");
            }
        }

        mReaderThread = new Thread(mReader);
        mReaderThread.start();
        mWriterThread = new Thread(mWriter);
        mWriterThread.start();

        sLogger.d("start() -- end");
    }

    /**
     * Stops the watchdog first so both thread loops exit on their next check. The threads are not
     * joined, so they may still touch the maps while cleanup runs.
     */
    public synchronized void stop() {

        sLogger.d("stop() -- begin");

        mWatchdog.stop();

        // Only the references are dropped. The threads keep running until they see mIsRunning is
        // false.
        mReaderThread = null;
        mWriterThread = null;

        // close and remove all remaining open channels
        try {
            SocketChannel currentChannel;
            // Removing each channel before closing it makes nextChannel move forward. Without the
            // remove, this loop would never end.
            while ((currentChannel = mChannels.nextChannel()) != null) {
                int port = mChannels.getPort(currentChannel);
                mChannels.removeChannel(port);
                if (mServerMap.get(currentChannel) != null) {
                    mServerMap.remove(currentChannel);
                }
                try {
                    currentChannel.close();
                } catch (final IOException e) {
                    sLogger.e(e, "cleanup error on client " + port);
                }
            }
        } finally {
            // Drops any mappings that remain even if closing a channel threw.
            mChannels.clear();
        }

        // close and remove servers
        for (final ServerMapping server : mServerMap.values()) {
            try {
                if (server.mServerSocket != null) {
                    server.mServerSocket.close();
                }
            } catch (final IOException e) {
                sLogger.e(e, "cleanup error, cannot close server socket");
            } finally {
                server.mServerSocket = null;
            }

            try {
                if (server.mServer != null) {
                    server.mServer.close();
                }
            } catch (final IOException e) {
                sLogger.e(e, "cleanup error on server");
            } finally {
                server.mServer = null;
            }
        }

        mServerMap.clear();

        // cleanup selector
        try {
            if (mSelector != null) {
                // Closing the selector also deregisters every key still on it.
                mSelector.close();
            }
        } catch (final IOException e) {
            sLogger.e(e, "cleanup error on selector");
        } finally {
            mSelector = null;
        }

        sLogger.d("stop() -- end");
    }

    /**
     * Auxillary mapping between server and target.
     */
    class ServerMapping {
        /** Port this server listens to. */
        int mServerPort;
        /** Target port to connect to. */
        int mTargetPort;

        /** Server socket. */
        ServerSocket mServerSocket;
        /** Server channel. */
        ServerSocketChannel mServer;
    }

    /**
     * Handles the local side. It accepts clients and forwards what they send as BCL data, and it
     * runs until the watchdog stops. The name refers to writing to BCL.
     */
    private final Runnable mWriter = new Runnable() {

        public void run() {

            while (mWatchdog.mIsRunning) {

                try {
                    // blocking
                    mSelector.select();
                } catch (final IOException e) {
                    sLogger.e(e, "mWriter -- select() failed");
                    mWatchdog.stop();
                    return;
                }

                try {
                    // retrieve all pending events
                    final Iterator<?> it = mSelector.selectedKeys().iterator();

                    while (it.hasNext()) {
                        SelectionKey selkey = (SelectionKey) it.next();

                        // mark as processed
                        it.remove();

                        if (selkey.isAcceptable()) {

                            final SelectableChannel server = selkey.channel();
                            final ServerMapping servermap = mServerMap.get(server);

                            if (servermap != null) {

                                SocketChannel client = null;
                                int port = -1;

                                // configure client connection ...
                                try {
                                    // accept client connection
                                    client = servermap.mServer.accept();

                                    // get the client connection id
                                    port = mChannels.putChannel(client);
                                    sLogger.d("using port %d for client", port);

                                    if (port != -1) {
                                        // make channel non-blocking
                                        client.configureBlocking(false);
                                        // activate delay free sending mode
                                        client.socket().setTcpNoDelay(true);
                                        // register read interest
                                        client.register(mSelector, SelectionKey.OP_READ);
                                        // add channel to internal mapping
                                        mServerMap.put(client, servermap);
                                    }

                                } catch (final IOException e) {
                                    sLogger.e(e, "mWriter -- failed to add client");
                                    mWatchdog.stop();
                                    // Leaves the selected-key loop. The outer loop exits because
                                    // the watchdog is stopped.
                                    break;
                                }

                                // .. then open target connection
                                if (port != -1) {
                                    try {
                                        sLogger.d("BCL OPEN calling port=%d, server.mTargetPort=%d (server.mServerPort=%d)",
                                                port, servermap.mTargetPort, servermap.mServerPort);
                                        // The client slot port becomes the BCL source port, which
                                        // fits in a short because it is at most 265.
                                        mConnection.open((short) port, (short) servermap.mTargetPort);
                                    } catch (final IOException e) {
                                        sLogger.e(e, "mWriter -- failed to send open command");
                                        mWatchdog.stop();
                                        break;
                                    }
                                }
                            }
                        }

                        else if (selkey.isReadable()) {

                            int port, target, n = -1;
                            // request a client buffer
                            final ByteBuffer buffer = ByteBuffer.allocate(MAX_CLIENT_BUF_SIZE);
                            final SocketChannel client = (SocketChannel) selkey.channel();
                            final ServerMapping servermap = mServerMap.get(client);

                            if (servermap != null) {

                                port = mChannels.getPort(client);
                                // The channel is registered but no longer has a slot, for example
                                // after the reader removed it on a CLOSE.
                                if (port == -1) {
                                    /**
                                     * Unable to obtain port number. Drop the channel, as it is
                                     * unknown where its data must be forwarded to.
                                     */
                                    sLogger.w("mWriter: port == -1, closing channel");
                                    try {
                                        client.close();
                                    } catch (final Exception e) {
                                        sLogger.w("mWriter: Exception while closing channel");
                                    }
                                    try {
                                        selkey.cancel();
                                    } catch (final Exception e) {
                                        sLogger.w("mWriter: Exception while cancelling key");
                                    }
                                    continue;
                                }

                                try {
                                    n = client.read(buffer);
                                } catch (final IOException e) {
                                    sLogger.e(e,
                                            "mWriter: failed to read from clientport=%d, "
                                                    + "server.mTargetPort=%d (server.mServerPort=%d)",
                                            port, servermap.mTargetPort, servermap.mServerPort);
                                    n = -1;
                                }
                                // A read of 0 bytes forwards nothing and keeps the channel open.
                                // -1 means end of stream or a failed read or send.
                                if (n > 0) {
                                    target = servermap.mTargetPort;
                                    try {
                                        // forward data
                                        mConnection.data((short) port, (short) target, buffer.array(), n);
                                    } catch (final Exception e) {
                                        sLogger.e(e, "mWriter: failed to send data command");
                                        n = -1;
                                    }
                                }

                                if (n == -1) {
                                    sLogger.e("mWriter: going to close "
                                        + "clientport=%d, server.mTargetPort=%d "
                                        + "(server.mServerPort=%d)",
                                        port, servermap.mTargetPort, servermap.mServerPort);

                                    try {
                                        // Tells the remote side to close its end before the local
                                        // mapping is dropped.
                                        mConnection.close((short) port, (short) servermap.mTargetPort);
                                    } catch (final IOException e) {
                                        sLogger.e(e, "mWriter: failed to send close command");
                                        mWatchdog.stop();
                                    }

                                    mServerMap.remove(client);
                                    // free resources
                                    mChannels.removeChannel(port);
                                    // The key is cancelled and the channel is closed.
                                    selkey.cancel();
                                    try {
                                        client.close();
                                    } catch (final IOException e) {
                                        sLogger.w("mWriter: Exception while closing channel");
                                    }
                                }
                            }
                        }
                    }
                } catch (final Exception e) {
                    // Any unexpected exception stops the whole connection rather than just this
                    // client.
                    sLogger.e(e, "mWriter: exception caught.");
                    mWatchdog.stop();
                }
            }
        }
    };

    /**
     * Handles the BCL side. It blocks reading packets and routes them to local clients or to the
     * watchdog. The single Packet instance is reused for every read.
     */
    private final Runnable mReader = new Runnable() {

        final Packet packet = new Packet();

        public void run() {

            while (mWatchdog.mIsRunning) {

                try {
                    // read a packet, this is a blocking read operation
                    mConnection.readPacket(packet);
                } catch (final Exception e) {
                    sLogger.e(e, "fatal: readPacket failed");
                    mWatchdog.stop();
                    return;
                }

                // forward the packet
                if (mWatchdog.mIsRunning) {

                    sLogger.v("mReader: retrieved packet "
                        + "command %s (packet srcPort=%d dstPort=%d payloadLen=%d)",
                        packet.mCommand != null ? packet.mCommand.toString() : "<unknown>",
                        packet.mSrcPort, packet.mDestPort, packet.mDataLen);

                    // just forward data
                    if (packet.mCommand == Command.DATA) {

                        // Any DATA packet counts as a watchdog response, including the watchdog's
                        // own echoes.
                        mWatchdog.reportResponse();

                        // send data to client
                        // dest port corresponds to ITCLs idea of a remote port before translation.
                        // So dest port is the local port.
                        if (packet.mDestPort != BclWatchdog.WATCHDOG_PORT) {

                            // find the socket channel which will be read locally
                            final SocketChannel client = mChannels.getChannel(packet.mSrcPort);

                            if (client != null) {

                                // wrap property data field
                                final ByteBuffer buffer = ByteBuffer.wrap(packet.mData, 0,
                                    packet.mDataLen);

                                try {
                                    // A single write on a non-blocking channel may write only part
                                    // of the buffer. The rest is retried until all is written.
                                    while (buffer.hasRemaining()) {
                                        client.write(buffer);
                                    }
                                } catch (final IOException e) {

                                    // remove local port sync mapping
                                    sLogger.v("client broken", e);
                                    mChannels.removeChannel(packet.mSrcPort);

                                    // explicitly close channel
                                    try {
                                        client.close();
                                    } catch (final IOException ex) {
                                        // forget about it
                                        sLogger.w("IOException while closing channel for "
                                            + "packet.mSrcPort=%s", packet.mSrcPort);
                                    }
                                }

                            } else {
                                sLogger.w("no channel found for port %d", packet.mSrcPort);
                            }
                        }

                    }

                    // report accepted bytes
                    else if (packet.mCommand == Command.DATAACK) {
                        mWatchdog.reportResponse();
                        // Acknowledged byte counts are passed straight to the connection.
                        final int ack = DataAck.decodeAcceptedBytes(packet.mData);
                        mConnection.reportDataAck(ack);
                    }

                    // close client socket
                    else if (packet.mCommand == Command.CLOSE) {

                        sLogger.v("BCL CLOSE dest=%d source=%d", packet.mDestPort, packet.mSrcPort);

                        final SocketChannel client = mChannels.getChannel(packet.mSrcPort);
                        if (client != null) {
                            // close client
                            try {
                                client.close();
                            } catch (final Exception e) {
                                sLogger.d("client broken", e);
                                // ignore
                            }
                        } else {
                            sLogger.w("could not get channel for packet.mSrcPort=%s",
                                packet.mSrcPort);
                        }

                        // remove local port sync mapping
                        mChannels.removeChannel(packet.mSrcPort);

                        // if someone closes the watchdog port we assume, we are
                        // currently detached
                        if (packet.mSrcPort == 0x1389 && packet.mDestPort == 0x1389) {
                            sLogger.d("trigger synthetic DETACHED");
                            mWatchdog.stop();
                        } else {
                            // The watchdog close is excluded here so that it does not refresh the
                            // timer just before stopping.
                            mWatchdog.reportResponse();
                        }
                    }

                    else if (packet.mCommand == Command.HANDSHAKE) {
                        // The handshake is kept for a buffered connection so that the next session
                        // can read it.
                        if (mConnection instanceof BufferedBclConnection) {
                            sLogger.v("pushing back handshake packet %s",
                                packet.mCommand.toString());
                            ((BufferedBclConnection) mConnection).pushBackPacket(packet);
                        }
                        // incoming HANDSHAKE means we need to close the connection
                        mWatchdog.stop();
                    }

                    else if (packet.mCommand == Command.HANGUP) {
                        sLogger.d("BCL hangup command received");
                        mWatchdog.stop();
                    }

                    else {
                        // Packets with a null command are dropped. Other unhandled commands are
                        // kept only on a buffered connection.
                        if (packet.mCommand != null) {
                            if (mConnection instanceof BufferedBclConnection) {
                                sLogger.d("pushing back unknown packet %s",
                                    packet.mCommand.toString());
                                ((BufferedBclConnection) mConnection).pushBackPacket(packet);
                            }
                        }
                    }
                } else { // we aren't running
                    if (mConnection instanceof BufferedBclConnection) {
                        sLogger.v("going to pushBack packet");
                        // pushBack packet
                        ((BufferedBclConnection) mConnection).pushBackPacket(packet);
                        sLogger.v("packet pushed back");
                    }
                }
            }
        }

    };

    /**
     * <p>
     * Provides a mapping from channel to client ID.
     * </p>
     * <p>
     * The client ID serves as unique index for a channel and allows a very fast access to channel
     * data and very fast mapping between client data and channel instance.
     * </p>
     * <p>
     * The index of the client is the client ID minus {@link #PORT_OFFSET}.
     * </p>
     * <p>
     * In addition a map provides lookup information for the reverse lookup.
     * </p>
     */
    private class Channels {

        /** Offset to minimize index range access. */
        private static final int PORT_OFFSET = 10;

        /** Max. connections. */
        private static final int MAX_CONNECTIONS = 256;

        /**
         * Array of connections.
         * <p>
         * The index of the connections is the port value minus {@link #PORT_OFFSET}.
         */
        private SocketChannel[] mClients;
        /** Mapping of client ports to sockets. */
        private Map<SocketChannel, Integer> mClientLookup;

        /**
         * Search next free client slot.
         * 
         * @return valid free client id (real port) or -1
         */
        private int nextFreeSlot() {

            // Scans from the lowest slot, so the lowest free port from 10 to 265 is handed out
            // first.
            for (int i = 0; i < MAX_CONNECTIONS; i++) {
                if (mClients[i] == null) {
                    return (i + PORT_OFFSET);
                }
            }
            return -1;
        }

        Channels() {
            mClients = new SocketChannel[MAX_CONNECTIONS]; // index starting with 0
            mClientLookup = new HashMap<SocketChannel, Integer>();
        }

        /**
         * @param channel
         *            to put into the array at next free index.
         * @return the port assigned to the channel or -1 if no free slot is left.
         */
        synchronized int putChannel(SocketChannel channel) {
            final int nextFreeSlot = nextFreeSlot();
            if (nextFreeSlot != -1) {
                // store channel for easy array access
                mClients[nextFreeSlot - PORT_OFFSET] = channel;
                // store port for mapping
                mClientLookup.put(channel, nextFreeSlot);
                return nextFreeSlot;
            }
            return -1;
        }

        /**
         * Gets the channel associated to the port.
         * 
         * @param port
         *            to get the channel for.
         * @return channel instance or null if no channel available for the given port.
         */
        synchronized SocketChannel getChannel(int port) {
            final int currentIndex = port - PORT_OFFSET;
            // Ports outside 10 to 265 give null instead of an array index error.
            if (currentIndex >= 0 && currentIndex < mClients.length) {
                return mClients[currentIndex];
            }
            return null;
        }

        /**
         * Gets the port associated to channel event.
         * 
         * @param channel
         *            to get the port for.
         * @return Positive number representing the ICL port or -1 if unavailable.
         */
        synchronized int getPort(SocketChannel channel) {
            // Uses containsKey before get, because unboxing a missing value would throw.
            if (mClientLookup != null && channel != null && mClientLookup.containsKey(channel)) {
                return mClientLookup.get(channel);
            }
            return -1;
        }

        /**
         * Removes a channel by port.
         * 
         * @param port
         *            to delete
         */
        synchronized void removeChannel(int port) {
            final int currentIndex = port - PORT_OFFSET;
            if (currentIndex >= 0 && currentIndex < mClients.length) {
                // Removing a key that is absent, or an empty slot, does nothing, so calling this
                // twice is harmless.
                mClientLookup.remove(mClients[currentIndex]);
                mClients[currentIndex] = null;
            }
        }

        /**
         * Obtains next channel instance.
         * 
         * @return null if no channel instance was found and no channels left.
         */
        synchronized SocketChannel nextChannel() {
            // Always returns the first occupied slot. Callers must remove it before calling again,
            // or they will get the same channel.
            for (int i = 0; i < MAX_CONNECTIONS; i++) {
                if (mClients[i] != null) {
                    return mClients[i];
                }
            }
            return null;
        }

        /**
         * Drops all channel mappings without closing the channels.
         * <p>
         * Object can be re-used after this call.
         * </p>
         */
        synchronized void clear() {
            // Replaces both structures instead of emptying them. Another thread holding the old
            // ones does not see the reset.
            mClients = new SocketChannel[MAX_CONNECTIONS]; // index starting with 0
            mClientLookup = new HashMap<SocketChannel, Integer>();
        }
    }
}
