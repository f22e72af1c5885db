/*
 * Carries six smart-access feature switches, read from hyphenated JSON keys, as an immutable
 * value. Getters expose each flag, and equality, hash and string form use all six. The no-argument
 * constructor sets every bit of the mask, so each switch takes its default: all off except express
 * mode, which defaults to on.
 */
package de.torvatec.connected.lib.remoteconfig;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SmartAccessSubConfig {
    @SerializedName("smart-access-expiration")
    private final boolean smartAccessExpiration;

    @SerializedName("smart-access-foreign-key")
    private final boolean smartAccessForeignKey;

    @SerializedName("smart-access-key-sharing")
    private final boolean smartAccessKeySharing;

    /**
     * Filled from the key "smart-access-nfc-lock". The SerializedName value, not the field name,
     * decides which JSON key is read, so renaming this field keeps the mapping.
     */
    @SerializedName("smart-access-nfc-lock")
    private final boolean smartAccessExpressMode;

    @SerializedName("smart-access-safe-share-key")
    private final boolean smartAccessSafeShareKey;

    @SerializedName("smart-access-swapping")
    private final boolean smartAccessSwapping;

    public final boolean getSmartAccessSwapping() {
        return this.smartAccessSwapping;
    }

    public final boolean getSmartAccessSafeShareKey() {
        return this.smartAccessSafeShareKey;
    }

    public final boolean getSmartAccessExpressMode() {
        return this.smartAccessExpressMode;
    }

    public final boolean getSmartAccessKeySharing() {
        return this.smartAccessKeySharing;
    }

    public final boolean getSmartAccessForeignKey() {
        return this.smartAccessForeignKey;
    }

    public final boolean getSmartAccessExpiration() {
        return this.smartAccessExpiration;
    }

    public SmartAccessSubConfig(boolean smartAccessExpiration, boolean smartAccessForeignKey, boolean smartAccessKeySharing, boolean smartAccessExpressMode, boolean smartAccessSafeShareKey, boolean smartAccessSwapping) {
        this.smartAccessExpiration = smartAccessExpiration;
        this.smartAccessForeignKey = smartAccessForeignKey;
        this.smartAccessKeySharing = smartAccessKeySharing;
        this.smartAccessExpressMode = smartAccessExpressMode;
        this.smartAccessSafeShareKey = smartAccessSafeShareKey;
        this.smartAccessSwapping = smartAccessSwapping;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public SmartAccessSubConfig(boolean smartAccessExpiration, boolean smartAccessForeignKey, boolean smartAccessKeySharing, boolean smartAccessExpressMode, boolean smartAccessSafeShareKey, boolean smartAccessSwapping, int mask, DefaultConstructorMarker marker) {
        // Bit 8 is the only one whose default is true, for express mode. For example, mask 40 (8 +
        // 32) gives express mode true and swapping false and keeps the other four arguments.
        this((mask & 1) != 0 ? false : smartAccessExpiration,
                (mask & 2) != 0 ? false : smartAccessForeignKey,
                (mask & 4) != 0 ? false : smartAccessKeySharing,
                (mask & 8) != 0 ? true : smartAccessExpressMode,
                (mask & 16) != 0 ? false : smartAccessSafeShareKey,
                (mask & 32) != 0 ? false : smartAccessSwapping);
    }

    public SmartAccessSubConfig() {
        // Mask 63 covers bits 1 through 32, so all six false arguments are replaced and express
        // mode ends up true.
        this(false, false, false, false, false, false, 63, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be a SmartAccessSubConfig
        // with all six flags equal.
        if(this != other) {
            if(other instanceof SmartAccessSubConfig) {
                SmartAccessSubConfig config = (SmartAccessSubConfig)other;
                if(this.smartAccessExpiration != config.smartAccessExpiration || this.smartAccessForeignKey != config.smartAccessForeignKey || this.smartAccessKeySharing != config.smartAccessKeySharing || this.smartAccessExpressMode != config.smartAccessExpressMode || this.smartAccessSafeShareKey != config.smartAccessSafeShareKey || this.smartAccessSwapping != config.smartAccessSwapping) {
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
        // Folds the flags in declaration order with factor 31, each counting 1 when set. The
        // default instance, with only express mode on, hashes to ((0+1)*31+0)*31+0 = 961.
        int result = (this.smartAccessExpiration ? 1 : 0) * 31;
        result = (result + (this.smartAccessForeignKey ? 1 : 0)) * 31;
        result = (result + (this.smartAccessKeySharing ? 1 : 0)) * 31;
        result = (result + (this.smartAccessExpressMode ? 1 : 0)) * 31;
        result = (result + (this.smartAccessSafeShareKey ? 1 : 0)) * 31;
        return result + (this.smartAccessSwapping ? 1 : 0);
    }

    @Override
    public String toString() {
        // Output uses the label SmartAccessSubMultivariate rather than the class name.
        return "SmartAccessSubMultivariate(smartAccessExpiration=" + this.smartAccessExpiration + ", smartAccessForeignKey=" + this.smartAccessForeignKey + ", smartAccessKeySharing=" + this.smartAccessKeySharing + ", smartAccessExpressMode=" + this.smartAccessExpressMode + ", smartAccessSafeShareKey=" + this.smartAccessSafeShareKey + ", smartAccessSwapping=" + this.smartAccessSwapping + ")";
    }
}
