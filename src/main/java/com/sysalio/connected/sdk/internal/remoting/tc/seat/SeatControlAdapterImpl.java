/*
 * Forwards seat adjustment, memory, massage and training commands for a given seat to the remote
 * touch-command server, and manages event subscriptions and capability requests. Each command
 * method captures its arguments in an anonymous EtchCallHelper.EtchCall. That call invokes the
 * matching mRemoteServer method and reports any ApiException to the inherited exception listener,
 * so the caller never sees it. Three injected notifiers hold the listeners: one each for massage
 * and training events, and one keyed by request id for capability responses. No settings are kept
 * between calls here; arguments, including null, are passed on as given.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.seat;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.seat.SeatControlAdapter;
import com.sysalio.connected.sdk.remoting.tc.seat.SeatControlSeatCapabilitiesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.seat.SeatControlSeatMassageEventsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.seat.SeatControlSeatTrainingEventsChangedListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

public class SeatControlAdapterImpl extends BaseAdapter<TouchCommandInternal> implements SeatControlAdapter {
    private final CallbackNotifier<SeatControlSeatTrainingEventsChangedListener> mSeatControlSeatTrainingEventsChangedListener;
    private final CallbackNotifier<SeatControlSeatCapabilitiesResponseListener> mSeatControlSeatCapabilitiesResponseListener;
    private final CallbackNotifier<SeatControlSeatMassageEventsChangedListener> mSeatControlSeatMassageEventsChangedListener;

    public SeatControlAdapterImpl(CallbackNotifier<SeatControlSeatTrainingEventsChangedListener> seatControlSeatTrainingEventsChangedListener,
                                  CallbackNotifier<SeatControlSeatCapabilitiesResponseListener> seatControlSeatCapabilitiesResponseListener,
                                  CallbackNotifier<SeatControlSeatMassageEventsChangedListener> seatControlSeatMassageEventsChangedListener,
                                  TouchCommandInternal remoteServer) {
        // mRemoteServer and mExceptionListener, used by every method below, are inherited rather
        // than declared in this class.
        super(remoteServer);
        mSeatControlSeatTrainingEventsChangedListener = seatControlSeatTrainingEventsChangedListener;
        mSeatControlSeatCapabilitiesResponseListener = seatControlSeatCapabilitiesResponseListener;
        mSeatControlSeatMassageEventsChangedListener = seatControlSeatMassageEventsChangedListener;
    }

    @Override
    public void startAdjustment(final HeadUnitTypes.SeatPosition seat, final HeadUnitTypes.SeatAdjustmentFunction adjustFunction,
                                final HeadUnitTypes.SeatAdjustmentDirection direction, final Integer interactionId) {
        // The parameters are final because the anonymous EtchCall captures them.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    // interactionId is forwarded unchanged. The same id parameter appears on
                    // keepaliveAdjustment and stopAdjustment, which carry nothing else.
                    mRemoteServer.startAdjustment(seat, adjustFunction, direction, interactionId);
                } catch (HeadUnitTypes.ApiException e) {
                    // The exception is caught inside run, so a failed remote call is reported to
                    // the listener rather than thrown from startAdjustment.
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void keepaliveAdjustment(final Integer interactionId) {
        // Only the id is forwarded. This adapter keeps no record of started adjustments, so it
        // does not check that the id came from startAdjustment.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.keepaliveAdjustment(interactionId);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void stopAdjustment(final Integer interactionId) {
        // Like keepaliveAdjustment, it sends only the id and clears no local state, because none
        // is kept.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.stopAdjustment(interactionId);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void saveAdjustment(final HeadUnitTypes.SeatPosition seat, final HeadUnitTypes.SeatMemorySlot slot) {
        // seat and slot are forwarded as given; restoreAdjustment takes the same pair for the
        // reverse operation.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.saveAdjustment(seat, slot);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void restoreAdjustment(final HeadUnitTypes.SeatPosition seat, final HeadUnitTypes.SeatMemorySlot slot) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.restoreAdjustment(seat, slot);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void subscribeSeatMassageEvents(SeatControlSeatMassageEventsChangedListener callback) {
        // The listener is registered before the remote subscribe is handed off, and a subscribe is
        // issued on every call, not only the first.
        mSeatControlSeatMassageEventsChangedListener.register(callback);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSeatMassageEvents();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeSeatMassageEvents(SeatControlSeatMassageEventsChangedListener callback) {
        mSeatControlSeatMassageEventsChangedListener.unregister(callback);
        // The remote unsubscribe is issued only when the last massage listener is gone; otherwise
        // only the local registration is dropped.
        if (!mSeatControlSeatMassageEventsChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSeatMassageEvents();
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void setMassageSettings(final HeadUnitTypes.SeatPosition seat, final HeadUnitTypes.SeatMassageProgram program, final HeadUnitTypes.SeatVentilationLevel intensity) {
        // All three values go out together in one remote call. No earlier settings are merged in,
        // unlike the climate adapters that keep a shared wrapper.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setMassageSettings(seat, program, intensity);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void subscribeSeatTrainingEvents(SeatControlSeatTrainingEventsChangedListener callback) {
        // Same pattern as massage events: register locally, then issue a remote subscribe on each
        // call.
        mSeatControlSeatTrainingEventsChangedListener.register(callback);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSeatTrainingEvents();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }

            }
        });
    }

    @Override
    public void unsubscribeSeatTrainingEvents(SeatControlSeatTrainingEventsChangedListener callback) {
        mSeatControlSeatTrainingEventsChangedListener.unregister(callback);
        // Training listeners sit in their own notifier, separate from massage listeners, so each
        // event stream is unsubscribed independently.
        if (!mSeatControlSeatTrainingEventsChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSeatTrainingEvents();
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void setTrainingSettings(final HeadUnitTypes.SeatPosition seat, final HeadUnitTypes.SeatTrainingButton action) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    // seat and action are sent as one remote call, with no local state read or
                    // written.
                    mRemoteServer.setTrainingSettings(seat, action);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void requestSeatCapabilities(SeatControlSeatCapabilitiesResponseListener callback
            , final Integer requestId, final HeadUnitTypes.SeatPosition seat) {
        // The callback is stored under requestId before the remote request is handed off. The
        // server call carries both the id and the seat.
        mSeatControlSeatCapabilitiesResponseListener.request(requestId, callback);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestSeatCapabilities(requestId, seat);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }
}
