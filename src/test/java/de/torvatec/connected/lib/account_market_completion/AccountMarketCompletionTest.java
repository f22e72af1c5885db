/*
 * Drives the market-completion screen end to end: one account is created on the gateway, the user
 * logs in to reach the navigation drawer, and the completion activity is started from the drawer
 * with an explicit Intent. The country and language spinners are set through the helper the
 * account-creation test uses. Confirming must finish the screen with RESULT_OK and write both
 * choices, as codes, into the profile of the account the gateway holds.
 */
package de.torvatec.connected.lib.account_market_completion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_creation.CreateAccountTest;
import de.torvatec.connected.lib.account_market_completion.views.AccountMarketCompletionActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import gateway.GatewayStandIn;

/**
 * The country and language of the account completed. The login screen opens the screen (for a
 * result) after the login when the account API's flag asks for the market; the flag server isn't here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class AccountMarketCompletionTest {

    @Test
    public void theChosenCountryAndLanguageGoToTheAccount() {
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "Secret-Pass1");
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "Secret-Pass1");
        Activity market = AppStart.open(new Intent(drawer, AccountMarketCompletionActivity.class));
        // The screen shows the logged-in user's e-mail, which ties it to the account created
        // above.
        assertTrue(AppStart.screen(market).contains("max@example.com"));

        CreateAccountTest.choose(market.findViewById(R.id.country_choice_spinner), "Germany");
        CreateAccountTest.choose(market.findViewById(R.id.language_choice_spinner), "German");
        market.findViewById(R.id.confirm_region).performClick();
        // Confirming completes asynchronously, so the test waits until the activity is finishing
        // before it reads the result code.
        AppStart.await(market::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(market).getResultCode());
        JsonObject profile = account.getAsJsonObject("profile");
        // Display names become codes: "Germany" is stored as "DE" and "German" as "de", with the
        // country upper-case and the language lower-case.
        assertEquals("DE", profile.get("country").getAsString());
        assertEquals("de", profile.get("language").getAsString());
    }
}
