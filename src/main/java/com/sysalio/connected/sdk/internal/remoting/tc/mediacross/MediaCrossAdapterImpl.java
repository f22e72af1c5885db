/*
 * Bridges MediaCross client calls to a remote TouchCommandInternal server and keeps track of
 * listeners per ControlSource in FilteredCallbackNotifier objects supplied by the caller. Each
 * subscribe method records the listener locally and then queues the matching remote subscribe
 * through EtchCallHelper. Each unsubscribe method removes the listener and asks the server to stop
 * only once no listener remains for that ControlSource. Command methods such as menu and track
 * selection only forward their arguments. Every operation except the IVA flags pair exists twice:
 * one overload takes the ControlSource from the caller, and the other uses the ControlSource fixed
 * at construction; any ApiException from the server goes to the inherited exception listener.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.mediacross;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossCoverArtChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossIVAFlagsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossMainMenuMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossMediaTrackSelectionChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossMediaTracksChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossMenuEntriesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossMguAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossPlayerMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossRseLeftAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossRseRightAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossTrackProgressChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.ControlSource;

/**
 * Adapter for the MediaCross remote touch command interface.
 * 
 */
public class MediaCrossAdapterImpl extends BaseAdapter<TouchCommandInternal>
        implements
        MediaCrossAdapter,
        MediaCrossMguAdapter,
        MediaCrossRseLeftAdapter,
        MediaCrossRseRightAdapter {

    /**
     * Each notifier keys its listeners by ControlSource, so one listener type is tracked
     * separately for each source. This class only registers, unregisters and queries these
     * notifiers and never delivers events through them, so whatever dispatches notifications must
     * hold the same objects that were passed to the constructor.
     */
    private final FilteredCallbackNotifier<ControlSource, MediaCrossMainMenuMetadataChangedListener> mMediaCrossMainMenuMetadataChangedListener;
    private final FilteredCallbackNotifier<ControlSource, MediaCrossMediaTracksChangedListener> mMediaCrossMediaTracksChangedListener;
    private final FilteredCallbackNotifier<ControlSource, MediaCrossPlayerMetadataChangedListener> mMediaCrossPlayerMetadataChangedListener;
    private final FilteredCallbackNotifier<ControlSource, MediaCrossMediaTrackSelectionChangedListener> mMediaCrossMediaTrackSelectionChangedListener;
    private final FilteredCallbackNotifier<ControlSource, MediaCrossTrackProgressChangedListener> mMediaCrossTrackProgressChangedListener;
    private final FilteredCallbackNotifier<ControlSource, MediaCrossMenuEntriesChangedListener> mMediaCrossMenuEntriesChangedListener;

    /**
     * The IVA flags notifier is declared with a ControlSource key like the others, but this class
     * only calls its unkeyed register, unregister and hasAnyListenerRegistered methods. This
     * matches the remote IVA calls, which take no ControlSource.
     */
    private final FilteredCallbackNotifier<ControlSource, MediaCrossIVAFlagsChangedListener> mMediaCrossIVAFlagsChangedListener;
    private final FilteredCallbackNotifier<ControlSource, MediaCrossCoverArtChangedListener> mMediaCrossCoverArtChangedListener;

    /**
     * ControlSource used by every overload that takes no ControlSource argument. In the overloads
     * that do take one, the parameter of the same name shadows this field, so the field is not
     * read there.
     */
    private final HeadUnitTypes.ControlSource instance;

    /**
     * Constructor.
     * 
     * @param mediaCrossMenuEntriesChangedListener
     * @param mediaCrossCoverArtChangedListener
     * @param mediaCrossIVAFlagsChangedListener
     * @param mediaCrossMainMenuMetadataChangedListener
     * @param mediaCrossMediaTracksChangedListener
     * @param mediaCrossMediaTrackSelectionChangedListener
     * @param mediaCrossPlayerMetadataChangedListener
     * @param mediaCrossTrackProgressChangedListener
     * @param remoteServer
     * @param instance
     */
    public MediaCrossAdapterImpl(
            FilteredCallbackNotifier<ControlSource, MediaCrossMainMenuMetadataChangedListener> mediaCrossMainMenuMetadataChangedListener,
            FilteredCallbackNotifier<ControlSource, MediaCrossMediaTracksChangedListener> mediaCrossMediaTracksChangedListener,
            FilteredCallbackNotifier<ControlSource, MediaCrossPlayerMetadataChangedListener> mediaCrossPlayerMetadataChangedListener,
            FilteredCallbackNotifier<ControlSource, MediaCrossMediaTrackSelectionChangedListener> mediaCrossMediaTrackSelectionChangedListener,
            FilteredCallbackNotifier<ControlSource, MediaCrossTrackProgressChangedListener> mediaCrossTrackProgressChangedListener,
            FilteredCallbackNotifier<ControlSource, MediaCrossMenuEntriesChangedListener> mediaCrossMenuEntriesChangedListener,
            FilteredCallbackNotifier<ControlSource, MediaCrossIVAFlagsChangedListener> mediaCrossIVAFlagsChangedListener,
            FilteredCallbackNotifier<ControlSource, MediaCrossCoverArtChangedListener> mediaCrossCoverArtChangedListener,
            TouchCommandInternal remoteServer, HeadUnitTypes.ControlSource instance) {
        // The remote server is handed to BaseAdapter. The mRemoteServer and mExceptionListener
        // fields used by the methods below are inherited rather than declared in this class.
        super(remoteServer);
        this.mMediaCrossMainMenuMetadataChangedListener = mediaCrossMainMenuMetadataChangedListener;
        this.mMediaCrossMediaTracksChangedListener = mediaCrossMediaTracksChangedListener;
        this.mMediaCrossPlayerMetadataChangedListener = mediaCrossPlayerMetadataChangedListener;
        this.mMediaCrossMediaTrackSelectionChangedListener = mediaCrossMediaTrackSelectionChangedListener;
        this.mMediaCrossTrackProgressChangedListener = mediaCrossTrackProgressChangedListener;
        this.mMediaCrossMenuEntriesChangedListener = mediaCrossMenuEntriesChangedListener;
        this.mMediaCrossIVAFlagsChangedListener = mediaCrossIVAFlagsChangedListener;
        this.mMediaCrossCoverArtChangedListener = mediaCrossCoverArtChangedListener;
        // No argument is checked for null here. A null notifier would only surface as a
        // NullPointerException on the first subscribe or unsubscribe that uses it; the command
        // methods never touch the notifiers.
        this.instance = instance;
    }

    /**
     * The listener is registered before the remote call is queued, so it is already recorded for
     * this ControlSource when the server is asked to subscribe. The remote subscribe is sent on
     * every call, so two listeners on the same source produce two remote subscribe requests.
     */
    @Override
    public void subscribeMainMenuMetadata(
            final MediaCrossMainMenuMetadataChangedListener listener,
            final ControlSource instance) {
        mMediaCrossMainMenuMetadataChangedListener.register(instance, listener);
        // The anonymous EtchCall captures only the final instance parameter and the inherited
        // server field, never the listener. An ApiException raised by the server is caught inside
        // run and handed to mExceptionListener rather than being thrown out of run.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeMainMenuMetadata(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Unregisters first and only then asks whether any listener is left, so the departing listener
     * is not counted. Example: with listeners A and B on one source, unsubscribing A leaves B and
     * sends nothing; unsubscribing B afterwards leaves none and queues the remote unsubscribe.
     */
    @Override
    public void unsubscribeMainMenuMetadata(
            final MediaCrossMainMenuMetadataChangedListener listener,
            final ControlSource instance) {
        mMediaCrossMainMenuMetadataChangedListener.unregister(instance,
                listener);
        // The check is keyed by instance, so listeners registered under other ControlSource values
        // do not keep this source subscribed.
        if (!mMediaCrossMainMenuMetadataChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeMainMenuMetadata(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Uses the same register-then-subscribe sequence as the main menu case, applied to player
     * metadata. The remote request is queued regardless of how many listeners the notifier already
     * holds for this source.
     */
    @Override
    public void subscribePlayerMetadata(
            final MediaCrossPlayerMetadataChangedListener listener,
            final ControlSource instance) {
        mMediaCrossPlayerMetadataChangedListener
                .register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlayerMetadata(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remote unsubscribe is skipped while at least one player metadata listener remains for
     * this ControlSource. Removing one listener therefore does not end the remote subscription
     * that the others on the same source rely on.
     */
    @Override
    public void unsubscribePlayerMetadata(
            final MediaCrossPlayerMetadataChangedListener listener,
            final ControlSource instance) {
        mMediaCrossPlayerMetadataChangedListener.unregister(instance, listener);
        if (!mMediaCrossPlayerMetadataChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlayerMetadata(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * The listener is stored under the given ControlSource, so it can only be found again by
     * passing the same source value when unsubscribing.
     */
    @Override
    public void subscribeTrackProgress(
            final MediaCrossTrackProgressChangedListener listener,
            final ControlSource instance) {
        mMediaCrossTrackProgressChangedListener.register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTrackProgress(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The ControlSource must match the one used to subscribe, because both the unregister and the
     * remaining-listener check are looked up under this key.
     */
    @Override
    public void unsubscribeTrackProgress(
            final MediaCrossTrackProgressChangedListener listener,
            final ControlSource instance) {
        mMediaCrossTrackProgressChangedListener.unregister(instance, listener);
        if (!mMediaCrossTrackProgressChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTrackProgress(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Because the EtchCall captures only the instance and not the listener, the remote request is
     * identical for every cover art listener on the same source.
     */
    @Override
    public void subscribeCoverArt(
            final MediaCrossCoverArtChangedListener listener,
            final ControlSource instance) {
        mMediaCrossCoverArtChangedListener.register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCoverArt(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The local unregister takes effect before any remote call is queued. The listener therefore
     * stops being tracked even if the later server call fails with an ApiException.
     */
    @Override
    public void unsubscribeCoverArt(
            final MediaCrossCoverArtChangedListener listener,
            final ControlSource instance) {
        mMediaCrossCoverArtChangedListener.unregister(instance, listener);
        if (!mMediaCrossCoverArtChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCoverArt(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * If the queued remote subscribe fails, the exception listener is told, but the local
     * registration made just before is not rolled back.
     */
    @Override
    public void subscribeMediaTracks(
            final MediaCrossMediaTracksChangedListener listener,
            final ControlSource instance) {
        mMediaCrossMediaTracksChangedListener.register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeMediaTracks(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Media tracks version of the unsubscribe pattern: the listener is unregistered locally, and a
     * remote unsubscribe follows only when the source has no media tracks listener left.
     */
    @Override
    public void unsubscribeMediaTracks(
            final MediaCrossMediaTracksChangedListener listener,
            final ControlSource instance) {
        mMediaCrossMediaTracksChangedListener.unregister(instance, listener);
        if (!mMediaCrossMediaTracksChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeMediaTracks(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Menu entry listeners are kept per ControlSource. Selecting an entry is the separate
     * selectMenuEntry command, which needs no subscription in this class.
     */
    @Override
    public void subscribeMenuEntries(
            final MediaCrossMenuEntriesChangedListener listener,
            final ControlSource instance) {
        mMediaCrossMenuEntriesChangedListener.register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeMenuEntries(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Sends the remote unsubscribeMenuEntries only after the last menu entries listener for this
     * ControlSource is gone. Until then, the server keeps sending updates for the remaining
     * listeners.
     */
    @Override
    public void unsubscribeMenuEntries(
            final MediaCrossMenuEntriesChangedListener listener,
            final ControlSource instance) {
        mMediaCrossMenuEntriesChangedListener.unregister(instance, listener);
        if (!mMediaCrossMenuEntriesChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeMenuEntries(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Track selection listeners follow the same rule: local registration comes first, then a
     * remote subscribe on every call.
     */
    @Override
    public void subscribeMediaTrackSelection(
            final MediaCrossMediaTrackSelectionChangedListener listener,
            final ControlSource instance) {
        mMediaCrossMediaTrackSelectionChangedListener.register(instance,
                listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeMediaTrackSelection(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remaining-listener check must follow the unregister, because if it came first the
     * listener being removed would still be counted and the remote unsubscribe would never be
     * sent.
     */
    @Override
    public void unsubscribeMediaTrackSelection(
            final MediaCrossMediaTrackSelectionChangedListener listener,
            final ControlSource instance) {
        mMediaCrossMediaTrackSelectionChangedListener.unregister(instance,
                listener);
        if (!mMediaCrossMediaTrackSelectionChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeMediaTrackSelection(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * A pure command that touches no notifier and keeps no local state; it only forwards the id
     * and source to the server. The boxed Long is passed through unchecked, so a null id reaches
     * mRemoteServer as null.
     */
    @Override
    public void selectMenuEntry(final Long id, final ControlSource instance) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.selectMenuEntry(id, instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Forwards startIndex unchanged. No range or null check happens in this class.
     */
    @Override
    public void switchTracklistWindow(final Integer startIndex,
                                      final ControlSource instance) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.switchTracklistWindow(startIndex, instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Returns nothing to the caller. The only failure path defined here is an ApiException from
     * the server, which is routed to mExceptionListener.
     */
    @Override
    public void selectTrack(final Long trackId, final ControlSource instance) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.selectTrack(trackId, instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * IVA flags are tracked without a ControlSource key: the listener goes into the notifier's
     * unkeyed registration, and the remote subscribe takes no argument. This operation has a
     * single overload, unlike the other subscriptions.
     */
    @Override
    public void subscribeIVAFlags(
            final MediaCrossIVAFlagsChangedListener listener) {
        mMediaCrossIVAFlagsChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeIVAFlags();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Uses the unkeyed hasAnyListenerRegistered, so the remote unsubscribe waits until that check
     * reports no IVA flags listener at all, not just none for a given source.
     */
    @Override
    public void unsubscribeIVAFlags(
            final MediaCrossIVAFlagsChangedListener listener) {
        mMediaCrossIVAFlagsChangedListener.unregister(listener);
        if (!mMediaCrossIVAFlagsChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeIVAFlags();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    /**
     * This fixed-source overload matches the two-argument form except that the ControlSource comes
     * from the instance field. Both forms share one notifier, so listeners registered either way
     * under the same source count together in the unsubscribe check.
     */
    @Override
    public void subscribeMainMenuMetadata(
            final MediaCrossMainMenuMetadataChangedListener listener) {
        mMediaCrossMainMenuMetadataChangedListener.register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeMainMenuMetadata(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The lookup here uses only the instance field, so a listener registered through the
     * two-argument form under a different source is not affected by this call.
     */
    @Override
    public void unsubscribeMainMenuMetadata(
            final MediaCrossMainMenuMetadataChangedListener listener) {
        mMediaCrossMainMenuMetadataChangedListener.unregister(instance,
                listener);
        if (!mMediaCrossMainMenuMetadataChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeMainMenuMetadata(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Registers the player metadata listener under the fixed source and queues the remote
     * subscribe for it on every call.
     */
    @Override
    public void subscribePlayerMetadata(
            final MediaCrossPlayerMetadataChangedListener listener) {
        mMediaCrossPlayerMetadataChangedListener
                .register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlayerMetadata(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Example: if the two-argument form also registered a listener under the same source as the
     * instance field, this call removes its own listener but leaves the remote subscription active
     * until that other listener is gone too.
     */
    @Override
    public void unsubscribePlayerMetadata(
            final MediaCrossPlayerMetadataChangedListener listener) {
        mMediaCrossPlayerMetadataChangedListener.unregister(instance, listener);
        if (!mMediaCrossPlayerMetadataChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlayerMetadata(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Registers the track progress listener under the source held in the instance field, then asks
     * the server for that source's progress updates.
     */
    @Override
    public void subscribeTrackProgress(
            final MediaCrossTrackProgressChangedListener listener) {
        mMediaCrossTrackProgressChangedListener.register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTrackProgress(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Unregisters under the fixed source. The remote unsubscribe is queued only when no track
     * progress listener is left for it.
     */
    @Override
    public void unsubscribeTrackProgress(
            final MediaCrossTrackProgressChangedListener listener) {
        mMediaCrossTrackProgressChangedListener.unregister(instance, listener);
        if (!mMediaCrossTrackProgressChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTrackProgress(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Registers cover art for the fixed source. As in the two-argument form, a failed remote
     * subscribe keeps the local registration.
     */
    @Override
    public void subscribeCoverArt(
            final MediaCrossCoverArtChangedListener listener) {
        mMediaCrossCoverArtChangedListener.register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCoverArt(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Applies the same unregister-then-check order as the two-argument form, keyed by the instance
     * field instead of a parameter.
     */
    @Override
    public void unsubscribeCoverArt(
            final MediaCrossCoverArtChangedListener listener) {
        mMediaCrossCoverArtChangedListener.unregister(instance, listener);
        if (!mMediaCrossCoverArtChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCoverArt(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Registers media tracks for the fixed source, followed by a remote subscribe that is sent
     * even if other listeners already hold one.
     */
    @Override
    public void subscribeMediaTracks(
            final MediaCrossMediaTracksChangedListener listener) {
        mMediaCrossMediaTracksChangedListener.register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeMediaTracks(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Sends the remote unsubscribe for media tracks only when the last listener under the instance
     * field's source is gone.
     */
    @Override
    public void unsubscribeMediaTracks(
            final MediaCrossMediaTracksChangedListener listener) {
        mMediaCrossMediaTracksChangedListener.unregister(instance, listener);
        if (!mMediaCrossMediaTracksChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeMediaTracks(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Menu entries subscription for the fixed source. The listener is stored in the same notifier
     * the two-argument overload uses.
     */
    @Override
    public void subscribeMenuEntries(
            final MediaCrossMenuEntriesChangedListener listener) {
        mMediaCrossMenuEntriesChangedListener.register(instance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeMenuEntries(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Unregisters the menu entries listener under the fixed source, then stops the remote
     * subscription only if that source has no listener left.
     */
    @Override
    public void unsubscribeMenuEntries(
            final MediaCrossMenuEntriesChangedListener listener) {
        mMediaCrossMenuEntriesChangedListener.unregister(instance, listener);
        if (!mMediaCrossMenuEntriesChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeMenuEntries(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Registers track selection for the fixed source and queues the remote subscribe.
     */
    @Override
    public void subscribeMediaTrackSelection(
            final MediaCrossMediaTrackSelectionChangedListener listener) {
        mMediaCrossMediaTrackSelectionChangedListener.register(instance,
                listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeMediaTrackSelection(instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Unsubscribes track selection for the fixed source; the remote side is contacted only when no
     * listener remains for it.
     */
    @Override
    public void unsubscribeMediaTrackSelection(
            final MediaCrossMediaTrackSelectionChangedListener listener) {
        mMediaCrossMediaTrackSelectionChangedListener.unregister(instance,
                listener);
        if (!mMediaCrossMediaTrackSelectionChangedListener
                .hasAnyListenerRegistered(instance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeMediaTrackSelection(instance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Same as the two-argument selectMenuEntry, with the source taken from the instance field, so
     * callers of this overload cannot target any other ControlSource.
     */
    @Override
    public void selectMenuEntry(final Long id) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.selectMenuEntry(id, instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Forwards startIndex with the fixed source. The value is passed through as given, including
     * null.
     */
    @Override
    public void switchTracklistWindow(final Integer startIndex) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.switchTracklistWindow(startIndex, instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Forwards trackId with the fixed source and reports any ApiException to mExceptionListener.
     * No local state changes.
     */
    @Override
    public void selectTrack(final Long trackId) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.selectTrack(trackId, instance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

}
