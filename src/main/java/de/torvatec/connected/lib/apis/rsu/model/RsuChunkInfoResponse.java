/*
 * Describes one downloadable chunk of a software update as parsed by Gson: its url, a hash sum
 * kept as a string, and a size stored as a long. Equality and hashing cover all three fields, and
 * two null strings count as equal.
 */
package de.torvatec.connected.lib.apis.rsu.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RsuChunkInfoResponse {

  @SerializedName("url")
  private String url;
  @SerializedName("hashSum")
  private String hashSum;
  @SerializedName("volumeSize")
  private long volumeSize;

  public final String getUrl() {
    return this.url;
  }

  public final String getHashSum() {
    return this.hashSum;
  }

  public final long getVolumeSize() {
    return this.volumeSize;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof RsuChunkInfoResponse) {
        RsuChunkInfoResponse that = (RsuChunkInfoResponse)other;
        if (Intrinsics.areEqual(this.url, that.url)
            && Intrinsics.areEqual(this.hashSum, that.hashSum)
            && this.volumeSize == that.volumeSize) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Combines url, hashSum and volumeSize with multiplier 31, a null string counting as 0, and
   * Long.hashCode folds the two 32-bit halves of the size; with both strings null and volumeSize
   * 5, the result is 5.
   */
  @Override
  public int hashCode() {
    String value = this.url;
    int hashSumHash = 0;
    int urlHash;
    if (value != null) {
      urlHash = value.hashCode();
    } else {
      urlHash = 0;
    }

    value = this.hashSum;
    if (value != null) {
      hashSumHash = value.hashCode();
    }

    return (urlHash * 31 + hashSumHash) * 31 + Long.hashCode(this.volumeSize);
  }

  @Override
  public String toString() {
    return "RsuChunkInfoResponse(url=" + this.url + ", hashSum=" + this.hashSum + ", volumeSize=" + this.volumeSize + ")";
  }
}
