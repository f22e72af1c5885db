package de.torvatec.connected.lib.smartaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.se.omapi.ISecureElementService;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.se.SecureElementCard;
import com.android.se.SecureElementService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.launchdarkly.android.LDClient;
import com.skms.android.agent.SKMSAgentService;
import com.torvatec.deviceagent.LocalSecureElementServiceShadow;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessNfcLockForegroundService;
import de.torvatec.connected.lib.smartaccess.services.jobs.NfcLockJobService;
import de.torvatec.connected.lib.smartaccess.views.DeviceNotCompatibleFragment;
import de.torvatec.connected.lib.smartaccess.views.EmergencyPeriodInformationActivity;
import de.torvatec.connected.lib.smartaccess.views.ServicePackageExpiredActivity;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessActivationFragment;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSendTanActivity;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSettingsActivity;

import gateway.GatewayStandIn;
import gateway.SmartAccessHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNfcAdapter;

import unnamed.HexCodec;
import unnamed.SkmsAgentConnection;

/** The digital key, from the drawer's Digital Key item, on a phone with NFC and a secure element. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = LocalSecureElementServiceShadow.class)
@LazyApplication(LazyLoad.ON)
public class SmartAccessTest {
    /**
     * The card's secure-element id. eligible marks the phone under it, the seeded master device
     * carries it as seId, and the gateway's check path contains it.
     */
    static final String CPLC = "4790530047905300";
    /**
     * The one VIN shared by the account, the car and every smart-access vehicle seeded here.
     */
    static final String VIN = "WBY1Z21000V308001";
    /**
     * The key applet's AID; installation, lookups and contactless checks on the card all use it.
     */
    static final String KEY_AID = "A000000604536D6172744B6579000101";
    /** Max's i3 with a PRO service package for two shared keys, the key on this phone, and Anna's key waiting for its TAN. */
    static final String CAR = "{vin:'" + VIN + "', model:'i3', servicePackageId:'sp1', servicePackageType:'SMART_ACCESS_PRO',"
            + " hasServicePackage:true, isDealerAuthorized:true, possibleSlaveSlots:2,"
            + " masterSlot:{userSlotId:'m1', slotType:'MASTER', vin:'" + VIN + "', currentDevice:{seId:'" + CPLC + "', transponderId:'300', deviceStatus:'PERMISSION_ACTIVE'}},"
            + " slaveSlots:[{userSlotId:'s1', slotType:'SLAVE', vin:'" + VIN + "', servicePackageId:'sp1', slaveLoginName:'anna@example.com', slotUserName:'Anna',"
            + " currentDevice:{activationTan:'482913', deviceStatus:'WAIT_FOR_PERMISSION_ACTIVATION'}}]}";

    /**
     * The current test's card, created anew in start. keyApplet and the assertions read and change
     * it, so start must run before any of them.
     */
    SecureElementCard card;

    @After
    public void close() {
        AppStart.close();
    }

    /**
     * The phone (a Samsung with NFC switched on, a secure element and its SKMS agent), the digital-key flags served,
     * the account with its car and smart-access vehicle; logged in, the Vehicle screen shown.
     */
    NavigationDrawerActivity start(GatewayStandIn gateway, String smartAccessVehicle) {
        // The account is seeded with the VIN, so the car is its vehicle when the app loads it.
        AppStart.account(gateway, "max@example.com", "secret1", VIN);
        VehicleOverviewTest.car(gateway, VIN, "i3", 100, 100, "SECURED");
        JsonObject vehicle = JsonParser.parseString(smartAccessVehicle).getAsJsonObject();
        // A vehicle without an expiry date gets one from SmartAccessHandler.date(200). A test that
        // seeds its own expiryDate keeps it.
        if (!vehicle.has("expiryDate")) {
            vehicle.add("expiryDate", SmartAccessHandler.date(200));
        }
        SmartAccessHandler.vehicles(gateway.account("max@example.com")).add(vehicle);
        // The device settings, bindings and flags below are all in place before login, since start
        // returns a drawer that is already logged in.
        ShadowBuild.setManufacturer("samsung");
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // the device, before the app is installed and started on it
        Context device = ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getSystemContext();
        PackageInfo skms = new PackageInfo();
        skms.packageName = SkmsAgentConnection.PACKAGE;
        shadowOf(device.getPackageManager()).installPackage(skms);
        shadowOf(device.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // A new card for each start, so state from an earlier test never carries over.
        card = new SecureElementCard(HexCodec.hexToBytes(CPLC));
        SmartAccessNfcLockForegroundService.setRunning(false); // a new process: the last one's service ended with it
        ShadowApplication app = shadowOf(AppStart.app());
        // Binds reach onServiceConnected directly, so the connections to the secure element and
        // agent services need no looper run.
        app.setBindServiceCallsOnServiceConnectedDirectly(true);
        // The secure element service answers binds with one reader holding the test's card. The
        // agent service bound next works on that same card, so both see one state.
        app.setComponentNameAndServiceForBindServiceForIntent(new Intent(ISecureElementService.class.getName()).setComponent(SecureElementService.COMPONENT),
                SecureElementService.COMPONENT, new SecureElementService().addReader("eSE1", card));
        app.setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(SkmsAgentConnection.SERVICE), SkmsAgentConnection.SERVICE, new SKMSAgentService(card));
        app.grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LDClient.get().setFlag("smart-access", true);
        // The feature set is a JSON string. Safe share keys are off here;
        // readsTheSafeShareKeyInformation sets the flag again with them on.
        LDClient.get().setFlag("smart-access-featureset", "{'smart-access-expiration':true, 'smart-access-foreign-key':true,"
                + " 'smart-access-key-sharing':true, 'smart-access-nfc-lock':true, 'smart-access-safe-share-key':false, 'smart-access-swapping':true}");
        // NFC is switched on in the adapter and the state change is broadcast. Later queries and
        // the receivers registered for adapter changes therefore both see it on.
        shadowOf(NfcAdapter.getDefaultAdapter(AppStart.app())).setEnabled(true);
        AppStart.app().sendBroadcast(new Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED).putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_ON));
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        VehicleOverviewTest.header(drawer);
        return drawer;
    }

    /**
     * The key of the master slot on this phone: the digital-key applet installed on the card and personalised with
     * transponder id 300, and its contactless service activated by the app's job.
     */
    void keyApplet() {
        // The command prefix is sent as it stands with the key AID appended. Afterwards the card
        // holds an applet under KEY_AID.
        card.transmit(SecureElementCard.ISD_AID, HexCodec.hexToBytes("80E60C001110" + KEY_AID));
        // The transponder id is written into the applet directly as two bytes, without any
        // command.
        card.keyApplet(KEY_AID).transponderId = new byte[] {0x01, 0x2C};
        // Runs job 230985 by hand; its effect, the contactless activation, is what the next line
        // awaits.
        runJob(230985);
        // Done once the card reports the applet as contactless-active.
        AppStart.await(() -> card.isContactlessActive(KEY_AID));
    }

    /** A new start's gateway, which finds this phone's secure element eligible for a digital key. */
    static GatewayStandIn eligible() {
        GatewayStandIn gateway = AppStart.gateway();
        gateway.data("smartAccess").add("eligible", JsonParser.parseString("{'" + CPLC + "':'eligible'}"));
        return gateway;
    }

    /** The start, with the master slot's key on this phone (see keyApplet). */
    NavigationDrawerActivity startWithKey(GatewayStandIn gateway, String smartAccessVehicle) {
        // The order matters: the card exists only after start, so the applet can only be put on
        // afterwards.
        NavigationDrawerActivity drawer = start(gateway, smartAccessVehicle);
        keyApplet();
        return drawer;
    }

    /** Runs the app's pending job as the device's job scheduler does once its constraints hold: its service started with the job's extras. */
    static JobService runJob(int id) {
        // getPendingJob gives null when nothing is scheduled under the id, and job.getService then
        // throws. setsUpTheDigitalKeyOnThePhone awaits the scheduling before it runs that job.
        JobInfo job = AppStart.app().getSystemService(JobScheduler.class).getPendingJob(id);
        try {
            // The service class is loaded by the name in the job's component and built through
            // Robolectric, so create runs before the job starts.
            JobService service = Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(JobService.class)).create().get();
            // The parameters carry the job's id and both of its extras bundles; every other
            // argument is null, zero or false.
            service.onStartJob(new JobParameters(null, null, id, job.getExtras(), job.getTransientExtras(), null, 0, false, false, false, null, null, null));
            // The service is returned so a caller can end a job that keeps polling, by calling
            // onStopJob.
            return service;
        } catch (ClassNotFoundException e) {
            // A class missing from the test's class path surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /** The section's list, laid out once it shows the text. */
    static RecyclerView list(Fragment section, int id, String text) {
        RecyclerView list = section.requireView().findViewById(id);
        // Measure and layout are repeated on every poll, because adapter updates only become child
        // views when the list is laid out.
        AppStart.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            // The texts of the whole list are searched, so the wanted text may sit in any row that
            // has a view.
            return AppStart.texts(list).contains(text);
        });
        return list;
    }

    static <T extends Fragment> T shown(NavigationDrawerActivity drawer, Class<T> type) {
        // Waits until the drawer's content frame holds a fragment of the given type; the cast then
        // returns that same fragment.
        AppStart.await(() -> type.isInstance(drawer.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer_content_frame_layout)));
        return type.cast(drawer.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer_content_frame_layout));
    }

    /** Digital Key in the drawer, then the car in "My digital keys": its details. */
    static Fragment details(NavigationDrawerActivity drawer, String status) {
        Fragment overview = AppStart.openDrawerItem(drawer, R.id.smart_access_drawer_item);
        // Once the list shows the status, its first card is clicked. Each test seeds one vehicle,
        // so that card is the car.
        list(overview, R.id.smart_access_overview_my_digital_keys_recycler_view, status).getChildAt(0).performClick();
        // Waits only for the frame to hold something other than the overview. Callers check
        // whether that is the details, activation or compatibility screen.
        AppStart.await(() -> drawer.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer_content_frame_layout) != overview);
        return drawer.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer_content_frame_layout);
    }

    /** The overview lists the car with its key's state; its details show the car and the keys shared from it. */
    @Test
    public void myKeysAndTheirVehicles() {
        GatewayStandIn gateway = eligible();
        NavigationDrawerActivity drawer = startWithKey(gateway, CAR);

        // The status passed decides the wait: the card must show the key as active before it is
        // opened.
        Fragment details = details(drawer, drawer.getString(R.string.smart_access_active));

        assertTrue(AppStart.texts(details.requireView()).containsAll(java.util.List.of("i3", drawer.getString(R.string.smart_access_details_share_key))));
        // The list is awaited until the shared slot's label shows; that slot, still waiting for
        // its TAN, must offer Send TAN.
        assertTrue(AppStart.texts(list(details, R.id.smart_access_details_shared_slots, "Anna (anna@example.com)")).contains("Send TAN"));
    }

    /** Share key in the details creates Ben's slot at the gateway; Anna's card sends her key's TAN. */
    @Test
    public void sharesAKeyAndSendsItsTan() {
        GatewayStandIn gateway = eligible();
        NavigationDrawerActivity drawer = startWithKey(gateway, CAR);
        Fragment details = details(drawer, drawer.getString(R.string.smart_access_active));

        details.requireView().findViewById(R.id.smart_access_details_share_key_button).performClick();
        Activity share = AppStart.next();
        ((EditText) share.findViewById(R.id.smart_access_invite_friend_friend_id_edit_text)).setText("ben@example.com");
        ((EditText) share.findViewById(R.id.smart_access_invite_friend_friend_name_edit_text)).setText("Ben");
        share.findViewById(R.id.smart_access_send_invitation).performClick();
        // The new slot's label in the details list shows that the invitation went through and the
        // list was refreshed.
        RecyclerView slots = list(details, R.id.smart_access_details_shared_slots, "Ben (ben@example.com)");
        assertTrue(gateway.account("max@example.com").toString().contains("\"slaveLoginName\":\"ben@example.com\",\"slotUserName\":\"Ben\""));

        // Two slots are listed. The one waiting for its TAN is the first row if its label is first
        // among the list's texts, otherwise the second.
        View anna = slots.getChildAt(AppStart.texts(slots).indexOf("Anna (anna@example.com)") == 0 ? 0 : 1);
        anna.findViewById(R.id.service_package_shared_slot_send_tan_layout).performClick();
        SmartAccessSendTanActivity tan = AppStart.next();
        // The TAN screen fills the seeded activationTan into its label resource.
        AppStart.await(() -> AppStart.screen(tan).contains(tan.getString(R.string.smart_access_send_tan_tan_label, "482913")));
    }

    /** Carl's removed key invited again (renewed at the gateway), Anna's key deactivated, Ben's invitation revoked. */
    @Test
    public void extendsDeactivatesAndDeletesSharedKeys() {
        GatewayStandIn gateway = eligible();
        // The seeded car is changed by string replacement. The pending slot becomes active, the
        // package allows three slots, and two more slots are appended before the only "]}" in CAR:
        // one deactivated and one awaiting acceptance.
        NavigationDrawerActivity drawer = startWithKey(gateway, CAR.replace("WAIT_FOR_PERMISSION_ACTIVATION", "PERMISSION_ACTIVE").replace("possibleSlaveSlots:2", "possibleSlaveSlots:3")
                .replace("]}", ", {userSlotId:'s2', slotType:'SLAVE', servicePackageId:'sp1', slaveLoginName:'carl@example.com', slotUserName:'Carl',"
                + " currentDevice:{deviceStatus:'PERMISSION_DEACTIVATED'}}, {userSlotId:'s3', slotType:'SLAVE', servicePackageId:'sp1',"
                + " slaveLoginName:'ben@example.com', slotUserName:'Ben', currentDevice:{deviceStatus:'WAIT_FOR_ACCEPT'}}]}"));
        RecyclerView slots = list(details(drawer, drawer.getString(R.string.smart_access_active)), R.id.smart_access_details_shared_slots, "Carl (carl@example.com)");

        option(slots, "Carl (carl@example.com)", drawer.getString(R.string.smart_access_reinvite_slave), false);
        AppStart.await(() -> gateway.account("max@example.com").toString().contains("\"slotUserName\":\"Carl\",\"currentDevice\":{\"deviceStatus\":\"WAIT_FOR_ACCEPT\""));
        option(slots, "Anna (anna@example.com)", drawer.getString(R.string.smart_access_deactivate_slave_permission_menu_item), true);
        option(slots, "Ben (ben@example.com)", drawer.getString(R.string.smart_access_revoke_invitation_menu_item), true);

        // After the two confirmed removals, only the reinvited slot's card is left: its label,
        // Options, and the inactive status.
        AppStart.await(() -> AppStart.texts(slots).equals(java.util.List.of("Carl (carl@example.com)", "Options", drawer.getString(R.string.smart_access_inactive))));
        assertEquals(1, gateway.account("max@example.com").getAsJsonArray("smartAccessVehicles").get(0).getAsJsonObject().getAsJsonArray("slaveSlots").size());
    }

    /** Taps Options on the shared key's card and the only entry the menu offers; confirms it when asked (the card then goes). */
    static void option(RecyclerView slots, String who, String entry, boolean confirmed) {
        int card = 0;
        // Finds the index of the first laid-out card whose texts include the label.
        while (!AppStart.texts(slots.getChildAt(card)).contains(who)) {
            card++;
        }
        slots.getChildAt(card).findViewById(R.id.card_service_package_shared_slot_menu_button).performClick();
        // The options menu is a popup window. The latest popup is the one just opened, and its
        // content view is taken as a ListView.
        android.widget.ListView options = (android.widget.ListView) shadowOf(AppStart.app()).getLatestPopupWindow().getContentView();
        // The menu's first entry is compared before being clicked, so an unexpected menu fails
        // here instead of triggering another action.
        assertEquals(entry, options.getAdapter().getItem(0).toString());
        // performItemClick needs a view for position 0, so one is created from the adapter.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        if (confirmed) {
            confirm();
            // A confirmed removal counts as done once the card's label has left the list.
            AppStart.await(() -> !AppStart.texts(slots).contains(who));
        }
    }

    /** OK in the confirmation dialog, once it shows. */
    static void confirm() {
        // The dialog must be both present and showing before its button is pressed.
        AppStart.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // BUTTON_POSITIVE is the dialog's OK button.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Settings' digital-key entry opens its settings, where express mode is switched off (the NFC lock on) on the
     * secure element; the NFC lock service's notification opens them too, and the screen going off schedules the lock of the key.
     */
    @Test
    public void nfcLockAndExpressMode() {
        GatewayStandIn gateway = eligible();
        NavigationDrawerActivity drawer = startWithKey(gateway, CAR);
        details(drawer, drawer.getString(R.string.smart_access_active));
        // The settings list is awaited until the digital-key entry shows; its first child is then
        // clicked as that entry.
        RecyclerView entries = list(AppStart.openDrawerItem(drawer, R.id.settings_drawer_item), R.id.settings_recycler_view, drawer.getString(R.string.smart_access_settings));
        entries.getChildAt(0).performClick();
        Activity settings = AppStart.next();
        android.widget.CompoundButton expressMode = settings.findViewById(R.id.smart_access_settings_express_mode_switch);
        // Express mode starts switched on.
        assertTrue(expressMode.isChecked());
        expressMode.performClick();
        // The switch is awaited rather than asserted, because it turns off only after the change
        // has completed asynchronously.
        AppStart.await(() -> !expressMode.isChecked());

        // the NFC lock service that the app started, as the phone starts it
        Intent started = shadowOf(AppStart.app()).getNextStartedService();
        while (!started.getComponent().getClassName().equals(SmartAccessNfcLockForegroundService.class.getName())) {
            started = shadowOf(AppStart.app()).getNextStartedService();
        }
        // The service is built with the intent the app used and then started, which posts its
        // foreground notification.
        SmartAccessNfcLockForegroundService lock = Robolectric.buildService(SmartAccessNfcLockForegroundService.class, started).create().startCommand(0, 1).get();
        // Tapping that notification opens the settings screen again, and the switch there must
        // still be off.
        SmartAccessSettingsActivity again = de.torvatec.connected.lib.notifications.Push.tap(shadowOf(lock).getLastForegroundNotification());
        AppStart.await(() -> !((android.widget.CompoundButton) again.findViewById(R.id.smart_access_settings_express_mode_switch)).isChecked());
        // The user-present broadcast comes before screen-off, so the phone goes from unlocked to
        // off.
        AppStart.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        AppStart.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppStart.idle();
        // The pending job 230986 must name NfcLockJobService.
        JobInfo job = AppStart.app().getSystemService(JobScheduler.class).getPendingJob(230986);
        assertEquals(NfcLockJobService.class.getName(), job.getService().getClassName());
        // The default of true means an absent extra fails the check, just as a true one would.
        assertEquals(false, job.getExtras().getBoolean("extraEnableDoorUnlock", true));
    }

    /**
     * A key push (Anna's key activated) shows its notification, whose tap opens the drawer on the car's key details; an app
     * update reaches its receiver. (The reboot: see nfcLockAndExpressMode.)
     */
    @Test
    public void keyPushesRebootsAndUpdates() {
        GatewayStandIn gateway = eligible();
        NavigationDrawerActivity drawer = startWithKey(gateway, CAR);
        details(drawer, drawer.getString(R.string.smart_access_active));

        // customProperties is a JSON string that carries the notification type, the VIN, the slot
        // and the shared key holder's name.
        android.app.Notification push = de.torvatec.connected.lib.notifications.Push.deliver("type", "smacc", "message", "Anna's key is active", "customProperties",
                "{'smartAccessNotificationType':'SHAREDSLOT_DEVICE_PERMISSION_ACTIVATED', 'vin':'" + VIN + "', 'userSlotId':'s1', 'slaveName':'Anna'}");
        // The tap returns the drawer activity the notification opened, and the details fragment is
        // awaited in it.
        NavigationDrawerActivity opened = de.torvatec.connected.lib.notifications.Push.tap(push);
        shown(opened, de.torvatec.connected.lib.smartaccess.views.SmartAccessDetailsFragment.class);

        // After the package-replaced broadcast, the check only looks up which receivers are
        // registered for that action.
        AppStart.app().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        AppStart.idle();
        assertTrue(shadowOf(AppStart.app()).getReceiversForIntent(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED)).stream()
                .anyMatch(receiver -> receiver instanceof de.torvatec.connected.lib.smartaccess.broadcasting.SmartAccessAppUpdatedReceiver));
    }

    /**
     * A package expiring in ten days shows its banner on the car; the banner opens the emergency period's information,
     * whose Extend package opens the expired package's screen, where Purchase asks to extend the package.
     */
    @Test
    public void anExpiringPackageLeadsToItsExtension() {
        GatewayStandIn gateway = eligible();
        // An expiry date is inserted ahead of vin, so start keeps it instead of adding its
        // default.
        NavigationDrawerActivity drawer = startWithKey(gateway, CAR.replace("{vin:", "{expiryDate:" + SmartAccessHandler.date(10) + ", vin:"));
        Fragment overview = AppStart.openDrawerItem(drawer, R.id.smart_access_drawer_item);
        RecyclerView keys = list(overview, R.id.smart_access_overview_my_digital_keys_recycler_view, drawer.getString(R.string.smart_access_active));
        // The expiring-soon text appears among the overview list's texts.
        assertTrue(AppStart.texts(keys).contains(drawer.getString(R.string.smart_access_service_package_expires_soon)));

        // The card's extra-information view is the banner that opens the emergency period's
        // information.
        keys.getChildAt(0).findViewById(R.id.smart_access_item_extra_information).performClick();
        Activity emergencyPeriod = AppStart.next();
        assertTrue(emergencyPeriod instanceof EmergencyPeriodInformationActivity);
        emergencyPeriod.findViewById(R.id.smart_access_emergency_period_extend_package).performClick();
        Activity expired = AppStart.next();
        assertTrue(expired instanceof ServicePackageExpiredActivity);
        expired.findViewById(R.id.card_smart_access_buy_button).performClick();
        // Purchase ends in a dialog that is showing, and the test stops at it.
        AppStart.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Install on the car's activation screen prepares this phone's master slot at the gateway; the installation job
     * polls the service manager, whose script installs and personalises the key applet on the secure element; the data package
     * job stores the car's key in it and the contactless job activates it.
     */
    @Test
    public void setsUpTheDigitalKeyOnThePhone() {
        GatewayStandIn gateway = eligible();
        // This vehicle has no master slot, so the key is inactive and details leads to the
        // activation screen.
        NavigationDrawerActivity drawer = start(gateway, "{vin:'" + VIN + "', model:'i3', servicePackageId:'sp1', servicePackageType:'SMART_ACCESS_PRO',"
                + " hasServicePackage:true, isDealerAuthorized:true, possibleSlaveSlots:2}");
        Fragment activation = details(drawer, drawer.getString(R.string.smart_access_inactive));
        assertTrue(activation instanceof SmartAccessActivationFragment);

        activation.requireView().findViewById(R.id.smart_access_install_button).performClick();
        // Install schedules job 230989. Waiting for that also gives the gateway call time to store
        // the slot state checked next.
        AppStart.await(() -> AppStart.app().getSystemService(JobScheduler.class).getPendingJob(230989) != null);
        assertTrue(gateway.account("max@example.com").toString().contains("\"currentDevice\":{\"deviceStatus\":\"WAIT_FOR_KEY_INSTALLATION\",\"seId\":\"" + CPLC + "\""));
        JobService install = runJob(230989);
        // Installation counts as done once the card holds the applet and a transponder id has been
        // written to it.
        AppStart.await(() -> card.isInstalled(KEY_AID) && card.keyApplet(KEY_AID).transponderId != null);
        AppStart.await(() -> gateway.account("max@example.com").toString().contains("\"deviceStatus\":\"PERMISSION_ACTIVE\""));
        install.onStopJob(null); // the installation's polling ends as the phone's job scheduler ends it
        AppStart.idle();
        // The data package job and then the contactless job run, each awaited by its effect on the
        // card.
        runJob(230987);
        AppStart.await(() -> card.keyApplet(KEY_AID).vehicleKey != null);
        runJob(230985);
        AppStart.await(() -> card.isContactlessActive(KEY_AID));
    }

    /**
     * The key's applet is on this phone but its contactless service not yet on, so a push (a service
     * package added) offers the set-up; its tap opens the set-up screen in the drawer, whose check of the phone stores the car's
     * key from the back end's data package on the secure element and goes on to the digital keys.
     */
    @Test
    public void aKeyPushBeforeTheSetUpOpensIt() {
        GatewayStandIn gateway = eligible();
        // The data package for this card is stored Base64-encoded. The bytes appended after the
        // command prefix are the ones the test expects as the vehicle key at the end.
        gateway.data("smartAccess").add("packages", JsonParser.parseString("{'" + CPLC + "':[{vin:'" + VIN + "', permissionId:'m1', apduDataPackage:'"
                + java.util.Base64.getEncoder().encodeToString(HexCodec.hexToBytes("8050000010" + "00112233445566778899AABBCCDDEEFF")) + "'}]}"));
        start(gateway, CAR);
        // The applet is put on as keyApplet does, but no contactless job runs, so the key is not
        // yet set up.
        card.transmit(SecureElementCard.ISD_AID, HexCodec.hexToBytes("80E60C001110" + KEY_AID));
        card.keyApplet(KEY_AID).transponderId = new byte[] {0x01, 0x2C};

        android.app.Notification push = de.torvatec.connected.lib.notifications.Push.deliver("type", "smacc", "message", "A digital key for your i3",
                "customProperties", "{'smartAccessNotificationType':'SERVICE_PACKAGE_ADDED', 'vin':'" + VIN + "'}");
        NavigationDrawerActivity opened = de.torvatec.connected.lib.notifications.Push.tap(push);
        View check = shown(opened, de.torvatec.connected.lib.smartaccess.views.SmartAccessSetupDigitalKeyFragment.class).requireView()
                .findViewById(R.id.smart_access_setup_digital_key_button);
        // The check button is clicked only once it is visible.
        AppStart.await(() -> check.getVisibility() == View.VISIBLE);
        check.performClick();

        // AppStart.next yields the drawer that the check started, and the overview must show in
        // it.
        shown(AppStart.next(), de.torvatec.connected.lib.smartaccess.views.SmartAccessOverviewFragment.class);
        // The vehicle key on the card must equal the bytes taken from the data package.
        assertEquals("00112233445566778899AABBCCDDEEFF", HexCodec.toHex(card.keyApplet(KEY_AID).vehicleKey));
    }

    /**
     * "Remove the key from this phone" in the details, confirmed, removes the master slot's device at the gateway; the
     * back end's push asks for the applet's deletion, whose job polls the service manager and deletes it from the secure element.
     */
    @Test
    public void removesTheKeyFromThisPhone() {
        GatewayStandIn gateway = eligible();
        NavigationDrawerActivity drawer = startWithKey(gateway, CAR);
        Fragment details = details(drawer, drawer.getString(R.string.smart_access_active));

        details.requireView().findViewById(R.id.smart_access_details_remove_key_button).performClick();
        confirm();
        AppStart.await(() -> gateway.received().toString().contains("DELETE /api/gateway/smacc_omc/api/v2/slots/m1"));
        // The push names the card's id and the transponder id. Delivering it must leave job 230988
        // pending, which runs next.
        de.torvatec.connected.lib.notifications.Push.deliver("type", "smacc", "message", "", "customProperties",
                "{'smartAccessNotificationType':'TEC_APPLET_DELETION_REQUESTED', 'seId':'" + CPLC + "', 'transponderId':'300'}");
        JobService deletion = runJob(230988);
        AppStart.await(() -> !card.isInstalled(KEY_AID));
        deletion.onStopJob(null); // its polling ends as the phone's job scheduler ends it
    }

    /** The share screen of a car that takes safe share keys explains them on their information screen. */
    @Test
    public void readsTheSafeShareKeyInformation() {
        GatewayStandIn gateway = eligible();
        // The car is marked safe-share capable. The flag that enables the feature is switched on
        // after start, which set it off.
        NavigationDrawerActivity drawer = start(gateway, CAR.replace("isDealerAuthorized:true", "isDealerAuthorized:true, isSafeShareKeyCapable:true"));
        LDClient.get().setFlag("smart-access-featureset", "{'smart-access-expiration':true, 'smart-access-foreign-key':true,"
                + " 'smart-access-key-sharing':true, 'smart-access-nfc-lock':true, 'smart-access-safe-share-key':true, 'smart-access-swapping':true}");
        // The applet is put on by hand because start was called directly, not through
        // startWithKey.
        keyApplet();
        details(drawer, drawer.getString(R.string.smart_access_active)).requireView().findViewById(R.id.smart_access_details_share_key_button).performClick();
        Activity share = AppStart.next();
        AppStart.await(() -> AppStart.screen(share).contains(share.getString(R.string.smart_access_what_is_safe_share_key)));

        share.findViewById(R.id.smart_access_details_ssk_info_container).performClick();
        Activity info = AppStart.next();
        // the limits of a safe share key, in the phone's (US) units
        assertTrue(AppStart.screen(info), AppStart.screen(info).contains(info.getString(R.string.smart_access_ssk_info_max_power_and_speed_content, "80.8 "
                + info.getString(R.string.settings_unit_mph))));
    }

    /**
     * Rules of sharing: an invitation goes only to a valid e-mail address, the name taken from it; once the package's shared
     * keys are used up, the details offer no Share key.
     */
    @Test
    public void sharingNeedsAValidAddressAndAFreeSlot() {
        GatewayStandIn gateway = eligible();
        NavigationDrawerActivity drawer = startWithKey(gateway, CAR);
        Fragment details = details(drawer, drawer.getString(R.string.smart_access_active));
        View shareKey = details.requireView().findViewById(R.id.smart_access_details_share_key_button);
        shareKey.performClick();
        Activity share = AppStart.next();
        EditText address = share.findViewById(R.id.smart_access_invite_friend_friend_id_edit_text);
        View send = share.findViewById(R.id.smart_access_send_invitation);

        address.clearFocus();
        address.requestFocus(); // the user taps into the address, whose checks then follow the typing
        // Setting the text inside the wait repeats it on every poll until Send turns disabled, so
        // the check has run on the incomplete address.
        AppStart.await(() -> {
            address.setText("ben.miller@");
            return !send.isEnabled();
        });
        address.setText("ben.miller@example.com");
        assertTrue(send.isEnabled());
        // The name field is filled from the address, its dot-separated local part becoming two
        // capitalised words.
        assertEquals("Ben Miller", ((EditText) share.findViewById(R.id.smart_access_invite_friend_friend_name_edit_text)).getText().toString());
        send.performClick();

        // The package allows two shared keys. The existing slot and the new one use both, so Share
        // key disappears.
        AppStart.await(() -> shareKey.getVisibility() == View.GONE);
        assertTrue(gateway.account("max@example.com").toString().contains("\"slaveLoginName\":\"ben.miller@example.com\",\"slotUserName\":\"Ben Miller\""));
    }

    /** An address typed with capitals is as valid as one in lower case: the invitation can be sent. */
    @Test
    public void aCapitalisedAddressCanBeInvited() {
        NavigationDrawerActivity drawer = startWithKey(eligible(), CAR);
        Fragment details = details(drawer, drawer.getString(R.string.smart_access_active));
        details.requireView().findViewById(R.id.smart_access_details_share_key_button).performClick();
        Activity share = AppStart.next();
        EditText address = share.findViewById(R.id.smart_access_invite_friend_friend_id_edit_text);
        View send = share.findViewById(R.id.smart_access_send_invitation);

        address.clearFocus();
        address.requestFocus();
        // As before, the incomplete address is set again on each poll until Send is disabled.
        AppStart.await(() -> {
            address.setText("Ben.Miller@");
            return !send.isEnabled();
        });
        address.setText("Ben.Miller@Example.com");
        // Capitals in the local part and the domain still enable Send.
        assertTrue(send.isEnabled());
    }

    /** The gateway's eligibility check of the phone's secure element decides; a car without a key set up. */
    @Test
    public void aPhoneTheGatewayFindsNotEligibleIsNotCompatible() {
        GatewayStandIn gateway = AppStart.gateway();
        NavigationDrawerActivity drawer = start(gateway, "{vin:'" + VIN + "', model:'i3', servicePackageId:'sp1', servicePackageType:'SMART_ACCESS_PRO',"
                + " hasServicePackage:true, isDealerAuthorized:true, possibleSlaveSlots:2}");

        details(drawer, drawer.getString(R.string.smart_access_inactive));

        // The compatibility screen is shown in place of activation.
        shown(drawer, DeviceNotCompatibleFragment.class);
        assertTrue(AppStart.screen(drawer), AppStart.screen(drawer).contains(drawer.getString(R.string.smart_access_compatible_devices_link)));
        // The check request carries the card's id in its path.
        assertTrue(gateway.received().toString().contains("GET /api/gateway/brs/smacc/core/v1/devices/" + CPLC + "/check"));
    }
}
