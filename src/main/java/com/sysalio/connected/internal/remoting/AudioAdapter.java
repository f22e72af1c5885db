package com.sysalio.connected.internal.remoting;

/**
 * Contract for the audio service; calls address one connection by both the handle from create and
 * a connection id.
 */
public interface AudioAdapter {

    /**
     * close the Connection of audio service
     */
    void closeConnection(int handle, int connectionId) throws ConnectionException,
            PermissionDeniedException;

    /**
     * Creates an instance of the audio interface
     */
    int create() throws ConnectionException, PermissionDeniedException;

    /**
     * Destroy an instance
     */
    void destroy(int handle) throws ConnectionException, PermissionDeniedException;

    /**
     * get callback of audio adapter
     */
    AudioAdapterCallback getAudioAdapterCallback(int handle, int connectionId);

    /**
     * request connection of the audio interface
     */
    void requestConnection(int handle, int connectionId) throws ConnectionException,
            PermissionDeniedException;

    /**
     * set callback of audio adapter
     */
    void setAudioAdapterCallback(int handle, int connectionId, AudioAdapterCallback callback)
            throws ConnectionException, PermissionDeniedException;

    /**
     * set listener for multimedia button events
     */
    void setMediaButtonListener(AudioAdapterCallback callback);

    /**
     * set player state
     */
    void setPlayerState(int handle, int connectionId, int state) throws ConnectionException,
            PermissionDeniedException;

    /**
     * destroy callback of audio adapter.
     */
    void unsetAudioAdapterCallback(int handle);
}
