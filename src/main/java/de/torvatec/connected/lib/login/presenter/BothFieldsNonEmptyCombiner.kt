/*
 * Combines the username-empty and password-empty flags into the login button state, which is true
 * only when neither field is empty.
 */
package de.torvatec.connected.lib.login.presenter

import io.reactivex.functions.BiFunction

// Login button's state
internal object BothFieldsNonEmptyCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(isUsernameTextEmpty: Boolean, isPasswordTextEmpty: Boolean) =
            !isUsernameTextEmpty && !isPasswordTextEmpty
}
