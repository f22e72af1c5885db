/*
 * Combines a local cache and network fetches into one stream of Result values per VIN. loadHistory
 * first emits what storage holds for the VIN and, once that stream completes, subscribes to the
 * network stream. The network stream fetches on subscription and again on every reload call. It
 * drops incomplete items, saves successful fetches to storage and turns failures into a Result
 * flagged as a network error. All loadHistory subscriptions share the reload relay, so one reload
 * refetches for each of them.
 */
package de.torvatec.connected.lib.remote_history.repository2;

import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistoryItem;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryItem;
import de.torvatec.connected.lib.remote_history.service.RemoteHistoryService;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides a consolidated and up-to-date view of the remote history data combined from different
 * sources.
 * Also handles possible network errors.
 *
 * Local storage is used as the cache.
 */
public final class RemoteHistoryRepositoryImpl implements RemoteHistoryRepository {

    private final RemoteHistoryService service;
    private final de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository storage;

    /**
     * Seeded with a value so that a new networkStream subscriber fetches at once; later reloads
     * emit the same Unit again.
     */
    private final BehaviorRelay<Unit> reloadRelay = BehaviorRelay.createDefault(Unit.INSTANCE);

    public RemoteHistoryRepositoryImpl(de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository storage, RemoteHistoryService service) {
        this.storage = storage;
        this.service = service;
    }

    @Override public void reload() {
        reloadRelay.accept(Unit.INSTANCE);
    }

    @Override public Observable<Result> loadHistory(String vin) {
        // concat subscribes to the network stream only after the storage stream completes, so
        // cached items come first.
        return Observable.concat(storageStream(vin), networkStream(vin));
    }

    @Override public Single<RemoteHistoryItem> getHistoryItem(String eventId) {
        return storage.observeHistoryItem(eventId);
    }

    private Observable<Result> networkStream(final String vin) {
        // Each reload starts a fresh fetch and disposes any fetch still running, so an outdated
        // fetch never emits.
        return reloadRelay.switchMapSingleDelayError(new Function<Unit, Single<Result>>() {
            @Override public Single<Result> apply(Unit unit) throws Exception {
                // Errors are caught on this inner Single, so a failed fetch emits an error Result
                // and the reload stream stays alive for later reloads.
                return service.fetchHistory(vin).map(new Function<List<ExecutionHistoryItem>, List<RemoteHistoryItem>>() {
                    @Override
                    public List<RemoteHistoryItem> apply(List<ExecutionHistoryItem> historyList) throws Exception {
                        Iterable historyItems = (Iterable)historyList;

                        Collection destination = new ArrayList();
                        for (Object element : historyItems) {
                            RemoteHistoryItem it = toItem((ExecutionHistoryItem)element);
                            // toItem returns null for incomplete items, which are skipped.
                            // Example: three fetched items, one of them without a status, give a
                            // list of two.
                            if (it != null)
                                destination.add(it);
                        }
                        return (List)destination;
                    }
                }).map(ToResultMapper.INSTANCE).doOnSuccess(new Consumer<Result>() {
                    @Override
                    public void accept(Result historyResult) {
                        // Only successful fetches reach storage, since this runs before error
                        // mapping; a failed fetch leaves the cache as it was, and an exception
                        // thrown here also becomes an error result.
                        getStorage().saveHistory(historyResult.getItems(), vin);
                    }
                }).onErrorReturn(ErrorToResultMapper.INSTANCE);
            }
        });
    }

    private Observable<Result> storageStream(String vin) {
        // VinItemsSelector returns null when storage has no entry for this VIN.
        VinItemsSelector vinItemsSelector = new VinItemsSelector(vin);
        return RxUtilsKt.mapNotNull(storage.observeHistoryGroupedByVin(), vinItemsSelector).map(ItemsToResultMapper.INSTANCE).toObservable();
    }

    private RemoteHistoryItem toItem(ExecutionHistoryItem historyItem) {
        String eventId = historyItem.getEventId();
        String initiatedAt = historyItem.getInitiatedAt();
        RemoteExecutionStatus status = historyItem.getStatus();
        // eventId, initiatedAt and status are all required; serviceType is passed on even when
        // null.
        return (eventId != null) && (initiatedAt != null) && (status != null)
               ? new RemoteHistoryItem(eventId, initiatedAt, historyItem.getServiceType(), status)
               : null;
    }


    public de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository getStorage() {
        return storage;
    }

    public RemoteHistoryService getService() {
        return service;
    }


    /**
     * Pairs an item list with a network-error flag, both final, and compares by value.
     */
    public static final class Result {

        public Result() {
            this(null, false, 3, null);
        }
        // Bits of mask select the default value for items (1) and networkError (2)
        public Result(List items, boolean networkError, int mask, DefaultConstructorMarker marker) {
            // Example: ErrorToResultMapper passes mask 1. Since 1 & 1 is not 0, items becomes an
            // empty list; since 1 & 2 is 0, networkError keeps true.
            this((mask & 1) != 0 ? CollectionsKt.emptyList() : items, (mask & 2) != 0 ? false : networkError);
        }
        public Result(List<RemoteHistoryItem>
                          items, boolean networkError) {
            super();
            this.items = items;
            this.networkError = networkError;
        }

        private final List<RemoteHistoryItem> items;

        public final List<RemoteHistoryItem> getItems() {
            return this.items;
        }

        private final boolean networkError;

        public final boolean isNetworkError() {
            return this.networkError;
        }
        @Override
        public int hashCode() {
            int result = items!=null?items.hashCode():0;
            int result1 = networkError?1:0;
            // Example: an empty list hashes to 1 and a network error adds 1, giving 1 * 31 + 1 =
            // 32.
            return result * 31 + result1;
        }
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof RemoteHistoryRepositoryImpl.Result) {
                    RemoteHistoryRepositoryImpl.Result result = (RemoteHistoryRepositoryImpl.Result) o;
                    // areEqual treats two null lists as equal rather than throwing.
                    return Intrinsics.areEqual(items, result.items)
                           && (this.networkError == result.networkError);
                }
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Result(items=" + items + ", networkError=" + networkError + ")";
        }

    }

}
