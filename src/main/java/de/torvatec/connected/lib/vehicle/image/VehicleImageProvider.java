package de.torvatec.connected.lib.vehicle.image;

import io.reactivex.Single;

import java.io.File;

/**
 * Provides vehicle images as files, from the cache when possible.
 */
public interface VehicleImageProvider
{

    /**
     * Returns a cached image of the vehicle, if one is available. Otherwise the image will be
     * downloaded.
     *
     * @param vin the VIN of the car
     * @return the image file
     */
    Single<File> getVehicleImage(String vin);

    /**
     * Returns the image of the vehicle, re-downloading it if {@code force} is set.
     *
     * @param vin   the VIN of the car
     * @param force whether to download the image even if a cached one exists
     * @return the image file
     */
    Single<File> getVehicleImage(String vin, boolean force);
}
