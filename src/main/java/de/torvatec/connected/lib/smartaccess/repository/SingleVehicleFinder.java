/*
 * Maps a Result holding a vehicle list to a Result holding the single vehicle whose vin equals the
 * one given at construction. An Error is rebuilt as an Error with the same throwable, and any
 * other Result subtype throws NoWhenBranchMatchedException.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

final class SingleVehicleFinder<T, R>implements Function<Result<List<SmartAccessVehicle>>, Result<SmartAccessVehicle>>{final String vin;
SingleVehicleFinder(String vin){this.vin=vin;}
/**
 * For a Success, vins are matched with null-safe equality, and a second match throws
 * IllegalArgumentException immediately: with vins [x, y, x] searching for x, the third vehicle
 * throws.
 */
@Override public Result<SmartAccessVehicle>apply(Result<List<SmartAccessVehicle>>smartAccessWrapper){return findSingleVehicle(smartAccessWrapper);}public final Result<SmartAccessVehicle>findSingleVehicle(Result<List<SmartAccessVehicle>>smartAccessWrapper){Intrinsics.checkParameterIsNotNull(smartAccessWrapper,"smartAccessWrapper");Result<SmartAccessVehicle>result;if(smartAccessWrapper instanceof Result.Success){Iterable<SmartAccessVehicle>vehicles=((Result.Success<List<SmartAccessVehicle>>)smartAccessWrapper).getData();SmartAccessVehicle match=null;boolean found=false;for(SmartAccessVehicle vehicle:vehicles){if(Intrinsics.areEqual(vehicle.getVin(),this.vin)){if(found){throw new IllegalArgumentException("Collection contains more than one matching element.");}found=true;match=vehicle;}}
// An empty list, or one with no equal vin, ends here with NoSuchElementException, which is thrown
// instead of becoming a Result.Error.
if(!found){throw new NoSuchElementException("Collection contains no element matching the predicate.");}
result=new Result.Success<>(match);}
else {if(!(smartAccessWrapper instanceof Result.Error)){throw(new NoWhenBranchMatchedException());}Result.Error error=(Result.Error)smartAccessWrapper;result=new Result.Error<>(error.getThrowable());}
return result;}
}
