/*
 * RecyclerView holder base class that toggles and fills a single text view, which each subclass
 * supplies through getVinText.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Base ViewHolder that shows an optional extra information text.
 */

public abstract class BaseVehicleViewHolder extends RecyclerView.ViewHolder {
    
    public BaseVehicleViewHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
    
    protected final void showText(boolean isVisible, String extraInfoText) {
        TextView textView;
        // Visibility follows isVisible alone. The text is only replaced when extraInfoText is
        // non-null, so a null keeps whatever text a recycled holder showed before.
        ViewExtensionsKt.showOnlyIf((View) getVinText(), isVisible, false, 2, (Object) null);
        if (extraInfoText != null) {
            textView = getVinText();
            textView.setText((CharSequence) extraInfoText);
        }
    }
    
    protected abstract TextView getVinText();
}
