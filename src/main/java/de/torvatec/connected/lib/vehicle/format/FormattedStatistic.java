/*
 * Immutable holder for one formatted statistic: an optional number together with its text, its
 * unit and the combined text. The constructor rejects null strings but accepts a null number.
 * equals, hashCode and toString all cover the same four fields, so two instances with the same
 * content can be used interchangeably in comparisons or as map keys.
 */
package de.torvatec.connected.lib.vehicle.format;

import kotlin.jvm.internal.Intrinsics;

public final class FormattedStatistic {

    /**
     * May be null, because the constructor does not check it; equals and hashCode treat null as an
     * ordinary value.
     */
    private final Double value;
    private final String valueAsString;
    private final String unit;
    private final String valueAndUnit;

    public FormattedStatistic(Double value, String valueAsString, String unit, String valueAndUnit) {
        Intrinsics.checkParameterIsNotNull(valueAsString, "valueAsString");
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        Intrinsics.checkParameterIsNotNull(valueAndUnit, "valueAndUnit");
        this.value = value;
        this.valueAsString = valueAsString;
        this.unit = unit;
        this.valueAndUnit = valueAndUnit;
    }

    public final Double getValue() {
        return value;
    }

    public final String getValueAsString() {
        return valueAsString;
    }

    public final String getUnit() {
        return unit;
    }

    public final String getValueAndUnit() {
        return valueAndUnit;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof FormattedStatistic) {
            FormattedStatistic other = (FormattedStatistic) object;
            if (Intrinsics.areEqual((Object) this.value, (Object) other.value)
                    && Intrinsics.areEqual((Object) valueAsString, (Object) other.valueAsString)
                    && Intrinsics.areEqual((Object) unit, (Object) other.unit)
                    && Intrinsics.areEqual((Object) valueAndUnit, (Object) other.valueAndUnit)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with the multiplier 31, and a null field contributes 0. For
        // example, a null value adds 0 before the first multiplication, so the result then depends
        // only on the three strings.
        int valueCode = value != null ? value.hashCode() : 0;
        int result = valueCode * 31;
        result += valueAsString != null ? valueAsString.hashCode() : 0;
        result *= 31;
        result += unit != null ? unit.hashCode() : 0;
        result *= 31;
        result += valueAndUnit != null ? valueAndUnit.hashCode() : 0;

        return result;
    }

    @Override
    public String toString() {
        return "FormattedStatistic(value=" + value + ", valueAsString=" + valueAsString + ", " +
                "unit=" + unit + ", valueAndUnit=" + valueAndUnit + ")";
    }
}
