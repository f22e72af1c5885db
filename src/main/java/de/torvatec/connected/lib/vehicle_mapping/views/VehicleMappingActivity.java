/*
 * Single-container host for the vehicle-mapping flow. onCreate injects the activity and shows the
 * first step, and every later step arrives through onNextFragment, which replaces the current
 * fragment or finishes on an unknown state. Key-up events are republished through a
 * BehaviorSubject for the fragments to read, and the injectors kept by AppComponentHolder are
 * released once the activity is finishing.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

/**
 * Hosts the vehicle mapping steps (VIN entry, map vehicle, complete profile, confirm code) in one
 * container; each step's fragment names the next one through onNextFragment, and key-up events are
 * handed to the fragments that listen for the Enter key.
 */
public class VehicleMappingActivity extends LoginAwareActivity
        implements VehicleMappingBaseFragment.NextVehicleMappingFragmentListener,
        VehicleMappingBaseFragment.KeyUpEventsProvider {

    public Analytics analytics;

    /**
     * A BehaviorSubject replays the latest key-up to each new subscriber, so a step fragment that
     * subscribes after a key press still receives that event first.
     */
    private final rx.subjects.BehaviorSubject<KeyEvent> keyUpEvents = rx.subjects.BehaviorSubject.create();

    public static Intent createIntent(Context context) {
        return new Intent(context, VehicleMappingActivity.class);
    }

    /**
     * Same intent as createIntent.
     */
    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().getVehicleMappingInjector().inject(this);
        setContentView(R.layout.activity_vehicle_mapping);
        // The flow starts with the short VIN; the VIN step asks for the long one when needed.
        if (savedInstanceState == null) {
            onNextFragment(VehicleMappingState.ENTER_SHORT_VIN_FRAGMENT);
        }
    }

    @Override
    public void onNextFragment(VehicleMappingState nextAction) {
        Fragment next;
        // Each state maps to one fragment; any state not listed ends the whole flow with finish
        // and no transaction.
        switch (nextAction) {
            case ENTER_SHORT_VIN_FRAGMENT:
                next = EnterVinFragment.newInstance(true);
                break;
            case ENTER_LONG_VIN_FRAGMENT:
                next = EnterVinFragment.newInstance(false);
                break;
            case MAP_VEHICLE_FRAGMENT:
                next = MapVehicleFragment.newInstance(false);
                break;
            case MAP_VEHICLE_FRAGMENT_LOADING_STATE:
                next = MapVehicleFragment.newInstance(true);
                break;
            case COMPLETE_PROFILE_FRAGMENT:
                next = CompleteProfileFragment.newInstance();
                break;
            case CONFIRM_CODE_FRAGMENT:
                next = ConfirmCodeFragment.newInstance();
                break;
            default:
                finish();
                return;
        }
        // The step is not added to the back stack, so back leaves the activity instead of
        // returning to the previous step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.vehicle_mapping_container, next)
                .commit();
    }

    @Override
    public rx.subjects.BehaviorSubject<KeyEvent> observeKeyUpEvents() {
        return keyUpEvents;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up is published, not only Enter; the listening fragments do their own
        // filtering, and the default key handling still runs afterwards.
        keyUpEvents.onNext(event);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Only a real finish releases the injectors; a configuration change keeps them, so the
        // state they hold survives recreation.
        if (isFinishing()) {
            AppComponentHolder.getInstance().clearMapVehicleInjector();
            AppComponentHolder.getInstance().clearVehicleMappingInjector();
        }
        super.onDestroy();
    }
}
