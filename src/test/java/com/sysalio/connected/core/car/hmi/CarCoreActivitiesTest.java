/*
 * Drives a car core session end to end against a simulated head unit. setUp connects a TestCar,
 * registers broadcast receivers in place of the SDK's callbacks and captures the handle the core
 * registered for action events. Each test then plays head-unit input through that handle: actions,
 * visibility and focus events, and data requests. It checks either what the SDK receivers
 * collected or what the core last sent to the head unit's remoting. The receivers fill their lists
 * asynchronously, so checks go through awaitSdk or TestCar.waitFor rather than reading at once.
 */
package com.sysalio.connected.core.car.hmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.TestCar;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.core.car.hmi.activity.ListCarActivity0;
import com.sysalio.connected.core.car.remoting.CoreManagerProvider;
import com.sysalio.connected.internal.ui.RhmiEventDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.ui.preview.ContentPreview;
import com.sysalio.connected.ui.widget.CarToolbarGauge;
import com.sysalio.remoting.core.AppSession;
import com.sysalio.connected.ui.CarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import de.torvatec.idrive.BMWRemoting;

/**
 * The car core shows the screens of a third-party car application on the head unit and reports
 * what the driver does on them back to the application (its SDK side, here this test).
 */
@RunWith(RobolectricTestRunner.class)
public class CarCoreActivitiesTest {

    /**
     * Serves as the session's application id and as the prefix of every SDK broadcast action. It
     * also prefixes the ids the core reports, e.g. APP_ID + ":0:1" for a list row click.
     */
    private static final String APP_ID = "com.example.carapp";

    private final TestCar mCar = new TestCar();

    /**
     * Maps each SDK callback signature to the arguments received for it, in arrival order; only
     * listenAsSdk's receivers add to it.
     */
    private final Map<String, List<String>> mSdkEvents = new HashMap<String, List<String>>();

    private CarCore mCore;

    /**
     * The handle the core passed to rhmi_addActionEventHandler during create; every simulated
     * head-unit action and event carries it so it reaches this session.
     */
    private int mRhmiHandle;

    @Before
    public void setUp() throws Exception {
        // Created before connect, so the application's directory under the external resources
        // directory is in place when the car application is built.
        new File(ICarAssetManager.EXTERNAL_SYSALIO_RESOURCES_DIR + APP_ID).mkdirs();
        mCar.connect(APP_ID, context -> new CarCoreCarApplication(APP_ID, "v4", APP_ID, "security",
                context, BMWRemoting.RHMIVersion.RHMI_VERSION_ID5));
        mCar.answerInitRequest(APP_ID);
        // The receivers are registered before create, so callbacks sent while the session is
        // created are recorded too.
        listenAsSdk("onCreate(java.lang.String arg0)");
        listenAsSdk("onClick(java.lang.String arg0)");
        listenAsSdk("onPopupActionClick(java.lang.String arg0)");
        listenAsSdk("onInput(java.lang.String arg0, java.lang.String arg1)");
        listenAsSdk("onEnter(java.lang.String arg0)");
        listenAsSdk("onExit(java.lang.String arg0)");
        mCar.create();
        // The proxy lets a test call into the core as the application's SDK side would.
        mCore = (CarCore) AppSession.getInstance(APP_ID).getProxy(CarCore.class);
        // Read after create, once the registration has been recorded: element 0 of the last
        // rhmi_addActionEventHandler call is the handle.
        mRhmiHandle = (Integer) mCar.headUnit.remoting.lastCall("rhmi_addActionEventHandler")[0];
    }

    @After
    public void tearDown() throws Exception {
        mCar.close();
    }

