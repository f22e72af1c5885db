/*
 * Presents the charging station filter screen. init loads the available options, the saved
 * selection and the master switch from ChargingFilterStorage. It turns them into BehaviorRelays
 * that the UI observes, and later user toggles are recorded in per-category name sets.
 * applyFilters turns those sets and the two switch relays into a new ChargingStationFilters and
 * writes it back to the same storage, so init must run before any setter or applyFilters. Master
 * and preferred-partner switch changes reach Analytics through subscriptions held in the injected
 * CompositeSubscription, while category setters report their toggles directly.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.CollectionUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationAvailableFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.options.ChargingStationFilters.Connector;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.storage.ChargingFilterStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * Each relay keeps its latest value and replays it to new subscribers, so a view that subscribes
 * after init still sees the loaded state. Relays created without a default emit nothing until init
 * fills them.
 */
public class ChargingFilterPresenter implements ChargingFilterView {

    /**
     * Used only by the error handlers of the two analytics subscriptions.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Configured filters.
     */
    private ChargingStationAvailableFilters availableFilters;

    /**
     * Filters, which the user actively checked
     */
    private ChargingStationFilters selectedFilters;

    /**
     * State of filter enablement
     */
    private boolean filtersEnabled;

    /**
     * Names of connectors.
     */
    private List<String> connectors;

    /**
     * Names of operators.
     */
    private List<String> operators;

    /**
     * Names of authentication methods.
     */
    private List<String> authMethods;

    /**
     * Names of payment methods.
     */
    private List<String> paymentMethods;

    /**
     * Page elements for connector filtering.
     */
    private BehaviorRelay<Boolean> hasConnectors = BehaviorRelay.create(false);

    /**
     * Page elements for availability filtering.
     */
    private BehaviorRelay<Boolean> hasAvailability = BehaviorRelay.create(false);

    /**
     * Page elements for operator filtering.
     */
    private BehaviorRelay<Boolean> hasOperators = BehaviorRelay.create(false);

    /**
     * Page elements for authentication method filtering.
     */
    private BehaviorRelay<Boolean> hasAuthMethods = BehaviorRelay.create(false);

    /**
     * Page elements for payment method filtering.
     */
    private BehaviorRelay<Boolean> hasPaymentMethods = BehaviorRelay.create(false);

    /**
     * Page switches master switch state.
     */
    private BehaviorRelay<Boolean> filtersMasterSwitch = BehaviorRelay.create();

    /**
     * Preferred partner switch state.
     */
    private BehaviorRelay<Boolean> preferredPartnerOnly = BehaviorRelay.create();

    /**
     * Connector states (name, enabled).
     */
    private BehaviorRelay<List<Pair<String, Boolean>>> connectorStates = BehaviorRelay.create();

    /**
     * Operator states (name, enabled).
     */
    private BehaviorRelay<List<Pair<String, Boolean>>> operatorStates = BehaviorRelay.create();

    /**
     * Authentication method states (name, enabled).
     */
    private BehaviorRelay<List<Pair<String, Boolean>>> authMethodStates = BehaviorRelay.create();

    /**
     * Payment method states (name, enabled).
     */
    private BehaviorRelay<List<Pair<String, Boolean>>> paymentMethodstates = BehaviorRelay.create();

    /**
     * Items by name for fast access.
     */
    private Map<String, Connector> itemsByName = new HashMap<>();

    /**
     * Connectors the user deselected.
     */
    private Set<String> excludedConnectors = new HashSet<>();

    /**
     * Operators the user deselected.
     */
    private Set<String> excludedOperators = new HashSet<>();

    /**
     * Authentication methods the user deselected.
     */
    private Set<String> excludedAuthMethods = new HashSet<>();

    /**
     * Payment methods the user deselected.
     */
    private Set<String> excludedPaymentMethods = new HashSet<>();

    /**
     * Persistence to store filters.
     */
    private ChargingFilterStorage storage;

    /**
     * Analytics manager.
     */
    private Analytics analyticsTracker;

