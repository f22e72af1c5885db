/*
 * Shows a vehicle tab with the vehicle image and a warning icon whose visibility follows the view
 * model's alert stream. initView inflates the layout, starts both subscriptions and wires a tap on
 * the icon to the CommandCallback given at construction. Both subscriptions are added to the
 * inherited composite disposable, so disposing it ends them. Child views are reached through
 * findCachedView, which fills a per-instance map on the first lookup of each id.
 */
package de.torvatec.connected.lib.vehicle_tab.custom_views.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.remote.CommandCallback;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;

/**
 * Vehicle tab view used when no LSC data is available for the vehicle.
 */
public final class CbsWarningView extends BaseVehicleTabView {

    // Views looked up by id, cached after the first lookup.
    private HashMap<Integer, View> viewCache;

    /**
     * May be null; the field is read only when the icon is tapped, not when the listener is built.
     */
    private final CommandCallback clickListener;

    public CbsWarningView(
            CommandCallback cbsWarningLightClickedListener, Context context) {
        super(context);
        this.clickListener = cbsWarningLightClickedListener;
    }

    @Override
    protected void initView() {
        inflate(getContext(), R.layout.view_vehicle_tab_no_lsc, this);
        subscribeToRoutes();

        ImageView errorIcon = (ImageView) findCachedView(R.id.vehicle_cbs_warning_no_lsc_icon);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(errorIcon, new OnClickListener() {
            @Override
            public final void onClick(View v) {
                CommandCallback clickListener1 = clickListener;
                // Checked at tap time, so a view built with a null callback ignores taps and
                // onFinished is never called.
                if (clickListener1 != null) {
                    clickListener1.onFinished();
                }
            }
        });
    }

    @Override
    public void setVehicleInMotion(boolean vehicleInMotion) {
        if (vehicleInMotion) {
            // In motion, the normal tab layout is hidden and the in-motion layout shown; the else
            // branch does the reverse, so exactly one of the two is visible after each call.
            FrameLayout vehicleTabLayout = (FrameLayout) findCachedView(R.id.vehicle_tab_layout);
            vehicleTabLayout.setVisibility(View.GONE);
            View vehicleInMotionLayout = findCachedView(R.id.vehicle_tab_in_motion_layout);
            vehicleInMotionLayout.setVisibility(View.VISIBLE);
        } else {
            FrameLayout vehicleTabLayout = (FrameLayout) findCachedView(R.id.vehicle_tab_layout);
            vehicleTabLayout.setVisibility(View.VISIBLE);
            View vehicleInMotionLayout = findCachedView(R.id.vehicle_tab_in_motion_layout);
            vehicleInMotionLayout.setVisibility(View.GONE);
        }
    }

    private void subscribeToRoutes() {
        // The image subscription is added first, then the alert subscription; both live in the
        // same composite disposable.
        getCompositeDisposable().add(getViewModel().getVehicleImage()
                .subscribe(new Consumer<File>() {
                    @Override
                    public final void accept(File file) {
                        // The placeholder shows while the file loads and stays in place if loading
                        // the file fails.
                        Picasso.with(getContext()).load(file)
                                .placeholder(R.drawable.ic_vehicle_placeholder)
                                .error(R.drawable.ic_vehicle_placeholder)
                                .into((ImageView) findCachedView(R.id.vehicle_image));

                        // The spotlight image is set again on every emitted file, not only on the
                        // first one.
                        ImageView vehicleSpotlight = (ImageView) findCachedView(R.id.vehicle_spotlight);
                        vehicleSpotlight.setImageResource(R.drawable.vehicle_spotlight);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable t1) {
                        // In RxJava an error ends the stream, so after this fallback to the
                        // placeholder the image is no longer updated by this subscription.
                        getLOGGER().warn("Unable to set vehicle image", t1);
                        Picasso.with(getContext()).load(R.drawable.ic_vehicle_placeholder)
                                .into((ImageView) findCachedView(R.id.vehicle_image));
                    }
                }));

        getCompositeDisposable().add(observeCbsWarning());
    }

    private Disposable observeCbsWarning() {
        Disposable subscribe = getViewModel().observeHasAlerts().subscribe(new Consumer() {
            @Override
            public final void accept(Object t) {
                // The raw Consumer receives Object; this casts it and forwards it to the typed
                // overload below.
                accept((Boolean) t);
            }

            public final void accept(Boolean show) {
                ImageView cbsIconView = (ImageView) findCachedView(R.id.vehicle_cbs_warning_no_lsc_icon);
                // The icon's visibility follows each emitted flag, so the latest value decides
                // whether the warning shows.
                ViewExtensionsKt.showOnlyIf(cbsIconView, show.booleanValue(), false, 2, null);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object t) {
                accept((Throwable) t);
            }

            public final void accept(Throwable throwable) {
                getLOGGER().warn("Unable to trigger the cbs warning sign", throwable);
            }
        });
        return subscribe;
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
