/*
 * Defines a fixed set of feature toggles as singleton subclasses. Each holds a string key, a typed
 * default value, an optional message id and a ToggleSource. Boolean toggles default to true or
 * false. The String toggles default to a JSON string that Gson builds from a config object. A
 * value passed to update overrides the default until null is passed again, and update also records
 * the source that supplied it. The Companion exposes the listed toggles as one array, which
 * FeatureToggleListFactory builds lazily on the first request.
 */
package de.torvatec.connected.lib.feature_toggles.model;

import com.google.gson.Gson;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.remoteconfig.AppDynamicsConfig;
import de.torvatec.connected.lib.remoteconfig.ConnectedDrivePortalConfig;
import de.torvatec.connected.lib.remoteconfig.FinancialServicesConfig;
import de.torvatec.connected.lib.remoteconfig.RemoteEngineStartConfig;
import de.torvatec.connected.lib.remoteconfig.SmartAccessSubConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * T is the value type; every subclass here uses either Boolean or String.
 */
public abstract class FeatureToggle<T> {

    /**
     * The null argument only selects the marker constructor of Companion.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the toggle array; the factory runs on the first getInstances call and the same array
     * is returned after that.
     */
    private static final Lazy allToggles =
            LazyKt.lazy((Function0) FeatureToggleListFactory.INSTANCE);
    /**
     * Not final because update replaces it; it starts as whatever the chosen constructor resolved.
     */
    private ToggleSource source;
    /**
     * Used as the fallback in getValue and as the source of getValueClass, so it must not be null;
     * every subclass here passes a non-null value.
     */
    private T defaultValue;
    /**
     * Each subclass here uses a distinct key string, for example "app-hub" or
     * "smart-access-featureset".
     */
    private final String key;
    private T nullValue;
    /**
     * Null means there is no override. Because the field is volatile, a write in update on one
     * thread is seen by getValue on another.
     */
    private volatile T cachedValue;
    /**
     * Null for every toggle built with mask 12; among the toggles here only BenderMenuToggle keeps
     * one.
     */
    private final Integer messageId;

    public final Integer getMessageId() {
        return messageId;
    }

    public final ToggleSource getSource() {
        return source;
    }

    /**
     * Example: AppHubToggle returns false until update(true, ...) is called, then returns true; a
     * later update(null, ...) makes it return false again.
     */
    public final T getValue() {
        return cachedValue == null ? defaultValue : cachedValue;
    }

