/*
 * Turns a service partner response into a preferred dealer result, so that it can be passed
 * straight to Rx map.
 */
package de.torvatec.connected.lib.dealers

import de.torvatec.connected.lib.dealers.api.ServicePartnerResponse
import io.reactivex.functions.Function

internal object PreferredDealerMapper : Function<ServicePartnerResponse, GetPreferredDealerResult> {
    override fun apply(response: ServicePartnerResponse): GetPreferredDealerResult = toResult(response)

    /**
     * Only the first entry of dataContent is used, and an empty list gives the Error result.
     */
    fun toResult(response: ServicePartnerResponse) =
        if (response.dataContent.isEmpty()) {
            GetPreferredDealerResult.Error.INSTANCE
        } else {
            GetPreferredDealerResult.Success(response.dataContent[0])
        }
}
