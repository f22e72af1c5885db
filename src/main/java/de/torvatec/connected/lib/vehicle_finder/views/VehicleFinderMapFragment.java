/*
 * Drives the vehicle finder map screen: it turns streams from an injected view model into map
 * markers, camera moves, floating-button visibility and snackbar messages. Injection in onAttach
 * must fill the public fields before anything else runs, because their getters throw when a field
 * is still unset. When the map is ready, the map UI is configured, every stream is subscribed into
 * one shared CompositeDisposable, and only then is the view model's init() called. Views are
 * looked up through an id-keyed cache that is emptied in onDestroyView. Subscriptions are cleared
 * when the view is destroyed and disposed for good on detach.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.services.OnMapNotInstalledListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.VehicleFinderNotification;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.car_cloud.CarCloudService;
import de.torvatec.connected.lib.car_cloud.firstmile.WalkToWidgetController;
import de.torvatec.connected.lib.car_cloud.views.CarCloudWalkToWidget;
import de.torvatec.connected.lib.common.extensions.ObjectUtils;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.DrawableConverter;
import de.torvatec.connected.lib.common.util.MarkerUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle_finder.model.LocationTarget;
import de.torvatec.connected.lib.vehicle_finder.model.VehiclePositionInfo;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderMapPresenter;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderScreen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class VehicleFinderMapFragment extends BaseVehicleFinderFragment {
    /**
     * Static handle to the empty companion; the null argument selects the public marker
     * constructor.
     */
    public static final VehicleFinderMapFragment.Companion companion = new VehicleFinderMapFragment.Companion(null);
    /**
     * Filled by injection in onAttach; the same object is also cast to VehicleFinderMapPresenter
     * in createViewModel and to CarCloudService for the walk-to controller, so it must implement
     * both or those casts throw ClassCastException.
     */
    public VehicleFinderScreen viewModel;

    /**
     * Reads the injected field, throwing UninitializedPropertyAccessException instead of returning
     * null when injection has not happened yet.
     */
    public final VehicleFinderScreen getViewModel() {
        VehicleFinderScreen vehicleFinderScreen = this.viewModel;
        if (vehicleFinderScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return vehicleFinderScreen;
    }

    /**
     * Id-to-View lookup cache, created lazily on the first findCachedView call and emptied in
     * clearViewCache so views from a destroyed layout are not handed out again.
     */
    private HashMap viewCache;
    private final Logger logger = LoggerFactory.getLogger("app");
    public IntentFactory externalRouter;
    /**
     * Starts true and is only ever set to false, so the fit-to-all-positions camera move happens
     * at most once per fragment instance, even across view re-creation.
     */
    private boolean shouldFitBounds = true;
    /**
     * Owns every subscription made in subscribeToViewModel; onDestroyView clears it so it can be
     * reused, while onDetach disposes it permanently.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Most recently shown snackbar; each show method overwrites it, so dismissSnackbar only ever
     * affects the latest message.
     */
    private Snackbar snackbar;
    /**
     * Set in subscribeToViewModel and disposed and nulled in onDestroyView; it stays null until
     * the map is first ready.
     */
    private WalkToWidgetController walkToController;

    public final IntentFactory getExternalRouter() {
        IntentFactory intentFactory = this.externalRouter;
        if (intentFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalRouter");
        }
        return intentFactory;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before any view or map callback, so the getters and the null checks
        // on the injected fields pass later in the lifecycle.
        AppComponentHolder.getInstance().getVehicleFinderInjector().inject(this);
    }

    /**
     * getFraction with base 1 and pbase 1 yields the raw fraction, so a resource of 10% returns
     * 0.1; callers multiply it by the map view's pixel height.
     */
    private float getSidePaddingRatio() {
        return getResources().getFraction(R.fraction.vehicle_finder_side_padding_ratio, 1, 1);
    }

    private float getBoundsPaddingRatio() {
        return getResources().getFraction(R.fraction.vehicle_finder_bounds_padding_ratio, 1, 1);
    }

    /**
     * Binds four floating buttons to view-model actions through an instrumentation helper that
     * registers each listener. It must run after the view is inflated, since findCachedView
     * returns null while getView() is null and the cast button would then be null.
     */
    private final void setupFabClickListeners() {
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((FloatingActionButton) findCachedView(R.id.click_switch_map_view), (View.OnClickListener) view -> getViewModel().onSwitchMap());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((FloatingActionButton) findCachedView(R.id.click_locate_me), (View.OnClickListener) view -> getViewModel().publishDeviceLocation());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((FloatingActionButton) findCachedView(R.id.click_locate_car), (View.OnClickListener) view -> getViewModel().startNavigation());
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((FloatingActionButton) findCachedView(R.id.click_new_locate_request), (View.OnClickListener) view -> getViewModel().reloadVehicle());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The fragment's own inflated layout is returned; super.onCreateView runs afterwards and
        // its return value is discarded.
        View inflate = layoutInflater.inflate(R.layout.fragment_vehicle_finder_map, container, false);
        super.onCreateView(layoutInflater, container, savedInstanceState);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after super.onViewCreated, once the layout holding the
        // buttons exists.
        setupFabClickListeners();
    }

    @Override
    public void onDetach() {
        CompositeDisposable compositeDisposable2 = this.compositeDisposable;
        if (compositeDisposable2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        }
        // dispose() rather than clear() is used because the fragment is leaving its host; a
        // disposed CompositeDisposable immediately disposes anything added to it later, so nothing
        // can be re-subscribed into it afterwards.
        compositeDisposable2.dispose();
        WalkToWidgetController walkToWidgetController = this.walkToController;
        // Null when the map never became ready or when onDestroyView already disposed and cleared
        // it.
        if (walkToWidgetController != null) {
            walkToWidgetController.dispose();
        }
        super.onDetach();
    }

    @Override
    public void onMapReady(VelmeTo map) {
        Intrinsics.checkNotNullParameter(map, "map");
        // The order matters: UI settings first, then every subscription, then init(), so any event
        // init() puts on these streams finds subscribers already attached.
        super.onMapReady(map);
        configureMapUi(map);
        subscribeToViewModel(map);
        VehicleFinderScreen vehicleFinderScreen = this.viewModel;
        if (vehicleFinderScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        vehicleFinderScreen.init();
    }

    @Override
    public VehicleFinderMapPresenter createViewModel() {
        VehicleFinderScreen vehicleFinderScreen = this.viewModel;
        if (vehicleFinderScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return (VehicleFinderMapPresenter) vehicleFinderScreen;
    }

    @Override
    public MapView createMapView() {
        // Resolves through the view cache, so it returns null if called before the layout is
        // inflated.
        return (MapView) findCachedView(R.id.map);
    }

    /**
     * Leaves only scroll and zoom gestures on; rotation and tilt are off, so the vehicle marker's
     * rotation is always drawn against an unrotated, flat map.
     */
    private final void configureMapUi(VelmeTo map) {
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
    }

    /**
     * Each block re-reads both injected fields with the same uninitialized-property check, then
     * adds one subscription to the shared disposable; an error in any stream ends only that
     * subscription after logging.
     */
    private final void subscribeToViewModel(VelmeTo map) {
        CompositeDisposable compositeDisposable2 = this.compositeDisposable;
        if (compositeDisposable2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        }
        VehicleFinderScreen vehicleFinderScreen = this.viewModel;
        if (vehicleFinderScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Every notification is routed through handleRouteEvent into a snackbar or its dismissal.
        compositeDisposable2.add(vehicleFinderScreen.observeNavigationTarget().subscribe(
                route -> handleRouteEvent(route),
                error -> logger.error("Unable to handle next intent", error)));
        CompositeDisposable compositeDisposable3 = this.compositeDisposable;
        if (compositeDisposable3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        }
        VehicleFinderScreen vehicleFinderScreen2 = this.viewModel;
        if (vehicleFinderScreen2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Shows or hides the new-locate-request button; the isShown checks skip show or hide calls
        // when the button is already in the wanted state.
        compositeDisposable3.add(vehicleFinderScreen2.observeNavigationAvailable().subscribe(isAllowed -> {
            if (isAllowed) {
                FloatingActionButton button = (FloatingActionButton) findCachedView(R.id.click_new_locate_request);
                if (!button.isShown()) {
                    ((FloatingActionButton) findCachedView(R.id.click_new_locate_request)).show();
                }
            } else {
                FloatingActionButton button = (FloatingActionButton) findCachedView(R.id.click_new_locate_request);
                if (button.isShown()) {
                    ((FloatingActionButton) findCachedView(R.id.click_new_locate_request)).hide();
                }
            }
        }, error -> logger.error("Unable to determine if vehicle finder is allowed", error)));
        CompositeDisposable compositeDisposable4 = this.compositeDisposable;
        if (compositeDisposable4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        }
        VehicleFinderScreen vehicleFinderScreen3 = this.viewModel;
        if (vehicleFinderScreen3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // A known vehicle position reveals the locate-car button and, unless tracking is enabled,
        // the navigate-to-car button; an unknown position hides both without regard to tracking.
        compositeDisposable4.add(vehicleFinderScreen3.observeShareEnabled().subscribe(isVehiclePositionKnown -> {
            if (isVehiclePositionKnown) {
                FloatingActionButton button = (FloatingActionButton) findCachedView(R.id.click_locate_car);
                if (!button.isShown()) {
                    ((FloatingActionButton) findCachedView(R.id.click_locate_car)).show();
                }
                FloatingActionButton navigateButton = (FloatingActionButton) findCachedView(R.id.click_navigate_to_car);
                if (!navigateButton.isShown() && !getViewModel().isTrackingEnabled()) {
                    ((FloatingActionButton) findCachedView(R.id.click_navigate_to_car)).show();
                }
            } else {
                FloatingActionButton button = (FloatingActionButton) findCachedView(R.id.click_locate_car);
                if (button.isShown()) {
                    ((FloatingActionButton) findCachedView(R.id.click_locate_car)).hide();
                }
                FloatingActionButton navigateButton = (FloatingActionButton) findCachedView(R.id.click_navigate_to_car);
                if (navigateButton.isShown()) {
                    ((FloatingActionButton) findCachedView(R.id.click_navigate_to_car)).hide();
                }
            }
        }, error -> logger.error("Unable to determine if vehicle position is known", error)));
        CompositeDisposable compositeDisposable5 = this.compositeDisposable;
        if (compositeDisposable5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        }
        VehicleFinderScreen vehicleFinderScreen4 = this.viewModel;
        if (vehicleFinderScreen4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Each emitted destination starts a walking route through the external router; if no map
        // app can handle it, the error text is shown in a snackbar that does not time out.
        compositeDisposable5.add(vehicleFinderScreen4.observePosition().subscribe(
                destination -> getExternalRouter().startWalkingRoute(destination,
                        (OnMapNotInstalledListener) errorMessage -> showPersistentSnackbar(errorMessage)),
                error -> logger.error("Unable to start navigation", error)));
        CompositeDisposable compositeDisposable6 = this.compositeDisposable;
        if (compositeDisposable6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        }
        VehicleFinderScreen vehicleFinderScreen5 = this.viewModel;
        if (vehicleFinderScreen5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The emitted value is ignored; each emission flips the map between type 1 and type 2 and
        // swaps the switch button's icon to match. Any other map type is left unchanged.
        compositeDisposable6.add(vehicleFinderScreen5.observeErrors().subscribe(ignored -> {
            Integer mapType;
            if (map != null) {
                mapType = map.getMapType();
            } else {
                mapType = null;
            }
            // With map type 1 the else branch runs and sets type 2; with type 2 the inner branch
            // sets type 1.
            if (mapType == null || mapType.intValue() != 1) {
                if (mapType != null && mapType.intValue() == 2) {
                    ((FloatingActionButton) findCachedView(R.id.click_switch_map_view)).setImageResource(R.drawable.ic_map_satellite);
                    map.setMapType(1);
                }
            } else {
                ((FloatingActionButton) findCachedView(R.id.click_switch_map_view)).setImageResource(R.drawable.ic_map_layer);
                map.setMapType(2);
            }
        }, error -> logger.warn("Unable to switch map", error)));
        CompositeDisposable compositeDisposable7 = this.compositeDisposable;
        if (compositeDisposable7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        }
        VehicleFinderScreen vehicleFinderScreen6 = this.viewModel;
        if (vehicleFinderScreen6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Each update redraws the map from scratch: map.clear() removes every marker, then markers
        // and bounds are rebuilt from the emitted map of targets to positions.
        compositeDisposable7.add(vehicleFinderScreen6.getMapMarkerUpdates().subscribe(positions -> {
            if (map != null) {
                map.clear();
            }
            ArrayList<Position> shownPositions = new ArrayList<>();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Every target with both coordinates extends the bounds and is counted, but only the
            // CAR target gets a marker.
            for (Map.Entry<LocationTarget, VehiclePositionInfo> entry : positions.entrySet()) {
                LocationTarget target = entry.getKey();
                VehiclePositionInfo info = entry.getValue();
                Position position = info.getPosition();
                // A position missing latitude or longitude is skipped entirely, adding neither to
                // the bounds nor to the count used for the camera fit.
                if (position.getLat() != null && position.getLon() != null) {
                    double latitude = ((Number) ObjectUtils.requireNotNull(position.getLat(), "Latitude cannot be null")).doubleValue();
                    double longitude = ((Number) ObjectUtils.requireNotNull(position.getLon(), "Longitude cannot be null")).doubleValue();
                    LatLng latLng = new LatLng(latitude, longitude);
                    builder.include(latLng);
                    if (target == LocationTarget.CAR) {
                        TypedValue anchorValue = new TypedValue();
                        // Reads a float stored in a dimen resource, resolving references; the same
                        // value is used for both the x and y marker anchor.
                        getResources().getValue(R.dimen.VEHICLE_FINDER_MAP_MARKER_ANCHOR, anchorValue, true);
                        float anchor = anchorValue.getFloat();
                        Integer heading = position.getHeading();
                        // Adds the vehicle heading to a configured base rotation; with a base of
                        // 45 and a heading of 90 the marker turns 135 degrees, and with no heading
                        // it uses the base alone.
                        float markerRotation = heading != null
                                ? ((Number) heading).intValue() + getResources().getInteger(R.integer.VEHICLE_FINDER_MAP_MARKER_ROTATION)
                                : getResources().getInteger(R.integer.VEHICLE_FINDER_MAP_MARKER_ROTATION);
                        // The info-window anchor pair is derived from the same rotation, so the
                        // icon and its info window use one angle.
                        Pair<Float, Float> infoWindowAnchor = MarkerUtils.calcAnchorInfoWindowAnchorCoords(markerRotation);
                        Intrinsics.checkExpressionValueIsNotNull(infoWindowAnchor, "MarkerUtils.calcAnchorIn\u2026horCoords(markerRotation)");
                        Marker marker;
                        if (map != null) {
                            MarkerOptions options = new MarkerOptions().position(latLng)
                                    .icon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(getContext(), R.drawable.ic_center_vehicle)))
                                    .anchor(anchor, anchor);
                            Object left = infoWindowAnchor.getLeft();
                            Intrinsics.checkExpressionValueIsNotNull(left, "infoWindowAnchor.left");
                            float leftValue = ((Number) left).floatValue();
                            Object right = infoWindowAnchor.getRight();
                            Intrinsics.checkExpressionValueIsNotNull(right, "infoWindowAnchor.right");
                            marker = map.addMarker(options.infoWindowAnchor(leftValue, ((Number) right).floatValue())
                                    .rotation(markerRotation));
                        } else {
                            marker = null;
                        }
                        // The title and snippet are set only for a non-empty label, and the info
                        // window is opened right away, since the marker was just recreated after
                        // map.clear().
                        if (!StringUtils.isNullOrEmpty(info.getLabel()) && marker != null) {
                            marker.setTitle(getString(R.string.vehicle_finder_position_at));
                            marker.setSnippet(info.getLabel());
                            marker.showInfoWindow();
                        }
                    }
                    // Counted only after the coordinate check, so two entries with coordinates are
                    // needed for the camera fit; a car alone never triggers it.
                    shownPositions.add(position);
                }
            }
            // Fit the camera to all positions only once, when more than one is known
            if (shownPositions.size() > 1 && shouldFitBounds) {
                MapView mapView = (MapView) findCachedView(R.id.map);
                // Right padding scales with map height: a 1000-pixel-tall map with a ratio of 0.2
                // reserves 200 pixels on the right.
                int sidePadding = (int) (mapView.getHeight() * getSidePaddingRatio());
                if (map != null) {
                    map.setPadding(0, 0, sidePadding, 0);
                }
                MapView mapView2 = (MapView) findCachedView(R.id.map);
                int boundsPaddingInPixel = (int) (mapView2.getHeight() * getBoundsPaddingRatio());
                // Bounds padding is likewise map height times its ratio, so the fitted area keeps
                // a margin proportional to the view size.
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), boundsPaddingInPixel);
                Intrinsics.checkExpressionValueIsNotNull(update, "CameraUpdateFactory.newL\u2026(), boundsPaddingInPixel)");
                if (map != null) {
                    map.animateCamera(update);
                }
                shouldFitBounds = false;
            }
        }, error -> logger.warn("Unable to update google map with new data", error)));
        CompositeDisposable compositeDisposable8 = this.compositeDisposable;
        if (compositeDisposable8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        }
        VehicleFinderScreen vehicleFinderScreen7 = this.viewModel;
        if (vehicleFinderScreen7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Centers on the device at the default zoom level; a null location shows the
        // unable-to-locate message instead.
        compositeDisposable8.add(vehicleFinderScreen7.observeDeviceLocation().subscribe(location -> {
            if (map != null) {
                if (location != null) {
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(location,
                            getResources().getInteger(R.integer.map_default_zoom_level));
                    map.animateCamera(update);
                } else {
                    showUserPositionUnavailableMessage();
                }
            }
        }, error -> logger.warn("Unable to locate vehicle", error)));
        CompositeDisposable compositeDisposable9 = this.compositeDisposable;
        if (compositeDisposable9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
        }
        VehicleFinderScreen vehicleFinderScreen8 = this.viewModel;
        if (vehicleFinderScreen8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Same handling as the single device location stream, but an error here also shows the
        // unable-to-locate message, not just a log entry.
        compositeDisposable9.add(vehicleFinderScreen8.getDeviceLocationUpdates().subscribe(location -> {
            if (map != null) {
                if (location != null) {
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(location,
                            getResources().getInteger(R.integer.map_default_zoom_level));
                    map.animateCamera(update);
                } else {
                    showUserPositionUnavailableMessage();
                }
            }
        }, error -> {
            logger.warn("Unable to handle device position update", error);
            showUserPositionUnavailableMessage();
        }));
        VehicleFinderScreen vehicleFinderScreen9 = this.viewModel;
        if (vehicleFinderScreen9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The view model is reused as the car cloud service, so the widget controller and this
        // screen share one object.
        CarCloudService carCloudService = (CarCloudService) vehicleFinderScreen9;
        CarCloudWalkToWidget carCloudWalkToWidget = (CarCloudWalkToWidget) findCachedView(R.id.vehicle_finder_walk_to_vehicle_layout);
        FloatingActionButton floatingActionButton = (FloatingActionButton) findCachedView(R.id.click_navigate_to_car);
        // Created on every map-ready call; the previous controller, if any, is disposed when its
        // view is destroyed, and the latest one is disposed in onDetach.
        this.walkToController = new WalkToWidgetController(carCloudService, carCloudWalkToWidget, null, floatingActionButton);
    }

    /**
     * Maps each notification to one snackbar action; two position-unavailable cases share the
     * position-unknown message, NOTIFY_POSITION_OK dismisses the current snackbar, and any other
     * value is ignored.
     */
    private final void handleRouteEvent(VehicleFinderNotification vehicleFinderNotification) {
        switch (vehicleFinderNotification) {
            case NOTIFY_VEHICLE_FINDER_RUNNING:
                showExecuting();
                return;
            case NOTIFY_VEHICLE_FINDER_EXECUTION_SUCCESS:
                showExecutionSuccess();
                return;
            case NOTIFY_VEHICLE_TOO_FAR_AWAY:
                showTooFarAway();
                return;
            case NOTIFY_VEHICLE_POSITION_UNAVAILABLE_DRIVER_DISABLED:
                showNotActivated();
                return;
            case NOTIFY_VEHICLE_POSITION_UNAVAILABLE:
            case NOTIFY_VEHICLE_FINDER_EXECUTION_ERROR:
                showPositionUnknown();
                return;
            case NOTIFY_VEHICLE_POSITION_UNAVAILABLE_VEHICLE_MOVING:
                showGpsRunning();
                return;
            case NOTIFY_USER_POSITION_UNAVAILABLE:
                showUserPositionUnavailableMessage();
                return;
            case NOTIFY_VEHICLE_POSITION_UNAVAILABLE_USE_FINDER:
                showGpsUnknown();
                return;
            case NOTIFY_LOCATION_SERVICES_DEACTIVATED:
                showLocationServicesDisabled();
                return;
            case NOTIFY_VEHICLE_STATUS_ERROR:
                showRemoteError();
                return;
            case NOTIFY_POSITION_OK:
                onPositionOk();
                return;
            default:
                return;
        }
    }

    /**
     * Sends duration -2, the Snackbar.LENGTH_INDEFINITE value, so the message stays until replaced
     * or dismissed.
     */
    private final void showExecuting() {
        String string = getString(R.string.vehicle_finder_executing);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.vehicle_finder_executing)");
        showIndefiniteSnackbar(string, -2);
    }

    private final void showNotActivated() {
        String string = getString(R.string.vehicle_finder_not_activated);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.vehicle_finder_not_activated)");
        showIndefiniteSnackbar(string, -2);
    }

    /**
     * Uses the custom snackbar factory with the last two options left at their defaults.
     */
    private final void showExecutionSuccess() {
        String string = getString(R.string.remote_service_remote_execution_success);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.remot\u2026remote_execution_success)");
        showCustomSnackbar(string, 0);
    }

    private final void showGpsUnknown() {
        String string = getString(R.string.vehicle_finder_gps_positioning_unknown_use_vehicle_finder);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.vehic\u2026known_use_vehicle_finder)");
        showIndefiniteSnackbar(string, -2);
    }

    private final void showTooFarAway() {
        String string = getString(R.string.vehicle_finder_gps_positioning_too_far_way);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.vehic\u2026_positioning_too_far_way)");
        showIndefiniteSnackbar(string, -2);
    }

    private final void showGpsRunning() {
        String string = getString(R.string.vehicle_finder_gps_positioning_running);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.vehic\u2026_gps_positioning_running)");
        showIndefiniteSnackbar(string, -2);
    }

    private final void showLocationServicesDisabled() {
        String string = getString(R.string.vehicle_finder_please_enable_location_services);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.vehic\u2026enable_location_services)");
        showIndefiniteSnackbar(string, 0);
    }

    private final void showPositionUnknown() {
        String string = getString(R.string.vehicle_finder_position_unknown);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.vehic\u2026_finder_position_unknown)");
        showIndefiniteSnackbar(string, -2);
    }

    /**
     * Shown through the timed info snackbar, not the indefinite one, so this message goes away on
     * its own.
     */
    private final void showUserPositionUnavailableMessage() {
        String string = getString(R.string.vehicle_finder_unable_to_locate_your_position);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.vehic\u2026_to_locate_your_position)");
        showInfoSnackbar(string);
    }

    private final void showInfoSnackbar(String message) {
        showSnackbar(message, 0);
    }

    private final void showRemoteError() {
        String string = getString(R.string.remote_service_error_unknown);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.remote_service_error_unknown)");
        showIndefiniteSnackbar(string, -2);
    }

    private final void onPositionOk() {
        dismissSnackbar();
    }

    /**
     * Does nothing when the fragment has no view, so messages that arrive after onDestroyView are
     * dropped; otherwise it anchors to the map view and remembers the snackbar for later
     * dismissal.
     */
    private final void showSnackbar(String message, int duration) {
        if (getView() != null) {
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            MapView view = (MapView) findCachedView(R.id.map);
            Intrinsics.checkExpressionValueIsNotNull(view, "map");
            this.snackbar = snackbarFactory.createSnackbar((View) view, message, duration);
            Snackbar snackbar2 = this.snackbar;
            if (snackbar2 != null) {
                snackbar2.show();
            }
        }
    }

    /**
     * Same guard and bookkeeping as showSnackbar, but built through the factory's indefinite
     * variant.
     */
    private final void showIndefiniteSnackbar(String message, int duration) {
        if (getView() != null) {
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            MapView view = (MapView) findCachedView(R.id.map);
            Intrinsics.checkExpressionValueIsNotNull(view, "map");
            this.snackbar = snackbarFactory.createIndefiniteSnackbar((View) view, message, duration);
            Snackbar snackbar2 = this.snackbar;
            if (snackbar2 != null) {
                snackbar2.show();
            }
        }
    }

    private final void showCustomSnackbar(String message, int duration) {
        if (getView() != null) {
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            MapView view = (MapView) findCachedView(R.id.map);
            Intrinsics.checkExpressionValueIsNotNull(view, "map");
            this.snackbar = SnackbarFactory.createCustomSnackbar$default(snackbarFactory, (View) view, message, duration, null, null, 24, null);
            Snackbar snackbar2 = this.snackbar;
            if (snackbar2 != null) {
                snackbar2.show();
            }
        }
    }

    /**
     * Dismisses only the last stored snackbar and only if it is currently on screen; an older one
     * that was replaced is not tracked.
     */
    private final void dismissSnackbar() {
        Snackbar snackbar2 = this.snackbar;
        if (snackbar2 != null && snackbar2.isShown()) {
            Snackbar snackbar3 = this.snackbar;
            if (snackbar3 != null) {
                snackbar3.dismiss();
            }
        }
    }

    /**
     * Regular factory with LENGTH_INDEFINITE, used for the error text reported when no map app can
     * start walking navigation.
     */
    private final void showPersistentSnackbar(String message) {
        showSnackbar(message, -2);
    }

    /**
     * Returns the cached view for an id, or looks it up in the current layout and caches it. Null
     * is returned without caching while there is no view; a null lookup result is stored, but
     * because a cached null counts as a miss, the next call searches again.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Safe to call before any lookup, since the cache is created lazily and may still be null.
     */
    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Subscriptions are cleared before the view goes away so no callback touches destroyed views.
     * The controller is disposed and nulled, and the cache is emptied last so a re-created layout
     * is looked up fresh.
     */
    @Override
    public void onDestroyView() {
        CompositeDisposable compositeDisposable2 = this.compositeDisposable;
        if (compositeDisposable2 != null) {
            compositeDisposable2.clear();
        }
        WalkToWidgetController walkToWidgetController = this.walkToController;
        if (walkToWidgetController != null) {
            walkToWidgetController.dispose();
            this.walkToController = null;
        }
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Declares no fields or methods; the public constructor ignores its marker argument and
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
