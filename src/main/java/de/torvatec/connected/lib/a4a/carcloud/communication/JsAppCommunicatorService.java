/*
 * Connects the SDK to a car-cloud JavaScript app through the CDS data hub, using numbered channels
 * 117, 118 and 119. highFive starts a session: it resets the message id state, sends a start on
 * 119, and on success chains a register on 117, then a hello and a token on 118. At the same time
 * it hooks channels 118 and 117 for incoming values and resends the token after each successful
 * refresh. Incoming values are parsed into event objects, and handshake messages are handled here
 * while the rest go to the event bus, where the observe methods read them. Every subscription this
 * class makes is added to the shared CompositeDisposable, which mopUp clears.
 */
package de.torvatec.connected.lib.a4a.carcloud.communication;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.PublishRelay;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import de.torvatec.connected.lib.a4a.carcloud.communication.processing.IJsAppCommunicationJsonParser;
import de.torvatec.connected.lib.a4a.carcloud.event_bus.IJsAppEventBus;
import de.torvatec.connected.lib.a4a.carcloud.model.IJsAppEventBusObject;
import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.JsComFactoryProvider;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.client_count_changed.JsClientCountChanged;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.hello.JsHello;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.journey_start_response.fail.JsJourneyStartResponseError;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.journey_start_response.success.JsJourneyStartResponseSuccess;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.name.JsName;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.token_request.JsTokenRefreshRequest;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.widget_visibility.JsWidgetVisibility;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.JsOutRegistryModel;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.JsOutTokenModel;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;

public final class JsAppCommunicatorService implements IJsAppCommunicatorService {

    /**
     * The CarCloud communication protocol version.
     */
    private final int protocolVersion;
    /**
     * Carries token refresh outcomes; handleTokenRefreshForwarding subscribes to it and resends
     * the token only for a Success.
     */
    private final PublishRelay<TokenRefreshResult> tokenRefreshResultRelay;
    private final ICdsDataHub cdsDataHub;
    private final IJsAppEventBus eventBus;
    private final LoginState userProfile;
    /**
     * Turns the raw value of each hooked CarDataEvent into a stream of event objects, which
     * handleParsedObject then dispatches.
     */
    final IJsAppCommunicationJsonParser eventParser;
    private final JsComFactoryProvider factoryProvider;
    /**
     * Shared by every subscription here, including one per parsed incoming message, so it keeps
     * growing until mopUp clears it.
     */
    final CompositeDisposable disposables;

    final Logger logger = LoggerFactory.getLogger("a4a");

    /**
     * Incremented before use in createMessageId, so the first id of a session ends in ".1";
     * highFive resets it to zero.
     */
    private int requestId;
    /**
     * Used with sample, not debounce: each 1000 ms window emits only its latest item, and a window
     * with no items emits nothing.
     */
    private final long DEBOUNCE_MILLIS = 1000;
    private boolean serviceIsReady;
    /**
     * Replaced on each highFive, so message ids from different sessions differ in their first
     * part.
     */
    private UUID senderId = UUID.randomUUID();

    public JsAppCommunicatorService(int protocolVersion,
                                    PublishRelay<TokenRefreshResult> tokenRefreshResultRelay,
                                    ICdsDataHub cdsDataHub,
                                    IJsAppEventBus eventBus,
                                    LoginState userProfile,
                                    IJsAppCommunicationJsonParser eventParser,
                                    JsComFactoryProvider factoryProvider,
                                    CompositeDisposable disposables) {

        this.protocolVersion = protocolVersion;
        this.tokenRefreshResultRelay = tokenRefreshResultRelay;
        this.cdsDataHub = cdsDataHub;
        this.eventBus = eventBus;
        this.userProfile = userProfile;
        this.eventParser = eventParser;
        this.factoryProvider = factoryProvider;
        this.disposables = disposables;
    }

