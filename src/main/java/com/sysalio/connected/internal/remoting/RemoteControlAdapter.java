package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

/**
 * Contract for remote control and entertainment source calls; each call after create takes the
 * returned handle.
 */
public interface RemoteControlAdapter {

    /** Button events from car. */
    void button(int handle, BMWRemoting.ButtonState arg1, BMWRemoting.ButtonState arg2,
            BMWRemoting.ButtonState arg3, BMWRemoting.ButtonState arg4,
            BMWRemoting.ButtonState arg5, BMWRemoting.ButtonState arg6, BMWRemoting.ButtonState arg7);

    /** Create an instance of the {@link RemoteControlAdapter}. */
    public int create();

    /** Dispose an instance of the {@link RemoteControlAdapter}. */
    public void dispose(int handle);

    /** Topbox was selected as audio source. */
    void entSourceControl(int handle, int inSourceId, String inName, boolean inAvailable,
            boolean inPlaying);

    /** Get the {@link RemoteControlAdapterCallback}. */
    public RemoteControlAdapterCallback getRemoteControlAdapterCallback(int handle);

    /** Turns on or off the headphone. */
    void headphoneControl(int handle, boolean on);

    /** Lock controls from car. */
    void lock(int handle);

    /** Turns the audio output on vehicle on or off. */
    void mute(int handle, boolean mute);

    /** Starts an external entertainment source. */
    void playbackControl(int handle, BMWRemoting.PlaybackState ctrl);

    /** The playlist for the external entertainment source, if the list is requested. */
    void playlistControl(int handle, BMWRemoting.PlaylistCommand playlistCommand, int offset);

    /** Rotary events from car.. */
    void rotary(int handle, int snake, boolean clockwise, boolean stepRotation,
            BMWRemoting.RotaryTilt tiltState, BMWRemoting.ButtonState buttonState);

    /** Sends the coordinates. */
    void sendCoords(int inHandle, int inGpscoordK, int inGpscoordV, int inGpscoordSpeed,
            int inGpscoordTime, int inGpscoordSec, int inGpscoordX, int inGpscoordY)
            throws ConnectionException, PermissionDeniedException;

    /** Set callback for {@link RemoteControlAdapter}. */
    public void setRemoteControlAdapterCallback(int handle, RemoteControlAdapterCallback callback);

    /** Skip the information currently in output. */
    void skip(int handle, BMWRemoting.SkipState state);

    /** Volume control. */
    void volume(int handle, BMWRemoting.VolumeState state);

}
