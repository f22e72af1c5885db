/*
 * Builds the audio and voice components. Each method constructs one new object from its arguments,
 * and the return types of some methods are parameter types of others. For example,
 * provideAlexaClock's BackoffPolicy feeds provideAlexaSpeechHandler, whose AvsEventMessenger feeds
 * provideAlexaDispatcher. The CarContextHolder from provideAlexaRequestSender sits on top and
 * takes the outputs of six other methods. The module caches nothing, so the caller supplying the
 * arguments decides whether components share one AudioPlayerServiceHandler or one
 * CompositeDisposable.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.a4a.alexa.IAudioSourceService;
import de.torvatec.connected.lib.a4a.alexa.IBonAlexaCommunicatorService;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.avs.IAvsApi;
import de.torvatec.connected.lib.apis.avs.IAvsPrerecordedAudioApi;
import de.torvatec.connected.lib.apis.avs.playback.AvsEventListener;
import de.torvatec.connected.lib.apis.avs.playback.PlaybackEventValidator;
import de.torvatec.connected.lib.alexa.control.AlexaCarContextHolder;
import de.torvatec.connected.lib.alexa.control.AlexaRecorder;
import de.torvatec.connected.lib.audio.control.AlexaVolumeNotifier;
import de.torvatec.connected.lib.audio.control.AudioFocusController;
import de.torvatec.connected.lib.audio.control.AudioPlayerDirectiveHandler;
import de.torvatec.connected.lib.audio.control.AudioPlayerEventReporter;
import de.torvatec.connected.lib.audio.control.AudioPlayerServiceHandler;
import de.torvatec.connected.lib.audio.control.AudioSourceControl;
import de.torvatec.connected.lib.audio.control.AudioSourceHandler;
import de.torvatec.connected.lib.alexa.control.AudioStateProvider;
import de.torvatec.connected.lib.alexa.control.AudioStateProviderImpl;
import de.torvatec.connected.lib.audio.control.AudioVolumeController;
import de.torvatec.connected.lib.audio.control.AudioVolumeSource;
import de.torvatec.connected.lib.alexa.control.AvsAudioPlayer;
import de.torvatec.connected.lib.audio.control.AvsEventDispatcher;
import de.torvatec.connected.lib.audio.control.AvsEventMessenger;
import de.torvatec.connected.lib.alexa.control.BackoffPolicy;
import de.torvatec.connected.lib.audio.control.CallStateProvider;
import de.torvatec.connected.lib.audio.control.CarContextHolder;
import de.torvatec.connected.lib.audio.control.EventStreams;
import de.torvatec.connected.lib.audio.control.ExponentialBackoffPolicy;
import de.torvatec.connected.lib.audio.control.Lifecycle;
import de.torvatec.connected.lib.audio.control.LocaleHolder;
import de.torvatec.connected.lib.alexa.control.LocaleHolderImpl;
import de.torvatec.connected.lib.alexa.control.PhoneCallStateProvider;
import de.torvatec.connected.lib.audio.control.PlaybackLifecycle;
import de.torvatec.connected.lib.audio.control.TimestampHolder;
import de.torvatec.connected.lib.alexa.control.TimestampHolderImpl;
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.time.SystemTimeSource;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

/**
 * The methods are instance methods, so factories such as AlexaAudioSinkFactory must be given an
 * AlexaModule object. The class has no fields, so every instance behaves the same.
 */
public class AlexaModule {

    public AudioStateProvider provideAlexaStatus() {
        return new AudioStateProviderImpl();
    }

    /**
     * Builds an AvsAudioPlayer. The constructor receives audioPlayerServiceHandler before
     * compositeDisposable, the reverse of this method's parameter order. When editing, match the
     * two lists by name rather than by position.
     */
    public AudioPlayerDirectiveHandler provideAlexaCommunicator(IBonAlexaCommunicatorService bonAlexaCommunicatorService, IAvsApi avsApi,
                                                                CompositeDisposable compositeDisposable,
                                                                AudioPlayerServiceHandler audioPlayerServiceHandler,
                                                                AudioStateProvider audioStateProvider,
                                                                AvsEventListener eventListener, LocaleHolder localeHolder, Analytics analytics, AudioOutputMonitor audioOutputMonitor) {

        return new AvsAudioPlayer(bonAlexaCommunicatorService, avsApi, audioPlayerServiceHandler, compositeDisposable, audioStateProvider,
                eventListener,
                localeHolder, analytics, audioOutputMonitor);
    }

    /**
     * Returns an AudioFocusController over the Android context as the AudioPlayerServiceHandler.
     * Seven other methods in this module take that type, so one shared instance, if the caller
     * provides one, links the player, recorder, reporter, volume notifier, car context, source
     * handler and event dispatcher.
     */
    public AudioPlayerServiceHandler provideAlexaMicrophone(Context context) {
        return new AudioFocusController(context);
    }

