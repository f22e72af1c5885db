/*
 * Feeds the screen by mapping the repository's settings states into item lists through the
 * formatter. The refresh flag goes true when the item stream is subscribed and false on every
 * state or error. The tap callback handed to the formatter is shared by all items: it logs an
 * analytics event and pushes a route action to the navigation stream. refresh only asks the
 * repository for new data, and the results arrive through the item stream.
 */
package de.torvatec.connected.lib.preparevehicle.viewmodel2;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.automate_my_habits.model.SettingsState;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleAction;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public final class PrepareVehicleViewModelImpl implements PrepareVehicleViewModel {
    private final AutomationRepository settingsRepository;
    private final PrepareVehicleFormatter formatter;
    private final Analytics analyticsSender;
    /**
     * PublishRelay never terminates and only delivers to current subscribers, so a route event
     * pushed while nobody listens is lost.
     */
    private final PublishRelay<PrepareVehicleAction> nextRouteEmitter;
    private final PublishRelay<Boolean> refreshStatusRelay;
    /**
     * Built once in the constructor and passed to every formatted item, so every tap runs through
     * this one listener.
     */
    private final Function1<ClimateFeature, Unit> featureTapListener;
    private final Observable<PrepareVehicleAction> nextRouteEvents;
    private final Observable<Boolean> refreshStatus;

    public PrepareVehicleViewModelImpl(AutomationRepository settingsRepository, PrepareVehicleFormatter formatter, Analytics analyticsSender) {
        Intrinsics.checkParameterIsNotNull(settingsRepository, "settingsRepository");
        Intrinsics.checkParameterIsNotNull(formatter, "formatter");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        this.settingsRepository = settingsRepository;
        this.formatter = formatter;
        this.analyticsSender = analyticsSender;
        this.nextRouteEmitter = PublishRelay.create();
        this.refreshStatusRelay = PublishRelay.create();
        // tracks the tapped feature and emits the route to its settings
        this.featureTapListener = it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            this.trackFeatureTap(it);
            this.nextRouteEmitter.accept(new PrepareVehicleAction.TypeAction(it));
            return Unit.INSTANCE;
        };
        // hide() gives callers a plain Observable, so they can subscribe but cannot push values
        // into the relay.
        Observable<PrepareVehicleAction> routeEvents = this.nextRouteEmitter.hide();
        Intrinsics.checkExpressionValueIsNotNull(routeEvents, "nextRouteEmitter.hide()");
        this.nextRouteEvents = routeEvents;
        Observable<Boolean> status = this.refreshStatusRelay.hide();
        Intrinsics.checkExpressionValueIsNotNull(status, "refreshStatusRelay.hide()");
        this.refreshStatus = status;
    }

    @Override
    public Observable<List<PrepareVehicleItem.AmhItem>> getItems() {
        // Each call builds a new chain, so each subscription sets the refresh flag to true again.
        Observable<List<PrepareVehicleItem.AmhItem>> items = this.settingsRepository.observeState().map(new Function<SettingsState, List<PrepareVehicleItem.AmhItem>>() {
            @Override
            public List<PrepareVehicleItem.AmhItem> apply(SettingsState result) {
                Intrinsics.checkParameterIsNotNull(result, "result");
                // Every state clears the refresh indicator, including ErrorState and IdleState, which
                // both map to an empty list.
                PrepareVehicleViewModelImpl.this.refreshStatusRelay.accept(false);
                List<PrepareVehicleItem.AmhItem> list;
                if (Intrinsics.areEqual(result, SettingsState.ErrorState.INSTANCE)
                        || Intrinsics.areEqual(result, SettingsState.IdleState.INSTANCE)) {
                    list = CollectionsKt.emptyList();
                } else {
                    // Any state besides ErrorState, IdleState and LoadedState throws, ending the stream
                    // through onError.
                    if (!(result instanceof SettingsState.LoadedState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The formatter receives the shared tap listener, which links item taps to
                    // nextRouteEvents.
                    list = PrepareVehicleViewModelImpl.this.formatter.formatItems(((SettingsState.LoadedState) result).getSettings(), PrepareVehicleViewModelImpl.this.featureTapListener);
                }
                return list;
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable it) {
                // Setting the flag on subscribe shows the indicator until the first state, or an
                // error, clears it.
                PrepareVehicleViewModelImpl.this.refreshStatusRelay.accept(true);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                // The flag is cleared for the error path as well; the error itself still reaches
                // the subscriber.
                PrepareVehicleViewModelImpl.this.refreshStatusRelay.accept(false);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(items, "settingsRepository.setti…atusRelay.accept(false) }");
        return RxUtilsKt.observeOnMain(RxUtilsKt.subscribeOnIO(items));
    }

    @Override
    public Observable<PrepareVehicleAction> getNextRouteEvents() {
        return this.nextRouteEvents;
    }

    @Override
    public Observable<Boolean> getRefreshStatus() {
        return this.refreshStatus;
    }

    @Override
    public void refresh() {
        // This does not raise the refresh flag itself; only a new subscription to getItems sets it
        // to true.
        this.settingsRepository.refresh();
    }

    private final void trackFeatureTap(ClimateFeature feature) {
        // Only these three features send an analytics event; any other constant is tracked as
        // nothing, though the route action is still emitted.
        switch (feature) {
            case SEAT_HEATING:
                this.analyticsSender.track(AnalyticsEvent.PREPARE_VEHICLE_AMH_SEAT_HEATING_TAPPED);
                break;
            case SEAT_VENTILATION:
                this.analyticsSender.track(AnalyticsEvent.PREPARE_VEHICLE_AMH_SEAT_VENTILATION_TAPPED);
                break;
            case STEERING_WHEEL_HEATING:
                this.analyticsSender.track(AnalyticsEvent.PREPARE_VEHICLE_AMH_STEERING_WHEEL_HEATING_TAPPED);
                break;
            default:
                break;
        }

    }
}
