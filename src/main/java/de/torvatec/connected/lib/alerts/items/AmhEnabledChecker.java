/*
 * Decides, for a pair of vehicle and prepare-vehicle state, whether the AMH feature counts as
 * enabled, and returns the answer as a Single of Boolean. Only a Success state is examined; every
 * other state yields false. The shared INSTANCE holds no state and serves as an RxJava Function.
 */
package de.torvatec.connected.lib.alerts.items;

import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureName;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureStatus;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleState;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class AmhEnabledChecker<T, R> implements Function {
    public static final AmhEnabledChecker INSTANCE = new AmhEnabledChecker();

    @Override
    public Object apply(Object pair) {
        return this.isAmhEnabled((Pair) pair);
    }

    public final Single isAmhEnabled(Pair pair) {
        Intrinsics.checkParameterIsNotNull(pair, "<name for destructuring parameter 0>");
        Vehicle vehicle = (Vehicle)pair.getFirst();
        PrepareVehicleState prepSettings = (PrepareVehicleState)pair.getSecond();
        Single result;
        if(prepSettings instanceof PrepareVehicleState.Success) {
            PrepareVehicleState.Success success = (PrepareVehicleState.Success)prepSettings;
            // Find the AMH feature; it must be present.
            Iterator iterator = ((Iterable)success.getResult().getListOfFeatures()).iterator();
            PrepareVehicleFeatureStatus featureStatus;
            // The loop stops at the first feature named AMH; an empty list, or one without AMH,
            // throws NoSuchElementException out of apply instead of yielding false.
            do {
                if(!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                featureStatus = (PrepareVehicleFeatureStatus)iterator.next();
            } while(featureStatus.getName() != PrepareVehicleFeatureName.AMH);
            // True only when the AMH feature is active and either the vehicle lacks Lsc support or
            // the result is not visible; for example, active with Lsc supported and visible gives
            // false.
            result = Single.just(Boolean.valueOf(featureStatus.isActive()
                    && (!vehicle.isLscSupported() || !success.getResult().isVisible())));
        } else {
            result = Single.just(Boolean.valueOf(false));
        }

        return result;
    }
}
