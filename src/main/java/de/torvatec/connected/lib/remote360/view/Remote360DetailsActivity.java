/*
 * Shows one Remote 360 execution as a map of its position above a list of its pictures. onCreate
 * reads the VIN, timestamp and optional coordinates from the launching intent and passes them to
 * the injected PictureViewModel. The activity then subscribes to two of its streams: a selected
 * picture opens Remote360SinglePictureActivity, and an emitted location shows or hides the map
 * frame and is stored for the map callback. When the map arrives asynchronously in onMapReady, a
 * stored location is centred with a marker. The list adapter shares the same view model and
 * disposable container, so onDestroy ends its subscriptions together with the activity's own.
 */
package de.torvatec.connected.lib.remote360.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.MarkerOptions;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.DimensionHelper;
import de.torvatec.connected.lib.common.util.DrawableConverter;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote360.logic.Remote360DetailsListAdapter;
import de.torvatec.connected.lib.remote360.model.Photo;
import de.torvatec.connected.lib.remote360.viewmodel.PictureViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows the details of a Remote 360 execution.
 * The content consists of a Map which shows the position of the execution and a list of its pictures.
 */
public class Remote360DetailsActivity extends LoginAwareActivity implements OnVelmeToReadyCallback {

    /**
     * The same logger name is used by the gallery and single picture screens, so all three log
     * under one name.
     */
    private static final Logger logger = LoggerFactory.getLogger("remote360");

    /**
     * The injected fields stay null until the injector call in onCreate fills them.
     */
    @Inject
    SchedulerProvider schedulers;
    @Inject
    PictureViewModel presenter;

    /**
     * Holds every subscription this screen makes, including those the list adapter adds through
     * the same instance; onDestroy clears it.
     */
    @Inject
    CompositeDisposable disposables;

    /**
     * Parent of the map; its visibility follows the validity of the emitted location.
     */
    @BindView(R2.id.remote_360_details_frame_layout_map)
    FrameLayout mapFrameLayout;

    @BindView(R2.id.remote_360_details_map)
    MapView mapView;

    @BindView(R2.id.remote_360_details_recycler_view)
    RecyclerView detailsRecyclerView;

    /**
     * Null until the asynchronous map callback onMapReady has run.
     */
    private VelmeTo map;
    /**
     * Written by the location subscription and read by onMapReady; null until the first location
     * is emitted.
     */
    private LatLng location;

