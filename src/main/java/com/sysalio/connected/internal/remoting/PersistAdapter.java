/*
 * Checks and stores persistent resources on the head unit by resource type; the check returns a
 * raw Map, and setResource uploads bytes under a numeric resource id.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

public interface PersistAdapter {

    /**
     * check persistent resource state
     */
    public Map persist_checkPresistentResources(BMWRemoting.PersistentResourceType resourceType)
            throws ConnectionException, PermissionDeniedException;

    /**
     * set resource to head unit
     */
    public void persist_setResource(BMWRemoting.PersistentResourceType resourceType, int resourceId, byte[] data)
            throws ConnectionException, PermissionDeniedException;

}
