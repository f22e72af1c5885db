/*
 * Passes only strings with at least one character; strings of only spaces still pass.
 */
package de.torvatec.connected.lib.login.presenter

import io.reactivex.functions.Predicate

internal object NonEmptyStringPredicate : Predicate<String> {
    override fun test(text: String) = text.isNotEmpty()
}
