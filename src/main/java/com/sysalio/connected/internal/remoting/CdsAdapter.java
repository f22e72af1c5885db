/*
 * Reads, writes and watches named properties on remote objects, using the instance id returned by
 * create until destroy releases it. Property-change notifications go to CdsAdapterCallback
 * listeners kept in a list, so more than one can be registered. A subscription pairs an object
 * identifier and a property identifier with a caller-chosen event id, while unsubscribing names
 * the same pair without that id.
 */
package com.sysalio.connected.internal.remoting;

import java.util.List;

public interface CdsAdapter {

    /**
     * Add an CdsAdapter callback.
     */
    public void addCdsAdapterCallback(CdsAdapterCallback callback);

    /**
     * Creates an instance.<br/>
     */
    public int create() throws ConnectionException, PermissionDeniedException;

    /**
     * Destroys an instance.<br/>
     */
    public void destroy(int instanceId) throws ConnectionException, PermissionDeniedException;

    /**
     * Exposes the listeners registered through addCdsAdapterCallback.
     */
    public List<CdsAdapterCallback> getCdsAdapterCallbacks();

    /**
     * Retrieves a property value.
     */
    public String getProperty(int instanceId, String objectIdentifier, String propertyIdentifier)
            throws ConnectionException, PermissionDeniedException;

    /**
     * Sets a property value.
     */
    public void setProperty(int instanceId, String objectIdentifier, String propertyIdentifier,
            String propertyValue) throws ConnectionException, PermissionDeniedException;

    /**
     * Binary counterpart of setProperty: the value is sent as raw bytes labelled with a MIME type,
     * matching onPropertyChangedBinary on the callback side, and the object and property
     * identifiers are named trackProperty and propertyName here.
     */
    public void setPropertyBinary(int instanceId, String trackProperty, String propertyName,
            String MimeType, byte[] value) throws ConnectionException, PermissionDeniedException;

    /**
     * Subscribes to property changed events.
     */
    public void subscribePropertyChangedEvent(int instanceId, String objectIdentifier,
            String propertyIdentifier, int eventId) throws ConnectionException,
            PermissionDeniedException;


    /**
     * Unsubscribes from property changed events.
     */
    public void unsubscribePropertyChangedEvent(int instanceId, String objectIdentifier,
            String propertyIdentifier) throws ConnectionException, PermissionDeniedException;

}
