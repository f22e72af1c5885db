/*
 * Connects a TestCar, asks the voice service for a session on the car thread, and then acts as the
 * head unit: it reads the recorded request and answers that the session is established, a state
 * the listener must receive.
 */
package com.sysalio.connected.voice;

import static org.junit.Assert.assertEquals;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.TestCar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.torvatec.idrive.BMWRemoting;

@RunWith(RobolectricTestRunner.class)
public class VoiceManagerTest {

    private final TestCar mCar = new TestCar();

    @After
    public void tearDown() throws Exception {
        mCar.close();
    }

    @Test
    public void requestedSessionIsEstablishedByTheHeadUnit() throws Exception {
        mCar.connect("testapp");
        // The listener appends from the car thread while waitFor reads on the test thread, so the
        // list must tolerate access from both.
        final List<VoiceStateType> states = new CopyOnWriteArrayList<VoiceStateType>();
        mCar.onCarThread(() -> {
            VoiceManager voice = (VoiceManager) mCar.app.getService(CarContext.CAR_VOICE_SERVICE);
            voice.setListener(states::add);
            voice.requestSession(1, new HashMap<String, String>());
            return null;
        });
        // Index 0 of the recorded arguments is the session id that is echoed back below; index 1
        // shows that priority 1 went out as the high priority.
        Object[] request = mCar.headUnit.remoting.lastCall("voice_requestSession");
        assertEquals(BMWRemoting.VoicePriorityType.VOICE_SESSION_PRIORITY_HIGH, request[1]);

        mCar.headUnit.remoting.client().voice_sessionStateChanged((Integer) request[0],
                BMWRemoting.VoiceSessionStateType.VOICE_SESSION_STATE_ESTABLISHED);
        TestCar.waitFor(() -> !states.isEmpty());
        assertEquals(VoiceStateType.VOICE_SESSION_STATE_ESTABLISHED, states.get(0));
    }
}
