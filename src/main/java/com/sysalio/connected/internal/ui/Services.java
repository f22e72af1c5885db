/*
 * Keeps a process-wide static registry of IServiceProvider objects, keyed by the two string
 * arguments joined with a dot. registerProvider must run for a pair before getInstance asks for
 * it, or getInstance throws. getInstance rebuilds the same key, looks up the provider, and returns
 * what its getService yields for the first argument, cast unchecked to the caller's type.
 */
package com.sysalio.connected.internal.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class tracks the mapping between service name and provider
 * 
 */
public class Services {

    /**
     * These constants serve as the second half of the lookup key.
     */
    public static final String SERVICE_RHMI_ACTION_DISPATCHER = "RhmiActionDispatcher";
    public static final String SERVICE_RHMI_EVENT_DISPATCHER = "RhmiEventDispatcher";
    public static final String SERVICE_WIDGET_MANAGER = "WidgetManager";
    public static final String SERVICE_RHMI_ADAPTER_WRAPPER = "RhmiAdapterWrapper";
    public static final String SERVICE_ACTIVITY_MANAGER = "ActivityManager";
    public static final String SERVICE_NOTIFICATION_CENTER = "SERVICE_NOTIFICATION_CENTER";

    /**
     * map service name to service provider name to service provider.
     */
    private static final Map<String, IServiceProvider> mProviders = new ConcurrentHashMap<String, IServiceProvider>();

    private Services() {
        // Not to be instantiated.
    }

    public static void registerProvider(final String serviceName,
            final String provider, final IServiceProvider serviceProvider) {

        // For example, ("Nav", "WidgetManager") is stored under "Nav.WidgetManager"; registering
        // the same pair again replaces the earlier provider.
        final String key = serviceName + "." + provider;
        // ConcurrentHashMap accepts no null values, so a null serviceProvider makes this put throw
        // NullPointerException.
        mProviders.put(key, serviceProvider);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(final String serviceName,
            final String provider) {
        final String providerKey = serviceName + "." + provider;
        final IServiceProvider serviceProvider = mProviders.get(providerKey);
        if (serviceProvider == null) {
            // The message names only the provider, even though the lookup used the full joined
            // key.
            throw new IllegalArgumentException(
                    "No provider register with the name: " + provider);
        }
        // The cast is unchecked, so asking for the wrong T shows up as a ClassCastException where
        // the caller assigns the result.
        return (T) serviceProvider.getService(serviceName);
    }

}
