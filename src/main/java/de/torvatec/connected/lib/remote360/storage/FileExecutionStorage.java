/*
 * Stores Remote360 execution data on the device file system beneath a root folder that holds an
 * executions folder and a models folder, both found or created by initFolders at construction and
 * again after deleteExecutionData. Executions are laid out as executions/<vin>/<timestamp>/, and
 * the lookup methods locate the vin folder by name, then scan its timestamp folders for picture,
 * calibration or screenshot files. Downloaded files land in the last sorted timestamp folder of
 * the vin, so a timestamp folder must exist, e.g. via getExecutionFolder, before
 * saveDownloadedFile runs. Crypto calls depend on initializeCryptoUsage2 having succeeded, and
 * EgoModel version data and the default asset version live in the preference store.
 */
package de.torvatec.connected.lib.remote360.storage;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.FileUtils;
import de.torvatec.connected.lib.errors.runtime.DetailedFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeFailureException;
import de.torvatec.connected.lib.errors.runtime.RuntimeIssueException;
import de.torvatec.connected.lib.remote360.logic.CryptoApi;
import de.torvatec.connected.lib.remote360.model.MarkerItem;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuFileUtils;

import com.torvatec.remote.remoteCommunication.remote360.EgoModelVersionControl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

public class FileExecutionStorage implements ExecutionStorage {

    /**
     * Used for key setup, for the package key and for processing downloaded non-XML files; set
     * only in the constructor.
     */
    private CryptoApi cryptoLibrary;

    /**
     * Parent of all per-vin folders; deleteExecutionData nulls it and lets initFolders resolve it
     * again.
     */
    private File executionsFolder;
    /**
     * Extraction target of unzipModels and base path of getEgoModelPath.
     */
    private File modelsFolder;
    /**
     * Becomes true only after initialize, reset and setKey all return without a RuntimeException;
     * getEncryptedPackageKey returns null while it is false.
     */
    private boolean cryptoInitialized = false;
    private final Logger logger;
    private File rootFolder;
    private final AssetManager assetManager;
    /**
     * Holds two keys: the JSON of EgoModelVersionControl and the default_version string compared
     * by updateDefaultVersion.
     */
    private PreferenceStore preferences;
    /**
     * Used only by deleteExecutionData to remove the executions folder tree.
     */
    private final RsuFileUtils executionDataCleaner;

    /**
     * Cache of downloaded bytes
     */
    private ConcurrentHashMap<String, byte[]> downloadCache = new ConcurrentHashMap<>();

    /**
     * Constructor takes the main folder for storing remote360 files
     *
     * @param rootFolder File referencing the high level folder for all remote360 stuff
     * @param assetManager is used to access the asset folder.
     */
    public FileExecutionStorage(CryptoApi cryptoLibrary, File rootFolder,
                                Logger logger, AssetManager assetManager,
                                PreferenceStore preferences) {
        this.cryptoLibrary = cryptoLibrary;
        this.rootFolder = rootFolder;
        this.logger = logger;
        this.assetManager = assetManager;
        this.preferences = preferences;
        executionDataCleaner = new RsuFileUtils();

        // Runs after rootFolder is assigned because initFolders reads it.
        initFolders();
    }

    /**
     * Looks through the direct children of rootFolder for the two fixed folder names and creates
     * each one not found, so existing folders and their contents are reused.
     */
    private void initFolders() {
        File[] possiblePaths = rootFolder.listFiles();
        for (File possiblePath : possiblePaths) {
            if (possiblePath.getName().equals("Remote360_Executions")) {
                executionsFolder = possiblePath;
            }
            if (possiblePath.getName().equals("Remote360_Models")) {
                modelsFolder = possiblePath;
            }
        }

        // Creation is skipped when the scan found the folder, so its contents are kept.
        if(modelsFolder == null){
            modelsFolder = FileUtils.createFolder(rootFolder, "Remote360_Models");
        }
        if (executionsFolder == null) {
            executionsFolder = FileUtils.createFolder(rootFolder, "Remote360_Executions");
        }
    }


