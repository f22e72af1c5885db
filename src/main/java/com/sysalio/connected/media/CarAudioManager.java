package com.sysalio.connected.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.media.AudioFocusHolder;
import com.sysalio.connected.internal.util.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This manager provides access to the audio system of BMW or MINI connected car
 * head unit. It can be used to register audio focus listeners which will be
 * notified in the case of audio focus change, i.e. when other applications
 * starts to occupy the audio system. So your application could behave
 * appropriately i.e. stop audio output. You can think of audio focus as of
 * shared resource. If your application will acquire resource for itself it will
 * be notified in the case of resource sharing with other applications. If your
 * application will not maintain resource sharing other applications will
 * compete for resource (audio focus) acquisition. The winner of competition
 * will win the audio exclusivity.
 */
public class CarAudioManager {

    /**
     * Provides way of processing audio focus changes, i.e. notifies about starting
     * or ending sharing the audio resources.
     *
     *
     * @see #onPlay()
     * @see #onPause()
     * @see #onStop()
     */
    public interface OnAudioFocusChangeListener {

        /**
         * Invoked when your application should start playing audio. I.e. resume audio
         * playback as the audio system would be released.
         *
         * @see #onStop()
         * @see #onPause()
         */
        void onPlay();

        /**
         * Invoked when your application should pause playing audio in anticipation
         * of getting it back once the audio focus recovers. I.e. other application
         * starts to play own audio (prioritized i.e. navigation) and your application
         * should pause it internal audio output.
         *
         * @see #onPlay()
         * @see #onStop()
         */
        void onPause();

        /**
         * Invoked when your application should stop playing audio since you will loose
         * audio focus. I.e. phone call is generated and your application
         * should stop it internal audio output.
         *
         * @see #onPlay()
         * @see #onPause()
         */
        void onStop();

        /**
         * Invoked when the stream type for your audio focus has changed.
         *
         * @param newFocus the new stream type after the audio focus has changed.
         */
        public void onAudioFocusChange(CarAudioManager.AudioFocus newFocus);

    }

    /**
     * List of available car multimedia buttons, that can be pressed by driver.
     */
    public enum MultimediaButtonState {
        /** Next/Previous button down. */
        BTN_SKIP_DOWN,
        /** Next/Previuos button up. */
        BTN_SKIP_UP,
        /** Next/Previuos button up after long press. */
        BTN_SKIP_LONG_UP,
        /** Next/Previuos button down after long press. */
        BTN_SKIP_LONG_DOWN,
        /** Stop of Next/Previuos button long press. */
        BTN_SKIP_LONG_STOP,
        /** If received unknown. */
        UNKNOWN;

        /**
         * Converts int type to MultimediaButtonState.
         *
         * @param state
         *            state as int.
         * @return converted state
         */
        public static MultimediaButtonState toEnum(int state) {
            // The integers are the codes carried in EXTRA_MULTIMEDIA_BUTTON_EVENT; they must stay
            // in step with the sender. Any other code, e.g. 7 or -1, becomes UNKNOWN rather than
            // failing.
            switch (state) {
                case 0:
                    return BTN_SKIP_DOWN;
                case 1:
                    return BTN_SKIP_UP;
                case 2:
                    return BTN_SKIP_LONG_UP;
                case 3:
                    return BTN_SKIP_LONG_DOWN;
                case 4:
                    return BTN_SKIP_LONG_STOP;
                default:
                    return UNKNOWN;
            }
        }

    }

    /**
     * Intent extra name which contains the state of the connection.
     *
     * @see Intent#getBooleanExtra(String, boolean)
     */
    public static final String EXTRA_AUDIO_CONNECTION_HANDLE = "EXTRA_AUDIO_CONNECTION_HANDLE";

    /**
     * Intent extra name which contains the connection type. Like so phone or
     * navigation.
     *
     * @see Intent#getIntExtra(String, int)
     */
    public static final String EXTRA_AUDIO_CONNECTION_TYPE = "EXTRA_AUDIO_CONNECTION_TYPE";
    /**
     * Intent extra name which contains the audio focus.
     *
     */
    public static final String EXTRA_AUDIO_CONNECTION_FOCUS = "EXTRA_AUDIO_CONNECTION_FOCUS";

    /**
     * Intent extra name which contains the audio focus gain.
     *
     * @see Intent#getBooleanExtra(String, boolean)
     */
    public static final String EXTRA_AUDIO_FOCUS_GAIN = "EXTRA_AUDIO_FOCUS_GAIN";

