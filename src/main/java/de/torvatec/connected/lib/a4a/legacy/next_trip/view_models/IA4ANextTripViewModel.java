/*
 * Contract for the next-trip screen's view model. It offers streams the view subscribes to for
 * trip details, button visibility, tag range and the navigation target, plus click callbacks the
 * view calls.
 */
package de.torvatec.connected.lib.a4a.legacy.next_trip.view_models;

import de.torvatec.connected.lib.journey_management.model.Destination;

import io.reactivex.Observable;

public interface IA4ANextTripViewModel {

	public Observable<String> getTripNameObservable();

	public Observable<String> getTripTravelTimeObservable();

	public Observable<String> getTripEtaObservable();

	public Observable<String> getTripDistanceObservable();

	public Observable<String> getTripDestinationAddressObservable();

	public Observable<String> getTripTrafficConditionsObservable();

	public Observable<Boolean> getShouldShowEmailButton();

	public Observable<Boolean> getShouldShowEmptyState();

	/**
	 * Emits one destination per navigation click, and only after navigationButtonClicked is
	 * called.
	 */
	public Observable<Destination> getLaunchNavigationObservable();

	/**
	 * Unlike the getters, this builds a new stream on each call.
	 */
	public Observable<Boolean> atLeastOneTagIsOutOfRange();

	/**
	 * Click callbacks feed analytics and, for navigation and email, drive the streams and relays
	 * behind this contract.
	 */
	public void navigationButtonClicked();

	public void messageButtonClicked();

	public void backToDestinationsClicked();

	public void emailButtonClicked();
}
