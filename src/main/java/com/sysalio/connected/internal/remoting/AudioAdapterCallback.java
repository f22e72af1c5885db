package com.sysalio.connected.internal.remoting;

/**
 * Receives audio events; most carry the handle and connection id the connection was requested
 * with, but button clicks carry only the connection id.
 */
public interface AudioAdapterCallback {

    /**
     * Multimedia button clicked
     */
    void onMultimediaButtonClicked(int connectionId, int buttonState);

    /**
     * Playback state received
     */
    void onRequestPlayerState(int handle, int connectionId, int state);

    /**
     * Audio connection denied
     */
    void onConnectionDenied(int handle,int connectionId);

    /**
     * Audio connection granted
     */
    void onConnectionGranted(int handle,int connectionId);

    /**
     * Audio connection deactivated
     */
    void onConnectionDeactivated(int handle,int connectionId);
}
