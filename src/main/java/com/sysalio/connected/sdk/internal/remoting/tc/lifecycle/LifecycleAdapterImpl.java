/*
 * Forwards lifecycle commands from the public LifecycleAdapter API to the remote
 * TouchCommandInternal server. These cover partial-network triggers, infotainment interaction
 * status, display turn-on, graphical-context changes, and subscriptions to power state, front
 * infotainment detail, vehicle condition and graphical context. Seven CallbackNotifier fields hold
 * the local listeners, one per listener type. Request methods give their notifier the listener
 * with its request id, and subscribe methods register the listener. Unsubscribe methods unregister
 * the listener and drop the remote subscription only once that notifier is empty. Remote calls are
 * wrapped in EtchCall objects passed to EtchCallHelper.executeEtchCall, and most of them route an
 * ApiException to mExceptionListener.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.lifecycle;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.EtchCall;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecycleAdapter;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecycleGraphicalContextChangedListener;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecyclePowerStateDetailedLeftChangedListener;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecyclePowerStateDetailedRightChangedListener;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecycleSetGraphicalContextResponseListener;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecycleStatusInfotainmentFrontDetailChangedListener;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecycleTurnOnDisplayResponseListener;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecycleVehicleConditionChangedListener;
import com.sysalio.connected.sdk.remoting.tc.structs.GraphicalContextWrapper;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.GraphicalContext;
import com.sysalio.messaging.HeadUnitTypes.InteractionType;
import com.sysalio.messaging.HeadUnitTypes.RseTarget;

/**
 * Default implementation of the API interface {@link LifecycleAdapter}.
 */
