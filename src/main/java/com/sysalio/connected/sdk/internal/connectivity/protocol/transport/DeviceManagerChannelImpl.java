/*
 * Sits between a TransportService and two sets of listeners. The constructor registers this
 * Handler with the transport, and the transport's events then arrive through handleMessage, keyed
 * by msg.what. Connection events go to DeviceManagerChannelListener. Received byte buffers are
 * split into messages, parsed, and passed to DeviceManagerServiceListener by their concrete type.
 * Outgoing messages go the other way through send, straight to the transport.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol.transport;

import android.os.Handler;
import android.os.Message;

import com.sysalio.connected.sdk.internal.connectivity.protocol.BtPairingRequestMessage;
import com.sysalio.connected.sdk.internal.connectivity.protocol.ConnectivityMessage;
import com.sysalio.connected.sdk.internal.connectivity.protocol.ConnectivityMessageFactory;
import com.sysalio.connected.sdk.internal.connectivity.protocol.DeviceManagerServiceListener;
import com.sysalio.connected.sdk.internal.connectivity.protocol.ErrorMessageHUCE;
import com.sysalio.connected.sdk.internal.connectivity.protocol.HeadUnitHelloMessage;
import com.sysalio.connected.sdk.internal.connectivity.protocol.InvalidBinaryMessageFormatException;
import com.sysalio.connected.sdk.internal.connectivity.protocol.WifiPairingRequestMessage;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportService;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceType;

import timber.log.Timber;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Through the implicit super() call the Handler binds to the Looper of the thread that builds it,
 * so handleMessage and every listener callback run on that thread.
 */
public class DeviceManagerChannelImpl extends Handler implements DeviceManagerChannel {

    private TransportService mClient;
    /**
     * These are plain HashSets with no locking, so register and unregister belong on the Handler's
     * thread. A listener that unregisters itself from inside a callback changes the set during
     * iteration and causes ConcurrentModificationException.
     */
    private Set<DeviceManagerServiceListener> mDeviceManagerServiceListeners;
    private Set<DeviceManagerChannelListener> mDeviceManagerChannelListeners;

    public DeviceManagerChannelImpl(TransportService client) {
        mDeviceManagerServiceListeners = new HashSet<>();
        mDeviceManagerChannelListeners = new HashSet<>();
        mClient = client;
        // Registering before the constructor returns means transport events reach this Handler
        // once connect is called.
        mClient.register(this);
    }

    @Override
    public void register(DeviceManagerServiceListener listener) {
        mDeviceManagerServiceListeners.add(listener);
    }

    @Override
    public void register(DeviceManagerChannelListener listener) {
        mDeviceManagerChannelListeners.add(listener);
    }

    @Override
    public void unregister(DeviceManagerServiceListener listener) {
        mDeviceManagerServiceListeners.remove(listener);
    }

    @Override
    public void unregister(DeviceManagerChannelListener listener) {
        mDeviceManagerChannelListeners.remove(listener);
    }

    @Override
    public TransportServiceType getTransportServiceType() {
        return mClient.getTransportServiceType();
    }

    @Override
    public void connect() {
        mClient.connect();
    }

    @Override
    public void close() {
        mClient.stop();
    }

