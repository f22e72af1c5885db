/*
 * Filters the loaded phone contacts by a typed search string and reports contact selections to
 * analytics. onContactsFilterUpdated pushes each filter into a relay, and getContactsToDisplay
 * combines that relay with the contact list to emit the matching contacts. Each combine step also
 * stores the contact count and filter, which onContactSelected reads later, so the analytics
 * reflect the most recent emitted list.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.view_models

import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.common.extensions.StringUtils
import de.torvatec.connected.lib.i.contacts.model.Contact
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import java.util.Locale
import java.util.StringTokenizer
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class A4AContactSearchViewModel(private val contactService: ContactsDataSource, private val analyticsSender: Analytics) : IA4AContactSearchViewModel {

    private val logger: Logger = LoggerFactory.getLogger("app")

    // all filter text state vals
    private val filterUpdatedRelay = com.jakewharton.rxrelay2.PublishRelay.create<String>()


    /**
     * Last contact count and filter, written in each combine step and read when a contact is
     * selected.
     */
    private val lastContactsCount = AtomicInteger(0)
    private val lastFilter = AtomicReference<String>("")

    override fun getContactsToDisplay(): Observable<List<Contact>> {
        // A load error becomes an empty list, and the empty starting filter lets the first list
        // appear before any typing. replay(1).refCount() shares one upstream and gives late
        // subscribers the latest list, and distinctUntilChanged drops repeated equal lists.
        return Observable.combineLatest(
                contactService.getPhoneContacts().toObservable().onErrorReturnItem(emptyList()),
                filterUpdatedRelay.startWith(""),
                BiFunction { contacts: List<Contact>, filter: String ->
                    lastContactsCount.set(contacts.size)
                    lastFilter.set(filter)
                    // The stored count covers all contacts before filtering, and at most 1000
                    // matches are emitted.
                    contacts
                            .filter { it.matches(filter) }
                            .take(1000)
                }
        ).replay(1).refCount().distinctUntilChanged().doOnNext { logger.debug("contacts list update: $it") }
    }

    override fun onContactsFilterUpdated(filterString: String?) {
        logger.debug("contacts filter update: $filterString")
        // A null filter is sent as empty, which matches every contact.
        if (filterString == null) {
            filterUpdatedRelay.accept("")
        } else {
            filterUpdatedRelay.accept(filterString)
        }
    }

    override fun onContactSelected(sortedIndex: Int) {
        sendAnalyticsForContactAtIndex(sortedIndex)
    }

    private fun sendAnalyticsForContactAtIndex(sortedIndex: Int) {
        // Every selection reports zero recents and marks the contact as not recent.
        analyticsSender.track(AnalyticsEvent.A4A_NOTIFY_OTHERS_RECENT_CONTACT_SELECTED,
                listOf(
                        de.torvatec.connected.lib.common.util.Pair(ParamKey.CONTACTS_RECENTS_COUNT, "0"),
                        de.torvatec.connected.lib.common.util.Pair(ParamKey.RECENT_CONTACT, "no"),
                        de.torvatec.connected.lib.common.util.Pair(ParamKey.CONTACTS_COUNT, lastContactsCount.get().toString()),
                        de.torvatec.connected.lib.common.util.Pair(ParamKey.CONTACT_INDEX, sortedIndex.toString())
                ))
        // The search event is tracked only when the last filter has text, and it sends the
        // filter's length, so "ann" gives 3.
        val lastFilterValue = lastFilter.get().takeIf { StringUtils.hasText(it) }
        if (lastFilterValue != null) {//search performed to reach this contact
            analyticsSender.track(AnalyticsEvent.A4A_NOTIFY_OTHERS_SEARCH_CONTACT_SELECTED,
                    de.torvatec.connected.lib.common.util.Pair(ParamKey.CONTACT_SEARCH_CHARS, lastFilterValue.length.toString()))
        }
    }

    // a contact matches when any whitespace-separated part of its name starts with the filter
    private fun Contact.matches(filterString: String): Boolean {
        // Both sides are uppercased in the default locale, so "jo" matches "Mary Jones" through
        // the token "JONES". A filter with inner whitespace matches nothing, because tokens
        // contain none.
        return when {
            filterString.isBlank() -> true
            else-> {
                val tokenizer = StringTokenizer(name.uppercase(Locale.getDefault()))
                while (tokenizer.hasMoreTokens()) {
                    val nameToken = tokenizer.nextToken()
                    if (nameToken.startsWith(filterString.uppercase(Locale.getDefault()))) {
                        return true
                    }
                }
                false
            }
        }
    }

}
