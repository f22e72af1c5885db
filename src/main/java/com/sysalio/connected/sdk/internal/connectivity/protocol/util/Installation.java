/*
 * Provides an installation identifier that persists across launches. On first use it creates a
 * random UUID string, passes it through CryptoUtil.encodeWithAes, and writes it to a file in the
 * app's files directory. Later calls read that file back through CryptoUtil.decodeWithAes. The
 * result is kept in a static field, so the file is read only until the first successful read in
 * the process.
 */
package com.sysalio.connected.sdk.internal.connectivity.protocol.util;

import android.content.Context;

import com.sysalio.connected.sdk.util.CryptoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Installation {
    protected static final String INSTALLATION = "INSTALLATION";
    /**
     * Static cache shared by every Installation instance; it stays null until id() has read the
     * file.
     */
    protected static String sID = null;

    Installation() {
    }

    public synchronized String id(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists())
                    writeInstallationFile(installation);
                sID = readInstallationFile(installation);
            } catch (Exception e) {
                // Any file or decoding error is rethrown unchecked, and sID stays null, so the
                // next call tries again.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    private static String readInstallationFile(File installation) throws Exception {
        FileInputStream fileInputStream = new FileInputStream(installation);
        byte[] bytes = new byte[(int) installation.length()];
        fileInputStream.read(bytes);
        fileInputStream.close();
        bytes = CryptoUtil.decodeWithAes(bytes);
        String retStr = new String(bytes, StandardCharsets.UTF_8);
        return retStr;
    }

    private static void writeInstallationFile(File installation) throws Exception {
        String id = UUID.randomUUID().toString();
        byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
        byte[] idBytesEnc = CryptoUtil.encodeWithAes(idBytes);
        FileOutputStream out = new FileOutputStream(installation);
        out.write(idBytesEnc);
        out.close();
    }
}
