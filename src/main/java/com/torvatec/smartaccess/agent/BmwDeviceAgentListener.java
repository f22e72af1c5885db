/*
 * Turns device agent callbacks into log lines and into one true/false readiness signal. A
 * completed initialization pushes true into resultRelay. Authentication, secure element and
 * internal errors push false, and every other callback only logs. Consumers read the relay through
 * getResultRelay. Because it is a BehaviorRelay, a subscriber that arrives late still receives the
 * most recent outcome.
 */
package com.torvatec.smartaccess.agent;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.brilavio.deviceagent.DeploymentStep;
import com.brilavio.deviceagent.DeviceAgentListener;
import com.brilavio.deviceagent.OperationType;
import com.brilavio.deviceagent.error.DAAuthenticationError;
import com.brilavio.deviceagent.error.DAInternalError;
import com.brilavio.deviceagent.error.DANetworkError;
import com.brilavio.deviceagent.error.DAScriptError;
import com.brilavio.deviceagent.error.DASecureElementError;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BmwDeviceAgentListener implements DeviceAgentListener {

    private final Logger logger = LoggerFactory.getLogger("smart_access");

    /**
     * Shared with the secure element service, which also pushes false into it when the agent's
     * init call throws. A BehaviorRelay replays only its latest value to new subscribers, so a
     * later true supersedes an earlier false for anyone who subscribes afterwards.
     */
    private final BehaviorRelay<Boolean> resultRelay;

    public BmwDeviceAgentListener() {
        // Created without a default value, so subscribers receive nothing until the first callback
        // reports an outcome. The intrinsic check below throws if create returned null.
        BehaviorRelay<Boolean> relay = BehaviorRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create<Boolean>()");
        this.resultRelay = relay;
    }

    public final BehaviorRelay<Boolean> getResultRelay() {
        return this.resultRelay;
    }

    @Override
    public void initializationCompleted() {
        this.logger.info("DeviceAgent initialization completed");
        // This true is what ends any pending awaitInitialized wait in the service, since that wait
        // reacts only to the first true.
        this.resultRelay.accept(true);
    }

    @Override
    public void notifyOperationStart(OperationType operationType) {
        Intrinsics.checkParameterIsNotNull(operationType, "operationType");
        this.logger.debug("Operation started: " + operationType.name());
    }

    @Override
    public void notifyDeploymentStepProcessing(DeploymentStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        this.logger.debug("Deployment step processing: " + step.name());
    }

    @Override
    public void notifyOperationEnd(OperationType operationType, boolean successful) {
        Intrinsics.checkParameterIsNotNull(operationType, "operationType");
        this.logger.debug("Operation " + operationType.name() + " ended successful=" + successful);
    }

    @Override
    public void notifyScriptStart(int apduCount) {
        this.logger.debug("Script started " + apduCount);
    }

    @Override
    public void notifyScriptProcessing(int total, int current) {
        // The arguments arrive as total then current but are printed as current/total. For
        // example, total 5 and current 2 logs "Processing APDU: 2/5".
        this.logger.debug("Processing APDU: " + current + "/" + total);
    }

    @Override
    public void notifyScriptEnd() {
        this.logger.debug("Script ended");
    }

    @Override
    public void processingWaiting() {
        this.logger.debug("Waiting for executeScript()");
    }

    @Override
    public void processingCompleted() {
        this.logger.debug("Processing completed");
    }

    @Override
    public void authenticationError(DAAuthenticationError authenticationError) {
        Intrinsics.checkParameterIsNotNull(authenticationError, "authenticationError");
        this.logger.error("DeviceAgent authentication error: " + authenticationError.errorMessage);
        // Pushes false, which the service's awaitInitialized filter drops, so this error does not
        // end that wait; observeInitialized subscribers still see it.
        resultRelay.accept(false);
    }

    @Override
    public void secureElementError(DASecureElementError secureElementError) {
        Intrinsics.checkParameterIsNotNull(secureElementError, "secureElementError");
        this.logger.error("DeviceAgent secureElement error: " + secureElementError.errorMessage);
        resultRelay.accept(false);
    }

    @Override
    public void internalError(DAInternalError internalError) {
        Intrinsics.checkParameterIsNotNull(internalError, "internalError");
        this.logger.error("DeviceAgent internal error " + internalError.errorMessage);
        resultRelay.accept(false);
    }

    /**
     * Only logs; unlike the authentication, secure element and internal error callbacks, it leaves
     * resultRelay untouched.
     */
    @Override
    public void networkError(DANetworkError networkError) {
        Intrinsics.checkParameterIsNotNull(networkError, "networkError");
        this.logger.error("DeviceAgent network error: " + networkError.errorMessage);
    }

    /**
     * Also only logs and leaves resultRelay unchanged.
     */
    @Override
    public void scriptError(DAScriptError scriptError) {
        Intrinsics.checkParameterIsNotNull(scriptError, "scriptError");
        this.logger.error("DeviceAgent network error: " + scriptError.errorMessage);
    }

    @Override
    public void notifyIdleMode() {
        this.logger.debug("Idle mode...");
    }

    @Override
    public void deviceIdStatus(int deviceIdStatus) {
        this.logger.debug("Device Id Status: " + deviceIdStatus);
    }
}
