/*
 * Wraps a plain java.net TCP socket behind the DeviceManagerSocket interface, connecting to a
 * fixed address and port with a connect timeout. connect() must run before any read, write or
 * flush, because those methods use the streams it captures and throw an IOException while the
 * streams are still null. The socket and its streams are protected fields, so a subclass can
 * supply its own connect() and socket type and still reuse every other method. close() releases
 * all three resources and copes with a partly opened state.
 */
package com.sysalio.connected.sdk.internal.connectivity.transport;

import com.sysalio.connected.sdk.internal.remoting.ConnectionManagerProviderBase;

import timber.log.Timber;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

class WifiDeviceManagerSocket implements DeviceManagerSocket {

    private final String mIpAddress;
    private final int mPort;
    /**
     * Connect timeout in milliseconds, passed straight to Socket.connect, where zero means wait
     * with no limit.
     */
    private final int mTimeout;

    protected Socket mSocket;
    protected InputStream mInputStream;
    protected OutputStream mOutputStream;

    /**
     * Optional hook given each new socket before it connects; when null the socket is used as
     * created.
     */
    private final ConnectionManagerProviderBase.SocketBinder mSocketBinder;

    WifiDeviceManagerSocket(String ipAddress, int port, int timeout, ConnectionManagerProviderBase.SocketBinder socketBinder) {
        mIpAddress = ipAddress;
        mPort = port;
        mTimeout = timeout;
        mSocketBinder = socketBinder;
    }

    @Override
    public void connect() throws IOException {

        // Reconnecting on the same object first closes a socket that is still connected so it is
        // not leaked; a socket that was created but never connected is simply replaced.
        if (mSocket != null && mSocket.isConnected()) {
            mSocket.close();
        }

        final InetSocketAddress addr = new InetSocketAddress(mIpAddress, mPort);

        mSocket = new Socket();

        // Binding must happen here, on the unconnected socket, because it has to act before the
        // connection is made.
        if (mSocketBinder != null) {
            mSocketBinder.bind(mSocket);
        }

        Timber.i("Start connecting mInputStream background");
        // Blocks until connected or the timeout expires; on failure the IOException propagates and
        // the stream fields are not updated.
        mSocket.connect(addr, mTimeout);

        mInputStream = mSocket.getInputStream();
        mOutputStream = mSocket.getOutputStream();
    }

    @Override
    public int read() throws IOException {
        if (mInputStream == null) {
            throw new IOException("InputStream not initialized in WifiDeviceManagerSocket");
        }

        try {
            // Returns the next byte as 0 to 255, or -1 at end of stream.
            return mInputStream.read();
        } catch (IOException ex) {
            throw ex;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        if (mInputStream == null) {
            throw new IOException("InputStream not initialized in WifiDeviceManagerSocket");
        }

        try {
            // Returns the count of bytes read, which may be less than buffer.length, or -1 at end
            // of stream.
            return mInputStream.read(buffer);
        } catch (IOException ex) {
            throw ex;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (mInputStream == null) {
            throw new IOException("InputStream not initialized in WifiDeviceManagerSocket");
        }

        try {
            return mInputStream.read(buffer, offset, length);
        } catch (IOException ex) {
            throw ex;
        }
    }

    @Override
    public void flush() throws IOException {
        if (mOutputStream == null) {
            throw new IOException("OutPutStream not initialized in WifiDeviceManagerSocket");
        }

        mOutputStream.flush();
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        if (mOutputStream == null) {
            throw new IOException("OutPutStream not initialized in WifiDeviceManagerSocket");
        }

        try {
            mOutputStream.write(buffer);
        } catch (IOException ex) {
            throw ex;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        if (mOutputStream == null) {
            throw new IOException("OutPutStream not initialized in WifiDeviceManagerSocket");
        }

        try {
            mOutputStream.write(buffer, offset, length);
        } catch (IOException ex) {
            throw ex;
        }
    }

    @Override
    public void close() {
        Timber.i("close()");
        try {
            // Output is closed before input and then the socket, each in its own try so a failure
            // in one still lets the others run.
            if (mOutputStream != null) {
                mOutputStream.close();
            }
        } catch (IOException ex) {
            // Nothing to do here
        }

        try {
            if (mInputStream != null) {
                mInputStream.close();
            }
        } catch (IOException ex) {
            // Nothing to do here
        }

        try {
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException ex) {
            // Nothing to do here
        }
    }

    @Override
    public boolean isConnected() {
        // java.net.Socket keeps isConnected() true after close once it has ever connected, so this
        // reports a past connection rather than a live one.
        return mSocket != null ? mSocket.isConnected() : false;
    }

    @Override
    public String getAddress() {
        return mIpAddress;
    }
}
