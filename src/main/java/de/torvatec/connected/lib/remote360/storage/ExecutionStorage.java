package de.torvatec.connected.lib.remote360.storage;

import de.torvatec.connected.lib.errors.runtime.DetailedFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.remote360.model.MarkerItem;

import com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Interface for all ExecutionStorage functionality
 */
public interface ExecutionStorage {

    /**
     * Method for initialization of the storage. Setting up the crypto library via an encrypted key.
     *
     * @param encryptedKey A crypto key to encrypt and decrypt the incoming files.
     */
    void initializeCryptoUsage2(final String encryptedKey);

    /**
     * Returns the encrypted package key of the crypto library.
     *
     * @return the key, or null if the crypto usage was not initialized or the crypto library failed
     */
    String getEncryptedPackageKey();

    /**
     * Method for getting the full canonical path to a certain calibration file. A {@link RuntimeIssueException} is thrown if parameter
     * executionTimestamp points to a folder that does not contain calibration. An {@link IllegalArgumentException} is thrown if the
     * length of the vin is zero.
     *
     * @param vin String representation of the vin representing a car
     * @param executionTimestamp Timestamp of execution folder which contains calibration data to be returned
     * @return String representation of the path to a calibration file
     * @throws RuntimeIssueException When something does go wrong while getting the path
     * @throws IllegalArgumentException When length of vin is zero
     */
    String getCalibrationFilePath(String vin, long executionTimestamp) throws RuntimeIssueException, IllegalArgumentException;

    /**
     * Method for getting the full canonical path to a certain picture in a certain execution.
     *
     * @param vin The vin of which the picfolder is to be returned
     * @param executionTimestamp Timestamp regarding the execution folder containing the picture
     * @param direction The direction from which the picture was taken
     * @return Path of the required file
     * @throws IllegalArgumentException Length of vin is 0
     * @throws RuntimeIssueException : Something went wrong while retrieving the path
     *           <ol>
     *           <li>{@link RuntimeIssueException}: Vin is not represented by folder</li>
     *           <li>{@link RuntimeIssueException}: timestamp is not represented by folder</li>
     *           <li>{@link RuntimeIssueException}: picture file not found</li>
     *           <li>{@link RuntimeIssueException}: vin folder was not found</li>
     *           </ol>
     */
    String getPicturePath(String vin, long executionTimestamp, CameraDirection direction)
            throws RuntimeIssueException, IllegalArgumentException;

    /**
     * Method for returning a list of files representing the execution folders of a certain vin.
     *
     * @param vin Given vin for which the folders are to be listed
     * @return Sorted list of execution folders
     * @throws IllegalArgumentException : Wrong passed parameter
     *           <ol>
     *           <li>{@link IllegalArgumentException}: Empty vin given as parameter</li>
     *           </ol>
     * @throws DetailedFailureException : Expected problem cannot be solved
     *           <ol>
     *           <li>{@link DetailedFailureException}: No execution folders found for given vin</li>
     *           </ol>
     */
    List<File> listExecutionFolders(final String vin) throws IllegalArgumentException, DetailedFailureException;

    /**
     * Method for returning a list of execution items that can be displayed.
     *
     * @param vin String representation for a certain car
     * @return List of MarkerItems to be displayed
     * @throws DetailedFailureException : Expected problem cannot be solved
     *           <ol>
     *           <li>{@link DetailedFailureException}: No execution folders found for given vin</li>
     *           </ol>
     */
    List<MarkerItem> getExecutions(final String vin) throws DetailedFailureException;

    /**
     * Deletes the execution folder of the given timestamp for the given vin. A {@link RuntimeIssueException} is thrown if no such
     * folder was found or it could not be deleted.
     *
     * @param vin : String representation of vin representing a car
     * @param executionTimestamp : Timestamp representing execution taken place a certain time
     */
    void verifyTimestampFile(String vin, long executionTimestamp) throws RuntimeIssueException;

    /**
     * Method for returning most recent execution timestamp for a given vin
     *
     * @param vin : String representation of vin to take a look at
     * @return value of timestamp representing times of recent execution
     * @throws DetailedFailureException No execution folders found for the given vin
     * @throws IllegalArgumentException Wrong input given: Illegal length of parameter vin
     */
    long getLatestExecutionTimestamp(String vin) throws DetailedFailureException, IllegalArgumentException, RuntimeIssueException;

    /**
     * Method for saving a downloaded file to the latest execution folder of the vin. XML files are saved as they are, other files are
     * saved encrypted and then decrypted to an mp4 file.
     *
     * @param decryptedBytes Byte array which will be saved to the file system
     * @param zipKey String representation of file name that was created
     * @param vin String representation of vin
     * @throws RuntimeIssueException Component cannot save incoming file
     * @throws RuntimeFailureException Decryption of the file was not successful
     * @throws IllegalArgumentException Length of given parameters is 0
     */
    void saveDownloadedFile(byte[] decryptedBytes, String zipKey, String vin)
            throws RuntimeIssueException, RuntimeFailureException, IllegalArgumentException;

    /**
     * Returns the execution folder for a given vin and timestamp, creating it if necessary.
     *
     * @param vin String representation of the vin
     * @param timestamp timestamp of the execution
     * @return the execution folder
     */
    File getExecutionFolder(String vin, String timestamp) throws RuntimeIssueException, IllegalArgumentException;

    /**
     * Method for checking if there are files existing for a provided vin. If there are none it will start a copy process of files from assets
     * to the filesystem
     *
     * @param vin : String representation of vin representing a car
     * @throws IllegalArgumentException if a parameter has length zero
     * @throws IOException when listing or copying assets is not successful
     * @throws RuntimeIssueException when the executions folder was not found
     */
    void copyAssetFolder(String vin, String assetFolder, String targetFolderForCopying)
            throws IllegalArgumentException, IOException, RuntimeIssueException;

    /**
     * Returns the EgoModelVersionControl from SharedPrefs. If null is returned, it was not yet stored in SharedPrefs or could not be
     * deserialized.
     */
    EgoModelVersionControl getEgoModelVersionControl();

    /**
     * Stores the EgoModelVersionControl as Gson string in SharedPrefs.
     */
    void setEgoModelVersionControl(EgoModelVersionControl gson);

    /**
     * Unzips the given EgoModels archive and stores its files to the file system.
     */
    void unzipModels(byte[] zippedModels) throws RuntimeIssueException, IllegalArgumentException;

    /**
     * Returns the path to the EgoModel files.
     */
    String getEgoModelPath(String bodyType) throws RuntimeIssueException;

    /**
     * Method that returns a file of the defined timestamp for the given vin.
     *
     * @param vin : vehicles vin
     * @param timestamp : execution timestamp
     * @return file of given timestamp
     */
    File getExecutionTimestampFolder(String vin, long timestamp) throws RuntimeIssueException;

    /**
     * Method that returns the download cache.
     *
     * @return ConcurrentHashMap holding downloaded bytes
     */
    ConcurrentHashMap<String, byte[]> getDownloadCache();

    /**
     * Method that clears the cache.
     */
    void clearDownloadCache();

    /**
     * Method that deletes the execution data (pictures) and recreates the storage folders.
     *
     * @return true if deleting was OK, false if not
     */
    boolean deleteExecutionData();

}
