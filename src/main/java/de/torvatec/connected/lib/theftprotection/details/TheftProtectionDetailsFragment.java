/*
 * Detail screen for a theft protection alarm; its action button asks to make the alarm's vehicle
 * the active car. Factory packs the arguments into the fragment's bundle, and onCreate reads them
 * back and builds an injector from them that fills viewModel and disposable; onDestroy clears that
 * injector again. While resumed, the fragment listens to the view model's CarChangeState: a
 * confirmation request opens a dialog whose confirm calls confirmChange, and a failure shows the
 * error. The button calls requestChange, which starts that round trip.
 */
package de.torvatec.connected.lib.theftprotection.details;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.activity_screen.details.presenter.ActivityDetailsProvider;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.activity_screen.views.details.model.BaseActivityDetailsFragment;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState;
import de.torvatec.connected.lib.carchange.CarChangeState;
import de.torvatec.connected.lib.carchange.viewmodel.CarChangeViewModel;
import de.torvatec.connected.lib.common.widgets.ConfirmationDialog;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Details of a theft protection alarm of a vehicle; its action makes that vehicle the active one.
 */
public final class TheftProtectionDetailsFragment extends BaseActivityDetailsFragment {

    private static final Logger LOGGER = LoggerFactory.getLogger("app");
    private static final String ARGUMENTS_KEY = "TheftProtectionArguments";

    /**
     * The only Factory instance; its constructor is private.
     */
    public static final Factory FACTORY = new Factory();

    /**
     * Both fields are public so the injector can fill them; they stay null when onCreate returns
     * early.
     */
    public CompositeDisposable disposable;

    public CarChangeViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        ProactiveArguments.TheftProtectionDetailsArguments arguments =
                args != null ? args.<ProactiveArguments.TheftProtectionDetailsArguments>getParcelable(ARGUMENTS_KEY) : null;
        // Without arguments the screen navigates back and returns before injection.
        if (arguments == null) {
            getActivityCallback().onBack();
            return;
        }
        // The injector is built from these arguments and is cleared again in onDestroy.
        AppComponentHolder.getInstance().createAppComponentInjector(arguments).inject(this);
    }

    @Override
    public ActivityDetailsProvider getViewModel() {
        return viewModel;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposable;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed on every resume and cleared on pause. Unlike dispose, clear leaves the
        // CompositeDisposable usable for the next subscription.
        disposable.add(viewModel.getState().subscribe(new Consumer<CarChangeState>() {
            @Override
            public void accept(CarChangeState state) {
                if (state instanceof CarChangeState.RequestChangeCarConfirmation) {
                    CarChangeState.RequestChangeCarConfirmation request = (CarChangeState.RequestChangeCarConfirmation) state;
                    showChangeActiveCarDialog(request.getBrand(), request.getModel());
                } else if (state == CarChangeState.CarChangeFailed.INSTANCE) {
                    showError();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // After an error the stream ends, and no further states arrive until the next
                // onResume subscribes again.
                LOGGER.error("Can't handle theft protection state", throwable);
            }
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
        disposable.clear();
    }

    @Override
    public void onDestroy() {
        AppComponentHolder.getInstance().clearAppComponentInjector();
        super.onDestroy();
    }

    @Override
    protected void onDetailedInfoShown(DetailViewState.DetailedInfo detailedInfo) {
        // This is the only place where the button is made visible and given its click handler.
        Button actionButton = (Button) getCachedView(R.id.simple_activity_details_action_button);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.requestChange();
            }
        });
    }

    private void showChangeActiveCarDialog(String brand, String model) {
        ConfirmationDialog.Factory.create(
                getString(R.string.proactive_details_confirm_change_active_car_title, brand, model),
                getString(R.string.proactive_details_confirm_change_active_car_description, brand, model),
                -1,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        viewModel.confirmChange();
                        return Unit.INSTANCE;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Cancel calls nothing on the view model.
                        return Unit.INSTANCE;
                    }
                })
                .show(getFragmentManager(), "ChangeActiveCarDialog");
    }

    public static final class Factory {

        private Factory() {
        }

        public TheftProtectionDetailsFragment create(ProactiveArguments.TheftProtectionDetailsArguments arguments) {
            TheftProtectionDetailsFragment fragment = new TheftProtectionDetailsFragment();
            Bundle bundle = new Bundle();
            // The cast is needed for putParcelable, and onCreate reads the value back under the
            // same ARGUMENTS_KEY. An argument type that is not Parcelable would throw
            // ClassCastException here.
            bundle.putParcelable(ARGUMENTS_KEY, (Parcelable) arguments);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
