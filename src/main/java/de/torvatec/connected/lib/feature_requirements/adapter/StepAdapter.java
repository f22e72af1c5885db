/*
 * Shows requirement steps in a RecyclerView, one item_step row per Step. updateSteps copies the
 * given list into the adapter's own list and redraws all rows; onBindViewHolder passes each Step
 * to its holder's bind, which resolves the text, loads the icon and toggles the divider. The
 * holder is an inner class so that bind can read the adapter's list size to tell whether its row
 * is the last one.
 */
package de.torvatec.connected.lib.feature_requirements.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.feature_requirements.model.Step;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepViewHolder> {

    /**
     * Replaced only through updateSteps; getItemCount and the divider check in bind both read its
     * size.
     */
    private final List<Step> steps = new ArrayList<>();

    public StepAdapter() {
    }

    public final void updateSteps(List<Step> newList) {
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        // Refilling a private list means later edits to the caller's list are not seen until the
        // next call; notifying a full change rebinds every row, which also refreshes the divider
        // of the row that used to be last.
        steps.clear();
        steps.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(ResourceIds.layout.item_step, parent, false);
        return new StepViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(steps.get(position));
    }

    public final class StepViewHolder extends RecyclerView.ViewHolder {

        public StepViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(Step step) {
            Intrinsics.checkParameterIsNotNull(step, "step");
            TextView itemTextView = itemView.findViewById(ResourceIds.IdResources.item_step_text_tv);
            Intrinsics.checkExpressionValueIsNotNull((Object) itemTextView, "itemView.item_step_text_tv");
            itemTextView.setText(step.getText()
                                     .resolve(itemView.getContext()
                                                      .getResources()));

            // A drawable resource takes precedence: the URL is consulted only when no drawable is
            // set, and if both are null the image view is left unchanged.
            Integer drawableRes = step.getIcon()
                                      .getDrawableRes();
            if (drawableRes != null) {
                int rId = drawableRes;
                ImageView stepIcon = itemView.findViewById(ResourceIds.IdResources.item_step_iv);
                stepIcon.setImageResource(rId);
            } else {
                String url = step.getIcon()
                                 .getUrl();
                if (url != null) {
                    String iconUrl = url;
                    RequestCreator creator = Picasso.with(itemView.getContext())
                                 .load(iconUrl);
                    ImageView stepIcon =
                        itemView.findViewById(ResourceIds.IdResources.item_step_iv);
                    creator.into(stepIcon);
                }
            }
            View divider = itemView.findViewById(ResourceIds.IdResources.item_step_divider);
            Intrinsics.checkExpressionValueIsNotNull((Object) divider, "itemView.item_step_divider");
            // Divider is shown for every step except the last one
            ViewExtensionsKt.showOnlyIf(divider, getAdapterPosition() < steps.size() - 1, false, 2, null);
        }
    }
}
