/*
 * Gson model of the data for a remote360 execution: a public key, an encrypted package key, an
 * optional image compression level and a push token. The three strings are required at
 * construction and checked there, while imageCompression may be null. There is no no-argument
 * constructor, so code that builds one directly must supply all four values. Equality, hashing and
 * toString all cover the four fields in the same order.
 */
package com.torvatec.remote.remoteCommunication.remote360;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Remote360ExecutionData {
    @SerializedName("encryptedPackageKey")
    private String encryptedPackageKey;

    @SerializedName("imageCompression")
    private Integer imageCompression;

    @SerializedName("publicKey")
    private String publicKey;

    @SerializedName("pushToken")
    private String pushToken;

    public Remote360ExecutionData(String publicKey, String encryptedPackageKey, Integer imageCompression, String pushToken) {
        // Each required string is rejected by throwing when null, before any field is set;
        // imageCompression is not checked.
        Intrinsics.checkParameterIsNotNull(publicKey, "publicKey");
        Intrinsics.checkParameterIsNotNull(encryptedPackageKey, "encryptedPackageKey");
        Intrinsics.checkParameterIsNotNull(pushToken, "pushToken");
        this.publicKey = publicKey;
        this.encryptedPackageKey = encryptedPackageKey;
        this.imageCompression = imageCompression;
        this.pushToken = pushToken;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Remote360ExecutionData) || !Intrinsics.areEqual(Remote360ExecutionData.this.publicKey, ((Remote360ExecutionData) obj).publicKey) || !Intrinsics.areEqual(Remote360ExecutionData.this.encryptedPackageKey, ((Remote360ExecutionData) obj).encryptedPackageKey) || !Intrinsics.areEqual(Remote360ExecutionData.this.imageCompression, ((Remote360ExecutionData) obj).imageCompression) || !Intrinsics.areEqual(Remote360ExecutionData.this.pushToken, ((Remote360ExecutionData) obj).pushToken)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String publicKey = Remote360ExecutionData.this.publicKey;
        int pushTokenHash = 0;
        int publicKeyHash = (publicKey != null ? publicKey.hashCode() : 0) * 31;
        String encryptedPackageKey = Remote360ExecutionData.this.encryptedPackageKey;
        // Fields fold in the order publicKey, encryptedPackageKey, imageCompression, pushToken,
        // and each step multiplies the running value by 31 before adding; a null adds 0.
        int imageCompressionHash = ((publicKeyHash + (encryptedPackageKey != null ? encryptedPackageKey.hashCode() : 0)) * 31) + (Remote360ExecutionData.this.imageCompression != null ? Remote360ExecutionData.this.imageCompression.hashCode() : 0);
        String pushToken = Remote360ExecutionData.this.pushToken;
        if (pushToken != null) {
            pushTokenHash = pushToken.hashCode();
        }
        return imageCompressionHash * 31 + pushTokenHash;
    }

    @Override
    public String toString() {
        // The labels use the same names as the JSON keys.
        return "Remote360ExecutionData(publicKey=" + Remote360ExecutionData.this.publicKey + ", encryptedPackageKey=" + Remote360ExecutionData.this.encryptedPackageKey + ", imageCompression=" + Remote360ExecutionData.this.imageCompression + ", pushToken=" + Remote360ExecutionData.this.pushToken + ")";
    }
}
