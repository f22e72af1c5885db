/*
 * Captures the full EligibilityCheckResponse type so Gson can decode eligibility-check bodies into
 * it.
 */
package de.torvatec.connected.lib.smartaccess.services;

import com.google.gson.reflect.TypeToken;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.EligibilityCheckResponse;

public final class EligibilityCheckType extends TypeToken<EligibilityCheckResponse>
{
    EligibilityCheckType() {}
}
