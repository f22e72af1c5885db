/*
 * Factory interface for Installation objects; the Companion singleton's createInstance returns a
 * new InstallationProviderImpl on each call.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol.util;

public interface InstallationProvider {
    public static final Companion Companion = InstallationProvider.Companion.$$INSTANCE;

    Installation createInstallation();

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final InstallationProvider createInstance() {
            return new InstallationProviderImpl();
        }
    }
}
