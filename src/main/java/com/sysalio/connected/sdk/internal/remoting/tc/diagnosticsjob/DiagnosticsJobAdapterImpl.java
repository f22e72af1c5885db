/*
 * Forwards diagnostics-job answers to a remote server and manages the listeners for the matching
 * requests and finishes. Each respond method wraps one call on the inherited mRemoteServer in an
 * EtchCall and hands it to EtchCallHelper.executeEtchCall. An ApiException raised there goes to
 * mExceptionListener instead of back to the caller. The Status responses first unwrap a wrapper
 * struct into the messaging result type, while the Steuern responses pass a plain handle through.
 * The subscribe and unsubscribe methods add or remove listeners on sixteen notifiers supplied
 * through the constructor, so any other holder of the same instances shares their listener sets.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.diagnosticsjob;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobAdapter;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobFinishStatusTouchCommandBatteryListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobFinishStatusTouchCommandIdListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobFinishStatusTouchCommandInfoListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobFinishStatusTouchCommandMemoryListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobFinishSteuernTouchCommandBatteryListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobFinishSteuernTouchCommandIdListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobFinishSteuernTouchCommandInfoListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobFinishSteuernTouchCommandMemoryListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobRequestStatusTouchCommandBatteryListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobRequestStatusTouchCommandIdListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobRequestStatusTouchCommandInfoListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobRequestStatusTouchCommandMemoryListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobRequestSteuernTouchCommandBatteryListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobRequestSteuernTouchCommandIdListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobRequestSteuernTouchCommandInfoListener;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobRequestSteuernTouchCommandMemoryListener;
import com.sysalio.connected.sdk.remoting.tc.structs.StatusTouchCommandBatteryResultWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StatusTouchCommandIdResultWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StatusTouchCommandInfoResultWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StatusTouchCommandMemoryResultWrapper;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandBatteryResult;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandIdResult;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandInfoResult;
import com.sysalio.messaging.HeadUnitTypes.StatusTouchCommandMemoryResult;

/**
 * Ties the adapter to a TouchCommandInternal remote. The respond methods use mRemoteServer and
 * mExceptionListener, which are not declared here and so come from BaseAdapter.
 */
public class DiagnosticsJobAdapterImpl extends BaseAdapter<TouchCommandInternal> implements DiagnosticsJobAdapter {

    /**
     * The sixteen notifiers form four groups of four, one per listener type: Request or Finish,
     * crossed with Status or Steuern, each in Battery, Id, Info and Memory kinds. Each is final
     * and set once in the constructor, so every subscribe method and its matching unsubscribe
     * method reach the same notifier object.
     */
    private final CallbackNotifier<DiagnosticsJobRequestStatusTouchCommandBatteryListener> mDiagnosticsJobRequestStatusTouchCommandBatteryListener;
    private final CallbackNotifier<DiagnosticsJobRequestStatusTouchCommandIdListener> mDiagnosticsJobRequestStatusTouchCommandIdListener;
    private final CallbackNotifier<DiagnosticsJobRequestStatusTouchCommandInfoListener> mDiagnosticsJobRequestStatusTouchCommandInfoListener;
    private final CallbackNotifier<DiagnosticsJobRequestStatusTouchCommandMemoryListener> mDiagnosticsJobRequestStatusTouchCommandMemoryListener;

    /**
     * Request group for Steuern; its responses carry a handleOut rather than a result struct.
     */
    private final CallbackNotifier<DiagnosticsJobRequestSteuernTouchCommandBatteryListener> mDiagnosticsJobRequestSteuernTouchCommandBatteryListener;
    private final CallbackNotifier<DiagnosticsJobRequestSteuernTouchCommandIdListener> mDiagnosticsJobRequestSteuernTouchCommandIdListener;
    private final CallbackNotifier<DiagnosticsJobRequestSteuernTouchCommandInfoListener> mDiagnosticsJobRequestSteuernTouchCommandInfoListener;
    private final CallbackNotifier<DiagnosticsJobRequestSteuernTouchCommandMemoryListener> mDiagnosticsJobRequestSteuernTouchCommandMemoryListener;

