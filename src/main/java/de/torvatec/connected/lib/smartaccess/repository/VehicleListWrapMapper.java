/*
 * Wraps a vehicle list in Result.Success, the same Result type that VehicleErrorWrapper produces
 * for failures and that SingleVehicleFinder takes as input.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class VehicleListWrapMapper<T, R>implements Function<List<SmartAccessVehicle>, Result<List<SmartAccessVehicle>>>{static{VehicleListWrapMapper vehicleListWrapMapper=new VehicleListWrapMapper()
;instance=vehicleListWrapMapper;}
@Override public Result<List<SmartAccessVehicle>>apply(List<SmartAccessVehicle>vehicleList){return wrap(vehicleList);}
/**
 * A null list is rejected under the name "it". An empty list still becomes a Success, and
 * SingleVehicleFinder would then throw NoSuchElementException for it.
 */
public final Result<List<SmartAccessVehicle>>wrap(List<SmartAccessVehicle>vehicleList){Intrinsics.checkParameterIsNotNull(vehicleList,"it");return new Result.Success<>(vehicleList);}
public static final VehicleListWrapMapper instance;}
