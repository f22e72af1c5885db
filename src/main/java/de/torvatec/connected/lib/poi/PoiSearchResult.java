/*
 * Holds the output of one search: a list of places plus metadata of a type the caller chooses.
 * Items are required and metaData may be null. copy builds a new instance from both values, and
 * equality compares both.
 */
package de.torvatec.connected.lib.poi;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PoiSearchResult<P extends Place, M> {

  public PoiSearchResult(List<? extends P> items, M metaData) {
    Intrinsics.checkParameterIsNotNull(items, "items");
    // The list is stored as given, not copied. The class only reads from it, so the unchecked cast
    // from List<? extends P> to List<P> never inserts a wrong element.
    this.items = (List<P>) (List)items;
    this.metaData = metaData;
  }

  public final List<P> getItems() {
    return this.items;
  }

  public final M getMetaData() {
    return this.metaData;
  }


  public final PoiSearchResult<P, M> copy(List<? extends P> items, M metaData) {
    Intrinsics.checkParameterIsNotNull(items, "items");
    return new PoiSearchResult(items, metaData);
  }

  @Override
  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof PoiSearchResult) {
        PoiSearchResult result = (PoiSearchResult)other;
        if(Intrinsics.areEqual(this.items, result.items) && Intrinsics.areEqual(this.metaData, result.metaData)) {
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
    List itemList = this.items;
    int result = (itemList != null?itemList.hashCode():0) * 31;
    Object meta = this.metaData;
    return result + (meta != null?meta.hashCode():0);
  }

  @Override
  public String toString() {
    return "PoiSearchResult(items=" + this.items + ", metaData=" + this.metaData + ")";
  }

  private final List<P> items;
  private final M metaData;
}
