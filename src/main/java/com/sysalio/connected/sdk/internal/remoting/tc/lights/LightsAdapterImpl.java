/*
 * Controls the accent, interior and speaker lights by turning each call into a remote call to the
 * head unit. Every public method either hands a listener to a CallbackNotifier or fills in a
 * settings wrapper. It then passes a closure to EtchCallHelper, and that closure calls the
 * matching method on mRemoteServer. Any ApiException from that call goes to mExceptionListener and
 * is not thrown to the caller. The per-field setters share two mutable wrappers, each guarded by
 * its own monitor, and unwrap them before the call is queued. The server is told to unsubscribe
 * only when the last local listener for that light is gone.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.lights;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsAccentLightCapabilitiesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsAccentLightChangedListener;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsAdapter;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsInteriorLightCapabilitiesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsInteriorLightChangedListener;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsInteriorSettingsWrapper;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsSettingsWrapper;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsSpeakerLightCapabilitiesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsSpeakerLightChangedListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * mRemoteServer and mExceptionListener are not declared in this class, so they come from
 * BaseAdapter, which is given the TouchCommandInternal service in the constructor.
 */
public class LightsAdapterImpl extends BaseAdapter<TouchCommandInternal> implements LightsAdapter {

    /**
     * One wrapper serves both the accent and the speaker setters. A field written by an accent
     * setter therefore stays in it when a speaker setter runs later; only the validity mask is
     * reset on every call.
     */
    private final LightsSettingsWrapper mLightSettings = new LightsSettingsWrapper();
    /**
     * Only the three interior setters touch this wrapper, and each of them locks on it.
     */
    private final LightsInteriorSettingsWrapper mInteriorLightSettings = new LightsInteriorSettingsWrapper();
    private final CallbackNotifier<LightsInteriorLightChangedListener> mLightsInteriorLightChangedListener;
    private final CallbackNotifier<LightsSpeakerLightChangedListener> mLightsSpeakerLightChangedListener;
    private final CallbackNotifier<LightsAccentLightChangedListener> mLightsAccentLightChangedListener;
    private final CallbackNotifier<LightsSpeakerLightCapabilitiesResponseListener> mLightsSpeakerLightCapabilitiesResponseListener;
    private final CallbackNotifier<LightsInteriorLightCapabilitiesResponseListener> mLightsInteriorLightCapabilitiesResponseListener;
    private final CallbackNotifier<LightsAccentLightCapabilitiesResponseListener> mLightsAccentLightCapabilitiesResponseListener;