    /**
     * Disposables to be managed.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Constructor.
     *
     * @param storage Persistence for filter data
     * @param analyticsTracker Analytic manager
     * @param subscriptions Disposables
     */
    public ChargingFilterPresenter(final ChargingFilterStorage storage, final Analytics analyticsTracker,
                                   rx.subscriptions.CompositeSubscription subscriptions) {
        // Only keeps the collaborators; nothing is read from storage until init.
        this.storage = storage;
        this.analyticsTracker = analyticsTracker;
        this.subscriptions = subscriptions;
    }

    @Override
    public void init() {
        // This is a snapshot: selectedFilters and filtersEnabled are assigned only here, so
        // hasPendingChanges always compares storage against the state seen at init.
        availableFilters = storage.getAvailableFilters();
        selectedFilters = storage.getSelectedFilters();
        filtersEnabled = storage.isFilteringEnabled();

        // Order matters here. The name lists must exist before buildStates iterates them, and both
        // switch relays must hold a value before subscribeAnalytics, whose skip(1) drops exactly
        // that replayed initial value.
        loadStoredOptions();
        loadFiltersEnabled();
        buildStates();
        publishAvailability();
        subscribeAnalytics();
    }

    @Override
    public void deinit() {
        // With RxJava 1's CompositeSubscription, anything added after unsubscribe is unsubscribed
        // at once, so calling init again with the same container tracks no switch changes.
        subscriptions.unsubscribe();
    }

    @Override
    public void applyFilters() {
        // Persists only; the snapshot taken in init is not refreshed, so a later hasPendingChanges
        // compares that snapshot with the newly saved values.
        saveFilters();
    }

    @Override
    public boolean hasPendingChanges() {
        // Reads storage fresh and compares it with the init snapshot. A state that is disabled or
        // equal to the defaults counts as "not customized" on either side. Example: snapshot
        // enabled with operators {A} and storage now disabled gives true; snapshot and storage
        // both disabled give false whatever lists are stored.
        boolean storedEnabled = storage.isFilteringEnabled();
        ChargingStationFilters storedFilters = storage.getSelectedFilters();

        // Initially showing suggestions with certain filter (or selfcharging)
        if (isCustomized(filtersEnabled, selectedFilters)) {
            // Checking, if user removed those filters
            if (!isCustomized(storedEnabled, storedFilters)) {
                return true;
            }

            // Otherwise changes happened, when filters stay active the whole time.
            return !selectedFilters.equals(storedFilters);

        } else {
            // Selfcharging: User has enabled filters now or not
            if (isCustomized(storedEnabled, storedFilters)) {
                return true;
            }

            // Nothing active currently. No pending changes.
            return false;
        }
    }

    /**
     * Check if the selection differs from default.
     *
     * @param enabled Filter enablement state
     * @param filters Filter selection
     * @return True, if filters are enabled and not the defaults.
     */
    private boolean isCustomized(boolean enabled, ChargingStationFilters filters) {
        // Calls equals on filters, so it relies on a non-null selection, which the storage getter
        // promises. A disabled state is never customized, whatever the selection holds.
        return enabled && !filters.equals(ChargingStationFilters.getDefaults());
    }

    private void loadStoredOptions() {
        // With no stored options, all four name lists stay null, so buildStates publishes no state
        // lists and the list getters return null.
        if (availableFilters != null) {
            loadConnectorNames();
            operators = availableFilters.getOperators();
            authMethods = availableFilters.getAuthenticationMethods();
            paymentMethods = availableFilters.getPaymentMethods();
        }
    }

    private void loadConnectorNames() {
        if (availableFilters.getConnectors() != null) {
            List<String> connectorNames = new ArrayList<>();
            for (Connector c : availableFilters.getConnectors()) {
                // A label that occurs twice is listed twice, but the map keeps only the last
                // Connector for it, and toConnectorItems uses that one.
                String label = c.getLabel();

                connectorNames.add(label);
                itemsByName.put(label, c);
            }
            connectors = connectorNames;
        }
    }

    private void loadFiltersEnabled() {
        this.filtersMasterSwitch.call(storage.isFilteringEnabled());
    }

    private void buildStates() {
        buildPreferredPartnerState();
        buildConnectorStates();
        buildOperatorStates();
        buildAuthMethodStates();
        buildPaymentMethodStates();
    }

