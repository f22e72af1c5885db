/*
 * Resolves a vehicle's last reported position into a watch location record, including a
 * human-readable address where possible. `lookup` reads the cached status by VIN, copies latitude,
 * longitude and the status timestamp, and then asks the geocoder for one address at those
 * coordinates. A geocoder failure is logged and does not stop the lookup: the location is still
 * returned with coordinates and timestamp, but with a null address. The result is null only when
 * there is no status or no usable position.
 */
package de.torvatec.connected.lib.gear_watch.location;

import android.location.Address;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.velmeto.api.services.GeoCoder;
import com.velmeto.api.services.QueryIOException;

import de.torvatec.connected.lib.common.address.AddressFormatter;
import de.torvatec.connected.lib.common.util.TimestampFormatter;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.gear_watch.model.VehicleLocation;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeocodingLocationLookup implements LocationLookup
{
    private static final Logger logger = LoggerFactory.getLogger("app");
    private GeoCoder geoCoder;
    private final AddressFormatter addressFormatter;
    private VehicleStorage vehicleRepository;
    private DateTimeFormatter routeFormatter;

    public GeocodingLocationLookup(VehicleStorage vehicleRepository1, DateTimeFormatter routeFormatter1, GeoCoder geoCoder1, AddressFormatter addressFormatter1) {
        this.vehicleRepository = vehicleRepository1;
        this.routeFormatter = routeFormatter1;
        this.geoCoder = geoCoder1;
        this.addressFormatter = addressFormatter1;
    }

    @Override
    public VehicleLocation lookup(String vin) {
        // Stays null if geocoding throws, which the address check below treats the same as an
        // empty result.
        List<Address> list = null;
        VehicleLocation vehicleLocation = new VehicleLocation();
        VehicleStatus vehicleStatus = this.vehicleRepository.getVehicleStatus(vin);
        if(vehicleStatus != null) {
            Position position = vehicleStatus.getPosition();
            // A status with no position, or with missing coordinates, is treated like a missing
            // status, since the coordinates are unboxed below.
            if(position == null || position.getLat() == null || position.getLon() == null) {
                return null;
            }
            Double lat = position.getLat();
            Double lon = position.getLon();
            vehicleLocation.setLatitude(lat);
            vehicleLocation.setLongitude(lon);
            vehicleLocation.setUpdatedAt(TimestampFormatter.formatStatusTimestamp(this.routeFormatter, vehicleStatus));
            try {
                // Asks for at most one match, so only the closest address is ever used.
                list = this.geoCoder.getFromLocation(lat.doubleValue(), lon.doubleValue(), 1);
            }  catch (QueryIOException e) {
                logger.warn("Something went wrong when trying to geocode from location", e);
            }

            // An empty list, for example at a position at sea, leaves the address null just like a
            // failed query.
            if(list != null && !list.isEmpty()) {
                Address address = list.get(0);
                vehicleLocation.setAddress(this.addressFormatter.formatAddress(address));
            }
            else {
                vehicleLocation.setAddress(null);
            }
            return vehicleLocation;
        }
        return null;
    }
}
