/*
 * Gson-mapped wrapper around one seat-ventilation setting, compared and hashed only by that nested
 * value.
 */
package de.torvatec.connected.lib.apis.settings.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Ventilation {
    @SerializedName("seat")
    private final SeatVentilation seat;

    public Ventilation(SeatVentilation seat) {
        this.seat = seat;
    }

    public final SeatVentilation getSeat() {
        return this.seat;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Ventilation) {
                // Intrinsics.areEqual handles null, so two instances whose seats are both null
                // count as equal.
                if (!Intrinsics.areEqual(this.seat, ((Ventilation) other).seat)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int seatHash;
        SeatVentilation seat = this.seat;
        // A null seat hashes to 0; otherwise the seat's own hash is returned unchanged, which
        // keeps hashCode consistent with equals.
        if (seat != null) {
            seatHash = seat.hashCode();
        } else {
            seatHash = 0;
        }
        return seatHash;
    }

    @Override
    public String toString() {
        return ("Ventilation(seat=" + this.seat + ")");
    }
}
