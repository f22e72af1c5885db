/*
 * Shows the vehicle overview card. It inflates the car overview layout, then subscribes to six
 * view-model streams: fuel support, vehicle image, fuel level, range, lock state and alert flag.
 * Each emitted value is written into cached child views. Each bind method returns the Disposable
 * of its subscription, and subscribeAll gathers them in the base class's composite disposable so
 * they can be ended together. Fuel level and fuel support both drive the left spec view, and range
 * drives the right one. Tapping the warning icon forwards to the CommandCallback given to the
 * constructor, and setVehicleInMotion swaps the normal layout for an in-motion layout.
 */
package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.cararea.model.types.LockState;
import de.torvatec.connected.lib.cararea.remote.CommandCallback;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.common.util.locale.VolumeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * View with elements related to overall vehicle information.
 */
public final class VehicleOverviewCbsView extends BaseVehicleTabView {

    /**
     * Callback run when the CBS warning icon is tapped; it may be null, in which case taps do
     * nothing.
     */
    private CommandCallback cbsWarningLightListener;

    /**
     * The field is assigned after super(context) returns, but the icon's handler reads it only
     * when clicked, not when registered, so taps see this value.
     */
    public VehicleOverviewCbsView(Context context, CommandCallback cbsWarningLightClickedListener) {
        super(context);
        this.cbsWarningLightListener = cbsWarningLightClickedListener;
    }

