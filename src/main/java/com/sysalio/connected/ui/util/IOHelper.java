package com.sysalio.connected.ui.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/***************************************************************************************************
 * This class contains helper methods.
 **************************************************************************************************/
public class IOHelper {

    private IOHelper() {
        // empty
    }

    /***********************************************************************************************
     * Reads all bytes from input stream.
     *
     * @param input
     *            stream with data to read
     *
     * @return all bytes from input stream
     * @throws IOException
     **********************************************************************************************/
    public static byte[] readBytes(InputStream input) throws IOException {
        // A null stream yields this empty array rather than null, so callers never need a null
        // check on the result.
        byte[] buffer = new byte[]{};

        if (input != null) {
            ByteArrayOutputStream output = null;

            try {
                // open output stream for writing all read data into it
                output = new ByteArrayOutputStream();

                // read data in bytes
                byte[] bytes = new byte[1024];
                int read = 0;
                // Each pass copies only the bytes actually read; the final partial chunk is
                // shorter than 1024.
                while ((read = input.read(bytes)) != -1)
                    output.write(bytes, 0, read);
                buffer = output.toByteArray();
            } finally {
                // The input stream is always closed here, even on a read failure, so the caller
                // must not reuse it afterwards.
                input.close();
                if (output != null)
                    output.close();
            }
        }

        return buffer;
    }

    /***********************************************************************************************
     * Reads content of specified stream as string.
     *
     * @param stream
     *            stream with string data to read
     *
     * @return content of specified stream as string
     **********************************************************************************************/
    public static String readString(InputStream stream) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();

        try {
            // open reader for specified stream
            reader = new BufferedReader(new InputStreamReader(stream));

            String line = null;
            // readLine strips line terminators, so the joined result has no newlines; "a\nb"
            // becomes "ab".
            while ((line = reader.readLine()) != null)
                builder.append(line);

            // done
            return builder.toString();
        } catch (IOException e) {
            // ignore problems
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        // something went wrong
        return null;
    }

    /***********************************************************************************************
     * Escape string for use in JSON (must escape '\' and '"' chars with '\').
     *
     * @param string
     *            - string with characters to escape
     *
     * @return string formatted for use in JSON
     **********************************************************************************************/
    public static String escapeForJson(String string) {
        // Backslashes must be doubled before quotes are escaped, otherwise the backslash added for
        // a quote would be doubled too; a"b\ becomes a\"b\\. Null yields an empty string.
        return (string != null) ?
        // replace '\'
                string.replace("\\", "\\\\")
                        // replace '"'
                        .replace("\"", "\\\"") : "";
    }
}
