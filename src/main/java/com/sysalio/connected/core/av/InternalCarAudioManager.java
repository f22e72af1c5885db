/*
 * Coordinates car audio focus for apps through broadcasts. After initialize, each focus-request
 * intent becomes an AudioFocusHolder: GAIN creates the app's AudioConnection and sends a request
 * event to its state machine, LOSS sends a release event, and GAIN_ON_LUM starts observing. Car
 * callbacks from each AudioConnection come back through getStateMachine. Focus changes go back out
 * as per-app broadcasts, and the last app to gain focus is saved in shared preferences. destroy
 * clears the contexts, adapter, connections and per-app machines, so initialize must run again
 * before reuse.
 */
package com.sysalio.connected.core.av;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.core.car.media.lifecycle.AudioConnectionStatemachine;
import com.sysalio.connected.internal.media.AudioFocusHolder;
import com.sysalio.connected.internal.remoting.AudioAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Manager for car audio communication on behalf of an app.<br>
 * There will be one separate audio connection per stream type per application.
 * The interrupt stream type shares a single state machine for all applications.
 */
public enum InternalCarAudioManager {
    INSTANCE;

    private static final Logger sLogger = Logger.getLogger("connected.library.audio");

    private Context mAndroidContext;

    /**
     * Keyed by appId followed by the stream type's toString(); created in initialize, so it is
     * null before the first initialize.
     */
    private Map<String, AudioConnection> mAudioConnections;

    private BroadcastReceiver mAudioFocusRequestReceiver;

    private CarContext mCarContext;

    private CarConnection mCarConnection;

    private AudioAdapter mCarAudioAdapter;

    /**
     * Rebuilt on every initialize and left in place by destroy, unlike the per-app machines.
     */
    private AudioConnectionStatemachine mInterruptStateMachine;

    /**
     * One machine per appId for every non-INTERRUPT stream type.
     */
    private final Map<String, AudioConnectionStatemachine> mStateMachinesMap =
            new HashMap<String, AudioConnectionStatemachine>();

    /**
     * Sets up the manager for the given car context, registers the audio focus request
     * receiver and fetches the car audio adapter.
     * @param carContext the car context for this application.
     */
    public void initialize(CarContext carContext) {
        sLogger.d("initialize(%s, carContext = %s)", carContext.getApplicationName(), carContext);
        mCarContext = carContext;
        mAndroidContext = mCarContext.getAndroidContext();
        mAudioConnections = new HashMap<String, AudioConnection>();
        mInterruptStateMachine = new AudioConnectionStatemachine(CarAudioManager.StreamType.INTERRUPT);
        registerAudioFocusRequestReceiver();

        mCarConnection = mCarContext.getCarConnection();
        sLogger.d("mCarConnection = %s", mCarConnection);
        // AudioConnection later casts this adapter to EtchCarConnection.InternalAudioAdapter to
        // create handles, so the service must also be of that type.
        mCarAudioAdapter = (AudioAdapter) mCarConnection.getService("AUDIO_ADAPTER");
        sLogger.d("mCarAudioAdapter = %s", mCarAudioAdapter);
    }

    /**
     * Closes all audio connections. Release all resources and dereferences all
     * instances. Note - it should be called last when the connected application is unloaded.
     * @param appId The application ID this stream manager is used for.
     */
    public void destroy(String appId) {
        sLogger.d("destroy()");
        // Each teardown step has its own try, so a failure while unregistering the receiver still
        // lets the connections be destroyed.
        try {
            unregisterAudioFocusRequestReceiver();
        } catch (Exception e) {
            sLogger.e(e, "cannot unregister receiver");
        }
        try {
            destroyConnections();
        } catch (Exception e) {
            sLogger.e(e, "cannot abandon focus");
        }
        // Once these are nulled, broadcasts and preference access need initialize to run again.
        mCarContext = null;
        mAndroidContext = null;
        mCarAudioAdapter = null;
        mCarConnection = null;
        mStateMachinesMap.clear();
        mAudioConnections.clear();
    }

