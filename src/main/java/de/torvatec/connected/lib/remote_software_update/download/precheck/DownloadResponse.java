package de.torvatec.connected.lib.remote_software_update.download.precheck;

/**
 * Contains information about the disk space sufficiency and required disk space for a RSU download.
 */
public final class DownloadResponse {

  /**
   * True if the disk space is sufficient, false otherwise
   */
  private final boolean diskSpaceSufficient;
  /**
   * Amount of disk space required for download
   */
  private final long requiredDiskSpaceInByte;

  /**
   * Instantiates a new Rsu storage sufficiency.
   *
   * @param diskSpaceSufficient the disk space sufficient
   * @param requiredDiskSpaceInByte the required disk space in byte
   */
  public DownloadResponse(boolean diskSpaceSufficient, long requiredDiskSpaceInByte) {
    this.diskSpaceSufficient = diskSpaceSufficient;    this.requiredDiskSpaceInByte = requiredDiskSpaceInByte;  }

  /**
   * Gets is disk space sufficient.
   *
   * @return the is disk space sufficient
   */
  public boolean isDiskSpaceSufficient() {
    return diskSpaceSufficient;
  }

  /**
   * Gets required disk space in byte.
   *
   * @return the required disk space in byte
   */
  public long getRequiredDiskSpaceInByte() {
    return requiredDiskSpaceInByte;
  }

  /**
   * Two responses are equal only when both the flag and the byte count match. Any subclass passes
   * the instanceof test.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DownloadResponse)) {
      return false;
    }
    DownloadResponse that = (DownloadResponse) other;
    return diskSpaceSufficient == that.diskSpaceSufficient
        && requiredDiskSpaceInByte == that.requiredDiskSpaceInByte;
  }

  @Override public int hashCode() {
    // Folds the flag (1 or 0) and the long hash into one value, using the usual multiplier of 31.
    // This keeps hashCode consistent with equals.
    int result = diskSpaceSufficient ? 1 : 0;
    result = 31 * result + Long.hashCode(requiredDiskSpaceInByte);
    return result;
  }

  @Override public String toString() {
    StringBuilder result = new StringBuilder();
    // The text label differs from the class name, so search logs for "RsuStorageSufficiency".
    result.append("RsuStorageSufficiency(");
    result.append("isDiskSpaceSufficient=" + diskSpaceSufficient);
    result.append(", ");
    result.append("requiredDiskSpaceInByte=" + requiredDiskSpaceInByte);
    result.append(")");
    return result.toString();
  }
}
