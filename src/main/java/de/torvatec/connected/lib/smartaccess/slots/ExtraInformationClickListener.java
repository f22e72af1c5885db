/*
 * Callback for a tapped banner; it receives the vehicle identifier, the optional slot id, the
 * safe-share-key mode and the BannerType.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExtraInformationClickListener {
    void onExtraInformationClicked(@NotNull String vin, @Nullable String userSlotId,
                                 boolean isSafeShareKey, @NotNull BannerType type);
}
