package com.brilavio.deviceagent.data.serialization.adapters;

import java.util.Locale;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.DeploymentStep;

/**
 * Enum names are lower-case on the wire and upper-case in Java.
 */
public class DeploymentStepAdapter {

    @FromJson
    public DeploymentStep toDeploymentStep(String stepName) {
        // Unknown names make valueOf throw IllegalArgumentException, not IOException, so the
        // parser's catch does not handle it.
        return DeploymentStep.valueOf(stepName.toUpperCase(Locale.ROOT));
    }

    @ToJson
    public String toJson(DeploymentStep deploymentStep) {
        return deploymentStep.name().toLowerCase(Locale.ROOT);
    }
}
