package de.torvatec.connected.lib.database.tables;

/**
 * This model represents the connect between Trip and TripIntermediateStops
 * So that Intermediate stops are sorted by their orderInJourney.
 */

public class TripIntermediateStopDatabaseModel {

    /**
     * Row id of the link row. Nothing in the shown classes sets it, so distinct rows rely on how
     * it is assigned when stored.
     */
    long _id;

    /**
     * Must equal the owning trip's tripId, or TripDatabaseModel.getIntermediateStops never finds
     * this stop.
     */
    String tripId;

    DestinationDatabaseModel intermediateStop;

    /**
     * Sort key for the trip's stops, ascending. Equal values leave their relative order to the
     * database.
     */
    int orderInJourney;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public DestinationDatabaseModel getIntermediateStop() {
        return intermediateStop;
    }

    public void setIntermediateStop(DestinationDatabaseModel intermediateStop) {
        this.intermediateStop = intermediateStop;
    }

    public int getOrderInJourney() {
        return orderInJourney;
    }

    public void setOrderInJourney(int orderInJourney) {
        this.orderInJourney = orderInJourney;
    }

}
