/*
 * Names a selected place by its id and lists the detail items for it. Both are required, and the
 * details list is stored as given. Equality compares the id and the details in order.
 */
package de.torvatec.connected.lib.poi;

import de.torvatec.connected.lib.listitem.ListItem;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PoiSelection {

  private final String id;

  private final List<ListItem> details;

  public PoiSelection(String id, List<? extends ListItem> details) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(details, "details");
    this.id = id;
    // The unchecked cast from List<? extends ListItem> to List<ListItem> never lets a wrong
    // element in, because the class only returns the list and never adds to it.
    this.details = (List<ListItem>) (List)details;
  }

  public final String getId() {
    return this.id;
  }

  public final List<ListItem> getDetails() {
    return this.details;
  }

  @Override
  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof PoiSelection) {
        PoiSelection selection = (PoiSelection)other;
        if(Intrinsics.areEqual(this.id, selection.id) && Intrinsics.areEqual(this.details, selection.details)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    int detailsHash = 0;
    String selectionId = this.id;
    int result;
    if(selectionId != null) {
      result = selectionId.hashCode();
    } else {
      result = 0;
    }

    // Example: id "A" (hash 65) with an empty details list (hash 1) gives 65 * 31 + 1 = 2016.
    result *= 31;
    List detailItems = this.details;
    if(detailItems != null) {
      detailsHash = detailItems.hashCode();
    }

    return result + detailsHash;
  }

  @Override
  public String toString() {
    return "PoiSelection(id=" + this.id + ", details=" + this.details + ")";
  }
}
