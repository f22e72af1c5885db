/*
 * Tracks whether any activity of the app is started and emits foreground and background
 * transitions to a subject passed in once at startup. The singleton registers itself for activity
 * lifecycle callbacks. Each start increments a counter and emits APP_FOREGROUND on the first
 * start. Each stop decrements the counter and schedules a check 500 ms later on the main looper,
 * which emits APP_BACKGROUND only if the counter is still zero. Every start or stop cancels any
 * pending check, so moving from one activity to another emits nothing.
 */
package de.torvatec.connected.lib.common.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import rx.subjects.Subject;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static AppForegroundTracker instance;
    private static Subject<AppLifecycleState, AppLifecycleState> foregroundListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean inForeground = false;
    private int startedActivityCount = 0;

    /* -------------------------------------------------- */
    /* Construction
       -------------------------------------------------- */

    /**
     *
     * Call on Application.onCreate, should be called to register the tracker.
     *
     * @param application            App instance.
     * @param foregroundSubject      Subject receiving the app lifecycle states.
     */
    public static void init(final Application application, final Subject<AppLifecycleState, AppLifecycleState>  foregroundSubject)
    {
        // Only the first call registers the tracker; later calls are ignored, including the
        // subject they pass, and getInstance returns null until the first call.
        if (instance == null)
        {
            instance = new AppForegroundTracker();

            foregroundListener = foregroundSubject;

            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    /* -------------------------------------------------- */
    /* Public methods
       -------------------------------------------------- */
    public static AppForegroundTracker getInstance()
    {
        return instance;
    }

    public boolean isInForeground()
    {
        return inForeground;
    }

    /* -------------------------------------------------- */
    /* Lifecycle callbacks
       -------------------------------------------------- */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        // Nothing to do
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // Nothing to do
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        // Nothing to do
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        // Nothing to do
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        // Nothing to do
    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        startedActivityCount++;
        // Cancels a pending background check: if activity A stops (count 1 to 0) and B starts 200
        // ms later, the check due at 500 ms never runs and no event is sent.
        handler.removeCallbacksAndMessages(null);
        if (!inForeground)
        {
            inForeground = true;
            foregroundListener.onNext(AppLifecycleState.APP_FOREGROUND);
        }
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        startedActivityCount--;
        // Removing earlier callbacks first leaves at most one pending check, timed from the latest
        // stop.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (startedActivityCount == 0)
                {
                    inForeground = false;
                    foregroundListener.onNext(AppLifecycleState.APP_BACKGROUND);
                }
            }
        }, 500);
    }
}
