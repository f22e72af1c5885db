package de.torvatec.connected.lib.find_mate.tag;

import com.google.gson.annotations.SerializedName;

/**
 * Icon types that can be selected for tag.
 */
public enum TagIconType
{
    /**
     * These names are what is stored in JSON, so renaming them breaks tags that are already saved.
     */
    @SerializedName("Backpack") BACKPACK,
    @SerializedName("Briefcase") BRIEFCASE,
    @SerializedName("Handbag") HANDBAG,
    @SerializedName("Key") KEY,
    @SerializedName("Wallet") WALLET,
    @SerializedName("Custom") CUSTOM
}
