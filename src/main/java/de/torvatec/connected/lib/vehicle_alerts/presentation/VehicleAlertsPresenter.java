/*
 * Turns one vehicle-alerts request into two streams for the view: page states wrapped in Async
 * progress, success and error values, and navigation routes. getStates picks one of three loaders
 * by the AlertItem subtype: the sorted list of all alerts for a VIN, one recall resolved through
 * the vehicle list, or one service alert for the active vehicle. Callbacks on the built items and
 * routes push into PublishRelays, and the constructor merges those relays into the routes stream.
 * Dealer taps wait on a preferred-dealer lookup started once at construction, and routeDealer then
 * picks a booking route from the dealer's booking engine and sends a matching analytics event.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import android.content.res.Resources;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.poi.Dealer;
import de.torvatec.connected.lib.appointments.search.AppointmentSearchPresenter;
import de.torvatec.connected.lib.appointments.search.DealerSearchQuery;
import de.torvatec.connected.lib.common.Async;
import de.torvatec.connected.lib.common.AsyncExtensionsKt;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.genericerrors.OperationException;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_alerts.persistence.AlertBase;
import de.torvatec.connected.lib.vehicle_alerts.persistence.GetAllAlertsResult;
import de.torvatec.connected.lib.vehicle_alerts.persistence.Recall;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;
import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;
import de.torvatec.connected.lib.vehicle_alerts.view.AlertItem;
import de.torvatec.connected.lib.vehicle_alerts.view.RecallSelection;
import de.torvatec.connected.lib.vehicle_alerts.view.ServiceAlertSelection;
import de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertSelection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.ConnectableObservable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance serves exactly one AlertItem request, fixed at construction; getStates and the
 * analytics source name both derive from it.
 */
public final class VehicleAlertsPresenter implements VehicleAlertsViewModel {
    /**
     * Picks the loader in getStates and supplies the VIN, campaign id, selection and alert type;
     * its simple class name is also sent as the analytics source.
     */
    private final AlertItem request;
    private final RecallService repository;
    private final VehicleRepository vehicleListService;
    private final VehicleImageProvider vehicleImageService;
    private final AppointmentSearchPresenter dealerSearchInteractor;
    private final LocationSource2 userLocationProvider;
    private final DealerGateway xTimeUrlService;
    private final ToggleRepository featureToggleManager;
    private final Resources resources;
    private final Analytics analyticsSender;
    private final Logger logger;
    /**
     * Nothing in this class pushes to this relay; strings reach it only through the static
     * getters, and each one is mapped by PhoneToDialRouteMapper into a route.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<String> vinRelay;
    /**
     * Fed by the dealer callback on recall items; each value starts buildPreferredDealerRoute.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<Unit> dealerSelectRelay;
    /**
     * Receives the preferred dealer's formatted phone number from the ConfirmCallDealer confirm
     * callback, then goes through PhoneToDialActionMapper.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<String> serviceNameRelay;
    /**
     * Fed by the schedule-service button on service items; each value starts buildDealerRoute, not
     * a reload of the page.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<Unit> retryRelay;
    /**
     * Carries the dealer chosen in ConfirmScheduleDealerAppointment into routeDealer.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<Dealer> dealerRelay;
    /**
     * Fed by the search-dealer callbacks of both confirm routes and mapped by
     * SearchDealerRouteMapper.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<Unit> refreshRelay;
    /**
     * Holds the connection of the replayed dealer lookup; refresh disposes it.
     */
    private Disposable disposable;
    /**
     * Replayed lookup result with logging attached; the route builders read only its first
     * replayed value.
     */
    private final Observable<PreferredDealer> preferredDealer;
    private final Observable<VehicleAlertsRoute> routes;
    /**
     * Built once in the constructor and shared by every trackRouteAnalytics call.
     */
    private final List<Pair<ParamKey, String>> analyticsParams;

