/*
 * Drives an embedded secure element through the device agent and exposes each operation as an Rx
 * type. initialize configures and starts the agent in the background, and readiness comes back
 * through the listener's relay. Most calls first wait for a true on that relay via
 * awaitInitialized, and several also fail fast when initFailed records that the agent's init
 * threw. Each APDU exchange runs under one lock as open channel, exchange, close channel, and the
 * channel is closed even on failure. The embedded element's ID is looked up once and cached for
 * later channel openings.
 */
package com.torvatec.smartaccess.applet;

import com.torvatec.smartaccess.agent.BmwDeviceAgentListener;
import com.torvatec.apdu.ResponseApdu;
import com.torvatec.deviceagent.exception.ApduException;
import com.torvatec.deviceagent.exception.DeviceAgentNotInitializedException;
import com.torvatec.deviceagent.exception.UnsupportedDeviceException;
import com.torvatec.deviceagent.rx.RxSchedulersKt;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.brilavio.deviceagent.CRSResponse;
import com.brilavio.deviceagent.DeviceAgentException;
import com.brilavio.deviceagent.OTDeviceAgentAPI;
import com.brilavio.deviceagent.SecureElement;
import com.brilavio.deviceagent.SecureElementNotFoundException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps each APDU command that needs to be issued with open and close channel actions.
 * In other words it opens a channel to the secure element, executes the APDU command and then closes the channel.
 */
public final class SecureElementServiceImpl implements SecureElementService {

    private final OTDeviceAgentAPI deviceAgent;

    private final BmwDeviceAgentListener listener;

    /**
     * Checked together with samsungDevice in initialize; both must be true, or initialize throws
     * UnsupportedDeviceException.
     */
    private final boolean supportedDevice;

    private final boolean samsungDevice;

    /**
     * appName and appVersion go to setMobileAppID, and tsmNotificationUrl and destinationUri go to
     * setUrl, all just before init in initialize.
     */
    private final String appName;

    private final String appVersion;

    private final String tsmNotificationUrl;

    private final String destinationUri;

    private final Logger logger = LoggerFactory.getLogger("smart_access");

    /**
     * Holds the subscription created by initialize.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Taken by transmitApdu, isAppletInstalled, findSecureElementId, connect, disconnect,
     * toggleLogging and isSeAccessible. Java monitors are reentrant, so transmitApdu can call
     * openChannel and then findSecureElementId, which takes the lock again, without deadlocking.
     */
    private final Object lock = new Object();

    /**
     * Application identifier passed to open whenever a channel is opened, and to
     * activateCLService.
     */
    private final String smartAccessAid = "A000000604536D6172744B6579000101";

    /**
     * Sent by getTransponderId through transmitApdu.
     */
    private final ResponseApdu transponderIdCommand =
            new ResponseApdu(new byte[0], "80401001");

    private final ResponseApdu appletInfoCommand =
            new ResponseApdu(new byte[0], "80401000");

    /**
     * checkCommand and authCommand are sent by isCheckCommandOk and isAuthCommandOk respectively,
     * each through transmitAndCheck.
     */
    private final ResponseApdu checkCommand =
            new ResponseApdu(new byte[0], "80401005");

    private final ResponseApdu authCommand =
            new ResponseApdu(new byte[0], "80401004");

    private final ResponseApdu cplcCommand =
            new ResponseApdu(new byte[0], "8040108001");

    private final ResponseApdu appletSelectCommand =
            new ResponseApdu(new byte[0], "8002020000");

    private final String cplcTag = "CPLC";

    /**
     * Set to true only by the error handler of the init call in initialize, and reset to false
     * when that call starts again. When it is set, getTransponderId, getDeviceSeId,
     * isAppletInstalled, sendVehicleDataPackage and decryptTan return an error at once, while
     * connect, disconnect and toggleLogging throw.
     */
    private boolean initFailed;

    /**
     * Empty means the ID has not been looked up yet. findSecureElementId fills it and afterwards
     * returns the cached value. It is volatile so a value written by one thread is seen by the
     * others.
     */
    private volatile String cachedSeId = "";

    /**
     * The listener's relay itself, so observeInitialized exposes every true and false pushed by
     * the listener or by initialize.
     */
    private final BehaviorRelay<Boolean> listenerSubject;

