/*
 * Covers account sign-up from the login screen. openForm goes from login through "Create account"
 * to the form, and fill types the e-mail, both passwords, the title and the names. Each field is
 * idled after typing so its watchers run before the next step. The tests check the stored account
 * and profile, a resent confirmation, the refusal of an existing address, and that mismatched
 * passwords disable sending. choose picks a spinner item by clicking its row in the dialog the
 * spinner opens.
 */
package de.torvatec.connected.lib.account_creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivity;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivity;
import de.torvatec.connected.lib.common.widgets.edit_text.SpinnerEditText;
import de.torvatec.connected.lib.login.views.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import gateway.GatewayStandIn;

import java.util.List;

/** "Create account" on the login screen, the sign-up form, then the confirmation mail sent again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class CreateAccountTest {

    @Test
    public void createsTheAccountAndResendsTheConfirmationMail() {
        GatewayStandIn gateway = AppStart.gateway();
        // Every test opens the form from the login screen, so the path through "Create account" is
        // covered too.
        CreateAccountActivity form = openForm();
        fill(form, "erika@example.com", "Secret-Pass1", "Secret-Pass1");
        form.findViewById(R.id.create_account_button).performClick();

        // The confirmation screen comes up only after the gateway accepted the account.
        AccountConfirmationActivity confirmation = AppStart.next();
        JsonObject account = gateway.accounts().get("erika@example.com");
        assertEquals("Secret-Pass1", account.get("password").getAsString());
        // The Mrs/Miss choice is stored as MS; country and language are not typed in the form, so
        // the app supplies them.
        assertEquals("{\"salutation\":\"MS\",\"firstName\":\"Erika\",\"lastName\":\"Muster\",\"country\":\"US\",\"language\":\"en\"}",
                account.get("profile").toString());
        assertEquals(true, AppStart.screen(confirmation).contains("erika@example.com"));

        confirmation.findViewById(R.id.resend_email_button).performClick();
        // One confirmation mail went out on creation and the resend adds the second, so two
        // recorded messages mean the resend reached the gateway.
        AppStart.await(() -> account.getAsJsonArray("messages").size() == 2);
        assertEquals("[{\"type\":\"confirmation\"},{\"type\":\"confirmation\"}]", account.get("messages").toString());
    }

    /** The account API refuses an e-mail address that has an account: the form says so and stays open. */
    @Test
    public void anAddressThatHasAnAccountIsRefused() {
        GatewayStandIn gateway = AppStart.gateway();
        // An account already under this address, with a password the test can tell apart.
        gateway.account("erika@example.com").addProperty("password", "Old-Pass1");
        CreateAccountActivity form = openForm();
        fill(form, "erika@example.com", "Secret-Pass1", "Secret-Pass1");
        form.findViewById(R.id.create_account_button).performClick();

        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        assertEquals(form.getString(R.string.account_creation_error_account_already_exists),
                AppStart.texts(ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_message)).get(0));
        // The existing account's password is unchanged, so the refusal wrote nothing.
        assertEquals("Old-Pass1", gateway.accounts().get("erika@example.com").get("password").getAsString());
        // No next screen was started, so the form stayed open.
        assertNull(Shadows.shadowOf(AppStart.app()).getNextStartedActivity());
    }

    /** The password's requirements show while it has the focus; passwords that differ keep the form from being sent and show why, once the field is left. */
    @Test
    public void differentPasswordsAreNotSent() {
        AppStart.gateway();
        CreateAccountActivity form = openForm();
        fill(form, "erika@example.com", "Secret-Pass1", "Secret-Pass2");
        // Focus on the password field shows the requirements hint.
        form.findViewById(R.id.create_account_password_edit_text).requestFocus();
        AppStart.idle();
        assertEquals(List.of(form.getString(R.string.password_requirements)),
                AppStart.texts(form.findViewById(R.id.create_account_password_hint_text_view)));
        // The listener is called directly with false, as leaving the confirmation field does, so
        // the mismatch check runs.
        form.findViewById(R.id.create_account_confirm_password_edit_text).getOnFocusChangeListener()
                .onFocusChange(form.findViewById(R.id.create_account_confirm_password_edit_text), false);
        AppStart.idle();
        // The button stays disabled while the two passwords differ.
        assertFalse(form.findViewById(R.id.create_account_button).isEnabled());
        assertEquals(form.getString(R.string.create_account_passwords_do_not_match),
                ((TextView) form.findViewById(R.id.create_account_password_error_text_view)).getText().toString());
    }

    /** From the login screen's "Create account" to the form. */
    static CreateAccountActivity openForm() {
        LoginActivity login = AppStart.launch();
        login.findViewById(R.id.login_create_account_button).performClick();
        // next returns the screen the click started.
        return AppStart.next();
    }

    /**
     * Both passwords are typed before the title and names, so the mismatch is already in place
     * when the rest is filled.
     */
    static void fill(CreateAccountActivity form, String email, String password, String confirmation) {
        type(form, R.id.create_account_username_edit_text, email);
        type(form, R.id.create_account_password_edit_text, password);
        type(form, R.id.create_account_confirm_password_edit_text, confirmation);
        choose(form.findViewById(R.id.create_account_title_spinner), form.getString(R.string.account_creation_mrs_miss));
        type(form, R.id.create_account_first_name_edit_text, "Erika");
        type(form, R.id.create_account_last_name_edit_text, "Muster");
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        AppStart.idle();
    }

    /** Picks the item from the spinner's list, as the user does. */
    public static void choose(SpinnerEditText spinner, String item) {
        // The click opens a dialog; its list is taken from the newest dialog.
        spinner.performClick();
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every row whose text equals the item is clicked; if none matches, nothing is picked and
        // no error is raised.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                Shadows.shadowOf(list).performItemClick(i);
            }
        }
        // Idling lets the pick reach the spinner before the caller goes on.
        AppStart.idle();
    }
}
