/*
 * Builds a WatchStatus for each load by asking the injected lookups for one kind of data.
 * loadStatus gets the active vehicle profile and then the next trip. loadLocation and
 * loadFuelStatus each pass the vehicle id to one lookup. Each method returns a new WatchStatus,
 * and every section it does not load is null.
 */
package de.torvatec.connected.lib.gear_watch.service;

import de.torvatec.connected.lib.gear_watch.model.FuelStatus;
import de.torvatec.connected.lib.gear_watch.model.VehicleLocation;
import de.torvatec.connected.lib.gear_watch.model.VehicleProfile;
import de.torvatec.connected.lib.gear_watch.model.WatchStatus;
import de.torvatec.connected.lib.gear_watch.response.Destination;
import de.torvatec.connected.lib.gear_watch.destination.DestinationLookup;
import de.torvatec.connected.lib.gear_watch.location.LocationLookup;
import de.torvatec.connected.lib.gear_watch.trip.UpcomingTripProvider;
import de.torvatec.connected.lib.gear_watch.vehicle.GearStatusProvider;

public class DefaultStatusProvider implements StatusProvider {

    private GearStatusProvider vehicleProvider;

    private UpcomingTripProvider tripProvider;

    private LocationLookup locationProvider;

    /**
     * A DestinationLookup whose lookup(vin) returns the FuelStatus used by loadFuelStatus.
     */
    private DestinationLookup fuelStatusProvider;

    public DefaultStatusProvider(GearStatusProvider vehicleProvider,
            UpcomingTripProvider tripProvider,
            LocationLookup locationProvider, DestinationLookup fuelStatusProvider) {
        this.vehicleProvider = vehicleProvider;
        this.tripProvider = tripProvider;
        this.locationProvider = locationProvider;
        this.fuelStatusProvider = fuelStatusProvider;
    }

    /**
     * Calls getStatus before getNextTrip; an exception in either propagates and no status is
     * returned.
     */
    @Override
    public WatchStatus loadStatus() {
        VehicleProfile vehicleProfile = this.vehicleProvider.getStatus();
        Destination upcomingTrip = this.tripProvider.getNextTrip();
        WatchStatus watchStatus = new WatchStatus();
        watchStatus.setActiveVehicle(vehicleProfile);
        watchStatus.setUpcomingTrip(upcomingTrip);
        // A new WatchStatus already has null fields; these explicit nulls only record which
        // sections this load leaves empty.
        watchStatus.setVehicleLocation(null);
        watchStatus.setFuelStatus(null);
        return watchStatus;
    }

    /**
     * The vin goes straight to locationProvider; a null result gives a status with every section
     * null.
     */
    @Override
    public WatchStatus loadLocation(String vin) {
        VehicleLocation vehicleLocation = this.locationProvider.lookup(vin);
        WatchStatus watchStatus = new WatchStatus();
        watchStatus.setVehicleLocation(vehicleLocation);
        watchStatus.setUpcomingTrip(null);
        watchStatus.setActiveVehicle(null);
        watchStatus.setFuelStatus(null);
        return watchStatus;
    }

    /**
     * Only the fuel status section is filled, from fuelStatusProvider.lookup(vin).
     */
    @Override
    public WatchStatus loadFuelStatus(String vin) {
        FuelStatus fuelStatus = this.fuelStatusProvider.lookup(vin);
        WatchStatus watchStatus = new WatchStatus();
        watchStatus.setActiveVehicle(null);
        watchStatus.setUpcomingTrip(null);
        watchStatus.setVehicleLocation(null);
        watchStatus.setFuelStatus(fuelStatus);
        return watchStatus;
    }
}