    /**
     * Finish group for Status; this class only registers and unregisters on these notifiers.
     */
    private final CallbackNotifier<DiagnosticsJobFinishStatusTouchCommandBatteryListener> mDiagnosticsJobFinishStatusTouchCommandBatteryListener;
    private final CallbackNotifier<DiagnosticsJobFinishStatusTouchCommandIdListener> mDiagnosticsJobFinishStatusTouchCommandIdListener;
    private final CallbackNotifier<DiagnosticsJobFinishStatusTouchCommandInfoListener> mDiagnosticsJobFinishStatusTouchCommandInfoListener;
    private final CallbackNotifier<DiagnosticsJobFinishStatusTouchCommandMemoryListener> mDiagnosticsJobFinishStatusTouchCommandMemoryListener;

    /**
     * Finish group for Steuern, completing the four-by-four set.
     */
    private final CallbackNotifier<DiagnosticsJobFinishSteuernTouchCommandBatteryListener> mDiagnosticsJobFinishSteuernTouchCommandBatteryListener;
    private final CallbackNotifier<DiagnosticsJobFinishSteuernTouchCommandIdListener> mDiagnosticsJobFinishSteuernTouchCommandIdListener;
    private final CallbackNotifier<DiagnosticsJobFinishSteuernTouchCommandInfoListener> mDiagnosticsJobFinishSteuernTouchCommandInfoListener;
    private final CallbackNotifier<DiagnosticsJobFinishSteuernTouchCommandMemoryListener> mDiagnosticsJobFinishSteuernTouchCommandMemoryListener;


    /**
     * Parameters come in the same order as the field declarations, with the remote server last.
     * The notifiers are stored by reference as given and not created here, so the caller decides
     * which instances are shared and how they dispatch.
     */
    public DiagnosticsJobAdapterImpl(
            CallbackNotifier<DiagnosticsJobRequestStatusTouchCommandBatteryListener> requestStatusBattery,
            CallbackNotifier<DiagnosticsJobRequestStatusTouchCommandIdListener> requestStatusId,
            CallbackNotifier<DiagnosticsJobRequestStatusTouchCommandInfoListener> requestStatusInfo,
            CallbackNotifier<DiagnosticsJobRequestStatusTouchCommandMemoryListener> requestStatusMemory,

            CallbackNotifier<DiagnosticsJobRequestSteuernTouchCommandBatteryListener> requestSteuernBattery,
            CallbackNotifier<DiagnosticsJobRequestSteuernTouchCommandIdListener> requestSteuernId,
            CallbackNotifier<DiagnosticsJobRequestSteuernTouchCommandInfoListener> requestSteuernInfo,
            CallbackNotifier<DiagnosticsJobRequestSteuernTouchCommandMemoryListener> requestSteuernMemory,

            CallbackNotifier<DiagnosticsJobFinishStatusTouchCommandBatteryListener> finishStatusBattery,
            CallbackNotifier<DiagnosticsJobFinishStatusTouchCommandIdListener> finishStatusId,
            CallbackNotifier<DiagnosticsJobFinishStatusTouchCommandInfoListener> finishStatusInfo,
            CallbackNotifier<DiagnosticsJobFinishStatusTouchCommandMemoryListener> finishStatusMemory,

            CallbackNotifier<DiagnosticsJobFinishSteuernTouchCommandBatteryListener> finishSteuernBattery,
            CallbackNotifier<DiagnosticsJobFinishSteuernTouchCommandIdListener> finishSteuernId,
            CallbackNotifier<DiagnosticsJobFinishSteuernTouchCommandInfoListener> finishSteuernInfo,
            CallbackNotifier<DiagnosticsJobFinishSteuernTouchCommandMemoryListener> finishSteuernMemory,
            TouchCommandInternal remoteServer) {
        // Hands the remote server to BaseAdapter. The respond methods below reach the server only
        // through the inherited mRemoteServer.
        super(remoteServer);

        // Each field has its own listener type parameter, so assigning a parameter to the wrong
        // field would fail to compile instead of quietly swapping two notifiers.
        mDiagnosticsJobRequestStatusTouchCommandBatteryListener = requestStatusBattery;
        mDiagnosticsJobRequestStatusTouchCommandIdListener = requestStatusId;
        mDiagnosticsJobRequestStatusTouchCommandInfoListener = requestStatusInfo;
        mDiagnosticsJobRequestStatusTouchCommandMemoryListener = requestStatusMemory;

        mDiagnosticsJobRequestSteuernTouchCommandBatteryListener = requestSteuernBattery;
        mDiagnosticsJobRequestSteuernTouchCommandIdListener = requestSteuernId;
        mDiagnosticsJobRequestSteuernTouchCommandInfoListener = requestSteuernInfo;
        mDiagnosticsJobRequestSteuernTouchCommandMemoryListener = requestSteuernMemory;

        mDiagnosticsJobFinishStatusTouchCommandBatteryListener = finishStatusBattery;
        mDiagnosticsJobFinishStatusTouchCommandIdListener = finishStatusId;
        mDiagnosticsJobFinishStatusTouchCommandInfoListener = finishStatusInfo;
        mDiagnosticsJobFinishStatusTouchCommandMemoryListener = finishStatusMemory;

        mDiagnosticsJobFinishSteuernTouchCommandBatteryListener = finishSteuernBattery;
        mDiagnosticsJobFinishSteuernTouchCommandIdListener = finishSteuernId;
        mDiagnosticsJobFinishSteuernTouchCommandInfoListener = finishSteuernInfo;
        mDiagnosticsJobFinishSteuernTouchCommandMemoryListener = finishSteuernMemory;

    }

