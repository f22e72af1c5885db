/*
 * Describes a financial services entry: a name, a title and an optional relative URI path, filled
 * from the matching JSON keys. The value is immutable. hasUriRelativePath lets callers check the
 * path before reading it through getUriRelativePath. Equality, hash and string form cover all
 * three fields.
 */
package de.torvatec.connected.lib.remoteconfig;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.common.extensions.StringUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialServicesConfig {
    @SerializedName("name")
    private final String name;

    @SerializedName("title")
    private final String title;

    @SerializedName("uriRelativePath")
    private final String uriRelativePath;

    public final String getUriRelativePath() {
        return this.uriRelativePath;
    }

    public final boolean hasUriRelativePath() {
        // Delegates the null-and-empty check on the path to StringUtils.isNotNullOrEmpty.
        return StringUtils.isNotNullOrEmpty(this.uriRelativePath);
    }

    public FinancialServicesConfig(String name, String title, String uriRelativePath) {
        this.name = name;
        this.title = title;
        this.uriRelativePath = uriRelativePath;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FinancialServicesConfig(String name, String title, String uriRelativePath, int mask, DefaultConstructorMarker marker) {
        // Unlike name and title, which default to "", the path defaults to null, marking it as
        // absent.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? (String)null : uriRelativePath);
    }

    public FinancialServicesConfig() {
        // Mask 7 sets bits 1, 2 and 4, so the result has name "", title "" and a null path.
        this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof FinancialServicesConfig) {
                FinancialServicesConfig config = (FinancialServicesConfig)other;
                if(!Intrinsics.areEqual(this.name, config.name) || !Intrinsics.areEqual(this.title, config.title) || !Intrinsics.areEqual(this.uriRelativePath, config.uriRelativePath)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Each null field contributes 0; for example, all three null gives (0*31+0)*31+0 = 0.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String uriRelativePath = this.uriRelativePath;
        return result + (uriRelativePath != null ? uriRelativePath.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FinancialServicesMultivariate(name=" + this.name + ", title=" + this.title + ", uriRelativePath=" + this.uriRelativePath + ")";
    }
}