    /**
     * Wraps the PreferenceStore in a TimestampHolderImpl. The resulting TimestampHolder is one of
     * the inputs of provideAlexaRecorder.
     */
    public TimestampHolder provideAlexaAudioSink(PreferenceStore preferenceStore) {
        return new TimestampHolderImpl(preferenceStore);
    }

    public LocaleHolder provideAlexaSource(PreferenceStore preferenceStore) {
        return new LocaleHolderImpl(preferenceStore);
    }

    /**
     * Passes all eight arguments, including the File, the prerecorded-audio API and the timestamp
     * and locale holders, to AlexaRecorder in the same order as its parameters.
     */
    public EventStreams provideAlexaRecorder(File file, IAvsPrerecordedAudioApi avsPrerecordedAudioApi, AudioPlayerServiceHandler audioPlayerServiceHandler, IAudioSourceService audioSourceService,
                                             Context context, TimestampHolder timestampHolder, LocaleHolder localeHolder, Analytics trackingTool) {
        return new AlexaRecorder(file, avsPrerecordedAudioApi, audioPlayerServiceHandler, audioSourceService,
                context, timestampHolder, localeHolder, trackingTool);
    }

    /**
     * Needs the AvsEventMessenger type produced by provideAlexaSpeechHandler and the
     * AudioPlayerDirectiveHandler type produced by provideAlexaCommunicator. Those objects must
     * exist before the event reporter can be built.
     */
    public PlaybackLifecycle provideAlexaDispatcher(AudioPlayerServiceHandler audioPlayerServiceHandler, AvsEventMessenger eventMessenger, AudioPlayerDirectiveHandler audioPlayerDirectiveHandler,
                                                    CompositeDisposable compositeDisposable) {

        return new AudioPlayerEventReporter(audioPlayerServiceHandler, eventMessenger, audioPlayerDirectiveHandler, compositeDisposable);
    }

    public AudioVolumeSource provideAlexaNotifier(Context context) {
        return new AudioVolumeController(context);
    }

    /**
     * Combines the AudioVolumeSource type from provideAlexaNotifier with Bluetooth state, focus
     * handling, the communicator service and the CallStateProvider type from provideAlexaStorage
     * into an AlexaVolumeNotifier.
     */
    public Lifecycle provideAlexaHandler(AudioVolumeSource audioVolumeSource, BluetoothStateProvider bluetoothStateProvider,
                                                     AudioPlayerServiceHandler audioPlayerServiceHandler,
                                                     IBonAlexaCommunicatorService iBonAlexaCommunicatorService,
                                                     CallStateProvider callStateProvider, CompositeDisposable compositeDisposable) {
        return new AlexaVolumeNotifier(audioVolumeSource, bluetoothStateProvider, audioPlayerServiceHandler, iBonAlexaCommunicatorService, callStateProvider, compositeDisposable);
    }

    /**
     * Takes, by type, the outputs of provideAlexaCommunicator, provideAlexaMicrophone,
     * provideAlexaDispatcher, provideAlexaRecorder, provideAlexaHandler and
     * provideAlexaPlaybackQueue. The constructor receives control before compositeDisposable,
     * unlike the order of this parameter list.
     */
    public CarContextHolder provideAlexaRequestSender(ToggleRepository toggleRepository, IBonAlexaCommunicatorService serviceExchange, AudioPlayerDirectiveHandler dispatcher,
                                                      AudioPlayerServiceHandler microphone, PlaybackLifecycle represent,
                                                      EventStreams recorder, Lifecycle monitor, Session2 session2,
                                                      CompositeDisposable compositeDisposable, AudioSourceControl control) {
        return new AlexaCarContextHolder(toggleRepository, serviceExchange, dispatcher, microphone, represent, recorder,
                monitor, session2, control, compositeDisposable);
    }

    /**
     * Builds an ExponentialBackoffPolicy with its no-argument constructor. Its BackoffPolicy type
     * is consumed by provideAlexaSpeechHandler.
     */
    public BackoffPolicy provideAlexaClock() {
        return new ExponentialBackoffPolicy();
    }

    public AudioSourceControl provideAlexaPlaybackQueue(IAudioSourceService audioSourceService, AudioPlayerServiceHandler focusController) {
        return new AudioSourceHandler(audioSourceService, focusController);
    }

    public AvsEventMessenger provideAlexaSpeechHandler(IAvsApi avsApi, BackoffPolicy backOffPolicy,
                                                       AudioPlayerServiceHandler audioPlayerServiceHandler, AvsEventListener avsEventListener,
                                                       CompositeDisposable compositeDisposable, Analytics analytics) {
        return new AvsEventDispatcher(avsApi, backOffPolicy, audioPlayerServiceHandler, avsEventListener, compositeDisposable, analytics);
    }

    /**
     * The validator receives a SystemTimeSource created right here, so its clock cannot be swapped
     * through this module's parameters.
     */
    public AvsEventListener provideAvsParser() {
        return new PlaybackEventValidator(new SystemTimeSource());
    }

    public CallStateProvider provideAlexaStorage(Context context) {
        return new PhoneCallStateProvider(context);
    }
}
