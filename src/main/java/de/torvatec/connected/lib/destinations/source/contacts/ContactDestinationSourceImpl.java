/*
 * Turns contacts from the contacts data source into destinations and filters destinations by a
 * typed query. Loading keeps only contacts with an address and turns each address type into its
 * display label through Android's StructuredPostal helper. Searching splits the query on spaces
 * into case-insensitive literal patterns and keeps the destinations where every term is found in
 * the name, address or label. It reports counts about each run to analytics before emitting the
 * list. Patterns are built as soon as searchContacts is called, while the filtering itself runs
 * only when the returned Single is subscribed.
 */
package de.torvatec.connected.lib.destinations.source.contacts;

import android.content.Context;
import android.provider.ContactsContract;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.i.contacts.model.Contact;
import de.torvatec.connected.lib.i.contacts.provider.ContactsDataSource;
import de.torvatec.connected.lib.destinations.model.Destination;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactDestinationSourceImpl implements ContactDestinationSource {

    private static final Logger logger = LoggerFactory.getLogger("app");

    private final Context context;
    private final ContactsDataSource contactSource;
    private final Analytics analytics;

    public ContactDestinationSourceImpl(Context context, ContactsDataSource contactSource, Analytics analytics) {
        this.context = context;
        this.contactSource = contactSource;
        this.analytics = analytics;
    }

    @Override
    public Single<List<Destination>> loadContacts() {

        // The untyped Function receives the contact list from the data source and returns a Single
        // wrapping the converted list, which flatMap then flattens.
        return contactSource.getAddressContacts().flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                List<Contact> contacts = (List) o;
                List<Destination> destinations = new ArrayList<>();
                for (Contact contact : contacts) {
                    // Contacts without an address are skipped, so the result can be shorter than
                    // the input.
                    if (contact.getAddress() != null) {
                        // getTypeLabel returns the localized name for a standard address type, or
                        // the contact's own label when the type is custom; the resulting text is
                        // stored as customLabel.
                        destinations.add(new Destination(
                                contact.getId(),
                                contact.getName(),
                                contact.getAddress(),
                                ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(
                                        context.getResources(),
                                        contact.getAddressType().getAddressTypeValue(),
                                        contact.getLabel()).toString(),
                                contact.getAddressType()
                        ));
                    }
                }
                logger.debug("Successfully extracted " + destinations.size() + " contacts.");
                return Single.just((Object) destinations);
            }
        });

    }


    @Override
    public Single<List<Destination>> searchContacts(final String queryText, final List<Destination> contacts) {
        // Splitting on a single space means "anna  home" yields an empty middle term, whose
        // pattern matches every text.
        String[] searchTerms = queryText.split(" ");
        List<Pattern> patterns = new ArrayList<>();
        for (String term : searchTerms) {
            patterns.add(buildSearchPattern(term));
        }
        // The body runs on each subscription, on whatever scheduler the caller subscribes on.
        return Single.create(new SingleOnSubscribe<List<Destination>>() {

            // These counters belong to the SingleOnSubscribe instance rather than to one run, so
            // they are shared by every subscription to this Single.
            private final Set<String> matchedIds = new HashSet<>();
            private int combinedCount = 0;

            @Override
            public void subscribe(SingleEmitter<List<Destination>> emitter) throws Exception {

                List<Destination> matches = new ArrayList<>();
                for (Destination destination : contacts) {

                    // matchesAny is true when at least one term occurs in the name, unlike the
                    // all-terms test used for the result.
                    boolean matchName = matchesAny(destination.getName(), patterns);

                    boolean matchAddress = false;
                    if (destination.getAddress() != null) {
                        matchAddress = matchesAny(destination.getAddress(), patterns);
                    }

                    // The label is recomputed from the address type and stored custom label, in
                    // the same way as in loadContacts.
                    String label = String.valueOf(ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(
                            context.getResources(),
                            destination.getAddressType().getAddressTypeValue(),
                            destination.getCustomLabel()));
                    boolean matchLabel = matchesAny(label, patterns);

                    // A contact id is recorded when any term hits the name, even if the
                    // destination later fails the all-terms test; combinedCount grows only when
                    // name, address and label all contain some term.
                    if (matchName) {
                        matchedIds.add(destination.getId());
                        if (matchAddress && matchLabel) {
                            combinedCount++;
                        }
                    }

                    // Only this test decides membership in the result; the flags above feed
                    // analytics alone.
                    if (matchesAllTerms(destination, patterns, searchTerms, context)) {
                        matches.add(destination);
                    }
                }

                // Analytics runs before the result is emitted, on the same thread.
                trackSearchResults(matches, matchedIds, combinedCount);

                emitter.onSuccess(matches);
            }
        });
    }


    /**
     * Reports counts for one search run. Duplicates are matches minus distinct address texts, so 5
     * matches sharing 4 addresses report 1. nameAddressCount counts matches whose id was recorded
     * as a name hit. FOUND_BY_NAME_CONTACTS can exceed TOTAL because matchedIds also holds ids
     * that failed the all-terms test.
     */
    private void trackSearchResults(List<Destination> matches, Set<String> matchedIds, int combinedCount) {
        Set<String> addresses = new HashSet<>();
        int nameAddressCount = 0;
        for (Destination match : matches) {
            addresses.add(match.getAddress());
            if (matchedIds.contains(match.getId())) {
                nameAddressCount++;
            }
        }

        int duplicates = matches.size() - addresses.size();

        analytics.track(AnalyticsEvent.CONTACT_SEARCH_RESULTS_BEFORE_FILTERING, Arrays.asList(
                new Pair<>(ParamKey.TOTAL, String.valueOf(matches.size())),
                new Pair<>(ParamKey.DUPLICATES, String.valueOf(duplicates)),
                new Pair<>(ParamKey.FOUND_BY_COMBINED, String.valueOf(combinedCount)),
                new Pair<>(ParamKey.FOUND_BY_NAME_CONTACTS, String.valueOf(matchedIds.size())),
                new Pair<>(ParamKey.FOUND_BY_NAME_ADDRESSES, String.valueOf(nameAddressCount))));
    }


    private static Pattern buildSearchPattern(String term) {
        // Pattern.quote makes regex characters in the term match literally, so "a.b" matches only
        // the text "a.b".
        String regex = ".*" + Pattern.quote(term) + ".*";
        // CASE_INSENSITIVE without UNICODE_CASE folds only ASCII letters.
        return Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    }

    // A destination matches when every search term is found in its name, address or address label.
    private static boolean matchesAllTerms(Destination destination, List<Pattern> patterns, String[] searchTerms, Context context) {
        // Each pattern adds at most 1, because continue skips the remaining fields once one
        // matches. There is one pattern per term, so reaching the term count means every term
        // matched somewhere. For "anna home", "anna" hits the name and "home" hits the label
        // "Home", so 2 ≥ 2 and the destination matches.
        int matching = 0;
        for (Pattern pattern : patterns) {
            if (pattern.matcher(destination.getName()).find()) {
                matching++;
                continue;
            }
            if (destination.getAddress() != null && pattern.matcher(destination.getAddress()).find()) {
                matching++;
                continue;
            }
            if (pattern.matcher(ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(
                    context.getResources(),
                    destination.getAddressType().getAddressTypeValue(),
                    destination.getCustomLabel())).find()) {
                matching++;
            }
        }
        return matching >= searchTerms.length;
    }

    /**
     * Returns true if at least one pattern is found in the text; it does not stop at the first
     * hit. Passing a null text makes matcher throw NullPointerException.
     */
    private static boolean matchesAny(String text, List<Pattern> patterns) {
        boolean match = false;
        for (Pattern pattern : patterns) {
            if (pattern.matcher(text).find()) {
                match = true;
            }
        }
        return match;
    }

}
