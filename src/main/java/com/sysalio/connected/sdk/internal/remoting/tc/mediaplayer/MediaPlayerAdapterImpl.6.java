package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableAudioStreamsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerChapterChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemPathChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemTimeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentRandomModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentRepeatModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentShuffleModeChangedListener;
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
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerNextItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOnlineEntertainmentComponent1Adapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveRearAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaybackSpeedChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Media player adapter that keeps the notification listeners per media instance
 * and forwards the matching subscribe and unsubscribe calls to the remote server.
 */
public class MediaPlayerAdapterImpl extends BaseAdapter<TouchCommandInternal> implements MediaPlayerAdapter,
		MediaPlayerHdmiAdapter, MediaPlayerIbaInstanceFrontAdapter, MediaPlayerIbaInstanceRearLAdapter,
		MediaPlayerIbaInstanceRearRAdapter, MediaPlayerOpticalDriveFrontAdapter, MediaPlayerOpticalDriveRearAdapter,
		MediaPlayerMusicCollectionInstanceFrontAdapter, MediaPlayerMusicCollectionInstanceRearLAdapter,
		MediaPlayerMusicCollectionInstanceRearRAdapter, MediaPlayerExternalDeviceUsbFrontAAdapter,
		MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter, MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter,
		MediaPlayerExternalDeviceUsbFrontASingleAdapter, MediaPlayerExternalDeviceUsbFrontBAdapter,
		MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter, MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter,
		MediaPlayerExternalDeviceUsbFrontBSingleAdapter, MediaPlayerExternalDeviceUsbRearAAdapter,
		MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter, MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter,
		MediaPlayerExternalDeviceUsbRearASingleAdapter, MediaPlayerExternalDeviceUsbRearBAdapter,
		MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter, MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter,
		MediaPlayerExternalDeviceUsbRearBSingleAdapter, MediaPlayerExternalDeviceBtAAdapter,
		MediaPlayerExternalDeviceBtBAdapter, MediaPlayerOnlineEntertainmentComponent1Adapter,
		MediaPlayerCarPlayMediaAdapter, MediaPlayerCarLifeMediaAdapter, MediaPlayerAudioVisualEffectsPlayerAdapter,
		MediaPlayerMiracastAAdapter, MediaPlayerMiracastBAdapter, MediaPlayerMiracastCAdapter {

	private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentRandomModeChangedListener> mMediaPlayerCurrentRandomModeChangedListener;

	private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerAvailableAudioStreamsChangedListener> mMediaPlayerAvailableAudioStreamsChangedListener;

	private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerNextItemMetadataChangedListener> mMediaPlayerNextItemMetadataChangedListener;

	private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemTimeChangedListener> mMediaPlayerCurrentItemTimeChangedListener;

	private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentShuffleModeChangedListener> mMediaPlayerCurrentShuffleModeChangedListener;

	private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerChapterChangedListener> mMediaPlayerChapterChangedListener;

	private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemPathChangedListener> mMediaPlayerCurrentItemPathChangedListener;

	private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaybackSpeedChangedListener> mMediaPlayerPlaybackSpeedChangedListener;

	private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentRepeatModeChangedListener> mMediaPlayerCurrentRepeatModeChangedListener;

	// Unsubscribe methods drop only this listener locally and tell the remote server to stop
	// sending updates only once no listener is left for the given media instance, so other
	// listeners on the same instance keep receiving notifications.
	@Override
	public void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerNextItemMetadataChangedListener.unregister(mediaInstance, listener);
		// The check runs after unregister, so the last listener's removal is the one that triggers
		// the remote unsubscribe; swapping the order would leave the server subscription open or
		// close it while a listener remains.
		if (!mMediaPlayerNextItemMetadataChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			// The remote call is handed to EtchCallHelper instead of being made inline, and any
			// ApiException is passed to the exception listener rather than thrown back to the
			// caller.
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeNextItemMetadata(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	// Subscribe methods register the listener locally first and then always send a remote
	// subscribe, even when another listener already watches the same media instance, so the server
	// can receive repeated subscribe calls for one instance.
	@Override
	public void subscribeChapter(MediaPlayerChapterChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		// Registering before the remote call means a notification that arrives right after the
		// server subscribes already finds the listener in the notifier.
		mMediaPlayerChapterChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					// If this call fails, the listener stays registered locally; the failure only
					// reaches the exception listener, so the caller gets no signal that updates
					// may never arrive.
					mRemoteServer.subscribeChapter(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	@Override
	public void unsubscribeChapter(MediaPlayerChapterChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerChapterChangedListener.unregister(mediaInstance, listener);
		// Notifications are filtered per media instance, so listeners on other instances do not
		// keep this instance's server subscription alive.
		if (!mMediaPlayerChapterChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeChapter(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	@Override
	public void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		// The notifier is keyed by media instance, so the same listener object can be registered
		// for several instances and is only notified for those it registered with.
		mMediaPlayerPlaybackSpeedChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribePlaybackSpeed(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	@Override
	public void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerPlaybackSpeedChangedListener.unregister(mediaInstance, listener);
		// When listeners remain for this media instance, the method returns without any remote
		// traffic.
		if (!mMediaPlayerPlaybackSpeedChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribePlaybackSpeed(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	@Override
	public void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		// Same pattern as the other subscriptions: local registration, then an unconditional
		// remote subscribe for this media instance.
		mMediaPlayerCurrentItemPathChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentItemPath(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	@Override
	public void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentItemPathChangedListener.unregister(mediaInstance, listener);
		// Remote unsubscribe happens only once the last current item path listener for this
		// instance is gone.
		if (!mMediaPlayerCurrentItemPathChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentItemPath(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	@Override
	public void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		// Item time updates are routed to listeners registered under the matching media instance
		// only.
		mMediaPlayerCurrentItemTimeChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentItemTime(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	@Override
	public void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentItemTimeChangedListener.unregister(mediaInstance, listener);
		// Remote unsubscribe happens only once the last current item time listener for this
		// instance is gone.
		if (!mMediaPlayerCurrentItemTimeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentItemTime(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	@Override
	public void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		// Repeat mode subscription follows the register-then-subscribe order used throughout this
		// class.
		mMediaPlayerCurrentRepeatModeChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentRepeatMode(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	@Override
	public void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentRepeatModeChangedListener.unregister(mediaInstance, listener);
		// Remote unsubscribe happens only once the last repeat mode listener for this instance is
		// gone.
		if (!mMediaPlayerCurrentRepeatModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentRepeatMode(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	@Override
	public void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		// Random mode subscription follows the register-then-subscribe order used throughout this
		// class.
		mMediaPlayerCurrentRandomModeChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentRandomMode(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	@Override
	public void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentRandomModeChangedListener.unregister(mediaInstance, listener);
		// Remote unsubscribe happens only once the last random mode listener for this instance is
		// gone.
		if (!mMediaPlayerCurrentRandomModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentRandomMode(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	@Override
	public void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		// Shuffle mode subscription follows the register-then-subscribe order used throughout this
		// class.
		mMediaPlayerCurrentShuffleModeChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentShuffleMode(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	@Override
	public void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentShuffleModeChangedListener.unregister(mediaInstance, listener);
		// Remote unsubscribe happens only once the last shuffle mode listener for this instance is
		// gone.
		if (!mMediaPlayerCurrentShuffleModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentShuffleMode(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	@Override
	public void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		// Available audio streams subscription follows the register-then-subscribe order used
		// throughout this class.
		mMediaPlayerAvailableAudioStreamsChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeAvailableAudioStreams(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

}
