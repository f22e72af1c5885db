/*
 * Wraps a Throwable in a Result.Error typed for a vehicle, so that an error can be emitted as a
 * value. It mirrors SlotErrorWrapper, and a null throwable is rejected.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class VehicleErrorWrapper<T, R>implements Function<Throwable, Result<SmartAccessVehicle>>{static{VehicleErrorWrapper vehicleErrorWrapper=new VehicleErrorWrapper()
;instance=vehicleErrorWrapper;}
@Override public Result<SmartAccessVehicle>apply(Throwable it){return wrapError(it);}
public final Result.Error<SmartAccessVehicle>wrapError(Throwable it){Intrinsics.checkParameterIsNotNull(it,"it");return new Result.Error<>(it);}
/**
 * One shared instance, set in the static block.
 */
public static final VehicleErrorWrapper instance;}
