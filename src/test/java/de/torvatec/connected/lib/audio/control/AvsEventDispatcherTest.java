package de.torvatec.connected.lib.audio.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.apis.avs.IAvsApi;
import de.torvatec.connected.lib.apis.avs.model.AudioPlayerEvent;
import de.torvatec.connected.lib.apis.avs.model.AudioPlayerResponse;
import de.torvatec.connected.lib.apis.avs.model.AvsDirective;
import de.torvatec.connected.lib.apis.avs.model.EventType;
import de.torvatec.connected.lib.apis.avs.playback.AvsEventListener;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvsEventDispatcherTest {

    private final List<Object> tracked = new CopyOnWriteArrayList<>();
    private final List<AudioPlayerEvent> heard = new CopyOnWriteArrayList<>();
    private final AtomicInteger calls = new AtomicInteger();
    private final AvsDirective directive = new AvsDirective(AvsDirective.AvsDirectiveName.STOP, null, null, null);

    /** An API whose first {@code failures} calls fail, then answers with one directive. */
    private IAvsApi api(int failures) {
        return (IAvsApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IAvsApi.class}, (p, m, a) ->
                Single.defer(() -> calls.incrementAndGet() <= failures
                        ? Single.<AudioPlayerResponse>error(new IOException("offline"))
                        : Single.just(new AudioPlayerResponse(Collections.singletonList(directive)))));
    }

    private AvsEventDispatcher dispatcher(IAvsApi api) {
        Analytics analytics = (Analytics) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Analytics.class},
                (p, m, a) -> tracked.add(a[0]));
        AvsEventListener listener = new AvsEventListener() {
            @Override
            public void onDirective(AvsDirective d) {
            }

            @Override
            public void onEvent(AudioPlayerEvent e) {
                heard.add(e);
            }
        };
        return new AvsEventDispatcher(api, retry -> retry <= 2 ? 1L : -1L, null, listener, new CompositeDisposable(), analytics);
    }

    @Test
    public void retriesAFailedEventAndDeliversTheAnswersDirectives() {
        AvsEventDispatcher dispatcher = dispatcher(api(2));
        TestObserver<AvsDirective> directives = dispatcher.eventDirectives().test();
        AudioPlayerEvent event = new AudioPlayerEvent(EventType.PLAYBACK_STARTED, "t", null, 0L, null, null, "id");

        dispatcher.sendEvent(event);

        directives.awaitCount(1, () -> { }, 5000);
        directives.assertValue(directive);
        assertEquals(3, calls.get());
        assertEquals(Collections.singletonList(event), heard);
        assertEquals(Collections.singletonList(AnalyticsEvent.ALEXA_IN_CAR_SEND_EVENT_SUCCESSFUL), tracked);
    }

    @Test
    public void givesUpWhenThePolicySaysSo() throws InterruptedException {
        AvsEventDispatcher dispatcher = dispatcher(api(Integer.MAX_VALUE));
        TestObserver<AvsDirective> directives = dispatcher.eventDirectives().test();

        dispatcher.sendEvent(new AudioPlayerEvent(EventType.PLAYBACK_STOPPED, "t", null, 0L, null, null, "id"));

        for (int i = 0; i < 100 && tracked.isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
        }
        assertEquals(Collections.singletonList(AnalyticsEvent.ALEXA_IN_CAR_SEND_EVENT_FAILED), tracked);
        assertEquals(3, calls.get());
        assertTrue(directives.values().isEmpty());
    }
}
