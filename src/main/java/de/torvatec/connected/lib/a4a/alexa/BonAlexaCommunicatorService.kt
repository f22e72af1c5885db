/*
 * Connects the car's CDS data hub to a BON app for Alexa. After highFive it subscribes to
 * token-refresh results, to the API registry property and to the ipaThirdParty property. It parses
 * each incoming CDS event and either forwards directives to observers or answers with hello,
 * token, user agent or status by writing JSON back to ipaThirdParty. Outgoing message IDs start
 * with a random per-instance senderId so that echoes of its own writes can be dropped. Every
 * subscription lives in one CompositeDisposable that mopUp clears, and highFive must run first or
 * sends fail with IllegalStateException.
 */
package de.torvatec.connected.lib.a4a.alexa

import com.sysalio.connected.CarContext
import com.sysalio.connected.car.BaseCarDataValue
import com.sysalio.connected.car.CarDataEvent
import com.jakewharton.rxrelay2.PublishRelay
import hu.akarnokd.rxjava.interop.RxJavaInterop
import de.torvatec.connected.lib.a4a.alexa.factory.IAlexaBonEventFactoryProvider
import de.torvatec.connected.lib.a4a.alexa.model.ApiRegistryClientCountChanged
import de.torvatec.connected.lib.a4a.alexa.model.ApiRegistryFieldRegistration
import de.torvatec.connected.lib.a4a.alexa.model.CdsError
import de.torvatec.connected.lib.a4a.alexa.model.ICdsWithMessageId
import de.torvatec.connected.lib.a4a.alexa.model.IpaDirective
import de.torvatec.connected.lib.a4a.alexa.model.IpaError
import de.torvatec.connected.lib.a4a.alexa.model.IpaHello
import de.torvatec.connected.lib.a4a.alexa.model.IpaMobileClientUserAgent
import de.torvatec.connected.lib.a4a.alexa.model.IpaStatus
import de.torvatec.connected.lib.a4a.alexa.model.IpaTokenRequest
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub
import de.torvatec.connected.lib.account.state.LoginState
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher
import de.torvatec.connected.lib.audio.services.AudioOutputMonitor
import de.torvatec.connected.lib.common.util.shortenIdentifier
import de.torvatec.connected.lib.common.util.network.RequestHeaderSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.slf4j.LoggerFactory
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Token refreshes are observed on tokenRefreshResultRelay, while gatewayTokenRefreshDelegate is
 * only invoked when the BON app asks for a token; connection state lives in the mutable fields
 * below and is changed from subscription callbacks.
 */