    /**
     * The three library calls run in this order; any RuntimeException is logged and swallowed,
     * leaving cryptoInitialized at its previous value, so callers notice a failure only through
     * getEncryptedPackageKey returning null.
     */
    @Override
    public void initializeCryptoUsage2(final String encryptedKey) {
        try {
            cryptoLibrary.initialize();
            cryptoLibrary.reset();
            cryptoLibrary.setKey(encryptedKey);
            cryptoInitialized = true;
        } catch (RuntimeException re) {
            logger.error("Error in Crypto-Library. Cannot execute remote360.", re);
        }
    }

    @Override
    public String getEncryptedPackageKey() {
        // Library failures are reported as null rather than thrown, matching the uninitialized
        // case.
        if (cryptoInitialized) {
            try {
                return cryptoLibrary.getPublicKey();
            } catch (RuntimeException re) {
                logger.error("Cannot get encrypted package key. Issue with crypto library.");
                return null;
            }
        } else {
            logger.error("Cannot get encrypted package key. Was initializeCryptoUsage() called: " + cryptoInitialized);
            return null;
        }
    }


    /**
     * Picks the first entry in executionsFolder whose name contains the vin, creating
     * executions/<vin> if none does, then creates the timestamp folder inside it. The match is by
     * substring, e.g. vin ABC also matches a folder named XABC.
     */
    @Override
    public File getExecutionFolder(String vin, String timestamp) throws RuntimeIssueException, IllegalArgumentException {
        if (StringUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("Length of parameter vin is zero");
        }
        if (StringUtils.isEmpty(timestamp)) {
            throw new IllegalArgumentException("Length of parameter timestamp is zero");
        }

        File[] executions = executionsFolder.listFiles();
        ArrayList<File> resultFilePath = new ArrayList();
        resultFilePath.addAll(Arrays.asList(executions));
        File vinFolder = null;
        for (File entry : resultFilePath) {
            if (entry.getName().contains(vin)) {
                vinFolder = entry;
                break;
            }
        }

        File timeFolder;
        try {
            // An IllegalArgumentException from either folder creation is rethrown as
            // RuntimeIssueException.
            File resultVinFolder = (vinFolder == null ? FileUtils.createFolder(executionsFolder, vin) : vinFolder);
            timeFolder = FileUtils.createFolder(resultVinFolder, timestamp);
        } catch (IllegalArgumentException ie) {
            logger.error("Could not create a subfolder for the Remote360 execution for vin: " + vin + " and timestamp: " + timestamp);
            throw new RuntimeIssueException("Could not create Folder for vin+ " + vin);
        }
        return timeFolder;
    }

    /**
     * Takes the first findFiles hit for the vin, then visits every timestamp folder whose name
     * contains the decimal text of the timestamp. Because the loop does not stop at a match, the
     * last matching folder decides the result, e.g. timestamp 100 also matches a folder named
     * 1005, and any matching folder lacking the picture throws.
     */
    @Override
    public String getPicturePath(String vin, long executionTimestamp, CameraDirection direction)
            throws RuntimeIssueException, IllegalArgumentException {

        if (StringUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("Parameter vin has length 0");
        }

        // Guards lookups while the executions folder is unresolved.
        if (executionsFolder == null) {
            throw new RuntimeIssueException("Could not get path to camera file for execution because parent folder was not found");
        }

        File[] vinFolder = FileUtils.findFiles(executionsFolder, new String[] { vin });
        if (vinFolder.length == 0) {
            throw new RuntimeIssueException("Requested file was not found");
        }
        List<File> filePaths = new ArrayList<>();
        filePaths.addAll(Arrays.asList(vinFolder[0].listFiles()));

        String filePath = null;
        for (File entry : filePaths) {
            if (entry.getName().contains(String.valueOf(executionTimestamp))) {
                // An enum's toString gives its constant name, so CameraDirection.REAR yields the
                // fragment encr_REAR, using the same encr_ prefix that saveDownloadedFile puts on
                // non-XML files.
                File[] pictureFolder = FileUtils.findFiles(entry, new String[] { "encr_" + direction.toString(),
                        ".decrypted.mp4" });
                if (pictureFolder.length == 0) {
                    logger.error("Picture file for vin: " + vin + " and timestamp: " + executionTimestamp + " and direction "
                            + direction + " was not found");
                    throw new RuntimeIssueException("Requested execution file was not found");
                }
                File resultPath = pictureFolder[0];
                try {
                    filePath = resultPath.getCanonicalPath();
                } catch (IOException exc) {
                    logger.error("Could not convert path of file " + resultPath + " to a canonical path");
                    throw new RuntimeIssueException("Could not get the canonical path for the requested file.");
                }
            }
        }
        // Reached when no timestamp folder name contained the timestamp text.
        if(filePath == null){
            logger.error("Picture file for vin: " + vin + " and timestamp: " + executionTimestamp + " and direction "
                    + direction + " was not found");
            throw new RuntimeIssueException("Requested execution file was not found");
        }

        return filePath;
    }