    /**
     * Every reference argument is null-checked up front; the two device flags are only checked
     * later, in initialize.
     */
    public SecureElementServiceImpl(OTDeviceAgentAPI deviceAgent, BmwDeviceAgentListener bmwDeviceAgentListener, boolean supportedDevice, boolean samsungDevice, String appName, String appVersion, String tsmNotificationUrl, String destinationUri) {
        super();
        Intrinsics.checkParameterIsNotNull(deviceAgent, "deviceAgent");
        Intrinsics.checkParameterIsNotNull(bmwDeviceAgentListener, "bmwDeviceAgentListener");
        Intrinsics.checkParameterIsNotNull(appName, "appName");
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        Intrinsics.checkParameterIsNotNull(tsmNotificationUrl, "tsmNotificationUrl");
        Intrinsics.checkParameterIsNotNull(destinationUri, "destinationUri");
        this.deviceAgent = deviceAgent;
        this.listener = bmwDeviceAgentListener;
        this.supportedDevice = supportedDevice;
        this.samsungDevice = samsungDevice;
        this.appName = appName;
        this.appVersion = appVersion;
        this.tsmNotificationUrl = tsmNotificationUrl;
        this.destinationUri = destinationUri;
        this.listenerSubject = this.listener.getResultRelay();
    }

    public BehaviorRelay<Boolean> getListenerSubject() {
        return this.listenerSubject;
    }

    @Override
    public Observable<Boolean> observeInitialized() {
        // Returns the relay itself, so a subscriber gets its latest value on subscription and
        // every value after that.
        return getListenerSubject();
    }

    /**
     * Completes on the first true from the relay; false values are filtered out and never end or
     * fail the wait. Because the relay replays its latest value, a call made after a successful
     * init completes at once. A call made after a failure waits until a true arrives, which is why
     * several callers check initFailed first.
     */
    private Completable awaitInitialized() {
        return Completable.fromObservable(this.listener.getResultRelay().filter(TrueFilter.INSTANCE).take(1));
    }

