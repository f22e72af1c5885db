/*
 * Contract for turning a username and password, or any string, into Base64 text.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth;

public interface CredentialEncoder {

    String encodeBasicAuth(String username, String password);

    String encodeBase64(String base64);
}
