/*
 * Receives gateway events as a ProtocolListener and passes each one to the listeners of one of
 * four CallbackNotifier instances: KPI broadcasts, RSU transfer, DL device data and SDL links. The
 * connection state notifier is handed to AbstractEtchObjSession in the constructor. Most handlers
 * log at verbose level, call notifyListeners and return nothing to the gateway. SDL_onOpenLink is
 * the one handler that answers: it asks the SDL notifier for an OpenLinkResult and maps it to the
 * Protocol LinkResponse that the gateway gets back.
 */
package com.sysalio.connected.sdk.internal.remoting.cegateway.etch;

import com.sysalio.cegateway.Protocol;
import com.sysalio.cegateway.Protocol.LinkResponse;
import com.sysalio.cegateway.ProtocolListener;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionStateNotifier;
import com.sysalio.connected.sdk.internal.remoting.AbstractEtchObjSession;
import com.sysalio.connected.sdk.internal.remoting.smartdevicelink.SmartDeviceLinkInternalCallback;
import com.sysalio.connected.sdk.remoting.devicelink.DevicelinkAdapterListener;
import com.sysalio.connected.sdk.remoting.kpi.KpiAdapterBroadcastListener;
import com.sysalio.connected.sdk.remoting.rsu.RsuAdapterListener;
import com.sysalio.connected.sdk.remoting.smartdevicelink.OpenLinkResult;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;

