/*
 * Immutable value object describing one extra-information banner for a vehicle: the vehicle
 * identifier, an optional user slot id, the text content, the BannerType and a flag to hide it.
 * equals and hashCode compare field by field, so two instances with the same values count as equal
 * in collections.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExtraInformation {
    
    @NotNull
    private final String vin;
    
    /**
     * Only userSlotId may be null; the constructor checks the other references.
     */
    @Nullable
    private final String userSlotId;
    
    @NotNull
    private final String content;
    
    @NotNull
    private final BannerType type;
    
    private final boolean hideExtraInformation;
    
    @NotNull
    public final String getVin() {
        return vin;
    }
    
    @Nullable
    public final String getUserSlotId() {
        return userSlotId;
    }
    
    @NotNull
    public final String getContent() {
        return content;
    }
    
    @NotNull
    public final BannerType getType() {
        return type;
    }
    
    public final boolean isHideExtraInformation() {
        return hideExtraInformation;
    }
    
    public ExtraInformation(@NotNull String vin, @Nullable String userSlotId, @NotNull String content,
                            @NotNull BannerType type, boolean hideExtraInformation) {
        // vin, content and type are checked for null and throw an exception naming the parameter;
        // userSlotId is stored without a check.
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.vin = vin;
        this.userSlotId = userSlotId;
        this.content = content;
        this.type = type;
        this.hideExtraInformation = hideExtraInformation;
    }
    
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once. Otherwise the other object must be an
        // ExtraInformation that matches in all five fields, and the comparison is null-safe for
        // userSlotId.
        if (this != other) {
            if (other instanceof ExtraInformation) {
                ExtraInformation that = (ExtraInformation) other;
                if ((Intrinsics.areEqual((Object) this.vin, (Object) that.vin))
                      && (Intrinsics.areEqual((Object) this.userSlotId, (Object) that.userSlotId))
                      && (Intrinsics.areEqual((Object) this.content, (Object) that.content))
                      && (Intrinsics.areEqual(this.type, that.type))
                      && this.hideExtraInformation == that.hideExtraInformation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    public int hashCode() {
        // Each step adds the next field's hash and multiplies by 31. With field hashes a, b, c, d
        // and the hide flag true, the result is (((a*31 + b)*31 + c)*31 + d)*31 + 1, wrapping on
        // int overflow.
        int result = (this.vin != null ? this.vin.hashCode() : 0) * 31;
        result = (result + (this.userSlotId != null ? this.userSlotId.hashCode() : 0)) * 31;
        result = (result + (this.content != null ? this.content.hashCode() : 0)) * 31;
        result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
        int hide = this.hideExtraInformation ? 1 : 0;
        return result + hide;
    }
    
    @NotNull
    public String toString() {
        return "DisplayItemExtraInformation(vin=" + this.vin + ", userSlotId=" + this.userSlotId
                 + ", content=" + this.content + ", type=" + this.type
                 + ", hideExtraInformation=" + this.hideExtraInformation + ")";
    }
}