    /**
     * Intent extra name which contains the audio focus loss.
     *
     * @see Intent#getBooleanExtra(String, boolean)
     */
    public static final String EXTRA_AUDIO_FOCUS_LOSS = "EXTRA_AUDIO_FOCUS_LOSS";

    /**
     * Intent extra name which contains the audio focus state.
     */
    public static final String EXTRA_AUDIO_FOCUS_STATE = "EXTRA_AUDIO_FOCUS_STATE";

    /**
     * Intent extra name which contains multimedia button events.
     *
     */
    public static final String EXTRA_MULTIMEDIA_BUTTON_EVENT = "EXTRA_MULTIMEDIA_BUTTON_EVENT";

    /**
     * Intent action which shall be used to request the audio focus.
     */
    public static final String ACTION_CAR_AUDIO_FOCUS_REQUEST = "com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_REQUEST";
    /**
     * Intent action which shall be used to receive audio focus change
     * notification.
     */
    public static final String ACTION_CAR_AUDIO_FOCUS_CHANGED_NOTIFICATION = "com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_CHANGED_NOTIFICATION_";

    /**
     * Intent action which shall be used to receive multimedia button events.
     *
     */
    public static final String ACTION_CAR_AUDIO_MULTIMEDIA_BUTTON_NOTIFICATION = "com.sysalio.connected.app.ACTION_CAR_AUDIO_MULTIMEDIA_BUTTON_NOTIFICATION";

    /**
     * A single logger is shared by every manager instance, so log lines from several instances
     * cannot be told apart.
     */
    private static final Logger sLogger = Logger.getLogger("connected.library.audio");

    /**
     * Describes the type of audio source.
     * <p>
     * Currently are supported following types:
     *
     */
    public enum StreamType {
        /**
         * Used for audio streams that are continuous and can be paused and
         * resumed.
         */
        ENTERTAINMENT,
        /**
         * Used for audio streams that are transient. I.e. Navigation
         */
        INTERRUPT,
        /**
         * UNKNOWN must stay last: the listener array per app is sized values().length - 1 and
         * indexed by ordinal, so only ENTERTAINMENT (0) and INTERRUPT (1) have slots.
         */
        UNKNOWN;
        /**
         * Converts int type to StreamType.
         *
         * @param type
         *            type as int. Types see {@link StreamType}.
         * @return converted type
         */
        public static StreamType toEnum(int type) {

            // Codes 0 and 1 match the connection type sent by the head unit; any other code maps
            // to UNKNOWN, which receivers drop before indexing.
            switch (type) {
                case 0:
                    return ENTERTAINMENT;
                case 1:
                    return INTERRUPT;
                default:
                    return UNKNOWN;
            }
        }

    }

    /**
     * Describes the type of audio focus.
     *
     */
    public enum AudioFocus {
        /**
         * A designated connection type has audio the focus.
         */
        GAIN(0),
        /**
         * A designated connection type has lost the audio focus. When gaining
         * the audio focus, do not resume playing anything you paused on losing
         * focus.
         */
        LOSS(1),
        /**
         * A designated connection type has lost the audio focus, but should
         * receive focus very soon.
         */
        LOSS_TRANSIENT(2),
        /**
         * A designated connection type has temporary lose the audio focus. But
         * can duck, i.e. keep playing but at reduced volume.
         */
        LOSS_TRANSIENT_CAN_DUCK(3),
        /**
         * A designated connection type has audio the focus and requests pulse.
         * So that Audio Manager knows that she needs to deliver current
         * position to MOST controller.
         */
        GAIN_ON_LUM(4),

        UNKNOWN(-1);

        /**
         * Mirrors the codes accepted by toEnum, e.g. LOSS_TRANSIENT is 2 both ways; keep the two
         * in step when adding a constant.
         */
        int mValue;

        AudioFocus(int value) {
            mValue = value;
        }

