package com.sysalio.connected.internal.remoting;

import java.util.Map;

/**
 * Contract for the Application Manager service; every call except create takes the handle that
 * create returned.
 */
public interface AmAdapter {

    /**
     * Register callback for application events
     */
    void addAppEventHandler(int handle, String app_id);

    /**
     * Creates an instance.<br/>
     *
     * @param name Name of an interface type that the instance is used for.
     */
    int create(String name, byte[] privileged) throws ConnectionException, PermissionDeniedException;

    /**
     * Destroys an instance.<br/>
     */
    void dispose(int handle) throws ConnectionException, PermissionDeniedException;

    /** @see #setAmAdapterCallback(int, AmAdapterCallback) */
    AmAdapterCallback getAmAdapterCallback(int handle);

    /**
     * Register Application
     */
    void registerApp(int handle,String app_id,Map appInfo)
            throws ConnectionException, PermissionDeniedException;

    /**
     * Unregister callback for application car events
     */
    void removeAppEventHandler(int handle, String app_id);

    /**
     * Sets the callback.<br/>
     *
     * @param handle The instances handle.
     * @param callback The callback.
     */
    void setAmAdapterCallback(int handle, AmAdapterCallback callback) throws ConnectionException,
            PermissionDeniedException;

    /**
     * Show hint loaded success
     */
    void showLoadedSuccessHint(int handle);

    /**
     * Show hint loading fail
     */
    void showLoadingFailHint(int handle);

    /**
     * Show hint loading
     */
    void showLoadingHint(int handle);
}
