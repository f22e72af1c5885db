/*
 * Bridges SDK client calls for the TV tuner to a remote TouchCommandInternal server. Each command
 * method wraps one server call in an EtchCallHelper call, and any ApiException it throws goes to
 * the inherited exception listener instead of reaching the caller. SDK wrapper arguments are
 * unwrapped into HeadUnitTypes values just before the call, and a null wrapper is passed on as
 * null. Paired subscribe and unsubscribe methods share one CallbackNotifier per change-event type:
 * subscribing registers a listener and asks the server for updates, and unsubscribing sends the
 * remote cancel only once no listener of that type remains. The two getters block on the returned
 * Future, convert the reply, and return null when the call fails.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.mediatunertv;

import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.EpgRequestType;
import com.sysalio.messaging.HeadUnitTypes.FrequencyKhz;
import com.sysalio.messaging.HeadUnitTypes.ListPosition;
import com.sysalio.messaging.HeadUnitTypes.ListType;
import com.sysalio.messaging.HeadUnitTypes.NSteps;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.RemoteButtonCode;
import com.sysalio.messaging.HeadUnitTypes.SeekDirection;
import com.sysalio.messaging.HeadUnitTypes.SeekMode;
import com.sysalio.messaging.HeadUnitTypes.StationListEntry;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvBrowserModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvBrowserPictureChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvCaModuleStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvCurrentChannelInfoChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvCurrentStationTvChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvDataErrorRateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvEwsMessageListChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvOperatorProfilesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvRegionCodesListChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvStationNameFollowingSwitchStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvTvAntennaInfoListChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvTvDataSeekChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvTvDataStationListchangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvTvEpgReferenceTimeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.structs.FrequencyKhzWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.ListPositionWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.NStepsWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.connected.util.etch.UntypedMapConverter;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Every public method here is an interface override, and none keeps state beyond the notifiers
 * below. The server proxy and the exception listener are reached through BaseAdapter, so this
 * class only decides what to send and how to route failures.
 */
