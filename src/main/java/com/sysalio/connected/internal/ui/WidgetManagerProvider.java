package com.sysalio.connected.internal.ui;

/**
 * The WidgetManagerProvider creates and instance of the {@link WidgetManager}
 * who is responsible of managing the UI descriptions.
 *
 */
public class WidgetManagerProvider implements IServiceProvider {

    /**
     * The instance of the {@link WidgetManager}
     */
    private WidgetManager mWidgetManager;

    /**
     * Synchronized so concurrent first calls create a single manager.
     */
    @Override
    public synchronized Object getService(final String applicationName) {

        // The first caller's name is fixed; later names are ignored and the same instance is
        // returned.
        if (mWidgetManager == null) {
            mWidgetManager = new WidgetManager(applicationName);
        }
        return mWidgetManager;
    }
}
