package de.torvatec.connected.lib.lavoko.viewmodel;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.lavoko.model.ActionData;
import de.torvatec.connected.lib.lavoko.model.ActionType2;
import de.torvatec.connected.lib.ae.state.ServiceState;

import io.reactivex.Observable;

/**
 * This interface serves as abstraction for concrete lavoko action definitions.
 * The implementing presenter handles the displayed information for the view.
 */
public interface ActionPresenter extends Initializable {

    /**
     * @return The parsed action data, or null if the action url could not be parsed.
     */
    ActionData getActionData();

    /**
     * Observe Route emissions.
     *
     * @return The next route stream.
     */
    Observable<Route2> observeRoute();

    /**
     * @return The formatted creation date of the action, or an empty string.
     */
    String getFormattedTime();

    /**
     * Observe changes of formatted departure strings.
     *
     * @return An observable of formatted departure Strings.
     */
    Observable<String> observeFormattedTime();

    /**
     * @return An observable for sendEnabled states.
     */
    Observable<Boolean> observeSendEnabled();

    /**
     * Observe service status changes.
     *
     * @return The service state stream.
     */
    Observable<ServiceState> observeServiceStatus();

    /**
     * Sets the departure time.
     *
     * @param millis The millis to set.
     */
    void setDepartureTime(long millis);

    /**
     * Invoked when the departure time is edited.
     */
    void onEditDepartureTime();

    /**
     * Invoked when the user confirms the action on screen.
     */
    void onScreenConfirm();

    /**
     * Invoked when the back button has been pressed.
     *
     * @return True when pressed was consumed.
     */
    boolean onBackPressed();

    /**
     * Invoked when the user confirms the action in a dialog.
     */
    void onDialogConfirm();

    /**
     * Invoked when the user cancels the action in a dialog.
     */
    void onDialogCancel();

    /**
     * Tracks the tap event for activity tiles and push notifications.
     *
     * @param actionType The lavoko action type of the tapped tile or push notification.
     */
    void onActivityEntryTap(ActionType2 actionType);

    /**
     * Invoked when the user cancels the time picker from android.
     */
    void onTimePickerCancel();

}
