package de.torvatec.connected.lib.common.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers for asset listing, file writing, zip extraction and file search; every method
 * reports failure through exceptions or a boolean, and none keeps state.
 */
public class FileUtils {
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * Recursively list files of an asset folder.
     * 
     * @param assetManager
     *            The {@link AssetManager} for accessing the assets.
     * @param sourceDirectory
     *            The relative path of the directory whose content is listed.
     * @return A {@link ArrayList} containing the relative paths of all files found.
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static ArrayList<String> listAssetFiles(AssetManager assetManager, String sourceDirectory)
            throws IllegalArgumentException, IOException {

        if (assetManager == null || sourceDirectory == null) {
            throw new IllegalArgumentException("A given parameter is null. " + "AssetManager: " + assetManager
                    + " and sourceDirectory: " + sourceDirectory);
        } else if (sourceDirectory.length() == 0) {
            throw new IllegalArgumentException("Empty string is no valid value for a directory path");
        }
        // An asset path that does not exist can come back as an empty array rather than null, so a
        // wrong directory may yield an empty result instead of an exception.
        String[] items = assetManager.list(sourceDirectory);
        if (items == null) {
            throw new IllegalArgumentException("Source Directory could not be read");
        }

        // Ensure that path strings end with '/' for later concatenation
        if (sourceDirectory.charAt(sourceDirectory.length() - 1) != '/') {
            // Without the trailing slash "img" plus "a.png" would become "imga.png"; with it the
            // path is "img/a.png".
            sourceDirectory += "/";
        }

        ArrayList<String> assetFiles = new ArrayList<String>();
        // For each item in the source directory
        for (String item : items) {
            // Save the asset file if it has no children (an empty array means it has no children); or search its
            // children if they exist
            String itemPath = sourceDirectory + item;
            // An item with no children is treated as a file, so an empty asset folder is listed as
            // if it were a file.
            String[] children = assetManager.list(itemPath);
            if (children != null && children.length == 0) {
                assetFiles.add(itemPath);
            } else if (children != null) {
                // Recursion passes the already slash-terminated prefix, so nested paths come out
                // as "img/sub/a.png".
                assetFiles.addAll(listAssetFiles(assetManager, itemPath));
            }
        }
        return assetFiles;
    }

