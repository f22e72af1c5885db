/*
 * Bridges media-browser operations from app code to a remote touch-command server, tagging each
 * request with a Payload2 media instance. Each operation wraps the matching mRemoteServer call in
 * an EtchCallHelper call and sends any ApiException to the inherited mExceptionListener instead of
 * throwing it to the caller. Subscribe and unsubscribe methods keep local listener registries,
 * which are FilteredCallbackNotifier objects keyed by media instance, in step with remote
 * subscriptions. A listener is registered before the remote subscribe, and a remote unsubscribe
 * goes out only once the last listener for that instance is gone. Most operations come in two
 * forms: one takes an explicit media instance and one uses the instance fixed at construction, so
 * one object can back the many per-source adapter interfaces it implements.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.mediabrowser;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.Payload2;
import com.sysalio.messaging.HeadUnitTypes.Query2;
import com.sysalio.messaging.HeadUnitTypes.WindowProperties;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserAssetResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserCandidatesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserCapabilitiesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserCreatePlaylistFromQueryResultChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceBtAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceBtBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbFrontAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbFrontAInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbFrontAInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbFrontASingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbFrontBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbFrontBInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbFrontBInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbFrontBSingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbRearAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbRearAInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbRearAInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbRearASingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbRearBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbRearBInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbRearBInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserExternalDeviceUsbRearBSingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserHdmiAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserIbaInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserIbaInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserIbaInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserInitialsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserMiracastAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserMiracastBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserMiracastCAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserMusicCollectionInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserMusicCollectionInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserMusicCollectionInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserOnlineEntertainmentComponent1Adapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserOpticalDriveFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserOpticalDriveRearAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserViewChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserWindowChangedListener;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.WindowPropertiesWrapper;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;

import timber.log.Timber;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Implementation of the {@link MediaBrowserAdapter} interface.
 */