public class LifecycleAdapterImpl extends BaseAdapter<TouchCommandInternal>
        implements LifecycleAdapter {

    /**
     * Holds the listeners for left power-state changes. The right side has its own notifier, so
     * the two subscriptions are counted separately.
     */
    private final CallbackNotifier<LifecyclePowerStateDetailedLeftChangedListener> mLifecyclePowerStateDetailedLeftChangedListener;

    /**
     * Holds the listeners for right power-state changes. It is checked on its own when a right
     * listener is removed.
     */
    private final CallbackNotifier<LifecyclePowerStateDetailedRightChangedListener> mLifecyclePowerStateDetailedRightChangedListener;

        /**
         * Receives each turn-on-display listener together with the request id passed to
         * requestTurnOnDisplay.
         */
        private final CallbackNotifier<LifecycleTurnOnDisplayResponseListener> mLifecycleTurnOnDisplayResponseListener;

    /**
     * Holds the listeners for front infotainment detail. Its emptiness decides whether the remote
     * subscription is dropped.
     */
    private final CallbackNotifier<LifecycleStatusInfotainmentFrontDetailChangedListener> mLifecycleStatusInfotainmentFrontDetailChangedListener;

    /**
     * Receives each set-graphical-context listener together with the request id passed to
     * requestSetGraphicalContext.
     */
    private final CallbackNotifier<LifecycleSetGraphicalContextResponseListener> mLifecycleSetGraphicalContextResponseListener;

    /**
     * Holds the vehicle-condition listeners, which subscribeVehicleCondition and
     * unsubscribeVehicleCondition keep in step with the remote subscription.
     */
    private final CallbackNotifier<LifecycleVehicleConditionChangedListener> mLifecycleVehicleConditionChangedListener;

    /**
     * One notifier holds graphical-context listeners for every display. subscribeGraphicalContext
     * registers without the RseTarget, so listeners are not separated by display.
     */
    private final CallbackNotifier<LifecycleGraphicalContextChangedListener> mLifecycleGraphicalContextChangedListener;

    public LifecycleAdapterImpl(
        final CallbackNotifier<LifecyclePowerStateDetailedLeftChangedListener> lifecyclePowerStateDetailedLeftChangedListener,
        final CallbackNotifier<LifecyclePowerStateDetailedRightChangedListener> lifecyclePowerStateDetailedRightChangedListener,
        final CallbackNotifier<LifecycleTurnOnDisplayResponseListener> lifecycleTurnOnDisplayResponseListener,
        final CallbackNotifier<LifecycleStatusInfotainmentFrontDetailChangedListener> lifecycleStatusInfotainmentFrontDetailChangedListener,
        final CallbackNotifier<LifecycleSetGraphicalContextResponseListener> lifecycleSetGraphicalContextResponseListener,
        final CallbackNotifier<LifecycleVehicleConditionChangedListener> lifecycleVehicleConditionChangedListener,
        final CallbackNotifier<LifecycleGraphicalContextChangedListener> lifecycleGraphicalContextChangedListener,
        final TouchCommandInternal remoteServer) {
        super(remoteServer);
        mLifecyclePowerStateDetailedLeftChangedListener = lifecyclePowerStateDetailedLeftChangedListener;
        mLifecyclePowerStateDetailedRightChangedListener = lifecyclePowerStateDetailedRightChangedListener;
        mLifecycleTurnOnDisplayResponseListener = lifecycleTurnOnDisplayResponseListener;
        mLifecycleStatusInfotainmentFrontDetailChangedListener = lifecycleStatusInfotainmentFrontDetailChangedListener;
        mLifecycleSetGraphicalContextResponseListener = lifecycleSetGraphicalContextResponseListener;
        mLifecycleVehicleConditionChangedListener = lifecycleVehicleConditionChangedListener;
        mLifecycleGraphicalContextChangedListener = lifecycleGraphicalContextChangedListener;
    }

    /**
     * @see LifecycleAdapter#triggerApplicationPartialNetwork
     */
    @Override
    public void triggerApplicationPartialNetwork(final Long functionalPartialNetwork,
            final Long functionalPartialNetworkFunction) {

        // No notifier is used here, and both Long values are passed to the remote server
        // unchanged, including null.
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.triggerApplicationPartialNetwork(functionalPartialNetwork,
                            functionalPartialNetworkFunction);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see LifecycleAdapter#statusInfotainmentFunctionExtended
     */
    @Override
    public void statusInfotainmentFunctionExtended(
        final InteractionType interactionDetected, final Long specialFunctions) {

        // Reports the detected interaction and the special-function value to the remote server. No
        // listener is involved, so only the forwarding happens.
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.statusInfotainmentFunctionExtended(interactionDetected,
                            specialFunctions);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see LifecycleAdapter#subscribeStatusInfotainmentFrontDetail
     */
    @Override
    public void subscribeStatusInfotainmentFrontDetail(
        final LifecycleStatusInfotainmentFrontDetailChangedListener listener) {
        // The listener is registered before the remote subscribe is sent. The subscribe goes out
        // on every call, even if listeners were already present.
        mLifecycleStatusInfotainmentFrontDetailChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeStatusInfotainmentFrontDetail();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see LifecycleAdapter#unsubscribeStatusInfotainmentFrontDetail
     */
    @Override
    public void unsubscribeStatusInfotainmentFrontDetail(
        final LifecycleStatusInfotainmentFrontDetailChangedListener listener) {
        mLifecycleStatusInfotainmentFrontDetailChangedListener.unregister(listener);

        // The remote unsubscribe is sent only after the last front-detail listener is removed.
        // Earlier removals change only the local notifier.
        if (!mLifecycleStatusInfotainmentFrontDetailChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeStatusInfotainmentFrontDetail();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * @see LifecycleAdapter#subscribePowerStateDetailedLeft
     */
    @Override
    public void subscribePowerStateDetailedLeft(
        final LifecyclePowerStateDetailedLeftChangedListener listener) {
        // Left power-state subscription follows the same register-then-subscribe order, and the
        // remote call is sent every time.
        mLifecyclePowerStateDetailedLeftChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePowerStateDetailedLeft();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see LifecycleAdapter#unsubscribePowerStateDetailedLeft
     */
    @Override
    public void unsubscribePowerStateDetailedLeft(
        final LifecyclePowerStateDetailedLeftChangedListener listener) {
        mLifecyclePowerStateDetailedLeftChangedListener.unregister(listener);

        // Left and right keep separate notifiers. Removing the last left listener therefore
        // unsubscribes the left side even while right listeners remain.
        if (!mLifecyclePowerStateDetailedLeftChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePowerStateDetailedLeft();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * @see LifecycleAdapter#triggerRseApplicationPartialNetworkExtended
     */
    @Override
    public void triggerRseApplicationPartialNetworkExtended(
            final Long functionalPartialNetwork, final Long functionalPartialNetworkFunction) {

        // Forwards the same two Long arguments as triggerApplicationPartialNetwork, but to the
        // remote triggerRseApplicationPartialNetworkExtended call.
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.triggerRseApplicationPartialNetworkExtended(
                            functionalPartialNetwork, functionalPartialNetworkFunction);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see LifecycleAdapter#statusRseInfotainmentFunctionExtended
     */
    @Override
    public void statusRseInfotainmentFunctionExtended(
        final InteractionType interactionDetected, final Long specialFunctions) {

        // Forwards the same arguments as statusInfotainmentFunctionExtended, but to the remote
        // statusRseInfotainmentFunctionExtended call.
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.statusRseInfotainmentFunctionExtended(interactionDetected,
                            specialFunctions);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see LifecycleAdapter#subscribePowerStateDetailedRight
     */
    @Override
    public void subscribePowerStateDetailedRight(
        final LifecyclePowerStateDetailedRightChangedListener listener) {
        // The listener is registered in the right-side notifier before the remote subscribe is
        // sent. The left-side notifier is untouched.
        mLifecyclePowerStateDetailedRightChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePowerStateDetailedRight();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see LifecycleAdapter#unsubscribePowerStateDetailedRight
     */
    @Override
    public void unsubscribePowerStateDetailedRight(
        final LifecyclePowerStateDetailedRightChangedListener listener) {
        mLifecyclePowerStateDetailedRightChangedListener.unregister(listener);

        // Only the right-side notifier is checked here, so the left-side subscription does not
        // affect this decision.
        if (!mLifecyclePowerStateDetailedRightChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePowerStateDetailedRight();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * @see LifecycleAdapter#subscribeVehicleCondition
     */
    @Override
    public void subscribeVehicleCondition(
        final LifecycleVehicleConditionChangedListener listener) {
        // The listener is registered before the remote subscribe is issued, and the subscribe is
        // sent on every call.
        mLifecycleVehicleConditionChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeVehicleCondition();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see LifecycleAdapter#unsubscribeVehicleCondition
     */
    @Override
    public void unsubscribeVehicleCondition(
        final LifecycleVehicleConditionChangedListener listener) {
        mLifecycleVehicleConditionChangedListener.unregister(listener);

        // The remote unsubscribe is sent only once no vehicle-condition listener remains.
        if (!mLifecycleVehicleConditionChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeVehicleCondition();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * @see LifecycleAdapter#requestTurnOnDisplay
     */
    @Override
    public void requestTurnOnDisplay(
        final LifecycleTurnOnDisplayResponseListener listener, final Integer requestId,
        final RseTarget display) {
        // The listener is handed to the notifier with its request id before the request is sent.
        // The display target is used only in the remote call.
        mLifecycleTurnOnDisplayResponseListener.request(requestId, listener);

        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestTurnOnDisplay(requestId, display);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see LifecycleAdapter#requestSetGraphicalContext
     */
    @Override
    public void requestSetGraphicalContext(
        final LifecycleSetGraphicalContextResponseListener listener,
        final Integer requestId, final RseTarget display,
        final GraphicalContextWrapper graphicalContext) {
        // The listener is handed over with its request id before the remote request, in the same
        // order as requestTurnOnDisplay.
        mLifecycleSetGraphicalContextResponseListener.request(requestId, listener);

        EtchCall call = new EtchCall() {
            @Override
            public void run() {
                // The wrapper is unwrapped when the EtchCall runs, not when this method is called.
                // A null wrapper becomes a null GraphicalContext, so unwrap is never called on
                // null.
                GraphicalContext graphicalContext1 = graphicalContext != null ? graphicalContext
                        .unwrap()
                        : null;
                mRemoteServer
                        .requestSetGraphicalContext(requestId, display, graphicalContext1);
            }
        };
        EtchCallHelper.executeEtchCall(call);
    }

    /**
     * @see LifecycleAdapter#subscribeGraphicalContext
     */
    @Override
    public void subscribeGraphicalContext(
        final LifecycleGraphicalContextChangedListener listener,
        final RseTarget display) {
        // The display is passed only to the remote subscribe. The local registration ignores it.
        mLifecycleGraphicalContextChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeGraphicalContext(display);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * @see LifecycleAdapter#unsubscribeGraphicalContext
     */
    @Override
    public void unsubscribeGraphicalContext(
        final LifecycleGraphicalContextChangedListener listener,
        final RseTarget display) {
        mLifecycleGraphicalContextChangedListener.unregister(listener);

        // The check counts listeners for all displays together. With one listener on each of two
        // displays, removing the first sends nothing remotely. Removing the second sends
        // unsubscribeGraphicalContext with the second listener's display.
        if (!mLifecycleGraphicalContextChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeGraphicalContext(display);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

}