class BonAlexaCommunicatorService(
        private val tokenRefreshResultRelay: PublishRelay<TokenRefreshResult>,
        private val protocolVersion: Int,
        private val userProfile: LoginState,
        private val alexaBonEventFactoryProvider: IAlexaBonEventFactoryProvider,
        private val cdsDataHub: ICdsDataHub,
        private val gatewayTokenRefreshDelegate: TokenRefresher,
        private val bonAlexaCommunicationEventParser: IBonAlexaCommunicationEventParser,
        private val httpHeaderFactory: RequestHeaderSource,
        private val audioOutputHandler: AudioOutputMonitor) : IBonAlexaCommunicatorService {

    companion object {
        /**
         * CDS property used by BONapi
         */
        internal const val BON_ALEXA_PROPERTY = "api.ipaThirdParty"

        /**
         * Registration events are matched against this short form in handlePropertyRegistration,
         * not against BON_ALEXA_PROPERTY.
         */
        internal const val BON_ALEXA_PROPERTY_SHORT = "ipaThirdParty"

        /**
         * Used as the subscription label and in log messages; apiRegistryObservable hooks by a
         * numeric identifier rather than by this name.
         */
        internal const val BON_API_REGISTRY_PROPERTY = "cds.apiRegistry"

        /**
         * CDS error code for a property that is not registered.
         */
        internal const val CDS_NOT_REGISTERED_ERROR_CODE = 400
    }

    private val logger = LoggerFactory.getLogger("app")
    /**
     * A relay never terminates, so observers of directivesObservable keep receiving after any
     * error upstream; PublishRelay does not replay, so directives parsed before an observer
     * subscribes are lost to it.
     */
    private val directivesRelay: PublishRelay<IpaDirective> = PublishRelay.create<IpaDirective>()
    /**
     * Not reset by mopUp, so message IDs stay distinct across reconnects of the same instance.
     */
    private val requestId: AtomicInteger = AtomicInteger(0)

    /**
     * Identifier used to communicate a unique ID to the BON app.
     */
    private val senderId: UUID = UUID.randomUUID()


    /**
     * Subscription to the api.ipaThirdParty CDS property
     */
    private var apiThirdPartySubscription: Disposable? = null

    /**
     * Gates sendValue and subscribeToCdsProperty, and makes highFive and mopUp no-ops when called
     * twice in a row.
     */
    private var serviceIsReady = false
    /**
     * Only the most recent ID is kept, so only back-to-back repeats are dropped: the sequence A,
     * B, A lets A through twice.
     */
    private var lastMessageIdReceived: String? = null

    private var carContext: CarContext? = null
    /**
     * Null means no count seen yet; highFive resets it so the first registry count after
     * connecting always triggers a hello.
     */
    private var clientCount: Int? = null

    /**
     * Starting value only; getUpdateFrequency lowers it before returning, so the first hook uses
     * 2950.
     */
    private var updateFrequency = 3000
    private val disposables = CompositeDisposable()

    override fun highFive(carContext: CarContext) {
        if (isReady) {
            logger.warn("Ignoring high five because it was already done")
            return
        }
        logger.debug("Setting up communication with the Alexa Bon App")
        clientCount = null
        // The hub is set up before the ready flag, because every send and subscribe below also
        // checks cdsDataHub.isReady.
        cdsDataHub.highFive(carContext)
        this.carContext = carContext
        // Must be set before prepareCommunication, otherwise subscribeToCdsProperty would throw
        // and sendValue would return an error.
        serviceIsReady = true

        prepareCommunication()
    }

    override fun mopUp() {
        if (!isReady) return
        logger.debug("Shutting down communication with the Alexa Bon App")
        carContext = null
        // clear() disposes every subscription, including the ipaThirdParty one, but leaves the
        // container usable for a later highFive.
        disposables.clear()
        serviceIsReady = false
    }

    override fun isReady(): Boolean = serviceIsReady

    override fun directivesObservable(): Observable<IpaDirective> {
        // hide() keeps callers from casting the result back to the relay and pushing their own
        // directives.
        return directivesRelay.hide()
    }

    /**
     * Like the other public senders, this builds a message under a fresh ID and returns
     * sendValue's Completable.
     */
    override fun sendLowVolumeWarning(deviceName: String): Completable {
        val messageId = createMessageId()
        val value = alexaBonEventFactoryProvider.ipaExternalErrorFactory.makeLowVolumeError(messageId, deviceName)
        return sendValue(value)
    }

    override fun sendVeryLowVolumeWarning(deviceName: String): Completable {
        val messageId = createMessageId()
        val value = alexaBonEventFactoryProvider.ipaExternalErrorFactory.makeVeryLowVolumeError(messageId, deviceName)
        return sendValue(value)
    }

    override fun resetVolumeWarning(): Completable {
        val messageId = createMessageId()
        val value = alexaBonEventFactoryProvider.ipaExternalErrorFactory.makeResetError(messageId)
        return sendValue(value)
    }

    override fun sendNoBluetoothAudioFound(): Completable {
        val messageId = createMessageId()
        val value = alexaBonEventFactoryProvider.ipaExternalErrorFactory.makeNoBluetoothError(messageId)
        return sendValue(value)
    }

    override fun clearUserAuthentication(): Completable {
        val messageId = createMessageId()
        val value = alexaBonEventFactoryProvider.ipaTokenFactory.makeTokenReset(messageId)
        return sendValue(value)
    }

    private fun <T : BaseCarDataValue> sendValue(value: T): Completable {
        // Readiness is checked when the method is called, not when the returned Completable is
        // subscribed.
        val isValidStateToSend = isReady && cdsDataHub.isReady

        val completable: Completable
        if (isValidStateToSend) {
            // setRaw returns an RxJava 1 Single; it is converted to RxJava 2 and its value
            // discarded, so callers only see completion or error.
            completable = RxJavaInterop.toV2Single(cdsDataHub.setRaw(BON_ALEXA_PROPERTY, value.toJSON()))
                    .ignoreElement()
        } else {
            val cause = "Services are not ready. Alexa: $isReady, CdsHub: ${cdsDataHub.isReady}"
            completable = Completable.error(IllegalStateException(cause))
        }

        return completable
    }

    private fun prepareCommunication() {
        // The token relay is hooked first and the ipaThirdParty property last, because
        // subscribeToIpaThirdParty also sends the hello that starts the exchange.
        disposables.add(subscribeToOmcTokenRefresh())
        disposables.add(subscribeToCdsProperty(BON_API_REGISTRY_PROPERTY, apiRegistryObservable()))
        subscribeToIpaThirdParty()
    }

    private fun subscribeToIpaThirdParty() {
        // Kept in its own field as well as in disposables so that unsubscribeFromBonProperty can
        // drop just this hook.
        apiThirdPartySubscription = subscribeToCdsProperty(BON_ALEXA_PROPERTY, bonPropertyObservable())
        disposables.add(apiThirdPartySubscription!!)
        sendHello()
    }

    private fun subscribeToCdsProperty(propertyName: String, observable: Observable<CarDataEvent>): Disposable {
        if (!isReady || !cdsDataHub.isReady) {
            // Thrown synchronously to the caller; by contrast, an error on the returned stream is
            // only logged and ends that subscription.
            throw IllegalStateException("Services are not ready. Alexa $isReady, CdsHub: ${cdsDataHub.isReady}")
        }
        logger.debug("Hooking to CDS property $propertyName")
        return observable.subscribe({ event: CarDataEvent -> handleBonEvent(event) },
                { error: Throwable -> logger.error("Error while listening to the CDS property $propertyName", error) })
    }

    private fun bonPropertyObservable(): Observable<CarDataEvent> {
        // Retries exactly once: if the second hook also fails, the error reaches
        // subscribeToCdsProperty's error handler. Each hook call draws a new value from
        // getUpdateFrequency.
        return cdsDataHub.hook(BON_ALEXA_PROPERTY, getUpdateFrequency()).onErrorResumeNext(Function<Throwable, ObservableSource<out CarDataEvent>> { error ->
            logger.warn("Failed hooking on $BON_ALEXA_PROPERTY. Retrying once again", error)
            cdsDataHub.hook(BON_ALEXA_PROPERTY, getUpdateFrequency())
        })
    }

    @Suppress("CheckResult")
    private fun apiRegistryObservable(): Observable<CarDataEvent> {
        // Uses a fixed 3000 interval rather than getUpdateFrequency, with the same single retry as
        // bonPropertyObservable.
        return RxJavaInterop.toV2Observable(cdsDataHub.hook(117, 3000))
                .onErrorResumeNext(Function<Throwable, ObservableSource<out CarDataEvent>> { error ->
                    logger.warn("Failed hooking on $BON_API_REGISTRY_PROPERTY. Retrying once again", error)
                    RxJavaInterop.toV2Observable(cdsDataHub.hook(117, 3000))
                })

    }

    private fun sendOmcToken() {
        val accessToken = alexaBonEventFactoryProvider.ipaTokenFactory.make(userProfile, createMessageId())
        // When the factory yields null for the current login state, nothing is sent.
        if (accessToken != null) {
            disposables.add(sendValue(accessToken).subscribe(Action {
                logger.info("OMC token sent")
            }, Consumer<Throwable> { throwable: Throwable? ->
                logger.error("Error while sending OMC access token", throwable)
            }))
        }
    }

    private fun handleBonEvent(event: CarDataEvent) {
        // The parser returns null for payloads it does not recognise; those are logged and
        // dropped.
        val carDataValue = bonAlexaCommunicationEventParser.parse(event.value as String)
        if (carDataValue == null) {
            logger.error("Unsupported CDS event received on field ${event.name} with content: ${event.value}")
            return
        }

        // Messages without an ID skip both the echo check and the duplicate check.
        val messageId = (carDataValue as? ICdsWithMessageId)?.messageId
        if (messageId != null) {
            // Writes to ipaThirdParty come back through the same subscription, and every own
            // message ID starts with senderId, so this drops the echoes.
            if (messageId.contains(senderId.toString())) {
                logger.info("Ignoring CDS sent by ourselves to ${event.name}: $carDataValue")
                return
            }
            if (messageId == lastMessageIdReceived) {
                logger.info("Ignoring CDS sent twice to ${event.name}: $carDataValue")
                return
            }
            lastMessageIdReceived = messageId
        }

        logger.debug("Received event on field ${event.name}: $carDataValue")
        when (carDataValue) {
            is IpaDirective -> directivesRelay.accept(carDataValue)
            is IpaTokenRequest -> performTokenRefresh()
            is IpaError -> logger.error("Error received from the BON app. Error: $carDataValue")
            is IpaStatus -> sendStatusMessage()
            is ApiRegistryClientCountChanged -> handleClientCountChanged(carDataValue)
            is IpaMobileClientUserAgent -> sendMobileClientUserAgent()
            is CdsError -> handlePropertyNotRegistered(event.name, carDataValue)
            is ApiRegistryFieldRegistration -> handlePropertyRegistration(carDataValue)
            is IpaHello -> Unit // Ignore
            else -> logger.error("Unsupported CDS event received on field ${event.name} as object: $carDataValue")
        }
    }

    private fun sendMobileClientUserAgent() {
        val userAgent = httpHeaderFactory.userAgent
        val message = alexaBonEventFactoryProvider.ipaMobileClientUserAgentFactory.make(userAgent, createMessageId())

        disposables.add(sendValue(message).subscribe(Action {
            logger.info("MobileClientUserAgent sent to BON app")
        }, Consumer<Throwable> { error ->
            logger.warn("Error sending MobileClientUserAgent message", error)
        }))
    }

    /**
     * Only code 400 removes the ipaThirdParty hook; the hook is restored when
     * handlePropertyRegistration sees the property registered again.
     */
    private fun handlePropertyNotRegistered(fieldName: String, cdsError: CdsError) {
        if (cdsError.error == CDS_NOT_REGISTERED_ERROR_CODE) {
            logger.error("CDS field $fieldName not registered: $cdsError")
            unsubscribeFromBonProperty()
        } else {
            logger.warn("Received unknown CDS error: $cdsError")
        }
    }

    private fun unsubscribeFromBonProperty() {
        // Does nothing if no hook is held; CompositeDisposable.remove also disposes the removed
        // subscription.
        apiThirdPartySubscription?.let { subscription ->
            apiThirdPartySubscription = null
            disposables.remove(subscription)
            logger.info("Disposed subscription to $BON_ALEXA_PROPERTY")
        }
    }

    private fun handlePropertyRegistration(registration: ApiRegistryFieldRegistration) {
        val propertyName = registration.apiRegistry.name
        if (propertyName == BON_ALEXA_PROPERTY_SHORT) {
            logger.info("Received a registration of the CDS property $propertyName -> resubscribing")
            // Dropping the old hook first avoids two live subscriptions; resubscribing also sends
            // a new hello, which is followed by the token and user agent.
            unsubscribeFromBonProperty()
            subscribeToIpaThirdParty()
        }
    }

    private fun handleClientCountChanged(changed: ApiRegistryClientCountChanged) {
        val newCount = changed.apiRegistry.value
        // Example: the first event with value 5 sets the count and sends a hello; a second event
        // with 5 is ignored; a later 6 sends another hello.
        if (clientCount == null || clientCount != newCount) {
            logger.debug("ApiRegistry client count changed from $clientCount to $newCount")
            clientCount = newCount

            sendHello()
        }
    }

    private fun sendHello() {
        val hello = alexaBonEventFactoryProvider.ipaHelloFactory.make(createMessageId())
        // The token and user agent go out only after the hello write completes; if the hello
        // fails, neither is sent.
        disposables.add(sendValue(hello).subscribe(Action {
            logger.info("IpaHello sent")
            sendOmcToken()
            sendMobileClientUserAgent()
        }, Consumer<Throwable> { error ->
            logger.error("Error sending IpaHello", error)
        }))
    }

    private fun performTokenRefresh() {
        // The result is only logged here; the token is sent when a Success arrives on
        // tokenRefreshResultRelay, handled in subscribeToOmcTokenRefresh.
        disposables.add(gatewayTokenRefreshDelegate.performTokenRefresh(null)
                .subscribe(Consumer<TokenRefreshResult> { result ->
                    if (result is TokenRefreshResult.Success) {
                        logger.debug("Perform token refresh was successful, access token " +
                                "${result.toString().shortenIdentifier()}")
                    } else {
                        logger.warn("Perform token refresh was unsuccessful: $result")
                    }
                }, Consumer<Throwable> { error ->
                    logger.error("Error during token refresh", error)
                }))
    }

    private fun subscribeToOmcTokenRefresh(): Disposable {
        // Every Success result pushes a fresh token to the BON app; other results are only logged.
        return tokenRefreshResultRelay.subscribe(Consumer<TokenRefreshResult> { result: TokenRefreshResult? ->
            if (result is TokenRefreshResult.Success) {
                sendOmcToken()
            } else {
                logger.warn("Token refresh was unsuccessful: $result")
            }
        }, Consumer<Throwable> { throwable: Throwable? ->
            logger.error("Unable to handle token refresh", throwable)
        })
    }

    private fun sendStatusMessage() {
        val audioOutputReady = audioOutputHandler.isBluetoothOutputConnected()
        // The flag passed is negated: it is true when no Bluetooth audio output is connected.
        val message = alexaBonEventFactoryProvider.ipaStatusFactory.make(createMessageId(), !audioOutputReady)
        disposables.add(sendValue(message).subscribe(Action {
            logger.info("Status sent to BON app")
        }, Consumer<Throwable> { error ->
            logger.warn("Error sending status message", error)
        }))
    }

    private fun createMessageId(): String {
        val messageId = requestId.getAndIncrement()
        // Example: with protocolVersion 2 and a counter of 7 the ID is the senderId text followed
        // by ".2.7", which gives the prefix that handleBonEvent checks for echoes.
        return senderId.toString() + "." + protocolVersion + "." + messageId
    }

    /**
     * We need to adjust the CDS update frequencies, as CDS-Hub gets confused when they are the same.
     */
    private fun getUpdateFrequency(): Int {
        // Steps down by 50 on each call: 2950, 2900 and so on down to 1000 on the 40th call; the
        // 41st call would give 950, so it wraps to 3000.
        updateFrequency -= 50
        if (updateFrequency < 1000) {
            updateFrequency = 3000
        }
        return updateFrequency
    }
}
