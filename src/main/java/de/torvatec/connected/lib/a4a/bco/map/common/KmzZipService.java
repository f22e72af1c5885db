/*
 * Builds a KMZ archive in memory from a KmzFile by staging files in a kmz folder under the app
 * cache directory. zip only wraps the work in a Single. zipToByteArray then copies the two icon
 * assets, writes doc.kml from toKmlString, zips the folder's files except the archive itself,
 * reads the archive back into a byte array and deletes the folder. Every call stages in, and
 * finally removes, the same folder.
 */
package de.torvatec.connected.lib.a4a.bco.map.common;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.a4a.bco.map.models.KmlPlacemark;
import de.torvatec.connected.lib.a4a.bco.map.models.KmzFile;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import io.reactivex.Single;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default {@link IKmzZipService} implementation.
 *
 * @see KmzFile
 * @see KmlPlacemark
 * @see IKmzZipService
 */
public final class KmzZipService implements IKmzZipService {

    private final Context context;
    /**
     * Chunk size used both for the BufferedInputStream of each zipped file and for the copy buffer
     * in readFileAndAddToZipFile.
     */
    private final int BUFFER_SIZE;
    private final Logger LOGGER = LoggerFactory.getLogger("a4a");

    private static final String KML_FILE_NAME = "doc.kml";
    private final String ROOT_PATH;
    private static final String KMZ_FOLDER_NAME = "kmz";
    /**
     * Ends with a slash, so file names are appended directly, giving "<cache>/kmz/<name>".
     */
    private final String KMZ_FOLDER_PATH;

    public KmzZipService(Context context, int bufferSize) {
        this.context = context;
        this.BUFFER_SIZE = bufferSize;
        this.ROOT_PATH = String.valueOf(this.context.getCacheDir());
        this.KMZ_FOLDER_PATH = ROOT_PATH + "/" + KMZ_FOLDER_NAME + "/";
    }

    @Override
    public Single<byte[]> zip(final KmzFile file) {
        // Nothing runs until subscription; an IOException thrown by the callable reaches the
        // subscriber as an error.
        Single<byte[]> single = Single.fromCallable(new Callable<byte[]>() {
            @Override
            public byte[] call() throws IOException {
                return zipToByteArray(file);
            }
        });
        return single;
    }

