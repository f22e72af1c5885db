/*
 * Name/value pair that Gson serializes under the JSON keys name and value, fixed by
 * SerializedName, so renaming the fields does not change the wire format. equals and hashCode
 * cover both fields.
 */
package de.torvatec.connected.lib.pin.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedPinRequest {
   @SerializedName("name")
   private final String name;
   @SerializedName("value")
   private final String value;

   public ConnectedPinRequest(String name, String value) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(value, "value");
      this.name = name;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         match: {
            if(other instanceof ConnectedPinRequest) {
               ConnectedPinRequest request = (ConnectedPinRequest)other;
               if(Intrinsics.areEqual(this.name, request.name) && Intrinsics.areEqual(this.value, request.value)) {
                  break match;
               }
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      String text = this.name;
      int valueHash = 0;
      int nameHash;
      if(text != null) {
         nameHash = text.hashCode();
      } else {
         nameHash = 0;
      }

      text = this.value;
      if(text != null) {
         valueHash = text.hashCode();
      }

      // Example: a name hash of 5 and a value hash of 7 give 5*31 + 7 = 162. A null field would
      // count as 0, though the constructor rejects nulls.
      return nameHash * 31 + valueHash;
   }

   @Override
   public String toString() {
      return "ConnectedPinRequest(name=" + this.name + ", value=" + this.value + ")";
   }
}
