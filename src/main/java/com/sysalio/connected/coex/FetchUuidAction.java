package com.sysalio.connected.coex;

/**
 * Public contract for an action to extract the UUIDs of connected devices.
 */
public interface FetchUuidAction {

    /**
     * Fetch the UUIDs of any connected devices.
     */
    void fetchUuid();

}
