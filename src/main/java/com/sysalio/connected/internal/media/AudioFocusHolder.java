/*
 * Carries an application id, a stream type and an audio focus value as one mutable record, and
 * converts it to and from an Android Intent through three extras. The Intent constructor reads the
 * same three keys that toIntent writes, so one side can rebuild what the other produced. The
 * no-argument constructor fills every field with an UNKNOWN default rather than null.
 */
package com.sysalio.connected.internal.media;

import android.content.Intent;

import com.sysalio.connected.media.CarAudioManager;

public class AudioFocusHolder {
    
    /**
     * Default id used only by the no-argument constructor; the Intent constructor does not fall
     * back to it, so a missing id extra leaves mAppId null.
     */
    public static final String UNKNOWN_APP_ID = "UNKNOWN_APP_ID";
    
    private String mAppId;
    private CarAudioManager.StreamType mConnectionType;
    private CarAudioManager.AudioFocus mFocus;
    
    public String getAppId() {
        return mAppId;
    }
    
    public void setAppId(String appId) {
        mAppId = appId;
    }
    
    public CarAudioManager.StreamType getConnectionType() {
        return mConnectionType;
    }
    
    public void setConnectionType(CarAudioManager.StreamType connectionType) {
        mConnectionType = connectionType;
    }
    
    public CarAudioManager.AudioFocus getFocus() {
        return mFocus;
    }
    
    public void setFocus(CarAudioManager.AudioFocus focus) {
        mFocus = focus;
    }
    
    public AudioFocusHolder() {
        mAppId = UNKNOWN_APP_ID;
        mConnectionType = CarAudioManager.StreamType.UNKNOWN;
        mFocus = CarAudioManager.AudioFocus.UNKNOWN;
    }
    
    public AudioFocusHolder(String appId, CarAudioManager.StreamType connectionType, CarAudioManager.AudioFocus focus) {
        mAppId = appId;
        mConnectionType = connectionType;
        mFocus = focus;
    }
    
    public AudioFocusHolder(Intent intent) {
        mAppId = intent.getStringExtra("EXTRA_APPLICATION_ID");
        // A missing extra yields -1, which is handed to toEnum; both enums are read from the int
        // that toIntent stores as an ordinal.
        mFocus = CarAudioManager.AudioFocus.toEnum(intent.getIntExtra("EXTRA_AUDIO_CONNECTION_FOCUS", -1));
        mConnectionType = CarAudioManager.StreamType.toEnum(
                intent.getIntExtra("EXTRA_AUDIO_CONNECTION_TYPE", -1));
    }
    
    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_APPLICATION_ID", mAppId);
        // Both enum fields must be non-null here, since ordinal() is called on them; the setters
        // and the three-argument constructor accept null without checking.
        intent.putExtra("EXTRA_AUDIO_CONNECTION_FOCUS", mFocus.ordinal());
        intent.putExtra("EXTRA_AUDIO_CONNECTION_TYPE", mConnectionType.ordinal());
        return intent;
    }
    
    @Override
    public String toString() {
        return String.format("mAppId = %s, mFocus = %s, mConnectionType = %s", mAppId, mFocus, mConnectionType);
    }
}
