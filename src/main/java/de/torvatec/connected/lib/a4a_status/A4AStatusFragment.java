/*
 * Shows a vehicle status screen with current mileage, average speed, average consumption and a
 * locate-vehicle button, all driven by streams from the injected VehicleFinderPresenter. onCreate
 * injects the presenter and the CompositeDisposable and reads the button flag from the arguments.
 * onCreateView inflates and binds the views, and onViewCreated wires the button. onStart
 * subscribes each field to its stream and then calls init; onStop clears the subscriptions and
 * calls deinit. Route values from nextIntent go to performRoute, which starts the vehicle finder
 * activity. Injection must happen before any of these callbacks, because each one dereferences
 * viewModel or disposables.
 */
package de.torvatec.connected.lib.a4a_status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.vehiclefinder.status.VehicleFinderPresenter;
import de.torvatec.connected.lib.actions.A4aScreen;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.a4a_status_field.A4AMileageField;
import de.torvatec.connected.lib.common.widgets.a4a_status_field.A4AStatusField;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle_finder.views.A4AVehicleFinderActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class A4AStatusFragment extends Fragment {
    /**
     * One logger, tagged "a4a", is used by every subscription's success and error handler below.
     */
    private final Logger logger = LoggerFactory.getLogger("a4a");
    /**
     * Public so the members injector can assign it directly; it collects every subscription made
     * in subscribeToViewModel so onStop and onDestroy can cancel them together.
     */
    public CompositeDisposable disposables;
    private A4AMileageField currentMileageField;
    private A4AStatusField averageSpeedField;
    private A4AStatusField averageConsumptionField;
    private Button locateVehicleButton;
    /**
     * Public for the same injection reason; each stream and both navigation paths go through this
     * presenter.
     */
    public VehicleFinderPresenter viewModel;
    /**
     * Read from the arguments in onCreate; when true, the fragment never subscribes to the button
     * visibility stream, so the button keeps its layout visibility.
     */
    private boolean alreadyShowingVehicleLocationButton;
    private HashMap viewCache;
    /**
     * Holds the factory that stores the button flag in the fragment's arguments.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Unlike a plain field read, this throws UninitializedPropertyAccessException instead of
     * returning null when injection has not run; the click listener relies on it.
     */
    public final VehicleFinderPresenter getViewModel() {
        VehicleFinderPresenter vehicleFinderPresenter = this.viewModel;
        if (vehicleFinderPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return vehicleFinderPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because every later lifecycle method reads viewModel or
        // disposables; the matching clearCommonInjector call is in onDestroy.
        AppComponentHolder.getInstance().getCommonInjector().inject(this);
        Bundle arguments = getArguments();
        // The flag ends up false when there are no arguments or the key is absent, and true only
        // for an explicit true, as stored by newInstance(true).
        boolean alreadyShowing = true;
        if (!(arguments != null ? arguments.getBoolean("alreadyShowingVehicleLocationButton", false) : false)) {
            alreadyShowing = false;
        }
        this.alreadyShowingVehicleLocationButton = alreadyShowing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(ResourceIds.layout.fragment_a4a_status, container, false);
        // Binding here means the view fields are set before onViewCreated calls setupLocateButton.
        bindViews(view);
        // The value returned by super is ignored; the inflated view is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so locateVehicleButton is already bound at this point.
        setupLocateButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions are made before init is called, so the fragment is already listening when
        // the presenter starts.
        subscribeToViewModel();
        VehicleFinderPresenter vehicleFinderPresenter = this.viewModel;
        if (vehicleFinderPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        vehicleFinderPresenter.init();
    }

    @Override
    public void onStop() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        // clear disposes the current subscriptions but leaves the container reusable, so the next
        // onStart can add new ones to the same instance.
        compositeDisposable.clear();
        VehicleFinderPresenter vehicleFinderPresenter = this.viewModel;
        if (vehicleFinderPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Pairs with the init call in onStart.
        vehicleFinderPresenter.deinit();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        compositeDisposable.clear();
        // Releases the injector obtained in onCreate.
        AppComponentHolder.getInstance().clearCommonInjector();
        super.onDestroy();
    }

    private final void bindViews(View view) {
        // A null view leaves every field unset, so later reads throw
        // UninitializedPropertyAccessException.
        if (view != null) {
            View findViewById = view.findViewById(ResourceIds.IdResources.locate_vehicle_button);
            // Each lookup throws if the id is missing from the layout, and the cast that follows
            // throws ClassCastException if the view has another type.
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "it.findViewById(R.id.locate_vehicle_button)");
            this.locateVehicleButton = (Button) findViewById;
            View findViewById2 = view.findViewById(ResourceIds.IdResources.current_mileage_field);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "it.findViewById(R.id.current_mileage_field)");
            this.currentMileageField = (A4AMileageField) findViewById2;
            View findViewById3 = view.findViewById(ResourceIds.IdResources.average_speed_field);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "it.findViewById(R.id.average_speed_field)");
            this.averageSpeedField = (A4AStatusField) findViewById3;
            View findViewById4 = view.findViewById(ResourceIds.IdResources.average_consumption_field);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "it.findViewById(R.id.average_consumption_field)");
            this.averageConsumptionField = (A4AStatusField) findViewById4;
        }
    }

    private final void setupLocateButton() {
        Button button = this.locateVehicleButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locateVehicleButton");
        }
        // A tap only asks the presenter to open the vehicle finder; the actual navigation comes
        // back through the nextIntent subscription and performRoute.
        InstrumentationCallbacks.setOnClickListenerCalled(button, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getViewModel().openVehicleFinder();
            }
        });
    }

    /**
     * Subscribes to four streams on every call and to a fifth only when the flag is false, adding
     * each to disposables. Each subscription has its own error handler that logs, so a failing
     * stream ends only that subscription.
     */
    private final void subscribeToViewModel() {
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        VehicleFinderPresenter vehicleFinderPresenter = this.viewModel;
        if (vehicleFinderPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The pair's left value is the number and its right value is the unit: ("12345", "km")
        // sets the value "12345", the units "km", and logs "Current mileage 12345 km".
        compositeDisposable.add(vehicleFinderPresenter.currentMileageWithUnits().subscribe((Consumer<Pair<String, String>>) mileageWithUnits -> {
            A4AMileageField mileageField = this.currentMileageField;
            if (mileageField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentMileageField");
            }
            Intrinsics.checkExpressionValueIsNotNull(mileageWithUnits, "mileageWithUnits");
            mileageField.setMileageValue(mileageWithUnits.getLeft());
            mileageField.setMileageUnits(mileageWithUnits.getRight());
            logger.info("Current mileage " + mileageWithUnits.getLeft() + " " + mileageWithUnits.getRight());
        }, (Consumer<Throwable>) throwable -> logger.error("Unable to get current mileage", throwable)));
        CompositeDisposable compositeDisposable2 = this.disposables;
        if (compositeDisposable2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        VehicleFinderPresenter vehicleFinderPresenter2 = this.viewModel;
        if (vehicleFinderPresenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Same left-value, right-unit split as mileage, but nothing is logged on success.
        compositeDisposable2.add(vehicleFinderPresenter2.averageSpeedWithUnits().subscribe((Consumer<Pair<String, String>>) averageSpeedWithUnits -> {
            A4AStatusField speedField = this.averageSpeedField;
            if (speedField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avereageSpeedField");
            }
            Intrinsics.checkExpressionValueIsNotNull(averageSpeedWithUnits, "averageSpeedWithUnits");
            speedField.setFieldValue(averageSpeedWithUnits.getLeft());
            speedField.setFieldUnits(averageSpeedWithUnits.getRight());
        }, (Consumer<Throwable>) throwable -> logger.error("Unable to get average speed", throwable)));
        CompositeDisposable compositeDisposable3 = this.disposables;
        if (compositeDisposable3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        VehicleFinderPresenter vehicleFinderPresenter3 = this.viewModel;
        if (vehicleFinderPresenter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Same pattern again for consumption: left goes to the value, right to the units.
        compositeDisposable3.add(vehicleFinderPresenter3.averageConsumptionWithUnits().subscribe((Consumer<Pair<String, String>>) consumptionWithUnits -> {
            A4AStatusField consumptionField = this.averageConsumptionField;
            if (consumptionField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("averageConsumptionField");
            }
            Intrinsics.checkExpressionValueIsNotNull(consumptionWithUnits, "consumptionWithUnits");
            consumptionField.setFieldValue(consumptionWithUnits.getLeft());
            consumptionField.setFieldUnits(consumptionWithUnits.getRight());
        }, (Consumer<Throwable>) throwable -> logger.error("Unable to get average consumption", throwable)));
        CompositeDisposable compositeDisposable4 = this.disposables;
        if (compositeDisposable4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        VehicleFinderPresenter vehicleFinderPresenter4 = this.viewModel;
        if (vehicleFinderPresenter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Each emitted screen is handed to performRoute, which is how the button tap ends in
        // navigation.
        compositeDisposable4.add(vehicleFinderPresenter4.nextIntent().subscribe((Consumer<A4aScreen>) a4AStatusRoute -> {
            Intrinsics.checkExpressionValueIsNotNull(a4AStatusRoute, "a4AStatusRoute");
            performRoute(a4AStatusRoute);
        }, (Consumer<Throwable>) throwable -> logger.error("Unable to handle A4A status route", throwable)));
        // Only when the button is not shown elsewhere does its visibility follow the presenter's
        // stream.
        if (!this.alreadyShowingVehicleLocationButton) {
            CompositeDisposable compositeDisposable5 = this.disposables;
            if (compositeDisposable5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("disposables");
            }
            VehicleFinderPresenter vehicleFinderPresenter5 = this.viewModel;
            if (vehicleFinderPresenter5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            compositeDisposable5.add(vehicleFinderPresenter5.shouldShowLastKnownLocationButton().subscribe((Consumer<Boolean>) showButton -> {
                Button button = this.locateVehicleButton;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locateVehicleButton");
                }
                // A null emission counts as false: true gives VISIBLE, while false or null gives
                // GONE and frees the button's layout space.
                if (showButton != null && showButton) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            }, (Consumer<Throwable>) throwable -> logger.error("Unable to get vehicle location", throwable)));
        }
    }

    /**
     * Only A4A_VEHICLE_FINDER_SCREEN triggers anything, and only while the fragment has a context;
     * any other value, or a detached fragment, is ignored.
     */
    private final void performRoute(A4aScreen route) {
        switch (route) {
            case A4A_VEHICLE_FINDER_SCREEN:
                Context it = getContext();
                if (it != null) {
                    A4AVehicleFinderActivity.Companion companion = A4AVehicleFinderActivity.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    startActivity(companion.createIntent(it));
                    return;
                }
                return;
            default:
                break;
        }
    }

    /**
     * Static entry point that delegates to the companion's factory.
     */
    public static final A4AStatusFragment newInstance(boolean alreadyShowingVehicleLocationButton) {
        return Companion.newInstance(alreadyShowingVehicleLocationButton);
    }

    /**
     * Null-safe, so it works even if the map was never created.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view hierarchy is torn down, so no cached entries outlive it.
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The flag goes into the arguments bundle under the key onCreate reads, so it survives
         * when the fragment manager recreates the fragment.
         */
        public final A4AStatusFragment newInstance(boolean alreadyShowingVehicleLocationButton) {
            A4AStatusFragment fragment = new A4AStatusFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("alreadyShowingVehicleLocationButton", alreadyShowingVehicleLocationButton);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