    /**
     * Synchronously check whether a file exists at a given path and return matching boolean.
     * 
     * @param filePath
     *            The absolute path to the file.
     * @return {@link boolean} stating whether a file exists at the given destination.
     */
    public static boolean fileExists(String filePath) {
        // A null path throws NullPointerException here, not IllegalArgumentException.
        if (filePath.length() == 0) {
            throw new IllegalArgumentException("A Path is expected - but the length of the given path is 0");
        }

        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Copies an asset located by relative path to a destination defined with relative path. It does not delete the
     * source.
     * 
     * @param assetManager
     *            The {@link AssetManager} for accessing the assets.
     * @param assetFilePath
     *            The relative path where the file is located
     * @param localFilePath
     *            The relative path where the file is saved to.
     * @throws IOException
     * @throws IllegalArgumentException
     *             Thrown if assetFilePath or localFilePath isn't a valid path string.
     * @throws StringIndexOutOfBoundsException
     *             Thrown if assetFilePath or localFilePath isn't a valid path string
     */
    public static void copyAsset(AssetManager assetManager, String assetFilePath, String localFilePath)
            throws IOException, IllegalArgumentException, StringIndexOutOfBoundsException {
        if (assetManager == null || assetFilePath == null || localFilePath == null) {
            throw new IllegalArgumentException("A given parameter is null");
        } else if (assetFilePath.length() == 0 || localFilePath.length() == 0) {
            throw new IllegalArgumentException("Empty string is no valid value for a path. The method was called with"
                    + " a assetFilePath of lenght: " + assetFilePath.length() + " and an destinationPath of lenght: "
                    + localFilePath.length());
        }

        // Must run before the output stream is opened, because FileOutputStream does not create
        // missing parent folders.
        ensureParentDirectory(localFilePath);

        InputStream input = null;
        OutputStream output = null;
        try {
            input = assetManager.open(assetFilePath);
            output = new FileOutputStream(localFilePath);

            byte[] buffer = new byte[1024];
            int length;
            // Stops on a zero-length read as well as on -1, which InputStream.read with a
            // non-empty buffer only returns at end of stream.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (FileNotFoundException e) {
            // A missing asset or destination is passed on to the caller
            throw e;
        } finally {
            // If closing the input throws, the output stream is left open.
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Helper method to ensure that a parent directory for a file exists. If the directory does not exist yet, it will
     * be created by this method.
     * 
     * @param filePath
     *            The file path for which the parent directory must exist.
     */
    private static void ensureParentDirectory(String filePath) {
        // A path without any '/' gives lastIndexOf -1 and substring throws
        // StringIndexOutOfBoundsException; this is the case the copyAsset Javadoc names.
        String parentDirectory = filePath.substring(0, filePath.lastIndexOf("/"));
        File directoryAsFile = new File(parentDirectory);
        if (!directoryAsFile.exists()) {
            // The result of mkdirs is not checked; a failure surfaces later when the file is
            // opened.
            directoryAsFile.mkdirs();
        }
    }

    /**
     * Saves a byte array to a file at a given location.
     * 
     * @param directory
     *            The directory to which the bytes will be saved.
     * @param filename
     *            The filename which should be used
     * @param data
     *            The data as byte[]
     * @throws IOException
     * @throws IllegalArgumentException
     *             Thrown if filename is an empty string.
     */
    public static String saveBytesToFile(File directory, String filename, byte[] data) throws IOException,
            IllegalArgumentException {
        // Null filename or directory throws NullPointerException before these checks.
        if (filename.length() == 0) {
            throw new IllegalArgumentException("Could not save file to directory: Filename has length zero");
        } else if (!directory.isDirectory()) {
            throw new IllegalArgumentException("Could not save file to directory: Given directory is not a directory.");
        }

        File file = new File(directory.getPath(), filename);
        // An existing file with the same name is truncated and overwritten. If write throws, the
        // stream is not closed.
        FileOutputStream fileOutput = new FileOutputStream(file);
        fileOutput.write(data);
        fileOutput.flush();
        fileOutput.close();

        return file.getAbsolutePath();
    }

    /**
     * Saves a bitmap image to a provided path. Note the compression format must be chosen manually.
     * 
     * @param directory
     *            The directory to which the file will be written.
     * @param filePath
     *            The filename of the file.
     * @param image
     *            The image data as {@link Bitmap}.
     * @param compressionFormat
     *            The {@link Bitmap.CompressFormat} for compressing as image.
     * @param overwrite
     *            The parameter to overwrite existing file.
     * @return Returns the file where the image has been saved.
     * @throws IOException
     *             Thrown if writing fails.
     */
    public static File saveBitmapToDirectory(File directory, String filePath, Bitmap image,
            Bitmap.CompressFormat compressionFormat, boolean overwrite) throws IOException {
        // Creates the directory if needed; the return value is ignored, so a failure shows up only
        // when the file is opened.
        directory.mkdirs();
        File myFile = new File(directory, filePath);
        return saveBitmapToFile(myFile, image, compressionFormat, overwrite);
    }

    /**
     * @param myFile
     *            The {@link File} to write to - is also returned by the method on success.
     * @param image
     *            The image to be saved.
     * @param compressionFormat
     *            The {@link Bitmap.CompressFormat} to use for compressing the image.
     * @param overwrite
     *            The parameter to overwrite existing file.
     * @return Returns the myFile argument after successful writing.
     * @throws IOException
     */
    public static File saveBitmapToFile(File myFile, Bitmap image, Bitmap.CompressFormat compressionFormat,
            boolean overwrite) throws IOException {
        if (myFile.exists()) {
            if (!overwrite) {
                throw new IOException("The file " + myFile.getAbsolutePath() + " already exists and should not be "
                        + "overwritten.");
            } else {
                // Delete and recreate give an empty file; the stream opened below would truncate
                // it anyway.
                myFile.delete();
                myFile.createNewFile();
            }
        }

        FileOutputStream out = new FileOutputStream(myFile);
        // Quality 100 is the highest value; PNG, being lossless, disregards it. The boolean result
        // of compress is not checked, so a failed encode still returns the file.
        image.compress(compressionFormat, 100, out);
        out.close();
        return myFile;
    }

    /**
     * Creates a new directory with a given directory name at the given parent directory location.
     * 
     * @param parentDirectory
     *            The {@link File} for a valid directory which may not be null.
     * @param folderName
     *            The name of the folder to be saved in the directory.
     * @return The new directory as {@link File}.
     * @throws IllegalArgumentException
     *             Thrown if parentDirectory is not a directory. Thrown if folderName has length zero or contains the
     *             folder separator character.
     */
    public static File createFolder(File parentDirectory, String folderName) throws IllegalArgumentException {
        if (!parentDirectory.isDirectory()) {
            throw new IllegalArgumentException("Given folder is no directory");
        } else if (folderName.length() == 0) {
            throw new IllegalArgumentException("Parameter folderName has length zero");
        } else if (folderName.contains("/") || folderName.contains(File.separator)
                || folderName.contains("\\")) {
            throw new IllegalArgumentException("FolderName should not contain a File Separator");
        }

        File directory = new File(parentDirectory.getPath() + File.separator + folderName);
        // The result of mkdir is not checked; an existing folder, or one that could not be
        // created, is returned just the same.
        directory.mkdir();

        return directory;
    }

    /**
     * Finds all files with the given name filter in the given directory, without descending into sub directories.
     * 
     * @param directory
     *            The directory for file search
     * @param nameFilter
     *            The filters varargs
     * @return An array of files with the given name filter.
     */
    public static File[] findFiles(File directory, String... nameFilter) {
        return findFilesRecursive(directory, false, nameFilter);
    }

    /**
     * Every filter string must occur in a file name for it to match, so the filters are combined
     * with AND. An empty filter list is rejected, because collectFiles would then accept nothing.
     */
    public static File[] findFilesRecursive(File directory, boolean recursive, String... nameFilter) {
        if (nameFilter.length == 0) {
            throw new IllegalArgumentException("NameFilter with length 0 not allowed");
        }

        ArrayList<File> requestedFiles = collectFiles(directory, recursive, nameFilter);
        File[] allFiles = new File[requestedFiles.size()];
        // Passing a correctly sized array lets toArray fill it instead of allocating a new one.
        allFiles = requestedFiles.toArray(allFiles);

        return allFiles;
    }

    /**
     * Unzips an array of bytes into a folder
     * 
     * @param bytes
     *            Bytes to unzip
     * @param folder
     *            Folder to unzip too
     * @return Returns true if the operation was successful, otherwise it returns false.
     * @throws IllegalArgumentException
     *             If the folder is not a directory
     */
    public static boolean unzipBytes(byte[] bytes, File folder) throws IllegalArgumentException {

        if (!folder.isDirectory()) {
            throw new IllegalArgumentException("Could not unzip bytes. Given directory is not a directory");
        }

        ByteArrayInputStream in = null;
        ZipInputStream zin = null;
        FileOutputStream out = null;
        try {
            in = new ByteArrayInputStream(bytes);
            zin = new ZipInputStream(in);
            // Compared against the canonical form so that "..", symlinks and redundant separators
            // in entry names cannot slip past the prefix check.
            String canonicalFolder = folder.getCanonicalPath();
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
                String entryPath = folder + File.separator + ze.getName();
                // Reject entries that would be written outside of the target folder
                String canonicalEntry = new File(entryPath).getCanonicalPath();
                if (!canonicalEntry.equals(canonicalFolder)
                        && !canonicalEntry.startsWith(canonicalFolder + File.separator)) {
                    // Thrown inside the try, so this ends up as a logged error and a false result;
                    // entries extracted before this point stay on disk.
                    throw new IOException("Zip entry is outside of the target folder: " + ze.getName());
                }
                if (ze.isDirectory()) {
                    File childFolder = new File(entryPath);
                    childFolder.mkdirs();
                } else {

                    // Parent folders are created here, so an archive that lists a file before its
                    // directory entry can still be extracted.
                    new File(entryPath).getParentFile().mkdirs();
                    out = new FileOutputStream(entryPath);
                    byte[] buffer = new byte[1024];

                    int number = 0;
                    while ((number = zin.read(buffer)) != -1) {

                        out.write(buffer, 0, number);
                    }

                    out.close();
                    zin.closeEntry();
                }
            }
            return true;
        } catch (IOException e) {
            logger.error("Could not unzip byte array to folder.", e);
            return false;
        } finally {
            // Runs after out.close() in the loop as well; closing a FileOutputStream a second time
            // has no effect.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    logger.error("Could not close FileOutputStream for unzipping", e);
                }
            }
            if (zin != null) {
                try {
                    zin.close();
                } catch (IOException e) {
                    logger.error("Could not close ZipInputStream for unzipping", e);
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.error("Could not close ByteArrayInputStream for unzipping", e);
                }
            }

        }

    }

