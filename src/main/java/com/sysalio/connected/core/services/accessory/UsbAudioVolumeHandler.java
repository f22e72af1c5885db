/*
 * Keeps the music stream at full volume during a car accessory session unless headphones are in
 * use, and restores the listener's own level afterwards. A snapshot of the stream volume is taken
 * at construction and again through updateOldUsersVolume. setVolumeToMax raises the stream only
 * when no wired headset is detected, and resetToUsersVolume writes the snapshot back. A
 * headset-plug receiver, registered and unregistered through guarded calls, switches between these
 * two as headphones come and go. Its plugged flag is the state it shares with setVolumeToMax.
 */
package com.sysalio.connected.core.services.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.sysalio.connected.internal.util.Logger;

public class UsbAudioVolumeHandler {

    // Logging
    private static final Logger sLogger = Logger.getLoggerWithContext(
            "connected.core.accessory"
                    + ".usb", "usb");

    // Members
    private final Context mContext;
    private final AudioManager mAndroidAudioManager;
    /**
     * Music-stream level to restore; every snapshot overwrites it, so a snapshot taken after
     * setVolumeToMax would record the maximum instead of the user's level.
     */
    private int mUsersOldVolume;
    /**
     * Set only by the plug receiver, so it stays false until a plug broadcast has been delivered.
     */
    private boolean mAreHeadphonesPlugged = false;
    /**
     * Guards both register and unregister so repeated calls do nothing; Android rejects
     * unregistering a receiver that is not registered.
     */
    private boolean mHeadphonesPlugEventReceiverRegistered = false;

    public UsbAudioVolumeHandler(Context context) {
        mContext = context;
        mAndroidAudioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        /* Always initialize user's old volume on startup */
        mUsersOldVolume = mAndroidAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        sLogger.v("user volume is %d", mUsersOldVolume);
    }

    /**
     * Register android.intent.action.HEADSET_PLUG broadcast receiver.
     */
    public void registerHeadPhonePlugEventReceiver() {
        if (!mHeadphonesPlugEventReceiverRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            // The headset-plug broadcast is sticky, so registering delivers the current plug state
            // at once and the receiver immediately either restores or maximises the volume.
            mContext.registerReceiver(mHeadphonesPlugEventReceiver, filter);
            sLogger.v("HeadPhonePlugEventReceiver registered");
            mHeadphonesPlugEventReceiverRegistered = true;
        }
    }

    /**
     * Unregister android.intent.action.HEADSET_PLUG broadcast receiver.
     */
    public void unregisterHeadPhonePlugEventReceiver() {
        if (mHeadphonesPlugEventReceiverRegistered) {
            mContext.unregisterReceiver(mHeadphonesPlugEventReceiver);
            sLogger.v("HeadPhonePlugEventReceiver unregistered");
            mHeadphonesPlugEventReceiverRegistered = false;
        }
    }

    /**
     * Check if headphones are not plugged sets the volume of the device to
     * maximum.
     */
    public void setVolumeToMax() {
        /* Do not set volume to MAX if headphones are plugged */
        if (mAreHeadphonesPlugged || mAndroidAudioManager.isWiredHeadsetOn()) {
            return;
        }
        // Reached only when both the receiver's flag and AudioManager's own wired-headset check
        // say no headphones are present.
        int maxVolume = mAndroidAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        sLogger.v("setting volume to max %d", maxVolume);
        // Flags of 0 apply the level without showing volume UI or playing a sound.
        mAndroidAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                maxVolume, 0);
    }

    /**
     * Resets the volume of the device to the users old volume.
     */
    public void resetToUsersVolume() {
        sLogger.v("resetting volume to users old volume %d", mUsersOldVolume);
        mAndroidAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                mUsersOldVolume, 0);
    }

    /**
     * Updates the "old user volume" variable so that at the end of connection
     * set the volume to this old user volume.
     */
    public void updateOldUsersVolume() {
        mUsersOldVolume = mAndroidAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        sLogger.v("updating old user volume, volume is : %d", mUsersOldVolume);
    }

    /**
     * Headphones plug event receiver. It is used to listen to plug events and
     * check if headphones are plugged or not.
     */
    private final BroadcastReceiver mHeadphonesPlugEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing extra defaults to 0, so only an explicit state of 1 counts as plugged
                // and every other value is handled as unplugged.
                int state = intent.getIntExtra("state", 0);
                if (state == 1) {
                    sLogger.v("Headphones are PLUGGED");
                    mAreHeadphonesPlugged = true;
                    /*
                     * If Headphones are plugged the user's volume is restored
                     */
                    resetToUsersVolume();
                } else {
                    sLogger.v("Headphones are UNPLUGGED");
                    mAreHeadphonesPlugged = false;
                    /*
                     * If headphones is unplugged volume has to be put to max
                     * (like we did during connection)
                     */
                    setVolumeToMax();
                }
            }
        };
    };

}
