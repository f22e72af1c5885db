/*
 * Lets the user edit charging station filters through a master switch in the toolbar, a
 * preferred-partner toggle and four option sections whose labels come from the presenter. onCreate
 * binds views, injects the presenter and subscriptions, initialises the presenter and fills the
 * sections with buttons. onCreateOptionsMenu then finds the master switch and wires everything
 * both ways: presenter streams drive checked states and visibility, and button changes call
 * presenter setters. On back, the presenter applies the filters and the activity result reports
 * whether changes are pending. onDestroy unsubscribes everything and clears the injector.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.binding.view.ViewBindings;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter.ChargingFilterView;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ChargingStationsFilterActivity extends LoginAwareActivity {
    /**
     * All error callbacks below log through this logger named "app".
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    @Inject
    ChargingFilterView presenter;

    @BindView(ResourceIds.id.filters_container)
    View filtersContainer;

    @BindView(ResourceIds.id.filters_empty_state)
    View filtersEmptyState;

    @BindView(ResourceIds.id.preferred_partner_filter)
    ChargingStationFilterSectionView preferredPartnerFilterSection;

    @BindView(ResourceIds.id.connector_filter)
    ChargingStationFilterSectionView connectorFilterSection;

    @BindView(ResourceIds.id.operator_filter)
    ChargingStationFilterSectionView operatorFilterSection;

    @BindView(ResourceIds.id.authentication_method_filter)
    ChargingStationFilterSectionView authenticationMethodFilterSection;

    @BindView(ResourceIds.id.payment_method_filter)
    ChargingStationFilterSectionView paymentMethodFilterSection;

    /**
     * Holds every subscription made here, and all of them are unsubscribed together in onDestroy.
     */
    @Inject
    CompositeSubscription subscriptions;

    /**
     * Assigned only in onCreateOptionsMenu, because the switch lives in the menu item's action
     * view. It is null until then.
     */
    private CompoundButton mainSwitch;

    /**
     * A localized label used both as the button text and as the key to look that button up again.
     */
    private String preferredPartnerOption;

    /**
     * Callers start this screen with this intent, which carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ChargingStationsFilterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_charging_stations_filter);
        // Views are bound before injection and before bindFilterValues, which adds buttons to the
        // bound sections.
        ButterKnife.bind(this);
        AppComponentHolder.getInstance().getChargingStationsFilterInjector().inject(this);

        // init() runs before bindFilterValues, which reads the option lists from the presenter.
        presenter.init();

        bindFilterValues();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ResourceIds.menu.menu_charging_stations_filter_toolbar, menu);
        MenuItem menuItem = menu.findItem(ResourceIds.id.filter_main_switch_menu_item);
        View menuItemActionView = menuItem.getActionView();
        // The master switch exists only once the menu is inflated, so all presenter subscriptions
        // are made here instead of in onCreate.
        mainSwitch = (CompoundButton) menuItemActionView.findViewById(ResourceIds.id.charging_stations_filter_main_switch);


        subscribeToPresenter();

        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    protected void onDestroy() {

        presenter.deinit();
        // Unsubscribing the composite drops every binding added in subscribeToPresenter. In RxJava
        // 1, anything added to it afterwards is unsubscribed at once.
        subscriptions.unsubscribe();

        // Cleared after deinit, so the next launch obtains its injector anew.
        AppComponentHolder.getInstance().clearChargingStationsFilterInjector();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar up behaves like back and takes the same apply-and-set-result path. Every item is
        // reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // applyFilters runs first, so hasPendingChanges is read after it. The caller sees
        // RESULT_OK only when that call returns true.
        presenter.applyFilters();

        if (presenter.hasPendingChanges()) {
            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        super.onBackPressed();

        // Called after finishing so the closing transition is replaced: the incoming screen uses
        // the nothing animation and this one slides down.
        overridePendingTransition(ResourceIds.anim.nothing, ResourceIds.anim.slide_down);
    }

    private void bindFilterValues() {
        preferredPartnerOption = getString(ResourceIds.string.charging_station_filter_show_only_preferred_partner);
        // The preferred-partner section always gets this one fixed option. The other four get
        // presenter-supplied labels, and addOptions ignores a null list.
        preferredPartnerFilterSection.addOption(preferredPartnerOption);

        connectorFilterSection.addOptions(presenter.getConnectors());
        operatorFilterSection.addOptions(presenter.getOperators());
        authenticationMethodFilterSection.addOptions(presenter.getAuthMethods());
        paymentMethodFilterSection.addOptions(presenter.getPaymentMethods());
    }

    /**
     * Needs mainSwitch to be set and the section buttons to be added by bindFilterValues already.
     * Presenter streams are bound to views first, dynamic option states next, and user-change
     * subscriptions last.
     */
    private void subscribeToPresenter() {
        // reflect the master switch state
        subscriptions.add(presenter.getFiltersMasterSwitch().subscribe(ViewBindings.checkedObserver(mainSwitch)));

        // observe changes to main switch
        subscriptions.add((ViewBindings.checkedChanges(mainSwitch).subscribe(
                new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        // update model
                        presenter.setFiltersEnabled(enabled);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        logger.error("Unable to get logout request", error);
                    }
                })));

        // Enabled and disabled are separate streams, so the filter container and the empty state
        // each follow their own. View.GONE is passed as the hidden visibility.
        subscriptions.add(presenter.getFiltersEnabled().subscribe(ViewBindings.visibilityObserver(filtersContainer, View.GONE)));
        subscriptions.add(presenter.getFiltersDisabled().subscribe(ViewBindings.visibilityObserver(filtersEmptyState, View.GONE)));

        subscriptions.add(presenter.getHasConnectors().subscribe(ViewBindings.visibilityObserver(connectorFilterSection, View.GONE)));
        // Each section's visibility is tied to the presenter stream of its own values.
        subscriptions.add(presenter.getHasOperators().subscribe(ViewBindings.visibilityObserver(operatorFilterSection, View.GONE)));
        subscriptions.add(presenter.getHasAuthMethods().subscribe(ViewBindings.visibilityObserver(authenticationMethodFilterSection, View.GONE)));
        subscriptions.add(presenter.getHasPaymentMethods().subscribe(ViewBindings.visibilityObserver(paymentMethodFilterSection, View.GONE)));

        // subscribe to initialize values for all filters
        bindPreferredOption(preferredPartnerFilterSection, preferredPartnerOption, presenter.getPreferredPartnerOnly());
        // Each dynamic section gets a stream of label and checked pairs, which are applied to its
        // buttons by label.
        bindDynamicOptions(connectorFilterSection, presenter.getConnectorStates());
        bindDynamicOptions(operatorFilterSection, presenter.getOperatorStates());
        bindDynamicOptions(authenticationMethodFilterSection, presenter.getAuthMethodStates());
        bindDynamicOptions(paymentMethodFilterSection, presenter.getPaymentMethodStates());

        subscribeOptionChanges();
    }

    /**
     * Subscribes the button labelled optionName to binding so that it shows the presenter's value.
     * If the section has no such button, nothing is subscribed.
     */
    private void bindPreferredOption(final ChargingStationFilterSectionView section,
                                     final String optionName,
                                     Observable<Boolean> binding) {
        CompoundButton button = section.getOptionButton(optionName);
        if (button != null) {
            subscriptions.add(binding.subscribe(ViewBindings.checkedObserver(button)));
        }
    }

    /**
     * Initializes static filter sections with dynamic values fetched from the presenter.
     */
    private void bindDynamicOptions(final ChargingStationFilterSectionView section,
                                    Observable<List<Pair<String, Boolean>>> binding) {
        // On each emission, every pair's left value is looked up as a button label and that button
        // is set to the pair's right value. For example, ("A", true) and ("B", false) check A and
        // uncheck B. Each left value must be a label added by bindFilterValues and each right
        // value must be non-null, since neither is checked before use.
        subscriptions.add(binding.subscribe(new Action1<List<Pair<String, Boolean>>>() {
                                      @Override
                                      public void call(List<Pair<String, Boolean>> optionStates) {
                                          for (Pair<String, Boolean> optionState : optionStates) {

                                              CompoundButton button = section.getOptionButton(optionState.getLeft());

                                              button.setChecked(optionState.getRight());
                                          }
                                      }
                                  },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // An error ends this section's subscription and is only logged, so the
                        // buttons keep their last state.
                        logger.error("Unable to get dynamic options value", error);
                    }
                }));
    }

    /**
     * Runs after the state bindings. Each toggle forwards its changes to its own presenter setter.
     */
    private void subscribeOptionChanges() {
        // binding for preferred partner
        subscribePreferredPartnerChanges();

        // bindings for optional filters
        subscribeConnectorChanges();
        subscribeOperatorChanges();
        subscribeAuthMethodChanges();
        subscribePaymentMethodChanges();
    }

    /**
     * Forwards the preferred-partner toggle to setPreferredPartnerOnly, or does nothing if the
     * button was not found.
     */
    private void subscribePreferredPartnerChanges() {
        CompoundButton button = preferredPartnerFilterSection.getOptionButton(preferredPartnerOption);
        if (button != null) {
            subscriptions.add((ViewBindings.checkedChanges(button).subscribe(
                    new Action1<Boolean>() {
                        @Override
                        public void call(Boolean enabled) {
                            presenter.setPreferredPartnerOnly(enabled);
                        }
                    },
                    new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            logger.error("Unable to get show only preferred partner button status change", error);
                        }
                    })));
        }
    }

    private void subscribeConnectorChanges() {
        // Reads the connector list again, as bindFilterValues did, and matches labels to buttons
        // by text. Null entries and labels without a button are skipped.
        List<String> connectors = presenter.getConnectors();
        if (connectors != null) {
            // connector is final so the anonymous callback can capture it and pass the label back
            // with each change.
            for (final String connector : connectors) {
                CompoundButton button = connectorFilterSection.getOptionButton(connector);
                if (button != null) {
                    subscriptions.add((ViewBindings.checkedChanges(button).subscribe(
                            new Action1<Boolean>() {
                                @Override
                                public void call(Boolean selected) {
                                    presenter.setConnectorSelected(connector, selected);
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable error) {
                                    // A stream error is only logged, and that button's changes
                                    // stop reaching the presenter.
                                    logger.error("Unable to get connector options button status change", error);
                                }
                            })));
                }
            }
        }
    }

    private void subscribeOperatorChanges() {
        // Follows the connector pattern: one change subscription per operator label that has a
        // button.
        List<String> operators = presenter.getOperators();
        if (operators != null) {
            for (final String operator : operators) {
                CompoundButton button = operatorFilterSection.getOptionButton(operator);
                if (button != null) {
                    subscriptions.add((ViewBindings.checkedChanges(button).subscribe(
                            new Action1<Boolean>() {
                                @Override
                                public void call(Boolean selected) {
                                    presenter.setOperatorSelected(operator, selected);
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable error) {
                                    logger.error("Unable to get operator filter section status change", error);
                                }
                            })));
                }
            }
        }
    }

    private void subscribeAuthMethodChanges() {
        // Follows the same pattern for authentication methods.
        List<String> authMethods = presenter.getAuthMethods();
        if (authMethods != null) {
            for (final String authMethod : authMethods) {
                CompoundButton button = authenticationMethodFilterSection.getOptionButton(authMethod);
                if (button != null) {
                    subscriptions.add((ViewBindings.checkedChanges(button).subscribe(
                            new Action1<Boolean>() {
                                @Override
                                public void call(Boolean selected) {
                                    presenter.setAuthMethodSelected(authMethod, selected);
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable error) {
                                    logger.error("Unable to get authentication method filter section status change", error);
                                }
                            })));
                }
            }
        }
    }

    private void subscribePaymentMethodChanges() {
        // Follows the same pattern for payment methods, forwarding to setPaymentMethodSelected.
        List<String> paymentMethods = presenter.getPaymentMethods();
        if (paymentMethods != null) {
            for (final String paymentMethod : paymentMethods) {
                CompoundButton button = paymentMethodFilterSection.getOptionButton(paymentMethod);
                if (button != null) {
                    subscriptions.add((ViewBindings.checkedChanges(button).subscribe(
                            new Action1<Boolean>() {
                                @Override
                                public void call(Boolean selected) {
                                    presenter.setPaymentMethodSelected(paymentMethod, selected);
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable error) {
                                    logger.error("Unable to get payment filter section status change", error);
                                }
                            })));
                }
            }
        }
    }
}
