/*
 * Forwards each KPI, RSU, DL and SDL gateway call to the Etch ServiceProxy given at construction.
 * KPI request headers are converted into Protocol.KpiRequestHeader, and KPI replies are wrapped in
 * this SDK's response types. Runtime failures from the proxy go to the inherited
 * handleRuntimeException, after which value-returning methods fall through to null, or to -1 for
 * SDL_sendData. KpiFetch instead drops such failures without calling the handler. RSU methods turn
 * specific Protocol exceptions into RsuException, while DL and SDL methods let their declared
 * Protocol exceptions pass through unchanged, since only RuntimeException is caught there.
 */
package com.sysalio.connected.sdk.internal.remoting.cegateway.etch;

import com.sysalio.cegateway.Protocol;
import com.sysalio.cegateway.ServiceProxy;
import com.sysalio.connected.sdk.internal.connectivity.connectionstate.ConnectionStateNotifier;
import com.sysalio.connected.sdk.internal.remoting.EtchServiceConnection;
import com.sysalio.connected.sdk.internal.remoting.cegateway.CeGatewayInternal;
import com.sysalio.connected.sdk.internal.remoting.cegateway.RsuException;

import timber.log.Timber;

import java.nio.charset.StandardCharsets;

/**
 * Wrapper for Etch generated code.
 */
public class EtchCeGatewayInternal extends EtchServiceConnection implements CeGatewayInternal {

    /**
     * The same object that is handed to the superclass, kept here with its ServiceProxy type so
     * the remote methods can be called directly.
     */
    private ServiceProxy mEtchServer;

    /**
     * Creates a new {@link EtchServiceConnection} with the given ServiceProxy.
     *
     * @param connectionNotifier which informs about disconnect of the server
     * @param service            remote unit of the client
     */
    public EtchCeGatewayInternal(ConnectionStateNotifier connectionNotifier,
                                 ServiceProxy service) {
        super(connectionNotifier, service);
        mEtchServer = service;
    }

