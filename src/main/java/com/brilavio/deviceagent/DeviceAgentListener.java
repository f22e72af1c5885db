/*
 * Callbacks the agent makes into the application. They cover initialization, operation and
 * deployment-step progress, script progress with counts, idle and processing states, and device id
 * status. There is one error callback for each direct DAError subclass. DAInvalidDataError and
 * DANotificationError extend DAInternalError, so with the parameter types declared here they can
 * arrive only through internalError.
 */
package com.brilavio.deviceagent;

import com.brilavio.deviceagent.error.DAAuthenticationError;
import com.brilavio.deviceagent.error.DAInternalError;
import com.brilavio.deviceagent.error.DANetworkError;
import com.brilavio.deviceagent.error.DAScriptError;
import com.brilavio.deviceagent.error.DASecureElementError;

/**
 * Callbacks of the device agent to the application.
 */
public interface DeviceAgentListener {

    void initializationCompleted();

    void notifyOperationStart(OperationType operationType);

    void notifyDeploymentStepProcessing(DeploymentStep step);

    void notifyOperationEnd(OperationType operationType, boolean successful);

    void notifyScriptStart(int apduCount);

    void notifyScriptProcessing(int total, int current);

    void notifyScriptEnd();

    void processingWaiting();

    void processingCompleted();

    void authenticationError(DAAuthenticationError authenticationError);

    void secureElementError(DASecureElementError secureElementError);

    void internalError(DAInternalError internalError);

    void networkError(DANetworkError networkError);

    void scriptError(DAScriptError scriptError);

    void notifyIdleMode();

    void deviceIdStatus(int deviceIdStatus);
}
