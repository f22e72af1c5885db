/*
 * Sends the new password as a plain-text request body containing exactly the given string.
 */
package de.torvatec.connected.lib.reset_password.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TextBodyFactory implements PasswordBodyFactory {
  @Override
  public RequestBody createBody(String password) {
    return RequestBody.create(MediaType.parse("text/plain"), password);
  }
}
