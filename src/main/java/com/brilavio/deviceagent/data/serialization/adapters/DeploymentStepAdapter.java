/*
 * Maps DeploymentStep enum constants to lowercase JSON strings and back, matching names regardless
 * of case. Locale.ROOT keeps case mapping independent of the device locale. A name with no
 * matching constant becomes an IOException, which the parser's read path logs before falling back
 * to an empty container.
 */
package com.brilavio.deviceagent.data.serialization.adapters;

import java.io.IOException;
import java.util.Locale;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.brilavio.deviceagent.DeploymentStep;

public class DeploymentStepAdapter {

    @FromJson
    public DeploymentStep toDeploymentStep(String stepName) throws IOException {
        try {
            // valueOf throws IllegalArgumentException for an unknown name. It is rethrown as
            // IOException so Moshi reports it as a parse failure.
            return DeploymentStep.valueOf(stepName.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            throw new IOException("Unknown deployment step: " + stepName);
        }
    }

    @ToJson
    public String toJson(DeploymentStep deploymentStep) {
        return deploymentStep.name().toLowerCase(Locale.ROOT);
    }
}
