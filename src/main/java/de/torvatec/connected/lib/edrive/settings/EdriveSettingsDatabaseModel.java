/*
 * Holds the stored e-drive settings for one vehicle: its vin and a single flag for community data.
 * EdriveSettingsModelTable maps it to and from the database table. Equality and hashing use both
 * fields, so two instances with the same vin but different flags are not equal.
 */
package de.torvatec.connected.lib.edrive.settings;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class EdriveSettingsDatabaseModel extends BaseModel {

    private String vin;

    private boolean isCommunityDataEnabled;

    /**
     * Creates a new instance without vin and with community data enabled.
     */
    public EdriveSettingsDatabaseModel() {
        // EdriveSettingsModelTable.newInstance uses this constructor, and readCursor then
        // overwrites both fields. The true default therefore only lasts for models built directly.
        this(null, true);
    }

    /**
     * Creates a new instance of {@link EdriveSettingsDatabaseModel}.
     *
     * @param vin                   The current vehicles vin.
     * @param isCommunityDataEnabled Whether or not community data should be included.
     */
    public EdriveSettingsDatabaseModel(final String vin, final boolean isCommunityDataEnabled) {
        this.vin = vin;
        this.isCommunityDataEnabled = isCommunityDataEnabled;
    }

    public final String getVin() {
        return vin;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    public final boolean getCommunityDataEnabled() {
        return isCommunityDataEnabled;
    }

    public final void setCommunityDataEnabled(boolean communityDataEnabled) {
        isCommunityDataEnabled = communityDataEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof EdriveSettingsDatabaseModel)) {
            return false;
        }

        EdriveSettingsDatabaseModel that = (EdriveSettingsDatabaseModel) o;

        // Compares vins null-safely, so two models that both have a null vin count as equal on
        // this field.
        if (vin != null ? !vin.equals(that.vin) : that.vin != null) {
            return false;
        }
        return isCommunityDataEnabled == that.isCommunityDataEnabled;
    }

    @Override
    public int hashCode() {
        // Worked example: a null vin with community data enabled gives 31 * 0 + 1 = 1, and a null
        // vin with it disabled gives 0.
        int result = vin != null ? vin.hashCode() : 0;
        result = 31 * result + (isCommunityDataEnabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EdriveSettingsDatabaseModel(vin=" + this.vin + ", isCommunityDataEnabled=" + this.isCommunityDataEnabled + ")";
    }
}
