/*
 * Formats a regex match as its matched text, followed by a newline and two spaces.
 */
package de.torvatec.connected.lib.bender.debug

internal object MatchResultFormatter : Function1<MatchResult, String> {

    override fun invoke(matchResult: MatchResult) = formatMatch(matchResult)

    private fun formatMatch(matchResult: MatchResult) = "${matchResult.value}\n  "
}
