/*
 * Contract for reporting a watch action's outcome, given the action and whether it succeeded.
 */
package de.torvatec.connected.lib.notifications.local.gearwatch.actions;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.gear_watch.model.GearWatchAction;

public interface GearActionNotifier {

    void sendNotification(@NonNull GearWatchAction action, boolean success);
}
