/*
 * Connects the application to the car audio manager and forwards playback state to a CarSdkSender.
 * The constructor fetches the audio service and registers a listener for the ENTERTAINMENT stream
 * under the application name. Focus gains and play callbacks send onPlay and start listening to
 * media buttons. Focus losses, pause and stop send onPause and stop that listening. So buttons are
 * only handled while audio is active. Media button states become next, previous, fast-forward and
 * fast-backward calls. requestAudioFocus and release pass the same listener and stream type to the
 * manager.
 */
package com.sysalio.connected.core.car.hmi.audio;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;

/**
 * Client of the car audio manager forwarding audio focus and media button events.
 *
 *
 */
public class AudioClient {

	private static final Logger sLogger = Logger.getLogger("connected.library.audio");

	private final CarContext mCarContext;
	private final CarSdkSender mSender;

	private CarAudioManager mAudioManager;
	/**
	 * Holds the previous button state so a long-press stop can be matched to the long press it
	 * ends; it is updated after every press, including states the switch ignores.
	 */
	private CarAudioManager.MultimediaButtonState mLastMultimediaButtonState;

	private final CarAudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new CarAudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(CarAudioManager.AudioFocus focus) {
			// GAIN and GAIN_ON_LUM both count as gaining focus; any other focus value is handled
			// as a pause.
			if (focus == CarAudioManager.AudioFocus.GAIN || focus == CarAudioManager.AudioFocus.GAIN_ON_LUM) {
				sLogger.d("mAudioFocusChangeListener.onAudioFocusChange(%s) --> calling mSender.onPlay()", focus);
				mSender.onPlay();
				mAudioManager.registerMediaButtonListener(mMediaButtonListener);
			} else {
				sLogger.d("mAudioFocusChangeListener.onAudioFocusChange(%s) --> calling mSender.onPause()", focus);
				mSender.onPause();
				mAudioManager.unregisterMediaButtonListener(mMediaButtonListener);
			}
		}

		@Override
		public void onPause() {
			sLogger.d("mAudioFocusChangeListener.onPause() --> calling mSender.onPause()");
			mSender.onPause();
			mAudioManager.unregisterMediaButtonListener(mMediaButtonListener);
		}

		@Override
		public void onPlay() {
			sLogger.d("mAudioFocusChangeListener.onPlay() --> calling mSender.onPlay()");
			mSender.onPlay();
			mAudioManager.registerMediaButtonListener(mMediaButtonListener);
		}

		@Override
		public void onStop() {
			// Stopping is reported to the sender as a pause, with no separate stop call.
			sLogger.d("mAudioFocusChangeListener.onStop() --> calling mSender.onPause()");
			mSender.onPause();
			mAudioManager.unregisterMediaButtonListener(mMediaButtonListener);
		}
	};

	private final CarAudioManager.OnMediaButtonListener mMediaButtonListener = new CarAudioManager.OnMediaButtonListener() {
		@Override
		public void onButtonPressed(CarAudioManager.MultimediaButtonState state) {
			// States not listed below send nothing but are still recorded in
			// mLastMultimediaButtonState.
			switch (state) {
				case BTN_SKIP_LONG_DOWN:
					sLogger.d("mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onFastBackward()", state);
					mSender.onFastBackward();
					break;
				case BTN_SKIP_LONG_UP:
					sLogger.d("mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onFastForward()", state);
					mSender.onFastForward();
					break;
				case BTN_SKIP_LONG_STOP:
					// LONG_DOWN then LONG_STOP sends onFastBackwardStopped, and LONG_UP then
					// LONG_STOP sends onFastForwardStopped; after any other previous state the
					// stop sends nothing.
					if (mLastMultimediaButtonState == CarAudioManager.MultimediaButtonState.BTN_SKIP_LONG_DOWN) {
						sLogger.d("mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onFastBackwardStopped()", state);
						mSender.onFastBackwardStopped();
					} else if (mLastMultimediaButtonState == CarAudioManager.MultimediaButtonState.BTN_SKIP_LONG_UP) {
						sLogger.d("mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onFastForwardStopped()", state);
						mSender.onFastForwardStopped();
					}
					break;
				case BTN_SKIP_DOWN:
					sLogger.d("mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onPlayerPrev()", state);
					mSender.onPlayerPrev();
					break;
				case BTN_SKIP_UP:
					sLogger.d("mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onPlayerNext()", state);
					mSender.onPlayerNext();
					break;
			}
			// Recorded after the switch so the LONG_STOP case above still sees the state from the
			// press before it.
			mLastMultimediaButtonState = state;
		}
	};

	/**
	 * Constructs a new instance.
	 *
	 * @param carContext The car context.
	 */
	public AudioClient(CarContext carContext, CarSdkSender sender) {
		sLogger.d("Constructor(%s)", carContext.getApplicationName());
		mCarContext = carContext;
		mSender = sender;
		// Runs during construction, so the audio manager is fetched and the listener registered
		// before requestAudioFocus or release can be called.
		initialize();
	}

	private void initialize() {
		sLogger.d("initialize()");
		// The service returned for "CAR_AUDIO_SERVICE" is cast to CarAudioManager and kept for all
		// later calls.
		mAudioManager = (CarAudioManager) mCarContext.getService("CAR_AUDIO_SERVICE");
		mAudioManager.registerLumListener(mCarContext.getApplicationName(), mAudioFocusChangeListener,
			CarAudioManager.StreamType.ENTERTAINMENT);
	}

	/**
	 * @return the {@link CarContext}.
	 */
	public CarContext getContext() {
		return mCarContext;
	}

	/**
	 * Request the audio focus.
	 */
	public void requestAudioFocus() {
		sLogger.d("requestAudioFocus(%s)", mCarContext.getApplicationName());
		// Uses the same application name, listener and stream type as the registration in
		// initialize, so focus changes come back through mAudioFocusChangeListener.
		mAudioManager.requestAudioFocus(mCarContext.getApplicationName(), mAudioFocusChangeListener,
			CarAudioManager.StreamType.ENTERTAINMENT);
	}

	/**
	 * Release the audio focus.
	 */
	public void release() {
		sLogger.d("release(%s)", mCarContext.getApplicationName());
		// Gives up focus for the same name, listener and stream type that requestAudioFocus used.
		mAudioManager.abandonAudioFocus(mCarContext.getApplicationName(), mAudioFocusChangeListener,
			CarAudioManager.StreamType.ENTERTAINMENT);
	}
}
