package de.torvatec.connected.lib.reset_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialogFragment;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.reset_password.views.ResetPasswordDialog;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import gateway.GatewayStandIn;

import java.util.List;

/** "Forgot password" on the login screen; the China market's reset by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class ResetPasswordTest {

    @Test
    public void theAccountApiMailsTheReset() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = gateway.account("erika@example.com");
        // The password makes the address a held account with credentials before the dialog sends
        // it.
        account.addProperty("password", "Old-Pass1");
        LoginActivity login = forgotPassword("erika@example.com");

        // The dialog leaving the fragment manager marks the send as finished, so the account's
        // messages are read only after that.
        AppStart.await(() -> login.getSupportFragmentManager().findFragmentByTag("ResetPasswordDialog") == null);
        // The first entry of the account's "messages" array must be the reset mail, so no other
        // message may be recorded before it.
        assertEquals("passwordReset", account.getAsJsonArray("messages").get(0).getAsJsonObject().get("type").getAsString());
    }

    /** An address without an account: the account API refuses it and the dialog says so. */
    @Test
    public void anUnknownAddressIsRefused() {
        AppStart.gateway();
        LoginActivity login = forgotPassword("nobody@example.com");

        FragmentManager fragments = login.getSupportFragmentManager();
        // The null check comes first because getResult on a missing fragment would throw, and a
        // fragment without a result is still loading.
        AppStart.await(() -> fragments.findFragmentByTag("ResetPassword") != null
                && ((LoadingDialogFragment) fragments.findFragmentByTag("ResetPassword")).getResult() != null);
        assertEquals(login.getString(R.string.something_went_wrong_please_try_again),
                ((LoadingDialogFragment) fragments.findFragmentByTag("ResetPassword")).getResult());
    }

    /** The China market's reset (its login screen opens it): a code by SMS, then the new password. */
    @Test
    public void theChinaMarketResetsByTheCodeTexted() {
        GatewayStandIn gateway = AppStart.gateway();
        // The account is keyed with the +86 prefix while only the 11 local digits are typed, so
        // the reset must reach it with the country code added.
        JsonObject account = gateway.account("+8613800000000");
        account.addProperty("password", "Old-Pass1");
        ResetPasswordCNActivity reset = (ResetPasswordCNActivity) AppStart.open(
                ResetPasswordCNActivity.createIntent(AppStart.app(), true));
        type(reset, R.id.reset_password_cn_phone_number_edit_text, "13800000000");
        reset.findViewById(R.id.reset_password_cn_send_sms_button).performClick();
        AppStart.await(() -> account.has("resetCode"));

        type(reset, R.id.reset_password_cn_sms_token_edit_text, account.get("resetCode").getAsString());
        type(reset, R.id.reset_password_cn_new_password_edit_text, "New-Pass22");
        // a confirmation that differs: leaving it shows the mismatch
        type(reset, R.id.reset_password_cn_confirm_password_edit_text, "New-Pass2");
        // Focusing the confirmation and then the new password makes the confirmation lose focus,
        // which is when the mismatch between New-Pass22 and New-Pass2 is checked.
        reset.findViewById(R.id.reset_password_cn_confirm_password_edit_text).requestFocus();
        reset.findViewById(R.id.reset_password_cn_new_password_edit_text).requestFocus();
        AppStart.idle();
        // the new password has the focus: the line under it shows the password requirements
        assertEquals(List.of(reset.getString(R.string.password_requirements)),
                AppStart.texts(reset.findViewById(R.id.reset_password_cn_password_hint_text_view)));
        // The screen's text is the assertion message, so a failure shows what was displayed.
        assertTrue(AppStart.screen(reset), AppStart.screen(reset).contains(reset.getString(R.string.create_account_passwords_do_not_match)));
        // With a matching confirmation, the submit should change the stored password, which the
        // wait below checks.
        type(reset, R.id.reset_password_cn_confirm_password_edit_text, "New-Pass22");
        reset.findViewById(R.id.reset_password_cn_button).performClick();
        AppStart.await(() -> account.get("password").getAsString().equals("New-Pass22"));
    }

    /** The China market's phone number left before a code is typed: the field marks the number it holds. */
    @Test
    public void theChinaMarketsPhoneNumberFieldMarksTheNumber() {
        AppStart.gateway();
        ResetPasswordCNActivity reset = (ResetPasswordCNActivity) AppStart.open(
                ResetPasswordCNActivity.createIntent(AppStart.app(), true));
        // "13" is only the start of a number, typed before the field is left.
        type(reset, R.id.reset_password_cn_phone_number_edit_text, "13");
        EditText phone = reset.findViewById(R.id.reset_password_cn_phone_number_edit_text);
        phone.requestFocus();
        reset.findViewById(R.id.reset_password_cn_sms_token_edit_text).requestFocus();
        AppStart.idle();
        // Index 2 of the relative compound drawables is the end drawable, which must be the delete
        // icon.
        assertEquals(R.drawable.ic_delete_edit_text, shadowOf(phone.getCompoundDrawablesRelative()[2]).getCreatedFromResId());
    }

    /** The China market's reset: an ordinary mobile number typed, the code can be sent to it. */
    @Test
    public void theChinaMarketsMobileNumberCanBeTexted() {
        AppStart.gateway();
        ResetPasswordCNActivity reset = (ResetPasswordCNActivity) AppStart.open(
                ResetPasswordCNActivity.createIntent(AppStart.app(), true));
        type(reset, R.id.reset_password_cn_phone_number_edit_text, "13800000000");
        // An 11-digit number such as 13800000000 is enough to enable the send button without any
        // other field.
        assertTrue(reset.findViewById(R.id.reset_password_cn_send_sms_button).isEnabled());
    }

    /** The login screen's "Forgot password", the address typed into the dialog and sent. */
    static LoginActivity forgotPassword(String email) {
        LoginActivity login = AppStart.launch();
        login.findViewById(R.id.login_forgot_password_button).performClick();
        AppStart.idle();
        // Idling after the click lets the dialog be added so that it can be found by its tag.
        ResetPasswordDialog dialog = (ResetPasswordDialog) login.getSupportFragmentManager().findFragmentByTag("ResetPasswordDialog");
        ((EditText) dialog.requireView().findViewById(R.id.email_edit_text)).setText(email);
        // Idling here lets the dialog react to the address before the send button is clicked.
        AppStart.idle();
        dialog.requireView().findViewById(R.id.send_email_button).performClick();
        return login;
    }

    /**
     * Idling after setText lets the screen's text listeners and any work they post run before the
     * caller's next step.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        AppStart.idle();
    }
}