    /**
     * Fetches a state machine based on the stream type and the application ID.
     * The INTERRUPT state machine is unique and has no connection with the appId
     * nor with the AudioConnection.
     * @param streamType the type of the stream (ENTERTAINMENT, NAVIGATION, INTERRUPT)
     * @param appId the application ID to which the state machine is attached
     * @return the requested state machine or a new one, if the appId has no state machine yet.
     */
    public AudioConnectionStatemachine getStateMachine(CarAudioManager.StreamType streamType, String appId) {
        if (streamType.equals(CarAudioManager.StreamType.INTERRUPT)) {
            return mInterruptStateMachine;
        }
        if (!mStateMachinesMap.containsKey(appId)) {
            // Created lazily with ENTERTAINMENT whatever type was asked for, so e.g. a NAVIGATION
            // request for "app1" and a later ENTERTAINMENT one get the same machine.
            mStateMachinesMap.put(appId, new AudioConnectionStatemachine(CarAudioManager.StreamType.ENTERTAINMENT));
        }
        return mStateMachinesMap.get(appId);
    }

    /**
     * Notify a multimedia button event received.
     * @param keyEvent Multimedia button event.
     */
    public void notifyMultimediaButtonEvent(int keyEvent) {
        sLogger.d("notifyMultimediaButtonEvent(%s)", keyEvent);
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_AUDIO_MULTIMEDIA_BUTTON_NOTIFICATION");
        intent.putExtra("EXTRA_MULTIMEDIA_BUTTON_EVENT", keyEvent);
        mAndroidContext.sendBroadcast(intent);
    }

    /**
     * Notify the application that the audio focus has changed.
     * @param holder containing the appId, focus change, stream type etc.
     * @see AudioFocusHolder
     * @see CarAudioManager.AudioFocus
     */
    public void notifyAudioFocusChanged(AudioFocusHolder holder) {
        sLogger.d("notifyAudioFocusChanged(%s)", holder.toString());
        // A GAIN for the placeholder UNKNOWN_APP_ID is credited to the app saved by the last GAIN,
        // e.g. an earlier GAIN for "app1" turns this holder's appId into "app1"; if nothing is
        // saved it becomes null.
        if (holder.getFocus() == CarAudioManager.AudioFocus.GAIN
                && holder.getAppId().equalsIgnoreCase("UNKNOWN_APP_ID")) {
            holder.setAppId(getAudioLumApplication());
        }
        saveAudioLumApplication(holder.getAppId(), holder.getFocus());
        Intent intent = holder.toIntent();
        // The action carries the appId as a suffix, so an app can filter by action for its own
        // focus changes.
        intent.setAction("com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_CHANGED_NOTIFICATION_" + holder.getAppId());
        mAndroidContext.sendBroadcast(intent);
    }

    private void onAudioFocusRequest(AudioFocusHolder holder) {
        sLogger.d("onAudioFocusRequest(%s)", holder.toString());
        if (holder.getFocus() == CarAudioManager.AudioFocus.GAIN) {
            // Creating is a no-op for an existing key, so repeated GAIN requests reuse one
            // connection; the state machine event gets the stream type as its ordinal.
            createAudioConnection(holder.getAppId(), holder.getConnectionType());
            getStateMachine(holder.getConnectionType(), holder.getAppId()).
                    onFocusRequestEvent(holder.getAppId(), holder.getConnectionType().ordinal());
        } else if (holder.getFocus() == CarAudioManager.AudioFocus.LOSS) {
            getStateMachine(holder.getConnectionType(), holder.getAppId()).
                    onFocusReleaseEvent(holder.getAppId(), holder.getConnectionType().ordinal());
        } else if (holder.getFocus() == CarAudioManager.AudioFocus.GAIN_ON_LUM) {
            // GAIN_ON_LUM creates the connection and its car handle without requesting focus, so
            // player state events can arrive before any request; other focus values are ignored.
            handleOnAudioFocusRegisterForLUM(holder);
        }
    }

    /**
     * Requests the audio connection over the provided stream type.
     * @param appId The application ID for which the audio focus is requested.
     * @param connType {@link CarAudioManager.StreamType} The audio stream type.
     */
    public void handleOnAudioFocusRequest(String appId, CarAudioManager.StreamType connType) {
        getAudioConnection(appId, connType, true).requestAudioFocus();
    }

    /**
     * Releases the audio focus.
     * @param appId The application ID to which is the stream (pipe) connected.
     * @param connType The stream type.
     */
    public void handleOnAudioFocusRelease(String appId, CarAudioManager.StreamType connType) {
        getAudioConnection(appId, connType, false).releaseAudioFocus();
    }

