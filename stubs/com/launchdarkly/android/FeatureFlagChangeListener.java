// Stand-in for the LaunchDarkly Android client (com.launchdarkly.android, not served by Maven Central):
// feature flags served by LaunchDarkly's servers, which are not here. The client holds no flag
// values, so every variation answers the caller's default, as the real client does offline.
package com.launchdarkly.android;

public interface FeatureFlagChangeListener {
    void onFeatureFlagChange(String flagKey);
}
