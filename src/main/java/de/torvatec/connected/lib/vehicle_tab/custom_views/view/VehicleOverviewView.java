/*
 * Shows the car overview layout in a smaller form than the CBS variant, with no lock state,
 * warning icon or in-motion behaviour. The constructor subscribes to four view-model streams
 * (range, fuel level, vehicle image and fuel support) and keeps their Disposables in final fields.
 * onAttachedToWindow then hands these to the base class's composite disposable. Range and fuel
 * level fill the right and left spec views, fuel support shows or hides the left one, and the
 * image stream loads the vehicle picture with Picasso.
 */
package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.common.util.locale.VolumeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * View with elements related to overall vehicle information.
 */
public final class VehicleOverviewView extends BaseVehicleTabView {

    /**
     * These are created in the constructor, so the subscriptions are live from construction; they
     * join the composite disposable only on attach.
     */
    private final Disposable rangeSubscription;
    private final Disposable fuelSubscription;
    private final Disposable imageSubscription;
    private final Disposable fuelVisibilitySubscription;

    public VehicleOverviewView(Context context) {
        super(context);

        // The consumers below use the constructor's context parameter, captured by the anonymous
        // classes, rather than getContext().
        rangeSubscription = RxJavaInterop.toV2Observable(getViewModel().observeRangeFuel())
                .subscribe(new Consumer<Pair<Double, UnitSystem>>() {
                    @Override
                    public void accept(Pair<Double, UnitSystem> doubleDistanceUnitPair) {
                        setRange(doubleDistanceUnitPair);
                    }

                    private void setRange(Pair<Double, UnitSystem> doubleDistanceUnitPair) {
                        VehicleTabInfoSpecView rightSpec = (VehicleTabInfoSpecView) findCachedView(ResourceIds.IdResources.right_spec);
                        TextView specValue = (TextView) rightSpec.findCachedView(ResourceIds.IdResources.spec_value);
                        // roundToInt rounds to nearest with ties up, so 123.5 shows as "124". A
                        // NaN range makes it throw; RxJava 2 then ends the subscription and passes
                        // that exception to the error consumer below, which logs it.
                        specValue.setText(String.valueOf(kotlin.math.MathKt.roundToInt(doubleDistanceUnitPair.getLeft())));

                        TextView specUnit = (TextView) rightSpec.findCachedView(ResourceIds.IdResources.spec_unit);
                        specUnit.setText(getDistanceUnitLabel(doubleDistanceUnitPair.getRight()));

                        TextView specType = (TextView) rightSpec.findCachedView(ResourceIds.IdResources.spec_type);
                        // A null context sets null text, which a TextView shows as empty.
                        specType.setText(context == null ? null : context.getText(ResourceIds.StringResources.car_area_range_title));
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

        fuelSubscription = RxJavaInterop.toV2Observable(getViewModel().observeFuelLevel())
                .subscribe(new Consumer<Pair<Float, VolumeUnit>>() {
                    @Override
                    public void accept(Pair<Float, VolumeUnit> floatVolumeUnitPair) {
                        setFuel(floatVolumeUnitPair);
                    }

                    private void setFuel(Pair<Float, VolumeUnit> floatVolumeUnitPair) {
                        VehicleTabInfoSpecView leftSpec = (VehicleTabInfoSpecView) findCachedView(ResourceIds.IdResources.left_spec);
                        TextView specValue = (TextView) leftSpec.findCachedView(ResourceIds.IdResources.spec_value);
                        // Math.round on a float returns an int rounded to nearest, so a level of
                        // 42.7 shows as "43", where the CBS view truncates the same value to "42".
                        specValue.setText(String.valueOf(Math.round(floatVolumeUnitPair.getLeft())));

                        TextView specUnit = (TextView) leftSpec.findCachedView(ResourceIds.IdResources.spec_unit);
                        specUnit.setText(getVolumeUnitLabel(floatVolumeUnitPair.getRight()));

                        TextView specType = (TextView) leftSpec.findCachedView(ResourceIds.IdResources.spec_type);
                        specType.setText(context == null ? null : context.getText(ResourceIds.StringResources.car_area_fuel_level_title));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onFuelError(throwable);
                    }

                    private void onFuelError(Throwable throwable) {
                        getLOGGER().warn("Unable to set fuel data", throwable);
                    }
                });

        imageSubscription = getViewModel().getVehicleImage()
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        setImage(file);
                    }

                    private void setImage(File file) {
                        // Picasso shows the placeholder while the file loads and if loading fails;
                        // the spotlight is set only after an image file arrives.
                        Picasso.with(context)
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
                        // On a stream error the placeholder is loaded so the image view is not
                        // left empty, then the error is logged.
                        Picasso.with(context)
                                .load(ResourceIds.DrawableIds.ic_vehicle_placeholder)
                                .into((ImageView) findCachedView(ResourceIds.IdResources.vehicle_image));
                        getLOGGER().warn("Unable to set vehicle image", throwable);
                    }
                });

        fuelVisibilitySubscription = RxJavaInterop.toV2Observable(getViewModel().observeFuelSupported())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean supported) {
                        setFuelVisibility(supported);
                    }

                    private void setFuelVisibility(Boolean supported) {
                        // true shows the left spec holding the fuel figures; false removes it with
                        // GONE so it takes no space.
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
                        getLOGGER().warn("Unable to set fuel data visible", throwable);
                    }
                });
    }

    @Override
    protected void initView() {
        // Only inflates the layout; the subscriptions are set up in the constructor instead.
        inflate(getContext(), ResourceIds.layout.view_vehicle_tab_car_overview, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens on attach, so the four subscriptions join the composite only once
        // the view is in a window.
        subscribeToRoutes();
    }

    private void subscribeToRoutes() {
        // With all four in the composite, one dispose of it ends every stream.
        getCompositeDisposable().addAll(fuelSubscription,
                rangeSubscription,
                imageSubscription,
                fuelVisibilitySubscription);
    }

    @Override
    public void setVehicleInMotion(boolean vehicleInMotion) {
        // This view does not change while the vehicle is in motion.
    }
}
