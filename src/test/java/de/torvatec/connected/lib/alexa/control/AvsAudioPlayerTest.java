package de.torvatec.connected.lib.alexa.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService;
import de.torvatec.connected.lib.a4a.alexa.model.IpaDirective;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.avs.IAvsApi;
import de.torvatec.connected.lib.apis.avs.model.AudioItem;
import de.torvatec.connected.lib.apis.avs.model.AvsDirective;
import de.torvatec.connected.lib.apis.avs.model.DirectiveResponse;
import de.torvatec.connected.lib.apis.avs.playback.AvsEventListener;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.LocaleHolder;
import de.torvatec.connected.lib.audio.player.IAudioPlayer;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;
import de.torvatec.connected.lib.content.cache.CachedAudioItem;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvsAudioPlayerTest {

    private final List<String> playerCalls = new ArrayList<>();
    private final List<Object> enqueued = new ArrayList<>();
    private Locale storedLocale;

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, handler);
    }

    @Test
    public void playsTheStreamOfTheDirectiveTheCarForwards() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        AudioItem audioItem = new AudioItem("id", "token-1", "https://stream", null, 0, 0, 0, null, null);
        AvsDirective play = new AvsDirective(AvsDirective.AvsDirectiveName.PLAY, AvsDirective.PlayBehavior.REPLACE_ALL, audioItem, null);
        IpaDirective fromCar = new IpaDirective(new IpaDirective.IpaThirdParty(
                new IpaDirective.DirectivePayload("payload-7", Locale.GERMANY, "m1")));

        IBonAlexaCommunicatorService car = fake(IBonAlexaCommunicatorService.class, (p, m, a) ->
                m.getName().equals("directivesObservable") ? Observable.just(fromCar) : null);
        IAvsApi api = fake(IAvsApi.class, (p, m, a) ->
                "payload-7".equals(a[0]) ? Single.just(new DirectiveResponse(play)) : Single.error(new IllegalStateException()));
        IAudioPlayer player = fake(IAudioPlayer.class, (p, m, a) -> {
            playerCalls.add(m.getName());
            if (m.getName().equals("enqueue")) {
                enqueued.add(a[0]);
                return true;
            }
            return m.getReturnType() == boolean.class ? false : null;
        });
        AudioPlayerServiceHandler handler = fake(AudioPlayerServiceHandler.class, (p, m, a) -> Observable.just(player));
        AvsEventListener listener = fake(AvsEventListener.class, (p, m, a) -> null);
        Analytics analytics = fake(Analytics.class, (p, m, a) -> null);
        AudioOutputMonitor output = fake(AudioOutputMonitor.class, (p, m, a) -> true);
        LocaleHolder locales = new LocaleHolder() {
            @Override
            public Locale getLocale() {
                return storedLocale;
            }

            @Override
            public void setLocale(Locale locale) {
                storedLocale = locale;
            }
        };
        AudioStateProvider state = new AudioStateProviderImpl();

        new AvsAudioPlayer(car, api, handler, new CompositeDisposable(), state, listener, locales, analytics, output)
                .handleCarDirectives().test().assertComplete();

        assertEquals(java.util.Arrays.asList("clearQueueAndStop", "enqueue", "isActive", "play"), playerCalls);
        assertTrue(enqueued.get(0) instanceof CachedAudioItem);
        assertEquals("token-1", ((CachedAudioItem) enqueued.get(0)).getToken());
        assertEquals(Locale.GERMANY, storedLocale);
        assertEquals("token-1", state.getLastQueuedToken());
    }
}
