/*
 * Declares the account fields and token accessors an implementation must provide. Country,
 * language and the three tokens declare a different checked exception on their getters, which Java
 * callers must handle when they read them.
 */
package de.torvatec.connected.lib.account.state

import de.torvatec.connected.lib.auth.service.MarketRegion
import de.torvatec.connected.lib.genericerrors.OperationException
import de.torvatec.connected.lib.genericerrors.ProcessException
import de.torvatec.connected.lib.genericerrors.RequestException
import de.torvatec.connected.lib.genericerrors.ResourceException
import de.torvatec.connected.lib.genericerrors.ResponseException
import io.reactivex.Observable

/**
 * The signed-in user's account data and tokens, as [UserProfile] keeps them.
 */
interface LoginState {
    var userId: String
    var firstName: String
    var lastName: String
    fun setHonorific(value: String)
    var country: String
        @Throws(RequestException::class) get
    var language: String
        @Throws(ResponseException::class) get
    fun getEmitters(): Observable<String>
    var hasLearnedNavigationDrawer: Boolean
    val isAccountLinked: Boolean
    val accountType: MarketRegion?
    val deviceId: String
    /**
     * Each token getter declares its own exception type, so callers reading several tokens need a
     * catch for each type.
     */
    var accessToken: String
        @Throws(OperationException::class) get
    var refreshToken: String
        @Throws(ProcessException::class) get
    var gcdmAccessToken: String
        @Throws(ResourceException::class) get
    fun clear()
}
