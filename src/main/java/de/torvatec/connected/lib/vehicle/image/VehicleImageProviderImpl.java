/*
 * Returns vehicle images as files, checking in order for an in-flight download, then a cached
 * file, and downloading only when neither exists or a reload is forced. Each request is keyed by
 * an ImageRequest built from the VIN. The pending Single for a key is held in the inherited
 * MemoryScopedStore through get, putIfAbsent and remove. A download crops transparent borders and
 * saves the bytes through VehicleStorage; it fails with ContentLoadException when the result is
 * empty or cannot be saved. The store entry is dropped when the download ends.
 */
package de.torvatec.connected.lib.vehicle.image;

import de.torvatec.connected.lib.common.services.MemoryScopedStore;
import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.errors.content.ContentLoadException;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remoteservice.model.ImageRequest;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cached store to request and store vehicle images.
 *
 */
public class VehicleImageProviderImpl extends MemoryScopedStore
        implements VehicleImageProvider
{
    private static Logger logger = LoggerFactory.getLogger("app");

    private VehicleStorage imageCache;
    private RemoteService imageDownloader;
    private SchedulerProvider schedulerProvider;

    public VehicleImageProviderImpl(VehicleStorage imageCache,
                                    RemoteService imageDownloader,
                                    SchedulerProvider schedulerProvider)
    {
        this.imageCache = imageCache;
        this.imageDownloader = imageDownloader;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Single<File> getVehicleImage(String vin)
    {
        // Both overloads build the request from the VIN alone; width, height and view come from
        // ImageRequest itself.
        return fetchImage(new ImageRequest(vin), false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Single<File> getVehicleImage(String vin, boolean force)
    {
        return fetchImage(new ImageRequest(vin), force);
    }

    private Single<File> fetchImage(final ImageRequest request, boolean force)
    {
        // The in-flight check comes before the force flag, so a forced reload while a download for
        // the same request is pending returns that pending Single rather than starting a second
        // one.
        Single<File> ongoingRequest = get(request);
        if (ongoingRequest != null)
        {
            logger.trace("Returning ongoing download request for that image");
            return ongoingRequest;
        }
        File imageFile = imageCache.getImageFile(request);
        // With a cached file and force false, the file is returned at once; with force true, a new
        // download starts even though a cached copy exists.
        if (imageFile == null || force)
        {
            logger.trace("Reload parameter was set to true, or vehicle image is not in cache. " +
                    "Start loading vehicle image...");
            return downloadImage(request);
        }
        logger.trace("Returning cached vehicle image.");
        return Single.just(imageFile);
    }

    /**
     * Downloads the image of the given vehicle, crops it and stores it in the cache.
     *
     * @return The image {@link Single} of the given size and given direction.
     */
    private Single<File> downloadImage(final ImageRequest request)
    {
        //@formatter:off
        Single<File> single =
                imageDownloader.getVehicleImage(
                        request.getVin(),
                        request.getWidth(),
                        request.getHeight(),
                        request.getView())
                .subscribeOn(schedulerProvider.backgroundScheduler())
                .flatMap(new Function<byte[], SingleSource<File>>()
                {
                    @Override
                    public SingleSource<File> apply(byte[] bytes) throws Exception
                    {
                        // A null or zero-length crop result is treated as an empty image and fails
                        // below without touching the cache.
                        byte[] optimizedImageBytes = BitmapUtils.cropTransparentBorders(bytes);
                        if (optimizedImageBytes != null && optimizedImageBytes.length > 0)
                        {
                            File imageFile = imageCache.saveImage(request, optimizedImageBytes);
                            // saveImage returning null means the bytes were not stored, which is
                            // reported as an error rather than as an empty file.
                            if (imageFile != null)
                            {
                                logger.debug(
                                        "Cached image of vehicle #" + request.getVin()
                                        + " (" + request.getWidth()
                                        + "/" + request.getHeight()
                                        + ") for viewpoint " + request.getView());
                                return Single.just(imageFile);
                            }
                            logger.warn(
                                    "Unable to cache image of vehicle #" + request.getVin()
                                    + " (" + request.getWidth()
                                    + "/" + request.getHeight()
                                    + ") for viewpoint " + request.getView());
                            return Single.error(new ContentLoadException("The downloaded vehicle image could not be stored."));
                        }
                        return Single.error(new ContentLoadException("The downloaded vehicle image is empty"));
                    }
                })
                .doFinally(new Action()
                {
                    @Override
                    public void run() throws Exception
                    {
                        // doFinally sits before cache(), so it runs once when the shared download
                        // succeeds or fails. It drops the in-flight entry so the next call checks
                        // the file cache again.
                        remove(request);
                    }
                })
                .cache();
        // Registered before anyone subscribes, so callers arriving in between get this same
        // Single. The Single is cached, so all subscribers share a single download.
        putIfAbsent(request, single);
        // Nothing is downloaded until the first subscription, and cache() then subscribes upstream
        // only once.
        return single;
        //@formatter:on
    }

}
