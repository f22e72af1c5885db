/*
 * Thin file-system helpers for update files that delegate to the common FileUtils and Kotlin's
 * file extensions, adding non-null checks on inputs and on returned values. Instances hold no
 * state, so methods may be called in any order.
 */
package de.torvatec.connected.lib.remote_software_update.coordinator;

import de.torvatec.connected.lib.common.util.FileUtils;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class RsuFileUtils {
    /**
     * Reads the whole source file into memory, then writes those bytes under directory as fileName
     * and returns the saved path; an exception from readBytes propagates before anything is
     * written.
     */
    public final String saveFile(File directory, String fileName, File file)
            throws IOException {
        Intrinsics.checkParameterIsNotNull(directory, "directory");
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(file, "file");
        String savedPath = FileUtils.saveBytesToFile(directory, fileName, readBytes(file));
        Intrinsics.checkExpressionValueIsNotNull(savedPath, "FileUtils.saveFileToDire\u2026ileName, readBytes(file))");

        return savedPath;
    }

    /**
     * Returns Kotlin's result: true only if every entry was removed; on false some entries may
     * already be gone.
     */
    public final boolean deleteRecursively(File fileOrDirectory) {
        Intrinsics.checkParameterIsNotNull(fileOrDirectory, "fileOrDirectory");
        return FilesKt.deleteRecursively(fileOrDirectory);
    }

    public final File createSubFolder(File folder, String folderName) {
        Intrinsics.checkParameterIsNotNull(folder, "folder");
        Intrinsics.checkParameterIsNotNull(folderName, "folderName");
        File subFolder = FileUtils.createFolder(folder, folderName);
        Intrinsics.checkExpressionValueIsNotNull(subFolder, "FileUtils.createSubFolder(folder, folderName)");

        return subFolder;
    }

    /**
     * Resolves filePath under file and makes it absolute; e.g. file a/b and path c.bin give
     * <working dir>/a/b/c.bin.
     */
    public final File resolveFile(File file, String filePath){
        Intrinsics.checkParameterIsNotNull(file, "file");
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        File absoluteFile = (new File(file, filePath)).getAbsoluteFile();
        Intrinsics.checkExpressionValueIsNotNull(absoluteFile, "File(file, filePath).absoluteFile");

        return absoluteFile;
    }

    /**
     * A relative filePath is resolved against the process working directory.
     */
    public final File resolveAbsolutePath(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        File absoluteFile = (new File(filePath)).getAbsoluteFile();
        Intrinsics.checkExpressionValueIsNotNull(absoluteFile, "File(filePath).absoluteFile");

        return absoluteFile;
    }

    public final byte[] readBytes(File file) throws IOException {
        Intrinsics.checkParameterIsNotNull(file, "file");

        return FilesKt.readBytes(file);
    }

    public final File[] listFiles(File folder, boolean recursive, String... filters) {
        Intrinsics.checkParameterIsNotNull(folder, "folder");
        Intrinsics.checkParameterIsNotNull(filters, "filters");

        // Passes a copy of the varargs array, so the callee cannot change the caller's filters
        // array.
        return FileUtils.findFilesRecursive(folder, recursive, Arrays.copyOf(filters, filters.length));
    }

    public final boolean pathExists(String filePath) {
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        return FileUtils.fileExists(filePath);
    }
}
