/*
 * Drives a single tag's detail screen: a header with name, image or icon, connection label and
 * battery icon, a find-tag button, and a map. On the map, userMarker sits at the tag's reported
 * position, while one marker per TagState and an accuracy circle follow the location from the
 * presenter's streams. onCreate binds views, injects dependencies, reads the tag id from the
 * launching intent and asks the presenter to select it. Each tag the presenter emits reaches
 * setPinListener, which stores it, requests the map once and subscribes to that tag's streams.
 * When the map arrives, setupMap creates the markers and subscribes to location and readiness.
 * Presenter actions come back through handleEvent as dialogs, snackbars, camera moves or finish.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.BitmapDescriptor;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.Circle;
import com.velmeto.api.maps.model.CircleOptions;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.services.OnMapNotInstalledListener;
import com.squareup.picasso.Picasso;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.actions.TagMapAction;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.transform.CircleTransformation;
import de.torvatec.connected.lib.common.util.DimensionHelper;
import de.torvatec.connected.lib.common.util.DrawableConverter;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.find_mate.presentation.FindMateMapView;
import de.torvatec.connected.lib.find_mate.presentation.ObservableFindMateTag;
import de.torvatec.connected.lib.find_mate.presentation.TagViewModel;
import de.torvatec.connected.lib.find_mate.tag.BatteryState;
import de.torvatec.connected.lib.find_mate.tag.TagIconType;
import de.torvatec.connected.lib.find_mate.tag.TagState;
import de.torvatec.connected.lib.find_mate.util.TagIconDrawables;
import de.torvatec.connected.lib.location.LatLngWrapper;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the map-ready callback so that the asynchronous map request made in setPinListener
 * comes back to onMapReady on this activity.
 */
public class FindMateTagDetailsActivity extends LoginAwareActivity implements OnVelmeToReadyCallback {

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Extra key shared by createIntent and onCreate; a missing or empty value makes onCreate throw
     * IllegalStateException.
     */
    private static final String TAG_ID_INTENT = "tag_id_key";

    @Inject
    FindMateMapView presenter;

    /**
     * Holds the activity-wide subscriptions (presenter streams, permission stream and location
     * streams); cleared in onDestroy.
     */
    @Inject
    CompositeDisposable subscriptions;

    /**
     * Holds only the subscriptions to the current tag's own streams; bindTagStreams clears it
     * before subscribing again, so a newly emitted tag replaces the previous tag's updates.
     */
    @Inject
    CompositeDisposable tagSubscriptions;

    @Inject
    SessionController locationPermission;

    @Inject
    IntentFactory mapAppLauncher;

    @Inject
    AlertDialogConfigFactory dialogHelper;

    @BindView(R2.id.tag_details_map)
    MapView mapView;

    @BindView(R2.id.activity_find_mate_details_parent_layout)
    CoordinatorLayout parentLayout;

    @BindView(R2.id.tag_detail_name)
    TextView tagNameTextView;

    @BindView(R2.id.tag_detail_image)
    ImageView tagTypeImageView;

    @BindView(R2.id.tag_detail_icon_view)
    ImageView tagTypeIconView;

    @BindView(R2.id.button_find_tag)
    Button findTagButton;

    @BindView(R2.id.tag_details_battery_image)
    ImageView batteryStateImageView;

    @BindView(R2.id.tag_detail_state_text)
    TextView tagConnectionStateTextView;

    @BindView(R2.id.button_my_position)
    FloatingActionButton locateMeButton;

    @BindView(R2.id.button_map_zoom_position)
    FloatingActionButton locateMeButtonCentered;

    @BindView(R2.id.button_map_zoom_tag)
    FloatingActionButton locateTagButton;

    @BindView(R2.id.button_map_zoom_route)
    FloatingActionButton routeNavigationButton;

    @BindView(R2.id.detail_buttons_layout)
    RelativeLayout mapButtonsLayout;

    @Inject
    DateTimeFormatter dateFormatter;

    /**
     * Null until onMapReady. Code that can run earlier either checks it or relies on tagMarkers
     * still being empty.
     */
    private VelmeTo map;

    private Snackbar snackbar;

    /**
     * Positioned by updateTagPosition at the tag's reported location; it carries the last-seen
     * snippet, and tapping its info window opens the walking route.
     */
    private Marker userMarker;
    /**
     * Created in addMarkers with radius 20 at (0, 0) and re-centred on every location update;
     * recoloured per state in updateMarkersForState.
     */
    private Circle accuracyCircle;
    /**
     * One marker per state, all moved together to the location from the presenter's streams.
     * OUT_OF_CONNECTION and UNKNOWN share one Marker instance, so the map holds three state
     * markers. Empty until addMarkers.
     */
    private Map<TagState, Marker> tagMarkers;
    /**
     * Set from the presenter's tag stream; most methods read it without a null check, so they
     * assume a tag has already been emitted.
     */
    private TagViewModel tag;