        /**
         * Converts int focus to AudioFocus.
         *
         * @param focus
         *            focus as int. Focus see {@link AudioFocus}.
         * @return converted focus
         */
        public static AudioFocus toEnum(int focus) {
            // Unrecognised codes yield UNKNOWN, which notifyListeners ignores.
            switch (focus) {
                case 0:
                    return GAIN;
                case 1:
                    return LOSS;
                case 2:
                    return LOSS_TRANSIENT;
                case 3:
                    return LOSS_TRANSIENT_CAN_DUCK;
                case 4:
                    return GAIN_ON_LUM;
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     * Provides way to receive Multimedia Button events in case of pressing
     * button.
     *
     *
     */
    public interface OnMediaButtonListener {

        /**
         * Invoked when Multimedia Button is pressed.
         *
         * @param buttonState received button state.
         */
        void onButtonPressed(MultimediaButtonState buttonState);

    }

    private final BroadcastReceiver mAudioFocusChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The holder reads app id, connection type and focus from the intent extras.
            AudioFocusHolder audioFocus = new AudioFocusHolder(intent);
            sLogger.d("mAudioFocusChangedReceiver.onReceive(%s)", audioFocus.toString());
            // Events for apps that never requested focus, and events with an unknown connection
            // type, are dropped; the UNKNOWN check also keeps the ordinal inside the two-slot
            // array.
            if (mAudioFocusChangedListeners.containsKey(audioFocus.getAppId())
                    && (audioFocus.getConnectionType() != StreamType.UNKNOWN)) {
                // Picks the listener registered for this app and stream type; each app keeps one
                // listener per stream type.
                OnAudioFocusChangeListener listener = (mAudioFocusChangedListeners
                        .get(audioFocus.getAppId()))[audioFocus.getConnectionType().ordinal()];
                if (listener != null) {
                    notifyListeners(listener, audioFocus.getFocus());
                }
            }
        }
    };

    private final BroadcastReceiver mMultimediaButtonsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 0 and is therefore reported as BTN_SKIP_DOWN, not
            // UNKNOWN.
            MultimediaButtonState buttonState = MultimediaButtonState.toEnum(intent
                    .getIntExtra(EXTRA_MULTIMEDIA_BUTTON_EVENT, 0));

            sLogger.d("mMultimediaButtonsReceiver.onReceive(): %s", buttonState);

