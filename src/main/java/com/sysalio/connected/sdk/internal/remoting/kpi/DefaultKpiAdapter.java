/*
 * Runs KPI measurements against the gateway, handing every remote call to
 * EtchCallHelper.executeEtchCall. Broadcast start and stop and echo use the form that yields no
 * result. Fetch and ping get a Future and block on it before taking the end time. Failed fetch and
 * ping calls are reported to the inherited exception listener and return -1, which callers must
 * treat as no measurement.
 */
package com.sysalio.connected.sdk.internal.remoting.kpi;

import timber.log.Timber;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.cegateway.CeGatewayInternal;
import com.sysalio.connected.sdk.remoting.kpi.KpiAdapter;
import com.sysalio.connected.sdk.remoting.kpi.KpiAdapterBroadcastListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class DefaultKpiAdapter extends BaseAdapter<CeGatewayInternal> implements KpiAdapter {

    private final CallbackNotifier<KpiAdapterBroadcastListener> mServerCallback;
    private static final String TAG = "KpiAdapter";

    public DefaultKpiAdapter(final CallbackNotifier<KpiAdapterBroadcastListener> serverCallback,
            CeGatewayInternal remoteServer) {
        super(remoteServer);
        mServerCallback = serverCallback;
    }

    @Override
    public void startBroadcast(final Integer type, final int dataSize, final int intervalMs) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                mRemoteServer.KpiStartBroadcast(type, dataSize, intervalMs);
            }
        });
    }

    @Override
    public void stopBroadcast(final Integer type) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                mRemoteServer.KpiStopBroadcast(type);
            }
        });
    }

    @Override
    public void registerBroadcastListener(final KpiAdapterBroadcastListener listener) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                // The listener registration is wrapped in an EtchCall and handed to
                // executeEtchCall, like the remote calls.
                mServerCallback.register(listener);
            }
        });
    }

    @Override
    public long triggerEcho(final String payload) {
        // Wall-clock milliseconds; the returned value is end minus start, so 1000 to 1012 gives
        // 12.
        long methodStartRequestTime = System.currentTimeMillis();

        /* Encode payload and send echo */
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                mRemoteServer.KpiEcho(new CeGatewayInternal.KpiRequestHeader(0, 0L),
                        payload.getBytes(StandardCharsets.UTF_8));
            }
        });
        // No result is awaited before this point, so the returned time includes a reply from the
        // gateway only if executeEtchCall itself waits for one.
        long methodEndRequestTime = System.currentTimeMillis();
        return methodEndRequestTime - methodStartRequestTime;
    }

    @Override
    public long triggerFetch(final int payloadSize) {
        long methodStartRequestTime = System.currentTimeMillis();

        // The callable pulls generatedData out of the fetch reply so that the Future yields just
        // the bytes to be counted.
        Callable<byte[]> etchCallWrapper = new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                return mRemoteServer
                        .KpiFetch(new CeGatewayInternal.KpiRequestHeader(0, 0L), payloadSize).generatedData;
            }
        };
        Future<byte[]> future = EtchCallHelper.executeEtchCall(etchCallWrapper);

        int resultLength;
        try {
            // get() blocks until the fetch completes or fails; a failure of the remote call
            // surfaces here through the exception thrown by get().
            resultLength = future.get().length;
        } catch (Exception e) {
            mExceptionListener.onException(e);
            Timber.e(e);
            // -1 marks a failed measurement, keeping the return type a plain long.
            return -1;
        }
        // The end time is taken after the reply arrives, so the duration covers the whole fetch.
        long methodEndRequestTime = System.currentTimeMillis();

        // A reply shorter or longer than requested counts as failure: asking for 1024 bytes and
        // receiving 1000 returns -1 even though the call succeeded.
        if (resultLength != payloadSize) {
            return -1; /* query failed */
        }

        return methodEndRequestTime - methodStartRequestTime;
    }

    @Override
    public long triggerPing(final String payload) {
        long methodStartRequestTime = System.currentTimeMillis();
        Timber.v("triggerPing() called with: payload length = [" + payload
                .getBytes(StandardCharsets.UTF_8).length + " payload bytes : ]"
                + Arrays.toString(payload.getBytes(StandardCharsets.UTF_8)));
        Future<CeGatewayInternal.KpiPingResponse> future = EtchCallHelper
                .executeEtchCall(new Callable<CeGatewayInternal.KpiPingResponse>() {
                    @Override
                    public CeGatewayInternal.KpiPingResponse call() throws Exception {
                        // Ping sends header values 1 and 8, where echo and fetch send 0 and 0.
                        CeGatewayInternal.KpiPingResponse response = mRemoteServer
                                .KpiPing(new CeGatewayInternal.KpiRequestHeader(1, 8L),
                                        payload.getBytes(StandardCharsets.UTF_8));
                        Timber.v("triggerPing() returned: " + response);
                        return response;
                    }
                });

        // As in triggerFetch, the end time is taken after the response arrives, so this covers
        // the full round trip.
        try {
            // The response is only waited for, not inspected; any completed reply counts as a
            // successful ping.
            CeGatewayInternal.KpiPingResponse response = future.get();
        } catch (Exception e) {
            mExceptionListener.onException(e);
            Timber.e(e);
            return -1;
        }
        long methodEndRequestTime = System.currentTimeMillis();
        // Halving turns the measured round trip into a one-way estimate: 120 ms between start and
        // end returns 60, and integer division rounds 121 down to 60 as well.
        return (methodEndRequestTime - methodStartRequestTime) / 2;
    }

}