    /**
     * Set at the end of onMapReady; it stops setPinListener from requesting the map again and lets
     * onResume add a location subscription.
     */
    private boolean mapReady;
    /**
     * Options used only to build userMarker in addMarkers.
     */
    private MarkerOptions markerOptions;

    /**
     * Prepares the marker map and the ready flag before any lifecycle callback runs.
     */
    public FindMateTagDetailsActivity() {
        super();
        tagMarkers = new HashMap<>();
        mapReady = false;
    }

    /**
     * Only this factory puts the tag id under the key that onCreate requires.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, FindMateTagDetailsActivity.class);
        intent.putExtra(TAG_ID_INTENT, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_mate_tag_details);
        // Views must be bound before disableFindTagButton and before any stream callback touches
        // them.
        ButterKnife.bind(this);

        // Injection has to come before bindStreams and selectTag, which use the injected presenter
        // and subscription containers.
        AppComponentHolder.getInstance().getFindMateInjector().inject(this);

        String id = getIntent().getStringExtra(TAG_ID_INTENT);

        if (StringUtils.isNullOrEmpty(id)) {
            throw new IllegalStateException("IntentExtra did not contain a tag id!");
        }

        // The button stays disabled until getReadyToUseObservable emits true.
        disableFindTagButton();

        // Subscribing first means the activity already listens when selectTag runs below.
        bindStreams();

        presenter.selectTag(id);

        // MapView lifecycle forwarding starts here; onResume, onPause, onLowMemory and onDestroy
        // forward the rest.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        mapView.onResume();

        // On the first resume the map has not arrived, so setupMap makes the location
        // subscription; later resumes add another one through subscribeLastKnownLocation.
        if (mapReady) {
            subscribeLastKnownLocation();
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        presenter.requestLocation();
        super.onPause();
    }

    @Override
    public void onMapReady(VelmeTo velmeTo) {
        this.map = velmeTo;
        setupMap(map);
        // Subscribed only here because updateMarkersPosition needs userMarker and accuracyCircle,
        // which setupMap has just created.
        bindUserPositionStream();
        mapReady = true;
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        // Disposing both groups stops stream callbacks from reaching views of the destroyed
        // activity.
        subscriptions.clear();
        tagSubscriptions.clear();
        presenter.clearMarkers();
        AppComponentHolder.getInstance().clearFindMateInjector();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow returns to the navigation drawer screen with the find-mate item selected.
        if (item.getItemId() == android.R.id.home) {
            navigateToDrawer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The map buttons only forward to the presenter or to openWalkingRoute; this class moves the
     * camera itself only from handleEvent and the location subscriptions.
     */
    @OnClick(R2.id.button_my_position)
    public void onZoomToUserPositionClicked() {
        presenter.hideMap();
    }

    @OnClick(R2.id.button_map_zoom_tag)
    public void onZoomToTagPositionClicked() {
        presenter.refreshMap();
    }

    @OnClick(R2.id.button_map_zoom_route)
    public void onWalkingRouteButtonClicked() {
        openWalkingRoute();
    }

    @OnClick(R2.id.tag_detail_button_info)
    public void onTagDetailsInformationClicked() {
        showTagDetailsDialog();
    }

    @OnClick(R2.id.button_find_tag)
    public void findTagButtonPressed() {
        presenter.centerOnUser();
    }

