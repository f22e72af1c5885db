/*
 * Supplies the array that FeatureToggle.Companion.getInstances returns, acting as the Kotlin
 * Function0 given to the lazy holder in FeatureToggle. The lazy calls invoke on first access, and
 * invoke simply returns createInstances.
 */
package de.torvatec.connected.lib.feature_toggles.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeatureToggleListFactory extends Lambda implements Function0 {
    public static final FeatureToggleListFactory INSTANCE = new FeatureToggleListFactory();

    @Override
    public Object invoke() {
        return createInstances();
    }

    /**
     * Lists 34 toggles in a fixed, non-alphabetical order. A toggle class not named here never
     * appears in getInstances, even though its INSTANCE exists. Building the array reads each
     * INSTANCE field, which initializes those subclasses and runs their constructors if that has
     * not happened yet.
     */
    public final FeatureToggle[] createInstances() {
        return new FeatureToggle[]{
                FeatureToggle.AppDynamicsToggle.INSTANCE,
                FeatureToggle.AppHubToggle.INSTANCE,
                FeatureToggle.AlexaInCarToggle.INSTANCE,
                FeatureToggle.BenderMenuToggle.INSTANCE,
                FeatureToggle.CanadaAvailabilityToggle.INSTANCE,
                FeatureToggle.CountryAndLanguageToggle.INSTANCE,
                FeatureToggle.ConnectedCommandToggle.INSTANCE,
                FeatureToggle.ChargingStationSearchToggle.INSTANCE,
                FeatureToggle.DealerSearchToggle.INSTANCE,
                FeatureToggle.ServiceBooking.INSTANCE,
                FeatureToggle.DebugScreenToggle.INSTANCE,
                FeatureToggle.IpaDrivingSummaryToggle.INSTANCE,
                FeatureToggle.FinancialServicesToggle.INSTANCE,
                FeatureToggle.FindMateToggle.INSTANCE,
                FeatureToggle.ForceUserHasCountrySetToggle.INSTANCE,
                FeatureToggle.PiiProxyRussiaToggle.INSTANCE,
                FeatureToggle.PoiRefactorToggle.INSTANCE,
                FeatureToggle.RemoteSoftwareUpdateToggle.INSTANCE,
                FeatureToggle.RenameAppHubToggle.INSTANCE,
                FeatureToggle.RoleSelectionToggle.INSTANCE,
                FeatureToggle.SecureFlagToggle.INSTANCE,
                FeatureToggle.SmartAccessToggle.INSTANCE,
                FeatureToggle.SmartAccessFeaturesetToggle.INSTANCE,
                FeatureToggle.WebAppEdriveTutorialToggle.INSTANCE,
                FeatureToggle.DestinationReachabilityToggle.INSTANCE,
                FeatureToggle.RemoteEngineStartToggle.INSTANCE,
                FeatureToggle.ConnectedDrivePortalToggle.INSTANCE,
                FeatureToggle.AmhSteeringWheelHeatingToggle.INSTANCE,
                FeatureToggle.AmhIntelligentSeatHeatingToggle.INSTANCE,
                FeatureToggle.RecallClientToggle.INSTANCE,
                FeatureToggle.A4aConnectionToggle.INSTANCE,
                FeatureToggle.EdriveRangeExtenderToggle.INSTANCE,
                FeatureToggle.EdriveElectricToggle.INSTANCE,
                FeatureToggle.EdriveHybridToggle.INSTANCE};
    }

    /**
     * The arity of 0 matches Function0; the INSTANCE above is the object passed to LazyKt.lazy.
     */
    FeatureToggleListFactory() {
        super(0);
    }
}
