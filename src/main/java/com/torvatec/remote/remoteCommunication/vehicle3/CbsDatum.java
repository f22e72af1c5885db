/*
 * Holds one service-due entry: its type, state, description, due date and remaining mileage, each
 * mapped to a JSON name by Gson annotations. The class exposes read-only getters plus value-based
 * equals, hashCode and toString. Every field is nullable and is compared null-safely.
 */
package com.torvatec.remote.remoteCommunication.vehicle3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CbsDatum {

    /**
     * No constructor or setter in this class assigns these fields. They stay null unless Gson's
     * reflective deserialization fills them from the matching JSON names.
     */
    @Expose
    @SerializedName("cbsDescription")
    private String cbsDescription;

    @Expose
    @SerializedName("cbsDueDate")
    private String cbsDueDate;

    /**
     * A boxed Integer, so a missing value stays null instead of becoming 0; callers of the getter
     * must handle null.
     */
    @Expose
    @SerializedName("cbsRemainingMileage")
    private Integer cbsRemainingMileage;

    @Expose
    @SerializedName("cbsState")
    private CbsState cbsState;

    @Expose
    @SerializedName("cbsType")
    private CbsType cbsType;

    public final CbsType getCbsType() {
        return this.cbsType;
    }

    public final CbsState getCbsState() {
        return this.cbsState;
    }

    public final String getCbsDescription() {
        return this.cbsDescription;
    }

    public final String getCbsDueDate() {
        return this.cbsDueDate;
    }

    public final Integer getCbsRemainingMileage() {
        return this.cbsRemainingMileage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Compares type, state, description, due date and mileage in that order; a null field
            // matches only another null.
            return (obj instanceof CbsDatum) && Intrinsics.areEqual(this.cbsType, ((CbsDatum) obj).cbsType) && Intrinsics.areEqual(this.cbsState, ((CbsDatum) obj).cbsState) && Intrinsics.areEqual((Object) this.cbsDescription, (Object) ((CbsDatum) obj).cbsDescription) && Intrinsics.areEqual((Object) this.cbsDueDate, (Object) ((CbsDatum) obj).cbsDueDate) && Intrinsics.areEqual(this.cbsRemainingMileage, ((CbsDatum) obj).cbsRemainingMileage);
        }
        return true;
    }

    @Override
    public int hashCode() {
        CbsType cbsType = this.cbsType;
        int i = 0;
        // Folds the fields with multiplier 31, counting null as 0. For example, if only
        // cbsRemainingMileage = 500 is set, the result is 500, because the last field is added
        // after the final multiply.
        int typeHash = (cbsType != null ? cbsType.hashCode() : 0) * 31;
        CbsState cbsState = this.cbsState;
        int stateHash = (typeHash + (cbsState != null ? cbsState.hashCode() : 0)) * 31;
        String description = this.cbsDescription;
        int descriptionHash = (stateHash + (description != null ? description.hashCode() : 0)) * 31;
        String dueDate = this.cbsDueDate;
        int dueDateHash = (descriptionHash + (dueDate != null ? dueDate.hashCode() : 0)) * 31;
        Integer remainingMileage = this.cbsRemainingMileage;
        if (remainingMileage != null) {
            i = remainingMileage.hashCode();
        }
        return dueDateHash + i;
    }

    @Override
    public String toString() {
        return "CbsDatum(cbsType=" + this.cbsType + ", cbsState=" + this.cbsState + ", cbsDescription=" + this.cbsDescription + ", cbsDueDate=" + this.cbsDueDate + ", cbsRemainingMileage=" + this.cbsRemainingMileage + ")";
    }
}