    /**
     * Made in onCreate, before the map exists: tags feed setPinListener, actions feed handleEvent,
     * and the ready flag can only enable the find button.
     */
    private void bindStreams() {
        subscriptions.add(presenter.tagsStream().subscribe(new Consumer<ObservableFindMateTag>() {
            @Override
            public void accept(ObservableFindMateTag tag_) {
                setPinListener(tag_);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to get tag", e_);
            }
        }));
        subscriptions.add(presenter.actionStream().subscribe(new Consumer<TagMapAction>() {
            @Override
            public void accept(TagMapAction action_) {
                handleEvent(action_);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to hand next intent", e_);
            }
        }));

        subscriptions.add(presenter.getReadyToUseObservable().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean ready_to_use_) {
                // False is ignored, so this stream never disables the button again once it is
                // enabled.
                if (ready_to_use_) {
                    enableFindTagButton();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to get if ready to use", e_);
            }
        }));
    }

    private void bindUserPositionStream() {
        subscriptions.add(presenter.markerStream().subscribe(new Consumer<LatLngWrapper>() {
            @Override
            public void accept(LatLngWrapper wrapper_) {
                final LatLng latLng = wrapper_.getLatLng();
                // Emissions without coordinates are dropped instead of moving the markers.
                if (latLng != null) {
                    updateMarkersPosition(latLng);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.warn("Error from user position marker update stream", e_);
            }
        }));
    }

    private void navigateToDrawer() {
        Intent intent = NavigationDrawerActivityIntentsKt
                .createRecreateStackIntent(this, R.id.find_mate_drawer_item);

        // A new task stack is built when the platform says up must recreate the task, or when this
        // activity is the root of its task; otherwise navigateUpTo returns to the existing drawer
        // instance.
        if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot()) {
            TaskStackBuilder.create(this)
                    .addNextIntent(intent)
                    .startActivities();
        } else {
            NavUtils.navigateUpTo(this, intent);
        }
    }

    /**
     * Re-centres on the current state's marker, which follows the location stream, keeping the
     * current zoom; it requires that marker to exist.
     */
    private void zoomToUserPosition() {
        if (map != null) {
            float currentZoom = map.getCameraPosition().zoom;
            LatLng userPosition = getStateMarker().getPosition();
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(userPosition, currentZoom));
        }
    }

    /**
     * Re-centres on userMarker, which updateTagPosition placed at the tag's location, keeping the
     * current zoom.
     */
    private void zoomToTagPosition() {
        if (map != null) {
            float currentZoom = map.getCameraPosition().zoom;
            LatLng tagPosition = userMarker.getPosition();
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(tagPosition, currentZoom));
        }
    }

    /**
     * Maps each presenter action to one UI reaction. The three notices use LENGTH_LONG info
     * snackbars that replace any visible one, and unlisted actions are ignored.
     */
    private void handleEvent(TagMapAction nextAction) {

        switch (nextAction) {
            case DISPLAY_RECONNECT_NOTIFICATION:
                showAlreadyPairedDialog();
                break;
            case DISPLAY_LOW_BATTERY_WARNING:
                showLowBatteryWarning();
                break;
            case FINISH:
                finish();
                break;
            case NOTIFY_LOCATION_SERVICES_DEACTIVATED:
                showInfoSnackbar(getString(R.string.vehicle_finder_please_enable_location_services), Snackbar.LENGTH_LONG);
                break;
            case NOTIFY_USER_POSITION_UNAVAILABLE:
                showInfoSnackbar(getString(R.string.vehicle_finder_unable_to_locate_your_position), Snackbar.LENGTH_LONG);
                break;
            case NOTIFY_TAG_POSITION_UNAVAILABLE:
                showInfoSnackbar(getString(R.string.findmate_tag_position_unavailable), Snackbar.LENGTH_LONG);
                break;
            case START_RECONNECTION:
                startReconnection();
                break;
            case ZOOM_TO_USER_POSITION:
                zoomToUserPosition();
                break;
            case ZOOM_TO_TAG_POSITION:
                zoomToTagPosition();
                break;
            default:
                //ignore
        }
    }

    private void enableFindTagButton() {
        findTagButton.setEnabled(true);
    }

    private void disableFindTagButton() {
        findTagButton.setEnabled(false);
    }

    /**
     * Returns null before addMarkers has filled the map, or for a state that has no entry.
     */
    private Marker getStateMarker() {
        return tagMarkers.get(tag.getState());
    }

    /**
     * Built directly instead of through AlertDialogHelper; its OK button only dismisses.
     */
    private void showLowBatteryWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.findmate_battery_low_warning_title))
               .setMessage(getString(R.string.findmate_battery_low_warning_text))
               .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       dialog.dismiss();
                   }
               }).show();
    }

    /**
     * The tag name is formatted into the message; both buttons only forward to the presenter, and
     * the dialog can be cancelled without either.
     */
    private void showAlreadyPairedDialog() {
        String message = String.format(getString(R.string.findmate_info_alert_already_paired_text), tag.getName());

        AlertDialogHelper.buildAlertDialog(this,
                dialogHelper.createConfig(message,
                        getString(R.string.findmate_info_alert_already_paired_positive_button_text),
                        getString(R.string.findmate_info_alert_already_paired_negative_button_text),
                        new AlertDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                presenter.hideTagList();
                            }

                            @Override
                            public void onNegativeClick() {
                                presenter.showTagList();
                            }
                        }))
                .setCancelable(true)
                .show();
    }

    /**
     * Runs when the map arrives. It creates the markers, applies the current tag's state and
     * position, then subscribes to location and readiness. tag is set at this point because the
     * map is only requested from setPinListener.
     */
    private void setupMap(VelmeTo map) {

        final VelmeTo map_ = map;

        // Default start position read from float dimension resources; every marker starts here
        // until a location arrives.
        final float lat = DimensionHelper.getFloatDimension(this, R.dimen.MAP_DEFAULT_POSITION_LATITUDE);
        final float lon = DimensionHelper.getFloatDimension(this, R.dimen.MAP_DEFAULT_POSITION_LONGITUDE);

        subscriptions.add(locationPermission.observeEnabled().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean permission_) {
                if (permission_) {
                    map_.setMyLocationEnabled(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to get location permission", e_);
            }
        }));

        // addMarkers must run before updateMarkersForState and updateTagPosition, because both
        // read tagMarkers and userMarker.
        markerOptions = new MarkerOptions();
        addMarkers(lat, lon);
        updateMarkersForState(tag.getState());
        updateTagPosition(tag.getLocation());

        // Each location moves the state markers and shows them; the error branch hides them
        // instead.
        subscriptions.add(presenter.locationStream().subscribe(new Consumer<LatLng>() {
            @Override
            public void accept(LatLng latLng_) {
                updateMarkersPosition(latLng_);
                setEnabled2(true);
                // A disconnected tag with a known location is framed together with the user's
                // location; in every other case the camera follows the state marker.
                if (!tag.getState().isInConnectionState() && tag.getLocation() != null) {
                    fitBoundsToMarkers();
                } else {
                    zoomToUserPosition();
                }
            }
        }, new Consumer<Throwable>() {
            // On error, a disconnected tag with a known location still gets the camera moved to
            // it.
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to request last known user location", e_);
                setEnabled2(false);
                if (!tag.getState().isInConnectionState() && tag.getLocation() != null) {
                    zoomToTagPosition();
                }
            }
        }));

        // The map's own toolbar, my-location button and indoor picker are turned off; the layout's
        // floating buttons cover camera moves.
        UiSettings settings = map.getUiSettings();
        settings.setMapToolbarEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setIndoorLevelPickerEnabled(false);

        subscriptions.add(presenter.mapReadyStream().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enabled_) {
                setEnabled2(enabled_);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to show user location marker", e_);
            }
        }));

        presenter.zoomToTags();

    }

    /**
     * Shows or hides the current state's marker, and the accuracy circle only in connection
     * states. The isEmpty guard covers calls made before addMarkers.
     */
    private void setEnabled2(boolean enabled_) {
        if (!tagMarkers.isEmpty()) {
            tagMarkers.get(tag.getState()).setVisible(enabled_);
            if (tag.getState().isInConnectionState()) {
                accuracyCircle.setVisible(enabled_);
            }
        }
    }

    /**
     * Runs for every tag emission. Each run re-binds the tag streams, moves userMarker (no effect
     * while map is null) and refreshes the snippet and header.
     */
    private void setPinListener(ObservableFindMateTag tag_) {

        // Stored first because the map callback and the stream handlers below read it.
        tag = tag_;

        // Only a run before the map has arrived requests it; setupMap then runs in onMapReady.
        if (!mapReady) {
            mapView.getVelmeToAsync(this);
        }

        bindTagStreams(tag_);

        updateTagPosition(tag_.getLocation());

        updateSnippet();
        tagNameTextView.setText(tag_.getName());
        // Custom tags show their picture, circle-cropped and loaded asynchronously; every other
        // type shows its drawable icon.
        if (tag_.getIconType() == TagIconType.CUSTOM) {
            showCustomTagImage(tag_);
        } else {
            showTagTypeIcon(tag_);
        }
    }

    /**
     * Feeds the connection label, battery icon, snippet, find button text and tag position from
     * the tag's own streams.
     */
    private void bindTagStreams(final ObservableFindMateTag tag_) {

        // Disposes the previous tag's subscriptions so its updates no longer reach this screen.
        tagSubscriptions.clear();

        tagSubscriptions.add(tag_.stateStream().subscribe(new Consumer<TagState>() {
            @Override
            public void accept(TagState state_) {
                updateConnectionState(state_);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to get tag connection state change", e_);
            }
        }));
        tagSubscriptions.add(tag_.batteryStateStream().subscribe(new Consumer<BatteryState>() {
            @Override
            public void accept(BatteryState state_) {
                updateBatteryState(state_);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to get battery state", e_);
            }
        }));
        tagSubscriptions.add(tag_.dateStream().subscribe(new Consumer<Date>() {
            @Override
            public void accept(Date date_) {
                updateSnippet();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to get last seen date", e_);
            }
        }));
        tagSubscriptions.add(tag_.alarmTriggeredStream().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean triggered_) {
                updateFindTagButton(triggered_);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to get if alarm is triggered", e_);
            }
        }));
        // Null positions are filtered out, so the tag marker keeps its last position.
        tagSubscriptions.add(tag_.locationStream().filter(new Predicate<LatLng>() {
            @Override
            public boolean test(LatLng latLng_) throws Exception {
                return latLng_ != null;
            }
        }).subscribe(new Consumer<LatLng>() {
            @Override
            public void accept(LatLng pos_) {
                updateTagPosition(pos_);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to perform verify button click", e_);
            }
        }));

    }

    /**
     * The picture view and the icon view are mutually exclusive: this shows the picture and hides
     * the icon.
     */
    private void showCustomTagImage(TagViewModel tag_) {
        Picasso.with(this)
                .load(tag_.getImageUri())
                .transform(new CircleTransformation())
                .into(tagTypeImageView);

        tagTypeImageView.setVisibility(View.VISIBLE);
        tagTypeIconView.setVisibility(View.GONE);
    }

    private void showTagTypeIcon(TagViewModel tag_) {
        tagTypeIconView.setImageDrawable(TagIconDrawables.getDrawable(this, tag_.getIconType()));
        tagTypeImageView.setVisibility(View.GONE);
        tagTypeIconView.setVisibility(View.VISIBLE);
    }

    /**
     * Only NOT_OK has an icon. Any other state leaves the resource id at 0.
     */
    private void updateBatteryState(BatteryState state_) {
        @DrawableRes int drawable = 0;

        switch (state_) {
            case NOT_OK:
                drawable = R.drawable.ic_find_mate_battery_not_ok;
                break;
            default:
                //do nothing
                break;
        }

        // Id 0 clears the image instead of being passed to getDrawable.
        if (drawable == 0) {
            batteryStateImageView.setImageDrawable(null);
            return;
        }

        Drawable d = ContextCompat.getDrawable(this, drawable);
        batteryStateImageView.setImageDrawable(d);
    }

    /**
     * IN_CONNECTION shows the out-of-range label in yellow and IN_RANGE the in-range label in
     * green, and both bring the controls in; OUT_OF_CONNECTION and UNKNOWN show red and hide them.
     * Any other state keeps an empty label in red.
     */
    private void updateConnectionState(TagState state_) {
        String state = "";
        @ColorRes int color = R.color.red;

        switch (state_) {
            case IN_CONNECTION:
                state = getString(R.string.findmate_label_connection_state_out_of_range);
                color = R.color.yellow;
                applyInRangeState();
                break;
            case IN_RANGE:
                state = getString(R.string.findmate_label_connection_state_in_range);
                color = R.color.green;
                applyInRangeState();
                break;
            case OUT_OF_CONNECTION:
            case UNKNOWN:
                state = getString(R.string.findmate_label_connection_state_out_of_connection);
                color = R.color.red;
                hideControlsAnimated();
                break;
            default:
                //do nothing
                break;
        }

        // Runs for every state, including the default branch, so marker visibility always follows
        // the latest state.
        updateMarkersForState(state_);

        tagConnectionStateTextView.setTextColor(ContextCompat.getColor(this, color));
        tagConnectionStateTextView.setText(state);
    }

    /**
     * Shared by both connection states: it slides the find and locate-me buttons in, slides the
     * map button row out, hides userMarker and shows the circle once it exists.
     */
    private void applyInRangeState() {
        animateFindTagButton();
        animateMapButtons();
        setUserMarkerVisible(false);
        if (accuracyCircle != null) {
            accuracyCircle.setVisible(true);
        }
    }

    /**
     * Before the map arrives only the find button animates; the map controls are left as they are.
     */
    private void animateMapButtons() {
        if (map != null) {
            locateMeButton.startAnimation(loadShowAnimation(locateMeButton, R.anim.slide_up));
            mapButtonsLayout.startAnimation(loadHideAnimation(mapButtonsLayout, R.anim.slide_out_right_230));
        }
    }

    private void animateFindTagButton() {
        findTagButton.startAnimation(loadShowAnimation(findTagButton, R.anim.slide_up));
    }

    /**
     * Creates the hidden userMarker with its title and last-seen snippet, the three state markers
     * at the default position, and the accuracy circle. It requires map to be set and is called
     * only from setupMap.
     */
    private void addMarkers(float lat, float lon) {
        BitmapDescriptor iconUser = createMarkerIcon(R.drawable.ic_red_circle);
        markerOptions.draggable(false);
        markerOptions.icon(iconUser);
        // An anchor of (0.5, 0.5) centres the icon on the coordinate instead of placing its bottom
        // edge there.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(new LatLng(lat, lon));

        userMarker = map.addMarker(markerOptions);
        userMarker.setVisible(false);

        userMarker.setTitle(getString(R.string.findmate_detail_map_label_title));
        if (tag != null && tag.getLastSeen() != null) {
            String markerSnippet = formatDate(tag.getLastSeen());
            userMarker.setSnippet(markerSnippet);
        }

        userMarker.showInfoWindow();

        // Only userMarker's info window opens the walking route; taps on other markers' windows do
        // nothing.
        map.setOnInfoWindowClickListener(new VelmeTo.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker_) {
                if (marker_.equals(userMarker)) {
                    openWalkingRoute();
                }
            }
        });

        MarkerOptions inRangeMarkerOptions = new MarkerOptions();
        inRangeMarkerOptions.icon((createMarkerIcon(R.drawable.ic_find_mate_marker_green_state))).anchor(0.5f, 0.5f);
        inRangeMarkerOptions.draggable(false);
        inRangeMarkerOptions.position(new LatLng(lat, lon));

        MarkerOptions inConnectionMarkerOptions = new MarkerOptions();
        inConnectionMarkerOptions.icon((createMarkerIcon(R.drawable.ic_find_mate_marker_yellow_state))).anchor(0.5f, 0.5f);
        inConnectionMarkerOptions.draggable(false);
        inConnectionMarkerOptions.position(new LatLng(lat, lon));

        MarkerOptions outOfConnectionMarkerOptions = new MarkerOptions();
        outOfConnectionMarkerOptions.icon((createMarkerIcon(R.drawable.ic_find_mate_marker))).anchor(0.5f, 0.5f);
        outOfConnectionMarkerOptions.draggable(false);
        outOfConnectionMarkerOptions.position(new LatLng(lat, lon));

        // A single marker serves OUT_OF_CONNECTION and UNKNOWN, so switching between those two
        // states keeps the same icon on screen.
        Marker marker = map.addMarker(outOfConnectionMarkerOptions);

        tagMarkers.put(TagState.IN_RANGE, map.addMarker(inRangeMarkerOptions));
        tagMarkers.put(TagState.IN_CONNECTION, map.addMarker(inConnectionMarkerOptions));
        tagMarkers.put(TagState.OUT_OF_CONNECTION, marker);
        tagMarkers.put(TagState.UNKNOWN, marker);

        // The circle starts with the in-range green colours; updateMarkersForState switches to
        // yellow for IN_CONNECTION.
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.radius(20);
        circleOptions.fillColor(ContextCompat.getColor(this, R.color.findmateTagCircleGreenFillColor));
        circleOptions.strokeColor(
                ContextCompat.getColor(this, R.color.findmateTagCircleGreenStrokeColor));
        circleOptions.strokeWidth(0.5F);
        circleOptions.center(new LatLng(0, 0));

        accuracyCircle = map.addCircle(circleOptions);
    }

    /**
     * Moves userMarker to the tag's position; it does nothing before the map exists or for a null
     * position.
     */
    private void updateTagPosition(LatLng pos) {

        if (map == null || pos == null) {
            return;
        }

        // In disconnected states the state marker is hidden when it sits exactly on the new tag
        // position. For example, state marker at (52.5, 13.4) and new tag position (52.5, 13.4)
        // gives hidden, while (52.51, 13.4) gives visible. LatLng equality is exact, and the check
        // runs before userMarker moves.
        if (!tag.getState().isInConnectionState() && tagMarkers.containsKey(tag.getState())) {
            if (tagMarkers.get(tag.getState()).getPosition().equals(pos)) {
                tagMarkers.get(tag.getState()).setVisible(false);
            } else {
                tagMarkers.get(tag.getState()).setVisible(true);
            }
        }

        userMarker.setPosition(pos);

    }

    /**
     * An absent last-seen date yields an empty snippet. Before addMarkers there is no marker to
     * update, and addMarkers sets the snippet itself.
     */
    private void updateSnippet() {
        String dateString = "";
        if (tag.getLastSeen() != null) {
            dateString = formatDate(tag.getLastSeen());
        }
        if (userMarker != null) {
            userMarker.setSnippet(dateString);
        }
    }

    /**
     * The date is wrapped in a Calendar with the default time zone and locale before the injected
     * formatter renders it.
     */
    private String formatDate(Date date_) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date_);

        return dateFormatter.formatCalendar(cal);
    }

    /**
     * Doubles the bitmap in both dimensions without filtering; for example, a 24×24 pixel drawable
     * becomes a 48×48 pixel marker icon.
     */
    private BitmapDescriptor createMarkerIcon(int drawableId_) {
        Bitmap bitmap = DrawableConverter.getBitmapFromResource(this, drawableId_);
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2,
                bitmap.getHeight() * 2, false));
    }

    /**
     * The locate-me button slides down, and only when that ends are the map-side changes applied.
     * The find button slides down at the same time and becomes GONE at its end.
     */
    private void hideControlsAnimated() {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //no op
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the slide ends: the button is hidden, the circle is hidden, userMarker
                // shows only if the tag has a location, and the map button row slides in.
                if (map != null) {
                    locateMeButton.hide();
                    accuracyCircle.setVisible(false);
                    setUserMarkerVisible(tag.getLocation() != null);
                    mapButtonsLayout.startAnimation(
                            loadShowAnimation(mapButtonsLayout, R.anim.slide_in_right_200));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //no op
            }
        });

        locateMeButton.startAnimation(animation);
        findTagButton.startAnimation(loadHideAnimation(findTagButton, R.anim.slide_down));
    }

    /**
     * The info window follows the marker's visibility, so the last-seen snippet shows only with
     * the marker; before addMarkers this does nothing.
     */
    private void setUserMarkerVisible(boolean isVisible) {

        if (userMarker == null) {
            return;
        }

        if (isVisible) {
            userMarker.setVisible(true);
            userMarker.showInfoWindow();
        } else {
            userMarker.setVisible(false);
            userMarker.hideInfoWindow();
        }
    }

    /**
     * Passes the current tag's id to the reconnection screen; tag must already be set.
     */
    private void startReconnection() {
        startActivity(FindMateReconnectionActivity.createIntent(this, tag.getTagId()));
    }

    /**
     * Moves every state marker and the circle to the given location. The current state's marker is
     * visible in connection states; otherwise it is hidden when the location equals userMarker's
     * position. For example, a disconnected tag at (52.5, 13.4) with location (52.5, 13.4) gives
     * hidden. It requires userMarker and accuracyCircle, which exist only after addMarkers.
     */
    private void updateMarkersPosition(LatLng latLng) {
        boolean selectedMarkerVisibility = tag.getState().isInConnectionState() ||
                !userMarker.getPosition().equals(latLng);

        if (tagMarkers.containsKey(tag.getState())) {
            tagMarkers.get(tag.getState()).setVisible(selectedMarkerVisibility);
        }

        // The shared OUT_OF_CONNECTION/UNKNOWN marker is set twice to the same point, with no
        // further effect.
        for (TagState each : tagMarkers.keySet()) {
            tagMarkers.get(each).setPosition(latLng);
        }

        accuracyCircle.setCenter(latLng);
    }

    /**
     * Shows only the marker for this state. Because OUT_OF_CONNECTION and UNKNOWN share one
     * marker, the iteration for the other key leaves that shared marker as it is. Before
     * addMarkers the map is empty and only the
     * circle colour block is guarded.
     */
    private void updateMarkersForState(TagState state) {

        for (TagState each : tagMarkers.keySet()) {
            if (each == state) {
                tagMarkers.get(each).setVisible(true);

                // In disconnected states the marker just shown is hidden again when it overlaps
                // userMarker, matching the rule in updateTagPosition.
                if (!each.isInConnectionState() &&
                        tagMarkers.get(each)
                        .getPosition()
                        .equals(userMarker.getPosition())) {

                    tagMarkers.get(each).setVisible(false);
                }

                continue;
            }

            if (tagMarkers.get(each) != tagMarkers.get(state)) {
                tagMarkers.get(each).setVisible(false);
            }

        }

        // Only the two connection states recolour the circle; other states keep its last colours,
        // and hideControlsAnimated hides it for them.
        if (map != null) {
            switch (state) {
                case IN_CONNECTION:
                    accuracyCircle.setFillColor(ContextCompat.getColor(this, R.color.findmateTagCircleYellowFillColor));
                    accuracyCircle.setStrokeColor(
                            ContextCompat.getColor(this, R.color.findmateTagCircleYellowStrokeColor));
                    break;
                case IN_RANGE:
                    accuracyCircle.setFillColor(ContextCompat.getColor(this, R.color.findmateTagCircleGreenFillColor));
                    accuracyCircle.setStrokeColor(
                            ContextCompat.getColor(this, R.color.findmateTagCircleGreenStrokeColor));
                    break;
                default:
                    //do nothing
                    break;
            }
        }
    }

    /**
     * The view is made VISIBLE as the animation starts, so a GONE view can slide in.
     */
    private Animation loadShowAnimation(final View view_, int animId_) {
        Animation result = AnimationUtils.loadAnimation(this, animId_);
        result.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view_.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return result;
    }

    /**
     * The view becomes GONE only after the animation ends, so it stays visible while it slides
     * out.
     */
    private Animation loadHideAnimation(final View view_, int animId_) {
        Animation result = AnimationUtils.loadAnimation(this, animId_);
        result.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view_.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return result;
    }

    /**
     * Connection states get the states text, which names the find button's label. Any other state
     * gets a four-line no-connection text joined with newlines and a reconnect button that
     * forwards to the presenter before dismissing.
     */
    private void showTagDetailsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String title;
        String message;

        if (tag.getState().isInConnectionState()) {
            String findTagButtonTitle = getString(R.string.findmate_detail_find_tag_button);
            title = getString(R.string.findmate_info_alert_states_title);
            message = getString(R.string.findmate_info_alert_states_text, findTagButtonTitle);
        } else {
            String reconnectTagString = getString(R.string.findmate_info_alert_reconnect_tag);
            title = getString(R.string.findmate_info_alert_no_connection_title);
            message = getString(R.string.findmate_info_alert_no_connection_text)
                    + "\n"
                    + getString(R.string.findmate_info_alert_no_connection_text_reason_1)
                    + "\n"
                    + getString(R.string.findmate_info_alert_no_connection_text_reason_2, reconnectTagString)
                    + "\n"
                    + getString(R.string.findmate_info_alert_no_connection_text_reason_3, reconnectTagString);

            builder.setNegativeButton(reconnectTagString, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    presenter.hideTagList();
                    dialog.dismiss();
                }
            });
        }

        builder.setTitle(title)
               .setMessage(message)
               .setPositiveButton(R.string.ok, null)
               .show();
    }

    /**
     * While the alarm is triggered the button reads cancel with a muted-speaker icon on its left;
     * otherwise it shows the find label with a speaker icon.
     */
    private void updateFindTagButton(boolean triggered_) {
        if (triggered_) {
            findTagButton.setText(R.string.cancel);
            findTagButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_speaker_mute),
                    null, null, null);
        } else {
            findTagButton.setText(R.string.findmate_detail_find_tag_button);
            findTagButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_speaker),
                    null, null, null);
        }
    }

    /**
     * Does nothing without a tag location. When the launcher reports that no map app is installed,
     * its message stays in an indefinite error snackbar.
     */
    private void openWalkingRoute() {

        if (tag.getLocation() == null) {
            return;
        }

        mapAppLauncher.startWalkingRoute(tag.getLocation(), new OnMapNotInstalledListener() {
            @Override
            public void onMapNotInstalled(String message) {
                showErrorSnackbar(message);
            }
        });
    }

    private void showErrorSnackbar(String message_) {
        showSnackbar(message_, Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * Only one snackbar is shown at a time: the previous one is dismissed before the new one is
     * anchored to mapView.
     */
    private void showSnackbar(String message_, int length_) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        snackbar = SnackbarFactory.Companion.error(mapView, message_, length_);
        snackbar.show();
    }

    /**
     * Same replacement rule as showSnackbar, with info styling.
     */
    private void showInfoSnackbar(String message_, int length_) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        snackbar = SnackbarFactory.Companion.info(mapView, message_, length_);
        snackbar.show();
    }

    /**
     * Frames the current state's marker, which follows the user location, together with userMarker
     * at the tag location; it returns early until both markers and the map exist.
     */
    private void fitBoundsToMarkers() {
        if (getStateMarker() == null || userMarker == null || map == null) {
            return;
        }

        LatLng tagLatLng = getStateMarker().getPosition();
        LatLng userLatLng = userMarker.getPosition();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(tagLatLng);
        builder.include(userLatLng);

        // The padding is 20 percent of the map view height; for example, a 1000 px tall map gives
        // 200 px.
        float smallerSide = mapView.getHeight();
        final int padding = (int) (smallerSide * 0.2f); // offset from edges of the map in pixels

        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    /**
     * Called from onResume once the map is ready, so every later resume adds one more subscription
     * to subscriptions. It mirrors setupMap's location handling but leaves the camera to
     * presenter.refreshMap and hideMap.
     */
    private void subscribeLastKnownLocation() {
        subscriptions.add(presenter.locationStream().subscribe(new Consumer<LatLng>() {
            @Override
            public void accept(LatLng latLng_) {
                updateMarkersPosition(latLng_);
                setEnabled2(true);
                if (!tag.getState().isInConnectionState() && tag.getLocation() != null) {
                    presenter.refreshMap();
                    fitBoundsToMarkers();
                } else {
                    presenter.hideMap();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e_) {
                logger.error("Unable to request last known user location", e_);
                setEnabled2(false);
                if (!tag.getState().isInConnectionState() && tag.getLocation() != null) {
                    presenter.refreshMap();
                }
            }
        }));
    }
}