    @Override
    public synchronized void send(ConnectivityMessage connectivityMessage) {
        try {
            mClient.write(connectivityMessage.getRawMessage());
        } catch (InvalidBinaryMessageFormatException iex) {
            Timber.d(iex, "Error - trying to send invalid message");
        } catch (IOException ioEx) {
            Timber.d(ioEx, "Error while sending message");
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // arg1 carries the new state and is handled in handleMessageStateChange.
            case 1:
                handleMessageStateChange(msg);
                break;
            // Received a message from the head unit
            case 2:
                byte[] readBuf = (byte[]) msg.obj;
                readMessage(readBuf);
                break;
            // This code is accepted and ignored, so it does not reach the default log.
            case 3:
                break;
            // Connection lost: each channel listener is told first, and then the "message_data"
            // text from the message's Bundle is logged.
            case 5:
                for (DeviceManagerChannelListener listener : mDeviceManagerChannelListeners) {
                    listener.onConnectionLost();
                }
                Timber.i("Metadata TCP Transport Connection Lost");
                Timber.i(msg.getData().getString("message_data"));
                break;
            case 6:
                for (DeviceManagerChannelListener listener : mDeviceManagerChannelListeners) {
                    listener.onConnectFailed();
                }
                Timber.i("Metadata TCP Transport Connection Failed");
                Timber.i(msg.getData().getString("message_data"));
                break;
            default:
                Timber.i("Invalid TransportService");
        }
    }

    private void handleMessageStateChange(Message msg) {
        // States 0 and 2 are dropped silently. Only state 3 reaches the listeners.
        switch (msg.arg1) {
            case 0:
            case 2:
                break;
            // The connection is up, the channel is ready to start
            case 3:
                for (DeviceManagerChannelListener listener : mDeviceManagerChannelListeners) {
                    listener.onReadyToStart();
                }
                break;
            default:
                Timber.i("Invalid TransportService");
        }
    }

    private void readMessage(byte[] readBuf) {

        // A single factory instance parses every message found in this buffer, while splitting the
        // buffer is done by the static extractMessages.
        ConnectivityMessageFactory connectivityMessageFactory = new ConnectivityMessageFactory();
        for (byte[] messageBytes : ConnectivityMessageFactory.extractMessages(readBuf)) {
            Timber.i("readMessage() called with: readBuf = [" + Arrays.toString(messageBytes) + "]");
            ConnectivityMessage parsedMessage = null;
            try {
                parsedMessage = connectivityMessageFactory.createMessage(messageBytes);
            } catch (InvalidBinaryMessageFormatException e) {
                Timber.i(e.getMessage());
                // A parse exception is reported here once, and the loop moves on to the next
                // message so the null branch below does not report the same bytes again.
                for (DeviceManagerServiceListener listener : mDeviceManagerServiceListeners) {
                    listener.onCorruptedMessage(messageBytes);
                }
                continue;
            }

            // A null result with no exception is also treated as corrupted, so listeners get
            // onCorruptedMessage in both failure cases.
            if (parsedMessage != null) {
                handleValidConnectivityMessage(parsedMessage);
            } else {
                Timber.e("Invalid message: parsed message == null");
                for (DeviceManagerServiceListener listener : mDeviceManagerServiceListeners) {
                    listener.onCorruptedMessage(messageBytes);
                }
            }

            // This log also runs after the null branch, in which case it prints null.
            Timber.i("HU Message read: %s", parsedMessage);
        }
    }

    private void handleValidConnectivityMessage(ConnectivityMessage message) {
        // Dispatch goes by concrete type. A parsed message of any other type, for example a
        // WifiPairingResultMessage, reaches no listener and is dropped without a log.
        if (message instanceof HeadUnitHelloMessage) {
            for (DeviceManagerServiceListener listener : mDeviceManagerServiceListeners) {
                listener.onHeadUnitHello((HeadUnitHelloMessage) message);
            }
        } else if (message instanceof WifiPairingRequestMessage) {
            for (DeviceManagerServiceListener listener : mDeviceManagerServiceListeners) {
                listener.onWifiPairingRequest((WifiPairingRequestMessage) message);
            }
        } else if (message instanceof ErrorMessageHUCE) {
            for (DeviceManagerServiceListener listener : mDeviceManagerServiceListeners) {
                listener.onErrorMessage((ErrorMessageHUCE) message);
            }
        } else if (message instanceof BtPairingRequestMessage) {
            for (DeviceManagerServiceListener listener : mDeviceManagerServiceListeners) {
                listener.onBtPairingRequest((BtPairingRequestMessage) message);
            }
        }
    }
}
