/*
 * Configures a RecyclerView in one call with an adapter, a layout manager and an optional divider.
 * It falls back to a LinearLayoutManager when no layout manager is given.
 */
package de.torvatec.connected.lib.common.extensions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewExtensionsKt {
    // Bits in defaultsMask mark the arguments that take their default value.
    public static void setupRecyclerView$default(RecyclerView recyclerView, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, DividerItemDecoration dividerItemDecoration, int defaultsMask, Object defaultMarker) {
        // Bit 2 stands for layoutManager and bit 4 for the divider. Bit 1 is never checked, so the
        // adapter always passes through; for example, a mask of 6 nulls both optional arguments.
        if ((defaultsMask & 2) != 0) {
            layoutManager = (RecyclerView.LayoutManager) null;
        }
        if ((defaultsMask & 4) != 0) {
            dividerItemDecoration = (DividerItemDecoration) null;
        }
        setupRecyclerView(recyclerView, adapter, layoutManager, dividerItemDecoration);
    }

    public static final <VH extends RecyclerView.ViewHolder> void setupRecyclerView(RecyclerView setupRecyclerView, RecyclerView.Adapter<VH> adapter, RecyclerView.LayoutManager layoutManager, DividerItemDecoration itemDecoration) {
        Intrinsics.checkParameterIsNotNull(setupRecyclerView, "$this$setupWith");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        setupRecyclerView.setAdapter(adapter);
        // A null layout manager is replaced by a LinearLayoutManager built from the RecyclerView's
        // own context.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(setupRecyclerView.getContext());
        }
        setupRecyclerView.setLayoutManager(layoutManager);
        // addItemDecoration appends rather than replaces, so calling this twice with a divider
        // adds two decorations.
        if (itemDecoration != null) {
            setupRecyclerView.addItemDecoration((RecyclerView.ItemDecoration) itemDecoration);
        }
    }
}
