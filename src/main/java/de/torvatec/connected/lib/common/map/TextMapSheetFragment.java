/*
 * Base fragment that shows a map under a three-state bottom sheet, keeps a location marker in the
 * area above the sheet and records a text color for subclasses. After injection, onViewCreated
 * reads the text view's color, subscribes to the location update stream and attaches a sheet
 * callback. Each update is stored and triggers setupMap. Map work waits on mapReadySubject, which
 * onMapReady fills after storing the map, so these callbacks reach the map only once it exists.
 * Subscriptions live in disposables and are cleared in onDestroyView.
 */
package de.torvatec.connected.lib.common.map;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.services.OnMapNotInstalledListener;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.active_trip.views.widgets.NumberedMapMarkerWidget;
import de.torvatec.connected.lib.common.util.DimensionHelper;
import de.torvatec.connected.lib.common.util.DrawableConverter;
import de.torvatec.connected.lib.common.widgets.map.BaseMapFragment;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.common.widgets.three_state_bottom_sheet.ThreeStateBottomSheetBehavior;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TextMapSheetFragment extends BaseMapFragment implements OnMapNotInstalledListener {

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Package-private so TextMapSheetFragmentMembersInjector can assign it; null until injection
     * in onViewCreated.
     */
    CompositeDisposable disposables;

    /**
     * Default color of getTextView() captured once at view creation for subclasses; getTextView()
     * must be non-null by then.
     */
    protected int textColor;

    private VelmeTo map;
    /**
     * RxJava 2 relay replaying its latest value, so take(1) subscriptions after onMapReady run at
     * once and can be subscribed to directly, with no interop.
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<Unit> mapReadySubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
    /**
     * Null until the first update; centerOnLocation skips while it is null.
     */
    private LatLng location;

    private ThreeStateBottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new ThreeStateBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(final View bottomSheet, final int newState) {
            // Waits for the map, then animates a recenter for only three state codes; other states
            // leave the camera unchanged.
            disposables.add(mapReadySubject.take(1).subscribe(new Consumer<Unit>() {
                public void onStateEmitted(final Unit object) {
                    if ((newState == 5 || newState == 3 || newState == 4)) {
                        centerOnLocation(true);
                    }
                }

                @Override
                public void accept(final Unit unit) throws Exception {
                    onStateEmitted(unit);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(final Throwable throwable) throws Exception {
                    onError(throwable);
                }

                public void onError(final Throwable e) {
                    logger.error("Unable to handle bottom sheet state change", e);
                }
            }));
        }

        @Override
        public void onSlide(final View bottomSheet, final float slideOffset) {
        }
    };

    public abstract LocationSource2 getLocationSource();

    public abstract TextView getTextView();

    public abstract View getSnackbarView();

    public abstract View getBottomSheetView();

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the location subscription and sheet callback because both add to
        // disposables.
        AppComponentHolder.getInstance().getAppComponent().inject(this);

        textColor = getTextView().getTextColors().getDefaultColor();

        subscribeToLocation();

        setupBottomSheet();
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the subscriptions but keeps the container reusable for a recreated
        // view.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(final VelmeTo map) {
        super.onMapReady(map);
        this.map = map;
        // Releases any setupMap or sheet-callback subscription waiting on take(1).
        mapReadySubject.accept(Unit.INSTANCE);
    }

    @Override
    public void onMapNotInstalled(final String errorMessage) {
        showSnackbar(errorMessage);
    }

    private void subscribeToLocation() {
        final LocationSource2 locationSource = getLocationSource();

        // A null source means setupMap is never triggered and no marker appears.
        if (locationSource != null) {
            disposables.add(locationSource.getLocationUpdates().subscribe(new Consumer<LatLng>() {
                @Override
                public void accept(final LatLng latLng) throws Exception {
                    onLocation(latLng);
                }

                public void onLocation(final LatLng location) {
                    TextMapSheetFragment.this.location = location;
                    // Every update redraws through setupMap, which clears the map first, so only
                    // the newest marker remains.
                    setupMap();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(final Throwable throwable) throws Exception {
                    onError(throwable);
                }

                public void onError(final Throwable error) {
                    logger.error("Unable to get location coordinates", error);
                }
            }));
        }
    }

    private void setupBottomSheet() {
        ThreeStateBottomSheetBehavior.from(getBottomSheetView()).setBottomSheetCallback(bottomSheetCallback);
    }

    private void setupMap() {
        disposables.add(mapReadySubject.take(1).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(final Unit unit) throws Exception {
                onMapReadyEmitted(unit);
            }

            public void onMapReadyEmitted(final Unit object) {
                // Clears the previous marker before drawing the new location.
                map.clear();

                if (location != null) {
                    final List<LatLng> coordinations = new ArrayList<>();
                    coordinations.add(location);
                    addMarkers(coordinations);
                }

                // Rotation and tilt are disabled with the toolbar, location button and compass,
                // keeping the map flat and unrotated.
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setRotateGesturesEnabled(false);
                map.getUiSettings().setTiltGesturesEnabled(false);
                map.getUiSettings().setCompassEnabled(false);

                map.setOnMarkerClickListener(new VelmeTo.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(final Marker marker) {
                        // Any marker tap recenters on the stored location rather than on the
                        // tapped marker.
                        centerOnLocation(true);
                        return true;
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(final Throwable e) {
                logger.error("Unable to set up map", e);
            }
        }));
    }

    /**
     * Centres the marker in the strip above the sheet by shifting its screen point down by half
     * the covered height and centring the camera there. Example with the map from 0 to 1200 px and
     * the sheet top at 800: covered 400, the marker at y 600 becomes target 800, and after
     * centring the marker sits at 600 - 200 = 400, the middle of 0 to 800.
     */
    private void centerOnLocation(final boolean animate) {
        final int sheetTop = getBottomSheetView().getTop();
        // A sheet top of zero or less, or no location yet, leaves the camera alone.
        if (sheetTop > 0 && location != null) {
            final Point markerLocationPoint = map.getProjection().toScreenLocation(location);
            final int bottomViewTopPosition = createMapView().getBottom() - sheetTop;

            // Center the marker in the map area left visible above the bottom sheet
            final Point pointAboveSheet = new Point(markerLocationPoint.x, (markerLocationPoint.y + bottomViewTopPosition / 2));

            final CameraUpdate targetCamera = CameraUpdateFactory.newLatLng(map.getProjection().fromScreenLocation(pointAboveSheet));

            if (animate) {
                // Animated for sheet changes and marker taps; the first placement jumps.
                map.animateCamera(targetCamera, 150, null);
            } else {
                map.moveCamera(targetCamera);
            }
        }
    }

    private void addMarkers(final List<LatLng> coordinations) {
        final List<MarkerOptions> allMarkers = new ArrayList<>();

        // A single coordinate gets the plain icon and is centred; any other count gets numbered
        // icons and a bounds fit.
        if (coordinations.size() == 1) {
            map.addMarker(new MarkerOptions().position(location)
                    .anchor(DimensionHelper.getFloat(getContext(), R.dimen.map_marker_anchor_u),
                            DimensionHelper.getFloat(getContext(), R.dimen.map_marker_anchor_v))
                    .icon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(getContext(),
                            R.drawable.ic_map_marker))));

            // Immediate move so the marker starts out above the sheet.
            centerOnLocation(false);
        } else {
            int index = 0;
            while (index < coordinations.size()) {
                final NumberedMapMarkerWidget markerWidget = new NumberedMapMarkerWidget(getContext());
                // Labels are 1-based through the pre-increment while get(index - 1) reads the
                // matching point; two coordinates give labels 1 and 2 with total 2.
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
     * Pads the map by default_padding at the top and by the sheet's covered height at the bottom,
     * then frames all marker positions with extra_large_padding inside that area.
     */
    private void fitBounds(final List<MarkerOptions> allMarkers) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (final MarkerOptions marker : allMarkers) {
            builder.include(marker.getPosition());
        }
        final LatLngBounds bounds = builder.build();
        final int padding = (int) getResources().getDimension(R.dimen.extra_large_padding);
        final int bottomViewTopPosition = (int) createMapView().getBottom() - getBottomSheetView().getTop();
        map.setPadding(0, (int) getResources().getDimension(R.dimen.default_padding), 0, bottomViewTopPosition);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

    protected void showSnackbar(final String errorMessage) {
        final View snackbarView = getSnackbarView();
        if (snackbarView != null) {
            // Silently skipped when the subclass supplies no snackbar view.
            SnackbarFactory.Companion.make(snackbarView, errorMessage, 0).show();
        }
    }
}
