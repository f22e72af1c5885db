package de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.List;

import rx.Observable;

/**
 * UI accessor used by the user to interact with the filters, e.g. turn on/off master switch, etc.
 * <p>
 *     This view does not communicate with the web service.
 * </p>
 */
public interface ChargingFilterView extends Initializable {

    /**
     * Set master switch value.
     * @param enabled Enabled state. True, if filters should apply.
     */
    void setFiltersEnabled(boolean enabled);

    /**
     * Apply filters and store them in persistent memory.
     */
    void applyFilters();

    /**
     * Check if user has changed options which are not persisted yet.
     * @return True, if there are unsaved changes.
     */
    boolean hasPendingChanges();

    /**
     * Start or stop showing only preferred partner.
     *
     * @param enabled True, if suggestions are currently only from preferred partner.
     */
    void setPreferredPartnerOnly(boolean enabled);

    /**
     * Emit events when filters are disabled.
     *
     * @return Observable that emits true when switch is disabled.
     */
    Observable<Boolean> getFiltersDisabled();

    /**
     * Emit events when filters are enabled.
     *
     * @return Observable that emits true when switch is enabled.
     */
    Observable<Boolean> getFiltersEnabled();

    /**
     * Gets an value-emitting observable which tells us if we need to show the
     * connectors section.
     * @return observable for connector section display
     */
    Observable<Boolean> getHasConnectors();

    /**
     * Gets an value-emitting observable which tells us if we need to show the
     * planned connections operators section.
     * @return observable for planned connections operators section display
     */
    Observable<Boolean> getHasAvailability();

    Observable<Boolean> getHasOperators();

    /**
     * Gets an value-emitting observable which tells us if we need to show the
     * planned connections authentication methods section.
     * @return observable for observable for planned connections authentication methods section display
     */
    Observable<Boolean> getHasAuthMethods();

    /**
     * Gets an value-emitting observable which tells us if we need to show the
     * payment methods section.
     * @return observable for payment methods section display
     */
    Observable<Boolean> getHasPaymentMethods();

    /**
     * Gets an value-emitting observable over the master switch state.
     * @return observable for master switch state
     */
    Observable<Boolean> getFiltersMasterSwitch();

    /**
     * Gets an value-emitting observable over the preferred partner switch state.
     * @return observable for preferred partner switch state
     */
    Observable<Boolean> getPreferredPartnerOnly();

    /**
     * Gets an value-emitting observable over connector and their active state.
     * @return observable for connector section
     */
    Observable<List<Pair<String, Boolean>>> getConnectorStates();

    /**
     * Gets an value-emitting observable over operators and their active state.
     * @return observable for operators section
     */
    Observable<List<Pair<String, Boolean>>> getOperatorStates();

    /**
     * Gets an value-emitting observable over authentication methods and their active state.
     * @return observable for authentication methods section
     */
    Observable<List<Pair<String, Boolean>>> getAuthMethodStates();

    /**
     * Gets an value-emitting observable over payment methods and their active state.
     * @return observable for payment methods section
     */
    Observable<List<Pair<String, Boolean>>> getPaymentMethodStates();

    /**
     * Get connectors for selection.
     * @return Name of possible connectors.
     */
    List<String> getConnectors();

    /**
     * Get operators for selection.
     * @return Name of possible operators.
     */
    List<String> getOperators();

    /**
     * Get authentication methods for selection.
     * @return Name of possible authentication methods.
     */
    List<String> getAuthMethods();

    /**
     * Get payment methods for selection.
     * @return Name of possible payment methods.
     */
    List<String> getPaymentMethods();

    /**
     * Handle selection toggle of an connector
     *
     * @param name Name of connector
     * @param enabled True, if selected.
     */
    void setConnectorSelected(String name, boolean enabled);

    /**
     * Handle selection toggle of an operator
     *
     * @param name Name of operator
     * @param enabled True, if selected.
     */
    void setOperatorSelected(String name, boolean enabled);

    /**
     * Handle selection toggle of an authentication method
     *
     * @param name Name of the authentication method
     * @param enabled True, if selected.
     */
    void setAuthMethodSelected(String name, boolean enabled);

    /**
     * Handle selection toggle of a payment method
     *
     * @param name Name of the payment method
     * @param enabled True, if selected.
     */
    void setPaymentMethodSelected(String name, boolean enabled);
}
