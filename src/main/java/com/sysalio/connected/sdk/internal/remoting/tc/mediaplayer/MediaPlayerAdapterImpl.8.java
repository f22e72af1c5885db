package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCopyProtectionEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentPlayerCacheStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceBtAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceBtBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontASingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBSingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearASingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBSingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerHdmiAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerIbaInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerIbaInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerIbaInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMiracastAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMiracastBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMiracastCAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMmpRequestFocusEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerNextLifecycleAutoplayChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOnlineEntertainmentComponent1Adapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveRearAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPipSuppressedEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaybackErrorEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerCacheSizeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerUopRestrictionEventChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.remoting.types.RemotingTypes;

/**
 * One adapter serves every media player source interface listed here. All of them share the same
 * notifiers and the same remote server. Per-instance subscriptions are keyed by the Payload passed
 * in, and event subscriptions use the fixed mediaInstance field.
 */
public class MediaPlayerAdapterImpl extends BaseAdapter<TouchCommandInternal> implements MediaPlayerAdapter, MediaPlayerAudioVisualEffectsPlayerAdapter, MediaPlayerCarLifeMediaAdapter, MediaPlayerCarPlayMediaAdapter, MediaPlayerExternalDeviceBtAAdapter, MediaPlayerExternalDeviceBtBAdapter, MediaPlayerExternalDeviceUsbFrontAAdapter, MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter, MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter, MediaPlayerExternalDeviceUsbFrontASingleAdapter, MediaPlayerExternalDeviceUsbFrontBAdapter, MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter, MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter, MediaPlayerExternalDeviceUsbFrontBSingleAdapter, MediaPlayerExternalDeviceUsbRearAAdapter, MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter, MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter, MediaPlayerExternalDeviceUsbRearASingleAdapter, MediaPlayerExternalDeviceUsbRearBAdapter, MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter, MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter, MediaPlayerExternalDeviceUsbRearBSingleAdapter, MediaPlayerHdmiAdapter, MediaPlayerIbaInstanceFrontAdapter, MediaPlayerIbaInstanceRearLAdapter, MediaPlayerIbaInstanceRearRAdapter, MediaPlayerMiracastAAdapter, MediaPlayerMiracastBAdapter, MediaPlayerMiracastCAdapter, MediaPlayerMusicCollectionInstanceFrontAdapter, MediaPlayerMusicCollectionInstanceRearLAdapter, MediaPlayerMusicCollectionInstanceRearRAdapter, MediaPlayerOnlineEntertainmentComponent1Adapter, MediaPlayerOpticalDriveFrontAdapter, MediaPlayerOpticalDriveRearAdapter {

    // Media instance used by the event subscriptions that take no explicit instance.
    private final RemotingTypes.Payload mediaInstance;

    // Listeners are filtered by media instance. A notification for one instance reaches only the
    // listeners registered with that same Payload key.
    private final FilteredCallbackNotifier<RemotingTypes.Payload, MediaPlayerCurrentPlayerCacheStatusChangedListener> mMediaPlayerCurrentPlayerCacheStatusChangedListener;
    private final FilteredCallbackNotifier<RemotingTypes.Payload, MediaPlayerPlayerCacheSizeChangedListener> mMediaPlayerPlayerCacheSizeChangedListener;
    private final FilteredCallbackNotifier<RemotingTypes.Payload, MediaPlayerNextLifecycleAutoplayChangedListener> mMediaPlayerNextLifecycleAutoplayChangedListener;

