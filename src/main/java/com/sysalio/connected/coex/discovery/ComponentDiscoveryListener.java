package com.sysalio.connected.coex.discovery;

/**
 * Listener for the {@link ComponentDiscovery}.
 */
public interface ComponentDiscoveryListener {

    /**
     * Notifies if a valid component is available now or not.
     * 
     * @param componentsAvailable
     *            boolean indicating if there are components available which can
     *            be used.
     */
    void onComponentsChanged(boolean componentsAvailable);
}
