/*
 * Runnable that holds one navigation request so it can be posted to an Android Handler. Each run
 * builds a new attempt object over these fields and hands it to the helper's safeWrap.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.CarApplication;

import kotlin.jvm.functions.Function0;

final class A4AHelperDoNavigateToLocationClosure
        implements Runnable {
    final A4AHelper helper;
    final String locationName;
    final CarApplication carApplication;
    final double latitude;
    final double longitude;

    A4AHelperDoNavigateToLocationClosure(A4AHelper helper, String locationName, CarApplication carApplication, double latitude, double longitude) {
        this.helper = helper;
        this.locationName = locationName;
        this.carApplication = carApplication;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        helper.safeWrap((Function0) new A4AHelperDoNavigateToLocationAttempt(this));
    }
}
