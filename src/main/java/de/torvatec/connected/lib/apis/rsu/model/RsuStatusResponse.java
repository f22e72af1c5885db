/*
 * Carries a vehicle's remote software update state as Gson parses it from the status call: the
 * current phase, request and expiry details, old and new version strings, release-note links, the
 * chunks to download and a result. It has only getters, so callers read it but never change it
 * after parsing. Equality and hashing run over all eleven fields and reach into each chunk through
 * the list's own equals and hashCode.
 */
package de.torvatec.connected.lib.apis.rsu.model;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RsuStatusResponse {

  @SerializedName("phase")
  private RsuStatus phase;
  @SerializedName("vin")
  private String vin;
  /**
   * The Java name differs from the JSON key requestID; the field can be renamed, but the
   * annotation must keep that key.
   */
  @SerializedName("requestID")
  private String requestId;
  /**
   * Kept as the raw string from the payload; no date parsing happens here.
   */
  @SerializedName("expiryDate")
  private String expiryDate;
  @SerializedName("currentSoftwareVersion")
  private String currentSoftwareVersion;
  @SerializedName("newSoftwareVersion")
  private String newSoftwareVersion;
  /**
   * Both release-note fields map from keys ending in URL, unlike their Java names.
   */
  @SerializedName("releaseNotesURL")
  private String releaseNotesUrl;
  @SerializedName("releaseNotesWebAppURL")
  private String releaseNotesWebAppUrl;
  /**
   * A missing key leaves this false.
   */
  @SerializedName("downloadA4A")
  private boolean downloadA4A;
  /**
   * Null when the payload has no updateChunks key, so callers must check before iterating; list
   * order is kept and takes part in equality.
   */
  @SerializedName("updateChunks")
  private List<RsuChunkInfoResponse> updateChunks;
  @SerializedName("updateResult")
  private UpdateResult updateResult;

  public final RsuStatus getPhase() {
    return this.phase;
  }

  public final String getVin() {
    return this.vin;
  }

  public final String getRequestId() {
    return this.requestId;
  }

  public final String getExpiryDate() {
    return this.expiryDate;
  }

  public final String getCurrentSoftwareVersion() {
    return this.currentSoftwareVersion;
  }

  public final String getNewSoftwareVersion() {
    return this.newSoftwareVersion;
  }

  public final String getReleaseNotesUrl() {
    return this.releaseNotesUrl;
  }

  public final String getReleaseNotesWebAppUrl() {
    return this.releaseNotesWebAppUrl;
  }

  public final boolean isDownloadA4A() {
    return this.downloadA4A;
  }

  public final List<RsuChunkInfoResponse> getUpdateChunks() {
    return this.updateChunks;
  }

  public final UpdateResult getUpdateResult() {
    return this.updateResult;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof RsuStatusResponse) {
        RsuStatusResponse that = (RsuStatusResponse)other;
        // Lists are compared element by element in order, so the same chunks in another order make
        // two responses unequal.
        if (Intrinsics.areEqual(this.phase, that.phase)
            && Intrinsics.areEqual(this.vin, that.vin)
            && Intrinsics.areEqual(this.requestId, that.requestId)
            && Intrinsics.areEqual(this.expiryDate, that.expiryDate)
            && Intrinsics.areEqual(this.currentSoftwareVersion, that.currentSoftwareVersion)
            && Intrinsics.areEqual(this.newSoftwareVersion, that.newSoftwareVersion)
            && Intrinsics.areEqual(this.releaseNotesUrl, that.releaseNotesUrl)
            && Intrinsics.areEqual(this.releaseNotesWebAppUrl, that.releaseNotesWebAppUrl)
            && (this.downloadA4A == that.downloadA4A ? 1 : 0) != 0
            && Intrinsics.areEqual(this.updateChunks, that.updateChunks)
            && Intrinsics.areEqual(this.updateResult, that.updateResult)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Each reference field hashes to 0 when null and the boolean to 1 or 0, folded with multiplier
   * 31 in field order. With every reference null and downloadA4A true, result stays 0, adding 1
   * gives 1, then (1 * 31 + 0) * 31 + 0 = 961.
   */
  @Override
  public int hashCode() {
    RsuStatus phase = this.phase;
    int updateResultHash = 0;
    int phaseHash;
    if (phase != null) {
      phaseHash = phase.hashCode();
    } else {
      phaseHash = 0;
    }

    String value = this.vin;
    int vinHash;
    if (value != null) {
      vinHash = value.hashCode();
    } else {
      vinHash = 0;
    }

    value = this.requestId;
    int requestIdHash;
    if (value != null) {
      requestIdHash = value.hashCode();
    } else {
      requestIdHash = 0;
    }

    value = this.expiryDate;
    int expiryDateHash;
    if (value != null) {
      expiryDateHash = value.hashCode();
    } else {
      expiryDateHash = 0;
    }

    value = this.currentSoftwareVersion;
    int currentSoftwareVersionHash;
    if (value != null) {
      currentSoftwareVersionHash = value.hashCode();
    } else {
      currentSoftwareVersionHash = 0;
    }

    value = this.newSoftwareVersion;
    int newSoftwareVersionHash;
    if (value != null) {
      newSoftwareVersionHash = value.hashCode();
    } else {
      newSoftwareVersionHash = 0;
    }

    value = this.releaseNotesUrl;
    int releaseNotesUrlHash;
    if (value != null) {
      releaseNotesUrlHash = value.hashCode();
    } else {
      releaseNotesUrlHash = 0;
    }

    value = this.releaseNotesWebAppUrl;
    int releaseNotesWebAppUrlHash;
    if (value != null) {
      releaseNotesWebAppUrlHash = value.hashCode();
    } else {
      releaseNotesWebAppUrlHash = 0;
    }

    int result = (((((((phaseHash * 31 + vinHash) * 31 + requestIdHash) * 31 + expiryDateHash) * 31 + currentSoftwareVersionHash) * 31 + newSoftwareVersionHash) * 31 + releaseNotesUrlHash) * 31 + releaseNotesWebAppUrlHash) * 31;
    int downloadA4AHash = this.downloadA4A ? 1 : 0;

    List<RsuChunkInfoResponse> updateChunks = this.updateChunks;
    int updateChunksHash;
    if (updateChunks != null) {
      updateChunksHash = updateChunks.hashCode();
    } else {
      updateChunksHash = 0;
    }

    UpdateResult updateResult = this.updateResult;
    if (updateResult != null) {
      updateResultHash = updateResult.hashCode();
    }

    return ((result + downloadA4AHash) * 31 + updateChunksHash) * 31 + updateResultHash;
  }

  /**
   * Labels phase as rsuStatus and downloadA4A as isDownloadA4A, so log output does not match the
   * field names.
   */
  @Override
  public String toString() {
    return "RsuStatusResponse(rsuStatus=" + this.phase + ", vin=" + this.vin + ", requestId=" + this.requestId + ", expiryDate=" + this.expiryDate + ", currentSoftwareVersion=" + this.currentSoftwareVersion + ", newSoftwareVersion=" + this.newSoftwareVersion + ", releaseNotesUrl=" + this.releaseNotesUrl + ", releaseNotesWebAppUrl=" + this.releaseNotesWebAppUrl + ", isDownloadA4A=" + this.downloadA4A + ", updateChunks=" + this.updateChunks + ", updateResult=" + this.updateResult + ")";
  }
}
