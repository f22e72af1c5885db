/*
 * Supplies the shared base for vehicle tab header views. On construction it fills the public
 * dependency fields from the vehicle tab component and lets the subclass build its content, and a
 * click on the view asks the view model to switch to the vehicle list mode. While attached, it
 * listens to the view model's vehicle list mode stream and turns each emitted mode into an
 * activity launch, so a click reaches a new screen only through that stream. Attaching subscribes
 * and then calls init() on the view model; detaching calls deinit(), clears the subscriptions and
 * releases the tab component. Subclasses also get unit label helpers and a lookup cache for child
 * views.
 */
package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.presenter.CarAreaView;
import de.torvatec.connected.lib.cararea.model.types.VehicleListMode;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.common.util.locale.VolumeUnit;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseVehicleTabView extends RelativeLayout {

    /**
     * Child views keyed by boxed resource id, created lazily by findCachedView.
     */
    private HashMap viewCache;

    @Inject
    public CarAreaView viewModel;
    @Inject
    public CompositeDisposable compositeDisposable;

    @Inject
    public SchedulerProvider schedulerProvider;

    /**
     * Logs under the logger name "console" rather than this class name; the route error handler
     * writes here.
     */
    private final Logger LOGGER = LoggerFactory.getLogger("console");

    /**
     * Injection runs before initView(), so subclass initView() code may use the injected fields.
     * Because initView() runs inside this constructor, fields declared with initializers in a
     * subclass are not yet assigned when it runs.
     */
    public BaseVehicleTabView(Context context) {
        super(context);
        AppComponentHolder.getInstance().getVehicleTabInjector().inject(this);
        initView();
        // Tapping the vehicle header opens the vehicle list.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this, v -> viewModel.setVehicleListMode(VehicleListMode.VEHICLE_LIST));
    }

    /**
     * Called exactly once, from the constructor, after injection.
     */
    protected abstract void initView();

    public abstract  void setVehicleInMotion(boolean isMoving);

    /**
     * Both imperial variants map to the miles label and every other value to kilometers; a null
     * unit throws NullPointerException at the switch.
     */
    protected final String getDistanceUnitLabel(UnitSystem unit) {
        String distanceUnitLabel;
        switch (unit) {
            case IMPERIAL:
            case IMPERIAL_UK:
                distanceUnitLabel = getResources().getString(R.string.miles_short);
                break;
            default:
                distanceUnitLabel = getResources().getString(R.string.kilometers_short);
                break;
        }
        return distanceUnitLabel;
    }

    /**
     * Only GALLONS_US yields the gallon label; every other non-null value yields liters.
     */
    protected final String getVolumeUnitLabel(VolumeUnit unit) {
        String volumeUnitLabel;
        switch (unit) {
            case GALLONS_US:
                volumeUnitLabel = getResources().getString(R.string.car_area_gallon_short);
                break;
            default:
                volumeUnitLabel = getResources().getString(R.string.car_area_liter_short);
                break;
        }
        return  volumeUnitLabel;
    }

    /**
     * Adapts the view model's RxJava 1 stream to RxJava 2 and keeps the resulting Disposable in
     * compositeDisposable so detaching can end it. An error is logged as a warning and, by Rx
     * rules, ends the subscription, so later mode changes open nothing until the view is attached
     * again.
     */
    private void subscribeToRoutes() {
        compositeDisposable.add(RxJavaInterop.toV2Observable(viewModel.observeVehicleListMode()).subscribe(new Consumer<VehicleListMode>() {
            private void handleRoute(VehicleListMode route) {
                dispatchRoute(BaseVehicleTabView.this, route);
            }

            @Override
            public void accept(VehicleListMode vehicleListMode) {
                handleRoute(vehicleListMode);
            }
        }, new Consumer<Throwable>() {
            public final void onError(Throwable throwable) {
                LOGGER.warn("Unable to handle route", throwable);
            }

            @Override
            public void accept(Throwable throwable) {
                onError(throwable);
            }
        }));
    }

    /**
     * Static entry used by the subscriber; it only forwards to the instance's startRouteActivity.
     */
    public static final void dispatchRoute(BaseVehicleTabView view, VehicleListMode route) {
        view.startRouteActivity(route);
    }

    /**
     * VEHICLE_LIST opens the vehicle list and ADD_VEHICLE the vehicle mapping screen; any other
     * mode falls through the switch and starts nothing.
     */
    private void startRouteActivity(VehicleListMode route) {
        switch (route) {
            case VEHICLE_LIST:
                getContext().startActivity(VehicleListActivity.newIntent(getContext()));
                break;
            case ADD_VEHICLE:
                getContext().startActivity(VehicleMappingActivity.newIntent(getContext()));
                break;
        }
    }

    public final CarAreaView getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(CarAreaView viewModel) {
        this.viewModel = viewModel;
    }

    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    /**
     * Swapping the container while attached leaves the live route subscription in the old one,
     * which onDetachedFromWindow then does not clear.
     */
    public final void setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    public final SchedulerProvider getSchedulerProvider() {
        return this.schedulerProvider;
    }

    public final void setSchedulerProvider(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    protected final Logger getLOGGER() {
        return this.LOGGER;
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The route listener is registered before init() is called on the view model.
        this.subscribeToRoutes();
        CarAreaView viewModel = this.viewModel;

        viewModel.init();
    }

    /**
     * Tear-down order: deinit the view model, dispose subscriptions, then release the tab
     * component. clear() keeps the CompositeDisposable usable, so a later re-attach of this
     * same instance can add its new route subscription.
     */
    protected void onDetachedFromWindow() {
        CarAreaView viewModel = this.viewModel;

        viewModel.deinit();
        CompositeDisposable disposable = this.compositeDisposable;

        disposable.clear();
        AppComponentHolder.getInstance().clearVehicleTabInjector();
        super.onDetachedFromWindow();
    }

    /**
     * Returns the child with the given id, looking it up once and serving later calls from
     * viewCache. A null result is stored too but reads as a miss, so an absent id is searched
     * again on each call. The cache is never cleared.
     */
    public View findCachedView(int id){
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View childView = (View) this.viewCache.get(id);
        if (childView == null) {
            childView = this.findViewById(id);
            this.viewCache.put(id, childView);
        }
        return childView;
    }
}
