// Replacement for groupie (com.xwray.groupie, not served by Maven Central): a small RecyclerView
// adapter of nested groups and items, with groupie's names, written from the app's callers.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import kotlinx.android.extensions.LayoutContainer;

/** A view holder that is a LayoutContainer: its item's views are found in containerView. */
public class ViewHolder extends com.xwray.groupie.ViewHolder implements LayoutContainer {
    private final View containerView;

    public ViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }
}