    private byte[] zipToByteArray(KmzFile file) throws IOException {
        // The archive sits in the same folder as its inputs, which is why the zip loop must skip
        // it by name.
        String zipFileName = (KMZ_FOLDER_PATH + file.getFilename());
        String kmlFile = KMZ_FOLDER_PATH + KML_FILE_NAME;
        int writeExternalPermission = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");

        LOGGER.debug("Has permission to write external storage: " + writeExternalPermission);
        LOGGER.debug("Make /kml/ dir in cache");

        final File dir = new File(KMZ_FOLDER_PATH);
        if (!dir.exists()) {
            dir.mkdir();
        }

        LOGGER.debug("Allocate zip file in /kml/ folder");
        final File zipFile = new File(zipFileName);
        // Returns false if the file already exists; the FileOutputStream below truncates it either
        // way.
        zipFile.createNewFile();

        ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)));

        try {
            // make the png assets available in the cache
            LOGGER.debug("Copy png assets to /kml/");
            // Copied before listing the folder, so the icons are among the files that get zipped.
            copyKmzPngAssetsToCache(file);

            // make doc.kml available in the cache
            LOGGER.debug("Generate doc.kml file in /kml/");
            File docKml = new File(kmlFile);

            FileOutputStream fileOutputStream = new FileOutputStream(docKml);
            final Writer writer = new BufferedWriter(new OutputStreamWriter(fileOutputStream, Charsets.UTF_8), 8192);

            try {
                // write the kml config to the generated file
                writer.write(toKmlString(file));
            } finally {
                // Closing flushes doc.kml fully to disk before the folder is listed and its bytes
                // are read into the archive.
                writer.close();
            }

            LOGGER.debug("Zip files to /kml/");

            // list all files in the kmz cache dir
            File[] listFiles = dir.listFiles();

            // The listing also holds the archive itself, which readFileAndAddToZipFile leaves out.
            for (final File addThisFile : listFiles) {
                BufferedInputStream in = new BufferedInputStream(new FileInputStream(addThisFile), BUFFER_SIZE);
                readFileAndAddToZipFile(zipFile, addThisFile, in, zipOutputStream);
            }
        } finally {
            // Closing writes the zip's central directory; the archive length read below is only
            // complete after this.
            zipOutputStream.close();
        }

        LOGGER.debug("Get byte array of zipped file");

        // The array is sized from the finished archive's length on disk.
        final byte[] result = new byte[(int) zipFile.length()];
        try (FileInputStream zipInputStream = new FileInputStream(zipFile)) {
            zipInputStream.read(result);
        }

        LOGGER.debug("Delete /kml/ directory again");
        // Removes the icons, doc.kml and the archive, so the next call starts from an empty
        // folder; the returned array no longer depends on these files.
        boolean deleted = FilesKt.deleteRecursively(dir);
        LOGGER.debug("Recursively deleted all created files in cache again: " + deleted);

        return result;
    }

    /**
     * Stores one file under its bare name, so the archive is flat and doc.kml's hrefs resolve at
     * its root; always closes the given stream.
     */
    private void readFileAndAddToZipFile(File zipFile, File addThisFile, BufferedInputStream in, ZipOutputStream zipOutputStream)
            throws IOException {
        final byte[] buffer = new byte[BUFFER_SIZE];
        int cnt;

        // Skips directories and the archive being written, which would otherwise be read into
        // itself.
        if (addThisFile.isFile() && !addThisFile.getName().equals(zipFile.getName())) {

            try {
                zipOutputStream.putNextEntry(new ZipEntry(addThisFile.getName()));

                // Writes only the bytes each read returns: with a buffer of 4096 and a 10000-byte
                // file the writes are 4096, 4096 and 1808 bytes.
                do {
                    cnt = in.read(buffer);
                    if (cnt != -1) {
                        zipOutputStream.write(buffer, 0, cnt);
                    }
                } while (cnt != -1);

                zipOutputStream.closeEntry();
            } finally {
                in.close();
            }

        }
    }

    /**
     * Copies assets/kmz/<name> for the normal and the highlight icon into the staging folder; an
     * icon that fails to open or copy is skipped, and doc.kml still refers to it.
     */
    private void copyKmzPngAssetsToCache(final KmzFile file) {
        AssetManager assetManager = context.getAssets();

        for (final String name : new String[]{file.getKmzNormalAssetName(), file.getKmzHighlightAssetName()}) {
            try {
                final InputStream in = assetManager.open(KMZ_FOLDER_NAME + "/" + name);
                final File addThisFile = new File(KMZ_FOLDER_PATH, name);

                // Both streams close even when a read or write throws.
                try (final FileOutputStream out = new FileOutputStream(addThisFile);
                     final InputStream input = in)
                {
                    final byte[] buf = new byte[1024];
                    int len;
                    while ((len = input.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    input.close();
                    out.flush();
                }
            } catch (IOException e) {
                // assets that cannot be copied are skipped
            }
        }
    }

    /**
     * Declares one Style per icon, with id and href both set to the asset name, then a StyleMap
     * under getKmzStyleMapId pairing the normal and highlight keys with those styles, followed by
     * the placemarks.
     */
    private String toKmlString(KmzFile file) {
        String xml = new String();
        xml += "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        xml += "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\" xmlns:kml=\"http://www.opengis.net/kml/2.2\" xmlns:atom=\"http://www.w3.org/2005/Atom\">";
        xml += "<Folder>";

        xml += "<open>1</open>";

        xml += "<Style id=\"" + file.getKmzNormalAssetName() + "\">";
        xml += "<IconStyle>";
        xml += "<Icon>";
        xml += "<href>" + file.getKmzNormalAssetName() + "</href>";
        xml += "</Icon>";
        xml += "</IconStyle>";
        xml += "</Style>";


        xml += "<Style id=\"" + file.getKmzHighlightAssetName() + "\">";
        xml += "<IconStyle>";
        xml += "<Icon>";
        xml += "<href>" + file.getKmzHighlightAssetName() + "</href>";
        xml += "</Icon>";
        xml += "</IconStyle>";
        xml += "</Style>";

        xml += "<StyleMap id=\"" + file.getKmzStyleMapId() + "\">";
        // "#" plus the asset name points at the Style id declared above, so renaming an asset
        // changes both the id and the reference.
        xml += "<Pair><key>normal</key><styleUrl>#" + file.getKmzNormalAssetName() + "</styleUrl></Pair>";
        xml += "<Pair><key>highlight</key><styleUrl>#" + file.getKmzHighlightAssetName() + "</styleUrl></Pair>";
        xml += "</StyleMap>";


        // Placemarks follow in list order; an empty list yields a document with only the styles.
        for (KmlPlacemark kmzPlaceMark : file.getPlacemarks()) {
            xml += kmzPlaceMark.toKmlString();
        }

        xml += "</Folder>";
        xml += "</kml>";

        LOGGER.debug("Generated KML file: " + xml);
        return xml;
    }

}
