package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

/**
 * Listener to get notified about the current available camera angles.
 */
public interface MediaPlayerAvailableCameraAnglesChangedListener {

    /**
     * Callback to get notified about the currently available camera angles.
     *
     * @param cameraAngles
     *            the currently available camera angles.
     */
    void onAvailableCameraAnglesChanged(byte[] cameraAngles);

}
