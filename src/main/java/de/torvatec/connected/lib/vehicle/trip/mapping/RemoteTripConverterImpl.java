/*
 * Maps two kinds of destination onto DealerLocation, the remote trip form, copying coordinates and
 * name and attaching the same localized note from the app's string resources.
 */
package de.torvatec.connected.lib.vehicle.trip.mapping;

import android.content.res.Resources;

import com.torvatec.remote.remoteCommunication.model.DealerLocation;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.journey_management.model.Destination;

public class RemoteTripConverterImpl implements RemoteTripConverter
{
    private Resources resources;
    private Geocoder2 geocoder;

    public RemoteTripConverterImpl(Resources resources, Geocoder2 geocoder)
    {
        this.resources = resources;
        this.geocoder = geocoder;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DealerLocation toRemoteTrip(Destination destination)
    {
        // Coordinates go into the constructor; the journey destination's address becomes the
        // street field.
        DealerLocation dealerLocation = new DealerLocation(
                destination.getLatitude(),
                destination.getLongitude()
        );
        dealerLocation.setName(destination.getName());
        dealerLocation.setStreet(destination.getAddress());
        // The note text is looked up from resources on every call, so it follows the current
        // locale.
        dealerLocation.setAdditionalInfo(resources.getString(ResourceIds.string.current_trip_sent_from_connected));
        return dealerLocation;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DealerLocation toRemoteTrip(de.torvatec.connected.lib.gear_watch.response.Destination destination)
    {
        // Unlike the journey variant, this source's address is not copied, so setStreet is never
        // called for it.
        DealerLocation dealerLocation = new DealerLocation(
                destination.getLatitude(),
                destination.getLongitude()
        );
        dealerLocation.setName(destination.getName());
        dealerLocation.setAdditionalInfo(resources.getString(ResourceIds.string.current_trip_sent_from_connected));
        return dealerLocation;
    }
}