    /**
     * Same search as getPicturePath but for the Mei-Calibration name fragment; again the last
     * matching timestamp folder wins and a matching folder without calibration throws.
     */
    @Override
    public String getCalibrationFilePath(String vin, long executionTimestamp)
            throws RuntimeIssueException, IllegalArgumentException {

        if (StringUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("Parameter vin has length 0");
        }

        if (executionsFolder == null) {
            throw new RuntimeIssueException("Could not get path to calibration file for execution because parent folder was not found");
        }

        File[] vinFolder = FileUtils.findFiles(executionsFolder, new String[] { vin });
        if (vinFolder.length == 0) {
            throw new RuntimeIssueException("Requested file was not found");
        }
        ArrayList<File> filePaths = new ArrayList<>();
        filePaths.addAll(Arrays.asList(vinFolder[0].listFiles()));
        String filePath = null;
        for (File entry : filePaths) {
            if (entry.getName().contains(String.valueOf(executionTimestamp))) {
                File[] pictureFolder = FileUtils.findFiles(entry, new String[] { "Mei-Calibration" });
                if (pictureFolder.length == 0) {
                    logger.error("Calibration file for vin: " + vin + " and timestamp: " + executionTimestamp + " was not found");
                    throw new RuntimeIssueException("Requested calibration file was not found");
                }
                File resultPath = pictureFolder[0];
                try {
                    filePath = resultPath.getCanonicalPath();
                } catch (IOException exc) {
                    logger.error("Could not convert path of file " + resultPath + " to a canonical path");
                    throw new RuntimeIssueException("Could not get the canonical path for the requested file.");
                }
            }
        }
        // Reached when no timestamp folder name contained the timestamp text.
        if(filePath == null){
            logger.error("Picture file for vin: " + vin + " and timestamp: " + executionTimestamp + " was not found");
            throw new RuntimeIssueException("Requested execution file was not found");
        }

        return filePath;
    }

    /**
     * Returns every entry of the first findFiles hit for the vin, sorted by File's natural order,
     * which compares path strings. For timestamp names of equal length, e.g. 1000 before 2000,
     * that is time order, and callers take the last element as the newest.
     */
    @Override
    public List<File> listExecutionFolders(String vin)
            throws IllegalArgumentException, DetailedFailureException {

        if (StringUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("vin with length 0 not allowed");
        }

        File[] vinFolder = FileUtils.findFiles(executionsFolder, new String[] { vin });
        if (vinFolder.length == 0) {
            // A vin folder that exists but is empty still passes here and yields an empty list.
            throw new DetailedFailureException("No execution folders found for the vin: " + vin);
        }
        File vinFile = vinFolder[0];
        List<File> files = new ArrayList<>();

        files.addAll(Arrays.asList(vinFile.listFiles()));

        Collections.sort(files);

        return files;
    }

    /**
     * Unlike the lookups, deletion needs exact names: a vin folder named exactly vin and a child
     * named exactly the timestamp's decimal text. RuntimeIssueException is thrown both when
     * nothing matched and when deleteRecursively returns false.
     */
    @Override
    public void verifyTimestampFile(String vin, long executionTimestamp) throws RuntimeIssueException {

        if (StringUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("vin with length 0 not allowed");
        }

        File[] vinFolder = FileUtils.findFiles(executionsFolder, new String[] { vin });
        boolean deleted = false;
        for (File vinFile : vinFolder) {
            if (vinFile.getName().equals(vin)) {
                for (File timestampFile : vinFile.listFiles()) {
                    if (timestampFile.getName().equals(String.valueOf(executionTimestamp))) {
                        deleted = FileUtils.deleteRecursively(timestampFile);
                        break;
                    }
                }
            }
        }

        if (!deleted) {
            throw new RuntimeIssueException("No file with the timestamp " + executionTimestamp + " and the corresponding vin " + vin
                    + " was found.");
        }
    }

