/*
 * Builds HTTP Basic credentials by joining username and password with a colon and Base64-encoding
 * the UTF-8 bytes; NO_WRAP leaves out line breaks, so the result fits on one header line.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class BasicAuthEncoder implements CredentialEncoder {

    @Override
    public String encodeBasicAuth(String username, String password) {
        String credentials = username + ":" + password;
        return encodeBase64(credentials);
    }

    @Override
    public String encodeBase64(String base64) {
        byte[] bytes = base64.getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

}
