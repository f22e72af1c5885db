/*
 * Hands out the LaunchDarkly Android LDClient to any code that needs one.
 */
package de.torvatec.connected.lib.featuretoggle;

import com.launchdarkly.android.LDClient;

public interface LaunchDarklyClientProvider {
    LDClient getClient();
}