    /**
     * Parses the name of the last sorted execution folder as a long, so a non-numeric folder name
     * raises NumberFormatException.
     */
    @Override
    public long getLatestExecutionTimestamp(String vin)
            throws DetailedFailureException, IllegalArgumentException, RuntimeIssueException {

        if (StringUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("Parameter vin has length 0");
        }

        if (executionsFolder == null) {
            throw new RuntimeIssueException("Could not get path to calibration file for execution because parent folder was not found");
        }

        List<File> filePaths = listExecutionFolders(vin);
        // Covers a vin folder that exists but holds no executions.
        if (filePaths.size() == 0) {
            throw new DetailedFailureException("No Remote360 Executions were found for vin: " + vin);
        }

        return Long.parseLong(filePaths.get(filePaths.size() - 1).getName());
    }

    /**
     * Writes into the last sorted execution folder of the vin; a missing vin folder turns the
     * DetailedFailureException into RuntimeIssueException.
     */
    @Override
    public void saveDownloadedFile(byte[] decryptedBytes, String zipKey, String vin)
            throws RuntimeIssueException, RuntimeFailureException, IllegalArgumentException {

        if (StringUtils.isEmpty(zipKey)) {
            throw new IllegalArgumentException("Filename has length zero");
        }
        if (StringUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("Vin has length zero");
        }

        if (executionsFolder == null) {
            throw new RuntimeIssueException("Could not decrypt and save package because parent folder was not found");
        }

        List<File> vinFiles;
        try {
            vinFiles = listExecutionFolders(vin);
        } catch (DetailedFailureException df) {
            logger.error(df.getMessage());
            throw new RuntimeIssueException("No execution folders were found for vin " + vin);
        }

        // An empty vin folder makes the list empty, and index -1 then throws
        // IndexOutOfBoundsException.
        File targetFilePackage = vinFiles.get(vinFiles.size() - 1);

        String outputPath;

        // XML files are stored unchanged as <zipKey>_vin_<vin>, e.g. zipKey a.xml and vin V1 give
        // a.xml_vin_V1.
        if (zipKey.endsWith(".xml")) {
            try {
                FileUtils.saveBytesToFile(targetFilePackage, zipKey + "_vin_" + vin, decryptedBytes);
            } catch (IOException e) {
                logger.error("Could not save downloaded xml file: " + zipKey + " to folder for vin: " + vin, e);
                throw new RuntimeIssueException("Could not save xml file to folder.");
            }
        } else {

            try {
                // Other files get the encr_ prefix, e.g. encr_LEFT_vin_V1 for zipKey LEFT;
                // outputPath is the saved path returned by FileUtils.
                outputPath = FileUtils.saveBytesToFile(targetFilePackage, "encr_" + zipKey + "_vin_" + vin, decryptedBytes);
            } catch (IOException e) {
                logger.error("Could not save downloaded picture to folder", e);
                throw new RuntimeIssueException("Could not save picture to folder");
            }

            try {
                // The saved path and a sibling path with .decrypted.mp4 appended go to the crypto
                // library; a RuntimeException becomes RuntimeFailureException while the encr_ file
                // stays on disk.
                cryptoLibrary.encrypt(outputPath, outputPath + ".decrypted.mp4");
            } catch (RuntimeException re) {
                logger.error("Could not decrypt incoming downloaded picture", re);
                throw new RuntimeFailureException("Decryption of picture not successful");
            }
        }
    }

