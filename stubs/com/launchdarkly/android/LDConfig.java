// Stand-in for the LaunchDarkly Android client (com.launchdarkly.android, not served by Maven Central):
// feature flags served by LaunchDarkly's servers, which are not here. The client holds no flag
// values, so every variation answers the caller's default, as the real client does offline.
package com.launchdarkly.android;

public class LDConfig {
    private final String mobileKey;

    LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public static class Builder {
        private String mobileKey;

        public Builder setMobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey);
        }
    }
}
