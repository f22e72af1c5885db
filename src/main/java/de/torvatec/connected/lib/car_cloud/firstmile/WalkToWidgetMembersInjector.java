/*
 * Sets the three injectable fields of WalkToWidgetController (the CompositeSubscription, the
 * CompositeDisposable and the DateTimeFormatter) from the providers given at construction. The
 * controller's fields are package-private, so this class in the same package can assign them
 * directly. Build one through create, then call injectMembers once per controller.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * {@link MembersInjector} for {@link WalkToWidgetController}.
 */
@SuppressWarnings({"squid:S3654", "squid:S1192", "RedundantCast"})
public final class WalkToWidgetMembersInjector implements MembersInjector<WalkToWidgetController>
{
    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<CompositeDisposable> disposablesProvider;

    private final Provider<DateTimeFormatter> durationFormatterProvider;

    /**
     * Constructor for the {@link WalkToWidgetMembersInjector}.
     */
    public WalkToWidgetMembersInjector(Provider<CompositeSubscription> subscriptionsProvider, Provider<CompositeDisposable> disposablesProvider, Provider<DateTimeFormatter> durationFormatterProvider){
        // Checked only when assertions are enabled; otherwise a null provider is stored and fails
        // later, when injectMembers calls get on it.
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
        assert durationFormatterProvider != null;
        this.durationFormatterProvider = durationFormatterProvider;
    }

    /**
     * Factory method for a {@link WalkToWidgetMembersInjector}.
     *
     * @return a {@link MembersInjector} for {@link WalkToWidgetController}.
     */
    public static MembersInjector<WalkToWidgetController> create(Provider<CompositeSubscription> subscriptionsProvider, Provider<CompositeDisposable> disposablesProvider, Provider<DateTimeFormatter> durationFormatterProvider) {
        return new WalkToWidgetMembersInjector(subscriptionsProvider, disposablesProvider, durationFormatterProvider);
    }

    @Override
    public void injectMembers(WalkToWidgetController instance) {
        // A null controller is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a value from every provider; whether two controllers share a disposable
        // container depends on the provider binding, which matters because the controller's
        // dispose clears it.
        instance.subscriptions = subscriptionsProvider.get();
        instance.disposables = disposablesProvider.get();
        instance.durationFormatter = durationFormatterProvider.get();
    }
}
