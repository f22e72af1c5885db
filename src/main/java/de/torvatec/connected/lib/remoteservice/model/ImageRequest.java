/*
 * Describes an image to fetch for a vehicle. Only the vin is chosen by the caller, since the
 * constructor fixes view, width and height and no setters exist, so two requests compare equal
 * exactly when their vins are equal.
 */
package de.torvatec.connected.lib.remoteservice.model;

import com.torvatec.remote.remoteCommunication.model.CameraView;

/**
 * A request for an image containing the vin, the kind of view and its size.
 */

public class ImageRequest {

    private String vin;
    private CameraView view;
    private int width;
    private int height;

    private static final CameraView DEFAULT_VIEW = CameraView.FRONTSIDE;

    /**
     * Every request gets a FRONTSIDE view at 800 by 800, and nothing after construction can change
     * these values.
     */
    public ImageRequest(String vin) {
        this.vin = vin;
        this.view = DEFAULT_VIEW;
        this.width = 800;
        this.height = 800;
    }

    public String getVin() {
        return vin;
    }

    public CameraView getView() {
        return view;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ImageRequest) {
            final ImageRequest other = (ImageRequest) obj;
            // Matches on vin, view, height and width, and also treats identical references as
            // equal through super.equals.
            return (vin.equals(other.getVin()) && view.equals(other.getView())
                    && height == other.getHeight() && width == other.getWidth())
                    || super.equals(obj);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so requests that are equal also
        // produce the same hash.
        return new org.apache.commons.lang3.builder.HashCodeBuilder()
                .append(vin)
                .append(view)
                .append(height)
                .append(width)
                .toHashCode();
    }

}
