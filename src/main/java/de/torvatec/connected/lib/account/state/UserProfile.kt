/*
 * Keeps the signed-in user's profile fields and flags in a preference store and the user's tokens
 * in a token store, with an in-memory map in front so that repeated reads skip the preference
 * store. Every preference write goes through putString or putBoolean, which update the store and
 * then the map. Every read goes through getString or getBoolean, which fill the map from the store
 * on first use. Country changes are also pushed to a relay that getEmitters exposes, and clear()
 * wipes the preference keys, the map and the token store together.
 */
package de.torvatec.connected.lib.account.state

import com.jakewharton.rxrelay2.BehaviorRelay
import de.torvatec.connected.lib.auth.service.MarketRegion
import de.torvatec.connected.lib.account.store.TokenStore
import de.torvatec.connected.lib.common.extensions.StringUtils
import de.torvatec.connected.lib.common.preferences.PreferenceStore
import de.torvatec.connected.lib.common.util.RegionMapper
import de.torvatec.connected.lib.genericerrors.OperationException
import de.torvatec.connected.lib.genericerrors.ProcessException
import de.torvatec.connected.lib.genericerrors.RequestException
import de.torvatec.connected.lib.genericerrors.ResourceException
import de.torvatec.connected.lib.genericerrors.ResponseException
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap

data class UserProfile(private val sharedPreferences: PreferenceStore, private val userTokenStorage: TokenStore, private val uniqueAndroidId: String, private val applicationId: String, private val applicationIdConverter: RegionMapper) : LoginState {
    private val usidKey = "USID"
    private val uniqueAndroidIdKey = "user_unique_android_id"
    private val firstNameKey = "user_first_name"
    private val lastNameKey = "user_last_name"
    private val honorificKey = "user_honorific"
    private val connectedDriveCountryKey = "user_connected_drive_country"
    private val connectedDriveLanguageKey = "user_connected_drive_language"
    private val learnedNavigationDrawerKey = "has_learned_navigation_drawer"
    /**
     * Starts with an empty string rather than any stored country, so a new subscriber sees ""
     * until the country setter runs on this instance; the relay replays only its latest value.
     */
    private val connectedDriveCountryEmitter = BehaviorRelay.createDefault("")
    /**
     * Holds String and Boolean values side by side; getString and getBoolean cast what they find,
     * so a key must always be read with the type it was written with.
     */
    private val cache = ConcurrentHashMap<String, Any>()

    override var userId: String
        get() = getString(usidKey)
        set(value) = putString(usidKey, value)

    /**
     * firstName and lastName are stored under the first-name and last-name keys, and clear()
     * removes them with those keys.
     */
    override var firstName: String
        get() = getString(firstNameKey)
        set(value) = putString(firstNameKey, value)
    override var lastName: String
        get() = getString(lastNameKey)
        set(value) = putString(lastNameKey, value)

    override fun setHonorific(value: String) {
        putString(honorificKey, value)
    }

    override var country: String
        get() {
            // An empty stored value raises RequestException instead of being returned.
            val country = getString(connectedDriveCountryKey)
            if (StringUtils.isNotNullOrEmpty(country)) {
                return country
            }
            throw RequestException("No ConnectedDrive country was found in storage")
        }
        set(value) {
            // Empty values are ignored, so this setter can't clear the stored country, and after
            // its initial value the relay never receives "".
            if (StringUtils.isNotNullOrEmpty(value)) {
                putString(connectedDriveCountryKey, value)
                connectedDriveCountryEmitter.accept(value)
            }
        }

    /**
     * Works like country, except that an empty value raises ResponseException and the setter
     * notifies no relay.
     */
    override var language: String
        get() {
            val language = getString(connectedDriveLanguageKey)

            if (StringUtils.isNotNullOrEmpty(language)) {
                return language
            }
            throw ResponseException("No ConnectedDrive language was found in storage")
        }
        set(value) {
            if (StringUtils.isNotNullOrEmpty(value)) {
                putString(connectedDriveLanguageKey, value)
            }
        }

    private var cachedFirstName: String = ""
    private var cachedLastName: String = ""
    private var cachedHonorific: String = ""

    override fun getEmitters(): Observable<String> {
        // distinctUntilChanged drops repeats, so setting the same country twice in a row emits
        // only once.
        return connectedDriveCountryEmitter.distinctUntilChanged()
    }

    override var hasLearnedNavigationDrawer: Boolean
        get() = getBoolean(learnedNavigationDrawerKey)
        set(value) = putBoolean(learnedNavigationDrawerKey, value)

