/*
 * Provides a Wi-Fi transport whose device socket speaks TLS instead of plain TCP.
 * getDeviceManagerSocket hands out a fresh inner socket object per call; its connect() builds an
 * SSL socket from a custom factory, applies the optional binder, connects with a five-second
 * timeout and then captures the streams, while reading, writing and closing are inherited from the
 * plain Wi-Fi socket class. The factory sets up its own TLS SSLContext with a custom
 * X509TrustManager and routes both socket-creation paths through that context, binding each new
 * socket when a binder was supplied.
 */
package com.sysalio.connected.sdk.internal.connectivity.transport;

import com.sysalio.connected.sdk.internal.remoting.ConnectionManagerProviderBase;

import timber.log.Timber;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class WifiTlsTransportService extends AbstractTransportService implements TransportService {

    /**
     * Connect timeout in milliseconds, stored by the inner socket and also used directly in its
     * connect call.
     */
    private static final int TIMEOUT = 5000;

    private final String mIpAddress;
    private final int mPort;
    private final ConnectionManagerProviderBase.SocketBinder mSocketBinder;

    private static boolean sShouldBlock;

    public WifiTlsTransportService(String ipAddress, int port, ConnectionManagerProviderBase.SocketBinder socketBinder) {
        mIpAddress = ipAddress;
        mPort = port;
        mSocketBinder = socketBinder;
    }

    @Override
    public TransportServiceType getTransportServiceType() {
        return TransportServiceType.WIFI;
    }

    @Override
    protected DeviceManagerSocket getDeviceManagerSocket() {
        // Each call creates a new socket object, so no connection state is shared between calls.
        return new WifiTlsDeviceManagerSocket(mIpAddress, mPort, TIMEOUT);
    }

    @SuppressWarnings("checkstyle:DeclarationOrder")
    private class WifiTlsDeviceManagerSocket extends WifiDeviceManagerSocket {

        WifiTlsDeviceManagerSocket(String ipAddress, int port, int timeout) {
            super(ipAddress, port, timeout, WifiTlsTransportService.this.mSocketBinder);
        }

        @SuppressWarnings("checkstyle:IllegalCatch")
        @Override
        public void connect() throws IOException {

            if (mSocket != null && mSocket.isConnected()) {
                mSocket.close();
            }

            final InetSocketAddress addr = new InetSocketAddress(WifiTlsTransportService.this.mIpAddress,
                    WifiTlsTransportService.this.mPort);

            // Create the socket through TrustAllSSLSocketFactory
            try {
                // Building the factory can throw checked security exceptions, which reach the
                // broad catch below.
                SSLSocketFactory sslSocketFactory = new TrustAllSSLSocketFactory();
                mSocket = sslSocketFactory.createSocket();
                
                if (WifiTlsTransportService.this.mSocketBinder != null) {
                    WifiTlsTransportService.this.mSocketBinder.bind(mSocket);
                }

                Timber.i("Start connecting DEVM socket in background");
                // Five-second read timeout applies only while connecting; it is reset right after.
                mSocket.setSoTimeout(5000);

                mSocket.connect(addr, TIMEOUT);
                // Zero read timeout makes later reads block with no limit, so callers are not cut
                // off by the setting used during connect.
                mSocket.setSoTimeout(0);

                mInputStream = mSocket.getInputStream();
                mOutputStream = mSocket.getOutputStream();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                Timber.e(e, "connect failed due to %s", e.getMessage());
            }
        }
    }

    /**
     * Extends the Apache SSLSocketFactory only for its type; the super call gets null arguments
     * and real socket creation goes through mSSLContext.
     */
    private class TrustAllSSLSocketFactory extends SSLSocketFactory {

        /**
         * getInstance can throw NoSuchAlgorithmException; field initializers run as part of the
         * constructor, which is why it declares that exception.
         */
        private SSLContext mSSLContext = SSLContext.getInstance("TLS");

        TrustAllSSLSocketFactory()
                throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
                UnrecoverableKeyException {
            super(null, null, null);
            TrustManager tm = new X509TrustManager() {

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }
            };

            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the platform choose its default.
            mSSLContext.init(null, new TrustManager[] { tm }, null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
                throws IOException {
            // Layered variant: the existing plain socket is bound before it is wrapped in TLS.
            if (socket != null && mSocketBinder != null) {
                mSocketBinder.bind(socket);
            }

            return mSSLContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            // Returns an unconnected SSL socket; the TLS handshake runs later, on first I/O or an
            // explicit start.
            Socket socket = mSSLContext.getSocketFactory().createSocket();

            if (mSocketBinder != null) {
                mSocketBinder.bind(socket);
            }

            return socket;
        }
    }

}
