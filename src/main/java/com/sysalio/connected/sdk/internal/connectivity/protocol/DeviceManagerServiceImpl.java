/*
 * Runs the phone side of the device manager login and pairing exchange over a
 * DeviceManagerChannel. start() connects the channel, and when the channel reports it is ready a
 * DeviceHelloMessage goes out. A HeadUnitHelloMessage with A4A or VR capability picks the stored
 * VehicleNetworkInfo for its VIN, or makes a new one. A later Wi-Fi pairing request fills that
 * record with SSID and key, saves it and publishes the credentials. Replies run on two
 * MetadataExecutors, and the kind of the last message sent decides what is resent after a head
 * unit error.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol;

import com.sysalio.connected.sdk.connectivity.devicemanager.DeviceManagerService;
import com.sysalio.connected.sdk.internal.connectivity.VehicleNetworkInfo;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEvent;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.InternalConnectionEventNotifier;
import com.sysalio.connected.sdk.internal.connectivity.persistence.VehicleNetworkInfoStore;
import com.sysalio.connected.sdk.internal.connectivity.protocol.transport.DeviceManagerChannel;
import com.sysalio.connected.sdk.internal.connectivity.protocol.transport.DeviceManagerChannelListener;
import com.sysalio.connected.sdk.internal.connectivity.transport.TransportServiceType;
import com.sysalio.connected.sdk.internal.remoting.protocol.DeviceCapability;

import timber.log.Timber;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceManagerServiceImpl implements DeviceManagerService, DeviceManagerServiceListener,
        DeviceManagerChannelListener {


    private static final int ERROR = 3;
    private static final int WIFI_PAIRING_RESULT = 2;
    private static final int DEVICE_HELLO = 1;
    private static final int NO_MESSAGE_SENT = 0;

    private final DeviceManagerChannel mChannel;

    private InternalConnectionEventNotifier mCarNetworkEventNotifier;

    /**
     * Set only by onHeadUnitHello for an A4A or VR capable head unit; until then Wi-Fi pairing
     * requests are refused with ERROR_GENERIC.
     */
    private VehicleNetworkInfo mVehicleInfo;
    private final VehicleNetworkInfoStore mStore;

    /**
     * Kept so retryAfterHeadunitError can replay the last accepted Wi-Fi pairing request.
     */
    private WifiPairingRequestMessage mLastWifiPairingRequestMessage;

    /**
     * sendHello sets this to DEVICE_HELLO and the three Wi-Fi result senders set it to
     * WIFI_PAIRING_RESULT, each after sending; retryAfterHeadunitError branches on it.
     */
    private int mLastMessageSent = NO_MESSAGE_SENT;

    private BtPairingHandler mBtPairingHandler;

    private final String mDeviceId;
    private final String mDeviceName;
    private final DeviceCapability mDeviceCapability;

    /**
     * Random per instance; events attach it under EXTRA_METADATA_SERVICE_INSTANCE_ID, so each
     * event names the instance that sent it.
     */
    private final String mInstanceId = UUID.randomUUID().toString();

    private boolean mIsRunning = false;

    /**
     * mExecutor carries the normal protocol steps and is the one whose isInProgress gates Wi-Fi
     * pairing requests. mErrorExecutor is a separate instance for error replies, so that check
     * does not apply to them.
     */
    private MetadataExecutor mExecutor;
    private MetadataExecutor mErrorExecutor;

    /**
     * Runs protocol steps; isInProgress is consulted only on mExecutor, in onWifiPairingRequest.
     */
    interface MetadataExecutor {
        public void execute(Runnable command);

        public boolean isInProgress();
    }

    /**
     * Only wires callbacks; no traffic flows until start() connects the channel. The pairing
     * handler is optional: when it is null, Bluetooth pairing requests are only logged.
     */
    public DeviceManagerServiceImpl(InternalConnectionEventNotifier notifier, String deviceId,
                                    String deviceName, DeviceCapability deviceCapability, VehicleNetworkInfoStore store, DeviceManagerChannel channel,
                                    BtPairingHandler pairingHandler) {
        mCarNetworkEventNotifier = notifier;
        mChannel = channel;
        mDeviceId = deviceId;
        mDeviceName = deviceName;
        mDeviceCapability = deviceCapability;
        mStore = store;
        mBtPairingHandler = pairingHandler;

        if (mBtPairingHandler != null) {
            mBtPairingHandler.registerCallback(new PairingHandlerCallback());
        }

        // The casts choose between the channel's two register overloads, since this class
        // implements both listener types.
        mChannel.register((DeviceManagerChannelListener) this);
        mChannel.register((DeviceManagerServiceListener) this);

        mExecutor = new DefaultMetadataExecutor();
        mErrorExecutor = new DefaultMetadataExecutor();
    }

    @Override
    public void start() {
        mChannel.connect();
        // The flag is cleared again by stop(), onConnectionLost and onConnectFailed; isRunning
        // reports it.
        mIsRunning = true;
    }

    @Override
    public void stop() {
        mChannel.close();
        mIsRunning = false;
    }

    @Override
    public String getInstanceId() {
        return mInstanceId;
    }

    @Override
    public void onWifiNetworkAdded() {
        handleWifiAdded();
    }

    @Override
    public void onWifiNetworkConnected() {
        handleWifiConnected();
    }

    @Override
    public void onWifiConnectionError() {
        handleWifiConnectionError();
    }

    @Override
    public void onReadyToStart() {
        // The channel being ready is what starts the login: the hello is queued and
        // DEVICE_MANAGER_LOGIN_STARTED is published.
        sendHello();
    }

    @Override
    public void onConnectionLost() {
        notifyConnectionEvent(InternalConnectionEvent.DEVICE_MANAGER_CONNECTION_LOST, null);
        mIsRunning = false;
    }

    @Override
    public void onConnectFailed() {
        notifyConnectionEvent(InternalConnectionEvent.DEVICE_MANAGER_CONNECTION_FAILED, null);
        mIsRunning = false;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    @Override
    public synchronized void onHeadUnitHello(HeadUnitHelloMessage message) {
        Timber.v("onHeadUnitHello(%s)", message);

        byte deviceCapability = message.getCapability();

        Map<String, Serializable> data = new HashMap<String, Serializable>();
        final String vin = message.getVin();
        data.put("EXTRA_VIN", vin);

        InternalConnectionEvent event;
        // Only CAPABILITY_A4A (0x01) and CAPABILITY_VR (0x05) count as success. For example, 0x02
        // (CAPABILITY_NO_A4A) leads to HU_NOT_A4A_CAPABLE and leaves mVehicleInfo as it was.
        if (deviceCapability == HeadUnitHelloMessage.CAPABILITY_A4A
                || deviceCapability == HeadUnitHelloMessage.CAPABILITY_VR) {
            // Reusing the stored record keeps any SSID and key saved for this VIN by an earlier
            // pairing.
            final VehicleNetworkInfo info = mStore.getByVIN(vin);
            if (info != null) {
                mVehicleInfo = info;
            } else {
                mVehicleInfo = new VehicleNetworkInfo();
                mVehicleInfo.setVin(vin);
            }
            event = InternalConnectionEvent.DEVICE_MANAGER_LOGIN_SUCCESS;
        } else {
            Timber.w("Tried to login with DeviceCapability [%s]. DeviceManager returned capability %d, therefore connection to the desired service not possible",
                    mDeviceCapability, deviceCapability);
            event = InternalConnectionEvent.HU_NOT_A4A_CAPABLE;
        }

        notifyConnectionEvent(event, data);
    }

    @Override
    public synchronized void onWifiPairingRequest(final WifiPairingRequestMessage message) {
        if (!mExecutor.isInProgress()) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // A pairing request before a successful head unit hello has no record to fill,
                    // so it is answered with ERROR_GENERIC and dropped.
                    if (mVehicleInfo == null) {
                        Timber.d("mVehicleInfo is null");

                        mErrorExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                mChannel.send(new ErrorMessageCEHU(ErrorMessageCEHU.ERROR_GENERIC));
                            }
                        });
                        return;
                    }
                    // Stored before saving so that a later head unit error can replay it through
                    // retryAfterHeadunitError.
                    mLastWifiPairingRequestMessage = message;

                    mVehicleInfo.setPassword(message.getWpa2Key());
                    mVehicleInfo.setSsid(message.getSsid());

                    // If saving fails, an ERROR_GENERIC reply is queued, but the credentials below
                    // are still published.
                    saveVehicleInfo();

                    Map<String, Serializable> data = new HashMap<String, Serializable>();
                    data.put("EXTRA_SSID", message.getSsid());
                    data.put("EXTRA_WPA2KEY", message.getWpa2Key());
                    data.put("EXTRA_VIN", mVehicleInfo.getVin());
                    data.put("EXTRA_METADATA_SERVICE_INSTANCE_ID", getInstanceId());

                    // Sent straight to the notifier, so unlike notifyConnectionEvent it carries no
                    // transport type entry.
                    mCarNetworkEventNotifier.sendNotification(
                            InternalConnectionEvent.WIFI_CREDENTIALS_AVAILABLE, data);
                }
            });

        } else {
            mErrorExecutor.execute(() -> mChannel.send(new ErrorMessageCEHU(ErrorMessageCEHU.ERROR_ALREADY_IN_PROGRESS)));
        }
    }

    /**
     * Persists mVehicleInfo; a GeneralSecurityException is logged and answered with ERROR_GENERIC
     * instead of reaching the caller.
     */
    private void saveVehicleInfo() {
        try {
            mStore.save(mVehicleInfo);
        } catch (GeneralSecurityException e) {
            Timber.w(e, "Error while saving VehicleNetworkInfo");
            mErrorExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mChannel.send(new ErrorMessageCEHU(ErrorMessageCEHU.ERROR_GENERIC));
                }
            });
        }
    }

    /**
     * Each Wi-Fi result sender records WIFI_PAIRING_RESULT only after sending, which arms the
     * pairing-request replay in retryAfterHeadunitError.
     */
    private void handleWifiAdded() {
        mExecutor.execute(() -> {
            Timber.d("Sending Network Added");
            mChannel.send(new WifiPairingResultMessage(WifiPairingResultMessage.STATE_NETWORK_ADDED));
            mLastMessageSent = WIFI_PAIRING_RESULT;
        });
    }

    private void handleWifiConnected() {
        mExecutor.execute(() -> {
            Timber.d("Sending Network Connected");
            mChannel.send(new WifiPairingResultMessage(WifiPairingResultMessage.STATE_NETWORK_CONNECTED));
            mLastMessageSent = WIFI_PAIRING_RESULT;
        });
    }

    private void handleWifiConnectionError() {
        // The error result goes through mErrorExecutor, like the other error replies, while the
        // added and connected results use mExecutor.
        mErrorExecutor.execute(() -> {
            Timber.d("Sending Network Connection Error");
            mChannel.send(new WifiPairingResultMessage(WifiPairingResultMessage.STATE_ERROR));
            mLastMessageSent = WIFI_PAIRING_RESULT;
        });
    }

    @Override
    public synchronized void onErrorMessage(ErrorMessageHUCE message) {
        if (message != null) {
            Timber.w("Device manager error: %s", message.toString());

            switch (message.getState()) {
                case ErrorMessageHUCE.UNDEFINED:
                case ErrorMessageHUCE.ERROR_PARSING:
                case ErrorMessageHUCE.ERROR_AUTH_TOKEN:
                    // Undefined, parsing and auth token errors resend whatever was sent last, as
                    // decided in retryAfterHeadunitError.
                    retryAfterHeadunitError();
                    break;
                case ErrorMessageHUCE.ERROR_ALREADY_IN_PROGRESS:
                case ErrorMessageHUCE.ERROR_GENERIC:
                    // do nothing
                    break;
                case ErrorMessageHUCE.ERROR_TO_MANY_TC_CONNECTIONS:
                    // Sent without notifyConnectionEvent, so no instance id or transport type is
                    // attached.
                    mCarNetworkEventNotifier.sendNotification(
                            InternalConnectionEvent.DEVICE_MANAGER_TOO_MANY_TC_DEVICES_ERROR, null);
                    break;
                default:
                    Timber.d("invalid message state");
                    break;
            }
        } else {
            Timber.e("onErrorMessage(): ErrorMessageHUCE == null");
        }
    }

    @Override
    public void onBtPairingRequest(BtPairingRequestMessage msg) {
        Timber.d("onBtPairingRequest(%s)", msg);

        // A request arriving over any transport other than WIFI is only logged. The handler's
        // outcome comes back through PairingHandlerCallback.
        if (mChannel.getTransportServiceType() == TransportServiceType.WIFI) {
            try {
                if (mBtPairingHandler != null) {
                    mBtPairingHandler.requestPairing(msg.getHeadUnitMacAddress());
                } else {
                    Timber.w("onBtPairingRequest(): mBtPairingHandler == null, could not request pairing");
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                Timber.w(e);
            }

        } else {
            Timber.e("onBtPairingRequest(): Bluetooth pairing request only expected via WIFI");
        }

    }

    /**
     * Replaying goes through onWifiPairingRequest, so it again depends on mExecutor being idle and
     * on mVehicleInfo being set. It is called from the synchronized onErrorMessage, and the nested
     * synchronized call re-enters the same monitor.
     */
    private void retryAfterHeadunitError() {
        // If NO_MESSAGE_SENT is still set, nothing is resent. After a pairing result, the stored
        // request is replayed; if none was ever received, nothing is resent.
        if (mLastMessageSent == DEVICE_HELLO) {
            Timber.d("Resending DEVICE_HELLO after ErrorMessageHUCE");
            sendHello();
        } else if (mLastMessageSent == WIFI_PAIRING_RESULT && mLastWifiPairingRequestMessage != null) {
            Timber.d("Resending WifiPairingRequest after ErrorMessageHUCE");
            onWifiPairingRequest(mLastWifiPairingRequestMessage);
        }
    }

    @Override
    public synchronized void onCorruptedMessage(byte[] corruptData) {
        mErrorExecutor.execute(new Runnable() {

            @Override
            public void run() {
                mChannel.send(new ErrorMessageCEHU(ErrorMessageCEHU.ERROR_PARSING));
            }
        });
    }


    /**
     * Adds EXTRA_METADATA_SERVICE_INSTANCE_ID and the transport type name to the event extras. A
     * caller's map is filled in place, and null gets a fresh map. The channel's transport type
     * must be non-null here, since name() is called on it.
     */
    private void notifyConnectionEvent(InternalConnectionEvent event, Map<String, Serializable> data) {
        if (data == null) {
            data = new HashMap<String, Serializable>();
        }

        data.put("EXTRA_METADATA_SERVICE_INSTANCE_ID", getInstanceId());
        data.put("CARNETWORK_EVENT_IS_BLUETOOTH_OR_WIFI", mChannel.getTransportServiceType().name());

        mCarNetworkEventNotifier.sendNotification(event, data);

    }

    /**
     * Errors constructing the hello are only logged. mLastMessageSent is still set to DEVICE_HELLO
     * and DEVICE_MANAGER_LOGIN_STARTED is still published, so a later head unit error can trigger
     * a resend.
     */
    private void sendHello() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeviceHelloMessage message = new DeviceHelloMessage(mDeviceId, mDeviceName,
                            mDeviceCapability, (byte) 1);
                    mChannel.send(message);
                } catch (IllegalArgumentException e) {
                    Timber.w(e);
                }
                mLastMessageSent = DEVICE_HELLO;
                InternalConnectionEvent event = InternalConnectionEvent.DEVICE_MANAGER_LOGIN_STARTED;
                notifyConnectionEvent(event, null);
            }
        });
    }

    /**
     * Queues one BtPairingResultMessage on mExecutor; if the message constructor rejects the
     * result value, the exception is logged and nothing is sent.
     */
    private void sendBtPairingResult(int result) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BtPairingResultMessage message = new BtPairingResultMessage(result);
                    Timber.d("sendBtPairingResult(%s)", message);
                    mChannel.send(message);
                } catch (IllegalArgumentException e) {
                    Timber.w(e);
                }
            }
        });
    }

    /**
     * Turns BtPairingHandler outcomes into result codes: user declined 1, started 2 and error 5.
     * Success sends two messages, 3 then 4, queued in that order on mExecutor.
     */
    class PairingHandlerCallback implements BtPairingCallback {

        @Override
        public void onError() {
            Timber.d("onError()");
            sendBtPairingResult(5);
        }

        @Override
        public void onSuccess() {
            Timber.d("onSuccess()");
            sendBtPairingResult(3);
            sendBtPairingResult(4);
        }

        @Override
        public void onStarted() {
            Timber.d("onStarted()");
            sendBtPairingResult(2);
        }

        @Override
        public void onUserDeclined() {
            Timber.d("onUserDeclined()");
            sendBtPairingResult(1);
        }

    }

}
