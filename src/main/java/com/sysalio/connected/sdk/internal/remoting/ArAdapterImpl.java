/*
 * Client-side AR adapter that runs each ArServiceInternal call through EtchCallHelper. The
 * subscribe, getIconResource and getTimeMonotonic methods wait on the returned Future; unsubscribe
 * and setMaxUpdateInterval pass an EtchCall and read no result. Listeners are keyed by the id the
 * remote side returns: subscription ids in the data-update notifier and a local map, and request
 * ids in the icon notifier. A remote ArServiceException2 is reported to the exception listener and
 * rethrown as ArServiceException. Other failures are only reported, and the method returns null or
 * whatever id it already holds.
 */
package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.cegateway.ar.ArServiceTypes.ArServiceException2;
import com.sysalio.cegateway.ar.ArServiceTypes.Timespec;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.remoting.ArAdapter;
import com.sysalio.connected.sdk.remoting.ArAdapterDataUpdateListener;
import com.sysalio.connected.sdk.remoting.ArAdapterIconResourceListener;
import com.sysalio.connected.sdk.remoting.ArServiceException;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

import timber.log.Timber;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

/**
 * Implementation of {@link ArAdapter} that forwards its calls to the remote AR service.
 */
public class ArAdapterImpl extends BaseAdapter<ArServiceInternal> implements ArAdapter {

    /**
     * Keyed by subscription id, so an update for one subscription reaches only the listener
     * registered under that id.
     */
    private final FilteredCallbackNotifier<String, ArAdapterDataUpdateListener>
            mDataUpdateCallbackNotifier;
    private final FilteredCallbackNotifier<String, ArAdapterIconResourceListener>
            mIconResourceCallbackNotifier;

    /**
     * Remembers the listener for each subscription id, because unsubscribe receives only the id
     * but the notifier's unregister also needs the listener. A repeated id replaces the earlier
     * entry.
     */
    private Map<String, ArAdapterDataUpdateListener> mListenerSubscriptionMap =
            new ConcurrentHashMap<>();

    /**
     * Constructor for an {@link ArAdapterImpl} instance.
     *
     * @param dataUpdateCallbackNotifier
     *         notifier for data update listeners, filtered by subscription id.
     * @param iconResourceCallbackNotifier
     *         notifier for icon resource listeners, filtered by request id.
     * @param serviceInternal
     *         internal service.
     */
    ArAdapterImpl(
            final FilteredCallbackNotifier<String, ArAdapterDataUpdateListener> dataUpdateCallbackNotifier,
            final FilteredCallbackNotifier<String, ArAdapterIconResourceListener> iconResourceCallbackNotifier,
            final ArServiceInternal serviceInternal) {
        // The base constructor stores the service as mRemoteServer and registers this adapter as
        // one of its clients.
        super(serviceInternal);
        mDataUpdateCallbackNotifier = dataUpdateCallbackNotifier;
        mIconResourceCallbackNotifier = iconResourceCallbackNotifier;
    }

    @Override
    public String subscribe(final String jsonParamSpecs, ArAdapterDataUpdateListener listener) throws
            ArServiceException {
        Future<String> future = EtchCallHelper.executeEtchCall(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return mRemoteServer.subscribe(jsonParamSpecs);
            }
        });

        String subscriptionId = null;
        try {
            // Blocks the calling thread until the remote call completes. A failure inside call()
            // surfaces here wrapped, with the original exception as its cause, which is why the
            // catch block inspects getCause().
            subscriptionId = future.get();
            if (subscriptionId != null) {
                //Save the listener and subscriptionId
                mListenerSubscriptionMap.put(subscriptionId, listener);
                mDataUpdateCallbackNotifier.register(subscriptionId, listener);
                return subscriptionId;
            } else {
                Timber.w("subscribe(): remoteServer returned null");
                return null;
            }

        } catch (final Exception e) {
            Timber.w(e);
            // Only a remote ArServiceException2 reaches the caller as an exception. Anything else,
            // including interruption of the wait, is reported to the listener and becomes a return
            // value.
            if (e.getCause() instanceof ArServiceException2) {
                mExceptionListener.onException((ArServiceException2) e.getCause());
                throw new ArServiceException((ArServiceException2) e.getCause());
            } else {
                mExceptionListener.onException(e);
                // Null when future.get() itself failed. If the id arrived and a later step threw,
                // for example the ConcurrentHashMap put rejecting a null listener, that id is
                // returned.
                return subscriptionId;
            }
        }
    }

    @Override
    public void unsubscribe(final String subscriptionId) throws ArServiceException {
        // Local bookkeeping is dropped before the remote call is issued, so the listener stops
        // being tracked here whatever the remote unsubscribe does.
        ArAdapterDataUpdateListener listener = mListenerSubscriptionMap.remove(subscriptionId);
        mDataUpdateCallbackNotifier.unregister(subscriptionId, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall(){
            @Override
            public void run() {
                try {
                    mRemoteServer.unsubscribe(subscriptionId);
                } catch (final ArServiceException2 e) {
                    Timber.w(e);
                    mExceptionListener.onException(e);
                    throw new ArServiceException(e);
                }
            }
        });
    }

    @Override
    public void setMaxUpdateInterval(final String subscriptionId,
            final Integer maxUpdateInterval) throws
            ArServiceException {
        // The interval is forwarded as given, including a null Integer; no range check happens on
        // this side.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setMaxUpdateInterval(subscriptionId, maxUpdateInterval);
                } catch (final ArServiceException2 e) {
                    Timber.w(e);
                    mExceptionListener.onException(e);
                    throw new ArServiceException(e);
                }
            }
        });
    }

    @Override
    public String getIconResource(final String jsonParamSpecs,
            ArAdapterIconResourceListener listener)
            throws ArServiceException {
        Future<String> future = EtchCallHelper.executeEtchCall(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return mRemoteServer.getIconResource(jsonParamSpecs);
            }
        });

        String requestId = null;
        try {
            requestId = future.get();
            // Unlike subscribe, the request id is not stored locally, since nothing in this class
            // unregisters icon listeners.
            if (requestId != null) {
                //Save the listener and requestId
                mIconResourceCallbackNotifier.register(requestId, listener);
            } else {
                Timber.w("getIconResource(): remoteServer returned null");
            }

            // Returned whether or not it is null; a null id means no icon listener was registered.
            return requestId;
        } catch (final Exception e) {
            Timber.w(e);
            if (e.getCause() instanceof ArServiceException2) {
                mExceptionListener.onException((ArServiceException2) e.getCause());
                throw new ArServiceException((ArServiceException2) e.getCause());
            } else {
                mExceptionListener.onException(e);
                return requestId;
            }
        }
    }

    @Override
    public Timespec getTimeMonotonic() throws ArServiceException {
        Future<Timespec> future = EtchCallHelper.executeEtchCall(new Callable<Timespec>() {
            @Override
            public Timespec call() throws Exception {
                return mRemoteServer.getTimeMonotonic();
            }
        });

        Timespec time = null;

        try {
            time = future.get();
            return time;
        } catch (final Exception e) {
            Timber.w(e);
            if (e.getCause() instanceof ArServiceException2) {
                mExceptionListener.onException((ArServiceException2) e.getCause());
                throw new ArServiceException((ArServiceException2) e.getCause());
            } else {
                mExceptionListener.onException(e);
                // A non-remote failure yields null, so callers must cope with a missing time
                // value.
                return null;
            }
        }
    }

}