    @Override
    protected void initView() {
        // Inflates the layout into this view first, since the click wiring and every subscription
        // below look up child views through findCachedView.
        inflate(getContext(), ResourceIds.layout.view_vehicle_tab_car_overview, this);
        // Subscribing only after inflation means a value delivered right at subscription already
        // finds the child views in place.
        subscribeAll();

        ImageView infoIcon = (ImageView) findCachedView(ResourceIds.IdResources.vehicle_cbs_warning_icon);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(infoIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a view built without a callback; the icon then ignores
                // taps.
                if(cbsWarningLightListener != null) {
                    cbsWarningLightListener.onFinished();
                }
            }
        });

    }

    @Override
    public void setVehicleInMotion(boolean vehicleInMotion) {
        // Afterwards exactly one of the two layouts is visible: the in-motion layout while moving,
        // the normal tab layout otherwise. GONE also drops the hidden one from measurement.
        if (vehicleInMotion) {
            RelativeLayout vehicleTabLayout = (RelativeLayout) findCachedView(ResourceIds.IdResources.vehicle_tab_layout);
            vehicleTabLayout.setVisibility(View.GONE);
            LinearLayout vehicleInMotionLayout = (LinearLayout) findCachedView(ResourceIds.IdResources.vehicle_tab_in_motion_layout);
            vehicleInMotionLayout.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout vehicleTabLayout = (RelativeLayout) findCachedView(ResourceIds.IdResources.vehicle_tab_layout);
            vehicleTabLayout.setVisibility(View.VISIBLE);
            LinearLayout vehicleInMotionLayout = (LinearLayout) findCachedView(ResourceIds.IdResources.vehicle_tab_in_motion_layout);
            vehicleInMotionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Watches only whether fuel data is supported and shows or hides the left spec view
     * accordingly. toV2Observable turns the view model's RxJava 1 stream into an RxJava 2
     * Observable so it can take these consumers.
     */
    private Disposable subscribeToRoutes() {
        return RxJavaInterop.toV2Observable(getViewModel().observeFuelSupported())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean supported) {
                        setFuelVisibility(supported);
                    }

                    private void setFuelVisibility(Boolean supported) {
                        // true shows the left spec, where bindFuelLevel writes the fuel figures;
                        // false removes it with GONE so it takes no space in the row.
                        if (supported) {
                            VehicleTabInfoSpecView specView = (VehicleTabInfoSpecView) findCachedView(ResourceIds.IdResources.left_spec);
                            specView.setVisibility(VISIBLE);
                        } else {
                            VehicleTabInfoSpecView specView = (VehicleTabInfoSpecView) findCachedView(ResourceIds.IdResources.left_spec);
                            specView.setVisibility(GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onFuelVisibilityError(throwable);
                    }

                    private void onFuelVisibilityError(Throwable throwable) {
                        // Errors are only logged; the left spec keeps whatever visibility it last
                        // had.
                        getLOGGER().warn("Unable to set fuel data visible", throwable);
                    }
                });
    }

    private Disposable bindVehicleImage() {
        // This stream is subscribed directly with RxJava 2 consumers, without the interop
        // conversion the other streams need.
        return getViewModel().getVehicleImage()
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        setImage(file);
                    }

                    private void setImage(File file) {
                        // Picasso loads the file asynchronously into vehicle_image, showing the
                        // placeholder while loading and also if loading fails. The spotlight
                        // drawable is set only once an image file has been emitted.
                        Picasso.with(getContext())
                                .load(file)
                                .placeholder(ResourceIds.DrawableIds.ic_vehicle_placeholder)
                                .error(ResourceIds.DrawableIds.ic_vehicle_placeholder)
                                .into((ImageView) findCachedView(ResourceIds.IdResources.vehicle_image));

                        ((ImageView) findCachedView(ResourceIds.IdResources.vehicle_spotlight)).setImageResource(ResourceIds.DrawableIds.vehicle_spotlight);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onImageError(throwable);
                    }

                    private void onImageError(Throwable throwable) {
                        // On a stream error the placeholder itself is loaded so the image view is
                        // not left empty, then the error is logged.
                        Picasso.with(getContext())
                                .load(ResourceIds.DrawableIds.ic_vehicle_placeholder)
                                .into((ImageView) findCachedView(ResourceIds.IdResources.vehicle_image));
                        getLOGGER().warn("Unable to set vehicle image", throwable);
                    }
                });
    }

    private Disposable bindFuelLevel() {
        return RxJavaInterop.toV2Observable(getViewModel().observeFuelLevel())
                .subscribe(new Consumer<Pair<Float, VolumeUnit>>() {
                    @Override
                    public void accept(Pair<Float, VolumeUnit> floatVolumeUnitPair) {
                        setFuel(floatVolumeUnitPair);
                    }

                    private void setFuel(Pair<Float, VolumeUnit> floatVolumeUnitPair) {
                        // intValue truncates, so a level of 42.7 shows as "42". The unit label
                        // comes from the base class for the emitted VolumeUnit, and the title
                        // marks the left spec as fuel level.
                        VehicleTabInfoSpecView leftSpec = (VehicleTabInfoSpecView) findCachedView(ResourceIds.IdResources.left_spec);
                        TextView specValue = (TextView) leftSpec.findCachedView(ResourceIds.IdResources.spec_value);
                        specValue.setText(String.valueOf(floatVolumeUnitPair.getLeft().intValue()));

                        TextView specUnit = (TextView) leftSpec.findCachedView(ResourceIds.IdResources.spec_unit);
                        specUnit.setText(getVolumeUnitLabel(floatVolumeUnitPair.getRight()));

                        TextView specType = (TextView) leftSpec.findCachedView(ResourceIds.IdResources.spec_type);
                        specType.setText(getContext().getText(ResourceIds.StringResources.car_area_fuel_level_title));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onFuelError(throwable);
                    }

                    private void onFuelError(Throwable throwable) {
                        // Only logged; the left spec keeps its previous values.
                        getLOGGER().warn("Unable to set fuel data", throwable);
                    }
                });
    }

    private Disposable bindRange() {
        return RxJavaInterop.toV2Observable(getViewModel().observeRangeFuel())
                .subscribe(new Consumer<Pair<Double, UnitSystem>>() {
                    @Override
                    public void accept(Pair<Double, UnitSystem> doubleDistanceUnitPair) {
                        setRange(doubleDistanceUnitPair);
                    }

                    private void setRange(Pair<Double, UnitSystem> doubleDistanceUnitPair) {
                        // Math.round on a double returns a long rounded to nearest with ties up,
                        // so 123.5 shows as "124" and 123.4 as "123"; the unit label follows the
                        // emitted UnitSystem.
                        VehicleTabInfoSpecView rightSpec = (VehicleTabInfoSpecView) findCachedView(ResourceIds.IdResources.right_spec);
                        TextView specValue = (TextView) rightSpec.findCachedView(ResourceIds.IdResources.spec_value);
                        specValue.setText(String.valueOf(Math.round(doubleDistanceUnitPair.getLeft())));

                        TextView specUnit = (TextView) rightSpec.findCachedView(ResourceIds.IdResources.spec_unit);
                        specUnit.setText(getDistanceUnitLabel(doubleDistanceUnitPair.getRight()));

                        TextView specType = (TextView) rightSpec.findCachedView(ResourceIds.IdResources.spec_type);
                        specType.setText(getContext().getText(ResourceIds.StringResources.car_area_range_title));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onRangeError(throwable);
                    }

                    private void onRangeError(Throwable throwable) {
                        getLOGGER().warn("Unable to set range data", throwable);
                    }
                });
    }

    private Disposable bindLockState() {
        return RxJavaInterop.toV2Observable(getViewModel().observeLockState())
                .subscribe(new Consumer<LockState>() {
                    @Override
                    public void accept(LockState lockState) {
                        setLockState(lockState);
                    }

                    private void setLockState(LockState lockState) {
                        // This must run before the icon and text changes below, so the transition
                        // framework captures the row's starting state and animates those changes.
                        TransitionManager.beginDelayedTransition((LinearLayout) findCachedView(ResourceIds.IdResources.layout_car_lock_and_charging));

                        // A null state, or any constant other than LOCKED and UNLOCKED, leaves the
                        // icon and text as they were.
                        if (lockState != null) {
                            switch (lockState) {
                                case LOCKED:
                                    ((ImageView) findCachedView(ResourceIds.IdResources.icon_lock_state)).setImageResource(ResourceIds.DrawableIds.ic_lock_state_locked);
                                    TextView statusDescriptionLocked = (TextView) findCachedView(ResourceIds.IdResources.lock_status_description);
                                    statusDescriptionLocked.setText(getResources().getString(ResourceIds.StringResources.car_area_locked));
                                    break;
                                case UNLOCKED:
                                    ((ImageView) findCachedView(ResourceIds.IdResources.icon_lock_state)).setImageResource(ResourceIds.DrawableIds.ic_lock_state_unlocked);
                                    TextView statusDescriptionUnlocked = (TextView) findCachedView(ResourceIds.IdResources.lock_status_description);
                                    statusDescriptionUnlocked.setText(getResources().getString(ResourceIds.StringResources.car_area_unlocked));
                                    break;
                            }
                        }
                        // The lock-status row is made visible for every emitted state, even one
                        // that changed nothing above.
                        LinearLayout layout_lock_status = (LinearLayout) findCachedView(ResourceIds.IdResources.layout_lock_status);
                        layout_lock_status.setVisibility(VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onLockStateError(throwable);
                    }

                    private void onLockStateError(Throwable throwable) {
                        getLOGGER().warn("Unable to set lock icon and text", throwable);
                    }
                });
    }

    private Disposable bindCbsWarning() {
        // Subscribed directly with RxJava 2 consumers, like the vehicle image stream.
        return getViewModel().observeHasAlerts()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean shouldShow) {
                        setCbsWarning(shouldShow);
                    }

                    private void setCbsWarning(Boolean shouldShow) {
                        View cbsWarningIcon = findCachedView(ResourceIds.IdResources.vehicle_cbs_warning_icon);
                        // The icon's visibility follows shouldShow through the showOnlyIf
                        // extension; the tap handler set in initView stays attached either way.
                        ViewExtensionsKt.showOnlyIf(cbsWarningIcon, shouldShow, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onCbsWarningError(throwable);
                    }

                    private void onCbsWarningError(Throwable throwable) {
                        getLOGGER().warn("Error from shouldShowVehicleAlertWarning", throwable);
                    }
                });
    }

    private void subscribeAll() {
        // Each bind method subscribes at the moment it is called, so the argument order is the
        // subscription order. Holding every disposable in the one composite lets a single dispose
        // end all six streams.
        getCompositeDisposable().addAll(
                subscribeToRoutes(),
                bindVehicleImage(),
                bindFuelLevel(),
                bindRange(),
                bindLockState(),
                bindCbsWarning()
        );
    }
}
