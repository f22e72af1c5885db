/*
 * Gson model that pairs a package id with a file name, with value-style equality, hashing and text
 * form. Missing JSON keys keep the defaults of 0 and null, because Gson uses the no-argument
 * constructor, which sets every bit of the default mask.
 */
package com.torvatec.remote.remoteCommunication.remote360;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DataPackage {
    @SerializedName("dataPackageId")
    private int packageId;

    @SerializedName("filenamePackage")
    private String filename;

    public final int getPackageId() {
        return this.packageId;
    }

    public final String getFilename() {
        return this.filename;
    }

    public DataPackage(int packageId, String filename) {
        this.packageId = packageId;
        this.filename = filename;
    }

    // Applies the default values for the arguments flagged in the mask.
    public DataPackage(int packageId, String filename, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces packageId with 0 and bit 2 replaces filename with null; for example, mask
        // 3 clears both.
        this((mask & 1) != 0 ? 0 : packageId, (mask & 2) != 0 ? null : filename);
    }

    public DataPackage() {
        this(0, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        // Two packages are equal when their ids match and their filenames are both null or equal.
        return this != obj ? (obj instanceof DataPackage) && DataPackage.this.packageId == ((DataPackage) obj).packageId && Intrinsics.areEqual(DataPackage.this.filename, ((DataPackage) obj).filename) : true;
    }

    @Override
    public int hashCode() {
        // Example: id 2 with a null filename hashes to 2 * 31 + 0 = 62.
        return (Integer.hashCode(this.packageId) * 31) + (DataPackage.this.filename != null ? DataPackage.this.filename.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DataPackage(dataPackageId=" + DataPackage.this.packageId + ", filenamePackage=" + DataPackage.this.filename + ")";
    }
}
