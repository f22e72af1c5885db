package de.torvatec.connected.lib.gear_watch.response;

import com.google.gson.annotations.SerializedName;

/**
 * The upcoming trip as serialized to the watch; the arrival time is sent as preformatted text, not
 * as a timestamp.
 */
public class Destination
{
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "address")
    private String address;

    @SerializedName(value = "arrival_time")
    private String arrivalTime;

    @SerializedName(value = "latitude")
    private Double latitude;

    @SerializedName(value = "longitude")
    private Double longitude;

    /**
     * Sets the id of the Destination.
     * @param id Id of the Destination.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Get the name of the Destination.
     * @return The name of the Destination.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the name of the Destination.
     * @param name Name of the Destination.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Sets the Address of the Destination.
     * @param address Address of the Destination.
     */
    public void setAddress(String address)
    {
        this.address = address;
    }

    /**
     * Sets the Arrival Time for the Trip.
     * @param arrivalTime Arrival time of the Trip.
     */
    public void setArrivalTime(String arrivalTime)
    {
        this.arrivalTime = arrivalTime;
    }

    /**
     * Gets the Latitude of the Destination.
     */
    public Double getLatitude()
    {
        return latitude;
    }

    /**
     * Sets the Latitude for the Destination.
     * @param latitude Latitude of the Destination.
     */
    public void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }

    /**
     * Gets the Longitude of the Destination.
     */
    public Double getLongitude()
    {
        return longitude;
    }

    /**
     * Sets the Longitude of the Destination.
     * @param longitude Longitude of the Destination.
     */
    public void setLongitude(Double longitude)
    {
        this.longitude = longitude;
    }
}
