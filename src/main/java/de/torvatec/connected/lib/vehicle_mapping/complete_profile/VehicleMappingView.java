package de.torvatec.connected.lib.vehicle_mapping.complete_profile;

import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.gatewayerrors.AddressException;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Contract for the VIN input screen: text, hints and labels are exposed as subjects, and clicks
 * and navigation as streams.
 */
public interface VehicleMappingView {

    /**
     * Informs if the vin input is enabled or not.
     *
     * @return a flag if the vin input is enabled.
     */
    boolean isVinInputEnabled();

    /**
     * Returns the current dimension of the vinInput.
     *
     * @return the dimension of the vin.
     */
    int getVinLength();

    /**
     * The hints to be shown in the vin input fields.
     *
     * @return the content for every character according to the specified view dimension.
     */
    String[] getVinHints();

    /**
     * Returns the message of the last error.
     *
     * @return the message of the last error
     */
    String getErrorMessage();

    /**
     * Clears the vin input.
     */
    void clearVinInput();

    /**
     * Provides access to the vin input widget.
     *
     * @return the widget itself.
     */
    ValidationStatus getVinInputWidget();

    /**
     * The vin as text.
     *
     * @return the vin.
     */
    String getVinText();

    /**
     * Provides the vin text observeable to be informed if the text changes.
     *
     * @return the vin text
     */
    BehaviorSubject<String> observeVinText();

    /**
     * Formats the vin.
     */
    String formatVin(int length, int start, int count);

    void showError(AddressException error);

    BehaviorSubject<String> observeVinError();

    BehaviorSubject<String> observeVinWarning();

    BehaviorSubject<String> observeVinHint();

    BehaviorSubject<String> observeVinLabel();

    BehaviorSubject<String> observeSubmitLabel();

    BehaviorSubject<String> observeSubmitHint();

    BehaviorSubject<String> observeTitle();
    BehaviorSubject<String> observeSubtitle();
    BehaviorSubject<String> observeDescription();
    BehaviorSubject<String> observeFooter();
    BehaviorSubject<String> observeNote();
    BehaviorSubject<String> observeMessage();
    BehaviorSubject<String> observeDetails();
    BehaviorSubject<String> observeInfo();
    BehaviorSubject<String> observeStatus();

    BehaviorSubject<Boolean> observeEnabled();

    /**
     * Exposes the loading state to the UI..
     */
    Observable<LoadingState> observeLoadingState();

    /**
     * Stream of errors for the error dialog.
     */
    rx.subjects.BehaviorSubject<AddressException> observeErrorDialog();

    /**
     * Exports the back click as simple stream.
     */
    rx.subjects.BehaviorSubject<Void> observeBack();

    /**
     * Exports the close click as simple stream.
     */
    rx.subjects.BehaviorSubject<Void> observeClose();

    /**
     * Exposes the routing signals.
     */
    Observable<VehicleMappingState> observeNavigation();

    /**
     * Returns if the vin form is valid.
     *
     * @return validity state
     */
    boolean isValid();

    /**
     * Start the verification of the vin.
     */
    void submit();

    /**
     * Navigates to the outside.
     */
    void cancel();

    /**
     * Is the view currently busy in a UI relevant job?
     *
     * @return the busy state
     */
    boolean isBusy();
}