    /**
     * Logs an audio focus switch error.
     * @param oldAppId - The ID of the application that had the focus.
     * @param newAppId - The ID of the application that should get the focus.
     * @param deactivatedAppId - The ID of the deactivated application.
     */
    public void handleAudioSwitchError(String oldAppId, String newAppId, String deactivatedAppId) {
        sLogger.w("Error switching Audio Focus : oldAppId = %s; newAppId = %s; deactivatedAppId = %s",
                oldAppId, newAppId, deactivatedAppId);
    }

    private void handleOnAudioFocusRegisterForLUM(AudioFocusHolder holder) {
        getAudioConnection(holder.getAppId(), holder.getConnectionType(), true).startObservingLUM();
    }

    private void createAudioConnection(String appId, CarAudioManager.StreamType connType) {
        // The key is appId plus the stream type's toString(), e.g. "app1" and a type printing as
        // "ENTERTAINMENT" give "app1ENTERTAINMENT".
        if (mAudioConnections.containsKey(appId + connType)) {
            return;
        }
        mAudioConnections.put(appId + connType, new AudioConnection(appId, mCarAudioAdapter, connType));
    }

    private void saveAudioLumApplication(String appId, CarAudioManager.AudioFocus focus) {
        SharedPreferences prefs = mAndroidContext.getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Only GAIN and LOSS change the stored appId; other focus values leave it, though the edit
        // is still committed, and commit() writes synchronously on the calling thread.
        if (focus == CarAudioManager.AudioFocus.GAIN) {
            editor.putString("PREFS_AUDIO_LUM_APPID", appId);
        } else if (focus == CarAudioManager.AudioFocus.LOSS) {
            editor.remove("PREFS_AUDIO_LUM_APPID");
        }
        editor.commit();
    }

    /**
     * Returns the appId of the app that last gained audio focus.
     * @return the saved app id, or null if none is saved.
     */
    private String getAudioLumApplication() {
        SharedPreferences prefs = mAndroidContext.getSharedPreferences("PREFS_FILE",
                Context.MODE_PRIVATE);
        String result = null;
        if (prefs.contains("PREFS_AUDIO_LUM_APPID")) {
            result = prefs.getString("PREFS_AUDIO_LUM_APPID", "UNKNOWN_APP_ID");
        }
        return result;
    }

    private AudioConnection getAudioConnection(String appId, CarAudioManager.StreamType connType, boolean create) {
        // With create false nothing is added, so the result is null when no connection exists for
        // this app and type.
        if (create) {
            createAudioConnection(appId, connType);
        }
        return mAudioConnections.get(appId + connType);
    }

    private void destroyConnections() {

        // Each connection destroys its car handle before the map is emptied, and
        // AudioConnection.destroy catches adapter errors, so one failure does not stop the loop.
        for (AudioConnection conn : mAudioConnections.values()) {
            conn.destroy();
        }

        mAudioConnections.clear();
    }

    private void registerAudioFocusRequestReceiver() {
        mAudioFocusRequestReceiver = new AudioFocusRequestReceiver();
        sLogger.d("registerAudioFocusRequestReceiver(mCarContext = %s, mAudioFocusRequestReceiver = %s)",
                mCarContext, mAudioFocusRequestReceiver);
        // Registered through the car context rather than the Android context, and unregistered the
        // same way.
        mCarContext.registerReceiver(mAudioFocusRequestReceiver,
                new IntentFilter("com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_REQUEST"));
    }

    private void unregisterAudioFocusRequestReceiver() {
        sLogger.d("unregisterAudioFocusRequestReceiver(mCarContext = %s, mAudioFocusRequestReceiver = %s)",
                mCarContext, mAudioFocusRequestReceiver);
        // Skipped when initialize never registered a receiver.
        if (mAudioFocusRequestReceiver != null) {
            mCarContext.unregisterReceiver(mAudioFocusRequestReceiver);
        }
    }

    private class AudioFocusRequestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each request intent is decoded into an AudioFocusHolder and routed by its focus
            // value.
            AudioFocusHolder holder = new AudioFocusHolder(intent);
            onAudioFocusRequest(holder);
        }
    }
}
