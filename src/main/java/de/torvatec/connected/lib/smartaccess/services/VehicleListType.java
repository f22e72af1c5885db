/*
 * Subclassing TypeToken keeps the List of SmartAccessVehicleResponse type argument at runtime, so
 * Gson can decode each element.
 */
package de.torvatec.connected.lib.smartaccess.services;

import com.google.gson.reflect.TypeToken;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.SmartAccessVehicleResponse;

import java.util.List;

public final class VehicleListType extends TypeToken<List<? extends SmartAccessVehicleResponse>>
{
    VehicleListType() {}
}
