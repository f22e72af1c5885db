/*
 * Abstracts how a new password is turned into an OkHttp request body.
 */
package de.torvatec.connected.lib.reset_password.api;

import okhttp3.RequestBody;

public interface PasswordBodyFactory {

  RequestBody createBody(String password);

}
