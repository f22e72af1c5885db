/*
 * Checks audio focus between an application and the head unit through TestCar.
 * InternalCarAudioManager is initialized on the car thread, then the application requests
 * entertainment focus with a listener that records each onPlay as GAIN. The tests then either
 * answer as the head unit through the remoting client or push focus changes into the manager
 * directly. requestEntertainmentFocus returns a copy-on-write list shared with the listener,
 * because the listener adds to it from another thread while the test waits.
 */
package com.sysalio.connected.media;

import static org.junit.Assert.assertEquals;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.TestCar;
import com.sysalio.connected.core.av.InternalCarAudioManager;
import com.sysalio.connected.internal.media.AudioFocusHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.torvatec.idrive.BMWRemoting;

@RunWith(RobolectricTestRunner.class)
public class CarAudioManagerTest {

    /**
     * A new TestCar per test; tearDown closes it even when a test fails.
     */
    private final TestCar mCar = new TestCar();

    @After
    public void tearDown() throws Exception {
        mCar.close();
    }

    @Test
    public void focusRequestIsGrantedByTheHeadUnit() throws Exception {
        mCar.connect("testapp");
        final List<CarAudioManager.AudioFocus> focus = requestEntertainmentFocus();
        // The recorded request holds the connection id at index 0 and the connection type at index
        // 1.
        TestCar.waitFor(() -> mCar.headUnit.remoting.lastCall("av_requestConnection") != null);
        Object[] request = mCar.headUnit.remoting.lastCall("av_requestConnection");
        assertEquals(BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_ENTERTAINMENT, request[1]);

        // The id taken from the request is echoed back, so the grant and the player-state call
        // refer to the application's connection.
        mCar.headUnit.remoting.client().av_connectionGranted((Integer) request[0],
                BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_ENTERTAINMENT);
        // an entertainment source has the focus once the head unit asks it to play
        mCar.headUnit.remoting.client().av_requestPlayerState((Integer) request[0],
                BMWRemoting.AVConnectionType.AV_CONNECTION_TYPE_ENTERTAINMENT,
                BMWRemoting.AVPlayerState.AV_PLAYERSTATE_PLAY);
        // the gained focus tells the application to play
        TestCar.waitFor(() -> !focus.isEmpty());
        assertEquals(CarAudioManager.AudioFocus.GAIN, focus.get(0));
    }

    @Test
    public void focusChangeOfAStreamWithoutListenerLeavesTheOtherStreamWorking() throws Exception {
        mCar.connect("testapp");
        final List<CarAudioManager.AudioFocus> focus = requestEntertainmentFocus();
        // the application listens to its entertainment stream only; its interrupt stream changes
        InternalCarAudioManager.INSTANCE.notifyAudioFocusChanged(new AudioFocusHolder("testapp",
                CarAudioManager.StreamType.INTERRUPT, CarAudioManager.AudioFocus.LOSS));
        InternalCarAudioManager.INSTANCE.notifyAudioFocusChanged(new AudioFocusHolder("testapp",
                CarAudioManager.StreamType.ENTERTAINMENT, CarAudioManager.AudioFocus.GAIN));
        TestCar.waitFor(() -> !focus.isEmpty());
        assertEquals(CarAudioManager.AudioFocus.GAIN, focus.get(0));
    }

    /** @return the focus changes that the application's entertainment listener is told of */
    private List<CarAudioManager.AudioFocus> requestEntertainmentFocus() throws Exception {
        final List<CarAudioManager.AudioFocus> focus = new CopyOnWriteArrayList<CarAudioManager.AudioFocus>();
        // initialize runs as its own car-thread task before the request, so the audio manager is
        // ready when the focus request arrives; null is only the task's result.
        mCar.onCarThread(() -> {
            // the audio manager application serves the applications' focus requests
            InternalCarAudioManager.INSTANCE.initialize(mCar.app);
            return null;
        });
        // its receiver is registered on the main thread before the application asks
        mCar.onCarThread(() -> {
            CarAudioManager audio = (CarAudioManager) mCar.app.getService(CarContext.CAR_AUDIO_SERVICE);
            // Only onPlay records anything; pause, stop and raw focus changes are ignored, so the
            // list holds one GAIN per play.
            audio.requestAudioFocus("testapp", new CarAudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onPlay() {
                    focus.add(CarAudioManager.AudioFocus.GAIN);
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onAudioFocusChange(CarAudioManager.AudioFocus newFocus) {
                }
            }, CarAudioManager.StreamType.ENTERTAINMENT);
            return null;
        });
        return focus;
    }
}
