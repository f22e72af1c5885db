/*
 * Merges the latest values of three sources (vehicle info, RSU data and a recalls result) into one
 * RemoteStatusUpdate, adding the AMH settings captured at construction. As an RxJava Function3 it
 * can act as the combiner of an operator that joins three sources. The recall list comes from the
 * network result when one is available, otherwise from the cache.
 */
package de.torvatec.connected.lib.alerts.items;

import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.common.Async;
import de.torvatec.connected.lib.vehicle_alerts.persistence.GetRecallsResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function3;

import java.util.List;

final class RemoteStatusCombiner<T1, T2, T3, R> implements Function3 {
    final Settings2 amhSettings;

    RemoteStatusCombiner(Settings2 amhSettings) {
        this.amhSettings = amhSettings;
    }

    @Override
    public Object apply(Object vehicleInfo, Object rsuInfo, Object recallsResult) {
        return this.combine((VehicleInfo) vehicleInfo, (RemoteStatusViewModelImpl.RsuData)rsuInfo, (GetRecallsResult)recallsResult);
    }


    public final RemoteStatusUpdate combine(VehicleInfo vehicleInfo, RemoteStatusViewModelImpl.RsuData rsuInfo, GetRecallsResult recallsResult) {
        Intrinsics.checkParameterIsNotNull(vehicleInfo, "vehicleInfo");
        Intrinsics.checkParameterIsNotNull(rsuInfo, "rsuInfo");
        Intrinsics.checkParameterIsNotNull(recallsResult, "recallsResult");

        // Prefer the recalls from a successful network result, fall back to the cached ones.
        List recalls;
        resolveRecalls: {
            Async network = recallsResult.getNetwork();
            // Any network state other than Async.Success, or a Success whose value is null, falls
            // through to the cached content, which is used as returned.
            Async success = network instanceof Async.Success?network:null;
            Async.Success networkSuccess = (Async.Success)success;
            List networkRecalls = null;
            if(networkSuccess != null) {
                networkRecalls = (List)networkSuccess.getValue();
                if(networkRecalls != null) {
                    recalls = networkRecalls;
                    // Leaving the labelled block here skips the cache fallback, so recalls is
                    // assigned exactly once on each path.
                    break resolveRecalls;
                }
            }
            recalls = recallsResult.getCache().getContent();
        }

        // amhSettings is the same object in every update this instance produces.
        return new RemoteStatusUpdate(vehicleInfo.getContent(), rsuInfo.getUpdate(), this.amhSettings, recalls);
    }
}