    /**
     * Listens for the broadcast action APP_ID + "#" + signature and records each call's arguments.
     * A two-argument call is stored as arg0|arg1, e.g. onInput with arg0 = the id and arg1 = "a"
     * gives "com.example.carapp|a". The list is copy-on-write so it can be read while the receiver
     * appends to it.
     */
    private void listenAsSdk(String signature) {
        final List<String> args = new CopyOnWriteArrayList<String>();
        mSdkEvents.put(signature, args);
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                args.add(intent.hasExtra("arg1") ? intent.getStringExtra("arg0") + "|"
                        + intent.getStringExtra("arg1") : intent.getStringExtra("arg0"));
            }
        }, new IntentFilter(APP_ID + "#" + signature));
    }

    /**
     * Delivers an action to the core as the head unit would: through the remoting client, with the
     * session's handle and an empty string as second argument.
     */
    private void headUnitAction(int actionId, Map<Byte, Object> args) {
        mCar.headUnit.remoting.client().rhmi_onActionEvent(mRhmiHandle, "", actionId, args);
    }

    /**
     * The event carries a single parameter, the value under PARAM_VALUE, e.g. true with
     * EVENT_FOCUS.
     */
    private void headUnitEvent(int componentId, int eventId, Object value) {
        Map<Byte, Object> args = new HashMap<Byte, Object>();
        args.put(RhmiParameterType.PARAM_VALUE.toByte(), value);
        mCar.headUnit.remoting.client().rhmi_onHmiEvent(mRhmiHandle, "", componentId, eventId, args);
    }

    /**
     * Waits until the signature has at least count calls, then asserts exactly count, so an extra
     * callback fails the test. For example, awaitSdk for onExit with 1 fails if two exits have
     * arrived by then.
     */
    private List<String> awaitSdk(String signature, int count) throws Exception {
        final List<String> args = mSdkEvents.get(signature);
        TestCar.waitFor(() -> args.size() >= count);
        assertEquals(count, args.size());
        return args;
    }

    /** The application's entry screen is of the type; the driver opens it on the head unit. */
    private void openEntryScreen(String screenType, int stateId) throws Exception {
        mCore.setTarget(APP_ID, screenType);
        headUnitAction(2150, new HashMap<Byte, Object>());
        showScreen(stateId);
        // This asserts exactly one onCreate, so the helper fits only a test's first screen; a
        // second call in the same test would see two and fail.
        assertEquals(APP_ID, awaitSdk("onCreate(java.lang.String arg0)", 1).get(0));
    }

    /** The head unit shows the state and gives it the focus. */
    private void showScreen(int stateId) {
        headUnitEvent(stateId, RhmiEventDispatcher.EVENT_VISIBILITY, true);
        headUnitEvent(stateId, RhmiEventDispatcher.EVENT_FOCUS, true);
    }

    @Test
    public void toolbarButtonClickReachesTheApplication() throws Exception {
        // The detail screen type "D" is shown as state 26; its button click arrives as the
        // application id plus the slot, "com.example.carapp:2".
        openEntryScreen("D", 26);
        // the second toolbar button (slot 2) of the detail screen
        headUnitAction(2181, new HashMap<Byte, Object>());
        assertEquals(APP_ID + ":2", awaitSdk("onClick(java.lang.String arg0)", 1).get(0));
    }

    @Test
    public void playerButtonClickReachesTheApplication() throws Exception {
        // The player screen type "P" is shown as state 21; here the slot reported is 1.
        openEntryScreen("P", 21);
        // the second button of the player's toolbar (slot 1)
        headUnitAction(2211, new HashMap<Byte, Object>());
        assertEquals(APP_ID + ":1", awaitSdk("onClick(java.lang.String arg0)", 1).get(0));
    }

    @Test
    public void toolbarGaugeToolTipGoesToItsModel() throws Exception {
        openEntryScreen("P", 21);
        // The gauge gets tooltip model 1220. Setting its text must write to that model, so the
        // last rhmi_setData carries 1220 at index 1 and the text at index 2.
        final CarToolbarGauge gauge = new CarToolbarGauge.Builder().toolTipModel(1220).build();
        // The gauge is attached to the screen and changed on the car thread; the assertions after
        // it rely on the block having finished by the time onCarThread returns.
        mCar.onCarThread(() -> {
            gauge.setParent(CoreManagerProvider.INSTANCE.getManager(APP_ID).getCurrentActivity());
            gauge.setTooltipText("Volume");
            return null;
        });
        assertEquals(1220, mCar.headUnit.remoting.lastCall("rhmi_setData")[1]);
        assertEquals("Volume", mCar.headUnit.remoting.lastCall("rhmi_setData")[2]);
    }

    @Test
    public void previewAskedForTwiceHoldsOneEntry() {
        ContentPreview preview = new ContentPreview("Home", 186);
        preview.getAdapter();
        // The second getAdapter call must still hold a single entry, so asking again does not add
        // a duplicate.
        assertEquals(1, preview.getAdapter().size());
    }

    @Test
    public void spellerInputReachesTheApplication() throws Exception {
        // The speller screen type "If" is shown as state 12; the key typed goes under
        // ACTION_PARAM_SPELLER_INPUT and arrives as onInput(id, "a").
        openEntryScreen("If", 12);
        Map<Byte, Object> key = new HashMap<Byte, Object>();
        key.put(RhmiParameterType.ACTION_PARAM_SPELLER_INPUT.toByte(), "a");
        headUnitAction(2140, key);
        assertEquals(APP_ID + "|a", awaitSdk("onInput(java.lang.String arg0, java.lang.String arg1)", 1).get(0));
    }

    @Test
    public void popupIsShownOverTheScreenAndItsActionReachesTheApplication() throws Exception {
        openEntryScreen("L", 22);
        mCore.openPopup();
        // openPopup makes the core trigger an event on the head unit. The wait ends once the last
        // rhmi_triggerEvent has 1 as its second argument.
        TestCar.waitFor(() -> mCar.headUnit.remoting.lastCall("rhmi_triggerEvent") != null
                && Integer.valueOf(1).equals(mCar.headUnit.remoting.lastCall("rhmi_triggerEvent")[1]));
        // the head unit shows the popup (state 13): it belongs to the screen it was opened on
        showScreen(13);
        // The popup's own creation is the session's second onCreate, so two are expected now.
        assertEquals(APP_ID, awaitSdk("onCreate(java.lang.String arg0)", 2).get(1));
        Map<Byte, Object> click = new HashMap<Byte, Object>();
        click.put(RhmiParameterType.ACTION_PARAM_LISTINDEX.toByte(), 0);
        click.put(RhmiParameterType.ACTION_PARAM_INVOKEDBY.toByte(), (byte) 0);
        // Clicking list index 0 of the popup arrives as the application id followed by ":1:0".
        headUnitAction(2131, click);
        assertEquals(APP_ID + ":1:0", awaitSdk("onPopupActionClick(java.lang.String arg0)", 1).get(0));
    }

    @Test
    public void resultSetWhileTheScreenIsPausedDoesNotPauseItAgain() throws Exception {
        openEntryScreen("L", 22);
        // Losing the focus pauses the screen, which the SDK sees as exactly one onExit.
        headUnitEvent(22, RhmiEventDispatcher.EVENT_FOCUS, false);
        awaitSdk("onExit(java.lang.String arg0)", 1);
        // The result is set on the car thread while the screen is paused, with the screen's own
        // class as target.
        mCar.onCarThread(() -> {
            CarActivity screen = CoreManagerProvider.INSTANCE.getManager(APP_ID).getCurrentActivity();
            screen.setCarActivityResult(screen.getClass(), CarActivity.RESULT_OK, null);
            return null;
        });
        // the screen gets the focus back: it takes the result and is resumed, after one pause
        headUnitEvent(22, RhmiEventDispatcher.EVENT_FOCUS, true);
        // The first onEnter came with opening, so a second one means the screen was resumed. Still
        // exactly one onExit shows that taking the result did not pause it again.
        awaitSdk("onEnter(java.lang.String arg0)", 2);
        assertEquals(1, mSdkEvents.get("onExit(java.lang.String arg0)").size());
    }

    @Test
    public void twoLineListIsFilled() throws Exception {
        openEntryScreen("L", 22);
        // two lines per item, no third lines and no icons
        mCore.setItems(APP_ID + ":0", new String[] {"Alpha", "Beta"}, new String[] {"one", "two"},
                null, null, null);
        // After the head unit asks for the rows, model 1100's table must include "Alpha" and "one"
        // joined by a newline.
        requestTwoRows();
        BMWRemoting.RHMIDataTable table = (BMWRemoting.RHMIDataTable) mCar.headUnit.remoting.data(1100);
        assertTrue(java.util.Arrays.deepToString(table.data).contains("Alpha\none"));
    }

    @Test
    public void listScreenIsShownAndItsItemClickReachesTheApplication() throws Exception {
        // the application's entry screen is a list screen
        mCore.setTarget(APP_ID, "L");
        // the driver selects the application's entry button on the head unit
        headUnitAction(2150, new HashMap<Byte, Object>());
        // the head unit shows the list screen (state 22) and gives it the focus
        headUnitEvent(22, RhmiEventDispatcher.EVENT_VISIBILITY, true);
        headUnitEvent(22, RhmiEventDispatcher.EVENT_FOCUS, true);
        final List<String> created = mSdkEvents.get("onCreate(java.lang.String arg0)");
        TestCar.waitFor(() -> !created.isEmpty());
        assertEquals(APP_ID, created.get(0));
        // The core chose its list screen class for the type "L".
        assertTrue(CoreManagerProvider.INSTANCE.getManager(APP_ID).getCurrentActivity() instanceof ListCarActivity0);

        // the application fills the first list (its calls arrive off the car thread); the head
        // unit asks for the rows of the changed list, which go to the list's model
        mCore.setItems(APP_ID + ":0", new String[] {"Alpha", "Beta"}, new String[] {null, null},
                new String[] {null, null}, new int[] {0, 0}, new byte[0]);
        requestTwoRows();
        // The rows asked for went to model 1100.
        assertEquals(1100, mCar.headUnit.remoting.lastCall("rhmi_setData")[1]);

        // the driver clicks the second row
        Map<Byte, Object> click = new HashMap<Byte, Object>();
        click.put(RhmiParameterType.ACTION_PARAM_LISTINDEX.toByte(), 1);
        click.put(RhmiParameterType.ACTION_PARAM_INVOKEDBY.toByte(), (byte) 0);
        // Row index 1 clicked arrives as the list's id plus the row, "com.example.carapp:0:1".
        headUnitAction(2100, click);
        final List<String> clicked = mSdkEvents.get("onClick(java.lang.String arg0)");
        TestCar.waitFor(() -> !clicked.isEmpty());
        assertEquals(APP_ID + ":0:1", clicked.get(0));
    }

    /** The head unit asks for the first two rows of the list (model 1100) and gets them. */
    private void requestTwoRows() throws Exception {
        // Asks for 2 rows from index 0 through a data request on component 119. It then waits
        // until the last rhmi_setData targets model 1100.
        Map<Byte, Object> rows = new HashMap<Byte, Object>();
        rows.put(RhmiParameterType.HMIEVENT_PARAM_LISTINDEX.toByte(), 0);
        rows.put(RhmiParameterType.HMIEVENT_PARAM_LISTCOUNT.toByte(), 2);
        mCar.headUnit.remoting.client().rhmi_onHmiEvent(mRhmiHandle, "", 119,
                RhmiEventDispatcher.EVENT_REQUEST_DATA, rows);
        TestCar.waitFor(() -> mCar.headUnit.remoting.lastCall("rhmi_setData") != null
                && Integer.valueOf(1100).equals(mCar.headUnit.remoting.lastCall("rhmi_setData")[1]));
    }
}