    @Override
    public KpiPingResponse KpiPing(KpiRequestHeader requestHeader,
                                   byte[] data) {
        // Rebuilds the header from its request number and time, because the proxy accepts only the
        // Protocol type, not this SDK's KpiRequestHeader.
        Protocol.KpiRequestHeader generatedHeader = new Protocol.KpiRequestHeader(
                requestHeader.getRequestNumber(), requestHeader.getRequestTime());
        try {
            Protocol.KpiPingResponse response = mEtchServer.KPI_ping(generatedHeader,
                    data);
            return new KpiPingResponse(response);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
        // Reached only if handleRuntimeException returns instead of throwing; null then marks a
        // ping that failed with a runtime exception.
        return null;
    }

    @Override
    public KpiEchoResponse KpiEcho(KpiRequestHeader requestHeader, byte[] data) {
        Protocol.KpiRequestHeader generatedHeader = new Protocol.KpiRequestHeader(
                requestHeader.getRequestNumber(), requestHeader.getRequestTime());
        try {
            // The wrapping happens inside the try, so a runtime failure in KPI_echo and one in the
            // KpiEchoResponse constructor both land in the catch below.
            return new KpiEchoResponse(mEtchServer.KPI_echo(generatedHeader,
                    data));
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
        // Same null fallback as KpiPing.
        return null;
    }

    @Override
    public KpiFetchResponse KpiFetch(KpiRequestHeader requestHeader, Integer dataSize) {
        try {
            // The header is converted inside the try here, so a null requestHeader yields null
            // rather than an exception, unlike KpiPing and KpiEcho, where the conversion runs
            // before the try.
            Protocol.KpiFetchResponse response = mEtchServer.KPI_fetch(
                    new Protocol.KpiRequestHeader(requestHeader.getRequestNumber(),
                            requestHeader.getRequestTime()), dataSize);
            return new KpiFetchResponse(response);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            /* Runtime exceptions are not passed on from KpiFetch(). */
            return null;
        }
    }

    @Override
    public void KpiStartBroadcast(Integer type, Integer dataSize, Integer intervalMs) {
        try {
            // Nothing is returned, so a runtime failure is reported only through whatever
            // handleRuntimeException does.
            mEtchServer.KPI_startBroadcast(type, dataSize, intervalMs);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

    @Override
    public void KpiStopBroadcast(Integer type) {
        try {
            // Same handling as KpiStartBroadcast, for the broadcast of the given type.
            mEtchServer.KPI_stopBroadcast(type);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

    @Override
    public void RsuRegisterSource() throws RsuException {
        Timber.v("RsuRegisterSource()");
        try {
            // Protocol.SourceException is rethrown as RsuException, so callers of this interface
            // see the SDK's exception type; runtime failures go to the handler.
            mEtchServer.RSU_registerSource();
        } catch (Protocol.SourceException e) {
            throw new RsuException(e);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

    @Override
    public void RsuTransferChunk(Integer transferId, Long offset, byte[] data) throws RsuException {
        Timber.v("RsuTransferChunk(%d, %d, arrayNotLogged)", transferId, offset);
        try {
            // The check sits inside the try, so its IllegalArgumentException is caught by the
            // RuntimeException clause and handed to handleRuntimeException rather than thrown
            // straight to the caller.
            if (data == null) {
                Timber.e("RsuTransferChunk called with null data");
                throw new IllegalArgumentException("argument data may not be null");
            }
            Timber.d("Calling RSU_transferChunk(%d, %s, dataSize: %d", transferId, offset, data.length);
            // Here Protocol.FileTransferException is the exception mapped to RsuException.
            mEtchServer.RSU_transferChunk(transferId, offset, data);
        } catch (Protocol.FileTransferException e) {
            throw new RsuException(e);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

    @Override
    public void RsuAbortTransfer(Integer transferId) throws RsuException {
        Timber.v("RsuAbortTransfer(%d)", transferId);
        try {
            // For aborting, Protocol.AccessException is the exception mapped to RsuException.
            mEtchServer.RSU_abortTransfer(transferId);
        } catch (Protocol.AccessException e) {
            throw new RsuException(e);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

    @Override
    public void RsuUnregisterSource() throws RsuException {
        Timber.v("RsuUnregisterSource()");
        try {
            // Mirrors RsuRegisterSource: SourceException becomes RsuException.
            mEtchServer.RSU_unregisterSource();
        } catch (Protocol.SourceException e) {
            throw new RsuException(e);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

    @Override
    public Integer DL_connect(String oapId, String deviceId) throws Protocol.DataException {
        Timber.v("DL_connect(%s, %s)", oapId, deviceId);
        try {
            // Protocol.DataException is not caught here and propagates to the caller.
            return mEtchServer.DL_connect(oapId, deviceId);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
        // After a handled runtime failure the caller gets null instead of a handle;
        // DefaultDeviceLinkAdapter.connect can pass that null on as its result.
        return null;
    }

    @Override
    public void DL_disconnect(Integer handle) throws Protocol.DataException {
        Timber.v("DL_disconnect(%d)", handle);
        try {
            mEtchServer.DL_disconnect(handle);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

    @Override
    public void DL_sendData(Integer handle, String oapId, byte[] data) throws Protocol.DataException {
        Timber.v("DL_sendData(%d, %s, arrayNotLogged)", handle, oapId);
        try {
            mEtchServer.DL_sendData(handle, oapId, data);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

    @Override
    public Integer DL_sendDataAcknowledged(Integer handle, String oapId, byte[] data) throws Protocol.DataException {
        Timber.v("DL_sendDataAcknowledged(%d, %s, arrayNotLogged)", handle, oapId);
        try {
            // Returns the proxy's acknowledgement value, or null after a handled runtime failure.
            return mEtchServer.DL_sendDataAcknowledged(handle, oapId, data);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
        return null;
    }

    @Override
    public String SDL_announceService(Protocol.SdlService service, String entitlement) throws Protocol.SdlException {
        Timber.v("SDL_announceService(%s)", entitlement);
        try {
            // Only the entitlement is logged, not the service description; Protocol.SdlException
            // propagates to the caller.
            return mEtchServer.SDL_announceService(service, entitlement);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
        return null;
    }

    @Override
    public void SDL_declineService(String serviceId) throws Protocol.SdlException {
        Timber.v("SDL_declineService(%s)", serviceId);
        try {
            mEtchServer.SDL_declineService(serviceId);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

    @Override
    public int SDL_sendData(String linkId, String channel, byte[] data) throws Protocol.SdlException {
        // Decodes the whole payload as UTF-8 just for this log line, before the try, so a null
        // data array throws NullPointerException directly to the caller instead of reaching
        // handleRuntimeException.
        Timber.v("SDL_sendData(%s, %s, %s)", linkId, channel, new String(data, StandardCharsets.UTF_8));
        try {
            return mEtchServer.SDL_sendData(linkId, channel, data);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
        // -1 is used because the primitive int return type cannot carry null.
        return -1;
    }

    @Override
    public void SDL_closeLink(String linkId) throws Protocol.SdlException {
        Timber.v("SDL_closeLink(%s)", linkId);
        try {
            mEtchServer.SDL_closeLink(linkId);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

    @Override
    public void SDL_linkUpdate(String linkId, long capacity) throws Protocol.SdlException {
        Timber.v("SDL_linkUpdate(%s, %d)", linkId, capacity);
        try {
            // capacity is a primitive long, so unlike the boxed parameters elsewhere it cannot be
            // null when passed on.
            mEtchServer.SDL_linkUpdate(linkId, capacity);
            // CHECKSTYLE:OFF
        } catch (RuntimeException e) {
            // CHECKSTYLE:ON
            handleRuntimeException(e);
        }
    }

}
