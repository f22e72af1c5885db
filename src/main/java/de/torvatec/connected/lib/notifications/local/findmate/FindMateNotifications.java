package de.torvatec.connected.lib.notifications.local.findmate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagState;

/**
 * Offers notifications for the Find Mate feature.
 */


public interface FindMateNotifications {

    /**
     * Handles a change of the Find Mate State, e.g. Out of range.
     *
     * @param tag The updated FindMate Tag
     * @param newState The new FindMate Tag state
     * @param oldState The old FindMate Tag state
     */
    void onFindMateStateChanged(@NonNull Tag tag, @NonNull TagState newState,
            @Nullable TagState oldState);


    /**
     * Shows the smartphone finder notification.
     *
     * @param tag The associated Find Mate Tag
     */
    void startSmartphoneFinder(@NonNull Tag tag);

    /**
     * Shows a general notification that bluetooth is not enabled.
     */
    void showBluetoothDisabledNotification();

    /**
     * Cancels the Find Mate State notification of the given tag.
     *
     * @param tag The associated Find Mate Tag
     */
    void cancelFindMateStateNotification(@NonNull Tag tag);

    /**
     * Cancels the smartphoneFinder notification of the given tag.
     *
     * @param tag The associated Find Mate Tag
     */
    void cancelSmartphoneFinderNotification(@NonNull Tag tag);

    /**
     * Cancels the Smartphone Finder notification.
     */
    void cancelSmartphoneFinderNotification();
}