    @Override
    public void initialize() {
        try {
            // Both flags must be true. For example, supportedDevice true with samsungDevice false
            // throws before anything is scheduled.
            if (!supportedDevice || !samsungDevice) {
                throw new UnsupportedDeviceException("Device not supported. SKMS available = " + supportedDevice + " and is Samsung device = " + samsungDevice);
            }
            // The agent setup runs in a Completable subscribed right away. setUrl and
            // setMobileAppID come before init, and init receives the listener whose callbacks
            // later report the outcome.
            this.disposables.add(RxSchedulersKt.subscribeOnIo(Completable.fromAction(new Action() {
                @Override
                public final void run() throws DeviceAgentException {
                    // Cleared at the start, so a repeated initialize lifts the fail-fast checks
                    // while the new attempt runs.
                    SecureElementServiceImpl.this.initFailed = false;
                    SecureElementServiceImpl.this.deviceAgent.setUrl(SecureElementServiceImpl.this.tsmNotificationUrl, SecureElementServiceImpl.this.destinationUri, null);
                    SecureElementServiceImpl.this.deviceAgent.setMobileAppID(SecureElementServiceImpl.this.appName, SecureElementServiceImpl.this.appVersion);
                    SecureElementServiceImpl.this.deviceAgent.init(SecureElementServiceImpl.this.listener);
                }
            })).subscribe((Action) NoOpAction.INSTANCE, (Consumer) new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    SecureElementServiceImpl.this.logger.error("Error while DeviceAgent init.", error);
                    // Records the failure for the fail-fast checks and pushes false so
                    // observeInitialized subscribers learn of it. awaitInitialized callers that
                    // are already waiting keep waiting, since they react only to true.
                    SecureElementServiceImpl.this.initFailed = true;
                    SecureElementServiceImpl.this.listener.getResultRelay().accept(false);
                }
            }));
        } catch (Throwable e) {
            // Rethrows the unsupported-device exception or anything thrown while building the
            // chain; failures of the setup itself go to the error consumer above.
            throw rethrow(e);
        }
    }

    @Override
    public Single<String> getTransponderId() {
        // Fails fast after a failed init, because awaitInitialized would otherwise wait for a true
        // that may never come.
        if (this.initFailed) {
            Single<String> error = Single.error(new DeviceAgentNotInitializedException(null, 1, null));
            Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(DeviceAgentNotInitializedException())");
            return error;
        }
        // Nothing runs until subscription: first the wait, then one transmitApdu round trip with
        // transponderIdCommand.
        Single<String> result = awaitInitialized().andThen(Single.fromCallable(new Callable<String>() {
            @Override
            public final String call() throws ApduException {
                SecureElementServiceImpl.this.logger.debug("Requesting Applet TransponderId…");
                // Sends the transponder-ID command; the payload of a successful response becomes
                // the transponder ID.
                ResponseApdu response = SecureElementServiceImpl.this.transmitApdu(SecureElementServiceImpl.this.transponderIdCommand);
                if (!response.isSuccess()) {
                    // A non-success status word becomes an ApduException carrying that word, so
                    // the Single errors instead of returning an ID.
                    throw new ApduException(response.getStatusWord(), null, 2, null);
                }
                String transponderId = String.valueOf(response.getPayloadValue());
                SecureElementServiceImpl.this.logger.debug("Received Applet TransponderId: " + transponderId);
                return transponderId;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "isDeviceAgentInitialized…      }\n                )");
        return result;
    }

    @Override
    public Single<String> getDeviceSeId() {
        if (this.initFailed) {
            Single<String> error = Single.error(new DeviceAgentNotInitializedException(null, 1, null));
            Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(DeviceAgentNotInitializedException())");
            return error;
        }
        Single<String> result = awaitInitialized().andThen(Single.fromCallable(new Callable<String>() {
            @Override
            public final String call() {
                SecureElementServiceImpl.this.logger.debug("Requesting Device SeId (CPLC)…");
                // Only reads the element ID and sends no APDU; after the first successful lookup
                // it is served from cachedSeId.
                return SecureElementServiceImpl.this.findSecureElementId();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "isDeviceAgentInitialized…      }\n                )");
        return result;
    }

    @Override
    public Single<Boolean> activateContactless() {
        // Uses the embedded element type and the same AID as channel opening. IsCrsSuccessMapper
        // then turns any response other than SUCCESS into false rather than an error.
        Single<Boolean> result = awaitInitialized().andThen(Single.fromCallable(new Callable<CRSResponse>() {
            @Override
            public final CRSResponse call() {
                CRSResponse response = SecureElementServiceImpl.this.deviceAgent.activateCLService(SecureElement.Type.ESE, SecureElementServiceImpl.this.smartAccessAid, true);
                SecureElementServiceImpl.this.logger.debug("Activating contactless service with response: " + response.name());
                return response;
            }
        })).map(IsCrsSuccessMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "isDeviceAgentInitialized… crsResponse == SUCCESS }");
        return result;
    }

    @Override
    public Single<Boolean> isCheckCommandOk() {
        // Unlike getTransponderId, a bad status word yields false rather than an ApduException,
        // because transmitAndCheck only reads isSuccess.
        Single<Boolean> result = awaitInitialized().andThen(Single.fromCallable(new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                // Any exception is turned into false by transmitAndCheck.
                return SecureElementServiceImpl.this.transmitAndCheck(SecureElementServiceImpl.this.checkCommand);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "isDeviceAgentInitialized…ckCommand)\n            })");
        return result;
    }

    @Override
    public Single<Boolean> isAuthCommandOk() {
        Single<Boolean> result = awaitInitialized().andThen(Single.fromCallable(new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                // Failures map to false rather than to an error.
                return SecureElementServiceImpl.this.transmitAndCheck(SecureElementServiceImpl.this.authCommand);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "isDeviceAgentInitialized…ckCommand)\n            })");
        return result;
    }

    @Override
    public Single<Boolean> isAppletInstalled() {
        if (this.initFailed) {
            Single<Boolean> error = Single.error(new DeviceAgentNotInitializedException(null, 1, null));
            Intrinsics.checkExpressionValueIsNotNull(error, "Single.error<Boolean>(De…otInitializedException())");
            return error;
        }
        // toSingle on the wait has the same effect as andThen here: the callable runs only after
        // the relay has carried true.
        Single<Boolean> result = awaitInitialized().toSingle(new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                boolean isSuccess;
                // Holds the lock from open through close, so no other channel operation can
                // interleave between them.
                synchronized (SecureElementServiceImpl.this.lock) {
                    try {
                        SecureElementServiceImpl.this.logger.debug("Checking if applet is installed…");
                        // Only opens a channel to the AID, with no APDU exchange; the open
                        // response, wrapped as a ResponseApdu, decides the answer through
                        // isSuccess.
                        ResponseApdu responseApdu = new ResponseApdu(SecureElementServiceImpl.this.openChannel(), "");
                        SecureElementServiceImpl.this.logger.debug("Applet is installed: " + responseApdu.isSuccess());
                        isSuccess = responseApdu.isSuccess();
                    } catch (SecurityException e) {
                        // A SecurityException from opening is treated as the applet being absent
                        // and is logged at info level only.
                        SecureElementServiceImpl.this.logger.info("No Applet installed on device.");
                        isSuccess = false;
                    } catch (Exception e) {
                        // Access-denied IOExceptions also give false, but without an error log;
                        // see isAccessDenied.
                        if (!SecureElementServiceImpl.this.isAccessDenied(e)) {
                            SecureElementServiceImpl.this.logger.error("Error on determining if Applet is installed:", e);
                        }
                        isSuccess = false;
                    } finally {
                        // Runs on every path, even when open threw; closeChannel logs and swallows
                        // an IOException from close.
                        SecureElementServiceImpl.this.closeChannel();
                    }
                }
                return isSuccess;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "isDeviceAgentInitialized…          }\n            }");
        return result;
    }

    @Override
    public Single<Boolean> isSeAccessible() {
        // Neither waits for the relay nor checks initFailed; the agent is queried under the lock
        // at subscription time.
        Single<Boolean> result = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                boolean seAccessible;
                synchronized (SecureElementServiceImpl.this.lock) {
                    seAccessible = SecureElementServiceImpl.this.deviceAgent.isSEAccessible(SecureElement.Type.ESE);
                }
                return seAccessible;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "Single.fromCallable {\n  …)\n            }\n        }");
        return result;
    }

    @Override
    public boolean isSupportedDevice() {
        return this.supportedDevice;
    }

    @Override
    public void connect() {
        try {
            // connect and disconnect fail synchronously after a failed init, throwing to the
            // caller instead of returning an Rx error.
            if (this.initFailed) {
                throw new DeviceAgentNotInitializedException(null, 1, null);
            }
            synchronized (this.lock) {
                this.deviceAgent.connect(false);
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void disconnect() {
        try {
            if (this.initFailed) {
                throw new DeviceAgentNotInitializedException(null, 1, null);
            }
            synchronized (this.lock) {
                this.deviceAgent.stopConnection();
                Unit unit = Unit.INSTANCE;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Completable sendVehicleDataPackage(final byte[] vehicleDataPackageCommand) {
        Intrinsics.checkParameterIsNotNull(vehicleDataPackageCommand, "vehicleDataPackageCommand");
        if (this.initFailed) {
            Completable error = Completable.error(new DeviceAgentNotInitializedException(null, 1, null));
            Intrinsics.checkExpressionValueIsNotNull(error, "Completable.error(Device…otInitializedException())");
            return error;
        }
        Completable result = awaitInitialized().andThen(Completable.fromCallable(new Callable<Object>() {
            @Override
            public final Object call() throws ApduException {
                // The caller's bytes are wrapped unchanged and sent in one open, exchange, close
                // round trip. A non-success status word fails the Completable with ApduException.
                ResponseApdu response = SecureElementServiceImpl.this.transmitApdu(new ResponseApdu(vehicleDataPackageCommand, ""));
                if (!response.isSuccess()) {
                    throw new ApduException(response.getStatusWord(), null, 2, null);
                }
                return Unit.INSTANCE;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "isDeviceAgentInitialized…     }\n                })");
        return result;
    }

    @Override
    public Single<Unit> toggleLogging(final boolean isEnabled) {
        try {
            this.logger.debug("Start toggle logging to " + isEnabled);
            // Unlike the methods that return Single.error, this throws directly to the caller,
            // after the debug line above has already been logged.
            if (this.initFailed) {
                throw new DeviceAgentNotInitializedException(null, 1, null);
            }
            // Does not wait for the relay; setLogging runs under the lock when the Single is
            // subscribed.
            Single<Unit> result = Single.fromCallable(new Callable<Unit>() {
                @Override
                public final Unit call() {
                    synchronized (SecureElementServiceImpl.this.lock) {
                        SecureElementServiceImpl.this.logger.debug("Toggle logging to " + isEnabled + '.');
                        SecureElementServiceImpl.this.deviceAgent.setLogging(isEnabled);
                        Unit unit = Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(result, "Single.fromCallable {\n  …)\n            }\n        }");
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Single<String> decryptTan(final byte[] apduTan) {
        Intrinsics.checkParameterIsNotNull(apduTan, "apduTan");
        if (this.initFailed) {
            Single<String> error = Single.error(new DeviceAgentNotInitializedException(null, 1, null));
            Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(DeviceAgentNotInitializedException())");
            return error;
        }
        Single<String> result = awaitInitialized().andThen(Single.fromCallable(new Callable<String>() {
            @Override
            public final String call() throws ApduException {
                // The TAN bytes are sent as given, and only a success status lets the payload be
                // decoded.
                ResponseApdu response = SecureElementServiceImpl.this.transmitApdu(new ResponseApdu(apduTan, ""));
                if (!response.isSuccess()) {
                    throw new ApduException(response.getStatusWord(), null, 2, null);
                }
                SecureElementServiceImpl.this.logger.info("Successfully decrypted Tan.");
                byte[] payload = response.getPayload();
                // The response payload is decoded with the Charsets.UTF_8 constant, not the platform
                // default.
                return new String(payload, Charsets.UTF_8);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "isDeviceAgentInitialized…     }\n                })");
        return result;
    }

    private boolean isAccessDenied(Exception e) {
        // Only an IOException can count as access denied; any other type returns false at once.
        if (!(e instanceof IOException)) {
            return false;
        }
        String message = e.getMessage();
        // Case-sensitive substring match, since ignoreCase is false, and a null message gives
        // false. For example, an IOException whose message contains that enforcer text returns
        // true, while a SecurityException with the same message returns false.
        return message != null ? StringsKt.contains(message, "Access Control Enforcer: no APDU access allowed", false) : false;
    }

    private byte[] openChannel() throws IOException {
        // Uses the cached element ID or looks it up, so the first open may also call
        // getAvailableSecureElements.
        String secureElementId = findSecureElementId();
        this.logger.debug("Opening channel to secure element with seID: " + secureElementId);
        // Returns the agent's raw open response. transmitApdu discards it, and isAppletInstalled
        // inspects it.
        byte[] response = this.deviceAgent.open(this.smartAccessAid, secureElementId);
        Intrinsics.checkExpressionValueIsNotNull(response, "deviceAgent.open(SMART_A…ESS_AID, secureElementId)");
        return response;
    }

    private Object closeChannel() {
        Object result;
        try {
            this.logger.debug("Trying to close channel to secure element");
            // Returns whatever close yields. An IOException from close is logged and replaced by
            // Unit, so it never masks the caller's result or exception in a finally block.
            result = this.deviceAgent.close();
        } catch (IOException e) {
            this.logger.error("Cannot close channel: ", e);
            result = Unit.INSTANCE;
        }
        return result;
    }

    private boolean transmitAndCheck(ResponseApdu command) {
        boolean success;
        try {
            // Any exception from transmitApdu, such as a missing secure element, is logged with
            // the command's hex string and becomes false; a returned response yields its isSuccess
            // value.
            success = transmitApdu(command).isSuccess();
        } catch (Exception e) {
            this.logger.error("Executing APDU command " + command.getHexString() + " failed", e);
            success = false;
        }
        return success;
    }

    private ResponseApdu transmitApdu(ResponseApdu command) {
        ResponseApdu responseApdu;
        synchronized (this.lock) {
            try {
                // Open comes before exchange because the APDU is sent on the channel this opens;
                // the open response itself is discarded.
                openChannel();
                // getData supplies the bytes sent. The raw reply is wrapped so callers can read
                // isSuccess, the status word and the payload.
                byte[] responseBytes = this.deviceAgent.exchangeAPDU(command.getData());
                Intrinsics.checkExpressionValueIsNotNull(responseBytes, "responseBytes");
                responseApdu = new ResponseApdu(responseBytes, "");
            } catch (Exception e) {
                this.logger.warn("Error while trying to exchange an APDU command. Reason: " + e.getMessage());
                // Logs only the message, then rethrows the original exception unchanged, checked
                // or not.
                throw rethrow(e);
            } finally {
                // Closes the channel whether the exchange succeeded or not, while still holding
                // the lock.
                closeChannel();
            }
        }
        return responseApdu;
    }

    private String findSecureElementId() {
        try {
            // Empty marks the ID as unknown; once set, it is returned without taking the lock.
            if (this.cachedSeId.length() == 0) {
                synchronized (this.lock) {
                    List<SecureElement> availableSecureElements = this.deviceAgent.getAvailableSecureElements();
                    Intrinsics.checkExpressionValueIsNotNull(availableSecureElements, "deviceAgent.availableSecureElements");
                    Iterator<SecureElement> iterator = availableSecureElements.iterator();
                    SecureElement element;
                    // Takes the first element of type ESE in list order. For elements (other type,
                    // A), (ESE, B), (ESE, C), the loop stops at B, so B is cached and returned.
                    while (true) {
                        if (!iterator.hasNext()) {
                            element = null;
                            break;
                        }
                        element = iterator.next();
                        if (element.type == SecureElement.Type.ESE) {
                            break;
                        }
                    }
                    // Having no embedded element is an error, and nothing is cached, so the next
                    // call queries the agent again.
                    if (element == null) {
                        throw new SecureElementNotFoundException("No secure element could be found");
                    }
                    String id = element.id;
                    Intrinsics.checkExpressionValueIsNotNull(id, "it.id");
                    this.cachedSeId = id;
                    Unit unit = Unit.INSTANCE;
                }
            }
            return this.cachedSeId;
        } catch (Throwable e) {
            // Rethrows SecureElementNotFoundException and agent failures unchanged.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