            // Every registered listener receives every button event; none can consume it.
            for (OnMediaButtonListener listener : mMediaBtnListeners) {
                listener.onButtonPressed(buttonState);
            }
        }

    };

    /**
     * A set, so registering the same listener twice still delivers each event to it once.
     */
    private final Set<OnMediaButtonListener> mMediaBtnListeners = new HashSet<>();

    /**
     * Keyed by app id; each value holds one slot per known StreamType, indexed by ordinal.
     */
    private final Map<String, OnAudioFocusChangeListener[]> mAudioFocusChangedListeners = new HashMap<>();

    private final CarContext mCarContext;

    public CarAudioManager(CarContext carContext) {
        sLogger.d("CarAudioManager");
        mCarContext = carContext;
        // The focus-change action is made specific to this application by appending its name to
        // the shared prefix, so broadcasts for other applications are not received here.
        mCarContext.registerReceiver(mAudioFocusChangedReceiver, new IntentFilter(
                ACTION_CAR_AUDIO_FOCUS_CHANGED_NOTIFICATION + carContext.getApplicationName()));
    }

    /**
     * Used to request audio focus.
     *
     * @param appId
     *            Application identifier which requests audio focus
     * @param listener
     *            Listener used to process events
     * @param streamType
     *            The stream type to request audio focus for
     */
    public void requestAudioFocus(String appId, OnAudioFocusChangeListener listener,
            StreamType streamType) {
        sLogger.d("requestAudioFocus(%s, %s, %s)", appId, listener, streamType);
        // The listener is stored before the request is sent, so a focus reply arriving at once
        // already finds it.
        registerAudioFocusChangedListener(appId, listener, streamType);
        sendRequest(new AudioFocusHolder(appId, streamType, AudioFocus.GAIN));
        /* For Interrupt streams the gain request is sent a second time. */
        if (streamType == StreamType.INTERRUPT) {
            sendRequest(new AudioFocusHolder(appId, streamType, AudioFocus.GAIN));
        }
    }

    /**
     * Used to abandon audio focus.
     *
     * @param appId
     *            Application identifier which requests audio focus
     * @param listener
     *            Listener used to process events
     * @param streamType
     *            The stream type to request audio focus for
     */
    public void abandonAudioFocus(String appId, OnAudioFocusChangeListener listener,
            StreamType streamType) {
        sLogger.d("abandonAudioFocus(%s, %s)", appId, listener);
        // Only sends the loss request; the listener stays registered, so later focus changes for
        // this app and stream type still reach it.
        sendRequest(new AudioFocusHolder(appId, streamType, AudioFocus.LOSS));
    }

    /**
     * Used to request audio focus by LUM.
     *
     * @param appId
     *            Application identifier which requests audio focus
     * @param listener
     *            Listener used to process events
     * @param streamType
     *            The stream type to request audio focus for
     */
    public void registerLumListener(String appId, OnAudioFocusChangeListener listener,
            StreamType streamType) {
        sLogger.d("registerLumListener(%s, %s, %s)", appId, listener, streamType);
        // Same registration as requestAudioFocus; the head unit is asked for GAIN_ON_LUM instead
        // of GAIN, which notifyListeners treats like GAIN.
        registerAudioFocusChangedListener(appId, listener, streamType);
        sendRequest(new AudioFocusHolder(appId, streamType, AudioFocus.GAIN_ON_LUM));
    }

    public void registerMediaButtonListener(OnMediaButtonListener listener) {
        sLogger.d("registerMediaButtonListener(%s)", listener);
        // The receiver is registered only when the first listener arrives, so it is never
        // registered twice.
        if (mMediaBtnListeners.isEmpty()) {
            mCarContext.registerReceiver(mMultimediaButtonsReceiver, new IntentFilter(
                    ACTION_CAR_AUDIO_MULTIMEDIA_BUTTON_NOTIFICATION));
        }
        mMediaBtnListeners.add(listener);
    }

    public void unregisterMediaButtonListener(OnMediaButtonListener listener) {
        // A null listener removes all listeners, which destroy relies on to tear down the button
        // receiver.
        if (listener == null) {
            mMediaBtnListeners.clear();
        } else if (mMediaBtnListeners.contains(listener)) {
            mMediaBtnListeners.remove(listener);
        }
        // Once no listeners remain the receiver is released; a later registration registers it
        // again.
        if (mMediaBtnListeners.isEmpty()) {
            mCarContext.unregisterReceiver(mMultimediaButtonsReceiver);
        }
    }

    private void registerAudioFocusChangedListener(String appId,
            OnAudioFocusChangeListener listener, StreamType audioType) {
        sLogger.d("registerAudioFocusChangedListener(%s, %s, %s)", appId, listener,
                audioType.toString());
        // A second registration for the same app and stream type replaces the earlier listener in
        // its slot.
        OnAudioFocusChangeListener[] audioConListeners = null;
        if (mAudioFocusChangedListeners.containsKey(appId)) {
            audioConListeners = mAudioFocusChangedListeners.get(appId);
        } else {
            // Two slots: values().length is 3 and UNKNOWN gets none. Passing StreamType.UNKNOWN
            // here indexes slot 2 and throws ArrayIndexOutOfBoundsException.
            audioConListeners = new OnAudioFocusChangeListener[StreamType.values().length - 1];
            mAudioFocusChangedListeners.put(appId, audioConListeners);
        }
        audioConListeners[audioType.ordinal()] = listener;
    }

    private void sendRequest(AudioFocusHolder request) {
        sLogger.d("sendRequest(%s)", request.toString());
        Intent intent = request.toIntent();
        // The action is set after toIntent so it always carries the request action, whatever
        // toIntent put there.
        intent.setAction(ACTION_CAR_AUDIO_FOCUS_REQUEST);

        mCarContext.getAndroidContext().sendBroadcast(intent);
    }

    private void notifyListeners(OnAudioFocusChangeListener listener, AudioFocus audioFocus) {
        sLogger.d("notifyListeners(%s, %s)", listener, audioFocus);
        // LOSS_TRANSIENT_CAN_DUCK and UNKNOWN produce no callback, and onAudioFocusChange is not
        // called from here.
        switch (audioFocus) {
            case GAIN_ON_LUM:
            case GAIN:
                listener.onPlay();
                break;
            case LOSS_TRANSIENT:
                listener.onPause();
                break;
            case LOSS:
                listener.onStop();
                break;
            default:
                break;
        }
    }

    /**
     * Destroys this manager and its listeners
     */
    public void destroy() {
        sLogger.d("destroy");
        // Unregisters the focus receiver first, then clears button listeners, which also releases
        // the button receiver.
        mCarContext.unregisterReceiver(mAudioFocusChangedReceiver);
        unregisterMediaButtonListener(null);
    }

}
