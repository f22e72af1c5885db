/*
 * A selection that points at one recall by its integer id. Equality, hashing and the string form
 * all derive from that id, so two selections with the same id compare equal.
 */
package de.torvatec.connected.lib.vehicle_alerts.view;

public final class RecallSelection extends VehicleAlertSelection {
  public RecallSelection(int id) {
    super(null);
    this.id = id;
  }

  private final int id;


  public final int getId() {
    return this.id;
  }

  @Override
  public boolean equals(Object that) {
    if (this != that) {
      return that instanceof RecallSelection && id == ((RecallSelection) that).id;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(id);
  }

  @Override
  public String toString() {
    return "RecallSelection(id=" + id + ")";
  }

}