    /**
     * Wires everything eagerly: the dealer lookup runs before the constructor returns, while the
     * merged routes pipeline stays idle until something subscribes to getRoutes.
     */
    public VehicleAlertsPresenter(AlertItem request, RecallService repository, VehicleRepository vehicleListService, VehicleImageProvider vehicleImageService, AppointmentSearchPresenter dealerSearchInteractor, LocationSource2 userLocationProvider, DealerGateway xTimeUrlService, ToggleRepository featureToggleManager, Resources resources, Analytics analyticsSender) {
        this.request = request;
        this.repository = repository;
        this.vehicleListService = vehicleListService;
        this.vehicleImageService = vehicleImageService;
        this.dealerSearchInteractor = dealerSearchInteractor;
        this.userLocationProvider = userLocationProvider;
        this.xTimeUrlService = xTimeUrlService;
        this.featureToggleManager = featureToggleManager;
        this.resources = resources;
        this.analyticsSender = analyticsSender;
        this.logger = LoggerFactory.getLogger("app");
        this.vinRelay = com.jakewharton.rxrelay2.PublishRelay.create();
        this.dealerSelectRelay = com.jakewharton.rxrelay2.PublishRelay.create();
        this.serviceNameRelay = com.jakewharton.rxrelay2.PublishRelay.create();
        this.retryRelay = com.jakewharton.rxrelay2.PublishRelay.create();
        this.dealerRelay = com.jakewharton.rxrelay2.PublishRelay.create();
        this.refreshRelay = com.jakewharton.rxrelay2.PublishRelay.create();
        // Gives the field a non-null value until the live connection replaces it just below.
        Disposable disposed = Disposables.disposed();
        this.disposable = disposed;
        // The preferred dealer is looked up once and replayed to every later route request
        ConnectableObservable connectable = Observable.fromCallable(new Callable() {
            @Override
            public Object call() {
                // Runs synchronously inside connect(), so the location is read on the thread that
                // constructs the presenter; a null LatLng makes fromCallable signal a
                // NullPointerException, which replay then hands to each later subscriber.
                return userLatLng();
            }

            private LatLng userLatLng() {
                return VehicleAlertsPresenter.this.userLocationProvider.getLatLng();
            }
        })
        .flatMap(new Function() {
            @Override
            public Object apply(Object latLng) {
                return searchForLatLng((LatLng) latLng);
            }

            private Observable<PreferredDealer> searchForLatLng(LatLng latLng) {
                return searchPreferredDealer(latLng);
            }
        })
        .replay(1);
        // Starting the connection here is what makes the lookup run; without it, subscribers to
        // the replay would never get a value and the route builders would stop after
        // ProgressRoute.
        Disposable connect = connectable.connect();
        this.disposable = connect;
        Observable from = connectable
        .doOnEach(new Consumer() {
            @Override
            public void accept(Object update) {
                logPreferredDealerUpdate((Notification) update);
            }

            private void logPreferredDealerUpdate(Notification<PreferredDealer> update) {
                logger.debug("preferred dealer update: " + update);
            }
        });
        this.preferredDealer = from;
        // mergeArrayDelayError holds back an error from any one branch until the other branches
        // finish, instead of cutting them off; the relays themselves never terminate.
        Observable merge = Observable.mergeArrayDelayError(new ObservableSource[]{vinRelay.map(PhoneToDialRouteMapper.INSTANCE), dealerSelectRelay.switchMap(new Function() {
            @Override
            public Object apply(Object it) {
                return buildPreferredDealerRouteFor((Unit) it);
            }

            // switchMap drops a route still being built when a newer tap arrives, so two quick
            // taps produce only the second route after the first ProgressRoute.
            private Observable<VehicleAlertsRoute> buildPreferredDealerRouteFor(Unit it) {
                return buildPreferredDealerRoute();
            }
        }), serviceNameRelay.map(PhoneToDialActionMapper.INSTANCE), retryRelay.switchMap(new Function() {
            @Override
            public Object apply(Object it) {
                return buildDealerRouteFor((Unit) it);
            }

            private Observable<VehicleAlertsRoute> buildDealerRouteFor(Unit it) {
                return buildDealerRoute();
            }
        }), dealerRelay.switchMap(new Function() {
            @Override
            public Object apply(Object dealer) throws OperationException {
                return routeDealerFor((Dealer) dealer);
            }

            private Observable<? extends VehicleAlertsRoute> routeDealerFor(Dealer dealer) throws OperationException {
                return routeDealer(dealer);
            }
        }), refreshRelay.map(SearchDealerRouteMapper.INSTANCE)}).doOnNext(new Consumer() {
            @Override
            public void accept(Object route) {
                logRouteUpdate((VehicleAlertsRoute) route);
            }

            private void logRouteUpdate(VehicleAlertsRoute route) {
                logger.debug("next route: " + route);
            }
        });
        // One shared assembled Observable; each subscriber gets its own merge onto the shared
        // relays, so two subscribers both receive every route and the analytics calls inside the
        // route builders run once per subscriber.
        this.routes = RxUtilsKt.observeOnMain(merge);
        // The source is the request's simple class name, for example "AllAlerts", and
        // PREFERRED_DEALER is always "true" here, whatever the dealer's own flag.
        this.analyticsParams = CollectionsKt.listOf(new Pair[]{new Pair(ParamKey.SOURCE, this.request.getClass().getSimpleName()), new Pair(ParamKey.PREFERRED_DEALER, String.valueOf(true))});
    }

    /**
     * The static methods from here down expose private members and helpers to code outside the
     * instance; each one only forwards to the member it names.
     */
    public static final AlertListItem.RecallItem access$buildAlertItem(VehicleAlertsPresenter presenter, Recall recall, boolean isThankYou, AlertListItem.VehicleInfo vehicleInfo) {
        return presenter.buildAlertItem(recall, isThankYou, vehicleInfo);
    }

    public static final AlertListItem.ServiceAlertItem access$buildServiceItem(VehicleAlertsPresenter presenter, ServiceAlert serviceAlert) {
        return presenter.buildServiceItem(serviceAlert);
    }

    public static final AlertListItem.VehicleInfo access$buildVehicleInfo(VehicleAlertsPresenter presenter, Vehicle vehicle, File image) {
        return presenter.buildVehicleInfo(vehicle, image);
    }