    @Override
    public void copyAssetFolder(String vin, String assetFolder, String targetFolderForCopying)
            throws IllegalArgumentException, IOException, RuntimeIssueException {
        if (StringUtils.isEmpty(vin)) {
            throw new IllegalArgumentException("Parameter vin has length 0");
        }

        if (StringUtils.isEmpty(assetFolder)) {
            throw new IllegalArgumentException("Parameter assetFolder has length 0");
        }

        if (StringUtils.isEmpty(targetFolderForCopying)) {
            throw new IllegalArgumentException("Parameter targetFolderForCopying has length 0");
        }

        // check for previous stored executions
        boolean executionFound = true;
        try {
            getLatestExecutionTimestamp(vin);
        } catch (DetailedFailureException unused) {
            executionFound = false;
        }

        // required asset files should only be copied if no
        // other execution was found on the filesystem
        // or when asset files have been updated
        if (!executionFound) {
            boolean filesExists = FileUtils.fileExists(targetFolderForCopying);
            // Evaluated before the condition, so the stored default_version is updated even when
            // the target folder is missing and the copy happens anyway.
            boolean updated = updateDefaultVersion(targetFolderForCopying);
            if (!filesExists || updated) {
                copyFiles(assetFolder, targetFolderForCopying);
            }
        }
    }

    @Override
    public EgoModelVersionControl getEgoModelVersionControl() {
        // Returns null when the key is absent or its JSON fails to parse; a fresh Gson is built on
        // each call.
        boolean isInStore = preferences.contains("egoModelVersionControlPrefsKey");
        EgoModelVersionControl egoModelVersionControl = null;
        if (isInStore) {
            String gson = preferences.getStringOrEmpty("egoModelVersionControlPrefsKey");
            logger.debug("EgoModelVersionControl from SharedPrefs:\n" + gson);
            try {
                Gson methodGson = new Gson();
                egoModelVersionControl = methodGson.fromJson(gson, EgoModelVersionControl.class);
            } catch (JsonSyntaxException jsonSyntaxException) {
                logger.error("Could not deserialize stored EgoModelVersionControl from SharedPrefs.", jsonSyntaxException);
                egoModelVersionControl = null;
            }
        }
        return egoModelVersionControl;
    }

    @Override
    public void setEgoModelVersionControl(EgoModelVersionControl egoModelVersionControl) {
        Gson gson = new Gson();
        // Stored under the same preference key that getEgoModelVersionControl reads.
        String json = gson.toJson(egoModelVersionControl);
        preferences.putString("egoModelVersionControlPrefsKey", json);
    }

    @Override
    public void unzipModels(byte[] zippedModels) throws RuntimeIssueException, IllegalArgumentException {

        // FileUtils reports failure by returning false, which becomes RuntimeIssueException.
        boolean success = FileUtils.unzipBytes(zippedModels, modelsFolder);

        if (!success) {
            throw new RuntimeIssueException("Something went wrong while unzipping the byte[].");
        }
    }

    @Override
    public String getEgoModelPath(String bodyType) throws RuntimeIssueException {
        // get Ego Models path
        String egoModelPath = modelsFolder.getAbsolutePath() + File.separator + bodyType;
        if (!new File(egoModelPath).exists()) {
            throw new RuntimeIssueException("EgoModel for bodyType " + bodyType + " not found.");
        }
        return egoModelPath;
    }

    @Override
    public File getExecutionTimestampFolder(String vin, long timestamp) throws RuntimeIssueException {
        // Builds the exact path executions/<vin>/<timestamp> without searching, so only folders
        // with exactly these names are found.
        String filePathString = executionsFolder.getAbsolutePath() + File.separator + vin + File.separator + String.valueOf(timestamp);
        File requestedFile = new File(filePathString);
        if(!requestedFile.exists()){
            throw new RuntimeIssueException("No folder for the timestamp " + timestamp +" found.");
        }
        return requestedFile;
    }

    @Override
    public List<MarkerItem> getExecutions(String vin) throws DetailedFailureException {
        List<MarkerItem> markerItemList = new ArrayList<>();

        // Produces one MarkerItem per execution folder in sorted order, parsing each folder name
        // as the timestamp, so a non-numeric name throws NumberFormatException.
        for(File execution : listExecutionFolders(vin)){
            MarkerItem marker = new MarkerItem(vin, Long.valueOf(execution.getName()));
            File preScreenshot = new File(execution.getAbsolutePath() + File.separator + "remote3DViewScreenshot.jpg");
            // The icon is set only when the screenshot file exists, otherwise the marker keeps its
            // default icon.
            if(preScreenshot.exists()){
                marker.setIcon(BitmapFactory.decodeFile(preScreenshot.getPath()));
            }
            markerItemList.add(marker);
        }
        return markerItemList;
    }