public class MediaTunerTvAdapterImpl extends
        BaseAdapter<TouchCommandInternal> implements MediaTunerTvAdapter {
    /**
     * There is one notifier per change event the server can report. Each is injected once through
     * the constructor and never reassigned. Nothing in this class dispatches events to them; it
     * only registers and unregisters listeners and asks whether any listener is left.
     */
    private final CallbackNotifier<MediaTunerTvBrowserModeChangedListener> mMediaTunerTvBrowserModeChangedListener;
    
    private final CallbackNotifier<MediaTunerTvBrowserPictureChangedListener> mMediaTunerTvBrowserPictureChangedListener;
    
    private final CallbackNotifier<MediaTunerTvStationNameFollowingSwitchStatusChangedListener> mMediaTunerTvStationNameFollowingSwitchStatusChangedListener;
    
    private final CallbackNotifier<MediaTunerTvTvDataSeekChangedListener> mMediaTunerTvTvDataSeekChangedListener;
    
    private final CallbackNotifier<MediaTunerTvTvEpgReferenceTimeChangedListener> mMediaTunerTvTvEpgReferenceTimeChangedListener;
    
    private final CallbackNotifier<MediaTunerTvTvAntennaInfoListChangedListener> mMediaTunerTvTvAntennaInfoListChangedListener;
    
    private final CallbackNotifier<MediaTunerTvRegionCodesListChangedListener> mMediaTunerTvRegionCodesListChangedListener;
    
    private final CallbackNotifier<MediaTunerTvCurrentChannelInfoChangedListener> mMediaTunerTvCurrentChannelInfoChangedListener;
    
    private final CallbackNotifier<MediaTunerTvOperatorProfilesChangedListener> mMediaTunerTvOperatorProfilesChangedListener;
    
    private final CallbackNotifier<MediaTunerTvEwsMessageListChangedListener> mMediaTunerTvEwsMessageListChangedListener;

    private final CallbackNotifier<MediaTunerTvCurrentStationTvChangedListener> mMediaTunerTvCurrentStationTvChangedListener;
    
    private final CallbackNotifier<MediaTunerTvCaModuleStatusChangedListener> mMediaTunerTvCaModuleStatusChangedListener;
    
    private final CallbackNotifier<MediaTunerTvDataErrorRateChangedListener> mMediaTunerTvDataErrorRateChangedListener;
    
    private final CallbackNotifier<MediaTunerTvTvDataStationListchangedListener> mMediaTunerTvTvDataStationListchangedListener;

    /**
     * Takes the fourteen notifiers in the same order as the fields, with the server proxy last.
     * Arguments are stored as given without null checks, so a null notifier only shows up as a
     * NullPointerException when its subscribe or unsubscribe method is first called.
     */
    public MediaTunerTvAdapterImpl(
            CallbackNotifier<MediaTunerTvBrowserModeChangedListener> mediaTunerTvBrowserModeChangedListener,
            CallbackNotifier<MediaTunerTvBrowserPictureChangedListener> mediaTunerTvBrowserPictureChangedListener,
            CallbackNotifier<MediaTunerTvStationNameFollowingSwitchStatusChangedListener> mediaTunerTvStationNameFollowingSwitchStatusChangedListener,
            CallbackNotifier<MediaTunerTvTvDataSeekChangedListener> mediaTunerTvTvDataSeekChangedListener,
            CallbackNotifier<MediaTunerTvTvEpgReferenceTimeChangedListener> mediaTunerTvTvEpgReferenceTimeChangedListener,
            CallbackNotifier<MediaTunerTvTvAntennaInfoListChangedListener> mediaTunerTvTvAntennaInfoListChangedListener,
            CallbackNotifier<MediaTunerTvRegionCodesListChangedListener> mediaTunerTvRegionCodesListChangedListener,
            CallbackNotifier<MediaTunerTvCurrentChannelInfoChangedListener> mediaTunerTvCurrentChannelInfoChangedListener,
            CallbackNotifier<MediaTunerTvOperatorProfilesChangedListener> mediaTunerTvOperatorProfilesChangedListener,
            CallbackNotifier<MediaTunerTvEwsMessageListChangedListener> mediaTunerTvEwsMessageListChangedListener,
            CallbackNotifier<MediaTunerTvCurrentStationTvChangedListener> mediaTunerTvCurrentStationTvChangedListener,
            CallbackNotifier<MediaTunerTvCaModuleStatusChangedListener> mediaTunerTvCaModuleStatusChangedListener,
            CallbackNotifier<MediaTunerTvDataErrorRateChangedListener> mediaTunerTvDataErrorRateChangedListener,
            CallbackNotifier<MediaTunerTvTvDataStationListchangedListener> mediaTunerTvTvDataStationListchangedListener,
            TouchCommandInternal mediaTunerTvRemoteServer
            ) {
        // mRemoteServer and mExceptionListener, used by every method below, are not declared in
        // this class and are therefore inherited from BaseAdapter.
        super(mediaTunerTvRemoteServer);
        this.mMediaTunerTvBrowserModeChangedListener = mediaTunerTvBrowserModeChangedListener;
        this.mMediaTunerTvBrowserPictureChangedListener = mediaTunerTvBrowserPictureChangedListener;
        this.mMediaTunerTvStationNameFollowingSwitchStatusChangedListener = mediaTunerTvStationNameFollowingSwitchStatusChangedListener;
        this.mMediaTunerTvTvDataSeekChangedListener = mediaTunerTvTvDataSeekChangedListener;
        this.mMediaTunerTvTvEpgReferenceTimeChangedListener = mediaTunerTvTvEpgReferenceTimeChangedListener;
        this.mMediaTunerTvTvAntennaInfoListChangedListener = mediaTunerTvTvAntennaInfoListChangedListener;
        this.mMediaTunerTvRegionCodesListChangedListener = mediaTunerTvRegionCodesListChangedListener;
        this.mMediaTunerTvCurrentChannelInfoChangedListener = mediaTunerTvCurrentChannelInfoChangedListener;
        this.mMediaTunerTvOperatorProfilesChangedListener = mediaTunerTvOperatorProfilesChangedListener;
        this.mMediaTunerTvEwsMessageListChangedListener = mediaTunerTvEwsMessageListChangedListener;
        this.mMediaTunerTvCurrentStationTvChangedListener = mediaTunerTvCurrentStationTvChangedListener;
        this.mMediaTunerTvCaModuleStatusChangedListener = mediaTunerTvCaModuleStatusChangedListener;
        this.mMediaTunerTvDataErrorRateChangedListener = mediaTunerTvDataErrorRateChangedListener;
        this.mMediaTunerTvTvDataStationListchangedListener = mediaTunerTvTvDataStationListchangedListener;
    }

    /**
     * This is a fire-and-forget command: the method returns nothing, and a rejection by the server
     * reaches the client only through the exception listener. The Integer is forwarded as is, so a
     * null id goes to the server unchanged.
     */
    @Override
    public void selectTvAudioFormatId(
            final Integer tvAudioFormatId) {
        // The value of executeEtchCall is not kept here, so the caller gets no handle to wait on
        // or to tell whether the command has run yet.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                // The try covers only the single proxy call. An ApiException is reported rather
                // than rethrown, so run() never fails because the server refused the request.
                try {
                    mRemoteServer.selectTvAudioFormatId(tvAudioFormatId);
                } catch (ApiException exception) {
                    // Failures are routed to the listener from inside run(), so they are reported
                    // wherever the EtchCall runs, not on the thread that called
                    // selectTvAudioFormatId.
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * Sends one RemoteButtonCode per call. A sequence of presses needs one call per press, and
     * each press is a separate remote request with its own error report.
     */
    @Override
    public void controlBrowser(
            final RemoteButtonCode controlButton) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // The button code enum is passed straight through; no wrapper type is
                    // involved, so no unwrapping step is needed here.
                    mRemoteServer.controlBrowser(controlButton);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * Same single-call pattern as selectTvAudioFormatId. The subtitle id is boxed, so null is a
     * valid argument here and is forwarded without a check.
     */
    @Override
    public void selectSubtitleId(
            final Integer subtitleId) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.selectSubtitleId(subtitleId);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * Takes two independent list positions as SDK wrappers and converts both before a single
     * server call, so the server sees one request carrying both positions.
     */
    @Override
    public void selectOperatorProfile(
            final ListPositionWrapper operatorProfileListPosition,
            final ListPositionWrapper operatorProfileStationListPosition) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // The variable starts at null and keeps that value when the wrapper is null.
                    // For example, with operatorProfileListPosition = null the server receives
                    // null as the first argument, while a non-null wrapper contributes whatever
                    // its unwrap() returns.
                    ListPosition operatorProfileListPositionUnwrapped = null;
                    operatorProfileListPositionUnwrapped = operatorProfileListPosition != null ? operatorProfileListPosition
                            .unwrap() : operatorProfileListPositionUnwrapped;
                    // The same rule applies to the second position, independently of the first.
                    // One wrapper may be null while the other is not, giving for instance
                    // (unwrapped value, null).
                    ListPosition operatorProfileStationListPositionUnwrapped = null;
                    operatorProfileStationListPositionUnwrapped = operatorProfileStationListPosition != null ? operatorProfileStationListPosition
                            .unwrap() : operatorProfileStationListPositionUnwrapped;
                    // Unwrapping happens inside run() and inside the try, but only ApiException is
                    // caught. An unchecked exception thrown by unwrap() therefore leaves run()
                    // instead of going to the exception listener.
                    mRemoteServer.selectOperatorProfile(operatorProfileListPositionUnwrapped, operatorProfileStationListPositionUnwrapped);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * Takes a position in the region codes list, passed as an SDK wrapper, and forwards it to the
     * server after unwrapping. This is the single-position form of the pattern in
     * selectOperatorProfile.
     */
    @Override
    public void setRegionCode(
            final ListPositionWrapper regionCodesListPosition) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // A null wrapper gives a null ListPosition, which is forwarded rather than
                    // rejected locally. Deciding what null means is left to the server.
                    ListPosition regionCodesListPositionUnwrapped = null;
                    regionCodesListPositionUnwrapped = regionCodesListPosition != null ? regionCodesListPosition
                            .unwrap() : regionCodesListPositionUnwrapped;
                    mRemoteServer.setRegionCode(regionCodesListPositionUnwrapped);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    
    
    /**
     * Registers locally first, then asks the server to start sending updates. The remote subscribe
     * is sent on every call, even when other listeners of this type are already registered. With
     * two listeners added one after the other, the server receives two subscribe requests.
     */
    @Override
    public void subscribeCurrentStationTv(
            MediaTunerTvCurrentStationTvChangedListener listener) {
        // Registration happens before the remote call, and the catch below does not undo it. If
        // the server rejects the subscribe, the listener stays registered locally and the failure
        // appears only at the exception listener.
        mMediaTunerTvCurrentStationTvChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentStationTv();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * Effectively counts listeners through the notifier: the server subscription stays open while
     * any listener of this type remains. For example, with listeners A and B registered,
     * unsubscribing A sends nothing, and unsubscribing B then sends unsubscribeCurrentStationTv.
     */
    @Override
    public void unsubscribeCurrentStationTv(
            MediaTunerTvCurrentStationTvChangedListener listener) {
        // Unregistering must come before the check below. In the reverse order the last listener
        // would still count as registered, and the remote unsubscribe would never be sent.
        mMediaTunerTvCurrentStationTvChangedListener.unregister(listener);
        // The check looks only at what remains after removal, not at whether this listener was
        // ever registered. The remote unsubscribe is therefore sent whenever the notifier reports
        // that none are left.
        if (!mMediaTunerTvCurrentStationTvChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentStationTv();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Follows the same register-then-subscribe order as subscribeCurrentStationTv, for changes to
     * the station name following switch. setStationNameFollowingSwitchStatus below changes that
     * switch.
     */
    @Override
    public void subscribeStationNameFollowingSwitchStatus(
            MediaTunerTvStationNameFollowingSwitchStatusChangedListener listener) {
        mMediaTunerTvStationNameFollowingSwitchStatusChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeStationNameFollowingSwitchStatus();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * The remote subscription for the switch status ends only when the last listener of this type
     * is removed. Earlier removals change only the local notifier.
     */
    @Override
    public void unsubscribeStationNameFollowingSwitchStatus(
            MediaTunerTvStationNameFollowingSwitchStatusChangedListener listener) {
        // Removal and the emptiness check happen on the calling thread, before any remote call is
        // made, so the decision to cancel is taken synchronously.
        mMediaTunerTvStationNameFollowingSwitchStatusChangedListener.unregister(listener);
        if (!mMediaTunerTvStationNameFollowingSwitchStatusChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeStationNameFollowingSwitchStatus();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    

    /**
     * Writes the switch value to the server. The method does not update any listener itself, and
     * the local notifier is not touched here.
     */
    @Override
    public void setStationNameFollowingSwitchStatus(
            final OnOff value) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // The OnOff enum value is forwarded unchanged, and null is not filtered out.
                    mRemoteServer.setStationNameFollowingSwitchStatus(value);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    
    
    /**
     * Browser mode changes use their own notifier. Subscribing here has no effect on the browser
     * picture subscription handled further down, even though both concern the browser.
     */
    @Override
    public void subscribeBrowserMode(
            MediaTunerTvBrowserModeChangedListener listener) {
        // The listener is added even if the following remote subscribe fails, because registration
        // is not undone in the catch.
        mMediaTunerTvBrowserModeChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeBrowserMode();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * Cancels the server-side browser mode updates only after the last listener has been removed.
     * The cancel runs through EtchCallHelper like every other remote call in this class.
     */
    @Override
    public void unsubscribeBrowserMode(
            MediaTunerTvBrowserModeChangedListener listener) {
        mMediaTunerTvBrowserModeChangedListener.unregister(listener);
        // The emptiness check runs after unregistering. With one listener registered, one
        // unsubscribe call empties the notifier and sends the remote cancel.
        if (!mMediaTunerTvBrowserModeChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeBrowserMode();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Register-then-subscribe for CA module status. Every call sends a remote subscribe, no matter
     * how many listeners this notifier already holds.
     */
    @Override
    public void subscribeCaModuleStatus(
            MediaTunerTvCaModuleStatusChangedListener listener) {
        mMediaTunerTvCaModuleStatusChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCaModuleStatus();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * The same last-listener rule applies, using the CA module status notifier only. Listeners
     * registered on other notifiers do not keep this subscription open.
     */
    @Override
    public void unsubscribeCaModuleStatus(
            MediaTunerTvCaModuleStatusChangedListener listener) {
        mMediaTunerTvCaModuleStatusChangedListener.unregister(listener);
        // If listeners remain, this method sends nothing to the server and returns once the local
        // removal is done.
        if (!mMediaTunerTvCaModuleStatusChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCaModuleStatus();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Subscribes to current channel info changes. The listener is stored in its notifier before
     * the server is asked to send updates.
     */
    @Override
    public void subscribeCurrentChannelInfo(
            MediaTunerTvCurrentChannelInfoChangedListener listener) {
        mMediaTunerTvCurrentChannelInfoChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentChannelInfo();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * The remote cancel for channel info is conditional on the notifier being empty afterwards, so
     * removing one of several listeners leaves the server subscription untouched.
     */
    @Override
    public void unsubscribeCurrentChannelInfo(
            MediaTunerTvCurrentChannelInfoChangedListener listener) {
        mMediaTunerTvCurrentChannelInfoChangedListener.unregister(listener);
        if (!mMediaTunerTvCurrentChannelInfoChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentChannelInfo();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Register-then-subscribe for the EWS message list. An ApiException from the server is
     * reported, but the listener stays registered.
     */
    @Override
    public void subscribeEwsMessageList(
            MediaTunerTvEwsMessageListChangedListener listener) {
        mMediaTunerTvEwsMessageListChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeEwsMessageList();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * Sends unsubscribeEwsMessageList only once no EWS list listener remains. Otherwise the
     * removal stays local.
     */
    @Override
    public void unsubscribeEwsMessageList(
            MediaTunerTvEwsMessageListChangedListener listener) {
        mMediaTunerTvEwsMessageListChangedListener.unregister(listener);
        if (!mMediaTunerTvEwsMessageListChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeEwsMessageList();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Subscribes to antenna info list changes with the same two-step sequence: a local register,
     * then a remote subscribe.
     */
    @Override
    public void subscribeTvAntennaInfoList(
            MediaTunerTvTvAntennaInfoListChangedListener listener) {
        mMediaTunerTvTvAntennaInfoListChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTvAntennaInfoList();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * Antenna info updates from the server are cancelled only after the final listener of this
     * type has been removed.
     */
    @Override
    public void unsubscribeTvAntennaInfoList(
            MediaTunerTvTvAntennaInfoListChangedListener listener) {
        mMediaTunerTvTvAntennaInfoListChangedListener.unregister(listener);
        // The check and the cancel cover only this notifier. A remaining listener on any other
        // notifier has no effect on it.
        if (!mMediaTunerTvTvAntennaInfoListChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTvAntennaInfoList();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Register-then-subscribe for data error rate changes. Nothing here limits or combines
     * repeated subscribe calls.
     */
    @Override
    public void subscribeDataErrorRate(
            MediaTunerTvDataErrorRateChangedListener listener) {
        mMediaTunerTvDataErrorRateChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeDataErrorRate();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * Cancels the error rate subscription on the server once the notifier holds no listener. With
     * N listeners, only the N-th unsubscribe sends the remote call.
     */
    @Override
    public void unsubscribeDataErrorRate(
            MediaTunerTvDataErrorRateChangedListener listener) {
        mMediaTunerTvDataErrorRateChangedListener.unregister(listener);
        if (!mMediaTunerTvDataErrorRateChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeDataErrorRate();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Subscribes to region code list changes. Positions in that list are what setRegionCode above
     * takes as input.
     */
    @Override
    public void subscribeRegionCodesList(
            MediaTunerTvRegionCodesListChangedListener listener) {
        mMediaTunerTvRegionCodesListChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeRegionCodesList();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * The same last-listener rule applies for the region codes list.
     */
    @Override
    public void unsubscribeRegionCodesList(
            MediaTunerTvRegionCodesListChangedListener listener) {
        mMediaTunerTvRegionCodesListChangedListener.unregister(listener);
        if (!mMediaTunerTvRegionCodesListChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeRegionCodesList();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Browser picture changes are tracked separately from browser mode, each with its own notifier
     * and its own remote subscription.
     */
    @Override
    public void subscribeBrowserPicture(
            MediaTunerTvBrowserPictureChangedListener listener) {
        mMediaTunerTvBrowserPictureChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeBrowserPicture();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * The remote cancel for browser pictures is sent only when the picture notifier has become
     * empty.
     */
    @Override
    public void unsubscribeBrowserPicture(
            MediaTunerTvBrowserPictureChangedListener listener) {
        mMediaTunerTvBrowserPictureChangedListener.unregister(listener);
        // If a listener is still registered, the method returns without any remote call.
        if (!mMediaTunerTvBrowserPictureChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeBrowserPicture();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Subscribes to operator profile changes. Positions in the operator profile lists are what
     * selectOperatorProfile above takes.
     */
    @Override
    public void subscribeOperatorProfiles(
            MediaTunerTvOperatorProfilesChangedListener listener) {
        mMediaTunerTvOperatorProfilesChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeOperatorProfiles();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * The operator profile subscription is closed on the server only after its last local listener
     * has been removed.
     */
    @Override
    public void unsubscribeOperatorProfiles(
            MediaTunerTvOperatorProfilesChangedListener listener) {
        mMediaTunerTvOperatorProfilesChangedListener.unregister(listener);
        if (!mMediaTunerTvOperatorProfilesChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeOperatorProfiles();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Register-then-subscribe for station list changes, using the notifier whose type name ends in
     * Listchanged.
     */
    @Override
    public void subscribeTvDataStationList(
            MediaTunerTvTvDataStationListchangedListener listener) {
        mMediaTunerTvTvDataStationListchangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTvDataStationList();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * Sends unsubscribeTvDataStationList only after the last station list listener is gone.
     */
    @Override
    public void unsubscribeTvDataStationList(
            MediaTunerTvTvDataStationListchangedListener listener) {
        mMediaTunerTvTvDataStationListchangedListener.unregister(listener);
        if (!mMediaTunerTvTvDataStationListchangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTvDataStationList();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
    /**
     * Subscribes to seek data changes. Seeks and skips started by seekTv and skipTv below are
     * separate commands, and this method does not start any.
     */
    @Override
    public void subscribeTvDataSeek(
            MediaTunerTvTvDataSeekChangedListener listener) {
        mMediaTunerTvTvDataSeekChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTvDataSeek();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * The seek data subscription stays open on the server while any seek listener remains.
     */
    @Override
    public void unsubscribeTvDataSeek(
            MediaTunerTvTvDataSeekChangedListener listener) {
        mMediaTunerTvTvDataSeekChangedListener.unregister(listener);
        if (!mMediaTunerTvTvDataSeekChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTvDataSeek();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    

    /**
     * Returns at once with no data. Unlike getTvStationListMetaData, it gives the caller nothing
     * directly, and a server failure is reported only to the exception listener.
     */
    @Override
    public void triggerTvStationListBroadcast(
            final ListType listType) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.triggerTvStationListBroadcast(listType);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    
    
    /**
     * This is a blocking call: the calling thread waits on the Future until the server replies or
     * the call fails. Null therefore means either an empty reply or a failure, and the caller
     * cannot tell the two apart from the return value.
     */
    @Override
    public Collection<StationListEntryWrapper> getTvStationListMetaData(
            final ListType listType,
            final OnOff pictures,
            final EpgRequestType epgDataScope,
            final Integer startPosition,
            final Integer length) {
        // Uses the Callable form of executeEtchCall, which returns a Future. Exceptions thrown
        // inside call(), including ApiException, are not caught there; they are carried by the
        // Future to the get() below.
        Future<Collection<StationListEntryWrapper>> nativeResult = EtchCallHelper
                .executeEtchCall(new Callable<Collection<StationListEntryWrapper>>() {

                    @Override
                    public Collection<StationListEntryWrapper> call()
                            throws Exception {
                        // All five arguments, including the nullable Integer start position and
                        // length, are forwarded unchanged. The reply is an untyped Map that still
                        // needs converting.
                        Map<?, ?> result = mRemoteServer.getTvStationListMetaData(listType, pictures, epgDataScope, startPosition, length);
                        // A null reply is passed through as null and skips conversion entirely.
                        if (result != null) {
                            Collection<StationListEntryWrapper> resultWrapped = null;
                            try {
                                resultWrapped = new ArrayList<>();
                                // The converter orders the untyped map into a list, and the
                                // unchecked element type is only checked as each item is read. For
                                // a converted list [e1, null, e3], the result is [wrapper(e1),
                                // null, wrapper(e3)]. If the third item turned out not to be a
                                // StationListEntry, the result would be [wrapper(e1), null].
                                for (StationListEntry item : UntypedMapConverter.<StationListEntry>convertToSortedList(result)) {
                                    if (item != null) {
                                        resultWrapped.add(new StationListEntryWrapper(item));
                                    } else {
                                        // Null items are kept as null instead of being skipped, so
                                        // the i-th element of the result always lines up with the
                                        // i-th converted item.
                                        resultWrapped.add(null);
                                    }
                                }
                            } catch (ClassCastException e) {
                                // entries converted before the failure are still returned
                                Timber.w(e);
                            }
                            // A ClassCastException does not reach the Future: it is logged, and
                            // the method returns the partially filled list.
                            return resultWrapped;
                        } else {
                            return null;
                        }
                    }

                });

        // Stays null unless get() succeeds, so every failure path ends in a null return.
        Collection<StationListEntryWrapper> result = null;
        try {
            // get() blocks until the Callable finishes. A failure inside call() arrives wrapped in
            // the exception's cause, which is why the cause is inspected below.
            result = nativeResult.get();
        } catch (Exception e) {
            // The wrapped ApiException is unwrapped so the listener sees the server's own error,
            // not the wrapper Future added around it.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                // Any other failure, including an interrupted wait, is reported as the caught
                // exception itself, not its cause.
                mExceptionListener.onException(e);
            }
            // Both failure branches are also logged as warnings, so each failure reaches both the
            // exception listener and the log.
            Timber.w(e);
        }
        return result;
    }

    /**
     * Starts a seek in the given mode. The second argument may hold a frequency in kHz or a
     * channel, as its name says, and the adapter does not check which.
     */
    @Override
    public void seekTv(
            final SeekMode seekMode,
            final FrequencyKhzWrapper frequencyKhzOrChannel) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // The wrapper is unwrapped inside run(). If frequencyKhzOrChannel is null, the
                    // server receives null, which leaves the target to the seek mode.
                    FrequencyKhz frequencyKhzOrChannelUnwrapped = null;
                    frequencyKhzOrChannelUnwrapped = frequencyKhzOrChannel != null ? frequencyKhzOrChannel
                            .unwrap() : frequencyKhzOrChannelUnwrapped;
                    mRemoteServer.seekTv(seekMode, frequencyKhzOrChannelUnwrapped);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * Steps through a station list in one direction by a number of steps given as a wrapper. This
     * adapter does not check the step count or the direction.
     */
    @Override
    public void skipTv(
            final ListType listType,
            final SeekDirection searchDirection,
            final NStepsWrapper nsteps) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    NSteps nstepsUnwrapped = null;
                    // A null NStepsWrapper becomes a null NSteps. Otherwise the value comes from
                    // unwrap().
                    nstepsUnwrapped = nsteps != null ? nsteps.unwrap() : nstepsUnwrapped;
                    mRemoteServer.skipTv(listType, searchDirection, nstepsUnwrapped);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * Both the Long database identifier and the Integer position are forwarded as given, null
     * included. Which of the two the server uses is not decided in this adapter.
     */
    @Override
    public void selectTvStation(
            final ListType listType,
            final Long dataBaseIdentifier,
            final Integer positionIndex) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.selectTvStation(listType, dataBaseIdentifier, positionIndex);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * Takes the same argument triple as selectTvStation and uses the same fire-and-forget pattern.
     * No local station list is updated here.
     */
    @Override
    public void saveTvStation(
            final ListType listType,
            final Long dataBaseIdentifier,
            final Integer positionIndex) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.saveTvStation(listType, dataBaseIdentifier, positionIndex);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * Takes source and target positions within one list. Moving across lists is not expressible,
     * since only one ListType is passed.
     */
    @Override
    public void moveTvStation(
            final ListType listType,
            final Long dataBaseIdentifier,
            final Integer positionIndexSource,
            final Integer positionIndexTarget) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // All four values are forwarded in one call, so the move is a single remote
                    // request, not a delete followed by a save.
                    mRemoteServer.moveTvStation(listType, dataBaseIdentifier, positionIndexSource, positionIndexTarget);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * Deletes by the same identifier and position pair used by select and save. Whether the
     * deletion succeeded is reported only through the exception listener.
     */
    @Override
    public void deleteTvStation(
            final ListType listType,
            final Long dataBaseIdentifier,
            final Integer positionIndex) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.deleteTvStation(listType, dataBaseIdentifier, positionIndex);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * Takes only the list type, so it clears every station in that list with one remote request.
     * Nothing asks for confirmation at this level.
     */
    @Override
    public void deleteAllTvStations(
            final ListType listType) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.deleteAllTvStations(listType);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    

    /**
     * The new name goes to the server as is, with no check for null, empty or length.
     */
    @Override
    public void saveTvListStationName(
            final Long dataBaseIdentifier,
            final String newListStationName) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.saveTvListStationName(dataBaseIdentifier, newListStationName);
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });

    }
    


    /**
     * A blocking getter like getTvStationListMetaData, but the server's String is returned
     * directly, with no conversion step.
     */
    @Override
    public String getTvEpgEventInformation(
            final Long dataBaseIdentifier,
            final String eventIdIn) {
        // The Callable returns the proxy's reply unchanged. Any exception from the server is
        // carried to get() through the Future.
        Future<String> nativeResult = EtchCallHelper
                .executeEtchCall(new Callable<String>() {

                    @Override
                    public String call()
                            throws Exception {
                        return mRemoteServer.getTvEpgEventInformation(dataBaseIdentifier, eventIdIn);
                    }

                });

        // Null is the result for both a null reply and any failure. Failures are additionally
        // reported to the exception listener.
        String result = null;
        try {
            result = nativeResult.get();
        } catch (Exception e) {
            // Unwraps an ApiException from the Future's failure so the listener receives the
            // server's error directly, the same way as in getTvStationListMetaData.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                // Other exceptions, such as an interrupted wait, are passed on to the listener
                // unwrapped and then logged below.
                mExceptionListener.onException(e);
            }
            Timber.w(e);
        }
        return result;
    }

    /**
     * Register-then-subscribe for EPG reference time changes. A repeated call sends another remote
     * subscribe.
     */
    @Override
    public void subscribeTvEpgReferenceTime(
            MediaTunerTvTvEpgReferenceTimeChangedListener listener) {
        // If the remote subscribe below is rejected, this registration is kept, so the listener
        // stays in the notifier without server updates.
        mMediaTunerTvTvEpgReferenceTimeChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTvEpgReferenceTime();
                } catch (ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }

        });
    }
    
    /**
     * The EPG reference time subscription is cancelled on the server only when its last local
     * listener has been removed.
     */
    @Override
    public void unsubscribeTvEpgReferenceTime(
            MediaTunerTvTvEpgReferenceTimeChangedListener listener) {
        // Removal comes first, so the emptiness check below sees the notifier as it is after this
        // listener has gone.
        mMediaTunerTvTvEpgReferenceTimeChangedListener.unregister(listener);
        if (!mMediaTunerTvTvEpgReferenceTimeChangedListener
                .hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTvEpgReferenceTime();
                    } catch (ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }

            });
        }
    }
    
}