public class MediaBrowserAdapterImpl extends BaseAdapter<TouchCommandInternal> implements MediaBrowserAdapter, 
        MediaBrowserAudioVisualEffectsPlayerAdapter, MediaBrowserCarLifeMediaAdapter, MediaBrowserCarPlayMediaAdapter, 
		MediaBrowserExternalDeviceBtAAdapter, MediaBrowserExternalDeviceBtBAdapter, 
		MediaBrowserExternalDeviceUsbFrontAAdapter, MediaBrowserExternalDeviceUsbFrontAInstanceRearLAdapter,
		MediaBrowserExternalDeviceUsbFrontAInstanceRearRAdapter, MediaBrowserExternalDeviceUsbFrontASingleAdapter,
		MediaBrowserExternalDeviceUsbFrontBAdapter, MediaBrowserExternalDeviceUsbFrontBInstanceRearLAdapter, 
		MediaBrowserExternalDeviceUsbFrontBInstanceRearRAdapter, MediaBrowserExternalDeviceUsbFrontBSingleAdapter, 
		MediaBrowserExternalDeviceUsbRearAAdapter, MediaBrowserExternalDeviceUsbRearAInstanceRearLAdapter, 
		MediaBrowserExternalDeviceUsbRearAInstanceRearRAdapter, MediaBrowserExternalDeviceUsbRearASingleAdapter,
		MediaBrowserExternalDeviceUsbRearBAdapter, MediaBrowserExternalDeviceUsbRearBInstanceRearLAdapter,
		MediaBrowserExternalDeviceUsbRearBInstanceRearRAdapter, MediaBrowserExternalDeviceUsbRearBSingleAdapter,
		MediaBrowserHdmiAdapter, MediaBrowserIbaInstanceFrontAdapter, MediaBrowserIbaInstanceRearLAdapter,
		MediaBrowserIbaInstanceRearRAdapter, MediaBrowserMiracastAAdapter, MediaBrowserMiracastBAdapter, 
		MediaBrowserMiracastCAdapter, MediaBrowserMusicCollectionInstanceFrontAdapter, 
		MediaBrowserMusicCollectionInstanceRearLAdapter, MediaBrowserMusicCollectionInstanceRearRAdapter, 
		MediaBrowserOnlineEntertainmentComponent1Adapter, MediaBrowserOpticalDriveFrontAdapter, 
		MediaBrowserOpticalDriveRearAdapter
{
    // Seven notifiers, one for each event kind. Six of them hold listeners keyed by a Payload2
    // media instance, so registrations for one source are kept apart from those for another.
    // Subscribe methods add to them. Unsubscribe methods remove from them and then ask them
    // whether any listener is left before deciding to contact the remote side.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaBrowserWindowChangedListener> mMediaBrowserWindowChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaBrowserCapabilitiesChangedListener> mMediaBrowserCapabilitiesChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaBrowserCreatePlaylistFromQueryResultChangedListener> mMediaBrowserCreatePlaylistFromQueryResultChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaBrowserCandidatesChangedListener> mMediaBrowserCandidatesChangedListener;
    // Unlike the other notifiers, this one is filled through request with an Integer request id
    // rather than through register with a media instance. requestAsset is its only user here.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaBrowserAssetResponseListener> mMediaBrowserAssetResponseListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaBrowserViewChangedListener> mMediaBrowserViewChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaBrowserInitialsChangedListener> mMediaBrowserInitialsChangedListener;
	// The media instance this adapter is bound to. The overloads without a Payload2 parameter use
	// it both as the registry key and as the argument of every remote call. Because it is final,
	// one adapter serves one instance for its whole lifetime.
	private final Payload2 mediaInstance;
	
    // The notifiers are received rather than created here, so whoever builds the adapter decides
    // whether several adapters share one registry. The remote server goes to BaseAdapter, and the
    // methods below reach the remote side through the inherited mRemoteServer field.
    // pMediaInstance is stored as given, with no null check here.
    public MediaBrowserAdapterImpl(
            FilteredCallbackNotifier<HeadUnitTypes.Payload2,MediaBrowserWindowChangedListener> mMediaBrowserWindowChangedListener,
            FilteredCallbackNotifier<HeadUnitTypes.Payload2,MediaBrowserCapabilitiesChangedListener> mMediaBrowserCapabilitiesChangedListener,
            FilteredCallbackNotifier<HeadUnitTypes.Payload2,MediaBrowserCreatePlaylistFromQueryResultChangedListener> mMediaBrowserCreatePlaylistFromQueryResultChangedListener,
            FilteredCallbackNotifier<HeadUnitTypes.Payload2,MediaBrowserCandidatesChangedListener> mMediaBrowserCandidatesChangedListener,
            FilteredCallbackNotifier<HeadUnitTypes.Payload2,MediaBrowserAssetResponseListener> mMediaBrowserAssetResponseListener,
            FilteredCallbackNotifier<HeadUnitTypes.Payload2,MediaBrowserViewChangedListener> mMediaBrowserViewChangedListener,
            FilteredCallbackNotifier<HeadUnitTypes.Payload2,MediaBrowserInitialsChangedListener> mMediaBrowserInitialsChangedListener,
            TouchCommandInternal pRemoteServer, Payload2 pMediaInstance) {
        super(pRemoteServer);
        this.mMediaBrowserWindowChangedListener = mMediaBrowserWindowChangedListener;
        this.mMediaBrowserCapabilitiesChangedListener = mMediaBrowserCapabilitiesChangedListener;
        this.mMediaBrowserCreatePlaylistFromQueryResultChangedListener = mMediaBrowserCreatePlaylistFromQueryResultChangedListener;
        this.mMediaBrowserCandidatesChangedListener = mMediaBrowserCandidatesChangedListener;
        this.mMediaBrowserAssetResponseListener = mMediaBrowserAssetResponseListener;
        this.mMediaBrowserViewChangedListener = mMediaBrowserViewChangedListener;
        this.mMediaBrowserInitialsChangedListener = mMediaBrowserInitialsChangedListener;
		this.mediaInstance = pMediaInstance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeView(final MediaBrowserViewChangedListener pListener, final Payload2 mediaInstance) {
        // Registration happens before the remote subscribe is handed to EtchCallHelper, so the
        // listener is already in the registry before any remote subscription exists. The
        // mediaInstance parameter hides the field here, so the instance given to the constructor
        // plays no part. A remote subscribe is sent on every call, even when listeners for this
        // instance are already registered.
        mMediaBrowserViewChangedListener.register(mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    // ApiException is the only exception caught. It is passed to
                    // mExceptionListener, so a failed subscribe leaves the listener registered
                    // locally, and the caller gets no return value or exception that tells of the
                    // failure.
                    mRemoteServer.subscribeView(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeView(final MediaBrowserViewChangedListener pListener, final Payload2 mediaInstance) {
        // The order is unregister, then check. With two listeners on one instance, removing the
        // first leaves one behind and nothing is sent. Removing the second empties that key, and
        // only then is the remote unsubscribe handed to EtchCallHelper.
        mMediaBrowserViewChangedListener.unregister(mediaInstance, pListener);
        // The check passes the same media instance that was just unregistered, so it asks only
        // about that key. Listeners held under another Payload2 do not affect the decision.
        if (!mMediaBrowserViewChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeView(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeWindow(final MediaBrowserWindowChangedListener pListener, final Payload2 mediaInstance) {
        // Same register-then-subscribe order as subscribeView, applied to the window registry and
        // the remote window subscription.
        mMediaBrowserWindowChangedListener.register(mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeWindow(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeWindow(final MediaBrowserWindowChangedListener pListener, final Payload2 mediaInstance) {
        // Mirrors unsubscribeView for windows: the remote window subscription for this instance is
        // dropped only after its last window listener is removed.
        mMediaBrowserWindowChangedListener.unregister(mediaInstance, pListener);
        if (!mMediaBrowserWindowChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeWindow(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeCandidates(final MediaBrowserCandidatesChangedListener pListener, final Payload2 mediaInstance) {
        // The candidates listener is registered under the given instance first. After that, a
        // remote candidates subscribe is requested regardless of how many listeners that instance
        // already has.
        mMediaBrowserCandidatesChangedListener.register(mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCandidates(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeCandidates(final MediaBrowserCandidatesChangedListener pListener,
    		final Payload2 mediaInstance) {
        // The remote candidates unsubscribe is skipped while any other candidates listener remains
        // registered for this instance.
        mMediaBrowserCandidatesChangedListener.unregister(mediaInstance, pListener);
        if (!mMediaBrowserCandidatesChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCandidates(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeInitials(final MediaBrowserInitialsChangedListener pListener, final Payload2 mediaInstance) {
        // Same pattern for initials: the local registration comes first, then the remote
        // subscribe, and a failure is only reported to mExceptionListener.
        mMediaBrowserInitialsChangedListener.register(mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeInitials(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeInitials(final MediaBrowserInitialsChangedListener pListener, final Payload2 mediaInstance) {
        // The remote initials unsubscribe goes out only when this removal leaves the initials
        // registry empty for the instance.
        mMediaBrowserInitialsChangedListener.unregister(mediaInstance, pListener);
        if (!mMediaBrowserInitialsChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeInitials(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeCreatePlaylistFromQueryResult(
            final MediaBrowserCreatePlaylistFromQueryResultChangedListener pListener, 
            final Payload2 mediaInstance) {
        // Registers the listener for playlist-creation results under the given instance before
        // asking the server to subscribe. createPlaylistFromQuery itself returns nothing to its
        // caller.
        mMediaBrowserCreatePlaylistFromQueryResultChangedListener.register(mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCreatePlaylistFromQueryResult(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeCreatePlaylistFromQueryResult(
            final MediaBrowserCreatePlaylistFromQueryResultChangedListener pListener,
            final Payload2 mediaInstance) {
        // Unregister and check follow the same order as the other unsubscribe methods. Only an
        // empty slot for this instance triggers the remote call.
        mMediaBrowserCreatePlaylistFromQueryResultChangedListener.unregister(mediaInstance, pListener);
        if (!mMediaBrowserCreatePlaylistFromQueryResultChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCreatePlaylistFromQueryResult(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer createView(final Payload2 mediaInstance) {
        // Unlike the void operations, this one passes a Callable and keeps the returned Future, so
        // the calling thread waits in get for the view number.
        Future<Integer> result = EtchCallHelper.executeEtchCall(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Nothing is caught inside call. An ApiException or any other exception from the
                // remote side leaves call and surfaces through the Future.
                Integer viewNum = mRemoteServer.createView(mediaInstance);
                return viewNum;
            }
        });
        try {
            // get is called without a timeout, so this method does not return until the Future
            // completes or the wait is interrupted.
            return result.get();
        } catch (Exception e) {
            // Future.get wraps a failure inside call in an ExecutionException. A remote
            // ApiException therefore arrives as the cause, and it is unwrapped and reported as
            // itself. Anything else, such as an InterruptedException while waiting or an
            // ExecutionException whose cause is another type, is reported whole.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            // After reporting, the failure is also logged as a warning. Null is then returned, so
            // callers must treat null as meaning that no view number was obtained.
            Timber.w(e);
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void destroyView(final Integer view, final Payload2 mediaInstance) {
        // The view number and instance are forwarded unchanged, with no check here that the view
        // came from createView.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.destroyView(view, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void queryView(final Integer view, final QueryWrapper query, final WindowPropertiesWrapper properties,
			final Payload2 mediaInstance) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // The wrappers are unwrapped inside the call body rather than before it is
                    // handed over. A null wrapper becomes a null Query2 or WindowProperties, so
                    // the server receives null rather than an empty query or default properties.
                    final Query2 unwrappedQuery = query != null ? query.unwrap() : null;
                    final WindowProperties unwrappedProperties = properties != null ? properties
                            .unwrap() : null;
                    mRemoteServer.queryView(view, unwrappedQuery, unwrappedProperties, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void moveView(final Integer view, final Long pos, final Payload2 mediaInstance) {
        // pos is a boxed Long and goes to the server as given. No range check or null check is
        // made here.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.moveView(view, pos , mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void moveViewByItem(final Integer view, final byte[] targetItem, final Payload2 mediaInstance) {
        // The targetItem array is captured by the call object as a reference and passed on. No
        // copy is made in this class.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.moveViewByItem(view, targetItem, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void createPlaylistFromQuery(final Integer view, final QueryWrapper query, final Boolean fillWithSimilarMusic,
			final String name, final WindowPropertiesWrapper properties, final Payload2 mediaInstance) {
        // Nothing comes back from this call to the caller. Any outcome beyond a reported
        // ApiException is not visible through this method.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // Same null handling as queryView. fillWithSimilarMusic and name are forwarded
                    // as given, so null values for them also reach the server unchanged.
                    final Query2 unwrappedQuery = query != null ? query.unwrap() : null;
                    final WindowProperties unwrappedProperties = properties != null ? properties
                            .unwrap() : null;
                    mRemoteServer.createPlaylistFromQuery(view, unwrappedQuery, fillWithSimilarMusic, name, unwrappedProperties, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void requestAsset(final MediaBrowserAssetResponseListener listener, final Integer requestId, final String url) {
        // The listener is stored under requestId before the remote request is handed over. No
        // media instance is involved: only requestId and url are sent, and this method has no
        // overload bound to the adapter's instance.
        mMediaBrowserAssetResponseListener.request(requestId, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.requestAsset(requestId, url);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeCapabilities(final MediaBrowserCapabilitiesChangedListener pListener,
    		final Payload2 mediaInstance) {
        // The capabilities listener is registered under the given instance, then the remote
        // capabilities subscribe follows. Errors are reported, not thrown.
        mMediaBrowserCapabilitiesChangedListener.register(mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCapabilities(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeCapabilities(final MediaBrowserCapabilitiesChangedListener pListener, 
    		final Payload2 mediaInstance) {
        // The remote capabilities unsubscribe is sent only once no capabilities listener is left
        // for this instance.
        mMediaBrowserCapabilitiesChangedListener.unregister(mediaInstance, pListener);
        if (!mMediaBrowserCapabilitiesChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCapabilities(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeView(final MediaBrowserViewChangedListener pListener) {
        // The overloads from here on take no Payload2. The registry key is this.mediaInstance, and
        // because no parameter hides the field, mediaInstance inside the anonymous classes reads
        // the field too. So the key and the remote argument are always the same bound instance.
        mMediaBrowserViewChangedListener.register(this.mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeView(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeView(final MediaBrowserViewChangedListener pListener) {
        // Unregister and the emptiness check both use the bound instance. Two-argument calls made
        // with a Payload2 that the notifier treats as the same key share this registry slot, so
        // their listeners also hold back this remote unsubscribe.
        mMediaBrowserViewChangedListener.unregister(this.mediaInstance, pListener);
        if (!mMediaBrowserViewChangedListener.hasAnyListenerRegistered(this.mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeView(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeWindow(final MediaBrowserWindowChangedListener pListener) {
        // Window subscription for the bound instance. The listener is registered first, and a
        // remote subscribe is sent on each call.
        mMediaBrowserWindowChangedListener.register(this.mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeWindow(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeWindow(final MediaBrowserWindowChangedListener pListener) {
        // Removes the window listener from the bound instance's slot. The server is contacted only
        // when that slot becomes empty.
        mMediaBrowserWindowChangedListener.unregister(this.mediaInstance, pListener);
        if (!mMediaBrowserWindowChangedListener.hasAnyListenerRegistered(this.mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeWindow(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeCandidates(final MediaBrowserCandidatesChangedListener pListener) {
        // Candidates subscription for the bound instance. The order and error handling are the
        // same as in the two-argument form.
        mMediaBrowserCandidatesChangedListener.register(this.mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCandidates(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeCandidates(final MediaBrowserCandidatesChangedListener pListener) {
        // The remote candidates unsubscribe for the bound instance is sent only after its last
        // candidates listener is gone.
        mMediaBrowserCandidatesChangedListener.unregister(this.mediaInstance, pListener);
        if (!mMediaBrowserCandidatesChangedListener.hasAnyListenerRegistered(this.mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCandidates(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeInitials(final MediaBrowserInitialsChangedListener pListener) {
        // Initials subscription for the bound instance. A failed remote subscribe is reported and
        // leaves the local registration in place.
        mMediaBrowserInitialsChangedListener.register(this.mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeInitials(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeInitials(final MediaBrowserInitialsChangedListener pListener) {
        // The emptiness check covers every initials listener held under the bound instance,
        // however it was registered.
        mMediaBrowserInitialsChangedListener.unregister(this.mediaInstance, pListener);
        if (!mMediaBrowserInitialsChangedListener.hasAnyListenerRegistered(this.mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeInitials(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeCreatePlaylistFromQueryResult(
            final MediaBrowserCreatePlaylistFromQueryResultChangedListener pListener) {
        // Playlist-result subscription for the bound instance. The listener goes into the registry
        // before the remote subscribe is requested.
        mMediaBrowserCreatePlaylistFromQueryResultChangedListener.register(this.mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCreatePlaylistFromQueryResult(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeCreatePlaylistFromQueryResult(
            final MediaBrowserCreatePlaylistFromQueryResultChangedListener pListener) {
        // The remote playlist-result unsubscribe for the bound instance is issued only once no
        // such listener remains.
        mMediaBrowserCreatePlaylistFromQueryResultChangedListener.unregister(this.mediaInstance, pListener);
        if (!mMediaBrowserCreatePlaylistFromQueryResultChangedListener.hasAnyListenerRegistered(this.mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCreatePlaylistFromQueryResult(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer createView() {
        // Same blocking pattern and failure handling as createView(Payload2), but the remote call
        // uses the bound instance.
        Future<Integer> result = EtchCallHelper.executeEtchCall(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer viewNum = mRemoteServer.createView(mediaInstance);
                return viewNum;
            }
        });
        try {
            return result.get();
        } catch (Exception e) {
            // A remote ApiException is reported unwrapped. Any other failure is reported whole,
            // then logged, and null is returned.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            Timber.w(e);
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void destroyView(final Integer view) {
        // Destroys the given view on the bound instance. The view number is sent as given and no
        // local state is touched.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.destroyView(view, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void queryView(final Integer view, final QueryWrapper query, final WindowPropertiesWrapper properties) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // The wrappers are unwrapped inside the call body, and a null wrapper becomes
                    // null. The bound instance is appended as the last remote argument.
                    final Query2 unwrappedQuery = query != null ? query.unwrap() : null;
                    final WindowProperties unwrappedProperties = properties != null ? properties
                            .unwrap() : null;
                    mRemoteServer.queryView(view, unwrappedQuery, unwrappedProperties, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void moveView(final Integer view, final Long pos) {
        // Moves the view on the bound instance. pos is forwarded without any range check.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.moveView(view, pos , mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void moveViewByItem(final Integer view, final byte[] targetItem) {
        // The array reference is captured and forwarded together with the bound instance. No copy
        // is made here.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.moveViewByItem(view, targetItem, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void createPlaylistFromQuery(final Integer view, final QueryWrapper query,
			final Boolean fillWithSimilarMusic, final String name, final WindowPropertiesWrapper properties) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    // Null wrappers become null, and the other arguments pass through unchanged.
                    // The remote call carries the bound instance, not a caller-chosen one.
                    final Query2 unwrappedQuery = query != null ? query.unwrap() : null;
                    final WindowProperties unwrappedProperties = properties != null ? properties
                            .unwrap() : null;
                    mRemoteServer.createPlaylistFromQuery(view, unwrappedQuery, fillWithSimilarMusic, name, unwrappedProperties, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void subscribeCapabilities(final MediaBrowserCapabilitiesChangedListener pListener) {
        // Capabilities subscription for the bound instance. The listener is registered before the
        // remote subscribe, and any ApiException goes to mExceptionListener.
        mMediaBrowserCapabilitiesChangedListener.register(this.mediaInstance, pListener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCapabilities(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);

                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unsubscribeCapabilities(final MediaBrowserCapabilitiesChangedListener pListener) {
        // Unregisters from the bound instance's capabilities slot. The remote unsubscribe follows
        // only when the slot is left empty.
        mMediaBrowserCapabilitiesChangedListener.unregister(this.mediaInstance, pListener);
        if (!mMediaBrowserCapabilitiesChangedListener.hasAnyListenerRegistered(this.mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCapabilities(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }
    
}