import timber.log.Timber;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CeGatewayClientImpl extends AbstractEtchObjSession implements
                ProtocolListener {

    private static int NUMBER_OF_CORES =
                    Runtime.getRuntime().availableProcessors();

    private static final int KEEP_ALIVE_TIME = 1;

    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private final CallbackNotifier<KpiAdapterBroadcastListener> mEtchKpiCallback;

    private final CallbackNotifier<RsuAdapterListener> mRsuCallback;

    private final CallbackNotifier<DevicelinkAdapterListener> mDevicelinkCallback;

    private final CallbackNotifier<SmartDeviceLinkInternalCallback> mSmartDeviceLinkInternalCallback;

    private final ConnectionStateNotifier mConnectionStateNotifier;

    private ThreadPoolExecutor mExecutor;

    /**
     * All four notifiers are kept for the object's lifetime. The connection state notifier goes to
     * the superclass and is also kept in a field.
     */
    public CeGatewayClientImpl(CallbackNotifier<KpiAdapterBroadcastListener> callback,
            CallbackNotifier<RsuAdapterListener> rsuCallback,
            CallbackNotifier<DevicelinkAdapterListener> devicelinkCallback,
            CallbackNotifier<SmartDeviceLinkInternalCallback> smartDeviceLinkInternalCallback,
            ConnectionStateNotifier connectionStateNotifier) {
        super(connectionStateNotifier);
        mEtchKpiCallback = callback;
        mRsuCallback = rsuCallback;
        mDevicelinkCallback = devicelinkCallback;
        mSmartDeviceLinkInternalCallback = smartDeviceLinkInternalCallback;
        mConnectionStateNotifier = connectionStateNotifier;
    }

    @Override
    public void KPI_onData1(final Protocol.KpiBroadcastData broadcastData) {
        // Each KPI_onDataN handler forwards its own channel number, here 1, to handleBroadcast. A
        // null broadcastData is not dropped but delivered as null data, so listeners must accept
        // null.
        mEtchKpiCallback.notifyListeners(listener -> {
            if (broadcastData != null) {
                listener.handleBroadcast(1, broadcastData.getData());
            } else {
                listener.handleBroadcast(1, null);
            }
        });
    }

    @Override
    public void KPI_onData2(final Protocol.KpiBroadcastData broadcastData) {
        // Same as KPI_onData1 but on channel 2, so an event here reaches listeners as
        // handleBroadcast(2, bytes).
        mEtchKpiCallback.notifyListeners(listener -> {
            if (broadcastData != null) {
                listener.handleBroadcast(2, broadcastData.getData());
            } else {
                listener.handleBroadcast(2, null);
            }
        });
    }

    @Override
    public void KPI_onData3(final Protocol.KpiBroadcastData broadcastData) {
        mEtchKpiCallback.notifyListeners(listener -> {
            // The null test runs inside the lambda, once for every listener that is notified.
            if (broadcastData != null) {
                listener.handleBroadcast(3, broadcastData.getData());
            } else {
                listener.handleBroadcast(3, null);
            }
        });
    }

    @Override
    public void KPI_onData4(final Protocol.KpiBroadcastData broadcastData) {
        mEtchKpiCallback.notifyListeners(listener -> {
            if (broadcastData != null) {
                listener.handleBroadcast(4, broadcastData.getData());
            } else {
                listener.handleBroadcast(4, null);
            }
        });
    }

    @Override
    public void KPI_onData5(final Protocol.KpiBroadcastData broadcastData) {
        mEtchKpiCallback.notifyListeners(listener -> {
            if (broadcastData != null) {
                listener.handleBroadcast(5, broadcastData.getData());
            } else {
                listener.handleBroadcast(5, null);
            }
        });
    }

    @Override
    public void RSU_onRequestFile(final String fileName, final String destination,
            final Long fileSize, final Integer requestNumber) {
        // The four values go to onRequestFile in the same order. The Integer is named
        // requestNumber here, as in RSU_onAbortRequestFile, while RSU_onReceivedFile names its id
        // fileId.
        Timber.v("RSU_onRequestFile(%s, %s, %d, %d)", fileName, destination, fileSize, requestNumber);

        mRsuCallback.notifyListeners(
                listener -> listener.onRequestFile(fileName, destination, fileSize, requestNumber));
    }

    @Override
    public void RSU_onAbortRequestFile(final Integer requestNumber) {
        Timber.v("RSU_onAbortRequestFile(%d)", requestNumber);

        mRsuCallback.notifyListeners(listener -> listener.onAbortRequestFile(requestNumber));
    }

    @Override
    public void RSU_onReceivedFile(final Integer fileId) {
        Timber.v("RSU_onReceivedFile(%d)", fileId);

        mRsuCallback.notifyListeners(listener -> listener.onReceivedFile(fileId));
    }

    @Override
    public void RSU_onPreparationFinished() {
        Timber.v("RSU_onPreparationFinished()");

        // Unlike the other RSU events this carries no data, so listeners get no file id.
        mRsuCallback.notifyListeners(listener -> listener.onPreparationFinished());
    }

    @Override
    public void DL_onReceiveData(final Integer connectionHandle, final String name,
            final byte[] data) {
        // The payload is left out of the log; only the handle and the name are written.
        Timber.v("DL_onReceiveData(%d, %s, arrayNotLogged)", connectionHandle, name);
        mDevicelinkCallback.notifyListeners(listener -> listener.onReceiveData(connectionHandle, name, data));
    }

    @Override
    public void DL_onDisconnect(final Integer connectionHandle) {
        Timber.v("DL_onDisconnect(%d)", connectionHandle);

        mDevicelinkCallback.notifyListeners(listener -> listener.onDisconnect(connectionHandle));
    }

    @Override
    public void DL_onDataAcknowledged(final Integer connectionHandle) {
        Timber.v("DL_onDataAcknowledged(%d)", connectionHandle);
        mDevicelinkCallback.notifyListeners(listener -> listener.onDataAcknowledged(connectionHandle));
    }

    @Override
    public LinkResponse SDL_onOpenLink(final String linkID, final String service, final String consumerId, final String consumerName) {
        Timber.v("SDL_onOpenLink(link = %s, service = %s)", linkID, service);

        // Uses notifyListener rather than notifyListeners because an answer is needed. The
        // returned object is cast, so it must be an OpenLinkResult or null, and null ends up as
        // REJECT_BUSY.
        OpenLinkResult openLinkResult = (OpenLinkResult) mSmartDeviceLinkInternalCallback.notifyListener(
                listener -> listener.onOpenLink(linkID, service, consumerId, consumerName));
        return transformOpenLinkResult(openLinkResult);
    }

    @Override
    public void SDL_onCloseLink(final String linkID) {
        Timber.v("SDL_onCloseLink(link = %s)", linkID);

        mSmartDeviceLinkInternalCallback.notifyListeners(listener -> listener.onCloseLink(linkID));
    }

    @Override
    public void SDL_onReceiveData(final String linkID, final String channel, final byte[] data) {
        Timber.v("SDL_onReceiveData(link = %s, channel = %s, data.length = %d)", linkID, channel, data.length);

        mSmartDeviceLinkInternalCallback.notifyListeners(listener -> listener.onReceiveData(linkID, channel, data));
    }

    @Override
    public void SDL_onAcknowledge(final String linkID, final Integer sequenceID, final Boolean maySend) {
        Timber.v("SDL_onAcknowledge(link = %s, sequenceID = %d, maySend = %s)", linkID, sequenceID, maySend);

        // maySend is boxed and passed on unchanged, so listeners can receive null.
        mSmartDeviceLinkInternalCallback.notifyListeners(listener -> listener.onAcknowledge(linkID, sequenceID, maySend));
    }

    // A missing result is treated as a busy rejection.
    private LinkResponse transformOpenLinkResult(OpenLinkResult openLinkResult) {
        // Setting the default before the null test means the null path needs no branch of its own.
        LinkResponse result = LinkResponse.REJECT_BUSY;
        if (openLinkResult != null) {
            switch (openLinkResult) {
                // Each known OpenLinkResult maps to the LinkResponse constant of the same name,
                // for example REJECT_INVALID_ARGUMENT to REJECT_INVALID_ARGUMENT.
                case ACCEPT_LINK:
                    result = LinkResponse.ACCEPT_LINK;
                    break;
                case REJECT_BUSY:
                    result = LinkResponse.REJECT_BUSY;
                    break;
                case REJECT_INVALID_ARGUMENT:
                    result = LinkResponse.REJECT_INVALID_ARGUMENT;
                    break;
                // Any other OpenLinkResult constant is logged as an error by name and is still
                // answered with REJECT_BUSY.
                default:
                    Timber.e("Cannot transform value: %s", openLinkResult.name());
                    break;
            }
        }
        return result;
    }
}
