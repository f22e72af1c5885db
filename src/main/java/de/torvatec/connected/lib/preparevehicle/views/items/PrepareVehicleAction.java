/*
 * Closed set of actions for the prepare-vehicle screen; the private constructor lets only nested
 * classes extend it.
 */
package de.torvatec.connected.lib.preparevehicle.views.items;

import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrepareVehicleAction {
    private PrepareVehicleAction() {}

    public static final class TypeAction extends PrepareVehicleAction {
        private final ClimateFeature type;

        public final ClimateFeature getType() {
            return type;
        }

        public TypeAction(ClimateFeature type) {
            super();
            // A null type throws from Intrinsics before the field is set.
            Intrinsics.checkParameterIsNotNull(type, "type");
            this.type = type;
        }
    }
}
