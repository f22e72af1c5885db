/*
 * Bridges media-audio requests from the SDK to a remote head-unit server, keeping one
 * CallbackNotifier per event kind for the registered listeners. Each subscribe method registers
 * the listener locally and then sends the matching subscribe request. Each unsubscribe method
 * sends the remote unsubscribe only once no listener of that kind is left. Commands are handed to
 * EtchCallHelper as EtchCall tasks whose ApiException is reported to mExceptionListener, and
 * nothing is returned to the caller. The two queries run as Callables, block on the Future and
 * return null after reporting any failure.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.mediaaudio;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.MediaAudioAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.MediaAudioGlobalAudioStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.MediaAudioInstanceAudioStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.MediaAudioListOfMainConnectionsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.MediaAudioNewSinkEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.MediaAudioNewSourceEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.MediaAudioRemovedSinkEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.MediaAudioRemovedSourceEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.structs.MainConnectionWrapper;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.ConfigMode;
import com.sysalio.messaging.HeadUnitTypes.EntertainmentMode;
import com.sysalio.messaging.HeadUnitTypes.MainConnectionStruct;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Implementation of the MediaAudioAdapter.
 */
public class MediaAudioAdapterImpl extends BaseAdapter<TouchCommandInternal> implements MediaAudioAdapter {

    /**
     * One notifier per event kind, supplied by the constructor rather than created here, so
     * whoever built this adapter holds the same instances; these fields only register and
     * unregister listeners and check whether any remain.
     */
    private final CallbackNotifier<MediaAudioRemovedSinkEventChangedListener> mMediaAudioRemovedSinkEventChangedListener;

    private final CallbackNotifier<MediaAudioGlobalAudioStatusChangedListener> mMediaAudioGlobalAudioStatusChangedListener;

    private final CallbackNotifier<MediaAudioInstanceAudioStatusChangedListener> mMediaAudioInstanceAudioStatusChangedListener;

    private final CallbackNotifier<MediaAudioRemovedSourceEventChangedListener> mMediaAudioRemovedSourceEventChangedListener;

    private final CallbackNotifier<MediaAudioNewSinkEventChangedListener> mMediaAudioNewSinkEventChangedListener;

    private final CallbackNotifier<MediaAudioNewSourceEventChangedListener> mMediaAudioNewSourceEventChangedListener;

    private final CallbackNotifier<MediaAudioListOfMainConnectionsChangedListener> mMediaAudioListOfMainConnectionsChangedListener;

    /**
     * Creates a new instance of a MediaAudioAdapterImpl with an internal reference to the specific
     * listeners.
     */
    public MediaAudioAdapterImpl(
            CallbackNotifier<MediaAudioRemovedSinkEventChangedListener> mediaAudioRemovedSinkEventChangedListener,
            CallbackNotifier<MediaAudioGlobalAudioStatusChangedListener> mediaAudioGlobalAudioStatusChangedListener,
            CallbackNotifier<MediaAudioInstanceAudioStatusChangedListener> mediaAudioInstanceAudioStatusChangedListener,
            CallbackNotifier<MediaAudioRemovedSourceEventChangedListener> mediaAudioRemovedSourceEventChangedListener,
            CallbackNotifier<MediaAudioNewSinkEventChangedListener> mediaAudioNewSinkEventChangedListener,
            CallbackNotifier<MediaAudioNewSourceEventChangedListener> mediaAudioNewSourceEventChangedListener,
            CallbackNotifier<MediaAudioListOfMainConnectionsChangedListener> mediaAudioListOfMainConnectionsChangedListener,
            TouchCommandInternal remoteServer) {
        // mRemoteServer and mExceptionListener, used by every method below, are not declared here
        // and come from the base class that receives remoteServer.
        super(remoteServer);
        this.mMediaAudioRemovedSinkEventChangedListener = mediaAudioRemovedSinkEventChangedListener;
        this.mMediaAudioGlobalAudioStatusChangedListener = mediaAudioGlobalAudioStatusChangedListener;
        this.mMediaAudioInstanceAudioStatusChangedListener = mediaAudioInstanceAudioStatusChangedListener;
        this.mMediaAudioRemovedSourceEventChangedListener = mediaAudioRemovedSourceEventChangedListener;
        this.mMediaAudioNewSinkEventChangedListener = mediaAudioNewSinkEventChangedListener;
        this.mMediaAudioNewSourceEventChangedListener = mediaAudioNewSourceEventChangedListener;
        this.mMediaAudioListOfMainConnectionsChangedListener = mediaAudioListOfMainConnectionsChangedListener;
    }

