/*
 * Shows a full card for a vehicle: title, image, a list of supported features, an optional car
 * cloud section, a select button and an options menu whose single entry deletes the vehicle. init
 * injects a VehicleCardPresenter, inflates and binds the layout, then subscribes to seven
 * presenter streams whose callbacks update the views and store listeners. bindVehicle passes the
 * vehicle and both listeners to the presenter, which then drives the streams. The delete listener
 * arrives through a stream and is kept in a field until the options menu uses it.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleState;
import de.torvatec.connected.lib.vehicle_list.adapter.FeatureListAdapter;
import de.torvatec.connected.lib.vehicle_list.adapter.FeatureSummaryAdapter;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleCardPresenter;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MappedVehicleCard extends BaseVehicleCard {
    private static final Logger logger = LoggerFactory.getLogger("app");

    @BindView(ResourceIds.IdResources.vehicle_type_text_view)
    TextView vehicleType;

    @BindView(ResourceIds.IdResources.vehicle_options)
    ImageButton vehicleOptions;

    @BindView(ResourceIds.IdResources.vehicle_image_container)
    FrameLayout carImageContainer;

    @BindView(ResourceIds.IdResources.vehicle_image_view)
    ImageView vehicleImage;

    @BindView(ResourceIds.IdResources.feature_list)
    RecyclerView featureList;

    @BindView(ResourceIds.IdResources.car_cloud_feature_list)
    RecyclerView carCloudFeatureList;

    @BindView(ResourceIds.IdResources.car_cloud_feature_layout)
    LinearLayout carCloudFeatureLayout;

    @BindView(ResourceIds.IdResources.select_vehicle_button)
    Button selectVehicleButton;
    /**
     * Set by the vehicle list injector at the start of init; bindStreams and bindVehicle both need
     * it to be non-null.
     */
    VehicleCardPresenter presenter;
    /**
     * Recreated on each emission of the accumulated feature set rather than updated in place, as
     * is carCloudAdapter.
     */
    private FeatureListAdapter featureAdapter;
    /**
     * Holds the last delete listener emitted by the presenter. showOptionsMenu calls it, so that
     * stream must have emitted before a delete is picked.
     */
    private View.OnClickListener deleteListener;
    private FeatureSummaryAdapter carCloudAdapter;

    public MappedVehicleCard(Context context) {
        super(context);
    }

    /**
     * Wired by the generated binding, which attaches a debouncing click listener to the
     * vehicle_options view.
     */
    @OnClick(ResourceIds.IdResources.vehicle_options)
    public void onVehicleOptionsClicked(View view) {
        showOptionsMenu();
    }

    public void bindVehicle(Vehicle selectedVehicle,
                            boolean selected,
                            View.OnClickListener selectClickListener,
                            View.OnClickListener deleteClickListener) {
        // The card keeps no vehicle state itself; everything it shows comes back through the
        // presenter streams subscribed in bindStreams.
        presenter.bindVehicle(selectedVehicle, selected, selectClickListener, deleteClickListener);
    }

    @Override
    protected void init() {
        AppComponentHolder.getInstance().getVehicleListInjector().inject(this);
        // Inflating must come before ButterKnife.bind, because bind finds the annotated views
        // inside the inflated layout.
        inflate(this.getContext(), ResourceIds.layout.card_mapped_vehicle, this);
        ButterKnife.bind(this);
        // Subscribing last ensures that presenter is injected and every view field is bound before
        // any callback can touch them.
        bindStreams();
    }

    private void bindStreams() {

        disposables.add(presenter.getVehicleImage().subscribe(
                new Consumer<File>() {
                    @Override
                    public void accept(File f) throws Exception {
                        showVehicleImage(f);
                    }

                    public void showVehicleImage(File file) {
                        // Picasso shows the placeholder until the file is loaded into
                        // vehicleImage.
                        Picasso.with(getContext()).load(file).placeholder(ResourceIds.DrawableIds.ic_vehicle_placeholder).into(vehicleImage);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Under RxJava an error ends this subscription, so the image stops
                        // updating after the logged failure. The same holds for every stream
                        // below.
                        onImageError(e);
                    }

                    public void onImageError(Throwable e) {
                        logger.error("Unable to get vehicle image", e);
                    }
                }));

        disposables.add(presenter.getVehicleTitle().subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        showVehicleTitle(s);
                    }

                    public void showVehicleTitle(String s) {
                        vehicleType.setText(s);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        onTitleError(e);
                    }

                    public void onTitleError(Throwable e) {
                        logger.error("Unable to get vehicle title", e);
                    }
                }));
        // Collects every emitted feature into one growing set
        disposables.add(presenter.getSupportedFeatures().scan(new HashSet<VehicleState>(),
                new io.reactivex.functions.BiFunction<HashSet<VehicleState>, VehicleState, HashSet<VehicleState>>() {
                    @Override
                    public HashSet<VehicleState> apply(HashSet<VehicleState> vehicleServices, VehicleState a4AService) throws Exception {
                        return addFeature(vehicleServices, a4AService);
                    }

                    // The seed HashSet is one instance for the whole subscription. It is changed
                    // and returned each time, so every emission downstream is that same set
                    // object, now larger. The set drops duplicate states.
                    public HashSet<VehicleState> addFeature(HashSet<VehicleState> vehicleServices, VehicleState a4AService) {
                        vehicleServices.add(a4AService);
                        return vehicleServices;
                    }
                }).subscribe(
                        new Consumer<Set<VehicleState>>() {
                            @Override
                            public void accept(Set<VehicleState> vehicleStates) throws Exception {
                                // scan emits the seed first, so the lists start empty. For
                                // example, if the presenter emits A, B, A, this consumer sees {},
                                // {A}, {A, B} and {A, B} again, and it rebuilds both lists each
                                // time.
                                showFeatures(vehicleStates);
                            }

                            public void showFeatures(Set<VehicleState> vehicleStates) {
                                // Both adapters receive the same shared set, so they see identical
                                // features. A new layout manager is also created on each emission.
                                featureAdapter = new FeatureListAdapter(vehicleStates, getResources());
                                featureList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                featureList.setAdapter(featureAdapter);

                                carCloudAdapter = new FeatureSummaryAdapter(vehicleStates, getResources());
                                carCloudFeatureList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                // The car cloud list is filled even while its section is hidden;
                                // showCarCloudFeatures only changes visibility.
                                carCloudFeatureList.setAdapter(carCloudAdapter);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                onFeaturesError(e);
                            }

                            public void onFeaturesError(Throwable e) {
                                logger.error("Unable to get supported features for vehicle", e);
                            }
                        }));
        disposables.add(presenter.isActive().subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        updateActive(b);
                    }

                    public void updateActive(Boolean active) {
                        // Only true calls initButton. A false value does nothing, so nothing here
                        // undoes an earlier call.
                        if (active) {
                            initButton(selectVehicleButton);
                        }
                    }
                },

                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onActiveError(throwable);
                    }

                    public void onActiveError(Throwable throwable) {
                        logger.error("Unable to get if vehicle is active", throwable);
                    }
                }));

        disposables.add(presenter.isCarCloudSupported().subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean supported) throws Exception {
                        updateCarCloud(supported);
                    }

                    public void updateCarCloud(Boolean carCloudSupported) {
                        // Only true reveals the car cloud section. A false value leaves its
                        // visibility unchanged, so the layout's initial visibility applies until
                        // true arrives.
                        if (carCloudSupported) {
                            showCarCloudFeatures();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCarCloudError(throwable);
                    }

                    public void onCarCloudError(Throwable throwable) {
                        logger.error("Unable to get if car cloud supported", throwable);
                    }
                }));

        disposables.add(presenter.getSelectClickListener().subscribe(
                new Consumer<View.OnClickListener>() {
                    @Override
                    public void accept(View.OnClickListener listener) throws Exception {
                        updateSelectListener(listener);
                    }

                    public void updateSelectListener(View.OnClickListener listener) {
                        // Attached to the select button through the instrumentation callback, the
                        // same route AddNewVehicleCard uses for its button.
                        InstrumentationCallbacks.setOnClickListenerCalled(selectVehicleButton, listener);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSelectListenerError(throwable);
                    }

                    public void onSelectListenerError(Throwable throwable) {
                        logger.error("Unable to get vehicle click listener", throwable);
                    }
                }
        ));

        disposables.add(presenter.getDeleteClickListener().subscribe(
                new Consumer<View.OnClickListener>() {
                    @Override
                    public void accept(View.OnClickListener onClickListener) throws Exception {
                        updateDeleteListener(onClickListener);
                    }

                    public void updateDeleteListener(View.OnClickListener onClickListener) {
                        // Stored rather than attached to a view, because delete is reached only
                        // through the options menu.
                        deleteListener = onClickListener;
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDeleteListenerError(throwable);
                    }

                    public void onDeleteListenerError(Throwable throwable) {
                        logger.error("Unable to get delete click listener", throwable);
                    }
                }
        ));
    }

    private void showCarCloudFeatures() {
        carCloudFeatureLayout.setVisibility(View.VISIBLE);
        // Stops the feature list from taking part in nested scrolling with its parent once the car
        // cloud section is visible.
        featureList.setNestedScrollingEnabled(false);
    }

    private void showOptionsMenu() {
        // The menu is anchored to the options button and built fresh on each click.
        final OptionsMenu menu = new OptionsMenu(getContext(), vehicleOptions);
        // The menu holds exactly one entry, the delete label, so any item click means delete.
        menu.setItems(
                Collections.singletonList(
                        getContext().getString(ResourceIds.StringResources.vehicle_list_delete_vehicle)
                )
        );
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // deleteListener receives the clicked menu item's view, not the card. The menu is
                // dismissed only after the listener returns.
                deleteListener.onClick(view);
                menu.dismiss();
            }
        });
        menu.show();
    }

}
