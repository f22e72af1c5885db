/*
 * Tests a CarCoreCarApplication for a third-party app under Robolectric: setup creates the app's
 * resource folder, connects it, answers its init request and creates it, and each test then calls
 * a manager on the car thread and reads the head unit's last recorded RHMI call. Requests show up
 * as rhmi_setData with a model id and value, followed by rhmi_triggerEvent with an event id. Input
 * from the head unit goes through rhmi_onActionEvent using the handler the app registered.
 */
package com.sysalio.connected.ui;

import static org.junit.Assert.assertEquals;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.TestCar;
import com.sysalio.connected.core.car.hmi.CarCoreCarApplication;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.ui.speechtotext.SpeechToTextManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import de.torvatec.idrive.BMWRemoting;

/**
 * The car core of a third-party car application (its resource folder makes it one) works on the
 * core's RHMI description: its HMI, navigation, contacts and speech-to-text managers.
 */
@RunWith(RobolectricTestRunner.class)
public class HmiManagersTest {

    private static final String APP_ID = "com.example.carapp";

    private final TestCar mCar = new TestCar();

    @Before
    public void setUp() throws Exception {
        // Creating the folder before connecting is what makes the app count as third-party here;
        // mkdirs leaves an existing folder unchanged.
        new File(ICarAssetManager.EXTERNAL_SYSALIO_RESOURCES_DIR + APP_ID).mkdirs();
        // The factory builds the application from the test car's context, with RHMI version ID5.
        mCar.connect(APP_ID, context -> new CarCoreCarApplication(APP_ID, "v4", APP_ID, "security",
                context, BMWRemoting.RHMIVersion.RHMI_VERSION_ID5));
        // Setup must answer the init request before create(), so the application is fully
        // initialised when the tests start.
        mCar.answerInitRequest(APP_ID);
        mCar.create();
    }

    @After
    public void tearDown() throws Exception {
        mCar.close();
    }

    private Object[] call(String name) {
        // Returns only the latest call of that name, so each assertion sees the most recent
        // setData or triggerEvent.
        return mCar.headUnit.remoting.lastCall(name);
    }

    @Test
    public void navigationAndCallsAreHandedToTheHeadUnit() throws Exception {
        mCar.onCarThread(() -> {
            // Asserted right after this returns, with no wait, which relies on the calls having
            // been recorded by then.
            mCar.app.getNavigationManager().navigateToLocation(48.5, 11.25);
            return null;
        });
        // the location goes into the link model of the navigate action, then its event fires
        assertEquals(1001, call("rhmi_setData")[1]);
        assertEquals(3001, call("rhmi_triggerEvent")[1]);

        mCar.onCarThread(() -> {
            mCar.app.getContactsManager().callNumber("+49 89 1234");
            return null;
        });
        assertEquals(1002, call("rhmi_setData")[1]);
        // The number is passed unchanged as the data value of the setData call.
        assertEquals("+49 89 1234", call("rhmi_setData")[2]);
        assertEquals(3002, call("rhmi_triggerEvent")[1]);
    }

    @Test
    public void dictatedTextReachesTheSpeechToTextManager() throws Exception {
        final java.util.List<String> texts = new java.util.concurrent.CopyOnWriteArrayList<String>();
        mCar.onCarThread(() -> {
            ((SpeechToTextManager) mCar.app.getService(CarContext.CAR_SPEECH_TO_TEXT_SERVICE))
                    .setOnSpeechFinishedListener(texts::add);
            return null;
        });
        // the head unit reports the dictation's result through the dictate action's result action
        Map<Byte, Object> result = new java.util.HashMap<Byte, Object>();
        // The dictated text goes under the PARAM_VALUE key, converted to its byte form, as the
        // action's result map.
        result.put(RhmiParameterType.PARAM_VALUE.toByte(), "call home");
        // Uses the handler id the app registered through rhmi_addActionEventHandler, so the event
        // reaches this app's handler.
        mCar.headUnit.remoting.client().rhmi_onActionEvent(
                (Integer) call("rhmi_addActionEventHandler")[0], "", 2005, result);
        // The event is handled asynchronously, so the test waits for the listener before reading
        // the text.
        TestCar.waitFor(() -> !texts.isEmpty());
        assertEquals("call home", texts.get(0));
    }

    @Test
    public void hmiManagerOpensStatesAndShowsTheStatus() throws Exception {
        mCar.onCarThread(() -> {
            mCar.app.getHmiManager().openState(23);
            return null;
        });
        assertEquals(3005, call("rhmi_triggerEvent")[1]);
        // The state id 23 is passed as the event's parameter under key 0.
        assertEquals(23, ((Map<?, ?>) call("rhmi_triggerEvent")[2]).get((byte) 0));

        mCar.onCarThread(() -> {
            mCar.app.getHmiManager().notifyStatus("Ready");
            return null;
        });
        assertEquals(1004, call("rhmi_setData")[1]);
        assertEquals(3006, call("rhmi_triggerEvent")[1]);
    }
}
