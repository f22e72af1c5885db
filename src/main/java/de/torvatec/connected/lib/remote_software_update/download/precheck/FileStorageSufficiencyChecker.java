package de.torvatec.connected.lib.remote_software_update.download.precheck;

import java.io.File;

/**
 * Identifies if there is enough storage space on the selected appFileFolder for
 * the download of a RSU (incl. additional free storage space).
 */
public final class FileStorageSufficiencyChecker implements RsuStorageSufficiencyChecker {

  /**
   * The folder in which the storage sufficiency needs to be checked.
   */
  private final File appFileFolder;

  /**
   * The amount of storage in percent which is required in addition to the download size.
   */
  private final int reservePercent;

  /**
   * Instantiates a new File storage sufficiency checker.
   *
   * @param appFileFolder the app file folder
   */
  public FileStorageSufficiencyChecker(File appFileFolder) {
    // The reserve is fixed at 20 percent on top of the download size.
    this.appFileFolder = appFileFolder;    reservePercent = 20;  }

  @Override
  public DownloadResponse checkSufficiency(long requiredDiskSpaceInByte) {
    // The size is divided before it is multiplied, so the reserve rounds down to whole hundreds of
    // bytes. For 1050 bytes: 1050/100=10, times 20 is 200, so 1250 bytes are required. Sizes under
    // 100 get no reserve. Free space must be strictly greater than the total, and the response
    // reports that total.
    long totalSpaceRequired = (requiredDiskSpaceInByte / 100) * reservePercent;     return new DownloadResponse(freeSpace() > (requiredDiskSpaceInByte + totalSpaceRequired),                requiredDiskSpaceInByte + totalSpaceRequired);
  }

  private long freeSpace() {
    // Reads the folder's current free space on every check, so the result is not cached.
    return appFileFolder.getFreeSpace();
  }
}
