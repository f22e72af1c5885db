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
 * Drives the detail screen of one execution: its download state, pictures and image sharing or
 * saving.
 */
public interface ExecutionDetailViewModel extends ManagedComponent {

    Observable<Boolean> isDriverDisabled();

    Observable<Boolean> isMguSupported();

    void retry();

    void reset();

    Observable<Route2> getVehicleStatus();

    Observable<AddressRecord> getPictures();

    Observable<File> getSavedFile();

    Observable<MarkerItem> getExecution();

    Observable<TimeStampAndGeolocationRoute> getState();

    void shareImage(Bitmap bitmap);

    void saveImage(File file, Bitmap bitmap);

    void showImage(Bitmap bitmap);
}