    private void buildPreferredPartnerState() {
        Boolean selectedPartnerOnly = selectedFilters.getPreferredPartner();
        // A missing preference counts as off, so the relay always gets a non-null value that
        // saveFilters can unbox.
        boolean partnerOnly = selectedPartnerOnly != null && selectedPartnerOnly;

        preferredPartnerOnly.call(partnerOnly);
    }

    private void buildConnectorStates() {
        if (connectors != null) {
            List<Pair<String, Boolean>> connectorStatesList = new ArrayList<>();

            for (String connector : connectors) {
                // The flag is true when the name is absent from the stored connector list. Names
                // that are present go into excludedConnectors, so the set starts as the stored
                // list and saveFilters writes it back unchanged if nothing is toggled. Example:
                // stored {CCS} with available [CCS, Type2] gives pairs (CCS,false) and
                // (Type2,true) and the set {CCS}.
                boolean excluded = isConnectorUnselected(connector);

                connectorStatesList.add(new Pair<>(connector, excluded));

                if (!excluded) {
                    excludedConnectors.add(connector);
                }
            }

            connectorStates.call(connectorStatesList);
        }
    }

    private boolean isConnectorUnselected(String name) {
        if (selectedFilters.getConnectors() != null) {
            for (Connector con : selectedFilters.getConnectors()) {
                // Compares by label with Objects.equals, so a stored Connector with a null label
                // matches a null name.
                if (Objects.equals(con.getLabel(), name)) {
                    return false;
                }
            }
        }

        return true;
    }

    private void buildOperatorStates() {
        if (operators != null) {
            List<Pair<String, Boolean>> operatorStatesList = new ArrayList<>();

            for (String operator : operators) {
                // Same rule as for connectors, using contains on the stored name collection: the
                // flag is true when the name is absent there or that collection is null, and the
                // remaining names seed excludedOperators.
                boolean excluded = isOperatorIncluded(operator);

                operatorStatesList.add(new Pair<>(operator, excluded));

                if (!excluded) {
                    excludedOperators.add(operator);
                }
            }

            operatorStates.call(operatorStatesList);
        }
    }

    private boolean isOperatorIncluded(String operator) {
        boolean isUnslected =
                selectedFilters.getOperators() == null || !selectedFilters.getOperators().contains(operator);
        return isUnslected;
    }

    private void buildAuthMethodStates() {
        if (authMethods != null) {
            List<Pair<String, Boolean>> authMethodStatesList = new ArrayList<>();

            for (String authMethod : authMethods) {
                // The flag and seeding of excludedAuthMethods follow the same rule as operators.
                boolean excluded = isAuthMethodIncluded(authMethod);

                authMethodStatesList.add(new Pair<>(authMethod, excluded));

                if (!excluded) {
                    excludedAuthMethods.add(authMethod);
                }
            }

            authMethodStates.call(authMethodStatesList);
        }
    }

    private boolean isAuthMethodIncluded(String authMethod) {
        boolean isUnslected = selectedFilters.getAuthenticationMethods() == null
                || !selectedFilters.getAuthenticationMethods().contains(authMethod);
        return isUnslected;
    }

    private void buildPaymentMethodStates() {
        if (paymentMethods != null) {
            List<Pair<String, Boolean>> paymentMethodStatesList = new ArrayList<>();

            for (String paymentMethod : paymentMethods) {

                // The flag and seeding of excludedPaymentMethods follow the same rule as
                // operators.
                boolean excluded = isPaymentMethodIncluded(paymentMethod);

                paymentMethodStatesList.add(new Pair<>(paymentMethod, excluded));

                if (!excluded) {
                    excludedPaymentMethods.add(paymentMethod);
                }
            }

            paymentMethodstates.call(paymentMethodStatesList);
        }
    }

    private boolean isPaymentMethodIncluded(String paymentMethod) {
        boolean isUnslected =
                selectedFilters.getPaymentMethods() == null || !selectedFilters.getPaymentMethods().contains(
                        paymentMethod);
        return isUnslected;
    }

