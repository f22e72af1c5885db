// Stand-in for the LaunchDarkly Android client (com.launchdarkly.android, not served by Maven Central):
// feature flags served by LaunchDarkly's servers, which are not here. The client holds the flag
// values set on it (setFlag, as the servers would serve them); any other flag answers the caller's
// default, as the real client does offline.
package com.launchdarkly.android;

import android.app.Application;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient implements Closeable {
    private static LDClient instance;

    private final LDConfig config;
    private LDUser user;
    private final Map<String, List<FeatureFlagChangeListener>> listeners = new HashMap<>();
    private final Map<String, Object> flags = new HashMap<>();

    LDClient(LDConfig config, LDUser user) {
        this.config = config;
        this.user = user;
    }

    /** Starts the client for the user; with no flag server it is ready at once, holding no flags. */
    public static synchronized LDClient init(Application application, LDConfig config, LDUser user, int startWaitSeconds) {
        // Later calls return the first client with its config and user, and startWaitSeconds is
        // ignored, while the real client blocks up to that long for flags.
        if (instance == null) {
            instance = new LDClient(config, user);
        }
        return instance;
    }

    public static synchronized LDClient get() {
        if (instance == null) {
            throw new IllegalStateException("LDClient.init() was not called");
        }
        return instance;
    }

    public synchronized Future<Void> identify(LDUser user) {
        this.user = user;
        // Only stores the user, while the real identify fetches flags for the new user.
        return CompletableFuture.completedFuture(null);
    }

    public synchronized LDUser getUser() {
        return user;
    }

    /** Serves the flag's value from now on, and tells the flag's listeners that it changed. */
    public void setFlag(String flagKey, Object value) {
        List<FeatureFlagChangeListener> told;
        synchronized (this) {
            flags.put(flagKey, value);
            told = new ArrayList<>(listeners.getOrDefault(flagKey, new ArrayList<>()));
        }
        for (FeatureFlagChangeListener listener : told) {
            listener.onFeatureFlagChange(flagKey);
        }
    }

    public synchronized Boolean boolVariation(String flagKey, Boolean fallback) {
        return flags.get(flagKey) instanceof Boolean ? (Boolean) flags.get(flagKey) : fallback;
    }

    public synchronized String stringVariation(String flagKey, String fallback) {
        return flags.get(flagKey) instanceof String ? (String) flags.get(flagKey) : fallback;
    }

    public Integer intVariation(String flagKey, Integer fallback) {
        // Always the fallback, even after setFlag, while the real client answers the flag's served
        // integer.
        return fallback;
    }

    public synchronized void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        List<FeatureFlagChangeListener> list = listeners.get(flagKey);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(flagKey, list);
        }
        list.add(listener);
    }

    public synchronized void unregisterFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        List<FeatureFlagChangeListener> list = listeners.get(flagKey);
        if (list != null) {
            list.remove(listener);
        }
    }

    @Override
    public void close() {
        synchronized (LDClient.class) {
            instance = null;
        }
    }
}