    override val isAccountLinked: Boolean
        get() {
            try {
                // refreshToken and accessToken throw when their tokens are absent; those exceptions
                // are treated as not linked.
                return StringUtils.isNotNullOrEmpty(userId) && StringUtils.isNotNullOrEmpty(refreshToken) && StringUtils.isNotNullOrEmpty(accessToken)
            } catch (_: OperationException) {
            } catch (_: ProcessException) {
            }
            return false
        }

    override val accountType: MarketRegion?
        get() = applicationIdConverter.resolveRegion(applicationId)


    override val deviceId: String
        get() {
            // Joins the three ids with underscores; for example, applicationId "app", userId "u1"
            // and uniqueAndroidId "a9" give "app_u1_a9", and an empty userId gives "app__a9".
            return applicationId + "_" + userId + "_" + uniqueAndroidId
        }


    /**
     * A null or empty stored token raises OperationException instead of returning a value; the
     * refresh and gcdm getters follow the same rule with ProcessException and ResourceException.
     */
    override var accessToken: String
        @Throws(OperationException::class)
        get() {
            val token = userTokenStorage.accessToken
            if (token != null && StringUtils.isNotNullOrEmpty(token)) {
                return token
            }
            throw OperationException("No access token was found in the database")
        }
        set(token) = storeAccessToken(token)
    override var refreshToken: String
        @Throws(ProcessException::class)
        get() {
            val token = userTokenStorage.refreshToken
            if (token != null && StringUtils.isNotNullOrEmpty(token)) {
                return token
            }
            throw ProcessException("No refresh token was found in the database")
        }
        set(token) = storeRefreshToken(token)

    override var gcdmAccessToken: String
        @Throws(ResourceException::class)
        get() {
            val token = userTokenStorage.gcdmAccessToken
            if (token != null && StringUtils.isNotNullOrEmpty(token)) {
                return token
            }
            throw ResourceException("No gcdm access token was found in the database")
        }
        set(token) = storeGcdmToken(token)

    /**
     * The map must be cleared along with the preferences, or getString and getBoolean would keep
     * returning the removed values from memory. The relay is not reset, so subscribers keep the
     * last country they saw.
     */
    override fun clear() {
        sharedPreferences.remove(usidKey)
        sharedPreferences.remove(uniqueAndroidIdKey)
        sharedPreferences.remove(firstNameKey)
        sharedPreferences.remove(lastNameKey)
        sharedPreferences.remove(honorificKey)
        sharedPreferences.remove(connectedDriveCountryKey)
        sharedPreferences.remove(connectedDriveLanguageKey)
        sharedPreferences.remove(learnedNavigationDrawerKey)
        cache.clear()
        userTokenStorage.clear()
    }

    /**
     * Empty tokens are skipped, so assigning "" leaves any stored token unchanged; clear() is the
     * only path here that removes tokens.
     */
    private fun storeAccessToken(token: String) {
        if (StringUtils.isNotNullOrEmpty(token)) {
            userTokenStorage.setAccessToken(token)
        }
    }

    private fun storeRefreshToken(token: String) {
        if (StringUtils.isNotNullOrEmpty(token)) {
            userTokenStorage.setRefreshToken(token)
        }
    }

    private fun storeGcdmToken(token: String) {
        if (StringUtils.isNotNullOrEmpty(token)) {
            userTokenStorage.setGcdmAccessToken(token)
        }
    }

    private fun putString(key: String, value: String) {
        // Writes to the store first and then to the map, so any cached value has already been
        // handed to the preference store.
        sharedPreferences.putString(key, value)
        cache[key] = value
    }

    private fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.putBoolean(key, value)
        cache[key] = value
    }

    private fun getString(key: String): String {
        // On a miss, the value read from preferences is offered with putIfAbsent; if another
        // thread cached a value in between, that value wins and is returned, so the result matches
        // what the map held at that moment.
        var storedValue = cache.get(key) ?: run {
            var defaultValue = sharedPreferences.getStringOrEmpty(key)
            var putIfAbsent = cache.putIfAbsent(key, defaultValue)
            putIfAbsent ?: defaultValue
        }
        return storedValue as String
    }

    private fun getBoolean(key: String): Boolean {
        // Uses the same read-through as getString, with the result cast to Boolean.
        var storedValue = cache.get(key) ?: run {
            var defaultValue = sharedPreferences.getBooleanOrFalse(key)
            var putIfAbsent = cache.putIfAbsent(key, defaultValue)
            putIfAbsent ?: defaultValue
        }
        return storedValue as Boolean
    }

}
