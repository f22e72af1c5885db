package de.torvatec.connected.lib.a4a.bco.rendering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// this class is just a helper to avoid redundant code for the concrete renders
public class WidgetRenderer {

    /**
     * Access to some Android resources is needed for rendering.
     */
    private final Context context;

    /**
     * Width and height for the resulting {@link Bitmap} which is rendered by overriding classes.
     */
    private final int WIDTH;
    private final int HEIGHT;

    /**
     * The typeface for text elements.
     */
    private final Typeface typeface;

    /**
     * Text support for putting text onboard within the available width/height.
     */
    private final IOnboardTextSupport onboardTextSupport;

    /**
     * Debug mode flag for the renderers.
     */
    private final BehaviorRelay<Boolean> debug;

    /**
     * Console logger.
     */
    private final Logger LOGGER;

    /**
     * Relay publishing rendered bitmaps.
     */
    private PublishRelay<Bitmap> update;

    /**
     * Executor used for running "bitmap rendering jobs" (which this renderer has been designed for).
     */
    private ExecutorService executor;

    /**
     * Every renderer owns its own single-thread executor, so render jobs submitted here run one at
     * a time in submission order and never overlap on the same bitmap state.
     */
    public WidgetRenderer(Context context, int WIDTH, int HEIGHT, Typeface typeface,
            IOnboardTextSupport onboardTextSupport, BehaviorRelay<Boolean> debug) {
        this.context = context;
        this.WIDTH = WIDTH;
        this.HEIGHT = HEIGHT;
        this.typeface = typeface;
        this.onboardTextSupport = onboardTextSupport;
        this.debug = debug;
        LOGGER = LoggerFactory.getLogger("console");
        // Subscribers receive only bitmaps emitted after they subscribe; PublishRelay keeps no
        // last value and never terminates.
        update = PublishRelay.create();
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // The thread name carries the creation time in milliseconds, so threads from
                // renderers created in the same millisecond share a name.
                Thread thread = new Thread(runnable, "BCO Widget Thread #" + System.currentTimeMillis());
                // An exception escaping a job that was started with execute() lands here and is
                // only logged as a warning; the executor replaces the dead thread, so later jobs
                // still run.
                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable ex) {
                        LOGGER.warn("Something is wrong with the rendering thread " + thread, ex);
                    }
                });
                return thread;
            }
        });
    }

    protected Context getContext() {
        return context;
    }

    protected int getWIDTH() {
        return WIDTH;
    }

    protected int getHEIGHT() {
        return HEIGHT;
    }

    protected Typeface getTypeface() {
        return typeface;
    }

    protected IOnboardTextSupport getOnboardTextSupport() {
        return onboardTextSupport;
    }

    protected BehaviorRelay<Boolean> getDebug() {
        return debug;
    }

    protected final Logger getLOGGER() {
        return LOGGER;
    }

    protected final ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Replacing the executor does not shut down the previous one; the caller decides what happens
     * to its pending jobs and thread.
     */
    protected final void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    protected final PublishRelay<Bitmap> getUpdate() {
        return update;
    }

    /**
     * Replacing the relay leaves existing subscribers on the old relay, so they stop getting new
     * bitmaps.
     */
    protected final void setUpdate(PublishRelay<Bitmap> update) {
        this.update = update;
    }
}
