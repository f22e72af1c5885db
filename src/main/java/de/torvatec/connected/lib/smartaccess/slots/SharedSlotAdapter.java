/*
 * RecyclerView adapter that lists shared user slots sorted by sort order. setSharedSlots replaces
 * the list and, through isSafeShareKey, picks whether every row uses the standard holder or
 * SskSharedSlotViewHolder. getItemViewType reports that choice as an int, and onCreateViewHolder
 * maps the int back to a holder. Holders are built with the controller, the string provider and
 * the master slot current at creation time. removeSlot filters the list instead of reloading it.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter class for the shared slots.
 */

public final class SharedSlotAdapter extends RecyclerView.Adapter<SharedSlotViewHolder> {

    /**
     * Starts empty and is replaced wholesale, never mutated, by removeSlot and setSharedSlots.
     */
    @NotNull
    private List<UserSlot> sharedSlots;
    private boolean isSafeShareKey;
    /**
     * Passed to holders only in onCreateViewHolder, so setMasterSlot must be called before rows
     * are created for the value to reach them.
     */
    private UserSlot masterSlot;
    private final SmartAccessController viewModel;
    private final SmartAccessStringProvider stringProvider;
    
    public SharedSlotAdapter(@NotNull SmartAccessController viewModel,
                             @NotNull SmartAccessStringProvider stringProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        this.viewModel = viewModel;
        this.stringProvider = stringProvider;
        this.sharedSlots = CollectionsKt.emptyList();
    }
    
    public final void setMasterSlot(UserSlot masterSlot) {
        this.masterSlot = masterSlot;
    }
    
    public final void removeSlot(@NotNull String userSlotId) {
        Intrinsics.checkParameterIsNotNull(userSlotId, "userSlotId");
        Iterable<UserSlot> slots = (Iterable) this.sharedSlots;
        Collection remainingSlots = (Collection) (new ArrayList<>());
        // Every slot whose id matches is dropped, duplicates included. An id with no match leaves
        // the same slots but still triggers a full refresh.
        for (UserSlot slot : slots) {
            if (!(Intrinsics.areEqual((Object) slot.getUserSlotId(), (Object) userSlotId))) {
                remainingSlots.add(slot);
            }
        }
        this.sharedSlots = (List) remainingSlots;
        this.notifyDataSetChanged();
    }
    
    public final void setSharedSlots(@NotNull List<UserSlot> slots, boolean isSafeShareKey) {
        Intrinsics.checkParameterIsNotNull(slots, "slots");
        // The flag is set before notifyDataSetChanged so that rebinding recomputes every row's
        // view type from the new value.
        this.isSafeShareKey = isSafeShareKey;
        // Kotlin's compareValues orders a null sort order before any non-null one, and the sort is
        // stable, so equal orders keep their input order. For example, orders 3, null, 1 become
        // null, 1, 3.
        Comparator<UserSlot> bySortOrder = (first, second) -> ComparisonsKt.compareValues(
                (Comparable) first.getSortOrder(), (Comparable) second.getSortOrder());
        this.sharedSlots = CollectionsKt.sortedWith((Iterable) slots, (Comparator) bySortOrder);
        this.notifyDataSetChanged();
    }
    
    @Override
    public void onBindViewHolder(@NotNull SharedSlotViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position must be below getItemCount, which is the size of this same list.
        holder.bind(this.sharedSlots.get(position));
    }
    
    @NotNull
    @Override
    public SharedSlotViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewTypeId) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewType type = this.findViewType(viewTypeId);
        switch (type) {
            case STANDARD:
                return new SharedSlotViewHolder(this.viewModel, this.masterSlot,
                        this.stringProvider, this.inflateItemView(parent));
            case SSK:
                // Takes the same constructor arguments as the standard holder; only the menu
                // behaviour differs.
                return (SharedSlotViewHolder) new SskSharedSlotViewHolder(this.viewModel,
                        this.masterSlot, this.stringProvider, this.inflateItemView(parent));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
    
    @Override
    public int getItemCount() {
        return this.sharedSlots.size();
    }
    
    /**
     * The position is ignored and all rows share one type: 1 when isSafeShareKey is false and 2
     * when it is true.
     */
    @Override
    public int getItemViewType(int position) {
        SharedSlotAdapter.ViewType type = this.isSafeShareKey ? ViewType.SSK : ViewType.STANDARD;
        return type.getIntValue();
    }
    
    private final View inflateItemView(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.card_service_package_shared_slot, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026ared_slot, parent, false)");
        return view;
    }
    
    enum ViewType {
        STANDARD(1),
        SSK(2);
        
        private final int intValue;
        
        public final int getIntValue() {
            return this.intValue;
        }
        
        private ViewType(int value) {
            this.intValue = value;
        }
    }
    
    /**
     * Linear search over the two constants. An int that matches neither, which getItemViewType
     * never returns, throws NoSuchElementException.
     */
    private final SharedSlotAdapter.ViewType findViewType(int viewTypeId) {
        for (SharedSlotAdapter.ViewType type : SharedSlotAdapter.ViewType.values()) {
            if (type.getIntValue() == viewTypeId) {
                return type;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
