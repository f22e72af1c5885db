/*
 * Immutable value describing one update request: its id, status, result, release-note links,
 * expiry, a download flag, the new version and the vin. Equality, hashing and the text form cover
 * all nine fields, so two instances holding the same values compare equal.
 */
package de.torvatec.connected.lib.remote_software_update.model;

import kotlin.jvm.internal.Intrinsics;

public final class RsuRequestMetadata {
    private final String requestId;

    private final RsuStatus rsuStatus;

    private final UpdateResult updateResult;

    private final String releaseNotesUrl;

    private final String releaseNotesWebAppUrl;

    private final String expiryDate;

    /**
     * Boxed Boolean, so it has three states: true, false or null.
     */
    private final Boolean isDownloadA4A;

    private final String versionNew;
    private final String vin;

    /**
     * Only requestId is null-checked and rejected with an exception; the remaining eight arguments
     * are stored unchanged, nulls included.
     */
    public RsuRequestMetadata(String requestId, RsuStatus rsuStatus, UpdateResult updateResult,
                              String releaseNotesUrl, String releaseNotesWebAppUrl,
                              String expiryDate, Boolean isDownloadA4A,
                              String versionNew, String vin) {
        Intrinsics.checkParameterIsNotNull(requestId, "requestId");
        this.requestId = requestId;
        this.rsuStatus = rsuStatus;
        this.updateResult = updateResult;
        this.releaseNotesUrl = releaseNotesUrl;
        this.releaseNotesWebAppUrl = releaseNotesWebAppUrl;
        this.expiryDate = expiryDate;
        this.isDownloadA4A = isDownloadA4A;
        this.versionNew = versionNew;
        this.vin = vin;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final RsuStatus getRsuStatus() {
        return this.rsuStatus;
    }

    public final UpdateResult getUpdateResult() {
        return this.updateResult;
    }

    public final String getReleaseNotesWebAppUrl() {
        return this.releaseNotesWebAppUrl;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    /**
     * Returns the raw Boolean, so callers must handle null before unboxing; if
     * (metadata.isDownloadA4A()) throws NullPointerException when it is null.
     */
    public final Boolean isDownloadA4A() {
        return this.isDownloadA4A;
    }

    public final String getVersionNew() {
        return this.versionNew;
    }

    public final String getVin() {
        return this.vin;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RsuRequestMetadata) {
                RsuRequestMetadata other = (RsuRequestMetadata) obj;
                // Enum fields compare by identity through areEqual, strings by content, and a null
                // on both sides counts as equal.
                if (Intrinsics.areEqual((Object) this.requestId, (Object) other.requestId) && Intrinsics.areEqual(this.rsuStatus, other.rsuStatus) && Intrinsics.areEqual(this.updateResult, other.updateResult) && Intrinsics.areEqual((Object) this.releaseNotesUrl, (Object) other.releaseNotesUrl) && Intrinsics.areEqual((Object) this.releaseNotesWebAppUrl, (Object) other.releaseNotesWebAppUrl) && Intrinsics.areEqual((Object) this.expiryDate, (Object) other.expiryDate) && Intrinsics.areEqual(this.isDownloadA4A, other.isDownloadA4A) && Intrinsics.areEqual((Object) this.versionNew, (Object) other.versionNew) && Intrinsics.areEqual((Object) this.vin, (Object) other.vin)) {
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
        String str = this.requestId;
        // A 31-multiplier fold in declaration order with null contributing 0: starting from h =
        // hash(requestId), each later field does h = h * 31 + hash(field).
        int hashCode = ((str != null ? str.hashCode() : 0) * 31) + (this.rsuStatus != null ? this.rsuStatus.hashCode() : 0);
        int hashCode2 = (((hashCode * 31) + (this.updateResult != null ? this.updateResult.hashCode() : 0)) * 31) + (this.releaseNotesUrl != null ? this.releaseNotesUrl.hashCode() : 0);
        // With every field but requestId null, each step adds 0, so the result is hash(requestId)
        // multiplied by 31 eight times, wrapping on int overflow.
        int hashCode3 = ((((((((hashCode2 * 31) + (this.releaseNotesWebAppUrl != null ? this.releaseNotesWebAppUrl.hashCode() : 0)) * 31) + (this.expiryDate != null ? this.expiryDate.hashCode() : 0)) * 31) + (this.isDownloadA4A != null ? this.isDownloadA4A.hashCode() : 0)) * 31) + (this.versionNew != null ? this.versionNew.hashCode() : 0)) * 31;
        String str2 = this.vin;
        return hashCode3 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all nine fields in constructor order, showing a null field as the text null.
        return "RsuRequestMetadata(requestId=" + this.requestId + ", rsuStatus=" + this.rsuStatus + ", updateResult=" + this.updateResult + ", releaseNotesUrl=" + this.releaseNotesUrl + ", releaseNotesWebAppUrl=" + this.releaseNotesWebAppUrl + ", expiryDate=" + this.expiryDate + ", isDownloadA4A=" + this.isDownloadA4A + ", versionNew=" + this.versionNew + ", vin=" + this.vin + ")";
    }
}