    private void publishAvailability() {
        if (availableFilters != null) {
            // If availableFilters is null, these relays keep their initial false, so every section
            // stays hidden. Availability has a visibility flag but no state list in this class.
            hasConnectors.call(CollectionUtils.isNotEmpty(availableFilters.getConnectors()));
            hasAvailability.call(CollectionUtils.isNotEmpty(availableFilters.getAvailability()));
            hasOperators.call(CollectionUtils.isNotEmpty(availableFilters.getOperators()));
            hasAuthMethods.call(CollectionUtils.isNotEmpty(availableFilters.getAuthenticationMethods()));
            hasPaymentMethods.call(CollectionUtils.isNotEmpty(availableFilters.getPaymentMethods()));
        }
    }

    private void saveFilters() {
        // Unboxing needs init to have filled the relay. An unchecked partner switch is stored as
        // null rather than false.
        Boolean partner = preferredPartnerOnly.getValue() ? true : null;

        // Empty sets are written as null rather than as empty collections, so removing every
        // exclusion stores the same shape as a category never touched.
        Collection<Connector> connectors =
                CollectionUtils.isNotEmpty(excludedConnectors) ? toConnectorItems(excludedConnectors) : null;
        Set<String> operators = CollectionUtils.isNotEmpty(excludedOperators) ? excludedOperators : null;
        Set<String> authMethods = CollectionUtils.isNotEmpty(excludedAuthMethods) ? excludedAuthMethods : null;
        Set<String> paymentMethods = CollectionUtils.isNotEmpty(excludedPaymentMethods) ? excludedPaymentMethods : null;

        // The second and sixth constructor arguments are always null here.
        ChargingStationFilters chargingStationFilters = new ChargingStationFilters(operators, null, paymentMethods,
                connectors, authMethods, null, partner);
        storage.setSelectedFilters(chargingStationFilters);
        // The master switch is stored apart from the selection, so turning filtering off keeps the
        // selection for later.
        storage.setFilteringEnabled(this.filtersMasterSwitch.getValue());
    }

    private Collection<Connector> toConnectorItems(Collection<String> names) {
        Collection<Connector> items = new HashSet<>();
        for (String name : names) {
            // A name with no entry in itemsByName, such as one passed to setConnectorSelected but
            // not in the available list, adds a null element. The HashSet also collapses repeated
            // Connectors.
            items.add(itemsByName.get(name));
        }
        return items;
    }

