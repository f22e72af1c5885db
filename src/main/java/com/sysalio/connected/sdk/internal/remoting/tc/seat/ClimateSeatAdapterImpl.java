/*
 * Sends seat climate settings for a given seat position to the remote touch-command server: heat,
 * climate level, distribution and armrest heating. It also manages settings subscriptions and
 * capability requests. Each public setter checks its arguments first. Then, under mUpdateLock, it
 * writes one field into the shared seat wrapper, places that wrapper in the slot for the position
 * through configureSeatSettings, and passes the whole settings object to setSeatSettings.
 * setSeatSettings unwraps it and hands the remote call to EtchCallHelper, reporting any
 * ApiException to the inherited exception listener. The remote unsubscribe is issued only when the
 * last settings listener is gone.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.seat;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.seat.ClimateSeatAdapter;
import com.sysalio.connected.sdk.remoting.tc.seat.ClimateSeatCapabilitiesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.seat.ClimateSeatPosition;
import com.sysalio.connected.sdk.remoting.tc.seat.ClimateSeatSettingsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.seat.ClimateSeatSettingsWrapper;
import com.sysalio.connected.sdk.remoting.tc.seat.ClimateSeatWrapper;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

public class ClimateSeatAdapterImpl extends BaseAdapter<TouchCommandInternal> implements ClimateSeatAdapter {
    private final CallbackNotifier<ClimateSeatSettingsChangedListener> mClimateSeatSettingsChangedListener;
    private final CallbackNotifier<ClimateSeatCapabilitiesResponseListener> mClimateSeatCapabilitiesResponseListener;
    /**
     * Guards mClimateSeat and mSeatSettings, so each call's field change, slot assignment and
     * unwrap in setSeatSettings happen as one step.
     */
    private final Object mUpdateLock = new Object();
    /**
     * Not final because the result of configureSeatSettings is assigned back to it, though that
     * result is always this same instance.
     */
    private ClimateSeatSettingsWrapper mSeatSettings = new ClimateSeatSettingsWrapper();
    /**
     * One wrapper is reused for every position, so fields set by earlier calls are still in it
     * when it is placed into the next position's slot.
     */
    private final ClimateSeatWrapper mClimateSeat = new ClimateSeatWrapper();

    @Override
    public void subscribeSeatSettings(ClimateSeatSettingsChangedListener callback) {
        // A remote subscribe is handed to EtchCallHelper on every call, even if listeners are
        // already registered.
        mClimateSeatSettingsChangedListener.register(callback);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSeatSettings();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeSeatSettings(ClimateSeatSettingsChangedListener callback) {
        mClimateSeatSettingsChangedListener.unregister(callback);
        // Other registered listeners keep the remote subscription alive; the unsubscribe is issued
        // only when none remain.
        if (!mClimateSeatSettingsChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSeatSettings();
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void setSeatSettings(final ClimateSeatSettingsWrapper settings) {
        // A null wrapper is sent to the remote server as null. Otherwise it is unwrapped now, so
        // a later setter cannot change what is sent.
        final HeadUnitTypes.ClimateSeatSettings climateSeatSettings =
                settings != null ? settings.unwrap() : null;
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setSeatSettings(climateSeatSettings);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void requestSeatCapabilities(ClimateSeatCapabilitiesResponseListener callback, final Integer requestId) {
        // The callback is filed with the notifier under requestId before the remote request is
        // handed off. The id is forwarded to the server unchanged.
        mClimateSeatCapabilitiesResponseListener.request(requestId, callback);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestSeatCapabilities(requestId);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    public ClimateSeatAdapterImpl(CallbackNotifier<ClimateSeatSettingsChangedListener> climateSeatSettingsChangedListener,
                                  CallbackNotifier<ClimateSeatCapabilitiesResponseListener> climateSeatCapabilitiesResponseListener,
                                  TouchCommandInternal remoteServer) {
        super(remoteServer);

        mClimateSeatSettingsChangedListener = climateSeatSettingsChangedListener;
        mClimateSeatCapabilitiesResponseListener = climateSeatCapabilitiesResponseListener;
    }

    @Override
    public void setSeatHeat(ClimateSeatPosition seatPosition, HeadUnitTypes.ClimateSeatHeatLevel climateSeatHeatLevel) {
        // The null checks run before the lock is taken, so an invalid call throws
        // IllegalArgumentException without touching shared state.
        if (seatPosition == null || climateSeatHeatLevel == null) {
            throw new IllegalArgumentException("one or more arguments are invalid");
        }

        synchronized (mUpdateLock) {
            mClimateSeat.setHeat(climateSeatHeatLevel);
            // Mask 2 goes with the heat field. The sibling setters use 1 for climate, 4 for
            // distribution and 8 for armrest heating.
            mClimateSeat.setValidityMask(2);
            mSeatSettings = configureSeatSettings(seatPosition, mSeatSettings, mClimateSeat);
            setSeatSettings(mSeatSettings);
        }
    }

    @Override
    public void setSeatClimate(ClimateSeatPosition seatPosition, HeadUnitTypes.ClimateSeatClimateLevel climateSeatClimateLevel) {
        if (seatPosition == null || climateSeatClimateLevel == null) {
            throw new IllegalArgumentException("one or more arguments are invalid");
        }

        synchronized (mUpdateLock) {
            mClimateSeat.setClimate(climateSeatClimateLevel);
            mClimateSeat.setValidityMask(1);
            mSeatSettings = configureSeatSettings(seatPosition, mSeatSettings, mClimateSeat);
            setSeatSettings(mSeatSettings);
        }
    }

    @Override
    public void setSeatDistribution(ClimateSeatPosition seatPosition, int distribution) {
        if (seatPosition == null) {
            throw new IllegalArgumentException("one or more arguments are invalid");
        }

        synchronized (mUpdateLock) {
            // Any int is stored as given; no range is enforced here.
            mClimateSeat.setDistribution(distribution);
            mClimateSeat.setValidityMask(4);
            mSeatSettings = configureSeatSettings(seatPosition, mSeatSettings, mClimateSeat);
            setSeatSettings(mSeatSettings);
        }
    }

    @Override
    public void setSeatArmrestHeatingOn(ClimateSeatPosition seatPosition, boolean shouldBeOn) {
        if (seatPosition == null) {
            throw new IllegalArgumentException("one or more arguments are invalid");
        }
        synchronized (mUpdateLock) {
            mClimateSeat.setArmrestHeatingActive(shouldBeOn);
            mClimateSeat.setValidityMask(8);
            mSeatSettings = configureSeatSettings(seatPosition, mSeatSettings, mClimateSeat);
            setSeatSettings(mSeatSettings);
        }
    }

    /**
     * Stores wrapper in the slot for seatPosition and sets the settings mask to match it. For
     * example, FRONT_RIGHT calls setFrontRight with mask 2, and REAR_LEFT calls setRearLeft with
     * mask 4. It changes and returns the instance it was given. Every caller rejects a null
     * position first, which matters because switching on a null enum throws NullPointerException.
     */
    private ClimateSeatSettingsWrapper configureSeatSettings(ClimateSeatPosition seatPosition, ClimateSeatSettingsWrapper seatSettings, ClimateSeatWrapper wrapper) {
        switch (seatPosition) {
            case FRONT_LEFT:
                seatSettings.setFrontLeft(wrapper);
                seatSettings.setValidityMask(1);
                break;
            case FRONT_RIGHT:
                seatSettings.setFrontRight(wrapper);
                seatSettings.setValidityMask(2);
                break;
            case REAR_LEFT:
                seatSettings.setRearLeft(wrapper);
                seatSettings.setValidityMask(4);
                break;
            case REAR_RIGHT:
                seatSettings.setRearRight(wrapper);
                seatSettings.setValidityMask(8);
                break;
            // Any other position leaves seatSettings untouched, and the caller still sends that
            // unchanged object.
            default:
        }

        return seatSettings;
    }
}
