/*
 * Declares inject overloads for ResetPasswordDialog and ResetPasswordCNActivity, which live in
 * separate reset_password packages.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.reset_password.views.ResetPasswordDialog;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;

public interface ResetPasswordInjector {
  void inject(ResetPasswordDialog resetPasswordDialog);

  void inject(ResetPasswordCNActivity resetPasswordActivity);
}
