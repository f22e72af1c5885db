/*
 * Drives a text-to-speech readout screen through the application's SpeechManager: onCreate looks
 * up the toolbar and status widgets and wires their clicks to the engine, and onStart registers a
 * TTS event listener whose callbacks refresh buttons and status from the engine state. Subclasses
 * feed text with setReadoutValues and can react through the protected hook methods. A Timer-based
 * countdown decides what the previous-article button does: within PREVIOUS_DELAY_TIME_MILLIS after
 * a readout starts or ends it moves to the previous article, afterwards it jumps back to the
 * beginning of the current text. onStop and onDestroy cancel the timer and stop the engine.
 */
package com.sysalio.connected.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.resource.UIDescription;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A {@link SpeechCarActivity} simplifies the TTS implementation for an app. The
 * Predefined Text-To-Speech requires a specific UI layout with the toolbar
 * buttons, a status label and a status image.
 */
public abstract class SpeechCarActivity extends CarActivity {

	/**
	 * One static logger shared by every instance of every subclass.
	 */
	private static final Logger sLogger = Logger
			.getLogger("connected.library.speech");

	/**
	 * Key for the readout text. Use
	 * {@link #setReadoutValues(String, int, int)} to enable readout.
	 */
	public static final String READOUT_TEXT = "readout";

	/**
	 * With the 500 ms update interval the countdown task runs 10 times (5000, 4500, ... 500, 0)
	 * before it switches the previous-article button, so the switch happens about 5 seconds after
	 * the countdown starts.
	 */
	protected static final int PREVIOUS_DELAY_TIME_MILLIS = 5000;
	protected static final int PREVIOUS_DELAY_UPDATE_INTERVAL = 500;

	/**
	 * Looked up in onCreate from Services by the application name.
	 */
	public WidgetManager mWidgetManager;
	private SpeechManager mSpeechManager;
	/**
	 * True between onStart and onStop; onIdle uses it to choose between finishing the readout and
	 * detaching the listener.
	 */
	private boolean mIsStarted;
	/**
	 * Remaining countdown in milliseconds; startCountdown does nothing while this is zero or
	 * below, so a countdown only runs after resetCountdown has set it.
	 */
	private int mCountDown;
	/**
	 * Replaced by a new Timer on every startCountdown, because a cancelled Timer cannot schedule
	 * further tasks.
	 */
	private Timer mTimer;

	/**
	 * Cleared in onStart and set once the engine reports ACTIVE or PAUSED; the status label and
	 * image are shown only while it is true.
	 */
	private boolean mWasActiveWorkaround;
	/**
	 * True from resetCountdown until the countdown expires; selects between previous-article and
	 * go-to-beginning behaviour.
	 */
	private boolean isRecentlyStarted;

	private CarToolbarButton mPlayPauseButton;
	private CarToolbarButton mNextParagraphButton;
	private CarToolbarButton mPrevParagraphButton;
	private CarToolbarButton mNextArticleButton;
	private CarToolbarButton mPrevArticleButton;
	private CarImage mStatusImage;
	private CarLabel mStatusLabel;
	/**
	 * Both flags are set by setReadoutValues and keep the article buttons disabled at the ends of
	 * the list.
	 */
	private boolean mIsReadingFirstArticle;
	private boolean mIsReadingLastArticle;

	@Override
	public void onCreate() {
		super.onCreate();
		final String appName = getCarApplication().getApplicationName();
		mWidgetManager = (WidgetManager) Services.getInstance(appName,
				"WidgetManager");
		mSpeechManager = getCarApplication().getSpeechManager();

		// Must run before the listeners below are attached, since it assigns the button fields
		// they use.
		initWidgets();

		mPlayPauseButton.setOnClickListener(new CarButton.OnClickListener() {
			@Override
			public void onClick(CarButton button) {
				// Only an ACTIVE engine is paused; any other state, including IDLE, starts the
				// readout and restarts the countdown.
				if (mSpeechManager.getState().equals(SpeechManager.SpeechEngineState.ACTIVE)) {
					mSpeechManager.pause();
					stopCountdown();
				} else {
					mSpeechManager.start();
					startCountdown();
				}
				onPlayPauseClicked();
			}
		});
		mNextParagraphButton.setOnClickListener(new CarButton.OnClickListener() {
			@Override
			public void onClick(CarButton button) {
				mSpeechManager.nextParagraph();
			}
		});
		mPrevParagraphButton.setOnClickListener(new CarButton.OnClickListener() {
			@Override
			public void onClick(CarButton button) {
				mSpeechManager.previousParagraph();
			}
		});
		mNextArticleButton.setOnClickListener(new CarButton.OnClickListener() {
			@Override
			public void onClick(CarButton button) {
				// Both article buttons are disabled until the next engine callback refreshes them
				// through updateButtons.
				updateNextArticleButton(false);
				updatePreviousArticleButton(false);
                onNextArticleClicked();
			}
		});
		mPrevArticleButton.setOnClickListener(new CarButton.OnClickListener() {
			@Override
			public void onClick(CarButton button) {
			    handleOnPreviousArticleClicked();
			}
		});
	}

