package com.sysalio.connected.internal.ui;

/**
 * Public API in implementing {@link Services}.
 *
 */
public interface IServiceProvider {
    /**
     * Returns the provided Service instance.
     *
     * @param appId
     */
    Object getService(String appId);
}
