/*
 * OperationProgress carries these values, and the listener's notifyDeploymentStepProcessing takes
 * them too.
 */
package com.brilavio.deviceagent;

/**
 * Step of an operation reported in OperationProgress (lower case on the wire).
 */
public enum DeploymentStep {
    DOWNLOAD, INSTALL, PERSONALIZE, ACTIVATE
}
