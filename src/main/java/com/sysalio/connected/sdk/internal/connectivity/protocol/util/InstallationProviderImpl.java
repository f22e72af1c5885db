/*
 * Default provider that returns a new Installation from every createInstallation call.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol.util;

final class InstallationProviderImpl implements InstallationProvider {
    public InstallationProviderImpl() {
    }

    @Override
    public Installation createInstallation() {
        return new Installation();
    }
}
