// Replacement for groupie (com.xwray.groupie, not served by Maven Central): a small RecyclerView
// adapter of nested groups and items, with groupie's names, written from the app's callers.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

/** An item bound through the LayoutContainer view holder. */
public abstract class Item extends com.xwray.groupie.Item<ViewHolder> {
    public Item() {
        super();
    }

    public Item(long id) {
        super(id);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }
}
