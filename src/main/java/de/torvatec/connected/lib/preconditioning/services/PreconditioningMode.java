/*
 * Defines the fixed set of climate preconditioning modes as three nested singletons, each carrying
 * a lowercase name. A map from name to mode, built lazily by ModeRegistry, lets Companion.findMode
 * turn a name string back into its singleton. The map is constructed on the first lookup and
 * reused by every lookup after that.
 */
package de.torvatec.connected.lib.preconditioning.services;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Map;

public abstract class PreconditioningMode {

    public static final Companion companion = new Companion(null);

    private PreconditioningMode(String name) {
        this.name = name;
    }

    public PreconditioningMode(String name, DefaultConstructorMarker marker) {
        this(name);
    }

    public final String getName() {
        return this.name;
    }

    public static final Lazy getModes() {
        return modes;
    }

    private final String name;
    /**
     * Kotlin's lazy without a mode argument is synchronized, so concurrent first lookups still run
     * ModeRegistry only once and share one map.
     */
    private static final Lazy modes = LazyKt.lazy((Function0) ModeRegistry.instance);

    /** Companion provides access to the search methods. */
    public static final class Companion {

        /**
         * The key must match exactly, including case: "parkheating" yields ParkHeating.instance,
         * while "ParkHeating" or any unknown name yields null.
         */
        public final PreconditioningMode findMode(String mode) {
            Intrinsics.checkParameterIsNotNull(mode, "mode");
            return (PreconditioningMode) getMap().get(mode);
        }

        private final Map<String, PreconditioningMode> getMap() {
            Lazy lazyModes = getModes();
            Companion companion = PreconditioningMode.companion;
            KProperty kProperty = modeMapHolder[0];
            // Reading the value here triggers the map build on the first call only.
            Object value = lazyModes.getValue();
            return (Map) value;
        }
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        static final KProperty[] modeMapHolder = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "map", "getMap()Ljava/util/Map;"))};
    }

    public static final class AirConditioning extends PreconditioningMode {

        /**
         * Each mode is one shared instance, so modes can be compared by reference as well as by
         * name.
         */
        public static final AirConditioning instance = new AirConditioning();

        private AirConditioning() {
            super("airconditioning", null);
        }
    }

    public static final class ParkHeating extends PreconditioningMode {

        public static final ParkHeating instance = new ParkHeating();

        private ParkHeating() {
            super("parkheating", null);
        }
    }

    public static final class Ventilation extends PreconditioningMode {

        public static final Ventilation instance = new Ventilation();

        private Ventilation() {
            super("ventilation", null);
        }
    }
}
