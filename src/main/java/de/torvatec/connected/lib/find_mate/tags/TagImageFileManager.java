/*
 * Manages tag photos on disk, moving an image from a timestamped temporary capture file into a
 * permanent per-tag folder. A caller first gets a fresh temporary .jpg from getImageDirectory, and
 * saveTagImage later turns that capture into a thumbnail that is rotated by the capture's EXIF
 * data and stored under a name built from the tag identifier. Once a copy is attempted for a
 * capture inside the temporary folder, that whole folder is deleted. deleteOldTagImages relies on
 * the same sanitized identifier in file names to find and remove a tag's earlier images.
 */
package de.torvatec.connected.lib.find_mate.tags;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.util.ExifBitmapRotator;
import de.torvatec.connected.lib.common.util.FileUtils;
import de.torvatec.connected.lib.find_mate.tag.Tag;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of {@link TagImageFiles}.
 */

public class TagImageFileManager implements TagImageFiles {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    /**
     * Used only to resolve the app's external pictures directory for temporary captures.
     */
    private Context context;
    /**
     * Parent folder in which the permanent FindMateTagImages subfolder is found or created.
     */
    private File imageDirectory;

    /**
     * C'tor.
     *
     * @param context        android context.
     * @param imageDirectory current image directory that belongs to the Find Mate.
     */
    public TagImageFileManager(final Context context, final File imageDirectory) {
        this.context = context;
        this.imageDirectory = imageDirectory;
    }

    /**
     * Builds a new file name from the current time on the pattern yyyyMMdd_HHmmss plus .jpg inside
     * FindMateTagImagesTmp, creating that folder if needed; the file itself is not created here.
     */
    @Override
    public File getImageDirectory() {
        final String name =
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        final File storageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FindMateTagImagesTmp");

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return new File(storageDir, name + ".jpg");
    }

    /**
     * The stored name has the form Tag_Image_<sanitized id>_<millis>.jpg, so each save gets a new
     * file, and the old files stay until deleteOldTagImages runs. Returns the saved path, or an
     * empty string when the capture is missing or processing fails.
     */
    @Override
    public String saveTagImage(final String imageUrl, final Tag tag) {

        final File destinationDirectory = getTagImageDirectory();

        final String name = buildImageFileName(tag);

        final File savedImageFile;

        savedImageFile = new File(destinationDirectory, name + ".jpg");
        final File capturedImageFile = new File(imageUrl);

        return copyTagImage(capturedImageFile, savedImageFile);
    }


    /**
     * Every file that FileUtils.findFiles matches against the sanitized identifier is deleted
     * unless it is the tag's current image. That current image is kept only when the tag has a
     * URL, the file there exists and it equals the found file, so a tag with a null image URL
     * loses all of its matched files.
     */
    @Override
    public void deleteOldTagImages(final Tag tag) {
        final File tagImageDirectory = getTagImageDirectory();

        if (tagImageDirectory.exists()) {

            final String[] SEARCH_BY_NAME = {sanitizeFileName(tag.getIdentifier())};

            final File[] tagImageFiles = FileUtils.findFiles(tagImageDirectory, SEARCH_BY_NAME);

            for (final File imageFile : tagImageFiles) {
                if (tag.getTagImageUrl() == null || !new File(tag.getTagImageUrl()).exists() || !new File(tag.getTagImageUrl())
                        .equals(imageFile)) {

                    imageFile.delete();
                }
            }
        }
    }

    /**
     * Example: identifier AA:BB:CC gives Tag_Image_AA_BB_CC_ followed by the current epoch
     * milliseconds.
     */
    private String buildImageFileName(final Tag findMateTag) {
        return "Tag_Image_" + sanitizeFileName(findMateTag.getIdentifier()) + "_" + System
                .currentTimeMillis();
    }

    /**
     * Replaces each character outside letters, digits, dot and hyphen with an underscore, so
     * AA:BB:CC becomes AA_BB_CC. deleteOldTagImages searches with this same form.
     */
    private String sanitizeFileName(final String name) {
        return name.replaceAll("[^a-zA-Z0-9.-]", "_");
    }

    /**
     * The steps run in order: a thumbnail of the source is written to the target, and then the
     * target is re-read, rotated and rewritten. An IOException is logged and leaves the result as
     * an empty string.
     */
    private String copyTagImage(final File source, final File target) {
        if (!source.exists()) {
            LOG.error("Tag image file does not exists at path: " + source.getAbsolutePath());
            return "";
        }

        String result = "";

        try {
            BitmapUtils.createThumbnail(source.getAbsolutePath(), target.getAbsolutePath(), 0.25, 80, Bitmap.CompressFormat.JPEG);

            final File file = applyExifAndCompress(source, target);
            result = file != null ? file.getAbsolutePath() : "";
        } catch (final IOException e) {
            LOG.error("Error while copying tag image file", e);
        }
        // Cleanup runs after both success and failure. It removes the whole temporary capture
        // folder, including any other captures in it, and it applies only when the source came
        // from the folder made by getImageDirectory.
        File tmpDir = source.getParentFile();

        if (tmpDir != null && tmpDir.getAbsolutePath().contains("FindMateTagImagesTmp")) {
            FileUtils.deleteRecursively(tmpDir);
        }

        return result;
    }

    /**
     * Apply exif data to compressed image.
     *
     * @return the resulting file
     */
    private File applyExifAndCompress(File source, File target) {
        File compressedImageFile = null;
        Bitmap bitmap = null;

        if (!source.exists()) {
            LOG.warn("Cannot read EXIF metadata because the file does not exist.\n" + source.getAbsolutePath());
            return target;
        }

        try {
            // Get a rotated bitmap
            bitmap = ExifBitmapRotator.rotateByExif(source, BitmapFactory.decodeFile(target.getAbsolutePath()));

            compressedImageFile = FileUtils.saveBitmapToFile(target, bitmap, Bitmap.CompressFormat.JPEG, true);
        } catch (final IOException e) {
            LOG.error("Error while copying tag image file", e);
        } finally {
            // The bitmap is recycled in the finally block so that its pixel memory is released on
            // both the success path and the error path.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        return compressedImageFile;
    }


    /**
     * Scans the children of imageDirectory for FindMateTagImages and creates the folder through
     * FileUtils only when no child has that name.
     */
    private File getTagImageDirectory() {
        File tagImageDirectory = null;
        for (final File folder : imageDirectory.listFiles()) {
            if (folder.getName().equals("FindMateTagImages")) {
                tagImageDirectory = folder;
            }
        }

        if (tagImageDirectory == null) {
            tagImageDirectory = FileUtils.createFolder(imageDirectory, "FindMateTagImages");
        }

        return tagImageDirectory;
    }
}
