/*
 * Car application whose lifecycle hooks own the calendar injector. onCreate creates it and injects
 * this application, and onTerminate clears it from AppComponentHolder, so it exists only between
 * those two calls.
 */
package de.torvatec.connected.lib.a4a_calendar;

import android.content.Context;

import com.sysalio.connected.CarApplication;

import de.torvatec.idrive.BMWRemoting;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

/**
 * The car's calendar application: its screens (month, day, event details) show the phone's
 * calendar; it holds the calendar injector while it runs.
 */
public final class A4ACalendarHMIApplication extends CarApplication {

    /**
     * The runtime creates car applications with this constructor, like A4AApplication.
     */
    public A4ACalendarHMIApplication(String uuid, String appName, String sdkVersion, String iconName,
                                     Context context, BMWRemoting.RHMIVersion rhmiVersion) {
        // All six arguments go to CarApplication unchanged.
        super(uuid, appName, sdkVersion, iconName, context, rhmiVersion);
    }

    @Override
    protected void onCreate() {
        // The injector is created and used in one chain, because injecting needs
        // createCalendarInjector to have run first.
        AppComponentHolder.getInstance().createCalendarInjector().inject(this);
    }

    @Override
    protected void onTerminate() {
        AppComponentHolder.getInstance().clearCalendarInjector();
    }
}