	@Override
	public void subscribeCurrentPlayerCacheStatus(
			final MediaPlayerCurrentPlayerCacheStatusChangedListener listener,
			final RemotingTypes.Payload mediaInstance) {
		// The listener is registered locally before the remote subscribe is issued. This way a
		// notification that arrives right after the server accepts the subscription already finds
		// a registered listener. Every call sends a subscribe to the server, even when other
		// listeners on the same instance are already registered.
		mMediaPlayerCurrentPlayerCacheStatusChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					// An ApiException from the server is not thrown back to the caller. It is
					// handed to mExceptionListener, so by the time the server rejects the call,
					// this method has already returned and the listener stays registered locally.
					mRemoteServer.subscribeCurrentPlayerCacheStatus(mediaInstance);
				} catch (RemotingTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	@Override
	public void unsubscribeCurrentPlayerCacheStatus(
			final MediaPlayerCurrentPlayerCacheStatusChangedListener listener,
			final RemotingTypes.Payload mediaInstance) {
		// The local unregister happens first, so the following emptiness check sees the state
		// after this listener was removed.
		mMediaPlayerCurrentPlayerCacheStatusChangedListener.unregister(mediaInstance, listener);
		// The remote unsubscribe is sent only once the last listener for this media instance is
		// gone, so other listeners on the same instance keep receiving updates. Removing this
		// check would cut them off as soon as any one listener leaves.
		if (!mMediaPlayerCurrentPlayerCacheStatusChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentPlayerCacheStatus(mediaInstance);
					} catch (RemotingTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}

	@Override
	public void subscribePlayerCacheSize(
			final MediaPlayerPlayerCacheSizeChangedListener listener,
			final RemotingTypes.Payload mediaInstance) {
		// The listener is registered before the remote call, matching the other subscriptions.
		// Each call to this method issues its own remote subscribe.
		mMediaPlayerPlayerCacheSizeChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribePlayerCacheSize(mediaInstance);
				} catch (RemotingTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	@Override
	public void unsubscribePlayerCacheSize(
			final MediaPlayerPlayerCacheSizeChangedListener listener,
			final RemotingTypes.Payload mediaInstance) {
		mMediaPlayerPlayerCacheSizeChangedListener.unregister(mediaInstance, listener);
		// The server subscription stays in place while any listener for this instance remains. A
		// remote unsubscribe is sent only after the last one is removed.
		if (!mMediaPlayerPlayerCacheSizeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribePlayerCacheSize(mediaInstance);
					} catch (RemotingTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}

	@Override
	public void subscribeNextLifecycleAutoplay(
			final MediaPlayerNextLifecycleAutoplayChangedListener listener,
			final RemotingTypes.Payload mediaInstance) {
		// The local registration precedes the server request so that notifications triggered by
		// the subscription can be dispatched immediately.
		mMediaPlayerNextLifecycleAutoplayChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeNextLifecycleAutoplay(mediaInstance);
				} catch (RemotingTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	@Override
	public void unsubscribeNextLifecycleAutoplay(
			final MediaPlayerNextLifecycleAutoplayChangedListener listener,
			final RemotingTypes.Payload mediaInstance) {
		mMediaPlayerNextLifecycleAutoplayChangedListener.unregister(mediaInstance, listener);
		// The remote unsubscribe is skipped while other listeners on this media instance still
		// exist, because they share one server-side subscription.
		if (!mMediaPlayerNextLifecycleAutoplayChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeNextLifecycleAutoplay(mediaInstance);
					} catch (RemotingTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}

	// This only forwards the value to the server. No local state or listener is updated here, so
	// registered listeners learn of the change only through a later notification.
	@Override
	public void setNextLifecycleAutoplay(final Boolean value,
			final RemotingTypes.Payload mediaInstance) {
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					// The Boolean is passed on as given. If it is null, the remote call decides
					// how to handle it.
					mRemoteServer.setNextLifecycleAutoplay(value, mediaInstance);
				} catch (RemotingTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

    // Event notifiers are keyed by the fixed mediaInstance field instead of a caller-supplied
    // instance. As a result, all event listeners of one kind share a single subscription key.
    private final FilteredCallbackNotifier<RemotingTypes.Payload, MediaPlayerPlaybackErrorEventChangedListener> mMediaPlayerPlaybackErrorEventChangedListener;

	@Override
	public void subscribePlaybackErrorEvent(
			final MediaPlayerPlaybackErrorEventChangedListener listener) {
		// The key is the adapter's own mediaInstance, so the caller cannot choose which instance
		// the event subscription targets.
		mMediaPlayerPlaybackErrorEventChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribePlaybackErrorEvent(mediaInstance);
				} catch (RemotingTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	@Override
	public void unsubscribePlaybackErrorEvent(
			final MediaPlayerPlaybackErrorEventChangedListener listener) {
		mMediaPlayerPlaybackErrorEventChangedListener.unregister(mediaInstance, listener);
		// Because every event listener uses the same mediaInstance key, the remote unsubscribe is
		// sent only when no listener of this event type is left at all.
		if (!mMediaPlayerPlaybackErrorEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribePlaybackErrorEvent(mediaInstance);
					} catch (RemotingTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}

    private final FilteredCallbackNotifier<RemotingTypes.Payload, MediaPlayerCopyProtectionEventChangedListener> mMediaPlayerCopyProtectionEventChangedListener;

	@Override
	public void subscribeCopyProtectionEvent(
			final MediaPlayerCopyProtectionEventChangedListener listener) {
		// Same ordering as the other event subscriptions: register locally first, then ask the
		// server, with failures reported through mExceptionListener.
		mMediaPlayerCopyProtectionEventChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCopyProtectionEvent(mediaInstance);
				} catch (RemotingTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	@Override
	public void unsubscribeCopyProtectionEvent(
			final MediaPlayerCopyProtectionEventChangedListener listener) {
		mMediaPlayerCopyProtectionEventChangedListener.unregister(mediaInstance, listener);
		// The server-side subscription for copy protection events ends only when the notifier
		// holds no listener for mediaInstance.
		if (!mMediaPlayerCopyProtectionEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCopyProtectionEvent(mediaInstance);
					} catch (RemotingTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}

    private final FilteredCallbackNotifier<RemotingTypes.Payload, MediaPlayerMmpRequestFocusEventChangedListener> mMediaPlayerMmpRequestFocusEventChangedListener;

	@Override
	public void subscribeMmpRequestFocusEvent(
			final MediaPlayerMmpRequestFocusEventChangedListener listener) {
		// The listener is stored under the fixed mediaInstance key, and the server is then asked
		// to subscribe for that same instance.
		mMediaPlayerMmpRequestFocusEventChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeMmpRequestFocusEvent(mediaInstance);
				} catch (RemotingTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	@Override
	public void unsubscribeMmpRequestFocusEvent(
			final MediaPlayerMmpRequestFocusEventChangedListener listener) {
		mMediaPlayerMmpRequestFocusEventChangedListener.unregister(mediaInstance, listener);
		// Other registered focus-event listeners keep the remote subscription alive. Only removing
		// the last one sends the unsubscribe.
		if (!mMediaPlayerMmpRequestFocusEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeMmpRequestFocusEvent(mediaInstance);
					} catch (RemotingTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}

    private final FilteredCallbackNotifier<RemotingTypes.Payload, MediaPlayerUopRestrictionEventChangedListener> mMediaPlayerUopRestrictionEventChangedListener;

	@Override
	public void subscribeUopRestrictionEvent(
			final MediaPlayerUopRestrictionEventChangedListener listener) {
		// The registration happens before the remote call, so a restriction event raised as soon
		// as the subscription is active can be delivered.
		mMediaPlayerUopRestrictionEventChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeUopRestrictionEvent(mediaInstance);
				} catch (RemotingTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	@Override
	public void unsubscribeUopRestrictionEvent(
			final MediaPlayerUopRestrictionEventChangedListener listener) {
		mMediaPlayerUopRestrictionEventChangedListener.unregister(mediaInstance, listener);
		// The remote unsubscribe is guarded by the listener count for mediaInstance, as with the
		// other events.
		if (!mMediaPlayerUopRestrictionEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeUopRestrictionEvent(mediaInstance);
					} catch (RemotingTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}

    private final FilteredCallbackNotifier<RemotingTypes.Payload, MediaPlayerPipSuppressedEventChangedListener> mMediaPlayerPipSuppressedEventChangedListener;

	@Override
	public void subscribePipSuppressedEvent(
			final MediaPlayerPipSuppressedEventChangedListener listener) {
		// The listener is registered under mediaInstance before the remote subscribe. An
		// ApiException from the server leaves it registered and is only reported to
		// mExceptionListener.
		mMediaPlayerPipSuppressedEventChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribePipSuppressedEvent(mediaInstance);
				} catch (RemotingTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

}
