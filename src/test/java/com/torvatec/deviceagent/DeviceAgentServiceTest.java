package com.torvatec.deviceagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.se.omapi.ISecureElementService;

import com.android.se.SecureElementCard;
import com.android.se.SecureElementService;
import com.brilavio.notificationserver.NotificationServer;
import com.skms.android.agent.SKMSAgentService;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;

import kotlin.Unit;
import unnamed.AgentLogger;
import unnamed.HexCodec;
import unnamed.SkmsAgentConnection;

/**
 * Each job of the device agent through DeviceAgentService as DeviceAgentServiceImpl builds it, over
 * the stand-ins of the secure element service, the SKMS agent service and the notification server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocalSecureElementServiceShadow.class)
public class DeviceAgentServiceTest {

    static final String CPLC = "4790530047905300";
    static final String KEY_AID = "A000000604536D6172744B6579000101";
    /**
     * The agent's element address: it appears in the agent's polls and as originURI in its
     * registration, and incoming notifications are addressed to it.
     */
    static final String ELEMENT_URI = "cplc://" + CPLC + "@app";
    /**
     * Command sent to the issuer security domain to install the key applet, with KEY_AID as its
     * trailing part.
     */
    static final String INSTALL_KEY_APPLET = "80E60C001110" + KEY_AID;

    SecureElementCard card;
    SKMSAgentService skms;
    NotificationServer server;
    DeviceAgentService service;

    @Before
    public void setUp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Sets the shadowed Build.MANUFACTURER before the agent is built, for every test.
        ShadowBuild.setManufacturer("samsung");
        PackageInfo skmsPackage = new PackageInfo();
        skmsPackage.packageName = SkmsAgentConnection.PACKAGE;
        // Registers a package under SkmsAgentConnection.PACKAGE in the shadow package manager, so
        // a lookup of the SKMS agent package finds it installed.
        shadowOf(application.getPackageManager()).installPackage(skmsPackage);
        card = new SecureElementCard(HexCodec.hexToBytes(CPLC));
        skms = new SKMSAgentService(card);
        ShadowApplication shadowApplication = shadowOf(application);
        // bindService calls onServiceConnected directly, so the agent is connected to its services
        // without a looper having to run.
        shadowApplication.setBindServiceCallsOnServiceConnectedDirectly(true);
        shadowApplication.setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ISecureElementService.class.getName()).setComponent(SecureElementService.COMPONENT),
                SecureElementService.COMPONENT, new SecureElementService().addReader("eSE1", card));
        shadowApplication.setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(SkmsAgentConnection.SERVICE), SkmsAgentConnection.SERVICE, skms);
        server = new NotificationServer();
        service = new DeviceAgentServiceImpl(application, "app", "1.0", server.url(), "tsm.host");
    }

    @After
    public void tearDown() {
        // Listening stops before the server goes down, for tests that never stopped it.
        service.stopListening();
        server.stop();
        // initialize(true) turns this static flag on, so it is reset to keep later tests from
        // inheriting it.
        AgentLogger.setEnabled(false);
    }

    /** Installs and personalises the digital key applet with transponder id 300. */
    void personaliseKeyApplet() {
        // Sent to the ISD, this installs the applet; the transponder id set next personalises it,
        // with bytes 0x01 0x2C being 300 as a big-endian number.
        card.transmit(SecureElementCard.ISD_AID, HexCodec.hexToBytes(INSTALL_KEY_APPLET));
        card.keyApplet(KEY_AID).transponderId = new byte[] {0x01, 0x2C};
    }

    void initialize() {
        // release() starts the agent's initialisation; the state stream is then filtered to its
        // first true, and timeout with blockingFirst throws if ready does not come within 15 s.
        service.release();
        assertTrue(service.observeState().filter(ready -> ready).timeout(15, TimeUnit.SECONDS).blockingFirst());
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // A 20 s deadline from the first call; the condition is checked before each 50 ms sleep,
        // so a condition already met returns at once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    List<Map<String, Object>> sent(String type) {
        // Each received message must carry a payload map; its type field selects the messages
        // returned.
        return server.received().stream().filter(n -> type.equals(((Map<?, ?>) n.get("payload")).get("type")))
                .collect(java.util.stream.Collectors.toList());
    }

    static String notification(String id, String type, String value) {
        return "{\"messageId\":\"" + id + "\",\"originURI\":\"tsm://tsm.host\",\"destinationURI\":\"" + ELEMENT_URI
                + "\",\"ttl\":600,\"confirmable\":true,\"payload\":{\"type\":\"" + type + "\",\"value\":" + value + "}}";
    }

    static String script(String target, String... capdus) {
        // One script for a target AID, with stopOnError always true; for example script(KEY_AID,
        // "A", "B") gives the capdu array ["A","B"].
        return "{\"target\":\"" + target + "\",\"capdu\":[\"" + String.join("\",\"", capdus) + "\"],\"stopOnError\":true}";
    }

    /**
     * Successful end of an install operation; most listening tests queue it last.
     */
    static final String OPERATION_END = notification("end", "OperationEnd", "{\"operation\":\"install\",\"status\":\"success\"}");

    @Test
    public void isSupportedActivatesTheContactlessServiceOfTheKeyApplet() {
        personaliseKeyApplet();
        initialize();
        // isSupported answers true and, as checked next, activates contactless on the key applet
        // as a side effect.
        assertTrue(service.isSupported().timeout(10, TimeUnit.SECONDS).blockingGet());
        assertTrue(card.isContactlessActive(KEY_AID));
    }

    @Test
    public void initializeSwitchesApduLoggingOn() {
        initialize();
        // initialize(true) completes with Kotlin's Unit and turns on the static AgentLogger flag.
        assertEquals(Unit.INSTANCE, service.initialize(true).timeout(10, TimeUnit.SECONDS).blockingGet());
        assertTrue(AgentLogger.enabled);
    }

    @Test
    public void isInitializedTellsWhetherTheKeyAppletIsPersonalised() {
        // Installed but not personalised, with no transponder id yet, so isInitialized answers
        // false.
        card.transmit(SecureElementCard.ISD_AID, HexCodec.hexToBytes(INSTALL_KEY_APPLET));
        initialize();
        assertFalse(service.isInitialized().timeout(10, TimeUnit.SECONDS).blockingGet());
        // A one-byte id is enough to count as personalised, and the agent sees it without being
        // initialised again.
        card.keyApplet(KEY_AID).transponderId = new byte[] {0x01};
        assertTrue(service.isInitialized().timeout(10, TimeUnit.SECONDS).blockingGet());
    }

    @Test
    public void deviceIdIsTheCplcTheSkmsAgentReads() {
        initialize();
        assertEquals(CPLC, service.getDeviceId().timeout(10, TimeUnit.SECONDS).blockingGet());
    }

    @Test
    public void agentVersionIsTheTransponderIdOfTheKeyApplet() {
        personaliseKeyApplet();
        initialize();
        // The id 0x012C set by personaliseKeyApplet comes back as the decimal string "300".
        assertEquals("300", service.getAgentVersion().timeout(10, TimeUnit.SECONDS).blockingGet());
    }

    @Test
    public void vehicleIsReadyWithTheKeyAppletAndDeviceOnceContactlessIsActive() {
        initialize();
        // Without the applet the vehicle is not ready. The same initialised agent then sees the
        // applet personalised, so readiness is read fresh on each call.
        assertFalse(service.isVehicleReady().timeout(10, TimeUnit.SECONDS).blockingGet());
        personaliseKeyApplet();
        assertTrue(service.isVehicleReady().timeout(10, TimeUnit.SECONDS).blockingGet());
        // Device readiness stays false until isSupported has activated contactless on the applet.
        assertFalse(service.isDeviceReady().timeout(10, TimeUnit.SECONDS).blockingGet());
        service.isSupported().timeout(10, TimeUnit.SECONDS).blockingGet();
        assertTrue(service.isDeviceReady().timeout(10, TimeUnit.SECONDS).blockingGet());
    }

    @Test
    public void observeStateEmitsTrueOnceTheAgentIsInitialized() {
        // Before release the stream must not report true within 1 s; onErrorReturnItem turns a
        // timeout into false, so both silence and an emitted false pass.
        assertFalse(service.observeState().timeout(1, TimeUnit.SECONDS).onErrorReturnItem(false).blockingFirst());
        service.release();
        assertTrue(service.observeState().filter(ready -> ready).timeout(15, TimeUnit.SECONDS).blockingFirst());
    }

    @Test
    public void startListeningPollsTheServerUntilStopListening() throws Exception {
        initialize();
        service.startListening();
        // At least three polls must arrive, and the first carries ELEMENT_URI.
        await(() -> server.polls().size() >= 3);
        assertEquals(ELEMENT_URI, server.polls().get(0));
        service.stopListening();
        // The 2.5 s pause lets a poll already under way finish; the count taken then must not grow
        // over the next 2 s.
        Thread.sleep(2500);
        int polls = server.polls().size();
        Thread.sleep(2000);
        assertEquals(polls, server.polls().size());
    }

    @Test
    public void listeningRegistersTheDeviceWithTheNotificationServerOnce() throws Exception {
        server.queue(OPERATION_END);
        initialize();
        service.startListening();
        await(() -> server.polls().size() >= 2);
        // The registration's originURI is ELEMENT_URI, its mobileApplication name is "app", and
        // its first se entry carries the CPLC as id.
        Map<String, Object> notifyDeviceId = sent("NotifyDeviceId").get(0);
        assertEquals(ELEMENT_URI, notifyDeviceId.get("originURI"));
        Map<?, ?> value = (Map<?, ?>) ((Map<?, ?>) notifyDeviceId.get("payload")).get("value");
        assertEquals("app", ((Map<?, ?>) value.get("mobileApplication")).get("name"));
        assertEquals(CPLC, ((Map<?, ?>) ((List<?>) value.get("se")).get(0)).get("id"));
        server.queue(OPERATION_END);
        // Listening is started again on the same agent: after a third poll there is still exactly
        // one NotifyDeviceId.
        service.startListening();
        await(() -> server.polls().size() >= 3);
        assertEquals(1, sent("NotifyDeviceId").size());
    }

    @Test
    public void pullFetchesTheNamedNotificationAndProcessesIt() throws Exception {
        personaliseKeyApplet();
        // m42 is held on the server, not queued, so it arrives only when the agent fetches it by
        // the id that the Pull notification names.
        server.hold("m42", notification("m42", "Script", "{\"scripts\":[" + script(KEY_AID, "8040100500") + "]}"));
        server.queue(notification("p1", "Pull", "{\"messageId\":\"m42\"}"), OPERATION_END);
        initialize();
        service.startListening();
        await(() -> !sent("ScriptResponse").isEmpty());
        Map<?, ?> value = (Map<?, ?>) ((Map<?, ?>) sent("ScriptResponse").get(0).get("payload")).get("value");
        Map<?, ?> response = (Map<?, ?>) ((List<?>) value.get("scriptResponses")).get(0);
        assertEquals("ok", response.get("status"));
        // The script's one command answers 9000, reported as a one-element rapdu list with status
        // ok.
        assertEquals(List.of("9000"), response.get("rapdu"));
    }

    @Test
    public void incomingScriptRunsOnTheSecureElementAndItsResponsesAreSent() throws Exception {
        // An install operation: a start, then a Script notification with two scripts (install the
        // applet through the ISD, then one command to the new applet), a progress step and the
        // end.
        server.queue(notification("s1", "OperationStart", "{\"operation\":\"install\"}"),
                notification("s2", "Script", "{\"scripts\":[" + script(SecureElementCard.ISD_AID, INSTALL_KEY_APPLET) + ","
                        + script(KEY_AID, "80E2000002012C") + "]}"),
                notification("s3", "OperationProgress", "{\"operation\":\"install\",\"step\":\"personalize\"}"),
                OPERATION_END);
        initialize();
        service.startListening();
        await(() -> !sent("ScriptResponse").isEmpty());
        Map<String, Object> reply = sent("ScriptResponse").get(0);
        // Only s2, the Script notification, is confirmed by the ScriptResponse; the start and
        // progress notifications are not.
        assertEquals(List.of("s2"), reply.get("confirmationIds"));
        Map<?, ?> value = (Map<?, ?>) ((Map<?, ?>) reply.get("payload")).get("value");
        for (Object response : (List<?>) value.get("scriptResponses")) {
            assertEquals("ok", ((Map<?, ?>) response).get("status"));
        }
        service.stopListening();
        // After listening stops, the applet that the script installed reports transponder id 300.
        assertEquals("300", service.getAgentVersion().timeout(10, TimeUnit.SECONDS).blockingGet());
    }

    @Test
    public void aScriptStoppedOnErrorClosesItsChannelForTheNextScript() throws Exception {
        personaliseKeyApplet();
        // Notification s1 holds two scripts for the key applet and s2 holds one; the test expects
        // s1's first script, with its shorter command, to stop on error while s2 still runs ok on
        // the same applet.
        server.queue(notification("s1", "Script", "{\"scripts\":[" + script(KEY_AID, "8040") + ","
                        + script(KEY_AID, "8040100500") + "]}"),
                notification("s2", "Script", "{\"scripts\":[" + script(KEY_AID, "8040100500") + "]}"), OPERATION_END);
        initialize();
        service.startListening();
        await(() -> sent("ScriptResponse").size() >= 2);
        // The response is picked out by its confirmation of s2, whatever the order in which the
        // responses arrived.
        Map<String, Object> reply = sent("ScriptResponse").stream()
                .filter(n -> List.of("s2").equals(n.get("confirmationIds"))).findFirst().get();
        Map<?, ?> value = (Map<?, ?>) ((Map<?, ?>) reply.get("payload")).get("value");
        assertEquals("ok", ((Map<?, ?>) ((List<?>) value.get("scriptResponses")).get(0)).get("status"));
    }

    @Test
    public void batchesWithAnUnknownStepOperationOrStatusAreSkippedAndTheNextBatchIsProcessed() throws Exception {
        personaliseKeyApplet();
        // The first three batches each carry one notification whose value the test treats as
        // unknown (step verify, operation migrate, status pending); the fourth holds the script
        // and the end.
        server.queue(notification("p1", "OperationProgress", "{\"operation\":\"install\",\"step\":\"verify\"}"));
        server.queue(notification("o1", "OperationStart", "{\"operation\":\"migrate\"}"));
        server.queue(notification("e1", "OperationEnd", "{\"operation\":\"install\",\"status\":\"pending\"}"));
        server.queue(notification("s1", "Script", "{\"scripts\":[" + script(KEY_AID, "8040100500") + "]}"), OPERATION_END);
        initialize();
        service.startListening();
        await(() -> !sent("ScriptResponse").isEmpty());
        // The first ScriptResponse confirms s1 only, so the skipped batches produced no response
        // of their own.
        assertEquals(List.of("s1"), sent("ScriptResponse").get(0).get("confirmationIds"));
    }

    @Test
    public void incomingScriptRunsUnderATurkishDeviceLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // String case conversion that uses the default locale maps 'i' and 'I' differently in
        // Turkish, so the full script run is repeated under tr-TR.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            incomingScriptRunsOnTheSecureElementAndItsResponsesAreSent();
        } finally {
            // The default locale is JVM-wide, so it is restored even when the inner test fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void ssdIsCreatedAndDeletedThroughTheSkmsAgent() throws Exception {
        // The same SSD descriptor is used for both the create and the delete notification.
        String ssd = "{\"serviceId\":\"svc\",\"ssdAid\":\"A0000001515353440001\",\"timestamp\":1700000000000,"
                + "\"signature\":\"c2ln\",\"syncSignature\":\"c3luYw==\"}";
        server.queue(notification("c1", "CreateSSD", ssd));
        server.queue(notification("d1", "DeleteSSD", ssd), OPERATION_END);
        initialize();
        service.startListening();
        await(() -> !sent("DeleteSSDResponse").isEmpty());
        Map<?, ?> created = (Map<?, ?>) ((Map<?, ?>) sent("CreateSSDResponse").get(0).get("payload")).get("value");
        Map<?, ?> deleted = (Map<?, ?>) ((Map<?, ?>) sent("DeleteSSDResponse").get(0).get("payload")).get("value");
        // The create response's correlationId is c1, the messageId of the CreateSSD notification.
        assertEquals("c1", created.get("correlationId"));
        assertEquals("success", created.get("status"));
        assertEquals("success", deleted.get("status"));
        // After the delete, the card no longer lists the SSD AID as installed.
        assertFalse(card.isInstalled("A0000001515353440001"));
    }

    @Test
    public void responsesThatFailedToSendAreResentWithTheNextPoll() throws Exception {
        personaliseKeyApplet();
        initialize();
        service.startListening();
        await(() -> !sent("NotifyDeviceId").isEmpty());
        // The next POST fails. The test still expects the ScriptResponse to arrive on a later
        // poll, exactly once.
        server.failNextPosts(1);
        server.queue(notification("s1", "Script", "{\"scripts\":[" + script(KEY_AID, "8040100500") + "]}"));
        server.queue(OPERATION_END);
        await(() -> !sent("ScriptResponse").isEmpty());
        assertEquals(1, sent("ScriptResponse").size());
    }

    @Test
    public void vehicleDataKeysTheAppletThatThenDecryptsTheTan() {
        personaliseKeyApplet();
        initialize();
        // The vehicle data command gives the key applet a vehicle key; blockingAwait waits at most
        // 10 s for completion.
        service.sendVehicleDataCommand(HexCodec.hexToBytes("805000000411223344")).blockingAwait(10, TimeUnit.SECONDS);
        assertNotNull(card.keyApplet(KEY_AID).vehicleKey);
        // The TAN command sent to the applet that now holds that key comes back as the string
        // "1234".
        assertEquals("1234", service.sendApduTan(HexCodec.hexToBytes("805200000420100070")).timeout(10, TimeUnit.SECONDS).blockingGet());
    }
}