    public static final Observable access$searchPreferredDealer(VehicleAlertsPresenter presenter, LatLng latLng) {
        return presenter.searchPreferredDealer(latLng);
    }

    public static final Observable access$routeDealer(VehicleAlertsPresenter presenter, Dealer dealer) throws OperationException {
        return presenter.routeDealer(dealer);
    }

    public static final Observable access$loadAlertItem(VehicleAlertsPresenter presenter, String vin, Recall recall, boolean isThankYou) {
        return presenter.loadAlertItem(vin, recall, isThankYou);
    }

    public static final Logger access$getLogger$p(VehicleAlertsPresenter presenter) {
        return presenter.logger;
    }

    public static final com.jakewharton.rxrelay2.PublishRelay<String> getVinRelay(VehicleAlertsPresenter presenter) {
        return presenter.vinRelay;
    }

    public static final Analytics getAnalytics(VehicleAlertsPresenter presenter) {
        return presenter.analyticsSender;
    }

    public static final void access$trackRouteAnalytics(VehicleAlertsPresenter presenter, VehicleAlertsRoute route, Dealer dealer) {
        presenter.trackRouteAnalytics(route, dealer);
    }

    public static final RecallService access$getRepository$p(VehicleAlertsPresenter presenter) {
        return presenter.repository;
    }

    public static final Vehicle access$findActiveVehicle(VehicleAlertsPresenter presenter) {
        return presenter.findActiveVehicle();
    }

    public static final boolean access$isVehicleOffline(VehicleAlertsPresenter presenter) {
        return presenter.isVehicleOffline();
    }

    public static final Resources access$getResources$p(VehicleAlertsPresenter presenter) {
        return presenter.resources;
    }

    public static final VehicleRepository access$getVehicleListService$p(VehicleAlertsPresenter presenter) {
        return presenter.vehicleListService;
    }

    public static final VehicleImageProvider access$getVehicleImageService$p(VehicleAlertsPresenter presenter) {
        return presenter.vehicleImageService;
    }

    public static final com.jakewharton.rxrelay2.PublishRelay access$getDealerSelectRelay$p(VehicleAlertsPresenter presenter) {
        return presenter.dealerSelectRelay;
    }

    public static final com.jakewharton.rxrelay2.PublishRelay access$getVinRelay$p(VehicleAlertsPresenter presenter) {
        return presenter.vinRelay;
    }

    public static final Analytics access$getAnalyticsSender$p(VehicleAlertsPresenter presenter) {
        return presenter.analyticsSender;
    }

    public static final com.jakewharton.rxrelay2.PublishRelay access$getRetryRelay$p(VehicleAlertsPresenter presenter) {
        return presenter.retryRelay;
    }

    public static final com.jakewharton.rxrelay2.PublishRelay access$getServiceNameRelay$p(VehicleAlertsPresenter presenter) {
        return presenter.serviceNameRelay;
    }

    public static final com.jakewharton.rxrelay2.PublishRelay access$getRefreshRelay$p(VehicleAlertsPresenter presenter) {
        return presenter.refreshRelay;
    }

    public static final com.jakewharton.rxrelay2.PublishRelay access$getDealerRelay$p(VehicleAlertsPresenter presenter) {
        return presenter.dealerRelay;
    }

    public static final LocationSource2 access$getUserLocationProvider$p(VehicleAlertsPresenter presenter) {
        return presenter.userLocationProvider;
    }

    public static final Observable access$buildPreferredDealerRoute(VehicleAlertsPresenter presenter) {
        return presenter.buildPreferredDealerRoute();
    }

    public static final Observable access$buildDealerRoute(VehicleAlertsPresenter presenter) {
        return presenter.buildDealerRoute();
    }

    /**
     * Looked up on every call, never cached; it may be null, and each caller handles that.
     */
    private final Vehicle findActiveVehicle() {
        return this.vehicleListService.getActiveVehicle();
    }

    /**
     * The toggle is read each time a service item is built, so a change only shows in items built
     * afterwards.
     */
    private final boolean isBookingFeatureEnabled() {
        return (Boolean) this.featureToggleManager.store((FeatureToggle) FeatureToggle.ServiceBooking.INSTANCE).getValue();
    }

    /**
     * Returns the same instance on every call.
     */
    @Override
    public Observable<VehicleAlertsRoute> getRoutes() {
        return this.routes;
    }

    /**
     * Builds a fresh chain on each call, so each subscription reloads; an unknown AlertItem
     * subtype throws right here, not inside the stream.
     */
    @Override
    public Observable<Async<VehicleAlertsState>> getStates() {
        AlertItem request = this.request;
        final Observable<Async<VehicleAlertsState>> obs;
        if (request instanceof AlertItem.AllAlerts) {
            obs = loadAlerts((AlertItem.AllAlerts) this.request);
        } else if (request instanceof AlertItem.RecallDetail) {
            obs = loadVinAlerts((AlertItem.RecallDetail) this.request);
        } else {
            if (!(request instanceof AlertItem.ServiceAlertDetail)) {
                throw new NoWhenBranchMatchedException();
            }
            obs = loadServiceAlertPage((AlertItem.ServiceAlertDetail) this.request);
        }
        Observable from = obs
        .doOnNext(new Consumer() {
            @Override
            public void accept(Object update) {
                logState((Async) update);
            }

            private void logState(Async<VehicleAlertsState> update) {
                logger.debug("state update: " + update);
            }
        });
        // State updates are logged and then handed to RxUtilsKt.observeOnMain before the view sees
        // them.
        return RxUtilsKt.observeOnMain(from);
    }

