/*
 * Declares the operations a caller can trigger on places and dealers (appointments, arrival,
 * navigation, preferred dealer, phone calls, directions) and a stream of PoiAction values.
 */
package de.torvatec.connected.lib.poi;

import de.torvatec.connected.lib.appointments.search.AppointmentState;

public interface PoiStore {
    void viewDealerAppointment(Dealer dealer);

    void scheduleDealerAppointment(Dealer dealer, AppointmentState state);

    void scheduleArrival(Place fuelstation);

    /**
     * The flag is passed on with the navigation request.
     */
    void requestNavigation(Place fuelstation, boolean isNavigation);

    void setPreferredDealer(Dealer dealer);

    void dialPhoneNumber(String phoneNumber);

    void requestDirections(Place fuelstation);

    io.reactivex.Observable<PoiAction> observePoi();
}
