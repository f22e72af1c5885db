/*
 * Holds one remote-history entry: event id, vin, service type, status and initiation time. Every
 * field except serviceType is a string that the constructor and its setter reject when null,
 * through Kotlin's parameter checks. The masked constructor swaps in defaults before delegating,
 * which lets the no-argument constructor build an entry of empty strings and a null service type.
 */
package de.torvatec.connected.lib.database.tables;

import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteHistoryDatabaseModel {
   private String eventId;

   private String vin;

   private RemoteServiceType serviceType;

   private String status;

   private String initiatedAt;

   public final String getEventId() {
      return this.eventId;
   }

   public final void setEventId(String eventId) {
      // Kotlin's check throws when the argument is null, so this field keeps a non-null value once
      // constructed.
      Intrinsics.checkParameterIsNotNull(eventId, "<set-?>");
      this.eventId = eventId;
   }

   public final String getVin() {
      return this.vin;
   }

   public final void setVin(String vin) {
      Intrinsics.checkParameterIsNotNull(vin, "<set-?>");
      this.vin = vin;
   }

   public RemoteHistoryDatabaseModel(String eventId, String vin, RemoteServiceType serviceType, String status, String initiatedAt) {
      // serviceType is not checked and may be null.
      Intrinsics.checkParameterIsNotNull(eventId, "eventId");
      Intrinsics.checkParameterIsNotNull(vin, "vin");
      Intrinsics.checkParameterIsNotNull(status, "status");
      Intrinsics.checkParameterIsNotNull(initiatedAt, "initiatedAt");
      this.eventId = eventId;
      this.vin = vin;
      this.serviceType = serviceType;
      this.status = status;
      this.initiatedAt = initiatedAt;
   }

   // Each set bit in mask replaces the matching argument with its default value.
   public RemoteHistoryDatabaseModel(String eventId, String vin, RemoteServiceType serviceType, String status, String initiatedAt, int mask, DefaultConstructorMarker marker) {
      // Each bit selects one argument in parameter order. For example, mask 5 sets bits 1 and 4,
      // so eventId becomes "" and serviceType becomes null, while the other three arguments pass
      // through unchanged.
      this((mask & 1) != 0 ? "" : eventId,
            (mask & 2) != 0 ? "" : vin,
            (mask & 4) != 0 ? null : serviceType,
            (mask & 8) != 0 ? "" : status,
            (mask & 16) != 0 ? "" : initiatedAt);
   }

   public final RemoteServiceType getServiceType() {
      return this.serviceType;
   }

   public final void setServiceType(RemoteServiceType serviceType) {
      this.serviceType = serviceType;
   }

   public final String getStatus() {
      return this.status;
   }

   public final void setStatus(String status) {
      Intrinsics.checkParameterIsNotNull(status, "<set-?>");
      this.status = status;
   }

   public final String getInitiatedAt() {
      return this.initiatedAt;
   }

   public final void setInitiatedAt(String initiatedAt) {
      Intrinsics.checkParameterIsNotNull(initiatedAt, "<set-?>");
      this.initiatedAt = initiatedAt;
   }

   public RemoteHistoryDatabaseModel() {
      // 31 sets all five bits, 1 + 2 + 4 + 8 + 16, so every null here is replaced by its default
      // before the non-null checks in the main constructor run.
      this((String)null, (String)null, (RemoteServiceType)null, (String)null, (String)null, 31, (DefaultConstructorMarker)null);
   }
}
