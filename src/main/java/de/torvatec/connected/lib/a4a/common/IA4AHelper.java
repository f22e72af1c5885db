package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.internal.ui.notifcation.Notification;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarInput;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarNotification;
import com.sysalio.connected.ui.widget.CarRadioButtonGroup;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarWidget;

import de.torvatec.connected.lib.a4a.common.annotations.CarThread;

import java.util.List;

/**
 * The Interface IA4AHelper.
 */
public interface IA4AHelper {

    /**
     * Sets the OnClickListener for the button.
     *
     * @param carButton the car button
     * @param listener  the listener to be invoked upon click.
     */
    @CarThread
    void setOnClickListener(CarButton carButton, CarButton.OnClickListener listener);

    /**
     * Sets the list's adapter.
     *
     * @param carList       the list
     * @param carListAdapter the adapter
     */
    @CarThread
    void setAdapter(CarList carList, CarListAdapter<?> carListAdapter);

    /**
     * Adds a respective model (<T>) to the CAR Adapter.
     *
     * @param carListAdapter the car list adapter
     * @param model          the model
     */
    @CarThread
    <T> void addToCarListAdapter(CarListAdapter<T> carListAdapter, T model);

    /**
     * Adds a collection of <T> to the CAR Adapter
     *
     * @param carListAdapter the car list adapter
     * @param collection     the collection
     */
    @CarThread
    <T> void addToCarListAdapter(CarListAdapter<T> carListAdapter, List<? extends T> collection);

    /**
     * Clear car list adapter.
     *
     * @param <T>            the generic type
     * @param carListAdapter the car list adapter
     */
    @CarThread
    <T> void clearCarListAdapter(CarListAdapter<T> carListAdapter);

    /**
     * Sets the on item selected listener.
     *
     * @param carList  the car list
     * @param listener the listener to be invoked upon selection of item.
     */
    @CarThread
    void setOnItemSelectedListener(CarList carList, CarList.OnItemSelectedListener listener);

    /**
     * Sets the listener to be invoked when the item is clicked.
     *
     * @param carList  the car list
     * @param listener the listener to be invoked upon a click on item.
     */
    @CarThread
    void setOnItemClickListener(CarList carList, CarList.OnItemClickListener listener);

    /**
     * Sets the visibility of the widget.
     *
     * @param widget  the widget
     * @param visible true if set to visible
     */
    @CarThread
    void setElementVisibility(CarWidget widget, boolean visible);

    /**
     * Sets the visibility of the given widgets.
     *
     * @param elements the widgets
     * @param visible  true if set to visible
     */
    @CarThread
    void setElementsVisibility(List<? extends CarWidget> elements, boolean visible);

    /**
     * Sets the visibility of a given list of Widget or ViewGroups in a CarActivity.
     *
     * @param activity The activity to use for looking up elements by ID.
     * @param elements list of the respective elements' IDs
     * @param visible  true if set to visible
     */
    @CarThread
    void setElementsVisibilityById(CarActivity activity, List<Integer> elements, boolean visible);

    /**
     * Sets the enabled state of an item and its selectable state.
     */
    @CarThread
    void setElementEnabledAndSelectable(CarWidget widget, boolean enabled);

    /**
     * Sets the enabled.
     *
     * @param carWidget the car widget
     * @param enabled   the enabled
     */
    @CarThread
    void setElementEnabled(CarWidget carWidget, boolean enabled);

    /**
     * Sets the CarRadioButtonGroup's selected item.
     *
     * @param idx - offset of the Radio Button to be checked.
     */
    @CarThread
    void checkRadioButtonGroupItem(CarRadioButtonGroup carRadioButtonGroup, int idx);

    /**
     * Sets the listener to be called when a Radio Button is selected.
     *
     * @param carRadioButtonGroup the car radio button group
     * @param listener            reg. callback listener
     */
    @CarThread
    void setOnCheckedChangedListener(CarRadioButtonGroup carRadioButtonGroup,
                                     CarRadioButtonGroup.OnCheckedChangedListener listener);

    /**
     * Sets the on input key listener.
     *
     * @param carInput the car input
     * @param listener the listener
     */
    @CarThread
    void setOnInputKeyListener(CarInput carInput, CarInput.OnInputKeyListener listener);

    /**
     * Sets the on input suggestion listener.
     *
     * @param listener the listener
     */
    @CarThread
    void setOnInputSuggestionListener(CarInput carInput, CarInput.OnInputSuggestionListener listener);

    /**
     * Changes the position of the image on the screen
     */
    @CarThread
    void changeImagePosition(CarImage carImage, int posX, int posY);

    /**
     * Focuses on a given ID in the given CarActivity
     */
    @CarThread
    void focus(CarActivity carActivity, int id);

    /**
     * Posts a message with a view reference to the in-car view model
     */
    @CarThread
    void postMessage(CarWidget carWidget, Object message);

    /**
     * Posts a message with a view reference and the attribute of that view to the in-car view model
     */
    @CarThread
    void postMessage(CarWidget carWidget, int eventType, Object... arguments);

    /**
     * Start the phone call
     */
    @CarThread
    void callNumber(CarApplication carApplication, String phonenumber);

    /**
     * Navigation to the location
     */
    @CarThread
    void navigateToLocation(CarApplication carApplication,
                            double latitude,
                            double longitude,
                            String formattedAddress);

    /**
     * Set an icon on a button entry
     */
    @CarThread
    void setButtonIcon(CarButton button, int resourceId);

    /**
     * Set a tooltip on a toolbar button
     */
    @CarThread
    void setButtonTooltip(CarToolbarButton button, int resourceId);

    /**
     * Configures the enabled status of a CarToolbarButton.
     * Provide also two resource ids for enabled/disabled
     */
    @CarThread
    void setToolbarButtonEnabledStatus(CarToolbarButton carToolbarButton, boolean isEnabled, int enabledResId,
                                       int disabledResId);

    /**
     * Sets the status of the button
     */
    @CarThread
    void setButtonStatus(CarButton button, boolean isEnabled);

    /**
     * Sets the list Entertainment details preview.
     */
    @CarThread
    void setListEntertainmentDetailsPreview(CarList carList, String lastDat, int carListType);

    /**
     * Creates the notification.
     */
    @CarThread
    Notification createNotificationInNotificationCenter(CarApplication carApplication,
                                                        String titleResource,
                                                        String messageResource,
                                                        NotificationCenter.Category category,
                                                        int priority,
                                                        int messageLength,
                                                        int showDuration,
                                                        CarNotification.OnNotificationClickListener
                                                                carNotificationOnClickListener);

    /**
     * Destroys the notification.
     */
    @CarThread
    void destroyNotification(CarApplication carApplication, Notification notification);

    /**
     * Shows an icon in the status bar
     */
    @CarThread
    void showStatusBarIcon(CarApplication carApplication, int resourceId);

    /**
     * Hides the icon from the status bar
     */
    @CarThread
    void hideStatusBarIcon(CarApplication carApplication);

    /**
     * Starts waiting animation
     *
     * @param label The target label to show waiting animation.
     */
    @CarThread
    void startWaitingAnimation(CarLabel label);

    /**
     * Stops waiting animation
     *
     * @param label The target label to stop waiting animation.
     */
    @CarThread
    void stopWaitingAnimation(CarLabel label);
}