    /**
     * T is erased at runtime, so the class comes from the default instance. It gives Boolean.class
     * for the flag toggles and String.class for the JSON toggles; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public final Class<T> getValueClass() {
        return (Class<T>) defaultValue.getClass();
    }

    public final String getKey() {
        return key;
    }

    /**
     * Every other constructor ends here, so this is the one place the fields are assigned.
     */
    private FeatureToggle(String key, T defaultValue, Integer messageId, ToggleSource source) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.messageId = messageId;
        this.source = source;
        this.nullValue = (T) "null";
    }

    /**
     * Unlike the mask constructor, this one keeps messageId and source exactly as given; the
     * marker parameter only makes the signature distinct.
     */
    public FeatureToggle(String key, Object defaultValue, Integer messageId, ToggleSource source,
                         DefaultConstructorMarker marker) {
        this(key, (T) defaultValue, messageId, source);
    }

    /**
     * No type or null check is made. Passing null clears the override so getValue falls back to
     * the default, but the source still changes to the argument.
     */
    public final void update(T data, ToggleSource source) {
        cachedValue = data;
        this.source = source;
    }

    // Bit 4 of defaultsMask drops the message id, bit 8 falls back to the default source.
    FeatureToggle(String key, Object defaultValue, Integer messageId, ToggleSource source, int defaultsMask,
                  DefaultConstructorMarker marker) {
        // Worked example: every toggle here except BenderMenuToggle passes 12, which is 4 + 8.
        // Both tests are therefore true, so the toggle gets a null message id and DefaultSource,
        // whatever values were passed. A mask of 0 would keep both arguments.
        this(key, (T) defaultValue, (defaultsMask & 4) != 0 ? (Integer) null : messageId,
                (defaultsMask & 8) != 0 ? (ToggleSource) FeatureToggle.ToggleSource.DefaultSource.INSTANCE : source);
    }

    /**
     * Holds a JSON string, not an object. Its default is Gson's serialization of an
     * AppDynamicsConfig, built once when this singleton is created.
     */
    public static final class AppDynamicsToggle extends FeatureToggle<String> {
        public static final AppDynamicsToggle INSTANCE = new AppDynamicsToggle();

        private AppDynamicsToggle() {
            super("app-dynamics", new Gson().toJson(new AppDynamicsConfig(false, null, false, null, 15, null)),
                    null, null, 12, null);
        }
    }

    public static final class AppHubToggle extends FeatureToggle<Boolean> {
        public static final AppHubToggle INSTANCE = new AppHubToggle();

        private AppHubToggle() {
            super("app-hub", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class AlexaInCarToggle extends FeatureToggle<Boolean> {
        public static final AlexaInCarToggle INSTANCE = new AlexaInCarToggle();

        private AlexaInCarToggle() {
            super("alexa-in-car", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class BenderMenuToggle extends FeatureToggle<Boolean> {
        public static final BenderMenuToggle INSTANCE = new BenderMenuToggle();

        private BenderMenuToggle() {
            // Uses the marker-only constructor, so it keeps the ResourceIds message id and starts
            // with LocalSource instead of DefaultSource. It is the only toggle here that does
            // either.
            super("bender-menu", Boolean.valueOf(false),
                    Integer.valueOf(ResourceIds.BenderMenuConstants.SHOULD_SHOW_BENDER_MENU),
                    (ToggleSource) ToggleSource.LocalSource.INSTANCE, null);
        }
    }

    public static final class CountryAndLanguageToggle extends FeatureToggle<Boolean> {
        public static final CountryAndLanguageToggle INSTANCE = new CountryAndLanguageToggle();

        private CountryAndLanguageToggle() {
            super("country-and-language-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class ConnectedCommandToggle extends FeatureToggle<Boolean> {
        public static final ConnectedCommandToggle INSTANCE = new ConnectedCommandToggle();

        private ConnectedCommandToggle() {
            super("connected-command-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class ChargingStationSearchToggle extends FeatureToggle<Boolean> {
        public static final ChargingStationSearchToggle INSTANCE = new ChargingStationSearchToggle();

        private ChargingStationSearchToggle() {
            super("charging-station-search", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class DealerSearchToggle extends FeatureToggle<Boolean> {
        public static final DealerSearchToggle INSTANCE = new DealerSearchToggle();

        private DealerSearchToggle() {
            super("dealer-search", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    /** Booking a service appointment with the dealer through the booking web app. */
    public static final class ServiceBooking extends FeatureToggle<Boolean> {
        public static final ServiceBooking INSTANCE = new ServiceBooking();

        private ServiceBooking() {
            super("service-booking", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class DebugScreenToggle extends FeatureToggle<Boolean> {
        public static final DebugScreenToggle INSTANCE = new DebugScreenToggle();

        private DebugScreenToggle() {
            super("debug-screen", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class EdriveRangeExtenderToggle extends FeatureToggle<Boolean> {
        public static final EdriveRangeExtenderToggle INSTANCE = new EdriveRangeExtenderToggle();

        private EdriveRangeExtenderToggle() {
            super("edrive-eletric-range-extender-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class EdriveElectricToggle extends FeatureToggle<Boolean> {
        public static final EdriveElectricToggle INSTANCE = new EdriveElectricToggle();

        private EdriveElectricToggle() {
            super("edrive-eletric-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class EdriveHybridToggle extends FeatureToggle<Boolean> {
        public static final EdriveHybridToggle INSTANCE = new EdriveHybridToggle();

        private EdriveHybridToggle() {
            super("edrive-hybrid-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class IpaDrivingSummaryToggle extends FeatureToggle<Boolean> {
        public static final IpaDrivingSummaryToggle INSTANCE = new IpaDrivingSummaryToggle();

        private IpaDrivingSummaryToggle() {
            super("ipa-driving-summary-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class EDriveToggle extends FeatureToggle<Boolean> {
        public static final EDriveToggle INSTANCE = new EDriveToggle();

        private EDriveToggle() {
            // One of four Boolean toggles here that default to true; the others are
            // PoiRefactorToggle, A4aConnectionToggle and SmartAccessEligibleToggle. All the rest
            // default to false.
            super("e-drive", Boolean.valueOf(true), null, null, 12, null);
        }
    }

    public static final class FaqToggle extends FeatureToggle<Boolean> {
        public static final FaqToggle INSTANCE = new FaqToggle();

        private FaqToggle() {
            super("faq-enabled", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    /**
     * Its default value is the Gson JSON of a FinancialServicesConfig, so a reader must parse the
     * string to get the config back.
     */
    public static final class FinancialServicesToggle extends FeatureToggle<String> {
        public static final FinancialServicesToggle INSTANCE = new FinancialServicesToggle();

        private FinancialServicesToggle() {
            super("financial-services", new Gson().toJson(new FinancialServicesConfig(null, null, null, 7, null)),
                    null, null, 12, null);
        }
    }

    public static final class FavoritesToggle extends FeatureToggle<Boolean> {
        public static final FavoritesToggle INSTANCE = new FavoritesToggle();

        private FavoritesToggle() {
            super("favorites", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class FindMateToggle extends FeatureToggle<Boolean> {
        public static final FindMateToggle INSTANCE = new FindMateToggle();

        private FindMateToggle() {
            super("find-mate", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class CanadaAvailabilityToggle extends FeatureToggle<Boolean> {
        public static final CanadaAvailabilityToggle INSTANCE = new CanadaAvailabilityToggle();

        private CanadaAvailabilityToggle() {
            super("canada-availability-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class LoggingToggle extends FeatureToggle<Boolean> {
        public static final LoggingToggle INSTANCE = new LoggingToggle();

        private LoggingToggle() {
            super("logging", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class PoiRefactorToggle extends FeatureToggle<Boolean> {
        public static final PoiRefactorToggle INSTANCE = new PoiRefactorToggle();

        private PoiRefactorToggle() {
            super("poi-refactor-toggle", Boolean.valueOf(true), null, null, 12, null);
        }
    }

    public static final class RecallClientToggle extends FeatureToggle<Boolean> {
        public static final RecallClientToggle INSTANCE = new RecallClientToggle();

        private RecallClientToggle() {
            super("recall-client-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class RemoteSoftwareUpdateToggle extends FeatureToggle<Boolean> {
        public static final RemoteSoftwareUpdateToggle INSTANCE = new RemoteSoftwareUpdateToggle();

        private RemoteSoftwareUpdateToggle() {
            super("remote-software-update", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class RemoteSoftwareUpdateFirstTimeToggle extends FeatureToggle<Boolean> {
        public static final RemoteSoftwareUpdateFirstTimeToggle INSTANCE = new RemoteSoftwareUpdateFirstTimeToggle();

        private RemoteSoftwareUpdateFirstTimeToggle() {
            super("remote-software-update-first-time-usage-notification", Boolean.valueOf(false), null, null, 12,
                    null);
        }
    }

    public static final class RenameAppHubToggle extends FeatureToggle<Boolean> {
        public static final RenameAppHubToggle INSTANCE = new RenameAppHubToggle();

        private RenameAppHubToggle() {
            super("rename-app-hub-to-brand-compatible-apps", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class RoleSelectionToggle extends FeatureToggle<Boolean> {
        public static final RoleSelectionToggle INSTANCE = new RoleSelectionToggle();

        private RoleSelectionToggle() {
            super("role-selection-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class A4aConnectionToggle extends FeatureToggle<Boolean> {
        public static final A4aConnectionToggle INSTANCE = new A4aConnectionToggle();

        private A4aConnectionToggle() {
            super("a4a-connection-toggle", Boolean.valueOf(true), null, null, 12, null);
        }
    }

    public static final class SecureFlagToggle extends FeatureToggle<Boolean> {
        public static final SecureFlagToggle INSTANCE = new SecureFlagToggle();

        private SecureFlagToggle() {
            super("secure-flag", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class SmartAccessToggle extends FeatureToggle<Boolean> {
        public static final SmartAccessToggle INSTANCE = new SmartAccessToggle();

        private SmartAccessToggle() {
            super("smart-access", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class SmartAccessFeaturesetToggle extends FeatureToggle<String> {
        public static final SmartAccessFeaturesetToggle INSTANCE = new SmartAccessFeaturesetToggle();

        private SmartAccessFeaturesetToggle() {
            // Its default is the JSON of a SmartAccessSubConfig whose six flags are all false.
            super("smart-access-featureset",
                    new Gson().toJson(new SmartAccessSubConfig(false, false, false, false, false, false, 63, null)),
                    null, null, 12, null);
        }
    }

    public static final class SmartAccessEligibleToggle extends FeatureToggle<Boolean> {
        public static final SmartAccessEligibleToggle INSTANCE = new SmartAccessEligibleToggle();

        private SmartAccessEligibleToggle() {
            super("smart-access-eligible", Boolean.valueOf(true), null, null, 12, null);
        }
    }

    public static final class VehicleInMotionToggle extends FeatureToggle<Boolean> {
        public static final VehicleInMotionToggle INSTANCE = new VehicleInMotionToggle();

        private VehicleInMotionToggle() {
            super("vehicle-in-motion", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class WebAppEdriveTutorialToggle extends FeatureToggle<Boolean> {
        public static final WebAppEdriveTutorialToggle INSTANCE = new WebAppEdriveTutorialToggle();

        private WebAppEdriveTutorialToggle() {
            super("web-app-edrive-tutorial", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class RemoteEngineStartToggle extends FeatureToggle<String> {
        public static final RemoteEngineStartToggle INSTANCE = new RemoteEngineStartToggle();

        private RemoteEngineStartToggle() {
            // Its default is the Gson JSON of a RemoteEngineStartConfig; any override passed to
            // update is also a String.
            super("remote-engine-start", new Gson().toJson(new RemoteEngineStartConfig(null, 1, null)), null, null, 12,
                    null);
        }
    }

    public static final class ConnectedDrivePortalToggle extends FeatureToggle<String> {
        public static final ConnectedDrivePortalToggle INSTANCE = new ConnectedDrivePortalToggle();

        private ConnectedDrivePortalToggle() {
            // Its default is the Gson JSON of a ConnectedDrivePortalConfig under the key
            // "connected-drive-portal-variant".
            super("connected-drive-portal-variant",
                    new Gson().toJson(new ConnectedDrivePortalConfig(null, 1, null)), null, null, 12, null);
        }
    }

    public static final class AmhSteeringWheelHeatingToggle extends FeatureToggle<Boolean> {
        public static final AmhSteeringWheelHeatingToggle INSTANCE = new AmhSteeringWheelHeatingToggle();

        private AmhSteeringWheelHeatingToggle() {
            super("amh-steering-wheel-heating-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class AmhIntelligentSeatHeatingToggle extends FeatureToggle<Boolean> {
        public static final AmhIntelligentSeatHeatingToggle INSTANCE = new AmhIntelligentSeatHeatingToggle();

        private AmhIntelligentSeatHeatingToggle() {
            super("amh-intelligent-seat-heating-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class AmhIntelligentSeatVentilationToggle extends FeatureToggle<Boolean> {
        public static final AmhIntelligentSeatVentilationToggle INSTANCE = new AmhIntelligentSeatVentilationToggle();

        private AmhIntelligentSeatVentilationToggle() {
            super("amh-intelligent-seat-ventilation-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class RideHistoryToggle extends FeatureToggle<Boolean> {
        public static final RideHistoryToggle INSTANCE = new RideHistoryToggle();

        private RideHistoryToggle() {
            super("ride-history-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class PiiProxyRussiaToggle extends FeatureToggle<Boolean> {
        public static final PiiProxyRussiaToggle INSTANCE = new PiiProxyRussiaToggle();

        private PiiProxyRussiaToggle() {
            super("pii-proxy-russia-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class ForceUserHasCountrySetToggle extends FeatureToggle<Boolean> {
        public static final ForceUserHasCountrySetToggle INSTANCE = new ForceUserHasCountrySetToggle();

        private ForceUserHasCountrySetToggle() {
            super("force-user-has-country-set-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    public static final class DestinationReachabilityToggle extends FeatureToggle<Boolean> {
        public static final DestinationReachabilityToggle INSTANCE = new DestinationReachabilityToggle();

        private DestinationReachabilityToggle() {
            super("destination-reachability-toggle", Boolean.valueOf(false), null, null, 12, null);
        }
    }

    /**
     * Gives static-style access to the shared toggle list through FeatureToggle.Companion.
     */
    public static final class Companion {
        /**
         * Property reference describing the instances getter; only the lazy value decides what
         * getInstances returns.
         */
        static final KProperty[] instances = {(KProperty) Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(Companion.class), "instances",
                "getInstances()[Lde/torvatec/connected/lib/feature_toggles/model/FeatureToggle;"))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only the first call runs FeatureToggleListFactory. Every later call returns the same
         * array object, so changes made to its slots are seen by all callers.
         */
        public final FeatureToggle<?>[] getInstances() {
            Lazy lazyToggles = FeatureToggle.allToggles;
            Companion companion = FeatureToggle.Companion;
            KProperty property = instances[0];
            return (FeatureToggle[]) lazyToggles.getValue();
        }
    }

    /**
     * Records where a toggle's current value came from. Each subclass has a single INSTANCE, so a
     * source can be checked by identity or by type.
     */
    public abstract static class ToggleSource {

        private ToggleSource() {
        }

        public ToggleSource(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class DefaultSource extends ToggleSource {
            /**
             * Assigned by the mask constructor whenever bit 8 is set, which covers every toggle
             * built with mask 12.
             */
            public static final DefaultSource INSTANCE = new DefaultSource();

            private DefaultSource() {
                super(null);
            }
        }

        public static final class LocalSource extends ToggleSource {
            /**
             * The starting source of BenderMenuToggle.
             */
            public static final LocalSource INSTANCE = new LocalSource();

            private LocalSource() {
                super(null);
            }
        }

        public static final class RemoteSource extends ToggleSource {
            /**
             * None of the toggles here starts with it; it can reach a toggle through the source
             * argument of update.
             */
            public static final RemoteSource INSTANCE = new RemoteSource();

            private RemoteSource() {
                super(null);
            }
        }
    }

}
