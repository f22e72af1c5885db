/*
 * Declares the three password reset operations, each reported as a Completable that either
 * completes or errors.
 */
package de.torvatec.connected.lib.reset_password.api;

import io.reactivex.Completable;

public interface ResetPasswordService {

  Completable resetPassword(String userEmail);

  Completable verifyAccountExists(String phoneNumber);

  Completable resetPasswordBySms(String smsCode, String phoneNumber, String newPassword);
}
