/*
 * Carries one learned destination read from JSON by Gson, which fills the id, name and address
 * fields directly because the class has no setters or constructor. A key missing from the JSON
 * leaves its field null, and equals and hashCode treat two nulls as equal, so such objects can
 * still be compared and used as map keys.
 */
package de.torvatec.connected.lib.apis.gateway.models.arrival;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LearnedDestinationResponse {

   @SerializedName(value = "id")
   private String id;

   @SerializedName(value = "name")
   private String name;

   @SerializedName(value = "address")
   private String address;

   public final String getId() {
      return id;
   }

   public final String getName() {
      return name;
   }

   public final String getAddress() {
      return address;
   }

   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof LearnedDestinationResponse
            && Intrinsics.areEqual(this.id, ((LearnedDestinationResponse) other).id)
            && Intrinsics.areEqual(this.name, ((LearnedDestinationResponse) other).name)
            && Intrinsics.areEqual(this.address, ((LearnedDestinationResponse) other).address);
   }

   public int hashCode() {
      String field = this.id;
      // The result is (id*31 + name)*31 + address, with 0 for each null field; for example, an
      // object with all three fields null hashes to 0.
      int result = ((field != null ? field.hashCode() : 0) * 31 + (this.name != null ? this.name.hashCode() : 0)) * 31;
      field = this.address;
      return result + (field != null ? field.hashCode() : 0);
   }

   public String toString() {
      return "LearnedDestinationNetworkResponse(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ")";
   }
}