    /**
     * Only disposes the dealer-lookup connection opened in the constructor; no new lookup or
     * reload is started here.
     */
    @Override
    public void refresh() {
        this.disposable.dispose();
    }

    /**
     * Passes the repository's Async stream for the request VIN through
     * AsyncExtensionsKt.mapSuccess with toState.
     */
    private final Observable<Async<VehicleAlertsState>> loadAlerts(AlertItem.AllAlerts request) {
        return AsyncExtensionsKt.mapSuccess(this.repository.getAllAlerts(request.getVin()), new Function1() {
            @Override
            public Object invoke(Object p1) {
                return toState((GetAllAlertsResult) p1);
            }

            private VehicleAlertsState toState(GetAllAlertsResult result) {
                // Sorts first, so items and the selection index below both refer to positions in
                // the sorted list.
                List alerts = CollectionsKt.sortedWith((Iterable) result.getAlerts(), (Comparator) AlertOrderComparator.INSTANCE);
                Iterable iterable = (Iterable) alerts;
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object item : iterable) {
                    AlertBase alert = (AlertBase) item;
                    AlertListItem alertListItem;
                    // Recalls in the full list get no vehicle info and are never shown as
                    // thank-you items; any AlertBase other than Recall or ServiceAlert throws.
                    if (alert instanceof Recall) {
                        alertListItem = buildAlertItem((Recall) alert, false, null);
                    } else {
                        if (!(alert instanceof ServiceAlert)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        alertListItem = buildServiceItem((ServiceAlert) alert);
                    }
                    destination.add(alertListItem);
                }
                List items = (List) destination;
                // No initial selection gives a null index; a selection with no match gives -1.
                // Example: sorted [ServiceAlert OIL, Recall 7, Recall 9] with RecallSelection id 9
                // walks indexes 0, 1, 2 and stops at 2.
                VehicleAlertSelection selection = request.getInitialSelection();
                Integer selectionIndex = null;
                if (selection != null) {
                    if (selection instanceof RecallSelection) {
                        Iterator iterator = alerts.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            AlertBase alert = (AlertBase) iterator.next();
                            // Recalls match by id alone; service alerts, further down, match by
                            // type, so the first alert of that type wins.
                            if ((alert instanceof Recall) && ((Recall) alert).getId() == ((RecallSelection) request.getInitialSelection()).getId()) {
                                break;
                            }
                            index++;
                        }
                        selectionIndex = index;
                    } else {
                        if (!(selection instanceof ServiceAlertSelection)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Iterator iterator = alerts.iterator();
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            AlertBase alert = (AlertBase) iterator.next();
                            if ((alert instanceof ServiceAlert) && ((ServiceAlert) alert).getType() == ((ServiceAlertSelection) request.getInitialSelection()).getType()) {
                                break;
                            }
                            index++;
                        }
                        selectionIndex = index;
                    }
                }
                return new VehicleAlertsState(items, selectionIndex);
            }
        });
    }

    /**
     * Emits InProgress at once, then looks the vehicle up, then follows the recall stream, turning
     * each recall into one state.
     */
    private final Observable<Async<VehicleAlertsState>> loadVinAlerts(AlertItem.RecallDetail request) {
        // The hashed VIN from the request is what gets matched against the vehicle list.
        Observable<Async<VehicleAlertsState>> startWith = getVinForVehicle(request.getHashedVin())
                .flatMapObservable(new Function() {
            @Override
            public Object apply(Object vin) {
                return loadForVin((String) vin);
            }

            private Observable<Async<VehicleAlertsState>> loadForVin(String vin) {
                Observable map = repository.getRecall(vin, request.getCampaignRefId())
                        .switchMap(new Function() {
                    @Override
                    public Object apply(Object result) {
                        return mapRecallResult((Async) result);
                    }

                    private ObservableSource mapRecallResult(Async result) {
                        ObservableSource just;
                        // Repository progress is dropped because startWith below already emitted
                        // InProgress; emitting it again would repeat the same state.
                        if (result instanceof Async.InProgress) {
                            just = Observable.empty();
                        } else if (result instanceof Async.Error) {
                            // Only the fact of failure is kept; the repository error is replaced
                            // by a new Async.Error.
                            just = Observable.just(new Async.Error());
                        } else {
                            if (!(result instanceof Async.Success)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // The recall is built into an item, passed through PageToItemMapper,
                            // and then through PageToStateMapper via mapSuccess below.
                            just = loadAlertItem(vin, (Recall) ((Async.Success) result)
                        .getValue(), request.isThankYou()).map(PageToItemMapper.INSTANCE);
                        }
                        return just;
                    }
                });
                return AsyncExtensionsKt.mapSuccess(map, PageToStateMapper.INSTANCE);
            }
        }).switchIfEmpty(Observable.just(new Async.Error())).startWith(new Async.InProgress());
        return startWith;
    }

    /**
     * Takes only the first list emitted by getVehicles, so later changes to the list are ignored;
     * the given string goes to VehicleNameByVinFinder through RxUtilsKt.mapNotNull.
     */
    private final Maybe<String> getVinForVehicle(String vin) {
        Maybe firstElement = this.vehicleListService.getVehicles().firstElement();
        return RxUtilsKt.mapNotNull(firstElement, new VehicleNameByVinFinder(vin));
    }

    /**
     * Deferred so that the active vehicle is read at each subscription, not when getStates is
     * called.
     */
    private final Observable<Async<VehicleAlertsState>> loadServiceAlertPage(AlertItem.ServiceAlertDetail request) {
        Observable<Async<VehicleAlertsState>> defer = Observable.defer(new Callable() {
            @Override
            public Object call() {
                return loadPage();
            }

            private Observable<Async<VehicleAlertsState>> loadPage() {
                Vehicle activeVehicle = findActiveVehicle();
                String activeVin = activeVehicle != null ? activeVehicle.getVin() : null;
                Observable just;
                // Without an active vehicle the repository is never called and the page is a
                // single Error.
                if (activeVin == null) {
                    logger.debug("getServiceAlertPage error: No Active Vehicle");
                    just = Observable.just(new Async.Error());
                } else {
                    just = AsyncExtensionsKt.mapSuccess(repository.getServiceAlerts(activeVin, request.getAlertType()), new Function1() {
                        @Override
                        public Object invoke(Object p1) {
                            return toState((ServiceAlert) p1);
                        }

                        private VehicleAlertsState toState(ServiceAlert serviceAlert) {
                            // A missing alert yields an empty page list, which the map below turns
                            // into an Error.
                            return serviceAlert == null ? new VehicleAlertsState(CollectionsKt.emptyList(), null) : new VehicleAlertsState(CollectionsKt.listOf(buildServiceItem(serviceAlert)), null);
                        }
                    }).map(new Function() {
                        @Override
                        public Object apply(Object it) {
                            Async async = (Async) it;
                            // Three outcomes: a success with no pages becomes Error, an Error
                            // while the active vehicle is offline is replaced as below, and
                            // anything else, including InProgress and errors while online, passes
                            // through unchanged.
                            if ((async instanceof Async.Success) && ((VehicleAlertsState) ((Async.Success) async).getValue()).getPages().isEmpty()) {
                                logger.debug("getServiceAlertPage error: Service Alert Not Found");
                                async = new Async.Error();
                            } else if ((async instanceof Async.Error) && isVehicleOffline()) {
                                // Without a connection, show a generic entry for the requested alert type
                                ServiceAlert serviceAlert = ServiceAlert.Companion.create(request.getAlertType(), resources);
                                VehicleAlertsState state = new VehicleAlertsState(CollectionsKt.listOf(buildServiceItem(serviceAlert)), null);
                                async = new Async.Success(state);
                            }
                            return async;
                        }
                    });
                }
                return just;
            }
        });
        return defer;
    }

    /**
     * Offline means the active vehicle exists but is not mapped; with no active vehicle this
     * returns false, so no fallback entry is shown.
     */
    private final boolean isVehicleOffline() {
        Vehicle findActiveVehicle = findActiveVehicle();
        return findActiveVehicle != null ? !findActiveVehicle.isMapped() : false;
    }

    /**
     * When the VIN is the active vehicle's, the recall item is built at once with no vehicle info;
     * for another vehicle the item carries that vehicle's VIN, model and, where available, its
     * image.
     */
    private final Observable<AlertListItem> loadAlertItem(String vin, Recall recall, boolean isThankYou) {
        Observable<AlertListItem> defer = Observable.defer(new Callable() {
            @Override
            public Object call() {
                return loadItem();
            }

            private Observable<AlertListItem> loadItem() {
                Vehicle findActiveVehicle = findActiveVehicle();
                // Compares with Intrinsics.areEqual, so a null active vehicle VIN counts as a
                // mismatch for any non-null VIN.
                return Intrinsics.areEqual(findActiveVehicle != null ? findActiveVehicle.getVin() : null, vin)
                        ? Observable.just(buildAlertItem(recall, isThankYou, null))
                        : vehicleListService.getVehicles().onErrorReturnItem(CollectionsKt.emptyList()).take(1L).switchMap(new Function() {
                    @Override
                    public Object apply(Object vehicles) {
                        return findVehicleMatch((List) vehicles);
                    }

                    private Observable<AlertListItem> findVehicleMatch(List<Vehicle> vehicles) {
                        // Linear search that stops at the first vehicle whose VIN equals the given
                        // one.
                        Iterator iterator = vehicles.iterator();
                        Object element;
                        do {
                            if (!iterator.hasNext()) {
                                element = null;
                                break;
                            }
                            element = iterator.next();
                        } while (!Intrinsics.areEqual(((Vehicle) element).getVin(), vin));
                        Vehicle matched = (Vehicle) element;
                        // If the image fetch fails, the item is still built with vehicle info that
                        // has a null image; that fallback info is created when the chain is
                        // assembled, not when the error occurs.
                        return matched != null ? vehicleImageService.getVehicleImage(vin).toObservable().map(new Function() {
                            @Override
                            public Object apply(Object image) {
                                return buildVehicleInfo(matched, (File) image);
                            }
                        }).onErrorReturnItem(buildVehicleInfo(matched, null)).map(new Function() {
                            @Override
                            public Object apply(Object vehicleInfo) {
                                return buildAlertItem(recall, isThankYou, (AlertListItem.VehicleInfo) vehicleInfo);
                            }
                        }) : null;
                    }
                });
            }
        });
        return defer;
    }

    /**
     * Copies VIN and model; the image may be null after a failed fetch.
     */
    private final AlertListItem.VehicleInfo buildVehicleInfo(Vehicle vehicle, File image) {
        return new AlertListItem.VehicleInfo(vehicle.getVin(), vehicle.getModel(), image);
    }

    /**
     * The dealer callback only pushes to dealerSelectRelay, so tapping it yields ProgressRoute
     * followed by the preferred-dealer route on the routes stream.
     */
    private final AlertListItem.RecallItem buildAlertItem(Recall recall, boolean isThankYou, AlertListItem.VehicleInfo vehicleInfo) {
        String title = recall.getTitle();
        String description = recall.getDescription();
        String thankYouMessage = recall.getThankYouMessage();
        Function0 callback = new Function0() {
            @Override
            public Object invoke() {
                selectDealer();
                return Unit.INSTANCE;
            }

            private void selectDealer() {
                dealerSelectRelay.accept(Unit.INSTANCE);
            }
        };
        String phoneNumber = recall.getHotlineNumber();
        // The call action exists only when the recall has a hotline number; otherwise the item
        // gets null.
        return new AlertListItem.RecallItem(title, description, vehicleInfo, isThankYou, thankYouMessage, callback, phoneNumber != null ? new CallDealerAction(phoneNumber, this, recall) : null);
    }

    /**
     * Each supported alert type maps to one title string resource; any other type throws
     * NoWhenBranchMatchedException before the item is built.
     */
    private final AlertListItem.ServiceAlertItem buildServiceItem(ServiceAlert serviceAlert) {
        Resources resources = this.resources;
        ServiceAlert.AlertType alertType = serviceAlert.getType();
        int titleRes;
        switch (alertType) {
            case BRAKE_FLUID:
                titleRes = R.string.cbs_brake_fluid;
                break;
            case BRAKE_PADS_FRONT:
                titleRes = R.string.cbs_brake_pads_front;
                break;
            case BRAKE_PADS_REAR:
                titleRes = R.string.cbs_brake_pads_rear;
                break;
            case EMISSION_CHECK:
                titleRes = R.string.cbs_emission_inspection;
                break;
            case OIL:
                titleRes = R.string.cbs_engine_oil;
                break;
            case VEHICLE_CHECK:
                titleRes = R.string.cbs_vehicle_check;
                break;
            case VEHICLE_TUV:
                titleRes = R.string.cbs_vehicle_inspection;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String typeText = resources.getString(titleRes);
        String detailText = serviceAlert.getDetail();
        // The expiry text comes from getDescription, and the item constructor takes it before the
        // detail text, so keep this argument order when editing.
        String expiryText = serviceAlert.getDescription();
        ServiceAlert.AlertStatus status = serviceAlert.getStatus();
        ServiceAlert.AlertType type = serviceAlert.getType();
        boolean bookingEnabled = isBookingFeatureEnabled();
        Function0 onScheduleServiceClicked = new Function0() {
            @Override
            public Object invoke() {
                scheduleService();
                return Unit.INSTANCE;
            }

            // Tracks the tap with the alert type name and then asks for the dealer route; this is
            // the only source feeding retryRelay.
            private void scheduleService() {
                analyticsSender.track(AnalyticsEvent.SERVICE_ALERT_DETAIL_SCHEDULE_SERVICE_CLICKED, new Pair<ParamKey, String>(ParamKey.SERVICE_ALERT, serviceAlert.getType().name()));
                retryRelay.accept(Unit.INSTANCE);
            }
        };
        return new AlertListItem.ServiceAlertItem(typeText, expiryText, detailText, type, status, bookingEnabled, onScheduleServiceClicked);
    }

    /**
     * Searches near the given point with the active vehicle's VIN, or null without one, maps each
     * result through PoiResultToDealerRouteMapper, logs every notification and turns any error
     * into NotAvailable.
     */
    private final Observable<PreferredDealer> searchPreferredDealer(LatLng latLng) {
        Vehicle activeVehicle;
        Observable<PreferredDealer> defaultIfEmpty = this.dealerSearchInteractor.search(new DealerSearchQuery(latLng, false, (activeVehicle = this.vehicleListService.getActiveVehicle()) != null ? activeVehicle.getVin() : null))
                .map(PoiResultToDealerRouteMapper.INSTANCE)
                .doOnEach(new Consumer() {
            @Override
            public void accept(Object update) {
                logSearchUpdate((Notification) update);
            }

            private void logSearchUpdate(Notification<PreferredDealer> update) {
                logger.debug("search preferred value update: " + update);
            }
        }).onErrorReturnItem(PreferredDealer.NotAvailable.INSTANCE);
        return defaultIfEmpty;
    }

    /**
     * ProgressRoute is emitted immediately; the real route follows once the replayed lookup has a
     * value, so a tap made during the search waits for it.
     */
    private final Observable<VehicleAlertsRoute> buildPreferredDealerRoute() {
        Observable<VehicleAlertsRoute> startWith = this.preferredDealer.take(1L)
                .map(new Function() {
            @Override
            public Object apply(Object preferredDealer) {
                return toRoute((PreferredDealer) preferredDealer);
            }

            private VehicleAlertsRoute toRoute(PreferredDealer preferredDealer) {
                if (preferredDealer instanceof PreferredDealer.Available) {
                    PreferredDealer.Available available = (PreferredDealer.Available) preferredDealer;
                    // A dealer without a formatted phone number falls through to
                    // SearchDealerRoute, exactly like NotAvailable.
                    if (available.getValue().getFormattedPhoneNumber() != null) {
                        // Sent when the route is built, before the user confirms, with the
                        // dealer's own preferred flag rather than the fixed flag in
                        // analyticsParams.
                        analyticsSender.track(AnalyticsEvent.RECALL_INFO_CALL_DEALER_TAPPED_ON_VIEW_PAGER, (List) CollectionsKt.listOf(new Pair[]{new Pair(ParamKey.PREFERRED_DEALER, String.valueOf(available.getValue().isPreferredDealer())), new Pair(ParamKey.DEALER_ID, available.getValue().getId())}));
                        return new VehicleAlertsRoute.ConfirmCallDealer(available.getValue().getName(), new Function0() {
                            @Override
                            public Object invoke() {
                                callDealer();
                                return Unit.INSTANCE;
                            }

                            private void callDealer() {
                                // The phone number is read from the dealer again when the callback
                                // runs and pushed on for dialing.
                                serviceNameRelay.accept(((PreferredDealer.Available) preferredDealer).getValue().getFormattedPhoneNumber());
                            }
                        }, new Function0() {
                            @Override
                            public Object invoke() {
                                searchDealer();
                                return Unit.INSTANCE;
                            }

                            private void searchDealer() {
                                refreshRelay.accept(Unit.INSTANCE);
                            }
                        });
                    }
                }
                return VehicleAlertsRoute.SearchDealerRoute.INSTANCE;
            }
        }).startWith(VehicleAlertsRoute.ProgressRoute.INSTANCE);
        return startWith;
    }

    /**
     * Unlike the call flow, no phone number is needed: any Available dealer gives a confirm route
     * whose select callback feeds dealerRelay.
     */
    private final Observable<VehicleAlertsRoute> buildDealerRoute() {
        Observable<VehicleAlertsRoute> startWith = this.preferredDealer.take(1L)
                .map(new Function() {
            @Override
            public Object apply(Object preferredDealer) {
                return toRoute((PreferredDealer) preferredDealer);
            }

            private VehicleAlertsRoute toRoute(PreferredDealer preferredDealer) {
                VehicleAlertsRoute vehicleAlertsRoute;
                // NotAvailable has no equals of its own, so this matches only the singleton
                // instance.
                if (Intrinsics.areEqual(preferredDealer, PreferredDealer.NotAvailable.INSTANCE)) {
                    vehicleAlertsRoute = VehicleAlertsRoute.SearchDealerRoute.INSTANCE;
                } else if (preferredDealer instanceof PreferredDealer.Available) {
                    vehicleAlertsRoute = new VehicleAlertsRoute.ConfirmScheduleDealerAppointment(((PreferredDealer.Available) preferredDealer).getValue(), new Function0() {
                        @Override
                        public Object invoke() {
                            selectDealer();
                            return Unit.INSTANCE;
                        }

                        private void selectDealer() {
                            dealerRelay.accept(((PreferredDealer.Available) preferredDealer).getValue());
                        }
                    }, new Function0() {
                        @Override
                        public Object invoke() {
                            searchDealer();
                            return Unit.INSTANCE;
                        }

                        private void searchDealer() {
                            refreshRelay.accept(Unit.INSTANCE);
                        }
                    });
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return vehicleAlertsRoute;
            }
        }).startWith(VehicleAlertsRoute.ProgressRoute.INSTANCE);
        return startWith;
    }

    /**
     * Online and Phone engines both open the dealer web app, ThirdParty opens its URL, Unknown
     * fetches a link through xTimeUrlService, and any other engine falls back to dealer search.
     * Example: ThirdParty with a URL gives OpenWebLink with that URL and one third-party booking
     * event.
     */
    private final Observable<? extends VehicleAlertsRoute> routeDealer(Dealer dealer) throws OperationException {
        Dealer.BookingEngine bookingEngine = dealer.getBookingEngine();
        Observable routeObservable;
        if (Intrinsics.areEqual(bookingEngine, Dealer.BookingEngine.Online.INSTANCE) || Intrinsics.areEqual(bookingEngine, Dealer.BookingEngine.Phone.INSTANCE)) {
            routeObservable = Observable.just(new VehicleAlertsRoute.DealerAppointmentWebApp(dealer.getId(), dealer.getBookingEngine()));
        } else if (bookingEngine instanceof Dealer.BookingEngine.ThirdParty) {
            routeObservable = Observable.just(new VehicleAlertsRoute.OpenWebLink(((Dealer.BookingEngine.ThirdParty) dealer.getBookingEngine()).getUrl()));
        } else if (Intrinsics.areEqual(bookingEngine, Dealer.BookingEngine.Unknown.INSTANCE)) {
            routeObservable = routeToXTimeUrl(dealer);
        } else {
            routeObservable = Observable.just(VehicleAlertsRoute.SearchDealerRoute.INSTANCE);
        }
        // Every emitted route is tracked, including ProgressRoute and GenericErrorRoute from the
        // Unknown path, which match no branch and send nothing.
        Observable from = routeObservable.doOnNext(new Consumer() {
            @Override
            public void accept(Object route) {
                trackRoute((VehicleAlertsRoute) route);
            }

            private void trackRoute(VehicleAlertsRoute route) {
                trackRouteAnalytics(route, dealer);
            }
        });
        return from;
    }

    /**
     * Emits ProgressRoute first, then the fetched response mapped by WebLinkResponseMapper, or
     * GenericErrorRoute if the fetch fails, so this branch never ends in an error.
     */
    private final Observable<VehicleAlertsRoute> routeToXTimeUrl(Dealer dealer) throws OperationException {
        Observable<VehicleAlertsRoute> startWith = this.xTimeUrlService.fetchDealer(dealer.getId())
                .map(WebLinkResponseMapper.INSTANCE)
                .onErrorReturnItem(VehicleAlertsRoute.GenericErrorRoute.INSTANCE)
                .toObservable()
                .startWith(VehicleAlertsRoute.ProgressRoute.INSTANCE);
        return startWith;
    }

    /**
     * Decides by route type and by the dealer's booking engine: a web-app route with the Phone
     * engine sends the new-appointment event, with the Online engine the email-booking event, and
     * OpenWebLink the third-party event; other routes send nothing.
     */
    private final void trackRouteAnalytics(VehicleAlertsRoute route, Dealer dealer) {
        if ((route instanceof VehicleAlertsRoute.DealerAppointmentWebApp) && Intrinsics.areEqual(dealer.getBookingEngine(), Dealer.BookingEngine.Phone.INSTANCE)) {
            this.analyticsSender.track(AnalyticsEvent.SERVICE_ALERT_DETAIL_STARTED_DEALER_WEB_APP_NEW_APPOINTMENT, this.analyticsParams);
        } else if ((route instanceof VehicleAlertsRoute.DealerAppointmentWebApp) && Intrinsics.areEqual(dealer.getBookingEngine(), Dealer.BookingEngine.Online.INSTANCE)) {
            this.analyticsSender.track(AnalyticsEvent.SERVICE_ALERT_DETAIL_STARTED_DEALER_EMAIL_BOOKING, this.analyticsParams);
        } else if (route instanceof VehicleAlertsRoute.OpenWebLink) {
            this.analyticsSender.track(AnalyticsEvent.SERVICE_ALERT_DETAIL_STARTED_DEALER_THIRD_PARTY_BOOKING, this.analyticsParams);
        }
    }

    /**
     * The private constructor means only code inside VehicleAlertsPresenter can subclass it, and
     * the subclasses here are Available and NotAvailable, the two cases that buildDealerRoute
     * handles.
     */
    public abstract static class PreferredDealer {
        private PreferredDealer() {
        }

        public static final class Available extends PreferredDealer {
            private final Dealer value;

            public Available(Dealer value) {
                super();
                this.value = value;
            }

            public final Dealer getValue() {
                return this.value;
            }

            /**
             * Two Available values are equal when their dealers are equal under
             * Intrinsics.areEqual, which also treats two null dealers as equal.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof Available) {
                        Available other = (Available) obj;
                        if (Intrinsics.areEqual(this.value, other.value)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Dealer dealer = this.value;
                // Stays consistent with equals: a null dealer hashes to 0.
                return dealer != null ? dealer.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Available(value=" + this.value + ")";
            }
        }

        /**
         * Single shared instance with Object equality, so every check against it relies on this
         * INSTANCE being the only one.
         */
        public static final class NotAvailable extends PreferredDealer {
            public static final NotAvailable INSTANCE = new NotAvailable();

            private NotAvailable() {
                super();
            }
        }
    }
}