    /**
     * Deletes a {@link File} or a directory with all sub directories and files
     * 
     * @param fileOrDirectory
     *            Directory or File to delete
     * @return Returns true if the file has successfully been deleted, otherwise it returns false
     */
    public static boolean deleteRecursively(File fileOrDirectory) {

        boolean result = true;

        if (fileOrDirectory.isDirectory()) {
            // listFiles returns null when the directory cannot be read, which throws
            // NullPointerException here.
            for (File child : fileOrDirectory.listFiles()) {
                // The result is overwritten for each child, so only the last child's outcome
                // counts; even so, a non-empty directory fails to delete and the method returns
                // false.
                result = deleteRecursively(child);
            }
        }

        return result && fileOrDirectory.delete();
    }

    /**
     * Helper method to recursively collect {@link File}s in the given directory accepting the name filter.
     * 
     * @param directory
     *            for file search
     * @param recursive
     *            - if true recursively collecting files in subfolders
     * @param nameFilter
     *            to filter the file name
     * @return A {@link ArrayList} of Files with the given name filter
     */
    private static ArrayList<File> collectFiles(File directory, boolean recursive, String... nameFilter) {
        ArrayList<File> files = new ArrayList<File>();
        // Throws NullPointerException if directory is not a directory or cannot be read, since
        // listFiles then returns null.
        for (File file : directory.listFiles()) {

            boolean accepted = false;
            for (String name : nameFilter) {
                // Matching is by substring and case-sensitive; the first filter that does not
                // match stops the check.
                accepted = file.getName().contains(name);
                if (!accepted) {
                    break;
                }
            }

            if (accepted) {
                files.add(file);
            }

            // Directories are matched against the filters as well as searched, so a matching
            // folder name appears in the result.
            if (recursive && file.isDirectory()) {
                files.addAll(collectFiles(file, true, nameFilter));

            }
        }
        return files;
    }

}