    /**
     * Creates an intent for the Remote 360 details overview.
     *
     * @return the intent.
     * @param appCompatActivity the calling context.
     */
    public static Intent createIntent(Context appCompatActivity) {
        // The intent carries no extras yet; callers must add the VIN and timestamp keys, or
        // readIntentExtras finishes the screen.
        return new Intent(appCompatActivity, Remote360DetailsActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because readIntentExtras and setupRecyclerView below both use
        // the presenter.
        AppComponentHolder.getInstance().getRemote360DetailsInjector().inject(this);
        setContentView(R.layout.activity_remote_360_details);
        // Binding needs the inflated layout, so it must follow setContentView; the required-view
        // lookups throw otherwise.
        ButterKnife.bind(this);

        // The presenter subscription starts before the map is requested, so a location emitted
        // synchronously is already stored when onMapReady checks it.
        readIntentExtras();

        // The map view gets its onCreate before the asynchronous map request; this activity is
        // passed as the ready callback.
        mapView.onCreate(savedInstanceState);
        mapView.getVelmeToAsync(this);

        setupRecyclerView();
    }

    private void readIntentExtras() {
        final Bundle extras = getIntent().getExtras();
        // On the invalid path, finish only schedules the close, so onCreate still goes on to set
        // up the map and the list.
        if (hasValidExtras(extras)) {
            String vin = extras.getString("remote360ExecutionInformationVinKey");
            // Bundle.getDouble returns 0.0 for a missing key. The gallery omits the coordinates
            // when there is no saved location, so the result is LatLng(0.0, 0.0), and the map is
            // hidden later.
            long timeStamp = extras.getLong("remote360ExecutionInformationTimestampKey");
            double latitude = extras.getDouble("remote360ExecutionInformationLatitudeKey");
            double longitude = extras.getDouble("remote360ExecutionInformationLongitudeKey");
            presenter.initialize(vin, timeStamp, new LatLng(latitude, longitude));
            // Only reached with valid extras; on the other path the presenter is neither
            // initialised nor subscribed to.
            subscribeToPresenter();
        } else {
            logger.error("Details Activity intent does not contain VIN or TIMESTAMP. Finishing Activity now ...");
            finish();
        }
    }

    /**
     * Checks if VIN and TIMESTAMP are in the intent extras.
     *
     * @param extras the extras of the intent.
     * @return true if VIN and TIMESTAMP are provided.
     */
    private boolean hasValidExtras(Bundle extras) {
        // Coordinates are optional. A VIN that is null or empty is rejected, while the timestamp
        // only has to be present, so a value of 0 passes here.
        return extras != null && extras.containsKey("remote360ExecutionInformationVinKey")
                && StringUtils.isNotEmpty(extras.getString("remote360ExecutionInformationVinKey"))
                && extras.containsKey("remote360ExecutionInformationTimestampKey");
    }

    /**
     * Subscribe to the presenter for listening to content updates.
     */
    private void subscribeToPresenter() {
        // Clicks on pictures reach this screen as emissions of the selected picture stream.
        disposables.add(presenter.getSelectedPicture()
                .subscribe(new Consumer<Photo>() {
                    @Override
                    public void accept(Photo photo) throws Exception {
                        onItemClicked(photo);
                    }

                    public void onItemClicked(Photo photo) {
                        // The picture title is passed on as the path extra, which the single
                        // picture screen requires to be non-empty; a null photo or empty title
                        // does nothing.
                        if (photo != null && !StringUtils.isEmpty(photo.getTitle())) {
                            Intent startSinglePicture = Remote360SinglePictureActivity.createIntent(getApplicationContext());
                            startSinglePicture.putExtra("remote360ExecutionInformationPathKey", photo.getTitle());
                            startActivity(startSinglePicture);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        logger.error("Unable handle remote 360 item click", throwable);
                    }
                }));

        // The location stream decides whether the map frame is visible.
        disposables.add(presenter.getLocation()
                .subscribe(new Consumer<LatLng>() {
                    @Override
                    public void accept(LatLng latLng) throws Exception {
                        onLocationLoaded(latLng);
                    }

                    public void onLocationLoaded(LatLng latLng) {
                        // Stored before the check so that onMapReady uses the latest value; no
                        // marker is drawn here, only in onMapReady.
                        location = latLng;
                        if (hasValidLocation(location)) {
                            mapFrameLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Hide the map if no location is set (0.0 / 0.0).
                            mapFrameLayout.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        logger.error("Unable to get location for execution", throwable);
                    }
                }));
    }

    /**
     * Validates the location information.
     *
     * @param location the location to check.
     * @return true if a location is set, false otherwise.
     */
    private boolean hasValidLocation(LatLng location) {
        // Only the exact pair 0.0/0.0 counts as unset; for example (0.0, 8.5) is valid because one
        // coordinate is non-zero.
        return location != null && (location.latitude != 0.0 || location.longitude != 0.0);
    }

    /**
     * Creates and sets a LayoutManager and set's an Adapter for the RecyclerView.
     */
    private void setupRecyclerView() {
        detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter receives the presenter, disposables and schedulers of this screen, so its
        // work is cleared with them in onDestroy.
        detailsRecyclerView.setAdapter(new Remote360DetailsListAdapter(presenter, disposables, schedulers));
    }

    /**
     * Handles map view lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On resume the activity goes first and the map follows; onPause reverses this order.
        mapView.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onMapReady(VelmeTo velmeTo) {
        this.map = velmeTo;
        configureMapUiSettings(this.map);

        // If no location has been emitted yet, the map stays without a marker and the my-location
        // layer stays off.
        if (location != null) {
            // The my-location layer is only switched on when fine location is already granted; no
            // permission is requested here.
            if (androidx.core.content.ContextCompat.checkSelfPermission(FlowManager.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.map.setMyLocationEnabled(true);
            }
            showLocationMarker(this.map, location);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // The map view is destroyed first. Clearing the disposables then also ends the adapter's
        // subscriptions, and the injector is released to match the get in onCreate.
        mapView.onDestroy();
        disposables.clear();
        presenter.dispose();
        AppComponentHolder.getInstance().clearRemote360DetailsInjector();
        super.onDestroy();
    }

    /**
     * Configures the map UI elements.
     *
     * @param map the map.
     */
    private void configureMapUiSettings(VelmeTo map) {
        // Only the rotate, scroll and zoom gestures stay enabled; all buttons, toolbars, compass,
        // tilt and the level picker are off.
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map view state is stored in its own bundle inside the activity state.
        Bundle mapViewSavedInstanceState = new Bundle(outState);
        mapView.onSaveInstanceState(mapViewSavedInstanceState);
        outState.putBundle("mapViewSavedState", mapViewSavedInstanceState);

        super.onSaveInstanceState(outState);
    }

    /**
     * Displays position marker of a remote 360 execution.
     *
     * @param velmeTo the map.
     * @param latLng the location.
     */
    private void showLocationMarker(VelmeTo velmeTo, LatLng latLng) {
        // Clearing the map before adding the marker means repeated calls leave exactly one marker.
        final CameraUpdate location = CameraUpdateFactory.newLatLng(latLng);
        velmeTo.clear();

        // The anchor is read as two floats from dimension resources, and the icon is a bitmap made
        // from the marker drawable.
        velmeTo.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(DimensionHelper.getFloat(this.getBaseContext(), R.dimen.map_marker_anchor_u),
                        DimensionHelper.getFloat(this.getBaseContext(), R.dimen.map_marker_anchor_v))
                .icon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(this.getBaseContext(), R.drawable.ic_map_marker))));
        velmeTo.animateCamera(location);
    }
}
