/*
 * Fetches capabilities for one application id as an untyped map, failing with connection or
 * permission exceptions.
 */
package com.sysalio.connected.internal.remoting;

import java.util.Map;

public interface CapabilityAdapter {

    /**
     * Get Capabilities
     */
    Map<Object, Object> getCapabilities(String applicationId) throws ConnectionException, PermissionDeniedException;
}