    @Override
    public void highFive(CarContext carContext) {
        // A second call while ready returns early, so the hooks and the handshake are not started
        // twice.
        if (this.isReady()) {
            logger.trace("Already initialized. Nothing to see here...");
            return;
        }

        cdsDataHub.highFive(carContext);

        // Every new session starts with a fresh sender id and request counter.
        senderId = UUID.randomUUID();
        requestId = 0;

        // Only starts asynchronous sends and subscriptions, so the ready flag is set even if the
        // later start send fails.
        handleInternalSdkCommunication();
        serviceIsReady = true;
    }

    @Override
    public void mopUp() {
        if (!this.isReady()) {
            logger.trace("Already uninitialized. Nothing to see here...");
            return;
        }

        // clear disposes the current subscriptions but leaves the composite usable, so a later
        // highFive can add new ones.
        disposables.clear();
        serviceIsReady = false;
    }

    @Override
    public void sendRouteImportRequest(String url, String name, LatLng finalDestination) {
        // Goes out on channel 118 like hello and token, but without a message id; the result is
        // only logged, and mopUp cancels a pending send.
        disposables.add(RxJavaInterop.toV2Single(cdsDataHub.set(118, factoryProvider.getJsRouteImportRequestFactory().make(url, name, finalDestination)))
                .subscribe((Consumer<Singleton>) new Consumer<Singleton>() {
                           @Override
                           public final void accept(Singleton result) {
                               logger.debug("ComJS: ROUTE IMPORT REQUEST. Success");
                           }
                       }
                        , new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                logger.warn("ComJS: ROUTE IMPORT REQUEST. Failed", e);
                            }
                        }));
    }

    @Override
    public Observable<JsWalkingDirections> observeWalkingDirectionUpdates() {

        // sample collapses bursts: three walking-direction events within one second reach
        // subscribers as only the last of them.
        Observable observable = eventBus.observeEvents(JsWalkingDirections.class)
                .sample(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS);
        return observable;

    }

    @Override
    public Observable<JsWidgetVisibility> observeWidgetVisibilityUpdates() {

        Observable observable = eventBus.observeEvents(JsWidgetVisibility.class)
                .sample(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS);
        return observable;

    }

    @Override
    public Observable<JsTripSummary> observeTripSummaryUpdates() {

        Observable observable = eventBus.observeEvents(JsTripSummary.class)
                .sample(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS);
        return observable;
    }

    @Override
    public Observable<Boolean> observeJourneyStartResponseUpdates() {

        // Merges the success and error response streams and maps each item to true for a success
        // and to false for an error.
        Observable observable = Observable.merge(eventBus.observeEvents(JsJourneyStartResponseSuccess.class), eventBus.observeEvents(JsJourneyStartResponseError.class))
                .flatMap((Func1) new Func1() {
                    // Bridges the raw Func1 call to the typed overload below by casting the item.
                    public Object call(Object o) {
                        return this.call((JsAppEventBusObject) o);
                    }


                    public final Observable<Boolean> call(JsAppEventBusObject it) {
                        return Observable.just(it instanceof JsJourneyStartResponseSuccess);
                    }
                });
        return observable;
    }

    @Override
    public boolean isReady() {
        return serviceIsReady;
    }

    @Override
    public void debugTriggerWalkingHint(boolean visible) {
        // Posts straight to the event bus without the data hub, so observeWalkingDirectionUpdates
        // subscribers get it after sampling.
        eventBus.post(factoryProvider.getJsWalkingDirectionsFactory().make(visible));
    }

    /**
     * Handles the internal SDK communication with Car Cloud
     */
    private final void handleInternalSdkCommunication() {
        // The start send only begins the handshake chain (119, then 117, then hello, then token)
        // through its success callback; the hooks and the refresh forwarding are set up right away
        // without waiting for it.
        sendJsComStart();
        subscribeToCarCloudJsAppCommunication();
        handleTokenRefreshForwarding();
    }

    /**
     * Subscribes to send/receive events between Car Cloud JS app and SDK
     */
    private final void subscribeToCarCloudJsAppCommunication() {

        // Both channels feed the same consumers, so a message is handled the same way whichever
        // channel it came on; an error ends that hook, which comes back only with a new session.
        disposables.add(RxUtilsKt.observeOnIO
                (RxJavaInterop.toV2Observable(cdsDataHub.hook(Integer.valueOf(118), 3000)))
                .subscribe(eventConsumer, errorConsumer));

        disposables.add(RxUtilsKt.observeOnIO
                (RxJavaInterop.toV2Observable(cdsDataHub.hook(Integer.valueOf(117), 3000)))
                .subscribe(eventConsumer, errorConsumer));
    }

    /**
     * Each hooked event gets its own parse subscription; a parse failure logs the event's type and
     * value and leaves the hook itself running.
     */
    private final Consumer<CarDataEvent> eventConsumer = new Consumer<CarDataEvent>() {
        @Override
        public final void accept(final CarDataEvent event) {

            disposables.addAll(new Disposable[]{eventParser.parseCarCloudMessage(event.value).subscribe((Consumer) (new Consumer<IJsAppEventBusObject>() {
                @Override
                public final void accept(IJsAppEventBusObject it) {
                    handleParsedObject(it);
                }
            }), (Consumer) (new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable e) {
                    logger.warn("Unable to parse event of type " + event.type);
                    logger.warn("Value: " + event.value);
                }
            }))});
        }
    };

    /**
     * The four handshake types are consumed here and never reach the event bus; every other parsed
     * type is posted for the observe methods.
     */
    final void handleParsedObject(IJsAppEventBusObject it) {
        if (it instanceof JsClientCountChanged) {
            handleClientCountChanged((JsClientCountChanged) it);
        } else if (it instanceof JsHello) {
            handleHello((JsHello) it);
        } else if (it instanceof JsName) {
            handleName((JsName) it);
        } else if (it instanceof JsTokenRefreshRequest) {
            handleTokenRefreshRequest();
        } else {
            logger.debug("Car Cloud message received! Type: " + it.getClass().getSimpleName());
            eventBus.post(it);
        }
    }

    private final void handleClientCountChanged(JsClientCountChanged it) {
        final int count = it.getApiRegistry().getValue();
        logger.debug("ApiRegistry clientCountChanged message received! Value: " + count);
        // Only a count above one sends a new hello, which then sends a token; for example, a count
        // of 2 sends hello then token, while 1 or 0 sends nothing.
        if (count > 1) {
            sendJsComHello();
        }
    }

    private final void handleHello(JsHello it) {
        final String clientType = it.getCarcloud().getHello().getClientType();
        // metaInfo may be missing, so its versions are read only when it is present.
        if (it.getCarcloud().getHello().getMetaInfo() == null) {
            logger.debug("Hello message received! Client type: " + clientType + ", no metaInfo present!");
        } else {
            final String mainAppVersion = it.getCarcloud().getHello().getMetaInfo().getMainAppVersion();
            final String appVersion = it.getCarcloud().getHello().getMetaInfo().getAppVersion();
            logger.debug("Hello message received! Client type: " + clientType + ", mainAppVersion: " + mainAppVersion + ", appVersion: " + appVersion);
        }
    }

    private final void handleName(JsName it) {
        logger.debug("ApiRegistry name message received! Name: " + it.getApiRegistry().getName());
    }

    private final void handleTokenRefreshRequest() {
        logger.debug("Token Refresh Request received! Resending token.");
        // Each resend takes a new message id from createMessageId, so the request counter
        // advances.
        sendJsComToken();
    }

    /**
     * Sends 119 - Set the api channel to start of comjs
     */
    private final void sendJsComStart() {
        // On success the register step follows; on failure the chain stops after a warning, with
        // no retry.
        disposables.add(((RxJavaInterop.toV2Single(cdsDataHub.set(119, factoryProvider.getJsStartFactory().make())))).subscribe((Consumer<Singleton>) new Consumer<Singleton>() {
            public final void accept(Singleton result) {
                logger.debug("ComJS: 119. Success");
                sendJsComRegister();
            }
        }, (Consumer) (new Consumer<Throwable>() {
            public final void accept(Throwable e) {
                logger.warn("ComJS: 119. Failed", e);
            }
        })));
    }

    /**
     * sends 117 - Set custom name to register at the api registry
     */
    private final void sendJsComRegister() {
        // Its success starts the hello; a failure ends the handshake here.
        disposables.add(((RxJavaInterop.toV2Single(cdsDataHub.set(117, factoryProvider.getJsApiRegistryFactory()
                .make(JsOutRegistryModel.CustomProperty.API_CARCLOUD)))))
                .subscribe((Consumer<Singleton>) new Consumer<Singleton>() {
                    public final void accept(Singleton result) {
                        logger.debug("ComJS: 117. Success");
                        sendJsComHello();
                    }
                }, (Consumer) (new Consumer<Throwable>() {
                    public final void accept(Throwable e) {
                        logger.warn("ComJS: 117. Failed", e);
                    }
                })));
    }

    /**
     * Sends 118 - Say hello
     */
    private final void sendJsComHello() {
        // Its success sends the token, so any hello sent after a client count change also sends a
        // token.
        disposables.add(((RxJavaInterop.toV2Single(cdsDataHub.set(118, factoryProvider.getJsHelloFactory().make(this.createMessageId()))))).subscribe((Consumer<Singleton>) new Consumer<Singleton>() {
            public final void accept(Singleton result) {
                logger.debug("ComJS: 118, Hello. Success");
                sendJsComToken();
            }
        }, (Consumer<Throwable>) new Consumer<Throwable>() {
            public final void accept(Throwable e) {
                logger.warn("ComJS: 118, Hello. Failed", e);
            }
        }));
    }

    /**
     * Sends 118 - Token
     */
    private final void sendJsComToken() {
        // The factory may return null, in which case nothing is sent and only a warning is logged.
        JsOutTokenModel message = factoryProvider.getJsTokenFactory().make(userProfile, createMessageId());
        if (message != null) {
            disposables.add(((RxJavaInterop.toV2Single(cdsDataHub.set(118, message))))
                    .subscribe((Consumer<Singleton>) new Consumer<Singleton>() {
                        public final void accept(Singleton result) {
                            logger.debug("ComJS: 118, Token. Success");
                        }
                    }, (Consumer) (new Consumer<Throwable>() {
                        public final void accept(Throwable e) {
                            logger.warn("ComJS: 118, Token. Failed", e);
                        }
                    })));
        } else {
            logger.warn("ComJS: TOKEN. Unable to create token JSON wrapper");
        }
    }

    /**
     * Builds "senderId.protocolVersion.requestId"; with protocol version 3 after two earlier ids
     * this session it gives "<senderId>.3.3". Hello and token share the counter, so ids run in
     * order across both message types.
     */
    private final String createMessageId() {
        requestId++;
        return senderId + "." + protocolVersion + "." + requestId;

    }

    /**
     * Sends the token again after a successful token refresh
     */
    private final void handleTokenRefreshForwarding() {

        disposables.add(tokenRefreshResultRelay.subscribe((Consumer) (new Consumer<TokenRefreshResult>() {
            public final void accept(TokenRefreshResult result) {
                // Results other than Success are ignored, so a failed refresh sends nothing.
                if (result instanceof TokenRefreshResult.Success) {
                    sendJsComToken();
                }
            }
        }), (Consumer)(new Consumer<Throwable>() {
            public final void accept(Throwable e) {
                logger.error("Unable to handle token refresh", e);
            }
        })));
    }

    private final Consumer<Throwable> errorConsumer;

    {
        // Set in an instance initializer, which runs before the constructor body; the hooks that
        // use it are created only in highFive.
        this.errorConsumer = new Consumer<Throwable>() {
            public final void accept(Throwable e) {
                logger.error("Unable to hook cds data hub for carcloud js app com", e);
            }
        };
    }
}
