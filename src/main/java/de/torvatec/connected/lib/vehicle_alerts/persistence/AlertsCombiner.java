/*
 * Merges a recalls result, made of a cache part and a network Async, with the service-alert Async
 * into one Async result, acting as a combineLatest combiner. apply first checks for a loading
 * state, then for a state where every source failed, and otherwise builds a Success whose list
 * joins recalls and service alerts. A source with nothing usable adds an empty list and sets its
 * failure flag, so partial content can still be shown.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.collections.CollectionsKt;

import de.torvatec.connected.lib.common.Async;

/**
 * Combines the recalls and the service alerts into one {@link GetAllAlertsResult}.
 */
final class AlertsCombiner<T1, T2, R> implements BiFunction<GetRecallsResult, Async<? extends List<ServiceAlert>>, Async<GetAllAlertsResult>>
{
    @Override
    public Async<GetAllAlertsResult> apply(GetRecallsResult getRecalls,
                                           Async<? extends List<ServiceAlert>> getServiceAlerts)
    {
        // Loading wins while service alerts are in progress, or while recalls are in progress with
        // no cached content; cached recalls let a loading network call fall through and be shown.
        if (combinationOfInProgressEvents(getRecalls, getServiceAlerts)) {
            return new Async.InProgress<GetAllAlertsResult>();
        }

        // Error needs all three to be empty: service alerts failed, no cache and network failed;
        // with cached recalls, failed service alerts still give a Success with
        // failedToGetServiceAlerts set.
        if (oneErrorOnAnyItemAndCacheFailed(getRecalls, getServiceAlerts)) {
            return new Async.Error<GetAllAlertsResult>();
        }
        /*
        Show content for recalls service if:
        - cached data exists
        - network data successfully fetched
         */
        List<Recall> recallList;
        // Network recalls win over the cache; an InProgress or Error network state falls back to
        // cached content, which can be null.
        if (getRecalls.getNetwork() instanceof Async.Success) {
            recallList = ((Async.Success<List<Recall>>) getRecalls.getNetwork()).getValue();
        }
        else {
            recallList = getRecalls.getCache().getContent();
        }

        List<ServiceAlert> serviceAlertsList = null;
        // InProgress returned above; any other non-Success state leaves the list null, which sets
        // failedToGetServiceAlerts.
        if (getServiceAlerts instanceof Async.Success) {
            serviceAlertsList = ((Async.Success<List<ServiceAlert>>) getServiceAlerts).getValue();
        }

        /*
        already checked if any = SUCCESS or ERROR->CACHE
        here below there is only 2 scenarios: @recallList: null || not_null
         */



        GetAllAlertsResult resultContent = new GetAllAlertsResult(
                CollectionsKt.plus(
                        recallList == null ? CollectionsKt.emptyList() : recallList,
                        serviceAlertsList == null ? CollectionsKt.emptyList() :
                                serviceAlertsList
                ),
                /*failedToGetRecalls*/ recallList == null,
                /*failedToGetServiceAlerts*/ serviceAlertsList == null);
        // Example: 2 network recalls and 3 service alerts give a list of 5, recalls first, with
        // both flags false.
        return new Async.Success<GetAllAlertsResult>(resultContent);
    }

    private boolean combinationOfInProgressEvents(GetRecallsResult getRecalls,
                                                  Async<? extends List<ServiceAlert>>
                                                          getServiceAlerts)
    {
        return getServiceAlerts instanceof Async.InProgress || (
                getRecalls.getCache().getContent() == null
                        && getRecalls.getNetwork() instanceof Async.InProgress
        );
    }

    private boolean oneErrorOnAnyItemAndCacheFailed(GetRecallsResult getRecalls,
                                                    Async<? extends List<ServiceAlert>>
                                                            getServiceAlerts)
    {
        return getServiceAlerts instanceof Async.Error &&
                getRecalls.getCache().getContent() == null &&
                getRecalls.getNetwork() instanceof Async.Error;
    }
}
