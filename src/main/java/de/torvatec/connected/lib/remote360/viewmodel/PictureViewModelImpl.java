/*
 * Loads one image per CameraDirection for an execution identified by VIN and timestamp, rotates
 * the front image by 180 degrees and writes each image into the execution's timestamp folder.
 * Loads run on the background scheduler and their results are handled on the UI scheduler, where
 * each finished direction, whether it succeeded or failed, raises processedCount. When that count
 * reaches the number of directions, the collected list is emitted once on a publish relay, so
 * observers must subscribe to getPictures before calling initialize. The location and the selected
 * picture sit in behavior relays that replay their latest value.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.FileUtils;
import de.torvatec.connected.lib.common.util.RemoteServiceStatusUtils;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.remote360.logic.BitmapLoader;
import de.torvatec.connected.lib.remote360.model.ImageConfig;
import de.torvatec.connected.lib.remote360.model.Photo;
import de.torvatec.connected.lib.remote360.storage.CameraDirection;
import de.torvatec.connected.lib.remote360.storage.ExecutionStorage;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class PictureViewModelImpl implements PictureViewModel {

    private final Logger logger;
    private ExecutionStorage storage;
    private BitmapLoader bitmapLoader;
    private SchedulerProvider schedulers;
    private CompositeDisposable disposables;
    /**
     * Counts directions that have finished in any way; the list is emitted only when this equals
     * CameraDirection.values().length.
     */
    private int processedCount;

    /**
     * Filled in load-completion order, not direction order, and only with bitmaps that were
     * non-null and were saved successfully.
     */
    private List<Photo> pictures = new ArrayList<>();
    private PublishRelay<List<Photo>> picturesSubject = PublishRelay.create();
    private BehaviorRelay<Photo> selectedPictureSubject = BehaviorRelay.create();
    private BehaviorRelay<LatLng> locationSubject = BehaviorRelay.create();

    private String vin;
    private long timestamp;


    /**
     * Creates the view model from a storage, a bitmap loader,
     * a scheduler provider, a disposables collection and a logger.
     */
    public PictureViewModelImpl(ExecutionStorage storage,
            BitmapLoader bitmapLoader,
            SchedulerProvider schedulerProvider,
            CompositeDisposable disposables,
            Logger logger) {
        super();
        this.storage = storage;
        this.bitmapLoader = bitmapLoader;
        schedulers = schedulerProvider;
        this.disposables = disposables;
        this.logger = logger;
    }

    @Override
    public void initialize(String vin, long timestamp, LatLng location) {
        // An empty VIN or a timestamp of 0 is rejected before any state changes.
        if (StringUtils.isEmpty(vin) || timestamp == 0) {
            throw new IllegalStateException(
                    "ViewModel is initialized with invalid VIN or timestamp");
        }
        this.vin = vin;
        this.timestamp = timestamp;
        // The location is published before loading starts and does not depend on any picture
        // loading.
        locationSubject.accept(location);
        loadPictures();
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    private void loadPictures() {
        // Reset so that each load counts from zero toward the number of directions.
        processedCount = 0;
        for (final CameraDirection direction : CameraDirection.values()) {
            try {
                String imagePath = storage.getPicturePath(vin, timestamp, direction);
                // take(1) uses only the first bitmap from the loader; a loader that completes
                // without a value triggers neither callback, so that direction is not counted.
                disposables.add(bitmapLoader.loadBitmap(imagePath,
                        RemoteServiceStatusUtils.toPhysicalCameraId(direction))
                        .take(1)
                        .subscribeOn(schedulers.backgroundScheduler())
                        .observeOn(schedulers.uiScheduler())
                        .subscribe(new Consumer<Bitmap>() {
                                       @Override
                                       public void accept(Bitmap bitmap) {
                                           onBitmapLoaded(bitmap);
                                       }

                                       public void onBitmapLoaded(Bitmap bitmap) {
                                           processedCount++;
                                           // A null bitmap still counts as processed but adds no
                                           // photo.
                                           if (bitmap != null) {
                                               // Only the front camera image is turned, by 180
                                               // degrees, and this happens before it is saved.
                                               if (CameraDirection.FRONT.equals(direction)) {
                                                   bitmap = PictureViewModelImpl.this.rotate(bitmap,
                                                           180F);
                                               }
                                               Photo photo = new Photo(bitmap, direction);
                                               File timestampFolder = null;
                                               try {
                                                   // The saved file's absolute path becomes the photo's
                                                   // title; if the folder lookup or the save throws,
                                                   // the error is logged and the photo is left out of
                                                   // the list.
                                                   timestampFolder = storage
                                                           .getExecutionTimestampFolder(vin,
                                                                   timestamp);
                                                   File imageFile = FileUtils
                                                           .saveBitmapToDirectory(timestampFolder,
                                                                   direction.name(), bitmap,
                                                                   ImageConfig.DEFAULT_FORMAT,
                                                                   true);
                                                   photo.setTitle(
                                                           imageFile.getAbsolutePath());
                                                   pictures.add(photo);
                                               } catch (RuntimeIssueException e) {
                                                   logger.error(
                                                           "Could not find RAW MPEG camera"
                                                                   + " images for execution", e);
                                               } catch (IOException e) {
                                                   String message = timestampFolder != null ?
                                                           "Saving bitmap to path failed."
                                                                   + " Path: "
                                                                   + timestampFolder.getAbsolutePath() :
                                                           "Saving bitmap to path failed. ";
                                                   logger.error(message, e);
                                               }
                                           }

                                           // For example, if one direction fails, the list emitted
                                           // after the last callback holds one photo fewer than
                                           // there are directions.
                                           if (processedCount == CameraDirection.values().length) {
                                               picturesSubject
                                                       .accept(pictures);
                                           }
                                       }
                                   }, new Consumer<Throwable>() {
                                      @Override
                                      public void accept(Throwable throwable) {
                                          onLoadError(throwable);
                                      }

                                      // A load error also counts as processed, so the list is
                                      // still emitted after the last direction.
                                      public void onLoadError(Throwable throwable) {
                                          processedCount++;
                                          logger.error(
                                                  "Unable to load available pictures and "
                                                          + "extract bitmaps", throwable);
                                          if (processedCount == CameraDirection.values().length) {
                                              picturesSubject
                                                      .accept(pictures);
                                          }
                                      }
                                  }
                        ));

            } catch (RuntimeIssueException e) {
                // A missing picture path is counted here synchronously, so the asynchronous
                // callbacks of the other directions can still bring the count up to the total.
                processedCount++;
                if (processedCount == CameraDirection.values().length) {
                    picturesSubject.accept(pictures);
                }
                logger.error("Requested picture file " + direction
                                + " was not found or the canonical path could not be retrieved for VIN " + vin
                                + " and timestamp " + timestamp,
                        e
                );
            }
        }
    }

    /**
     * Returns a new bitmap holding the whole source rotated by the given degrees, with filtering
     * on; the source bitmap itself is left as it is.
     */
    private Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }

    @Override
    public Observable<List<Photo>> getPictures() {
        return picturesSubject;
    }

    @Override
    public int getPictureCount() {
        // Counts only the photos added so far, so the value can be below the final count while
        // loads are still running.
        return pictures.size();
    }

    @Override
    public Observable<LatLng> getLocation() {
        return locationSubject;
    }

    @Override
    public void selectPicture(Photo photo) {
        selectedPictureSubject.accept(photo);
    }

    @Override
    public Observable<Photo> getSelectedPicture() {
        return selectedPictureSubject;
    }
}