    /**
     * Sends a battery status answer for the request identified by handleIn and transactionId. The
     * method returns before the outcome is known to the caller, and errors are reported only
     * through the exception listener.
     */
    @Override
    public void respondStatusTouchCommandBattery(final Long handleIn, final Integer transactionId, final StatusTouchCommandBatteryResultWrapper value) {
        // handleIn, transactionId and value are final so the anonymous EtchCall can capture them.
        // The remote call and the unwrap both run inside run(), when the helper executes it.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                // Starts as null so a missing wrapper is sent on as a null result instead of
                // failing. With value == null the remote receives
                // respondStatusTouchCommandBattery(handleIn, transactionId, null).
                StatusTouchCommandBatteryResult result = null;
                try {
                    if (value != null) {
                        // Converts the wrapper into the messaging type the remote interface
                        // expects. Because this happens inside run(), it reflects the wrapper's
                        // state at that point, not at the moment respond was called.
                        result = value.unwrap();
                    }
                    mRemoteServer.respondStatusTouchCommandBattery(handleIn, transactionId, result);
                } catch (ApiException e) {
                    // Only ApiException is caught here. It goes to the inherited exception
                    // listener, so the respond caller never sees it, and other exception types
                    // leave run() unhandled.
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Same unwrap-and-forward pattern as the battery answer, using the Id result types.
     */
    @Override
    public void respondStatusTouchCommandId(final Long handleIn, final Integer transactionId, final StatusTouchCommandIdResultWrapper value) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                // Stays null when no wrapper is given, and the null is forwarded unchanged.
                StatusTouchCommandIdResult result = null;
                try {
                    if (value != null) {
                        result = value.unwrap();
                    }
                    mRemoteServer.respondStatusTouchCommandId(handleIn, transactionId, result);
                } catch (ApiException e) {
                    // The ApiException is routed to the shared listener, as in the other respond
                    // methods.
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Forwards an info status answer; a null wrapper becomes a null StatusTouchCommandInfoResult.
     */
    @Override
    public void respondStatusTouchCommandInfo(final Long handleIn, final Integer transactionId, final StatusTouchCommandInfoResultWrapper value) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                StatusTouchCommandInfoResult result = null;
                try {
                    if (value != null) {
                        result = value.unwrap();
                    }
                    mRemoteServer.respondStatusTouchCommandInfo(handleIn, transactionId, result);
                } catch (ApiException e) {
                    // The error path is the same as the other Status responses.
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Forwards a memory status answer through the same wrapper-to-result conversion.
     */
    @Override
    public void respondStatusTouchCommandMemory(final Long handleIn, final Integer transactionId, final StatusTouchCommandMemoryResultWrapper value) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                // A null wrapper leaves this null, and the remote is still called.
                StatusTouchCommandMemoryResult result = null;
                try {
                    if (value != null) {
                        result = value.unwrap();
                    }
                    mRemoteServer.respondStatusTouchCommandMemory(handleIn, transactionId, result);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Steuern answers carry no struct to convert. handleIn, transactionId and handleOut are passed
     * to the remote as given, including null values.
     */
    @Override
    public void respondSteuernTouchCommandBattery(final Long handleIn, final Integer transactionId, final Long handleOut) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    // A single remote call; no local state is read or changed before or after it.
                    mRemoteServer.respondSteuernTouchCommandBattery(handleIn, transactionId, handleOut);
                } catch (ApiException e) {
                    // The failure goes to the exception listener and not to the caller of
                    // respondSteuernTouchCommandBattery.
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Forwards the Id variant of the Steuern answer with the handles unchanged.
     */
    @Override
    public void respondSteuernTouchCommandId(final Long handleIn, final Integer transactionId, final Long handleOut) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.respondSteuernTouchCommandId(handleIn, transactionId, handleOut);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Forwards the Info variant of the Steuern answer with the handles unchanged.
     */
    @Override
    public void respondSteuernTouchCommandInfo(final Long handleIn, final Integer transactionId, final Long handleOut) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.respondSteuernTouchCommandInfo(handleIn, transactionId, handleOut);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Forwards the Memory variant of the Steuern answer with the handles unchanged.
     */
    @Override
    public void respondSteuernTouchCommandMemory(final Long handleIn, final Integer transactionId, final Long handleOut) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.respondSteuernTouchCommandMemory(handleIn, transactionId, handleOut);
                } catch (ApiException e) {
                    // This is the last respond method, and its error routing is the same as the
                    // seven above.
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Registers the listener on the injected notifier. How duplicate or null listeners are treated
     * depends on CallbackNotifier.register, since this method adds no checks.
     */
    @Override
    public void subscribeRequestStatusTouchCommandBattery(DiagnosticsJobRequestStatusTouchCommandBatteryListener listener) {
        mDiagnosticsJobRequestStatusTouchCommandBatteryListener.register(listener);
    }

    /**
     * Adds to the Id notifier of the Request Status group.
     */
    @Override
    public void subscribeRequestStatusTouchCommandId(DiagnosticsJobRequestStatusTouchCommandIdListener listener) {
        mDiagnosticsJobRequestStatusTouchCommandIdListener.register(listener);
    }

    /**
     * Adds to the Info notifier of the Request Status group.
     */
    @Override
    public void subscribeRequestStatusTouchCommandInfo(DiagnosticsJobRequestStatusTouchCommandInfoListener listener) {
        mDiagnosticsJobRequestStatusTouchCommandInfoListener.register(listener);
    }

    /**
     * Adds to the Memory notifier of the Request Status group.
     */
    @Override
    public void subscribeRequestStatusTouchCommandMemory(DiagnosticsJobRequestStatusTouchCommandMemoryListener listener) {
        mDiagnosticsJobRequestStatusTouchCommandMemoryListener.register(listener);
    }

    /**
     * Subscriptions for the Request Steuern group go to its own notifiers, kept apart from the
     * Status ones.
     */
    @Override
    public void subscribeRequestSteuernTouchCommandBattery(DiagnosticsJobRequestSteuernTouchCommandBatteryListener listener) {
        mDiagnosticsJobRequestSteuernTouchCommandBatteryListener.register(listener);
    }

    @Override
    public void subscribeRequestSteuernTouchCommandId(DiagnosticsJobRequestSteuernTouchCommandIdListener listener) {
        mDiagnosticsJobRequestSteuernTouchCommandIdListener.register(listener);
    }

    /**
     * Declared before the Info variant, but each method targets only its own notifier, so the
     * order has no effect.
     */
    @Override
    public void subscribeRequestSteuernTouchCommandMemory(DiagnosticsJobRequestSteuernTouchCommandMemoryListener listener) {
        mDiagnosticsJobRequestSteuernTouchCommandMemoryListener.register(listener);
    }

    @Override
    public void subscribeRequestSteuernTouchCommandInfo(DiagnosticsJobRequestSteuernTouchCommandInfoListener listener) {
        mDiagnosticsJobRequestSteuernTouchCommandInfoListener.register(listener);
    }

    /**
     * The Finish Status subscriptions use notifiers separate from the Request ones, so a listener
     * registered here is not added to any Request notifier.
     */
    @Override
    public void subscribeFinishStatusTouchCommandBattery(DiagnosticsJobFinishStatusTouchCommandBatteryListener listener) {
        mDiagnosticsJobFinishStatusTouchCommandBatteryListener.register(listener);
    }

    @Override
    public void subscribeFinishStatusTouchCommandId(DiagnosticsJobFinishStatusTouchCommandIdListener listener) {
        mDiagnosticsJobFinishStatusTouchCommandIdListener.register(listener);
    }

    @Override
    public void subscribeFinishStatusTouchCommandInfo(DiagnosticsJobFinishStatusTouchCommandInfoListener listener) {
        mDiagnosticsJobFinishStatusTouchCommandInfoListener.register(listener);
    }

    @Override
    public void subscribeFinishStatusTouchCommandMemory(DiagnosticsJobFinishStatusTouchCommandMemoryListener listener) {
        mDiagnosticsJobFinishStatusTouchCommandMemoryListener.register(listener);
    }

    /**
     * The Finish Steuern subscriptions use the last group of four notifiers.
     */
    @Override
    public void subscribeFinishSteuernTouchCommandBattery(DiagnosticsJobFinishSteuernTouchCommandBatteryListener listener) {
        mDiagnosticsJobFinishSteuernTouchCommandBatteryListener.register(listener);
    }

    @Override
    public void subscribeFinishSteuernTouchCommandId(DiagnosticsJobFinishSteuernTouchCommandIdListener listener) {
        mDiagnosticsJobFinishSteuernTouchCommandIdListener.register(listener);
    }

    @Override
    public void subscribeFinishSteuernTouchCommandInfo(DiagnosticsJobFinishSteuernTouchCommandInfoListener listener) {
        mDiagnosticsJobFinishSteuernTouchCommandInfoListener.register(listener);
    }

    /**
     * Registers on the Memory notifier of the Finish Steuern group.
     */
    @Override
    public void subscribeFinishSteuernTouchCommandMemory(DiagnosticsJobFinishSteuernTouchCommandMemoryListener listener) {
        mDiagnosticsJobFinishSteuernTouchCommandMemoryListener.register(listener);
    }

    /**
     * Removes the listener from the same notifier that the matching subscribe method registers on.
     * The result for a listener that was never registered depends on CallbackNotifier.unregister.
     */
    @Override
    public void unsubscribeRequestStatusTouchCommandId( DiagnosticsJobRequestStatusTouchCommandIdListener listener ) {
        mDiagnosticsJobRequestStatusTouchCommandIdListener.unregister( listener );
    }

    @Override
    public void unsubscribeRequestStatusTouchCommandInfo( DiagnosticsJobRequestStatusTouchCommandInfoListener listener ) {
        mDiagnosticsJobRequestStatusTouchCommandInfoListener.unregister( listener );
    }

    @Override
    public void unsubscribeRequestStatusTouchCommandMemory( DiagnosticsJobRequestStatusTouchCommandMemoryListener listener ) {
        mDiagnosticsJobRequestStatusTouchCommandMemoryListener.unregister( listener );
    }

    @Override
    public void unsubscribeRequestSteuernTouchCommandBattery( DiagnosticsJobRequestSteuernTouchCommandBatteryListener listener ) {
        mDiagnosticsJobRequestSteuernTouchCommandBatteryListener.unregister( listener );
    }

    @Override
    public void unsubscribeRequestSteuernTouchCommandId( DiagnosticsJobRequestSteuernTouchCommandIdListener listener ) {
        mDiagnosticsJobRequestSteuernTouchCommandIdListener.unregister( listener );
    }

    @Override
    public void unsubscribeRequestSteuernTouchCommandInfo( DiagnosticsJobRequestSteuernTouchCommandInfoListener listener ) {
        mDiagnosticsJobRequestSteuernTouchCommandInfoListener.unregister( listener );
    }

    /**
     * Undoes subscribeRequestSteuernTouchCommandMemory on the same notifier.
     */
    @Override
    public void unsubscribeRequestSteuernTouchCommandMemory( DiagnosticsJobRequestSteuernTouchCommandMemoryListener listener ) {
        mDiagnosticsJobRequestSteuernTouchCommandMemoryListener.unregister( listener );
    }

    /**
     * Appears after the other Request unsubscribes but pairs with
     * subscribeRequestStatusTouchCommandBattery on the same battery notifier.
     */
    @Override
    public void unsubscribeRequestStatusTouchCommandBattery(
            DiagnosticsJobRequestStatusTouchCommandBatteryListener listener) {
        mDiagnosticsJobRequestStatusTouchCommandBatteryListener.unregister( listener );
    }

    /**
     * The Finish Status unsubscribes mirror the Finish Status subscribes one to one.
     */
    @Override
    public void unsubscribeFinishStatusTouchCommandId(DiagnosticsJobFinishStatusTouchCommandIdListener listener) {
        mDiagnosticsJobFinishStatusTouchCommandIdListener.unregister( listener );

    }

    @Override
    public void unsubscribeFinishStatusTouchCommandBattery(DiagnosticsJobFinishStatusTouchCommandBatteryListener listener) {
        mDiagnosticsJobFinishStatusTouchCommandBatteryListener.unregister( listener );

    }

    @Override
    public void unsubscribeFinishStatusTouchCommandInfo(DiagnosticsJobFinishStatusTouchCommandInfoListener listener) {
        mDiagnosticsJobFinishStatusTouchCommandInfoListener.unregister( listener );

    }

    @Override
    public void unsubscribeFinishStatusTouchCommandMemory(DiagnosticsJobFinishStatusTouchCommandMemoryListener listener) {
        mDiagnosticsJobFinishStatusTouchCommandMemoryListener.unregister( listener );

    }

    /**
     * The Finish Steuern unsubscribes mirror the Finish Steuern subscribes one to one.
     */
    @Override
    public void unsubscribeFinishSteuernTouchCommandBattery(DiagnosticsJobFinishSteuernTouchCommandBatteryListener listener) {
        mDiagnosticsJobFinishSteuernTouchCommandBatteryListener.unregister( listener );

    }

    @Override
    public void unsubscribeFinishSteuernTouchCommandId( DiagnosticsJobFinishSteuernTouchCommandIdListener listener) {
        mDiagnosticsJobFinishSteuernTouchCommandIdListener.unregister( listener );

    }


    @Override
    public void unsubscribeFinishSteuernTouchCommandInfo( DiagnosticsJobFinishSteuernTouchCommandInfoListener listener) {
        mDiagnosticsJobFinishSteuernTouchCommandInfoListener.unregister( listener );

    }

    /**
     * Removes the listener from the Memory notifier of the Finish Steuern group, the last of the
     * sixteen notifiers.
     */
    @Override
    public void unsubscribeFinishSteuernTouchCommandMemory( DiagnosticsJobFinishSteuernTouchCommandMemoryListener listener) {
        mDiagnosticsJobFinishSteuernTouchCommandMemoryListener.unregister( listener );

    }
}
