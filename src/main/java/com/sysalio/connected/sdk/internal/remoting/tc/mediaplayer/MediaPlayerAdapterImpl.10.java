package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemIdChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemMetadataConfigChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerDeviceInfoChangedListener;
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
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOnlineEntertainmentComponent1Adapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveRearAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPipEnabledChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerStateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaylistNumAlbumsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaylistNumArtistsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerQueryOfCurrentPlaylistChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.Payload2;

// Registers media player listeners locally per media instance and forwards the
// matching subscribe and unsubscribe calls to the remote server.
public class MediaPlayerAdapterImpl extends BaseAdapter<TouchCommandInternal> implements
		MediaPlayerAdapter, MediaPlayerAudioVisualEffectsPlayerAdapter,
		MediaPlayerCarLifeMediaAdapter, MediaPlayerCarPlayMediaAdapter,
		MediaPlayerExternalDeviceBtAAdapter, MediaPlayerExternalDeviceBtBAdapter,
		MediaPlayerExternalDeviceUsbFrontAAdapter,
		MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter,
		MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter,
		MediaPlayerExternalDeviceUsbFrontASingleAdapter,
		MediaPlayerExternalDeviceUsbFrontBAdapter,
		MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter,
		MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter,
		MediaPlayerExternalDeviceUsbFrontBSingleAdapter,
		MediaPlayerExternalDeviceUsbRearAAdapter,
		MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter,
		MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter,
		MediaPlayerExternalDeviceUsbRearASingleAdapter,
		MediaPlayerExternalDeviceUsbRearBAdapter,
		MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter,
		MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter,
		MediaPlayerExternalDeviceUsbRearBSingleAdapter, MediaPlayerHdmiAdapter,
		MediaPlayerIbaInstanceFrontAdapter, MediaPlayerIbaInstanceRearLAdapter,
		MediaPlayerIbaInstanceRearRAdapter, MediaPlayerMiracastAAdapter,
		MediaPlayerMiracastBAdapter, MediaPlayerMiracastCAdapter,
		MediaPlayerMusicCollectionInstanceFrontAdapter,
		MediaPlayerMusicCollectionInstanceRearLAdapter,
		MediaPlayerMusicCollectionInstanceRearRAdapter,
		MediaPlayerOnlineEntertainmentComponent1Adapter,
		MediaPlayerOpticalDriveFrontAdapter,
		MediaPlayerOpticalDriveRearAdapter {

	// Each notifier holds listeners grouped by a Payload2 filter; this class always uses
	// mediaInstance as that filter, so another instance's adapter never sees these listeners.
	private final FilteredCallbackNotifier<Payload2, MediaPlayerPlayerStateChangedListener> mMediaPlayerPlayerStateChangedListener;

	private final FilteredCallbackNotifier<Payload2, MediaPlayerDeviceInfoChangedListener> mMediaPlayerDeviceInfoChangedListener;

	private final FilteredCallbackNotifier<Payload2, MediaPlayerCurrentItemIdChangedListener> mMediaPlayerCurrentItemIdChangedListener;

	private final FilteredCallbackNotifier<Payload2, MediaPlayerPipEnabledChangedListener> mMediaPlayerPipEnabledChangedListener;

	private final FilteredCallbackNotifier<Payload2, MediaPlayerCurrentItemMetadataConfigChangedListener> mMediaPlayerCurrentItemMetadataConfigChangedListener;

	private final FilteredCallbackNotifier<Payload2, MediaPlayerQueryOfCurrentPlaylistChangedListener> mMediaPlayerQueryOfCurrentPlaylistChangedListener;

	private final FilteredCallbackNotifier<Payload2, MediaPlayerPlaylistNumAlbumsChangedListener> mMediaPlayerPlaylistNumAlbumsChangedListener;

	private final FilteredCallbackNotifier<Payload2, MediaPlayerPlaylistNumArtistsChangedListener> mMediaPlayerPlaylistNumArtistsChangedListener;

	// Filter key for every notifier below and the argument to every remote call, so all listeners
	// and server subscriptions made through this object belong to this one media instance.
	private final Payload2 mediaInstance;



		@Override
		public void subscribePlayerState(final MediaPlayerPlayerStateChangedListener listener) {
			// The listener is registered locally before the remote subscribe is queued, so a
			// notification that arrives as soon as the server accepts the subscription already has
			// a receiver.
			mMediaPlayerPlayerStateChangedListener.register(mediaInstance, listener);
			// The remote subscribe is sent on every call, even when listeners for this instance
			// were already registered; only unsubscribing is reference-counted.
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribePlayerState(mediaInstance);
					} catch (ApiException e) {
						// An ApiException from the server does not reach the caller, because the
						// call runs inside EtchCallHelper; it goes to mExceptionListener, and the
						// local registration above stays in place.
						mExceptionListener.onException(e);
					}
				}
			});
		}

		@Override
		public void unsubscribePlayerState(final MediaPlayerPlayerStateChangedListener listener) {
			// The local listener is always removed, even if the remote unsubscribe later fails.
			mMediaPlayerPlayerStateChangedListener.unregister(mediaInstance, listener);
			// The server is told to stop only when the last listener for this instance is gone.
			// With two listeners registered, the first unsubscribe sends nothing and the second
			// sends the remote unsubscribe.
			if (!mMediaPlayerPlayerStateChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribePlayerState(mediaInstance);
						} catch (ApiException e) {
							// A failed remote unsubscribe is reported but not retried; at that
							// point no local listeners remain for this instance.
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		@Override
		public void subscribeDeviceInfo(final MediaPlayerDeviceInfoChangedListener listener) {
			// Same order as subscribePlayerState: local registration first, then the remote call.
			mMediaPlayerDeviceInfoChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribeDeviceInfo(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		@Override
		public void unsubscribeDeviceInfo(final MediaPlayerDeviceInfoChangedListener listener) {
			mMediaPlayerDeviceInfoChangedListener.unregister(mediaInstance, listener);
			// Remote unsubscribe only once no device info listener is left for this instance.
			if (!mMediaPlayerDeviceInfoChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribeDeviceInfo(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		@Override
		public void subscribeCurrentItemId(final MediaPlayerCurrentItemIdChangedListener listener) {
			// Register locally first so early current item id updates are delivered.
			mMediaPlayerCurrentItemIdChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribeCurrentItemId(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		@Override
		public void unsubscribeCurrentItemId(final MediaPlayerCurrentItemIdChangedListener listener) {
			mMediaPlayerCurrentItemIdChangedListener.unregister(mediaInstance, listener);
			// Other current item id listeners on the same instance keep the server subscription
			// alive.
			if (!mMediaPlayerCurrentItemIdChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribeCurrentItemId(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		@Override
		public void subscribePipEnabled(final MediaPlayerPipEnabledChangedListener listener) {
			// Register locally first so early pip enabled updates are delivered.
			mMediaPlayerPipEnabledChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribePipEnabled(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		@Override
		public void unsubscribePipEnabled(final MediaPlayerPipEnabledChangedListener listener) {
			mMediaPlayerPipEnabledChangedListener.unregister(mediaInstance, listener);
			// Remote unsubscribe only when the last pip enabled listener for this instance has
			// left.
			if (!mMediaPlayerPipEnabledChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribePipEnabled(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		@Override
		public void setPipEnabled(final Boolean value) {
			// Sets the value on the server for this instance without touching any local listener
			// state. Pip enabled listeners learn the result only through a later notification.
			// Failures go to mExceptionListener.
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.setPipEnabled(value, mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		@Override
		public void subscribeCurrentItemMetadataConfig(final MediaPlayerCurrentItemMetadataConfigChangedListener listener) {
			// Register locally first so early metadata config updates are delivered.
			mMediaPlayerCurrentItemMetadataConfigChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribeCurrentItemMetadataConfig(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		@Override
		public void unsubscribeCurrentItemMetadataConfig(final MediaPlayerCurrentItemMetadataConfigChangedListener listener) {
			mMediaPlayerCurrentItemMetadataConfigChangedListener.unregister(mediaInstance, listener);
			// Remote unsubscribe only once no metadata config listener is left for this instance.
			if (!mMediaPlayerCurrentItemMetadataConfigChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribeCurrentItemMetadataConfig(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		@Override
		public void subscribeQueryOfCurrentPlaylist(final MediaPlayerQueryOfCurrentPlaylistChangedListener listener) {
			// Register locally first so early playlist query updates are delivered.
			mMediaPlayerQueryOfCurrentPlaylistChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribeQueryOfCurrentPlaylist(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		@Override
		public void unsubscribeQueryOfCurrentPlaylist(final MediaPlayerQueryOfCurrentPlaylistChangedListener listener) {
			mMediaPlayerQueryOfCurrentPlaylistChangedListener.unregister(mediaInstance, listener);
			// Remote unsubscribe only once no playlist query listener is left for this instance.
			if (!mMediaPlayerQueryOfCurrentPlaylistChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribeQueryOfCurrentPlaylist(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		@Override
		public void subscribePlaylistNumAlbums(final MediaPlayerPlaylistNumAlbumsChangedListener listener) {
			// Register locally first so early album count updates are delivered.
			mMediaPlayerPlaylistNumAlbumsChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribePlaylistNumAlbums(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		@Override
		public void unsubscribePlaylistNumAlbums(final MediaPlayerPlaylistNumAlbumsChangedListener listener) {
			mMediaPlayerPlaylistNumAlbumsChangedListener.unregister(mediaInstance, listener);
			// Remote unsubscribe only once no album count listener is left for this instance.
			if (!mMediaPlayerPlaylistNumAlbumsChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribePlaylistNumAlbums(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		@Override
		public void subscribePlaylistNumArtists(final MediaPlayerPlaylistNumArtistsChangedListener listener) {
			// Register locally first so early artist count updates are delivered; the remote
			// subscribe is sent on every call.
			mMediaPlayerPlaylistNumArtistsChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribePlaylistNumArtists(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

}