    @Override
    public void subscribeGlobalAudioStatus(final MediaAudioGlobalAudioStatusChangedListener listener) {
        // The listener is registered before the remote request is queued, and the request goes out
        // on every call, even when earlier listeners already caused a subscription.
        mMediaAudioGlobalAudioStatusChangedListener.register(listener);
        // The EtchCall variant gives the caller nothing to wait on, so a failing subscribe
        // surfaces only through mExceptionListener, never as an exception from this method.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeGlobalAudioStatus();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeGlobalAudioStatus(MediaAudioGlobalAudioStatusChangedListener listener) {
        // Unregistering must come first: checking hasAnyListenerRegistered before removal would
        // still count this listener and skip the remote unsubscribe.
        mMediaAudioGlobalAudioStatusChangedListener.unregister(listener);
        // Reference-counting by listener presence: with two listeners registered, the first
        // unsubscribe leaves the server subscription in place and only the second sends
        // unsubscribeGlobalAudioStatus.
        if (!mMediaAudioGlobalAudioStatusChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeGlobalAudioStatus();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void setEntertainmentMode(final EntertainmentMode eMode, final ConfigMode entertainmentSource) {
        // Both modes are captured as finals and passed unchanged; no listener is involved, so this
        // is a plain fire-and-forget command.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setEntertainmentMode(eMode, entertainmentSource);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void shareSourceWithCar(final ConfigMode audioDevice) {
        // Same fire-and-forget shape as setEntertainmentMode, with the device forwarded as given.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.shareSourceWithCar(audioDevice);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void subscribeInstanceAudioStatus(
            final MediaAudioInstanceAudioStatusChangedListener listener) {
        // Follows the global audio status pattern: local registration, then a remote subscribe
        // sent on every call.
        mMediaAudioInstanceAudioStatusChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeInstanceAudioStatus();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeInstanceAudioStatus(
            MediaAudioInstanceAudioStatusChangedListener listener) {
        mMediaAudioInstanceAudioStatusChangedListener.unregister(listener);
        // The remote unsubscribe is sent only when this was the last instance-status listener.
        if (!mMediaAudioInstanceAudioStatusChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeInstanceAudioStatus();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void setMuted(final ConfigMode audioDevice, final Boolean isMuted) {
        // The boxed Boolean is forwarded as it is, including null; this adapter does no check of
        // its own.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setMuted(audioDevice, isMuted);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void increaseVolume(final ConfigMode audioDevice) {
        // increaseVolume and decreaseVolume differ only in the remote method called; neither
        // reports a new volume back to the caller.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.increaseVolume(audioDevice);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void decreaseVolume(final ConfigMode audioDevice) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.decreaseVolume(audioDevice);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void subscribeListOfMainConnections(final MediaAudioListOfMainConnectionsChangedListener listener) {
        // As with the other subscriptions, every call re-sends subscribeListOfMainConnections
        // regardless of how many listeners already exist.
        mMediaAudioListOfMainConnectionsChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeListOfMainConnections();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeListOfMainConnections(MediaAudioListOfMainConnectionsChangedListener listener) {
        mMediaAudioListOfMainConnectionsChangedListener.unregister(listener);
        // The last listener to leave triggers the remote unsubscribeListOfMainConnections; earlier
        // removals only shrink the local set.
        if (!mMediaAudioListOfMainConnectionsChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeListOfMainConnections();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public Collection<MainConnectionWrapper> getListOfMainConnections() {
        // Uses the Callable overload so a result can be read back; exceptions thrown inside call()
        // are not caught there but reach the catch around future.get().
        Future<Collection<MainConnectionWrapper>> future = EtchCallHelper.executeEtchCall(new Callable<Collection<MainConnectionWrapper>>() {

            @Override
            public Collection<MainConnectionWrapper> call() throws Exception {
                // The server answers with an untyped map, which is turned into a list and wrapped
                // below.
                Map<?, ?> wrapped = mRemoteServer.getListOfMainConnections();
                Collection<MainConnectionWrapper> wrapper = null;
                // A null map yields a null result rather than an empty collection, so callers must
                // handle both.
                if (wrapped != null) {
                    try {
                        // The list exists before the loop, so a ClassCastException keeps whatever
                        // was already added: if the third entry is not a MainConnectionStruct, a
                        // list of two wrappers is returned.
                        wrapper = new ArrayList<MainConnectionWrapper>();
                        for (Object entry : UntypedMapConverter.convertToSortedList(wrapped)) {
                            MainConnectionStruct item = (MainConnectionStruct) entry;
                            // Null entries are kept as null slots instead of being dropped, so the
                            // positions from the converted list are preserved.
                            if (null != item) {
                                wrapper.add(new MainConnectionWrapper(item));
                            } else {
                                wrapper.add(null);
                            }
                        }
                    } catch (ClassCastException t) {
                        // A type mismatch is only logged here and never reaches
                        // mExceptionListener.
                        Timber.w(t);
                    }
                }

                return wrapper;
            }
        });

        Collection<MainConnectionWrapper> result = null;

        try {
            // Blocks the calling thread until the remote call completes or fails.
            result = future.get();
        } catch (Exception e) {
            // A failure inside call() arrives wrapped by the Future, so an ApiException is
            // unwrapped and reported as itself; any other exception, wrapped or not, is reported
            // whole.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            Timber.w(e);
        }
        // Null after a reported failure, after a null map from the server, or when the list was
        // built normally but is empty is not possible here: an empty map gives an empty list, not
        // null.
        return result;
    }

    @Override
    public void subscribeNewSourceEvent(MediaAudioNewSourceEventChangedListener listener) {
        // New-source events follow the same register-then-subscribe order as the other event
        // kinds.
        mMediaAudioNewSourceEventChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeNewSourceEvent();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeNewSourceEvent(MediaAudioNewSourceEventChangedListener listener) {
        mMediaAudioNewSourceEventChangedListener.unregister(listener);
        // Only when no new-source listener remains is unsubscribeNewSourceEvent sent.
        if (!mMediaAudioNewSourceEventChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeNewSourceEvent();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeRemovedSourceEvent(MediaAudioRemovedSourceEventChangedListener listener) {
        // Registers the removed-source listener and asks the server for those events on every
        // call.
        mMediaAudioRemovedSourceEventChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeRemovedSourceEvent();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeRemovedSourceEvent(MediaAudioRemovedSourceEventChangedListener listener) {
        mMediaAudioRemovedSourceEventChangedListener.unregister(listener);
        // The removed-source subscription is dropped remotely only after its last local listener
        // is gone.
        if (!mMediaAudioRemovedSourceEventChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeRemovedSourceEvent();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeNewSinkEvent(MediaAudioNewSinkEventChangedListener listener) {
        // Registers the new-sink listener, then queues the remote subscribe.
        mMediaAudioNewSinkEventChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeNewSinkEvent();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeNewSinkEvent(MediaAudioNewSinkEventChangedListener listener) {
        mMediaAudioNewSinkEventChangedListener.unregister(listener);
        // Remote unsubscribe for new-sink events is skipped while any new-sink listener is still
        // registered.
        if (!mMediaAudioNewSinkEventChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeNewSinkEvent();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public void subscribeRemovedSinkEvent(MediaAudioRemovedSinkEventChangedListener listener) {
        // Registers the removed-sink listener, then queues the remote subscribe.
        mMediaAudioRemovedSinkEventChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeRemovedSinkEvent();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeRemovedSinkEvent(MediaAudioRemovedSinkEventChangedListener listener) {
        mMediaAudioRemovedSinkEventChangedListener.unregister(listener);
        // Remote unsubscribe for removed-sink events happens only once that notifier is empty.
        if (!mMediaAudioRemovedSinkEventChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeRemovedSinkEvent();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    @Override
    public Integer connectMainConnection(final Integer sourceID, final ConfigMode sinkId) {
        // Blocking request like getListOfMainConnections, but the server's Integer is returned
        // without conversion.
        Future<Integer> future = EtchCallHelper.executeEtchCall(new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                // An ApiException thrown here is not caught inside the task, so it is surfaced
                // through future.get() below.
                return mRemoteServer.connectMainConnection(sourceID, sinkId);
            }
        });

        Integer result = null;

        try {
            // Waits for the server's answer; the caller cannot proceed until the connection
            // request has completed or failed.
            result = future.get();
        } catch (Exception e) {
            // The same unwrapping as in getListOfMainConnections: an ApiException cause is
            // reported directly, anything else is reported as caught.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            Timber.w(e);
        }
        // Null when the call failed and was reported, or when the server itself returned null.
        return result;
    }

    @Override
    public void disconnectMainConnection(final Integer mainConnectionID) {
        // Unlike connectMainConnection, the disconnect is not waited on and returns nothing; a
        // failure is visible only through mExceptionListener.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.disconnectMainConnection(mainConnectionID);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }
}