    @Override
    public ConcurrentHashMap<String, byte[]> getDownloadCache(){
        // Returns the field itself, so entries callers add are removed by clearDownloadCache.
        return downloadCache;
    }

    @Override
    public void clearDownloadCache(){
        downloadCache.clear();
    }

    @Override
    public boolean deleteExecutionData() {
        // Stays false when deleteRecursively throws, since that exception is logged and swallowed.
        boolean deleteOK = false;

        try {
            deleteOK = executionDataCleaner.deleteRecursively(executionsFolder);
            logger.debug("Deleting R360 Execution Data (Pictures) - OK?: " + deleteOK);
        } catch (Exception e) {
            logger.error("Deleting R360 Execution Data (Pictures) - NOT ok", e);
        }

        // Nulling forces initFolders to scan again and create a new executions folder if the old
        // one is gone; this runs even when deletion failed.
        executionsFolder = null;
        initFolders();

        return deleteOK;
    }

    /**
     * Checks if the default_version read from the assets is higher than the one stored in the shared preferences. If yes, the
     * shared preferences default_version is updated and true returned. In all other cases, false is returned. If no shared
     * preferences default_version exists, it will be created and true returned.
     */
    private boolean updateDefaultVersion(String targetFolderForCopying) {
        // Stays null if the asset version file cannot be read.
        String newDefaultExecution = null;
        try {
            // Reads view3d/version.json from the assets as a string map and takes its
            // default_version entry; targetFolderForCopying appears only in the log message.
            InputStream is = assetManager.open("view3d/version.json");
            InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
            Map<String, String> json = new Gson().fromJson(isr, new TypeToken<Map<String, String>>() {
            }.getType());
            is.close();
            newDefaultExecution = json.get("default_version");
        } catch (IOException ioException) {
            logger.error("The version file of the default execution folder " + targetFolderForCopying + "/version.json could not be read.",
                    ioException);
        }

        // check if a preferences entry for default_version already exists
        boolean preferenceFileExists = preferences.contains("default_version");
        if (preferenceFileExists) {
            // new default execution is available, when the version in the
            // assets version file is higher than the one stored in the shared preferences
            // In this case we update the corresponding value in shared preferences.
            double oldVersion = Double.valueOf(preferences.getStringOrEmpty("default_version"));
            // Both versions are compared as doubles, e.g. stored 1.0 and asset 1.5 give 1.0 < 1.5,
            // so 1.5 is stored and true returned.
            if (oldVersion < Double.valueOf(newDefaultExecution)) {
                logger.info("A new version of the default execution is available. Updating SharedPrefs with new version "
                        + newDefaultExecution);
                preferences.putString("default_version", newDefaultExecution);
                return true;
            } else {
                return false;
            }
        } else {
            // create an entry in shared preferences file
            preferences.putString("default_version", newDefaultExecution);
            // A first run counts as updated, so copyAssetFolder copies even when the target folder
            // already exists.
            return true;
        }
    }

    private void copyFiles(String assetFolder, String targetFolderForCopying) throws IOException {
        logger.info("Start copying files from " + assetFolder + " to " + targetFolderForCopying);

        // first get all the files in the asset folder
        List<String> assetFiles = FileUtils.listAssetFiles(assetManager, assetFolder);

        // now copy all files to the target
        for (String path : assetFiles) {
            // The first occurrence of assetFolder is cut from the asset path and the rest appended
            // to the target, e.g. assetFolder view3d, path view3d/a.jpg and target /data/x give
            // /data/x/a.jpg; replaceFirst treats assetFolder as a regular expression.
            String targetFile = targetFolderForCopying + path.replaceFirst(assetFolder, "");
            FileUtils.copyAsset(assetManager, path, targetFile);
        }

        logger.info("Copying of files done");
    }
}
