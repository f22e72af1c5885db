/*
 * Immutable bundle handed to detailItemsCreator: the selected POI, its favorite flag, the latest
 * commute data and the search metadata. buildSearchResults creates a new one for each commute
 * update. equals and hashCode compare all four fields by value.
 */
package de.torvatec.connected.lib.poi;

import de.torvatec.connected.lib.commute.CommuteData;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedPoiInfo<P extends Place, M> {
   private final P poi;
   private final boolean isFavoriteDestination;
   private final CommuteData commuteData;
   private final M metadata;

   public final P getPoi() {
      return this.poi;
   }

   public final boolean isFavoriteDestination() {
      return this.isFavoriteDestination;
   }

   public final CommuteData getCommuteData() {
      return this.commuteData;
   }

   public final M getMetadata() {
      return this.metadata;
   }

   public SelectedPoiInfo(P poi, boolean isFavoriteDestination, CommuteData commuteData, M metadata) {
      this.poi = poi;
      this.isFavoriteDestination = isFavoriteDestination;
      this.commuteData = commuteData;
      this.metadata = metadata;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SelectedPoiInfo) {
            SelectedPoiInfo that = (SelectedPoiInfo)other;
            // Intrinsics.areEqual treats two nulls as equal, so instances with null commute data
            // or metadata can still match.
            if(Intrinsics.areEqual(this.poi, that.poi) && this.isFavoriteDestination == that.isFavoriteDestination && Intrinsics.areEqual(this.commuteData, that.commuteData) && Intrinsics.areEqual(this.metadata, that.metadata)) {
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
      P currentPoi = this.poi;
      int partHash = 0;
      int result;
      if(currentPoi != null) {
         result = currentPoi.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      // The flag contributes 1 when true and 0 when false.
      int favoriteHash = this.isFavoriteDestination ? 1 : 0;

      result = (result + favoriteHash) * 31;
      CommuteData currentCommuteData = this.commuteData;
      if(currentCommuteData != null) {
         partHash = currentCommuteData.hashCode();
      }

      // Example: poi hash 5, favorite true, commute hash 2 and null metadata give
      // ((5*31+1)*31+2)*31+0 = 149978.
      result = (result + partHash) * 31;
      M currentMetadata = this.metadata;
      int metadataHash;
      if(currentMetadata != null) {
         metadataHash = currentMetadata.hashCode();
      } else {
         metadataHash = 0;
      }

      return result + metadataHash;
   }

   @Override
   public String toString() {
      return "SelectedPoiInfo(poi=" + this.poi + ", isFavoriteDestination=" + this.isFavoriteDestination + ", commuteData=" + this.commuteData + ", metadata=" + this.metadata + ")";
   }
}