    /**
     * The listener is handed to the notifier under requestId before the remote request is queued.
     * That way the notifier already holds it by the time the server can answer the request
     * carrying that id.
     */
    @Override
    public void requestAccentLightCapabilities(
            final LightsAccentLightCapabilitiesResponseListener responseListener,
            final Integer requestId) {
        mLightsAccentLightCapabilitiesResponseListener.request(requestId, responseListener);
        // The work is queued through EtchCallHelper, so a server-side ApiException reaches
        // mExceptionListener rather than the caller of this method.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestAccentLightCapabilities(requestId);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    @Override
    public void setAccentLight(final LightsSettingsWrapper value) {
        // The wrapper is unwrapped when the call is queued, so later changes to it do not alter
        // what is sent. A null wrapper is sent to the server as null.
        final HeadUnitTypes.LightsSettings data = (value != null) ? value.unwrap() : null;
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setAccentLight(data);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }

            }
        });

    }

    /**
     * Registration comes first. A subscribe is then sent to the server on every call, even when
     * other listeners were already registered.
     */
    @Override
    public void subscribeAccentLight(final LightsAccentLightChangedListener listener) {
        mLightsAccentLightChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAccentLight();
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });

    }

    @Override
    public void unsubscribeAccentLight(final LightsAccentLightChangedListener listener) {
        mLightsAccentLightChangedListener.unregister(listener);
        // The server is unsubscribed only once no listener remains. For example, with two
        // listeners registered, the first unsubscribe only removes one locally, and the second one
        // sends unsubscribeAccentLight.
        if (!mLightsAccentLightChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAccentLight();
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    /**
     * This follows the same order as the accent request: the listener is stored under requestId,
     * then the remote request is queued with that id.
     */
    @Override
    public void requestInteriorLightCapabilities(
            final LightsInteriorLightCapabilitiesResponseListener responseListener,
            final Integer requestId) {
        mLightsInteriorLightCapabilitiesResponseListener.request(requestId, responseListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestInteriorLightCapabilities(requestId);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    @Override
    public void setInteriorLight(final LightsInteriorSettingsWrapper value) {
        // A null wrapper is passed on as null. Otherwise it is unwrapped when the call is
        // queued, not when the queued call runs.
        final HeadUnitTypes.LightsInteriorSettings data = (value != null) ? value.unwrap() : null;
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setInteriorLight(data);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });

    }

    /**
     * As with the accent light, each call both registers the listener and queues a server
     * subscribe, whether or not one was already active.
     */
    @Override
    public void subscribeInteriorLight(final LightsInteriorLightChangedListener listener) {
        mLightsInteriorLightChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeInteriorLight();
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });

    }

    @Override
    public void unsubscribeInteriorLight(final LightsInteriorLightChangedListener listener) {
        mLightsInteriorLightChangedListener.unregister(listener);
        // The remote unsubscribe is skipped while any interior listener is still registered with
        // the notifier.
        if (!mLightsInteriorLightChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeInteriorLight();
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    /**
     * This uses the speaker capabilities notifier, which is a separate object from the accent and
     * interior ones passed to the constructor.
     */
    @Override
    public void requestSpeakerLightCapabilities(
            final LightsSpeakerLightCapabilitiesResponseListener responseListener,
            final Integer requestId) {
        mLightsSpeakerLightCapabilitiesResponseListener.request(requestId, responseListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.requestSpeakerLightCapabilities(requestId);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    @Override
    public void setSpeakerLight(final LightsSettingsWrapper value) {
        // Null is forwarded as is. The wrapper is read when the call is queued.
        final HeadUnitTypes.LightsSettings data = (value != null) ? value.unwrap() : null;
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setSpeakerLight(data);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });

    }

    /**
     * Each call registers the listener and sends subscribeSpeakerLight, even if a speaker
     * subscription already exists.
     */
    @Override
    public void subscribeSpeakerLight(final LightsSpeakerLightChangedListener listener) {
        mLightsSpeakerLightChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSpeakerLight();
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });

    }

    @Override
    public void unsubscribeSpeakerLight(final LightsSpeakerLightChangedListener listener) {
        mLightsSpeakerLightChangedListener.unregister(listener);
        // The remote call is sent only after the last speaker listener has been unregistered.
        if (!mLightsSpeakerLightChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSpeakerLight();
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    /**
     * The notifiers arrive in the order interior, speaker and accent changed, then speaker,
     * interior and accent capabilities. This differs from the order the fields are declared in, so
     * each assignment below pairs them by name.
     */
    public LightsAdapterImpl(
            CallbackNotifier<LightsInteriorLightChangedListener> lightsInteriorLightChangedListener,
            CallbackNotifier<LightsSpeakerLightChangedListener> lightsSpeakerLightChangedListener,
            CallbackNotifier<LightsAccentLightChangedListener> lightsAccentLightChangedListener,
            CallbackNotifier<LightsSpeakerLightCapabilitiesResponseListener> lightsSpeakerLightCapabilitiesResponseListener,
            CallbackNotifier<LightsInteriorLightCapabilitiesResponseListener> lightsInteriorLightCapabilitiesResponseListener,
            CallbackNotifier<LightsAccentLightCapabilitiesResponseListener> lightsAccentLightCapabilitiesResponseListener,
            TouchCommandInternal remoteService) {
        // The remote service goes to BaseAdapter.
        super(remoteService);
        this.mLightsInteriorLightChangedListener = lightsInteriorLightChangedListener;
        this.mLightsSpeakerLightChangedListener = lightsSpeakerLightChangedListener;
        this.mLightsAccentLightChangedListener = lightsAccentLightChangedListener;
        this.mLightsSpeakerLightCapabilitiesResponseListener = lightsSpeakerLightCapabilitiesResponseListener;
        this.mLightsInteriorLightCapabilitiesResponseListener = lightsInteriorLightCapabilitiesResponseListener;
        this.mLightsAccentLightCapabilitiesResponseListener = lightsAccentLightCapabilitiesResponseListener;
    }

    @Override
    public void setAccentLightOn(boolean value) {
        // The lock keeps another accent or speaker setter from changing the shared wrapper between
        // the field update and the unwrap done when the call is queued.
        synchronized (mLightSettings) {
            mLightSettings.setOn(value);
            mLightSettings.setValidityMask(1);
            setAccentLight(mLightSettings);
        }
    }

    @Override
    public void setAccentLightBrightness(byte value) {
        synchronized (mLightSettings) {
            mLightSettings.setBrightness(value);
            // The mask is replaced, not merged. After setAccentLightOn(true) and then
            // setAccentLightBrightness(5), the wrapper holds on=true and brightness=5 with mask 2,
            // and that is what gets unwrapped and sent.
            mLightSettings.setValidityMask(2);
            setAccentLight(mLightSettings);
        }
    }

    /**
     * The lock is held across setInteriorLight. The field write, the mask write and the unwrap
     * therefore happen together, with no other interior setter in between.
     */
    @Override
    public void setInteriorLightOn(boolean value) {
        synchronized (mInteriorLightSettings) {
            mInteriorLightSettings.setOn(value);
            mInteriorLightSettings.setValidityMask(1);
            // This is the same object as the field, not a copy; setInteriorLight unwraps it
            // before queueing.
            LightsInteriorSettingsWrapper data = mInteriorLightSettings;
            setInteriorLight(data);
        }
    }

    @Override
    public void setInteriorLightBrightness(byte value) {
        synchronized (mInteriorLightSettings) {
            mInteriorLightSettings.setBrightness(value);
            mInteriorLightSettings.setValidityMask(2);
            LightsInteriorSettingsWrapper data = mInteriorLightSettings;
            setInteriorLight(data);
        }
    }

    @Override
    public void setInteriorLightColorCode(int value) {
        synchronized (mInteriorLightSettings) {
            mInteriorLightSettings.setColorCode(value);
            // Across the interior setters, mask 1 goes with on, 2 with brightness and 4 with color
            // code. Each call sets exactly one of these, replacing the earlier mask.
            mInteriorLightSettings.setValidityMask(4);
            LightsInteriorSettingsWrapper data = mInteriorLightSettings;
            setInteriorLight(data);
        }
    }

    /**
     * The speaker setters lock the same mLightSettings object as the accent setters. Accent and
     * speaker updates are therefore serialized against each other, as well as among themselves.
     */
    @Override
    public void setSpeakerLightOn(boolean value) {
        synchronized (mLightSettings) {
            mLightSettings.setOn(value);
            mLightSettings.setValidityMask(1);
            setSpeakerLight(mLightSettings);
        }
    }

    /**
     * Because the wrapper is shared, a speaker brightness call made after setAccentLightOn(false)
     * also sends on=false along with the new brightness. Only the mask, set to 2 here, tells the
     * two calls apart.
     */
    @Override
    public void setSpeakerLightBrightness(byte value) {
        synchronized (mLightSettings) {
            mLightSettings.setBrightness(value);
            mLightSettings.setValidityMask(2);
            setSpeakerLight(mLightSettings);
        }
    }
}
