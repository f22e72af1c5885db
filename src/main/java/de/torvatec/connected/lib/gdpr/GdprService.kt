/*
 * Asks the gateway whether the current user must accept the GDPR conditions, and uploads an
 * acceptance that was first saved locally. acceptConditions stores the accepted conditions and a
 * locale tag in GdprStorage. The upload methods read them back through buildAcceptanceRequest and
 * clear the storage only after the gateway accepts them. uploadAcceptance reports its result only
 * to the log through a callback, while uploadAcceptanceAndObserveRequired runs the upload before a
 * fresh required check.
 */
package de.torvatec.connected.lib.gdpr

import de.torvatec.connected.lib.account.state.LoginState
import de.torvatec.connected.lib.apis.gateway.IGatewayApi
import de.torvatec.connected.lib.common.util.brand.Brand
import de.torvatec.connected.lib.common.extensions.subscribeOnIO
import de.torvatec.connected.lib.genericerrors.RequestException
import de.torvatec.connected.lib.gdpr.model.GdprAcceptanceStorageRequest
import de.torvatec.connected.lib.gdpr.storage.GdprStorage
import de.torvatec.connected.lib.units.LocaleProvider
import io.reactivex.Single
import io.reactivex.functions.Action
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Checks and stores the user's GDPR acceptance through the gateway API.
 */
class GdprService(private val gatewayApi: IGatewayApi,
                  private val userProfile: LoginState,
                  private val localeProvider: LocaleProvider,
                  private val gdprStorage: GdprStorage,
                  private val appVersion: String,
                  private val platform: String,
                  private val appBrand: Brand) : GdprConsentSource {

    private val logger: Logger = LoggerFactory.getLogger("app")

    override fun observeAcceptanceRequired(): Single<Boolean> {
        val username = userProfile.userId
        val version = trimVersion(appVersion)
        val language = localeProvider.provideDeviceRegion()
        val locale = getLocaleTag()
        val channel = platform
        // The response is reduced to its required flag, and the request is subscribed on the IO
        // scheduler.
        return gatewayApi.isGdprAcceptanceRequired(username, version, language, locale, channel, appBrand.name.lowercase()).map { response -> response.required }.subscribeOnIO()
    }

    override fun uploadAcceptance() {
        gatewayApi.setGdprAcceptance(userProfile.userId, buildAcceptanceRequest()).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                logger.error("GDPR acceptance failed ", t)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful) {
                    logger.error("GDPR acceptance failed with code ${response.code()}")
                    // Storage is kept on a non-success status, so the saved acceptance is still
                    // there for a later upload.
                    return
                }
                logger.debug("GDPR acceptance successful")
                // Storage is cleared only here, after a successful response.
                gdprStorage.clear()
            }
        })
    }

    override fun uploadAcceptanceAndObserveRequired(): Single<Boolean> {
        // Upload errors are turned into completion by onErrorComplete, so the required check still
        // runs, but storage is cleared only when the upload itself completes.
        return gatewayApi.setGdprAcceptanceCompletable(userProfile.userId, buildAcceptanceRequest())
            .doOnComplete(Action {
                gdprStorage.clear()
            })
            .onErrorComplete()
            .subscribeOnIO()
            .andThen(observeAcceptanceRequired())
    }

    override fun acceptConditions(conditions: Array<String>) {
        gdprStorage.setAcceptedConditions(conditions)
        // The locale tag saved here is sent later as the accepted locale, instead of the tag at
        // upload time.
        gdprStorage.setAcceptedLocale(getLocaleTag())

    }

    private fun buildAcceptanceRequest(): GdprAcceptanceStorageRequest {
        val conditions = gdprStorage.getAcceptedConditions()
        val version = trimVersion(appVersion)
        val language = localeProvider.provideDeviceRegion()
        val channel = platform
        return GdprAcceptanceStorageRequest(conditions, version, language, gdprStorage.getAcceptedLocale(), channel, appBrand.name.lowercase())
    }

    private fun trimVersion(version: String): String {
        return version.split(".").take(4).joinToString(".")
    }

    private fun getLocaleTag(): String {
        // Joins the language code and the profile country with an underscore, for example "de" and
        // "AT" give "de_AT", and falls back to the device locale string on RequestException.
        return try {
            "${localeProvider.getLanguageCode()}_${userProfile.country}"
        } catch (e: RequestException) {
            localeProvider.provideDeviceLocaleStringValue()
        }
    }
}