    private void subscribeAnalytics() {
        // skip(1) drops the value the relay replays on subscribe, which init set just before. Only
        // later setFiltersEnabled calls are tracked, and because no distinct step is applied,
        // setting the same value again is tracked too.
        subscriptions.add(this.filtersMasterSwitch
                .skip(1)
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        trackMasterSwitch(enabled);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.error("Unable to send filter main switch toggle analytic", throwable);
                    }
                })
        );

        // Same pattern for the preferred-partner switch, which is reported as an option toggle
        // without an option name.
        subscriptions.add(this.preferredPartnerOnly
                .skip(1)
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean show) {
                        trackOption("Show only preferred partner", show);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.error("Unable to send option toggle analytic", throwable);
                    }
                })
        );
    }

    private void trackMasterSwitch(boolean enabled) {
        // Sends a single GLOBAL parameter whose value is "on" or "off".
        analyticsTracker.track(
                AnalyticsEvent.CHARGING_FILTERS_TOGGLED,
                new Pair<ParamKey, String>(ParamKey.GLOBAL, toStateText(enabled)));
    }

    private void trackOption(String name, boolean enabled) {
        // Passing null as the name makes buildAnalyticsParams leave out OPTION_NAME.
        trackFilterToggle(name, null, enabled);
    }

    private void trackFilterToggle(String filterLabel, String name, boolean enabled) {
        analyticsTracker.track(
                AnalyticsEvent.CHARGING_FILTERS_TOGGLED,
                buildAnalyticsParams(filterLabel, name, toStateText(enabled))
        );
    }

    private List<Pair<ParamKey, String>> buildAnalyticsParams(String filterLabel, String name, String stateText) {
        List<Pair<ParamKey, String>> params = new ArrayList<>();

        // Parameters always come in the order category, then the optional option name, then state.
        params.add(new Pair<>(ParamKey.FILTER_CATEGORY, filterLabel));

        if (name != null) {
            params.add(new Pair<>(ParamKey.OPTION_NAME, name));
        }

        params.add(new Pair<>(ParamKey.OPTION_STATE, stateText));

        return params;
    }

    private String toStateText(boolean enabled) {
        return enabled ? "on" : "off";
    }

    @Override
    public Observable<Boolean> getFiltersDisabled() {
        // Before init the relay has no value, so this emits nothing; afterwards each master switch
        // value arrives inverted.
        return this.filtersMasterSwitch
                .map(new rx.functions.Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean value) {
                return !value;
            }
        });
    }

    @Override
    public Observable<Boolean> getFiltersEnabled() {
        return this.filtersMasterSwitch;
    }

    @Override
    public Observable<Boolean> getHasConnectors() {
        return this.hasConnectors;
    }

    @Override
    public Observable<Boolean> getHasAvailability() {
        return this.hasAvailability;
    }

    @Override
    public Observable<Boolean> getHasOperators() {
        return this.hasOperators;
    }

    @Override
    public Observable<Boolean> getHasAuthMethods() {
        return this.hasAuthMethods;
    }

    @Override
    public Observable<Boolean> getHasPaymentMethods() {
        return this.hasPaymentMethods;
    }

    @Override
    public Observable<Boolean> getFiltersMasterSwitch() {
        return this.filtersMasterSwitch;
    }

    @Override
    public Observable<Boolean> getPreferredPartnerOnly() {
        return this.preferredPartnerOnly;
    }

    @Override
    public Observable<List<Pair<String, Boolean>>> getConnectorStates() {
        return this.connectorStates;
    }

    @Override
    public Observable<List<Pair<String, Boolean>>> getOperatorStates() {
        return this.operatorStates;
    }

    @Override
    public Observable<List<Pair<String, Boolean>>> getAuthMethodStates() {
        return this.authMethodStates;
    }

    @Override
    public Observable<List<Pair<String, Boolean>>> getPaymentMethodStates() {
        return this.paymentMethodstates;
    }

    /**{@inheritDoc}**/
    @Override
    public List<String> getConnectors() {
        // Null when no options were stored or the stored options had no connectors.
        return connectors;
    }

    /**{@inheritDoc}**/
    @Override
    public List<String> getOperators() {
        return operators;
    }

    /**{@inheritDoc}**/
    @Override
    public List<String> getAuthMethods() {
        return authMethods;
    }

    /**{@inheritDoc}**/
    @Override
    public List<String> getPaymentMethods() {
        return paymentMethods;
    }

    /**{@inheritDoc}**/
    @Override
    public void setFiltersEnabled(boolean enabled) {
        // Emits to every observer, including the analytics subscription, but nothing reaches
        // storage until applyFilters.
        this.filtersMasterSwitch.call(enabled);
    }

    /**{@inheritDoc}**/
    @Override
    public void setPreferredPartnerOnly(boolean enabled) {
        preferredPartnerOnly.call(enabled);
    }

    /**{@inheritDoc}**/
    @Override
    public void setConnectorSelected(String name, boolean enabled) {
        if (enabled) {
            // Only the exclusion set changes and analytics is sent; connectorStates is not
            // re-emitted, so observers keep the list built at init.
            excludedConnectors.remove(name);
        } else {
            excludedConnectors.add(name);
        }

        trackFilterToggle("Connector", name, enabled);
    }

    /**{@inheritDoc}**/
    @Override
    public void setOperatorSelected(String name, boolean enabled) {
        // Same set handling as connectors: removing an absent name or adding a present one leaves
        // the set unchanged.
        if (enabled) {
            excludedOperators.remove(name);
        } else {
            excludedOperators.add(name);
        }

        trackFilterToggle("Operator", name, enabled);
    }

    @Override
    public void setAuthMethodSelected(String name, boolean enabled) {
        if (enabled) {
            // Same set handling as connectors, reported under the authentication method category.
            excludedAuthMethods.remove(name);
        } else {
            excludedAuthMethods.add(name);
        }

        trackFilterToggle("Authentication method", name, enabled);
    }

    @Override
    public void setPaymentMethodSelected(String name, boolean enabled) {
        if (enabled) {
            // Same set handling as connectors, reported under the payment method category.
            excludedPaymentMethods.remove(name);
        } else {
            excludedPaymentMethods.add(name);
        }

        trackFilterToggle("Payment method", name, enabled);
    }
}
