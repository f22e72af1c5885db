/*
 * Turns clicks on settings entries into navigation routes and analytics events, and hands the
 * settings list to the view. The constructor captures the list stream from the settings provider
 * and wires the collaborators. onSettingClicked then tracks an analytics event for most entries
 * and pushes a matching FinancialAction into a relay that subscribers of getRoutes receive. The
 * financial services entry also reads a feature toggle at click time to build its route, and
 * refreshPermissions only forwards a reset to the session controller.
 */
package de.torvatec.connected.lib.settings.view_models;

import com.jakewharton.rxrelay2.PublishRelay;
import com.google.gson.Gson;

import de.torvatec.connected.lib.actions.FinancialAction;
import de.torvatec.connected.lib.actions.FinancialAction.FinancialCloseAction;
import de.torvatec.connected.lib.actions.FinancialAction.FinancialDismissAction;
import de.torvatec.connected.lib.actions.FinancialAction.FinancialHelpAction;
import de.torvatec.connected.lib.actions.FinancialAction.FinancialInfoAction;
import de.torvatec.connected.lib.actions.FinancialAction.FinancialOpenAction;
import de.torvatec.connected.lib.actions.FinancialAction.FinancialRefreshAction;
import de.torvatec.connected.lib.actions.FinancialAction.FinancialResetAction;
import de.torvatec.connected.lib.actions.FinancialAction.FinancialSaveAction;
import de.torvatec.connected.lib.actions.FinancialAction.FinancialServicesUrl;
import de.torvatec.connected.lib.actions.FinancialAction.FinancialShareAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.remoteconfig.FinancialServicesConfig;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.settings.model.SettingType;
import de.torvatec.connected.lib.settings.provider.ShownSettingsProvider;

import io.reactivex.Observable;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of Settings ViewModel.
 */
public final class SettingsViewModelImpl implements SettingsViewModel {

    private final Analytics analyticsSender;
    /**
     * A PublishRelay never completes or errors, so a subscriber to the routes stays attached; it
     * only receives routes pushed after it subscribed, and earlier clicks are not replayed.
     */
    private final PublishRelay<FinancialAction> routeEmitter = PublishRelay.create();
    private final Logger logger = LoggerFactory.getLogger("smart_access");
    /**
     * hide() exposes the relay as a plain Observable, so callers of getRoutes can listen but
     * cannot push routes themselves.
     */
    private final Observable<FinancialAction> routes = routeEmitter.hide();
    private final Observable<List<SettingType>> settings;

    private final SessionController permissionsService;
    private final ToggleRepository featureToggleManager;

    public SettingsViewModelImpl(final ShownSettingsProvider settingsService,
                                 final ToggleRepository featureToggleManager,
                                 final Analytics analyticsSender,
                                 final SessionController permissionsService) {
        this.featureToggleManager = featureToggleManager;
        this.analyticsSender = analyticsSender;
        this.permissionsService = permissionsService;
        // The provider stream is wrapped with observeOnMain once here, and getSettings returns
        // this same instance on every call rather than building a new chain.
        this.settings = RxUtilsKt.observeOnMain(settingsService.getShownSettings());
    }

    @Override
    public Observable<FinancialAction> getRoutes() {
        return routes;
    }

    @Override
    public Observable<List<SettingType>> getSettings() {
        return settings;
    }

    @Override
    public void onSettingClicked(final SettingType setting) {
        // Each case emits exactly one route. BENDER, UNITS and EDRIVE emit it without an analytics
        // event, and any other value reaches default and does nothing. Switching on an enum throws
        // NullPointerException when setting is null.
        switch (setting) {
            case SEND_FEEDBACK:
                analyticsSender.track(AnalyticsEvent.SEND_FEEDBACK_OPENED);
                routeEmitter.accept(FinancialRefreshAction.INSTANCE);
                break;
            case FAQ:
                analyticsSender.track(AnalyticsEvent.FAQ_OPENED);
                routeEmitter.accept(FinancialSaveAction.INSTANCE);
                break;
            case ABOUT:
                analyticsSender.track(AnalyticsEvent.ABOUT_OPENED);
                routeEmitter.accept(FinancialCloseAction.INSTANCE);
                break;
            case BENDER:
                routeEmitter.accept(FinancialInfoAction.INSTANCE);
                break;
            case REMOTE_SOFTWARE_UPDATE:
                analyticsSender.track(AnalyticsEvent.RSU_ENTERING_SETTINGS_VIA_SETTINGS_MENU);
                routeEmitter.accept(FinancialShareAction.INSTANCE);
                break;
            case UNITS:
                routeEmitter.accept(FinancialDismissAction.INSTANCE);
                break;
            case PERMISSIONS:
                analyticsSender.track(AnalyticsEvent.PERMISSIONS_SHOWN);
                routeEmitter.accept(FinancialResetAction.INSTANCE);
                break;
            case EDRIVE:
                routeEmitter.accept(FinancialHelpAction.INSTANCE);
                break;
            case SMART_ACCESS:
                logger.debug("Send analytics tracking event SMART_ACCESS_EXPRESS_MODE_SETTINGS_OPENED");
                analyticsSender.track(AnalyticsEvent.SMART_ACCESS_EXPRESS_MODE_SETTINGS_OPENED);
                routeEmitter.accept(FinancialOpenAction.INSTANCE);
                break;
            case FINANCIAL_SERVICES:
                analyticsSender.track(AnalyticsEvent.FINANCIAL_SERVICES_OPENED);
                // The route carries a path read from the feature toggle during this click, so a
                // changed toggle value takes effect on the next click without rebuilding the view
                // model.
                routeEmitter.accept(new FinancialServicesUrl(serializeFeatureToggles()));
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshPermissions() {
        permissionsService.reset();
    }

    /**
     * Fetches the financial services toggle from the repository, casts its value to a String
     * holding JSON, parses that with Gson into FinancialServicesConfig and returns only its
     * relative URI path. A toggle value that is not a String makes the cast throw
     * ClassCastException.
     */
    private String serializeFeatureToggles() {
        final FeatureToggle financialServicesToggle = featureToggleManager.store(FeatureToggle.FinancialServicesToggle.INSTANCE);
        final FinancialServicesConfig financialServicesConfig = new Gson().fromJson(
                (String) financialServicesToggle.getValue(),
                FinancialServicesConfig.class);
        return financialServicesConfig.getUriRelativePath();
    }
}
