/*
 * Describes one Remote 360 execution with a fixed title and timestamp, plus a position, saved
 * location and icon that can be filled in later. Setting a saved location also moves the position
 * to it.
 */
package de.torvatec.connected.lib.remote360.model;

import android.graphics.Bitmap;

import com.velmeto.api.maps.model.LatLng;

/**
 * One Remote 360 execution of a vehicle: its time, its place and a preview picture. The natural
 * order puts the newest execution first.
 */
public final class MarkerItem implements Comparable<MarkerItem> {

    private final String title;
    private final long timestamp;
    private LatLng position;
    private SavedLocation savedLocation;
    private Bitmap icon;

    /**
     * @param title the VIN of the vehicle
     */
    public MarkerItem(String title, Long timestamp) {
        this.title = title;
        // A null timestamp becomes 0, which sorts after every positive timestamp.
        this.timestamp = timestamp != null ? timestamp : 0L;
    }

    public MarkerItem(String title, LatLng position, Long timestamp) {
        this(title, timestamp);
        this.position = position;
    }

    public MarkerItem(String title, SavedLocation savedLocation, Long timestamp) {
        // A null saved location leaves the position null too.
        this(title, savedLocation != null ? savedLocation.getLatLng() : null, timestamp);
        this.savedLocation = savedLocation;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public LatLng getPosition() {
        return position;
    }

    public SavedLocation getSavedLocation() {
        return savedLocation;
    }

    public void setSavedLocation(SavedLocation savedLocation) {
        this.savedLocation = savedLocation;
        // A null saved location clears the address but keeps the last position.
        if (savedLocation != null) {
            this.position = savedLocation.getLatLng();
        }
    }

    /**
     * @return the address of the execution, or null while it is unknown
     */
    public String getLocationName() {
        return savedLocation != null ? savedLocation.getName() : null;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    @Override
    public int compareTo(MarkerItem other) {
        // The arguments are swapped for a descending sort, so timestamps 200 and 100 put 200
        // first. Long.compare avoids the overflow that subtracting them could cause.
        return Long.compare(other.timestamp, timestamp);
    }
}
