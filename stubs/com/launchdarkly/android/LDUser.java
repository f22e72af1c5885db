// Stand-in for the LaunchDarkly Android client (com.launchdarkly.android, not served by Maven Central):
// feature flags served by LaunchDarkly's servers, which are not here. The client holds no flag
// values, so every variation answers the caller's default, as the real client does offline.
package com.launchdarkly.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The user that flags are evaluated for: a key, anonymous or not, and custom attributes. */
public class LDUser {
    private final String key;
    private final boolean anonymous;
    private final Map<String, Object> custom;

    LDUser(Builder builder) {
        this.key = builder.key;
        this.anonymous = builder.anonymous;
        this.custom = Collections.unmodifiableMap(new HashMap<>(builder.custom));
    }

    public String getKey() { return key; }
    public boolean getAnonymous() { return anonymous; }
    public Object getCustom(String attribute) { return custom.get(attribute); }

    public static class Builder {
        private final String key;
        private boolean anonymous;
        private final Map<String, Object> custom = new HashMap<>();

        public Builder(String key) {
            this.key = key;
        }

        public Builder anonymous(boolean anonymous) {
            this.anonymous = anonymous;
            return this;
        }

        public Builder custom(String attribute, String value) {
            custom.put(attribute, value);
            return this;
        }

        public Builder custom(String attribute, Boolean value) {
            custom.put(attribute, value);
            return this;
        }

        public Builder custom(String attribute, Number value) {
            custom.put(attribute, value);
            return this;
        }

        public LDUser build() {
            return new LDUser(this);
        }
    }
}
