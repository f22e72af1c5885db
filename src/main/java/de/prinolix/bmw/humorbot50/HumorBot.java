/*
 * Performs process-wide setup for the library through one shared HumorBot instance. init builds
 * the dependency components from a Context and Configuration, logs the brand, region and
 * environment, and sets WebView debugging. A static LogSink slot lets callers register a log
 * listener.
 */
package de.prinolix.bmw.humorbot50;

import android.content.Context;
import android.webkit.WebView;

import de.prinolix.bmw.humorbot50.config.Configuration;
import de.prinolix.bmw.humorbot50.di.ComponentHolder;
import de.prinolix.bmw.humorbot50.logging.LogSink;
import de.prinolix.bmw.humorbot50.logging.LoggerKt;
import kotlin.jvm.internal.Intrinsics;

public final class HumorBot {
    public static final HumorBot instance = new HumorBot();

    private static LogSink listener;

    /**
     * The listener is static, so one listener serves the whole process and each call replaces the
     * previous one; a null listener is rejected.
     */
    public final void setListener(LogSink listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        HumorBot.listener = listener;
    }

    /**
     * Returns null until setListener has been called.
     */
    public final LogSink getListener() {
        return HumorBot.listener;
    }

    private HumorBot() {}

    public final HumorBot init(Context context, Configuration configuration) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(configuration, "configuration");

        ComponentHolder.INSTANCE.initialize(context, configuration);

        LoggerKt.debug("Init with configuration: " + configuration.getBrand() + " - " + configuration.getRegion() + " - " + configuration.getEnvironment());

        // WebView debugging is only allowed outside of production
        WebView.setWebContentsDebuggingEnabled(configuration.getEnvironment() != Configuration.Environment.PRODUCTION);

        // Returns the same singleton so further calls can be chained after init.
        return this;
    }
}
