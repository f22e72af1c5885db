/*
 * Wraps one search result place with a flag saying whether it is a favorite destination; the place
 * is required. Equality needs the same place and the same flag, so one place marked favorite and
 * not favorite gives two different items.
 */
package de.torvatec.connected.lib.poi;

import kotlin.jvm.internal.Intrinsics;

public final class PoiSearchResultItem<P extends Place> {

  public PoiSearchResultItem(P poi, boolean isFavoriteDestination) {
    Intrinsics.checkParameterIsNotNull(poi, "poi");
    this.poi = poi;
    this.isFavoriteDestination = isFavoriteDestination;
  }

  public final P getPoi() {
    return this.poi;
  }

  private final P poi;
  private final boolean isFavoriteDestination;

  public final boolean isFavoriteDestination() {
    return this.isFavoriteDestination;
  }

  @Override
  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof PoiSearchResultItem) {
        PoiSearchResultItem item = (PoiSearchResultItem)other;
        if(Intrinsics.areEqual(this.poi, item.poi) && this.isFavoriteDestination == item.isFavoriteDestination) {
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
    P place = this.poi;
    int result = (place != null?place.hashCode():0) * 31;
    // The flag counts as 1 or 0: a favorite whose place hashes to 10 gives 10 * 31 + 1 = 311.
    int favorite = this.isFavoriteDestination ? 1 : 0;
    int favoriteHash = favorite;
    if(favorite != 0) {
      favoriteHash = 1;
    }

    return result + favoriteHash;
  }

  @Override
  public String toString() {
    return "PoiSearchResultItem(poi=" + this.poi + ", isFavoriteDestination=" + this.isFavoriteDestination + ")";
  }
}
