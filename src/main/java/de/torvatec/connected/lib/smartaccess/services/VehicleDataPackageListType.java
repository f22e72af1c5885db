/*
 * Subclassing TypeToken keeps the List of VehicleDataPackage type argument at runtime, which Gson
 * needs for decoding.
 */
package de.torvatec.connected.lib.smartaccess.services;

import com.google.gson.reflect.TypeToken;

import de.torvatec.connected.lib.smartaccess.model.VehicleDataPackage;

import java.util.List;

public final class VehicleDataPackageListType extends TypeToken<List<? extends VehicleDataPackage>>
{
    VehicleDataPackageListType() {}
}
