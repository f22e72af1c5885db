/*
 * Answers reachability queries for a vin by consulting the cache first, calling the reachability
 * API only on a miss, and storing the results back into the cache. Each fetch is wrapped in
 * Single.defer, so the cache is checked when the caller subscribes rather than when the method is
 * called, and again on every resubscription. API failures become fallback values instead of
 * errors: an empty response for batches and UNKNOWN at the requested coordinate for single
 * lookups. The single-lookup fallbacks reach doOnSuccess and are cached like real answers.
 */
package de.torvatec.connected.lib.ad.repository;

import de.torvatec.connected.lib.ad.model.ReachabilityLocationRequest;
import de.torvatec.connected.lib.ad.model.ReachabilityLocationResponse;
import de.torvatec.connected.lib.ad.model.ReachabilityRequest;
import de.torvatec.connected.lib.ad.model.ReachabilityResponse;
import de.torvatec.connected.lib.ad.model.ReachabilityStatus;
import de.torvatec.connected.lib.apis.reachability.IReachabilityApi;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.journey_management.model.Destination;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReachabilityRepository
implements ReachabilityDataSource
{
    private final IReachabilityApi api;
    /**
     * Cache consulted before every API call and written from every success callback, fallbacks
     * included.
     */
    private final ReachabilityCache cache;
    private final Logger logger;

    public  ReachabilityRepository( IReachabilityApi reachabilityApi, ReachabilityCache cache )
    {
        Intrinsics.checkParameterIsNotNull(reachabilityApi, "reachabilityApi");
        Intrinsics.checkParameterIsNotNull(cache, "cache");
        this.api = reachabilityApi;
        this.cache = cache;
        this.logger = LoggerFactory.getLogger("console");
    }

    public final IReachabilityApi getApi()
    {
        return api;
    }

    public final ReachabilityCache getCache()
    {
        return cache;
    }


    @Override
    public Single<ReachabilityResponse> fetchReachabilities( final String vin, final List<Destination> destinations )
    {
        Intrinsics.checkParameterIsNotNull( vin, "vin" );
        Intrinsics.checkParameterIsNotNull( destinations, "destinations" );
        // Deferring means the cache lookup, and on a miss the request building, happens per
        // subscription; a Single that is never subscribed does no work.
        Single single = Single.defer( (Callable) new Callable() {
            @Override
            public Object call() {
                return this.createSingle();
            }

            public final Single<ReachabilityResponse> createSingle() {
                // Null unless every destination has a fresh cached entry, so a single miss
                // refetches the whole list.
                ReachabilityResponse cached = ReachabilityRepository.this.getCache().getReachabilities(vin, destinations);
                if(cached != null) {
                    // A full hit returns the cached results in destination order and skips both
                    // the API and the cache write.
                    return Single.just(cached);
                }
                // On a miss the whole list goes out as one request. Any API error becomes an empty
                // response, so this Single emits a value instead of failing.
                return ReachabilityRepository.this.getApi().locations(vin, ReachabilityRepository.this.toReachabilityRequest(destinations)).onErrorReturn((Function)(
                        new Function() {
                            @Override
                            public Object apply(Object error) {
                                return this.emptyOnError((Throwable)error);
                            }

                            public final ReachabilityResponse emptyOnError(Throwable it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                List<ReachabilityLocationResponse> locations = CollectionsKt.emptyList();
                                return new ReachabilityResponse(locations);
                            }
                        })).doOnError((Consumer)(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        ReachabilityRepository.this.logger.error("Error fetching destination reachability", e);
                    }
                })).doOnSuccess((Consumer)(new Consumer<ReachabilityResponse>() {
                    @Override
                    public void accept(ReachabilityResponse it) {
                        // Runs for API answers and for the empty fallback alike. An empty list
                        // adds nothing to the cache, and the entries stick only because the lookup
                        // above already created this vin's map.
                        ReachabilityCache reachabilityCache = ReachabilityRepository.this.getCache();
                        String vehicleVin = vin;
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        reachabilityCache.putReachabilities(vehicleVin, it);
                    }
                }));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull( single, "Single.defer {\n         \u2026}\n            }\n        }" );
        return RxUtilsKt.subscribeOnIO( single );
    }

    @Override
    public Single<ReachabilityLocationResponse> fetchReachability( final String vin, final Destination destination )
    {
        Intrinsics.checkParameterIsNotNull( vin, "vin" );
        Intrinsics.checkParameterIsNotNull( destination, "destination" );
        Single single = Single.defer((Callable)( new Callable() {
            @Override
            public Object call() {
                return this.createSingle();
            }

            public final Single<ReachabilityLocationResponse> createSingle() {
                // Fresh cached entry whose coordinate exactly equals the destination's location,
                // or null.
                ReachabilityLocationResponse cached = (ReachabilityRepository.this.getCache()).getReachability(vin, destination);
                Single result;
                if(cached != null) {
                    Single just = Single.just(cached);
                    Intrinsics.checkExpressionValueIsNotNull(just, "Single.just(resp)");
                    // A cache hit also goes through subscribeOnIO, like the fetched path.
                    result = RxUtilsKt.subscribeOnIO(just);
                } else {
                    // On a miss a one-element request is built from the destination's getLatitude
                    // and getLongitude, and the response is reduced to a single location below.
                    Single fetched = ReachabilityRepository.this.getApi().locations(vin, ReachabilityRepository.this.toReachabilityRequest(CollectionsKt.listOf(destination))).map((Function)(
                            new Function() {
                                @Override
                                public Object apply(Object response) {
                                    return this.firstOrUnknown((ReachabilityResponse)response);
                                }

                                public final ReachabilityLocationResponse firstOrUnknown(ReachabilityResponse it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    // Takes the first location even if several come back. An empty
                                    // list yields UNKNOWN at the destination's own coordinate; for
                                    // example, a destination at (52.5, 13.4) gives (52.5, 13.4,
                                    // UNKNOWN).
                                    return !((Collection)it.getLocations()).isEmpty()?(ReachabilityLocationResponse)it.getLocations().get(0):new ReachabilityLocationResponse(destination.getLocation().latitude, destination.getLocation().longitude, ReachabilityStatus.UNKNOWN);
                                }
                            })).onErrorReturn((Function)(
                            new Function() {
                                @Override
                                public Object apply(Object error) {
                                    return this.defaultOnError((Throwable)error);
                                }

                                public final ReachabilityLocationResponse defaultOnError(Throwable it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    // Any error from the API call or the mapping becomes UNKNOWN
                                    // at the destination's coordinate, so the fetch emits a value
                                    // instead of failing.
                                    return new ReachabilityLocationResponse(destination.getLocation().latitude, destination.getLocation().longitude, ReachabilityStatus.UNKNOWN);
                                }
                            })).doOnError((Consumer)(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            ReachabilityRepository.this.logger.error("Error fetching destination reachability", e);
                        }
                    })).doOnSuccess((Consumer)(new Consumer<ReachabilityLocationResponse>() {
                        @Override
                        public void accept(ReachabilityLocationResponse it) {
                            // Stores the result, including an UNKNOWN fallback, so a cache that
                            // keeps it will answer later lookups for this point without calling
                            // the API.
                            ReachabilityCache reachabilityCache = ReachabilityRepository.this.getCache();
                            String vehicleVin = vin;
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            reachabilityCache.putReachability(vehicleVin, it);
                        }
                    }));
                    Intrinsics.checkExpressionValueIsNotNull(fetched, "reachabilityApi\n        \u2026it)\n                    }");
                    result = RxUtilsKt.subscribeOnIO(fetched);
                }

                return result;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026)\n            }\n        }");
        // Here both the inner Single and this outer deferred one pass through subscribeOnIO.
        return RxUtilsKt.subscribeOnIO(single);
    }

    @Override
    public Single<ReachabilityLocationResponse> fetchReachability( final String vin, final PointOfInterest poi )
    {
        Intrinsics.checkParameterIsNotNull( vin, "vin" );
        Intrinsics.checkParameterIsNotNull( poi, "poi" );
        Single single = Single.defer((Callable)( new Callable() {
            @Override
            public Object call() {
                return this.createSingle();
            }

            public final Single<ReachabilityLocationResponse> createSingle() {
                // Looks up by the point of interest's coordinates, again by exact LatLng equality.
                ReachabilityLocationResponse cached = (ReachabilityRepository.this.getCache()).getReachability(vin, poi);
                Single result;
                if(cached != null) {
                    Single just = Single.just(cached);
                    Intrinsics.checkExpressionValueIsNotNull(just, "Single.just(resp)");
                    result = RxUtilsKt.subscribeOnIO(just);
                } else {
                    // Same flow as the destination variant, with the request built from the
                    // point's coordinates.
                    Single fetched = ReachabilityRepository.this.getApi().locations(vin, ReachabilityRepository.this.toReachabilityRequest(poi)).map((Function)(
                            new Function() {
                                @Override
                                public Object apply(Object response) {
                                    return this.firstOrUnknown((ReachabilityResponse)response);
                                }

                                public final ReachabilityLocationResponse firstOrUnknown(ReachabilityResponse it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    // Same first-or-UNKNOWN rule, using the point's coordinates
                                    // for the fallback.
                                    return !it.getLocations().isEmpty()?(ReachabilityLocationResponse)it.getLocations().get(0):new ReachabilityLocationResponse(poi.getPoiCoordinates().latitude, poi.getPoiCoordinates().longitude, ReachabilityStatus.UNKNOWN);
                                }
                            })).onErrorReturn((Function)(
                            new Function() {
                                @Override
                                public Object apply(Object error) {
                                    return this.defaultOnError((Throwable)error);
                                }

                                public final ReachabilityLocationResponse defaultOnError(Throwable it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    // Errors become UNKNOWN at the point's coordinates, which the
                                    // success callback then caches.
                                    return new ReachabilityLocationResponse(poi.getPoiCoordinates().latitude, poi.getPoiCoordinates().longitude, ReachabilityStatus.UNKNOWN);
                                }
                            })).doOnError((Consumer)(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            ReachabilityRepository.this.logger.error("Error fetching poi reachability", e);
                        }
                    })).doOnSuccess((Consumer)(new Consumer<ReachabilityLocationResponse>() {
                        @Override
                        public void accept(ReachabilityLocationResponse it) {
                            ReachabilityCache reachabilityCache = ReachabilityRepository.this.getCache();
                            String vehicleVin = vin;
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            reachabilityCache.putReachability(vehicleVin, it);
                        }
                    }));
                    Intrinsics.checkExpressionValueIsNotNull(fetched, "reachabilityApi\n        \u2026it)\n                    }");
                    result = RxUtilsKt.subscribeOnIO(fetched);
                }

                return result;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026)\n            }\n        }");
        // Unlike the two other fetch methods, this deferred Single is returned without passing
        // through subscribeOnIO; only the inner Singles built in createSingle are.
        return single;
    }

    /**
     * Maps each destination to one latitude and longitude entry, keeping list order. An empty list
     * yields a request with an empty locations array.
     */
    private final ReachabilityRequest toReachabilityRequest(List<Destination> destinations) {
        Iterable destinationItems = (Iterable)destinations;
        // Pre-sizes the list to the destination count, or to 10 if the Iterable is not a
        // Collection.
        Collection locationRequests = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(destinationItems, 10)));
        Iterator iterator = destinationItems.iterator();

        while(iterator.hasNext()) {
            Destination destination = (Destination)iterator.next();
            ReachabilityLocationRequest locationRequest = new ReachabilityLocationRequest(destination.getLatitude(), destination.getLongitude());
            locationRequests.add(locationRequest);
        }

        List requestList = (List)locationRequests;
        return new ReachabilityRequest(requestList);
    }

    /**
     * Wraps the point of interest's coordinates in a one-element request.
     */
    private final ReachabilityRequest toReachabilityRequest(PointOfInterest poi) {
        return new ReachabilityRequest(CollectionsKt.listOf(new ReachabilityLocationRequest(poi.getPoiCoordinates().latitude, poi.getPoiCoordinates().longitude)));
    }
}