	@Override
	public void onStart(Bundle startData) {
		super.onStart(startData);
		// The status widgets stay hidden until the engine reports ACTIVE or PAUSED in this start
		// cycle.
		mWasActiveWorkaround = false;
		updateStatusVisibility(false);
		mIsStarted = true;
		// Registered again on every start; onDestroy removes it, and onIdle removes it when the
		// activity is no longer started.
		mSpeechManager.setTtsEventListener(mOnTtsStartedListener);
		// Restores the previous-article tooltip, which updatePreviousArticleButton may have
		// switched to the go-to-beginning text.
		mPrevArticleButton
				.setToolTipText(UIDescription.tts.string.TXT_CONTROLBAR_ROLLOVER_PREVIOUS_ARTICLE);
	}

	@Override
	public void onStop() {
		super.onStop();
		mIsStarted = false;
		stopCountdown();
		// Checked because onDestroy sets the manager to null.
		if (mSpeechManager != null) {
			mSpeechManager.stop();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopCountdown();
		if (mSpeechManager != null) {
			mSpeechManager.removeTtsEventListener();
			mSpeechManager.stop();
			mSpeechManager = null;
		}
	}

	/**
	 * Override to perform other action in addition to the default action.
	 */
	protected void onPlayPauseClicked() {
		sLogger.d("onPlayPauseClicked");
	}

	/**
	 * Override to perform other action in addition to the default action.
	 */
	protected void onPreviousArticleClicked() {
		sLogger.d("onPreviousArticleClicked");
	}
	
	/**
	 * Override to perform other action in addition to the default action.
	 */
	protected void onJumpingToBeginning() {
	    sLogger.d("onJumpingToBeginning");
	}

	/**
	 * Override to perform other action in addition to the default action.
	 */
	protected void onNextArticleClicked() {
		sLogger.d("onNextArticleClicked");
	}

	/**
	 * Override to perform other action in addition to the default action.
	 */
	protected void onReadoutFinished() {
		sLogger.d("onReadoutFinished");
	}

	/**
	 * Call this to set the readout text and restart the countdown.
	 * 
	 * @param text
	 *            The readout text.
	 * @param position
	 *            The index of the article being read.
	 * @param numberOfArticles
	 *            The number of articles.
	 */
	protected final void setReadoutValues(String text, int position,
			int numberOfArticles) {
		// Example: position 0 of 3 marks the first article, position 2 of 3 marks the last;
		// position 1 of 3 sets neither flag.
		mIsReadingFirstArticle = (position == 0);
		mIsReadingLastArticle = (position == numberOfArticles - 1);
		// The readout context is the application name, set before the text is handed over.
		mSpeechManager.setReadoutContext(getCarApplication().getApplicationName());
		mSpeechManager.setReadoutText(text);
		// Resetting before starting matters: startCountdown only schedules when mCountDown is
		// above zero, which resetCountdown guarantees.
		resetCountdown();
		startCountdown();
	}

	/**
	 * Looks up the toolbar buttons and the status widgets of the speech state.
	 */
	private void initWidgets() {
		mPlayPauseButton = (CarToolbarButton) findWidgetById(UIDescription.tts.id.BTN_PLAY_PAUSE);
		mNextParagraphButton = (CarToolbarButton) findWidgetById(UIDescription.tts.id.BTN_NEXT_BLOCK);
		mPrevParagraphButton = (CarToolbarButton) findWidgetById(UIDescription.tts.id.BTN_PREVIOUS_BLOCK);
		mNextArticleButton = (CarToolbarButton) findWidgetById(UIDescription.tts.id.BTN_NEXT_ARTICLE);
		mPrevArticleButton = (CarToolbarButton) findWidgetById(UIDescription.tts.id.BTN_PREVIOUS_ARTICLE);
		// Each button found above is used without a null check, so the speech state layout must
		// contain all five.
		mPlayPauseButton.setSelectable(true);
		mNextParagraphButton.setSelectable(true);
		mPrevParagraphButton.setSelectable(true);
		mNextArticleButton.setSelectable(true);
		mPrevArticleButton.setSelectable(true);
		mStatusLabel = (CarLabel) findWidgetById(UIDescription.tts.id.LBL_STATUS);
		mStatusImage = (CarImage) findWidgetById(UIDescription.tts.id.IMG_STATUS);
	}
	
	private void handleOnPreviousArticleClicked() {
	    // Inside the countdown window the click goes to the previous article; afterwards it
	    // restarts the current text and opens a new window.
	    if (isRecentlyStarted) {
            updateNextArticleButton(false);
            updatePreviousArticleButton(false);
            onPreviousArticleClicked();
        } else {
            onJumpingToBeginning();
            mSpeechManager.jumpToBeginning();
            resetCountdown();
            startCountdown();
        }
	}

	private void updateStatusVisibility(boolean enabled) {
		mStatusLabel.setVisible(enabled);
		mStatusImage.setVisible(enabled);
	}

	/**
	 * This method configures the buttons and the status widgets according
	 * to the speech engine states.
	 */
	private void updateButtons() {
		// Logs the state's ordinal, not its name.
		sLogger.d("updateButtons(%d)", mSpeechManager.getState().ordinal());
        switch (mSpeechManager.getState()) {
            case ACTIVE:
                // ACTIVE is the only state that enables the paragraph buttons; PAUSED and IDLE
                // show the play icon and disable them.
                mWasActiveWorkaround = true;
                mPlayPauseButton.setImage(UIDescription.tts.drawable.ICON_PAUSE);
                mPlayPauseButton.setToolTipText(UIDescription.tts.string.TXT_CONTROLBAR_PLAY_PAUSE_TOGGLE_ROLLOVER_PAUSE);
                mPlayPauseButton.setEnabled(true);
                enableButtons(true);
                updateNextArticleButton(true);
                updatePreviousArticleButton(true);
                mStatusImage.setImage(UIDescription.tts.drawable.ICON_READOUT_ACTIVE);
                mStatusLabel.setText(UIDescription.tts.string.TXT_READOUT_ACTIVE);
                break;
            case PAUSED:
                mWasActiveWorkaround = true;
                mPlayPauseButton.setImage(UIDescription.tts.drawable.ICON_PLAY);
                mPlayPauseButton.setToolTipText(UIDescription.tts.string.TXT_CONTROLBAR_PLAY_PAUSE_TOGGLE_ROLLOVER_PLAY);
                mPlayPauseButton.setEnabled(true);
                enableButtons(false);
                updateNextArticleButton(true);
                updatePreviousArticleButton(true);
                mStatusImage.setImage(UIDescription.tts.drawable.ICON_READOUT_PAUSED);
                mStatusLabel.setText(UIDescription.tts.string.TXT_READOUT_PAUSED);
                break;
            case IDLE:
                mPlayPauseButton.setImage(UIDescription.tts.drawable.ICON_PLAY);
                mPlayPauseButton.setToolTipText(UIDescription.tts.string.TXT_CONTROLBAR_PLAY_PAUSE_TOGGLE_ROLLOVER_PLAY);
                mPlayPauseButton.setEnabled(true);
                enableButtons(false);
                updateNextArticleButton(true);
                updatePreviousArticleButton(true);
                mStatusImage.setImage(UIDescription.tts.drawable.ICON_READOUT_STOPPED);
                mStatusLabel.setText(UIDescription.tts.string.TXT_READOUT_STOPPED);
                break;
            // BUSY and UNDEFINED disable every control including play/pause, so no input reaches
            // the engine while it is not ready.
            case BUSY:
            case UNDEFINED:
                mPlayPauseButton.setEnabled(false);
                enableButtons(false);
                updateNextArticleButton(false);
                updatePreviousArticleButton(false);
                mStatusImage.setImage(UIDescription.tts.drawable.ICON_READOUT_STOPPED);
                mStatusLabel.setText(UIDescription.tts.string.TXT_READOUT_STOPPED);
                break;
            default:
                break;
        }
		// Runs after every case, so the status widgets follow the flag rather than the current
		// state.
		updateStatusVisibility(mWasActiveWorkaround);
	}

	private void enableButtons(boolean enable) {
		// Previous paragraph needs enable and not the first block; next paragraph needs enable and
		// not the last block, so a single-block text enables neither.
		mPrevParagraphButton.setEnabled(enable
				&& !mSpeechManager.isReadingFirstBlock());
		if (enable && mSpeechManager.isReadingLastBlock()) {
			mNextParagraphButton.setEnabled(false);
		} else {
			mNextParagraphButton.setEnabled(enable);
		}
	}

	private void updatePreviousArticleButton(boolean enable) {
		// Within the window the button is disabled on the first article; after it the
		// go-to-beginning action is always allowed when enable is true.
		if (isRecentlyStarted) {
			mPrevArticleButton.setToolTipText(
					UIDescription.tts.string.TXT_CONTROLBAR_ROLLOVER_PREVIOUS_ARTICLE);
			mPrevArticleButton.setEnabled(enable && !mIsReadingFirstArticle);
		} else {
			mPrevArticleButton.setToolTipText(
					UIDescription.tts.string.TXT_CONTROLBAR_ROLLOVER_GOTO_BEGINNING);
			mPrevArticleButton.setEnabled(enable);
		}
	}

	private void updateNextArticleButton(boolean enable) {
		mNextArticleButton.setEnabled(enable && !mIsReadingLastArticle);
	}

	private void startCountdown() {
		if (mCountDown > 0) {
			final PreviousDelayTask countdownTask = new PreviousDelayTask();
			// Any running countdown is cancelled first so that only one task counts down at a
			// time.
			if (mTimer != null) {
				mTimer.cancel();
				mTimer.purge();
			}
			mTimer = new Timer();
			// The first tick fires 500 ms after scheduling, then every 500 ms.
			mTimer.scheduleAtFixedRate(countdownTask,
					PREVIOUS_DELAY_UPDATE_INTERVAL,
					PREVIOUS_DELAY_UPDATE_INTERVAL);
		}
	}

	private void stopCountdown() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
		}
	}

	private void resetCountdown() {
		sLogger.d("resetCountdown()");
		mCountDown = PREVIOUS_DELAY_TIME_MILLIS;
		// Reopens the previous-article window and updates its tooltip and enabled state
		// immediately.
		isRecentlyStarted = true;
		updatePreviousArticleButton(true);
	}

	private final SpeechManager.TtsEventListener mOnTtsStartedListener = new SpeechManager.TtsEventListener() {
		@Override
		public void onStarted() {
			sLogger.d("speech: onStarted()");
			updateButtons();
		}

		@Override
		public void onBlockChanged(int newIndex, int size) {
			sLogger.d("speech: onBlockChanged()");
			// A block change only refreshes the paragraph buttons, treating the engine as active.
			enableButtons(true);
		}

		@Override
		public void onPaused() {
			sLogger.d("speech: onPaused()");
			updateButtons();
		}

		@Override
		public void onIdle() {
			sLogger.d("speech: onIdle()");
			// When the readout ends while started, the countdown window is reopened and subclasses
			// are told; otherwise the listener is detached.
			if (mIsStarted) {
				resetCountdown();
				onReadoutFinished();
			} else {
				mSpeechManager.removeTtsEventListener();
			}
			updateButtons();
		}

		@Override
		public void onStopped() {
			sLogger.d("speech: onStopped()");
			updateButtons();
		}

		@Override
		public void onBusy() {
			sLogger.d("speech: onBusy()");
			updateButtons();
		}
	};

	/** Countdown task for the "previous article" button. */
	class PreviousDelayTask extends TimerTask {
		/**
		 * Counts down and, once the delay has passed, updates the previous
		 * article button on the car thread and stops the timer.
		 */
		@Override
		public void run() {
			// Runs on the Timer's own thread, decrementing by one interval per tick.
			mCountDown -= PREVIOUS_DELAY_UPDATE_INTERVAL;
			if (mCountDown <= 0) {
				// The widget update is posted to the car thread rather than done on the Timer
				// thread.
				getCarApplication().runOnCarThread(new Runnable() {
					@Override
					public void run() {
						isRecentlyStarted = false;
						updatePreviousArticleButton(true);
					}
				});
				// Cancels the timer that scheduled this task, ending further ticks.
				mTimer.cancel();
				mTimer.purge();
			}
		}
	}

	@Override
	public int getStateId() {
		// Always the fixed TTS layout state, so every subclass shares the same screen.
		return UIDescription.tts.layout.HST;
	}
}
