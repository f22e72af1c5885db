package de.torvatec.connected.lib.featuretoggle

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import com.launchdarkly.android.LDClient
import com.launchdarkly.android.LDConfig
import com.launchdarkly.android.LDUser
import com.jakewharton.rxrelay2.Relay
import de.torvatec.connected.lib.ConnectedApp
import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.account.profile.UserProfile
import de.torvatec.connected.lib.common.session.LoginState
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.common.extensions.removeBuildNumber
import de.torvatec.connected.lib.genericerrors.RequestException
import de.torvatec.connected.lib.units.LocaleProvider
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory
import java.util.Locale

/**
 * Instantiates an {@link com.launchdarkly.android.LDClient} and setups this client for the current circumstances.
 * Contains some logic to manually handle LDClient lifecycle. We instantiate LDClient with kind of a 5 seconds
 * timeout.
 */
class FeatureToggleManager
constructor(
        private val userLifeCycle: Relay<LoginState>,
        private val resources: Resources,
        private val application: ConnectedApp,
        private val userProfile: UserProfile,
        private val localeProvider: LocaleProvider
) : LaunchDarklyClientProvider {

    private val logger = LoggerFactory.getLogger("app")
    private val waitSeconds = 5
    private val hubKey = "hub"
    private val brandKey = "brand"
    private val platformKey = "platform"
    private val versionKey = "version"
    private val localeKey = "locale"
    private val deviceCountryKey = "deviceCountry"
    private val buildKey = "build"
    private val hockeyNameKey = "hockeyName"
    private val cdProfileCountryKey = "cdProfileCountry"
    private val deviceManufacturerKey = "deviceManufacturer"
    private val deviceModelKey = "deviceModel"
    private val deviceSupportedAbisKey = "deviceSupportedAbis"
    private val downstreamTesterKey = "downstreamTester"
    private var connectedDriveCountry: String? = null
    private var authenticated = false

    // The client is created on first getClient(). It uses the linked-account state at that moment
    // and sets authenticated to match, so later lifecycle events only re-identify when the state
    // actually changes.
    private val ldClientLazy = lazy {
        if (userProfile.isAccountLinked) {
            logger.debug("No client available yet. User is authenticated. Falling back to AUTHENTICATED_USER for feature toggles")
            authenticated = true
            initClient(buildAuthenticatedUser())
        } else {
            logger.debug("No client available yet. User is not authenticated. Falling back to NOT_AUTHENTICATED_USER for feature toggles")
            authenticated = false
            initClient(buildAnonymousUser())
        }
    }

    // Subscriptions start at construction. Their handlers call getClient(), so the first login,
    // logout or country event may be what creates the client.
    init {
        subscribeUserLifeCycle()
        subscribeCountryChanges()
    }

    @SuppressLint("RxLeakedSubscription")
    private fun subscribeUserLifeCycle(): Disposable {
        return userLifeCycle.observeOnMain()
                .subscribe(
                        {
                            when (it) {
                                // The client is re-identified only when the state changes.
                                // Repeated LOGGED_IN or LOGGED_OUT events leave the current user
                                // untouched.
                                LoginState.LOGGED_IN -> if (!authenticated) {
                                    logger.debug("User logged in. Setting up AUTHENTICATED_USER for feature toggles")
                                    getClient().identify(buildAuthenticatedUser())
                                    authenticated = true
                                }
                                LoginState.LOGGED_OUT -> if (authenticated) {
                                    logger.debug("User logged out. Setting up NOT_AUTHENTICATED_USER for feature toggles")
                                    getClient().identify(buildAnonymousUser())
                                    authenticated = false
                                }
                                else -> logger.warn("Invalid user lifecycle event")
                            }
                        },
                        {
                            logger.error("Not subscribed to the user lifecycle anymore." +
                                    " Feature toggling will not react to user logged-in / -out status anymore.", it)
                        }
                )
    }

    @SuppressLint("RxLeakedSubscription")
    private fun subscribeCountryChanges(): Disposable {
        return userProfile.observeCountry().observeOnMain()
                .subscribe({
                    if (authenticated) {
                        // Blank countries are ignored. A country equal to the one last sent is
                        // skipped, so only a real change causes a new identify call.
                        if (!it.isBlank() && connectedDriveCountry != it) {
                            getClient().identify(buildAuthenticatedUser())
                        }
                    }
                }, {
                    logger.error("Not observing connected drive country.")
                })
    }

    // waitSeconds (5) is passed to LDClient.init as the longest time to wait for the client before
    // returning.
    private fun initClient(user: LDUser): LDClient = LDClient.init(application, buildConfig(), user, waitSeconds)

    private fun buildConfig(): LDConfig =
            LDConfig.Builder()
                    .setMobileKey(resources.getString(ResourceIds.StringResources.LAUNCH_DARKLY_MOBILE_KEY))
                    .build()

    // The user key is the profile user id. The profile country replaces the empty placeholder set
    // in addCustomAttributes.
    private fun buildAuthenticatedUser(): LDUser {
        val builder = addCustomAttributes(LDUser.Builder(userProfile.userId))
        // Reading userProfile.country can throw RequestException. In that case the attribute stays
        // "" and connectedDriveCountry is null, so the next non-blank country event re-identifies
        // the user.
        try {
            builder.custom(cdProfileCountryKey, userProfile.country)
            // This remembers the value sent, for the comparison in subscribeCountryChanges.
            connectedDriveCountry = userProfile.country
        } catch (e: RequestException) {
            logger.warn("User with ${userProfile.userId} has no valid connected drive country on login!")
            connectedDriveCountry = null
        }
        return builder.build()
    }

    private fun buildAnonymousUser(): LDUser {
        // Every logged-out install uses the same key from resources, marked anonymous.
        val builder = LDUser.Builder(
                    resources.getString(ResourceIds.StringResources.LAUNCH_DARKLY_USER_NOT_LOGGED_IN_ID))
                .anonymous(true)
        return addCustomAttributes(builder).build()
    }

    private fun addCustomAttributes(builder: LDUser.Builder): LDUser.Builder {
        // Text attributes are lowercased with the provider's locale, read fresh on each build. The
        // same value therefore always reaches the flag rules in one case.
        return builder.custom(hubKey, resources.getString(ResourceIds.StringResources.LAUNCH_DARKLY_HUB).toLowerCase(locale = locale))
                .custom(brandKey, application.brandType.toLowerCase(locale = locale))
                .custom(platformKey, resources.getString(ResourceIds.StringResources.LAUNCH_DARKLY_PLATFORM).toLowerCase(locale = locale))
                //pass appVersion without build number, falling back to the full version
                .custom(versionKey, application.appVersion.removeBuildNumber() ?: application.appVersion)
                .custom(localeKey, localeProvider.localeTag)
                //custom attribute without any value to be overwritten afterwards when CD profile country is available
                    .custom(cdProfileCountryKey, "")
                .custom(deviceCountryKey, localeProvider.countryCode)
                .custom(deviceManufacturerKey, Build.MANUFACTURER)
                .custom(deviceModelKey, Build.MODEL)
                .custom(deviceSupportedAbisKey, Build.SUPPORTED_ABIS.joinToString(","))
                .custom(buildKey, resources.getString(ResourceIds.StringResources.LAUNCH_DARKLY_BUILD))
                .custom(hockeyNameKey, resources.getString(ResourceIds.StringResources.HOCKEY_APP_NAME).toLowerCase(locale = locale))
                .custom(downstreamTesterKey, resources.getBoolean(ResourceIds.BenderMenuConstants.IS_DOWNSTREAM_BUILD))
    }

    // The locale is looked up on every access, so attributes built after a locale change use the
    // new one.
    private val locale: Locale
        get() = localeProvider.locale

    override fun getClient(): LDClient = ldClientLazy.value

}
