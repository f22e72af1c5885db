/*
 * Shows a list of feature descriptions in a RecyclerView, each row with a title, a text and a
 * remotely loaded image. setItems replaces the adapter's own list and asks for a full redraw.
 * RecyclerView then calls onCreateViewHolder, which inflates the row layout into a
 * FeatureDescriptionViewHolder, and onBindViewHolder, which hands the item at that position to the
 * holder's bind. The list starts empty, so the item count is zero until setItems is called.
 */
package de.torvatec.connected.lib.beta_testing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.beta_testing.model.FeatureDescription;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FeatureDescriptionAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: the caller's elements are copied in, so later changes to the caller's
     * list are not seen here.
     */
    private final List<FeatureDescription> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because every holder this adapter hands out comes from
        // createFeatureViewHolder.
        this.bindViewHolder((FeatureDescriptionAdapter.FeatureDescriptionViewHolder)viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder)this.createFeatureViewHolder(parent, viewType);
    }

    public final void setItems(List<FeatureDescription> newList) {
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        // Clearing first makes this a full replacement; an empty newList leaves zero rows.
        this.items.clear();
        this.items.addAll((Collection)newList);
        // Without this notification RecyclerView would keep drawing the old rows.
        this.notifyDataSetChanged();
    }

    public FeatureDescriptionAdapter.FeatureDescriptionViewHolder createFeatureViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_beta_signup_feature_description, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new FeatureDescriptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindViewHolder(FeatureDescriptionAdapter.FeatureDescriptionViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position must lie between 0 and getItemCount() - 1, otherwise the list lookup throws.
        holder.bind((FeatureDescription)this.items.get(position));
    }

    public final class FeatureDescriptionViewHolder extends RecyclerView.ViewHolder {
        public final void bind(FeatureDescription featureDescription) {
            Intrinsics.checkParameterIsNotNull(featureDescription, "featureDescription");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView titleView = (TextView)itemView.findViewById(ResourceIds.IdResources.item_feature_description_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.item_feature_description_title");
            titleView.setText((CharSequence)featureDescription.getTitle());
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView textView = (TextView)itemView.findViewById(ResourceIds.IdResources.item_feature_description_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.item_feature_description_text");
            textView.setText((CharSequence)featureDescription.getText());
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Picasso fetches the image URL asynchronously and sets the result into the row's
            // image view once it has loaded.
            RequestCreator imageRequest = (Picasso.with(itemView.getContext())).load(featureDescription.getImageUrl());
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            imageRequest.into((ImageView)itemView.findViewById(ResourceIds.IdResources.item_feature_description_image));
        }

        public FeatureDescriptionViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
