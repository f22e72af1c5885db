/*
 * Base for the vehicle mapping fragments that captures the hosting activity as two callback
 * interfaces when attached. onAttach casts the context to NextVehicleMappingFragmentListener and
 * then casts that same object to KeyUpEventsProvider, so the activity must implement both.
 * Subclasses call getListener to request the next step, and getKeyUpEventsProvider to reach the
 * activity's stream of key-up events.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import android.content.Context;
import android.view.KeyEvent;

import de.torvatec.connected.lib.actions.VehicleMappingState;

public class VehicleMappingBaseFragment extends androidx.fragment.app.Fragment {
    
    /**
     * Both fields stay null until onAttach runs, so subclasses may use them only after attachment.
     */
    private NextVehicleMappingFragmentListener listener;
    private KeyUpEventsProvider keyUpEventsProvider;

    public interface NextVehicleMappingFragmentListener {
        void onNextFragment(VehicleMappingState nextAction);
    }

    public interface KeyUpEventsProvider {
        /**
         * Returns a BehaviorSubject, so a new subscriber first receives the most recent key-up
         * event, if any.
         */
        rx.subjects.BehaviorSubject<KeyEvent> observeKeyUpEvents();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The second cast reuses the same object, so one activity must implement both
            // interfaces.
            listener = (NextVehicleMappingFragmentListener) context;
            keyUpEventsProvider = (KeyUpEventsProvider) listener;
        } catch (ClassCastException e) {
            // Either failed cast is rethrown with one message covering both interfaces; the
            // original exception is not attached as a cause.
            throw new ClassCastException(
                    "Calling activity must implement OnNextVehicleMappingFragmentListener and OnKeyUpEventsProvider");
        }
    }

    public NextVehicleMappingFragmentListener getListener() {
        return listener;
    }

    public KeyUpEventsProvider getKeyUpEventsProvider() {
        return keyUpEventsProvider;
    }
}
