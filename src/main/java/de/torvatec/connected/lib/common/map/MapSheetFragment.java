/*
 * Base fragment that shows a map under a three-state bottom sheet and keeps a location marker in
 * the part of the map the sheet leaves uncovered. Once injection supplies the disposables
 * container, onViewCreated subscribes to the subclass's location source and attaches a sheet
 * callback. Each location emission is stored and triggers setupMap. Map work is gated on
 * mapReadySubject: onMapReady stores the map and pushes a value, and each take(1) subscription
 * either runs at once or waits for that value, so these callbacks never touch the map before it
 * exists. All subscriptions go into disposables, which onDestroyView clears.
 */
package de.torvatec.connected.lib.common.map;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.services.OnMapNotInstalledListener;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.active_trip.views.widgets.NumberedMapMarkerWidget;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.util.DimensionHelper;
import de.torvatec.connected.lib.common.util.DrawableConverter;
import de.torvatec.connected.lib.common.widgets.map.BaseMapFragment;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.common.widgets.three_state_bottom_sheet.ThreeStateBottomSheetBehavior;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MapSheetFragment extends BaseMapFragment implements OnMapNotInstalledListener {

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Package-private so MapSheetFragmentMembersInjector can assign it; it is null until injection
     * runs in onViewCreated.
     */
    CompositeDisposable disposables;

    private VelmeTo map;
    /**
     * Relay that replays its latest value to new subscribers, so a take(1) made after onMapReady
     * completes immediately. It is an RxJava 1 type, hence the RxJavaInterop conversion before
     * each subscribe.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Singleton> mapReadySubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    /**
     * Latest coordinate from the location source; null until the first emission, and
     * centerOnLocation does nothing while it is null.
     */
    private LatLng location;

    private ThreeStateBottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new ThreeStateBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Each state change waits for the map to be ready, then recenters with animation for
            // only three state codes; any other state leaves the camera where it is.
            disposables.add(RxJavaInterop.toV2Observable(mapReadySubject.take(1)).subscribe(new Consumer<Singleton>() {

                public void onStateEmitted(final Singleton object) {
                    if ((newState == 5 || newState == 3 || newState == 4)) {
                        centerOnLocation(true);
                    }
                }

                @Override
                public void accept(Singleton value) throws Exception {
                    onStateEmitted(value);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable o) throws Exception {
                    onError(o);
                }

                public void onError(final Throwable e) {
                    logger.error("Unable to handle map state change", e);
                }
            }));
        }

        @Override
        public void onSlide(final View bottomSheet, final float slideOffset) {

            }
    };

    public abstract CurrentLocationSource getLocationSource();

    public abstract View getSnackbarView();

    public abstract View getBottomSheetView();

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first because subscribeToLocation and the sheet callback both add to
        // disposables.
        AppComponentHolder.getInstance().getAppComponent().inject(this);

        subscribeToLocation();

        setupBottomSheet();
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the location and map-ready subscriptions but leaves the container
        // usable if the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(final VelmeTo map) {
        super.onMapReady(map);
        this.map = map;
        // Emitting here releases any setupMap or sheet-callback subscription still waiting on
        // take(1).
        mapReadySubject.call(Singleton.INSTANCE);
    }

    @Override
    public void onMapNotInstalled(final String errorMessage) {
        showSnackbar(errorMessage);
    }

    private void subscribeToLocation() {
        final CurrentLocationSource locationSource = getLocationSource();

        // With a null source no marker is ever placed: the map still becomes ready, but nothing
        // calls setupMap.
        if (locationSource != null) {
            disposables.add(locationSource.getLocation()
                    .subscribe(new Consumer<LatLng>() {

                        public void onLocation(final LatLng location) {
                            MapSheetFragment.this.location = location;
                            // Each emission redraws through setupMap, which clears the map first,
                            // so repeated locations do not stack markers.
                            setupMap();
                        }

                        @Override
                        public void accept(LatLng value) throws Exception {
                            onLocation(value);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable o) throws Exception {
                            onError(o);
                        }

                        public void onError(final Throwable e) {
                            logger.error("Unable to get location coordinates", e);
                        }
                    }));
        }
    }

    private void setupBottomSheet() {
        ThreeStateBottomSheetBehavior.from(getBottomSheetView()).setBottomSheetCallback(bottomSheetCallback);
    }

    private void setupMap() {
        disposables.add(RxJavaInterop.toV2Observable(mapReadySubject.take(1)).subscribe(new Consumer<Singleton>() {

            public void onMapReadyEmitted(final Singleton object) {
                // Clearing first removes the marker drawn for the previous location.
                map.clear();

                if (location != null) {
                    final List<LatLng> coordinations = new ArrayList<>();
                    coordinations.add(location);
                    addMarkers(coordinations);
                }

                // Rotation and tilt are switched off along with the toolbar, location button and
                // compass, keeping the map flat and unrotated.
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setRotateGesturesEnabled(false);
                map.getUiSettings().setTiltGesturesEnabled(false);
                map.getUiSettings().setCompassEnabled(false);

                map.setOnMarkerClickListener(new VelmeTo.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(final Marker marker) {
                        // Tapping any marker recenters on the stored location, not on the tapped
                        // marker.
                        centerOnLocation(true);
                        return true;
                    }
                });
            }

            @Override
            public void accept(Singleton value) throws Exception {
                onMapReadyEmitted(value);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {
                onError(o);
            }

            public void onError(final Throwable e) {
                logger.error("Unable to setup map", e);
            }
        }));
    }

    /**
     * Moves the camera so the marker sits in the middle of the strip between the map top and the
     * sheet's top edge. It shifts the marker's screen point down by half the height the sheet
     * covers and centres the camera there. Example with the map from 0 to 1600 px and the sheet
     * top at 1000: covered height 600, the marker at y 800 becomes target y 1100, and after
     * centring the marker lands at 800 - 300 = 500, the middle of the visible 0 to 1000 strip.
     */
    private void centerOnLocation(final boolean animate) {
        final int sheetTop = getBottomSheetView().getTop();
        // A sheet top of zero or less, as before layout or with the sheet at the very top, skips
        // recentering; so does a missing location.
        if (sheetTop > 0 && location != null) {
            final Point markerLocationPoint = map.getProjection().toScreenLocation(location);
            final int bottomViewTopPosition = createMapView().getBottom() - sheetTop;

            // Center the marker in the map area left visible above the bottom sheet
            final Point pointAboveSheet = new Point(markerLocationPoint.x, (markerLocationPoint.y + bottomViewTopPosition / 2));

            final CameraUpdate targetCamera = CameraUpdateFactory.newLatLng(map.getProjection().fromScreenLocation(pointAboveSheet));

            if (animate) {
                // User-driven changes animate over 150 ms; initial placement passes false and
                // jumps.
                map.animateCamera(targetCamera, 150, null);
            } else {
                map.moveCamera(targetCamera);
            }
        }
    }

    private void addMarkers(final List<LatLng> coordinations) {
        final List<MarkerOptions> allMarkers = new ArrayList<>();

        // One coordinate gets the plain drawable icon and is centred; any other count gets
        // numbered icons and a bounds fit.
        if (coordinations.size() == 1) {
            map.addMarker(new MarkerOptions().position(location)
                    .anchor(DimensionHelper.getFloat(getContext(), R.dimen.map_marker_anchor_u),
                            DimensionHelper.getFloat(getContext(), R.dimen.map_marker_anchor_v))
                    .icon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(getContext(),
                            R.drawable.ic_map_marker))));

            // No animation, so the map first appears with the marker already in place above the
            // sheet.
            centerOnLocation(false);

        } else {

            int index = 0;
            while (index < coordinations.size()) {
                final NumberedMapMarkerWidget markerWidget = new NumberedMapMarkerWidget(getContext());
                // The pre-increment gives 1-based labels while get(index - 1) reads the matching
                // element; for three coordinates the labels are 1, 2 and 3, each with total 3.
                markerWidget.showStopNumber(++index, coordinations.size());
                final MarkerOptions marker = new MarkerOptions().position(coordinations.get(index - 1))
                        .anchor(DimensionHelper.getFloat(getContext(), R.dimen.map_marker_anchor_u),
                                DimensionHelper.getFloat(getContext(), R.dimen.map_marker_anchor_v))
                        .icon(BitmapDescriptorFactory.fromBitmap(markerWidget.captureBitmap()));
                allMarkers.add(marker);
                map.addMarker(marker);
            }

            fitBounds(allMarkers);
        }
    }

    /**
     * Fits every marker into the area above the sheet: top padding comes from default_padding and
     * bottom padding equals the height the sheet covers, then the bounds are framed with
     * extra_large_padding.
     */
    private void fitBounds(final List<MarkerOptions> allMarkers) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (final MarkerOptions marker : allMarkers) {
            builder.include(marker.getPosition());
        }
        final LatLngBounds bounds = builder.build();
        // Dimension values are floats in pixels; the cast drops the fraction.
        final int padding = (int) getResources().getDimension(R.dimen.extra_large_padding);
        final int bottomViewTopPosition = (int) createMapView().getBottom() - getBottomSheetView().getTop();
        map.setPadding(0, (int) getResources().getDimension(R.dimen.default_padding), 0, bottomViewTopPosition);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

    protected void showSnackbar(final String errorMessage) {
        final View snackbarView = getSnackbarView();
        if (snackbarView != null) {
            // Skipped when the subclass has no snackbar view; this is also the path for the
            // map-not-installed message.
            SnackbarFactory.Companion.make(snackbarView, errorMessage, 0).show();
        }
    }
}
