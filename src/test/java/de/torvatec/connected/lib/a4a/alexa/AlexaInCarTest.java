/*
 * Drives the car link, the gateway and the app through token hand-over, token refresh and audio
 * playback for the in-car voice assistant. The account is created at the gateway and the feature
 * flag is set before login. The app is then closed, so plugging in the car has to start the link
 * by itself. Each later step writes a request into the BON property and waits on what the app
 * writes back there, on the account's state at the gateway, or on the requests the gateway
 * received.
 */
package de.torvatec.connected.lib.a4a.alexa;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.launchdarkly.android.LDClient;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Alexa in the car: the car's Alexa app talks to the phone app through a CDS property. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class AlexaInCarTest {

    /**
     * Name of the remoting property that both sides write their JSON messages to.
     */
    private static final String BON = "api.ipaThirdParty";

    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /**
     * Plugged in, the app greets the car's Alexa app and hands it the user's token; asked for a new token, it
     * refreshes it at the gateway and hands that on; a directive the car names is fetched and played.
     */
    @Test
    public void tokensDirectivesAndAudio() throws Exception {
        car = CarLink.start();
        GatewayStandIn gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "secret1", CarLink.VIN);
        AppStart.app();
        // The flag is switched on before login and before the car is plugged in.
        LDClient.get().setFlag("alexa-in-car", true);
        AppStart.login("max@example.com", "secret1");
        AppStart.close(); // the phone in the pocket
        car.plugIn();

        // The account object is read again on every check, so the wait sees the token the gateway
        // holds at that moment.
        AppStart.await(() -> car.headUnit.remoting.written(BON).toString().contains(account.get("accessToken").getAsString()));
        // Taken after the first hand-over, so the refresh check below can tell a new token from
        // this one.
        String first = account.get("accessToken").getAsString();
        // The car's requests are written only once the app has subscribed to the property, so that
        // the app sees them.
        AppStart.await(() -> car.headUnit.remoting.subscribed(BON));

        car.headUnit.remoting.setProperty(BON, "{\"ipaThirdParty\":{\"refreshOmcTokenRequest\":{\"_msgId\":\"car.1\"}}}");
        AppStart.await(() -> !account.get("accessToken").getAsString().equals(first)
                && car.headUnit.remoting.written(BON).toString().contains(account.get("accessToken").getAsString()));

        JsonObject payloads = new JsonObject();
        payloads.add("p1", JsonParser.parseString("{name:'PLAY', playBehavior:'REPLACE_ALL', audioItem:{id:'a1', token:'t1',"
                + " streamUri:'" + AppStart.GATEWAY_BASE_URL + "/avs-audio/a1.mp3'}}"));
        // The gateway holds the directive under the id p1, and the car's message below names that
        // id instead of carrying the payload.
        gateway.data("avs").add("payloads", payloads);
        car.headUnit.remoting.setProperty(BON, "{\"ipaThirdParty\":{\"directivePayload\":{\"id\":\"p1\",\"_msgId\":\"car.2\"}}}");
        AppStart.await(() -> gateway.data("avs").has("events")
                && gateway.data("avs").getAsJsonArray("events").toString().contains("PLAYBACK_STARTED"));
        // Gson's parser is lenient, so the single-quoted JSON here parses. contains compares
        // elements by value, so all four fields must match the recorded event.
        assertTrue(gateway.data("avs").getAsJsonArray("events").contains(
                JsonParser.parseString("{type:'PLAYBACK_STARTED', token:'t1', offsetMillis:0, id:'a1'}")));
        // the player asks for the stream
        AppStart.await(() -> gateway.received().stream().anyMatch(r -> r.path.equals("/avs-audio/a1.mp3")));
    }
}
