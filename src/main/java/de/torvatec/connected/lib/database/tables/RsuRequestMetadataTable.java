/*
 * Holds one remote software update request as a mutable DBFlow model. It has ten fields, a full
 * constructor, a masked constructor that replaces chosen arguments with defaults, and a no-arg
 * constructor that defaults every field. RsuRequestMetadataTable_Table creates instances through
 * the no-arg constructor when loading, then fills and reads every field through the getters and
 * setters.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stored metadata of a remote software update request, keyed by requestId. Cancelled requests
 * stay as rows with isDeleted set.
 */
public final class RsuRequestMetadataTable extends BaseModel {

    /**
     * Empty string, not null, after the no-arg constructor. The adapter matches rows by this value
     * alone.
     */
    private String requestId;
    /**
     * Enum values in memory. The adapter writes them by name and rebuilds them with valueOf, as it
     * does for updateResult.
     */
    private RsuStatus status;
    private UpdateResult updateResult;
    private String releaseNotesUrl;
    private String releaseNotesWebAppUrl;
    private String expiryDate;
    /**
     * Boxed, so it has three states. The adapter keeps null as SQL NULL and stores true and false
     * as 1 and 0.
     */
    private Boolean isDownloadA4A;
    private String versionNew;
    private String vin;
    /**
     * Changing this flag changes only the field. The row itself is removed only through the
     * adapter's delete.
     */
    private boolean isDeleted;

    public RsuRequestMetadataTable(String requestId, RsuStatus status, UpdateResult updateResult,
                                   String releaseNotesUrl, String releaseNotesWebAppUrl, String expiryDate,
                                   Boolean isDownloadA4A, String versionNew, String vin, boolean isDeleted) {
        this.requestId = requestId;
        this.status = status;
        this.updateResult = updateResult;
        this.releaseNotesUrl = releaseNotesUrl;
        this.releaseNotesWebAppUrl = releaseNotesWebAppUrl;
        this.expiryDate = expiryDate;
        this.isDownloadA4A = isDownloadA4A;
        this.versionNew = versionNew;
        this.vin = vin;
        this.isDeleted = isDeleted;
    }

    /**
     * Each set bit of mask (1 for requestId up to 512 for isDeleted) gives that field its default:
     * an empty request id, false for isDeleted, null for the rest.
     */
    public RsuRequestMetadataTable(String requestId, RsuStatus status, UpdateResult updateResult,
                                   String releaseNotesUrl, String releaseNotesWebAppUrl, String expiryDate,
                                   Boolean isDownloadA4A, String versionNew, String vin, boolean isDeleted,
                                   int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so requestId becomes "" and updateResult null, while
        // the other eight arguments pass through unchanged. For isDeleted a set bit 512 forces
        // false, and a clear bit keeps the argument. marker is never read; its type only keeps
        // this signature apart from the ten-argument one.
        this((mask & 1) != 0 ? "" : requestId,
                (mask & 2) != 0 ? null : status,
                (mask & 4) != 0 ? null : updateResult,
                (mask & 8) != 0 ? null : releaseNotesUrl,
                (mask & 16) != 0 ? null : releaseNotesWebAppUrl,
                (mask & 32) != 0 ? null : expiryDate,
                (mask & 64) != 0 ? null : isDownloadA4A,
                (mask & 128) != 0 ? null : versionNew,
                (mask & 256) != 0 ? null : vin,
                (mask & 512) == 0 && isDeleted);
    }

    public RsuRequestMetadataTable() {
        // 1023 is 1+2+4+...+512, so all ten bits are set and every passed argument is ignored. The
        // result has requestId "", isDeleted false and null everywhere else.
        this(null, null, null, null, null, null, null, null, null, false, 1023, null);
    }

    public final String getRequestId() {
        return requestId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final RsuStatus getStatus() {
        return status;
    }

    public final void setStatus(RsuStatus status) {
        this.status = status;
    }

    public final UpdateResult getUpdateResult() {
        return updateResult;
    }

    public final void setUpdateResult(UpdateResult updateResult) {
        this.updateResult = updateResult;
    }

    public final String getReleaseNotesUrl() {
        return releaseNotesUrl;
    }

    public final void setReleaseNotesUrl(String releaseNotesUrl) {
        this.releaseNotesUrl = releaseNotesUrl;
    }

    public final String getReleaseNotesWebAppUrl() {
        return releaseNotesWebAppUrl;
    }

    public final void setReleaseNotesWebAppUrl(String releaseNotesWebAppUrl) {
        this.releaseNotesWebAppUrl = releaseNotesWebAppUrl;
    }

    public final String getExpiryDate() {
        return expiryDate;
    }

    public final void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public final Boolean isDownloadA4A() {
        return isDownloadA4A;
    }

    public final void setDownloadA4A(Boolean downloadA4A) {
        isDownloadA4A = downloadA4A;
    }

    public final String getVersionNew() {
        return versionNew;
    }

    public final void setVersionNew(String versionNew) {
        this.versionNew = versionNew;
    }

    public final String getVin() {
        return vin;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    public final boolean isDeleted() {
        return isDeleted;
    }

    public final void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }
}
