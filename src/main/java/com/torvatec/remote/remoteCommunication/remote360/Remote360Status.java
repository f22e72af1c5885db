/*
 * Gson model of a remote360 status report: an event id, an execution state, network details, a new
 * public key, a position, the available data packages, a status history and a lock time sent in
 * milliseconds or seconds. All fields are final and set only through the constructors or by Gson's
 * reflection, so the object is read-only once filled. Missing keys leave nulls and a
 * networkQuality of 0, because the no-argument constructor marks all ten parameters as defaulted.
 * Callers read it through the getters, and getPlayProtectionLockTime merges the two lock time
 * fields.
 */
package com.torvatec.remote.remoteCommunication.remote360;

import com.torvatec.remote.remoteCommunication.vehicle3.Position;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Remote360Status {
    @SerializedName("availablePackages")
    private final DataPackage[] availablePackages;

    @SerializedName("eventId")
    private final String eventId;

    /**
     * Gson maps the JSON value by constant name, so a value that names none of the five constants
     * yields null rather than UNKNOWN.
     */
    @SerializedName("executionStatus")
    private final ExecutionState executionStatus;

    @SerializedName("mobileNetworkTechnology")
    private final String mobileNetworkTechnology;

    /**
     * Primitive, so a missing key leaves 0 rather than null.
     */
    @SerializedName("networkQuality")
    private final int networkQuality;

    @SerializedName("newPublicKey")
    private final String newPublicKey;

    /**
     * Holds the value sent under the millisecond key; playProtectionLockTimeS holds the one sent
     * under the seconds key.
     */
    @SerializedName("playProtectionLockTimeMS")
    private final Integer playProtectionLockTimeMs;

    @SerializedName("playProtectionLockTimeS")
    private final Integer playProtectionLockTimeS;

    @SerializedName("position")
    private final Position position;

    @SerializedName("statusHistory")
    private final StatusHistory[] statusHistory;

    /**
     * States a remote360 execution can report; the constants are matched by name during
     * deserialization.
     */
    public enum ExecutionState {
        UNKNOWN,
        IN_PROGRESS,
        ERROR,
        OK,
        TERMINATED
    }

    public final ExecutionState getExecutionStatus() {
        return this.executionStatus;
    }

    /**
     * Returns the stored array itself, so the caller's changes show in this object; it is null
     * when the key is missing.
     */
    public final DataPackage[] getAvailablePackages() {
        return this.availablePackages;
    }

    public final StatusHistory[] getStatusHistory() {
        return this.statusHistory;
    }

    // Prefers the millisecond value and falls back to the seconds value.
    public final Integer getPlayProtectionLockTime() {
        // The result carries no unit: with ms 1500 it returns 1500, with ms null and seconds 30 it
        // returns 30, and with both null it returns null.
        Integer num = this.playProtectionLockTimeMs;
        return num != null ? num : this.playProtectionLockTimeS;
    }

    public Remote360Status(String eventId, ExecutionState executionStatus, String mobileNetworkTechnology, int networkQuality, String newPublicKey, Position position, DataPackage[] availablePackages, StatusHistory[] statusHistory, Integer playProtectionLockTimeMs, Integer playProtectionLockTimeS) {
        this.eventId = eventId;
        this.executionStatus = executionStatus;
        this.mobileNetworkTechnology = mobileNetworkTechnology;
        this.networkQuality = networkQuality;
        this.newPublicKey = newPublicKey;
        this.position = position;
        this.availablePackages = availablePackages;
        this.statusHistory = statusHistory;
        this.playProtectionLockTimeMs = playProtectionLockTimeMs;
        this.playProtectionLockTimeS = playProtectionLockTimeS;
    }

    // Applies the default values for the arguments flagged in the mask.
    public Remote360Status(String eventId, ExecutionState executionStatus, String mobileNetworkTechnology, int networkQuality, String newPublicKey, Position position, DataPackage[] availablePackages, StatusHistory[] statusHistory, Integer playProtectionLockTimeMs, Integer playProtectionLockTimeS, int mask, DefaultConstructorMarker marker) {
        // Each of the ten parameters has its own bit, from 1 for eventId up to 512 for
        // playProtectionLockTimeS; a set bit swaps in null, or 0 for networkQuality. For example,
        // mask 8 keeps every argument except networkQuality, which becomes 0.
        this((mask & 1) != 0 ? null : eventId, (mask & 2) != 0 ? null : executionStatus, (mask & 4) != 0 ? null : mobileNetworkTechnology, (mask & 8) != 0 ? 0 : networkQuality, (mask & 16) != 0 ? null : newPublicKey, (mask & 32) != 0 ? null : position, (mask & 64) != 0 ? null : availablePackages, (mask & 128) != 0 ? null : statusHistory, (mask & 256) != 0 ? null : playProtectionLockTimeMs, (mask & 512) != 0 ? null : playProtectionLockTimeS);
    }

    public Remote360Status() {
        // 1023 has the ten low bits set, so every field takes its default.
        this(null, null, null, 0, null, null, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Compares all ten fields in constructor order with null-tolerant equality and stops
            // at the first mismatch; networkQuality is compared as a primitive.
            if (!(obj instanceof Remote360Status) || !Intrinsics.areEqual(Remote360Status.this.eventId, ((Remote360Status) obj).eventId) || !Intrinsics.areEqual(Remote360Status.this.executionStatus, ((Remote360Status) obj).executionStatus) || !Intrinsics.areEqual(Remote360Status.this.mobileNetworkTechnology, ((Remote360Status) obj).mobileNetworkTechnology) || Remote360Status.this.networkQuality != ((Remote360Status) obj).networkQuality || !Intrinsics.areEqual(Remote360Status.this.newPublicKey, ((Remote360Status) obj).newPublicKey) || !Intrinsics.areEqual(Remote360Status.this.position, ((Remote360Status) obj).position) || !Intrinsics.areEqual(Remote360Status.this.availablePackages, ((Remote360Status) obj).availablePackages) || !Intrinsics.areEqual(Remote360Status.this.statusHistory, ((Remote360Status) obj).statusHistory) || !Intrinsics.areEqual(Remote360Status.this.playProtectionLockTimeMs, ((Remote360Status) obj).playProtectionLockTimeMs) || !Intrinsics.areEqual(Remote360Status.this.playProtectionLockTimeS, ((Remote360Status) obj).playProtectionLockTimeS)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String eventId = Remote360Status.this.eventId;
        int lockTimeSHash = 0;
        int eventIdHash = (eventId != null ? eventId.hashCode() : 0) * 31;
        ExecutionState executionState = Remote360Status.this.executionStatus;
        int executionStatusHash = (eventIdHash + (executionState != null ? executionState.hashCode() : 0)) * 31;
        String mobileNetworkTechnology = Remote360Status.this.mobileNetworkTechnology;
        // networkQuality is folded in with Integer.hashCode, which returns the int itself.
        int networkQualityHash = (((executionStatusHash + (mobileNetworkTechnology != null ? mobileNetworkTechnology.hashCode() : 0)) * 31) + Integer.hashCode(Remote360Status.this.networkQuality)) * 31;
        String newPublicKey = Remote360Status.this.newPublicKey;
        int newPublicKeyHash = (networkQualityHash + (newPublicKey != null ? newPublicKey.hashCode() : 0)) * 31;
        Position position = Remote360Status.this.position;
        int positionHash = (newPublicKeyHash + (position != null ? position.hashCode() : 0)) * 31;
        DataPackage[] availablePackages = Remote360Status.this.availablePackages;
        // Arrays are hashed by content with Arrays.hashCode, which gives the same value for two
        // arrays that hold equal elements.
        int availablePackagesHash = (positionHash + (availablePackages != null ? java.util.Arrays.hashCode(availablePackages) : 0)) * 31;
        StatusHistory[] statusHistory = Remote360Status.this.statusHistory;
        int statusHistoryHash = (availablePackagesHash + (statusHistory != null ? java.util.Arrays.hashCode(statusHistory) : 0)) * 31;
        Integer lockTimeMs = Remote360Status.this.playProtectionLockTimeMs;
        int lockTimeMsHash = (statusHistoryHash + (lockTimeMs != null ? lockTimeMs.hashCode() : 0)) * 31;
        Integer lockTimeS = Remote360Status.this.playProtectionLockTimeS;
        if (lockTimeS != null) {
            lockTimeSHash = lockTimeS.hashCode();
        }
        return lockTimeMsHash + lockTimeSHash;
    }

    @Override
    public String toString() {
        // Arrays are printed element by element through Arrays.toString, and the lock time labels
        // keep the JSON key spellings.
        return "Remote360Status(eventId=" + Remote360Status.this.eventId + ", executionStatus=" + Remote360Status.this.executionStatus + ", mobileNetworkTechnology=" + Remote360Status.this.mobileNetworkTechnology + ", networkQuality=" + Remote360Status.this.networkQuality + ", newPublicKey=" + Remote360Status.this.newPublicKey + ", position=" + Remote360Status.this.position + ", availablePackages=" + java.util.Arrays.toString(Remote360Status.this.availablePackages) + ", statusHistory=" + java.util.Arrays.toString(Remote360Status.this.statusHistory) + ", playProtectionLockTimeMS=" + Remote360Status.this.playProtectionLockTimeMs + ", playProtectionLockTimeS=" + Remote360Status.this.playProtectionLockTimeS + ")";
    }
}
