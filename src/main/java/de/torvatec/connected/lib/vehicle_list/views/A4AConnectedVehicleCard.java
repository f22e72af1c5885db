/*
 * Shows a vehicle card with a title and an image, both fed by streams from an injected
 * VehicleCardPresenter. init injects the presenter, inflates the layout, binds the views and
 * subscribes to the streams, in that order. bindVehicle then pushes a vehicle into the presenter,
 * whose streams update the card. The subscriptions are collected in the inherited disposables
 * container.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle_list.view_models.VehicleCardPresenter;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class A4AConnectedVehicleCard extends BaseVehicleCard {
    private static Logger logger = LoggerFactory.getLogger("a4a");

    @BindView(ResourceIds.IdResources.vehicle_type_text_view)
    TextView vehicleType;
    @BindView(ResourceIds.IdResources.vehicle_image_view)
    ImageView vehicleImage;
    @BindView(ResourceIds.IdResources.select_vehicle_button)
    Button selectVehicleButton;
    /**
     * Filled in by the vehicle list injector in init; it must be set before bindStreams reads from
     * it.
     */
    VehicleCardPresenter presenter;

    public A4AConnectedVehicleCard(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        AppComponentHolder.getInstance().getVehicleListInjector().inject(this);
        // The layout must be inflated before ButterKnife.bind, which looks up the annotated views
        // inside it, and the stream callbacks later write to those views.
        inflate(getContext(), ResourceIds.layout.card_a4a_vehicle, this);
        ButterKnife.bind(this);
        initButton(selectVehicleButton);
        bindStreams();
    }

    public void bindVehicle(Vehicle vehicle, boolean selected, View.OnClickListener selectClickListener) {
        // This card has no delete action, so null is passed as the delete listener.
        presenter.bindVehicle(vehicle, selected, selectClickListener, null);
    }

    private void bindStreams() {
        disposables.add(presenter.getVehicleImage().subscribe(
                new Consumer<File>() {
                    @Override
                    public void accept(File f) throws Exception {
                        showVehicleImage(f);
                    }

                    public void showVehicleImage(File f) {
                        // Picasso shows the placeholder drawable while the file loads and then
                        // draws the image into vehicleImage.
                        Picasso.with(getContext()).load(f)
                                .placeholder(ResourceIds.DrawableIds.ic_vehicle_placeholder)
                                .into(vehicleImage);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Under RxJava rules an error ends this subscription, so later images from
                        // the same stream are not shown; the failure is only logged.
                        onImageError(e);
                    }

                    public void onImageError(Throwable throwable) {
                        logger.error("Unable to get vehicle image", throwable);
                    }
                }));

        disposables.add(presenter.getVehicleTitle().subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        showVehicleTitle(s);
                    }

                    public void showVehicleTitle(String title) {
                        vehicleType.setText(title);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // As with the image, the title stream stops after a logged error.
                        onTitleError(e);
                    }

                    public void onTitleError(Throwable throwable) {
                        logger.error("Unable to get vehicle title", throwable);
                    }
                }));
    }
}
