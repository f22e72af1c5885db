/*
 * Defines a closed set of map instructions that the finder view model emits and a view reacts to.
 * The base constructor is private, so only the classes nested here can extend it; they reach it
 * through the public marker constructor by passing null. Three actions carry a required LatLng and
 * compare by that value. ToggleMapView carries nothing and exists as one shared instance.
 */
package de.torvatec.connected.lib.vehicle_finder.action;

import com.velmeto.api.maps.model.LatLng;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an action every view could interpret to alter what is shown. Has all information to
 * be interpreted.
 */
public abstract class MapAction {

  /**
   * Sent when user position needs to be focused.
   */
  public static final class CenterOnUser extends MapAction {
    private final LatLng userLocation;

    /**
     * A null location is rejected at construction, so every instance holds a position.
     */
    public CenterOnUser(LatLng userLocation) {
      super(null);
      Intrinsics.checkParameterIsNotNull(userLocation, "userLocation");
      this.userLocation = userLocation;
    }

    public final LatLng getUserLocation() {
      return userLocation;
    }

    /**
     * Two actions are equal when their locations are equal by LatLng.equals, so two clicks that
     * resolve to the same position give equal actions; the identity check is only a shortcut.
     */
    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof CenterOnUser) {
          CenterOnUser other = (CenterOnUser) o;
          if (Intrinsics.areEqual(userLocation, other.userLocation)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Uses the location's hash alone, which keeps it consistent with equals.
     */
    @Override public int hashCode() {
      LatLng location = userLocation;
      return location != null ? location.hashCode() : 0;
    }

    @Override public String toString() {
      return "CenterOnUser(userLocation=" + userLocation + ")";
    }
  }

  /**
   * Sent when vehicle position needs to be focused.
   */
  public static final class CenterOnVehicle extends MapAction {
    /**
     * Same shape as CenterOnUser, but equals checks for this exact class, so a CenterOnVehicle
     * never equals a CenterOnUser even at the same position.
     */
    private final LatLng vehicleLocation;

    public CenterOnVehicle(LatLng vehicleLocation) {
      super(null);
      Intrinsics.checkParameterIsNotNull(vehicleLocation, "vehicleLocation");
      this.vehicleLocation = vehicleLocation;
    }

    public final LatLng getVehicleLocation() {
      return vehicleLocation;
    }

    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof CenterOnVehicle) {
          CenterOnVehicle other = (CenterOnVehicle) o;
          if (Intrinsics.areEqual(vehicleLocation, other.vehicleLocation)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override public int hashCode() {
      LatLng location = vehicleLocation;
      return location != null ? location.hashCode() : 0;
    }

    @Override public String toString() {
      return "CenterOnVehicle(vehicleLocation=" + vehicleLocation + ")";
    }
  }

  /**
   * Sent when walking directions to vehicle position needs to be shown.
   */
  public static final class ShowWalkingDirectionsToVehicle extends MapAction {
    /**
     * Holds the same kind of vehicle position as CenterOnVehicle, yet the two never compare equal,
     * because equals requires this class.
     */
    private final LatLng vehicleLocation;

    public ShowWalkingDirectionsToVehicle(LatLng vehicleLocation) {
      super(null);
      Intrinsics.checkParameterIsNotNull(vehicleLocation, "vehicleLocation");
      this.vehicleLocation = vehicleLocation;
    }

    public final LatLng getVehicleLocation() {
      return vehicleLocation;
    }

    @Override public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof ShowWalkingDirectionsToVehicle) {
          ShowWalkingDirectionsToVehicle other = (ShowWalkingDirectionsToVehicle) o;
          if (Intrinsics.areEqual(vehicleLocation, other.vehicleLocation)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override public int hashCode() {
      LatLng location = vehicleLocation;
      return location != null ? location.hashCode() : 0;
    }

    @Override public String toString() {
      return "ShowWalkingDirectionsToVehicle(vehicleLocation=" + vehicleLocation + ")";
    }
  }

  /**
   * Sent when map view should be altered by user interaction.
   */
  public static final class ToggleMapView extends MapAction {
    /**
     * The only instance, since the constructor is private; with no equals override, comparisons
     * are by identity, which works because every toggle emission is this object.
     */
    public static final ToggleMapView INSTANCE = new ToggleMapView();

    private ToggleMapView() {
      super(null);
    }
  }

  /**
   * Private, so no class outside this file can subclass MapAction; nested subclasses go through
   * the marker overload below by calling super(null).
   */
  private MapAction() {}

  public MapAction(DefaultConstructorMarker marker) {
    this();
  }
}
