/*
 * Drives the remote history screen by turning repository results for the active vehicle into
 * sorted display rows, loading states and detail pages. historyItems looks up the active VIN and
 * subscribes to the repository's cache-then-network stream. It reports each result's outcome on a
 * shared progress relay, then keeps only non-empty, error-free results and maps them to rows,
 * newest first. refresh reports INIT_LOADING and asks the repository to fetch again. Item clicks
 * pass through a second relay and become detail pages looked up by event id.
 */
package de.torvatec.connected.lib.remote_history.presenter;

import android.content.res.Resources;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryDetail;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryItem;
import de.torvatec.connected.lib.remote_history.model.RemoteHistoryRowDisplay;
import de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepository;
import de.torvatec.connected.lib.remote_history.repository2.RemoteHistoryRepositoryImpl;
import de.torvatec.connected.lib.ae.display.ServiceDisplay;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class RemoteHistoryPresenterImpl implements RemoteHistoryPresenter {

    private final Resources resources;
    private final ServiceDisplay serviceTypeUtils;
    private final DateTimeFormatter dateFormatter;
    private final RemoteHistoryRepository repository;
    private final VehicleRepository vehicleService;

    /**
     * Only historyDetails subscribers present at click time see a click; a PublishRelay keeps no
     * earlier value and never carries an error or completion.
     */
    private final PublishRelay<String> historyItemClickRelay = PublishRelay.create();
    /**
     * Shared by historyItems, refresh and loadProgress; it replays nothing, so loadProgress adds
     * its own starting state.
     */
    private final PublishRelay<LoadingState> loadProgressRelay = PublishRelay.create();

    public RemoteHistoryPresenterImpl(
            RemoteHistoryRepository remoteHistoryRepository,
            ServiceDisplay remoteServiceTypeUtils,
            VehicleRepository vehicleService,
            DateTimeFormatter dateFormatter,
            Resources resources) {
        super();
        this.repository = remoteHistoryRepository;
        this.serviceTypeUtils = remoteServiceTypeUtils;
        this.vehicleService = vehicleService;
        this.dateFormatter = dateFormatter;
        this.resources = resources;
    }

    @Override
    public Observable<List<RemoteHistoryRowDisplay>> historyItems() {
        // When no vehicle is active the Maybe is empty, so the stream completes without rows and
        // without any progress update.
        Observable<List<RemoteHistoryRowDisplay>> result = getVinActiveVehicle().toObservable().flatMap(
                new Function<String, ObservableSource<RemoteHistoryRepositoryImpl.Result>>() {
                    @Override
                    public ObservableSource<RemoteHistoryRepositoryImpl.Result> apply(final String vin) {
                        return repository
                                .loadHistory(vin)
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) {
                                        // Reported on each subscription to a load; loadProgress
                                        // drops it when INIT_LOADING was already the last state,
                                        // e.g. right after its startWith.
                                        loadProgressRelay.accept(LoadingState.INIT_LOADING);
                                    }
                                })
                                .doOnNext(new Consumer<RemoteHistoryRepositoryImpl.Result>() {
                                    @Override
                                    public void accept(RemoteHistoryRepositoryImpl.Result result) {
                                        // Runs before the filter, so every result still updates
                                        // the progress state, including empty or failed ones that
                                        // never become rows. Example: a network error emits
                                        // LOADING_COMPLETED_WITH_ERROR while the list keeps its
                                        // previous rows.
                                        handleResult(result);
                                    }
                                });
                    }
                }).filter(HistoryResultFilter.INSTANCE).map(new Function<RemoteHistoryRepositoryImpl.Result, List<RemoteHistoryRowDisplay>>() {

            @Override
            public List<RemoteHistoryRowDisplay> apply(RemoteHistoryRepositoryImpl.Result result) {
                // sortedWith returns a new list ordered newest first and leaves the result's own
                // items untouched.
                Iterable sortedItems = (Iterable)
                        CollectionsKt.sortedWith((Iterable)result.getItems(), new HistoryDateComparator());

                // The sorted list's size becomes the initial capacity; 10 is only the fallback for
                // an iterable that isn't a collection.
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedItems, 10));

                for (Object item : sortedItems) {
                    RemoteHistoryItem it = (RemoteHistoryItem)item;
                    RemoteHistoryRowDisplay uiItem = toUiItem(it);
                    destination.add(uiItem);
                }
                return (List)destination;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "getVinActiveVehicle()\n  \u2026del() }\n                }");

        return RxUtilsKt.observeOnMain(result);
    }

    /**
     * Cached and network results both pass through here, so one load can report LOADING_COMPLETED
     * twice in a row; distinctUntilChanged in loadProgress shows it once.
     */
    private void handleResult(RemoteHistoryRepositoryImpl.Result result) {
        if (result.isNetworkError()) {
            loadProgressRelay.accept(LoadingState.LOADING_COMPLETED_WITH_ERROR);
        } else {
            loadProgressRelay.accept(LoadingState.LOADING_COMPLETED);
        }
    }

    private Maybe<String> getVinActiveVehicle() {
        // The VIN is read when the stream is subscribed, not when historyItems is called; a null
        // VIN makes the Maybe complete empty.
        Maybe vinMaybe = Maybe.fromCallable(new Callable() {
            @Override public Object call() {
                return activeVin();
            }


            public final String activeVin() {
                Vehicle activeVehicle = (Vehicle) vehicleService.getActiveVehicle();
                return activeVehicle != null ? activeVehicle.getVin() : (String) null;
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(vinMaybe, "Maybe.fromCallable { veh\u2026vice.activeVehicle?.vin }");

        return vinMaybe;

    }


    /**
     * Title, status text and icon come from ServiceDisplay; the date comes from formatDate and may
     * be an empty string.
     */
    private RemoteHistoryRowDisplay toUiItem(RemoteHistoryItem receiver) {

        return new RemoteHistoryRowDisplay(receiver.getEventId(),
                serviceTypeUtils.getTitle(receiver.getServiceType()), formatDate(receiver.getInitiatedAt()),
                serviceTypeUtils.getStatusText(receiver.getStatus()), serviceTypeUtils.getIcon(receiver.getServiceType()));

    }

    @Override
    public Observable<RemoteHistoryDetail> historyDetails() {
        // A new click disposes the lookup still pending for the previous one, so only the detail
        // for the latest click is emitted.
        Observable result = historyItemClickRelay.switchMapSingleDelayError(new Function<String, Single<RemoteHistoryDetail>>() {
            @Override
            public Single<RemoteHistoryDetail> apply(String it) {
                return repository.getHistoryItem(it).map(new Function<RemoteHistoryItem, RemoteHistoryDetail>() {
                    @Override
                    public RemoteHistoryDetail apply(RemoteHistoryItem it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return toDetailItem(it);
                    }
                });
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(result, "historyItemClickRelay.sw\u2026storyDetail() }\n        }");
        return RxUtilsKt.observeOnMain(result);
    }

    @Override
    public Observable<LoadingState> loadProgress() {
        // Each subscriber first sees INIT_LOADING, and repeats are hidden. Example: INIT_LOADING
        // from refresh followed by INIT_LOADING from doOnSubscribe shows once.
        return RxUtilsKt.observeOnMain(loadProgressRelay.startWith(LoadingState.INIT_LOADING).distinctUntilChanged());
    }

    @Override
    public void refresh() {
        // Reported before the reload, so the loading state changes while the previous rows are
        // still shown.
        loadProgressRelay.accept(LoadingState.INIT_LOADING);
        // In RemoteHistoryRepositoryImpl this signals the reload relay, which restarts the network
        // fetch for every active history stream.
        repository.reload();
    }

    @Override
    public void onHistoryItemClicked(String eventId) {
        historyItemClickRelay.accept(eventId);
    }

    /**
     * Turns the stored date string into display text; when parseDate yields null, the row shows an
     * empty date.
     */
    private String formatDate(String isoFormattedDate) {
        Date date = dateFormatter.parseDate(isoFormattedDate);
        String dateString;
        if (date != null) {
            // Calendar.getInstance takes the default time zone and locale, and formatCalendar
            // receives the calendar in that zone.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            dateString = dateFormatter.formatCalendar(cal);
        } else {
            dateString = "";
        }
        return dateString;
    }

    private RemoteHistoryDetail toDetailItem(RemoteHistoryItem receiver) {
        String description;
        RemoteHistoryDetail detail;
        // TIMED_OUT and NOT_EXECUTED get the error page title and the service's error message.
        // Every other status gets the regular title, with the service title as its description.
        // Both branches use the same icon.
        switch (receiver.getStatus()) {
        default:
            description = serviceTypeUtils.getTitle(receiver.getServiceType());
            String title = resources.getString(ResourceIds.StringResources.remote_service_error_details_page_title);
            Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.st\u2026error_details_page_title)");

            detail = new RemoteHistoryDetail(title, description, serviceTypeUtils.getIconResource(receiver.getServiceType()));
            break;
        case TIMED_OUT:
        case NOT_EXECUTED:
            description = serviceTypeUtils.getErrorMessage(receiver.getServiceType());
            title = resources.getString(ResourceIds.StringResources.remote_service_error_details_page_title_error);
            Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.st\u2026details_page_title_error)");

            detail = new RemoteHistoryDetail(title, description, serviceTypeUtils.getIconResource(receiver.getServiceType()));
            break;
        }

        return detail;
    }


}
