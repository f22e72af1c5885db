/*
 * Immutable value holder for the settings a client is built from: brand, region, environment, a
 * gateway header name and value, an instrumentation key, an OkHttpClient and a listener for values
 * that change at run time. All eight fields are set once in the constructor and only read
 * afterwards; equals, hashCode and toString each cover all eight in declaration order.
 * DomainResolver reads region and environment from it to choose host names. DynamicListener has no
 * implementation here: each of its methods receives a Kotlin callback that the implementation can
 * invoke with a new value.
 */
package de.prinolix.bmw.humorbot50.config;

import de.prinolix.bmw.humorbot50.bridge.model.Coordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import java.util.Objects;

public final class Configuration {
    private final Brand brand;
    private final Region region;
    private final Environment environment;
    private final String gatewayApiKeyHeader;
    private final String gatewayApiKeyHeaderValue;
    private final String instrumentationKey;
    private final OkHttpClient okHttpClient;
    private final DynamicListener dynamic;

    /**
     * References are stored exactly as passed, with no null checks, so any field may be null;
     * equals and hashCode tolerate that through Objects.
     */
    public Configuration(Brand brand, Region region, Environment environment, String gatewayApiKeyHeader,
            String gatewayApiKeyHeaderValue, String instrumentationKey, OkHttpClient okHttpClient,
            DynamicListener dynamic) {
        this.brand = brand;
        this.region = region;
        this.environment = environment;
        this.gatewayApiKeyHeader = gatewayApiKeyHeader;
        this.gatewayApiKeyHeaderValue = gatewayApiKeyHeaderValue;
        this.instrumentationKey = instrumentationKey;
        this.okHttpClient = okHttpClient;
        this.dynamic = dynamic;
    }

    public final Brand getBrand() {
        return brand;
    }

    public final Region getRegion() {
        return region;
    }

    public final Environment getEnvironment() {
        return environment;
    }

    public final String getGatewayApiKeyHeader() {
        return gatewayApiKeyHeader;
    }

    public final String getGatewayApiKeyHeaderValue() {
        return gatewayApiKeyHeaderValue;
    }

    public final String getInstrumentationKey() {
        return instrumentationKey;
    }

    public final OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public final DynamicListener getDynamic() {
        return dynamic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Configuration)) {
            return false;
        }
        Configuration other = (Configuration) o;
        // Objects.equals makes two null fields equal and a null never equal to a non-null;
        // okHttpClient and dynamic are compared with their own equals methods, so two
        // configurations sharing every other value still differ if those objects are not equal.
        return Objects.equals(brand, other.brand)
                && Objects.equals(region, other.region)
                && Objects.equals(environment, other.environment)
                && Objects.equals(gatewayApiKeyHeader, other.gatewayApiKeyHeader)
                && Objects.equals(gatewayApiKeyHeaderValue, other.gatewayApiKeyHeaderValue)
                && Objects.equals(instrumentationKey, other.instrumentationKey)
                && Objects.equals(okHttpClient, other.okHttpClient)
                && Objects.equals(dynamic, other.dynamic);
    }

    @Override
    public int hashCode() {
        // Folds each field's hash with the usual multiplier 31 in the same order equals checks
        // them, so equal configurations hash equally; a null field adds 0, so a configuration with
        // every field null hashes to 0.
        int result = Objects.hashCode(brand);
        result = 31 * result + Objects.hashCode(region);
        result = 31 * result + Objects.hashCode(environment);
        result = 31 * result + Objects.hashCode(gatewayApiKeyHeader);
        result = 31 * result + Objects.hashCode(gatewayApiKeyHeaderValue);
        result = 31 * result + Objects.hashCode(instrumentationKey);
        result = 31 * result + Objects.hashCode(okHttpClient);
        result = 31 * result + Objects.hashCode(dynamic);
        return result;
    }

    @Override
    public String toString() {
        // Renders every field through its own toString, including the header value and the
        // instrumentation key, in the same order as the constructor.
        return "Configuration(brand=" + brand + ", region=" + region + ", environment=" + environment
                + ", gatewayApiKeyHeader=" + gatewayApiKeyHeader
                + ", gatewayApiKeyHeaderValue=" + gatewayApiKeyHeaderValue
                + ", instrumentationKey=" + instrumentationKey + ", okHttpClient=" + okHttpClient
                + ", dynamic=" + dynamic + ")";
    }

    public enum Brand {
        BMW,
        MINI
    }

    /**
     * DomainResolver switches on all three values, and each one selects a separate group of
     * domain-name resources.
     */
    public enum Region {
        CHINA,
        NORTH_AMERICA,
        REST_OF_THE_WORLD
    }

    /**
     * Combined with a Region, each value picks exactly one of twelve domain-name resources in
     * DomainResolver.
     */
    public enum Environment {
        DAILY,
        DEVELOPMENT,
        INTEGRATION,
        PRODUCTION
    }

    /**
     * Each method takes a callback returning Unit, so whoever calls it only receives values and
     * returns nothing to the listener.
     */
    public interface DynamicListener {
        void observeGatewayToken(Function1<? super String, Unit> updateGatewayToken);

        void observeUserId(Function1<? super String, Unit> updateUserId);

        void observeGeoCountry(Function1<? super String, Unit> updateGeoCountry);

        /**
         * Location updates are delivered as Coordinates values, not strings.
         */
        void observeCurrentLocation(Function1<? super Coordinates, Unit> updateCurrentLocation);

        void observeConnectedDriveCountry(Function1<? super String, Unit> updateConnectedDriveCountry);
    }
}
