/*
 * Turns the preferred dealer lookup into an optional journey destination. Only a successful lookup
 * reaches the journey factory, and every other result leaves the Maybe empty. Errors of the lookup
 * pass through to the subscriber.
 */
package de.torvatec.connected.lib.humorbot50;

import de.torvatec.connected.lib.dealers.GetPreferredDealerResult;
import de.torvatec.connected.lib.dealers.PreferredDealerProvider;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import de.torvatec.connected.lib.journey_management.model.Destination;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Journey destinations of the preferred dealer, built by the journey factory.
 */
public final class DealerDestinationSource implements JourneyStatusProvider {

    private final PreferredDealerProvider preferredDealerProvider;
    private final JourneyFactory journeyFactory;

    public DealerDestinationSource(PreferredDealerProvider preferredDealerProvider, JourneyFactory journeyFactory) {
        this.preferredDealerProvider = preferredDealerProvider;
        this.journeyFactory = journeyFactory;
    }

    @Override
    public Maybe<Destination> getDealerDestination() {
        // The filter must come before the map, because it is what makes the Success cast in apply
        // safe. Any other result completes the Maybe without a value.
        return preferredDealerProvider.getPreferredDealer()
                .filter(new Predicate<GetPreferredDealerResult>() {
                    @Override
                    public boolean test(GetPreferredDealerResult result) {
                        return result instanceof GetPreferredDealerResult.Success;
                    }
                })
                .map(new Function<GetPreferredDealerResult, Destination>() {
                    @Override
                    public Destination apply(GetPreferredDealerResult result) {
                        // journeyFromDealer must not return null, as RxJava's map turns a null
                        // result into an error.
                        return journeyFactory.journeyFromDealer((GetPreferredDealerResult.Success) result);
                    }
                });
    }
}
