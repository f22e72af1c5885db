/*
 * Closed set of list item models for the prepare-vehicle screen. The private constructor allows
 * only the three nested classes as subtypes. Each one is an immutable value class whose equals,
 * hashCode and toString cover all of its fields, including the click callback where it has one.
 */
package de.torvatec.connected.lib.preparevehicle.views.items;

import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class PrepareVehicleItem {
    private PrepareVehicleItem() {}

    /**
     * Item holding a ClimateFeature and a callback that takes a ClimateFeature; name and icon are
     * plain ints, and value may be null.
     */
    public static final class AmhItem extends PrepareVehicleItem {
        private final int name;
        private final String value;
        private final int icon;
        private final ClimateFeature type;
        private final Function1<ClimateFeature, Unit> onClick;

        public final int getName() {
            return this.name;
        }

        public final String getValue() {
            return this.value;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final ClimateFeature getType() {
            return type;
        }

        public final Function1<ClimateFeature, Unit> getOnClick() {
            return onClick;
        }

        public AmhItem(int name, String value, int icon, ClimateFeature type, Function1< ? super ClimateFeature, Unit> onClick) {
            super();
            this.name = name;
            this.value = value;
            this.icon = icon;
            this.type = type;
            // The cast narrows a callback that accepts ClimateFeature or any supertype of it; any
            // such function accepts a ClimateFeature, so calling it through the narrowed type
            // holds.
            this.onClick = (Function1< ClimateFeature, Unit>)onClick;
        }

        public boolean equals(Object other) {
            if(this != other) {
                if(!(other instanceof AmhItem)) {
                    return false;
                }

                AmhItem that = (AmhItem)other;
                if(this.name != that.name) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                }

                if(this.icon != that.icon) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.type, that.type)) {
                    return false;
                }

                // Callbacks are compared with their own equals, which is identity for function
                // objects that do not override it, so two items with the same data but separately
                // created callbacks are not equal.
                if(!Intrinsics.areEqual(this.onClick, that.onClick)) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            // A chain with multiplier 31 over name, value, icon, type and onClick, with each null
            // counting as 0; for example, name 1, icon 2 and the rest null give ((1*31+0)*31+2)*31
            // = 29853, then 29853*31 = 925443.
            int nameHash = Integer.hashCode(this.name) * 31;
            String currentValue = this.value;
            int result = ((nameHash + (currentValue != null?currentValue.hashCode():0)) * 31 + Integer.hashCode(this.icon)) * 31;
            ClimateFeature currentType = this.type;
            result = (result + (currentType != null?currentType.hashCode():0)) * 31;
            Function1 currentOnClick = this.onClick;
            return result + (currentOnClick != null?currentOnClick.hashCode():0);
        }

        public String toString() {
            return "AmhItem(name=" + this.name + ", value=" + this.value + ", icon=" + this.icon + ", type=" + this.type + ", onClick=" + this.onClick + ")";
        }
    }

    /**
     * Item with an optional Integer value, an int requestCode and a callback that takes an
     * Integer.
     */
    public static final class DepartureTimerItem extends PrepareVehicleItem {
        private final int name;
        private final Integer value;
        private final int icon;
        private final int requestCode;
        private final Function1<Integer, Unit> onClick;

        public final int getName() {
            return this.name;
        }

        public final Integer getValue() {
            return this.value;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final Function1<Integer, Unit> getOnClick() {
            return this.onClick;
        }

        public DepartureTimerItem(int name, Integer value, int icon, int requestCode, Function1< ?  super Integer, Unit> onClick) {
            super();
            this.name = name;
            this.value = value;
            this.icon = icon;
            this.requestCode = requestCode;
            this.onClick = (Function1<Integer, Unit>)onClick;
        }

        public boolean equals(Object other) {
            if(this != other) {
                if(!(other instanceof DepartureTimerItem)) {
                    return false;
                }

                DepartureTimerItem that = (DepartureTimerItem)other;
                if(this.name != that.name) {
                    return false;
                }

                // areEqual compares boxed Integers with equals, so two separate Integer objects
                // both holding 1000 still match, where == would compare references.
                if(!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                }

                if(this.icon != that.icon) {
                    return false;
                }

                if(this.requestCode != that.requestCode) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.onClick, that.onClick)) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            int nameHash = Integer.hashCode(this.name) * 31;
            Integer currentValue = this.value;
            // The same chain as in AmhItem, with requestCode in place of type; the cast to Object
            // only changes how hashCode is called, which still yields Integer's value.
            int result = (nameHash + (currentValue != null?((Object)currentValue).hashCode():0)) * 31 + Integer.hashCode(this.icon);
            int requestCodeHash = Integer.hashCode(this.requestCode);
            Function1 currentOnClick = this.onClick;
            return (result * 31 + requestCodeHash) * 31 + (currentOnClick != null?currentOnClick.hashCode():0);
        }

        public String toString() {
            return "DepatureTimerItem(name=" + this.name + ", value=" + this.value + ", icon=" + this.icon + ", requestCode=" + this.requestCode + ", onClick=" + this.onClick + ")";
        }
    }

    /**
     * Item holding only an optional Integer message.
     */
    public static final class EmptyItem extends PrepareVehicleItem {
        private final Integer message;

        public final Integer getMessage() {
            return message;
        }

        public EmptyItem(Integer message) {
            super();
            this.message = message;
        }

        public boolean equals(Object other) {
            if(this != other) {
                if(!(other instanceof EmptyItem)) {
                    return false;
                }

                EmptyItem that = (EmptyItem)other;
                if(!Intrinsics.areEqual(this.message, that.message)) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            Integer currentMessage = this.message;
            // Integer.hashCode is the int value itself, so EmptyItem(null) and EmptyItem(0) both
            // hash to 0, yet they are not equal.
            return currentMessage != null?currentMessage.hashCode():0;
        }

        public String toString() {
            return "EmptyItem(message=" + this.message + ")";
        }
    }
}
