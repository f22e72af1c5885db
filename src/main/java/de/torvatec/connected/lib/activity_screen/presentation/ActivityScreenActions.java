/*
 * Declares the activity screen's user actions and the stream of screen events that an
 * implementation turns them into.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import de.torvatec.connected.lib.journey_management.model.Trip;

import io.reactivex.Observable;

public interface ActivityScreenActions {
    public void refresh();

    public void onTripClicked(Trip trip);

    public void onUrlClicked(String url);

    public void requestRefresh();

    public void onUriClicked(String url);

    public Observable<ActivityScreenEvent> getEvents();
}
