/*
 * Expresses detail-screen state as RxJava Observables that a view subscribes to, and expresses
 * user actions (retry, reset, and sharing, saving or showing a Bitmap) as void calls with no
 * direct result; the lifecycle comes from ManagedComponent.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.common.lifecycle.ManagedComponent;
import de.torvatec.connected.lib.remote360.model.AddressRecord;
import de.torvatec.connected.lib.remote360.model.MarkerItem;
import de.torvatec.connected.lib.remote360.route.Route2;
import de.torvatec.connected.lib.remote360.route.TimeStampAndGeolocationRoute;

import io.reactivex.Observable;

import java.io.File;

/**
 * Drives the detail screen of one execution: its routes, address, renderer config and image sharing or
 * saving.
 */
public interface ExecutionDetailViewModel extends ManagedComponent {

    Observable<Boolean> isDriverDisabled();

    Observable<Boolean> isMguSupported();

    void retry();

    void reset();

    Observable<Route2> getRoutes();

    Observable<AddressRecord> getRendererConfig();

    Observable<File> getSavedFile();

    Observable<MarkerItem> getExecution();

    Observable<TimeStampAndGeolocationRoute> getAddress();

    void shareImage(Bitmap bitmap);

    /**
     * Takes the target File and the Bitmap as separate arguments; no return value reports whether
     * saving succeeded.
     */
    void saveImage(File file, Bitmap bitmap);

    void showImage(Bitmap bitmap);
}
