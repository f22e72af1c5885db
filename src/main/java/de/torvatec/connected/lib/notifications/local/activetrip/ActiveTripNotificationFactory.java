/*
 * Contract for turning an ETA presenter into a stream of active-trip notifications, one
 * NotificationData per update.
 */
package de.torvatec.connected.lib.notifications.local.activetrip;

import de.torvatec.connected.lib.active_trip.presenter.EtaPresenter;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;

import io.reactivex.Observable;

public interface ActiveTripNotificationFactory {

    Observable<NotificationData> createNotification(EtaPresenter viewModel);
}
