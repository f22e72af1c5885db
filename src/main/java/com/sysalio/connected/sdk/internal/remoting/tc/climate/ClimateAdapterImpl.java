/*
 * Sends Fond climate settings changes, subscriptions and unsubscriptions to the head unit through
 * EtchCallHelper. Any ApiException from a remote call goes to the inherited mExceptionListener
 * instead of being thrown to the caller. The per-field setters all edit one shared wrapper under
 * its lock, stamp a single validity bit and then push the whole wrapper through setFondSettings.
 * Listeners are kept locally in the notifier. The remote subscription is requested on every
 * subscribe but closed only when the last listener leaves.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.climate;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.climate.ClimateAdapter;
import com.sysalio.connected.sdk.remoting.tc.climate.ClimateFondSettingsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.climate.ClimateFondSettingsWrapper;
import com.sysalio.connected.sdk.remoting.tc.climate.ClimateTemperatureWrapper;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;

/**
 * Handles Touch Command actions for climate action.
 *
 */
public class ClimateAdapterImpl extends
        BaseAdapter<TouchCommandInternal> implements ClimateAdapter {

    /**
     * Single wrapper reused by every setter and also the lock. It keeps each setter's field write,
     * mask write and unwrap together, so two threads cannot pair one setter's field with another
     * setter's mask.
     */
    private final ClimateFondSettingsWrapper mFondSettings;
    /**
     * Holds the settings-changed listeners. Whether any are still registered decides if
     * unsubscribeFondSettings closes the remote subscription.
     */
    private final CallbackNotifier<ClimateFondSettingsChangedListener> mClimateFondSettingsChangedListener;

    /**
     * Constructor to instantiate the class.
     *
     * @param notifier
     *            the notifier for {@link ClimateFondSettingsChangedListener}.
     * @param etchAdapter
     *            etch adapter for remote server calls.
     */
    public ClimateAdapterImpl(
            final CallbackNotifier<ClimateFondSettingsChangedListener> notifier,
            final TouchCommandInternal etchAdapter) {
        super(etchAdapter);
        this.mFondSettings = new ClimateFondSettingsWrapper();
        this.mClimateFondSettingsChangedListener = notifier;
    }

    // Each setter marks only the changed field as valid via its validity mask bit.
    @Override
    public void setFondAirDistribution(HeadUnitTypes.ClimateAirDistribution airDistribution) {
        // Mask bits used by the setters are 1 distribution, 2 blower state, 4 blower strength, 8
        // mode, 16 max AC, 32 left and 64 right temperature. For example setFondMode passes 8,
        // while values written by earlier setter calls stay in the wrapper.
        synchronized (mFondSettings) {
            mFondSettings.setAirDistribution(airDistribution);
            mFondSettings.setValidityMask(1);
            setFondSettings(mFondSettings);
        }
    }

    @Override
    public void setFondBlowerState(HeadUnitTypes.ClimateAirMode blowerState) {
        synchronized (mFondSettings) {
            mFondSettings.setBlowerState(blowerState);
            mFondSettings.setValidityMask(2);
            setFondSettings(mFondSettings);
        }
    }

    @Override
    public void setFondBlowerStrength(HeadUnitTypes.ClimateBlowerStrength blowerStrength) {
        synchronized (mFondSettings) {
            mFondSettings.setBlowerStrength(blowerStrength);
            mFondSettings.setValidityMask(4);
            setFondSettings(mFondSettings);
        }
    }

    @Override
    public void setFondMode(HeadUnitTypes.ClimateBlowerMode mode) {
        synchronized (mFondSettings) {
            mFondSettings.setMode(mode);
            mFondSettings.setValidityMask(8);
            setFondSettings(mFondSettings);
        }
    }

    @Override
    public void setFondLeftTemperature(ClimateTemperatureWrapper leftTemperature) {
        synchronized (mFondSettings) {
            mFondSettings.setLeftTemperature(leftTemperature);
            mFondSettings.setValidityMask(32);
            setFondSettings(mFondSettings);
        }
    }

    @Override
    public void setFondRightTemperature(ClimateTemperatureWrapper rightTemperature) {
        synchronized (mFondSettings) {
            mFondSettings.setRightTemperature(rightTemperature);
            mFondSettings.setValidityMask(64);
            setFondSettings(mFondSettings);
        }
    }

    @Override
    public void setFondButtonMaxAC(boolean maxAC) {
        synchronized (mFondSettings) {
            mFondSettings.setButtonMaxAC(maxAC);
            // Max AC uses bit 16, which sits between mode (8) and the temperatures (32 and 64)
            // rather than after them.
            mFondSettings.setValidityMask(16);
            setFondSettings(mFondSettings);
        }
    }

    @Override
    public void subscribeFondSettings(final ClimateFondSettingsChangedListener listener) {
        // The listener is registered before the remote call is queued. The remote subscribe is
        // sent on every call, not only for the first listener.
        mClimateFondSettingsChangedListener.register(listener);

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeFondSettings();
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeFondSettings(final ClimateFondSettingsChangedListener listener) {
        mClimateFondSettingsChangedListener.unregister(listener);

        // Only removing the last listener closes the remote subscription. While other listeners
        // remain, the subscription stays open.
        if (!mClimateFondSettingsChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeFondSettings();
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void setFondSettings(final ClimateFondSettingsWrapper fondSettings) {
        // The call runs later through EtchCallHelper. The setters pass the shared mFondSettings,
        // so it is unwrapped now, and a setter that runs before the call cannot change what is sent.
        // A null wrapper is passed on to the server as null settings, not rejected.
        final HeadUnitTypes.ClimateFondSettings climateFondSettings =
                fondSettings != null ? fondSettings.unwrap() : null;
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                // Failures surface only through mExceptionListener, because the caller of
                // setFondSettings does not wait for this call.
                try {
                    mRemoteServer.setFondSettings(climateFondSettings);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

}
