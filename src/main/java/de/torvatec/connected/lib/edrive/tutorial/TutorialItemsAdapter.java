/*
 * Shows a list of EdriveAboutListItem rows, each drawn as a heading or as body text according to
 * the item's type. getItemViewType reads the type from the item, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder casts the holder back by the same type and sets the item's
 * text. Each nested holder finds its one TextView once, at construction.
 */
package de.torvatec.connected.lib.edrive.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.edrive.info.EdriveAboutListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TutorialItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The list is kept as given, not copied, so after changing it the caller has to notify the
   * adapter.
   */
  private final List<EdriveAboutListItem> items;


  public int getItemCount() {
    return this.items.size();
  }

  /**
   * RecyclerView passes this value to onCreateViewHolder, so creating and binding must use the
   * same type numbers.
   */
  public int getItemViewType(int position) {
    return this.items.get(position).getType();
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    RecyclerView.ViewHolder holder;
    View view;
    // Type 0 is a heading, any other type is body text.
    if (viewType != 0) {
      view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_edrive_about_text, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026bout_text, parent, false)");
      holder = (RecyclerView.ViewHolder) (new TutorialItemsAdapter.AboutTextViewHolder(view));

    } else {
      view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_edrive_about_heading, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026t_heading, parent, false)");
      holder = (RecyclerView.ViewHolder) (new TutorialItemsAdapter.AboutHeadingViewHolder(view));

    }

    return holder;
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // The type is worked out again from the position, so the cast matches the holder built for
    // that position. Type 0 binds a heading and type 1 binds body text. Any other type gets a text
    // holder in onCreateViewHolder, but no text is set here.
    switch (this.getItemViewType(position)) {
      case 0:
        ((TutorialItemsAdapter.AboutHeadingViewHolder) holder).bindHeading(this.items.get(position).getText());
        break;
      case 1:
        ((TutorialItemsAdapter.AboutTextViewHolder) holder).bindText(this.items.get(position).getText());
        break;
    }

  }

  public TutorialItemsAdapter(List<EdriveAboutListItem> items) {
    super();
    Intrinsics.checkParameterIsNotNull(items, "items");
    this.items = items;
  }

  /**
   * Holder for heading rows; its TextView is found once here and reused on each rebind.
   */
  private final class AboutHeadingViewHolder extends RecyclerView.ViewHolder {
    private TextView headingTextView;

    public final void bindHeading(String text) {
      Intrinsics.checkParameterIsNotNull(text, "text");
      this.headingTextView.setText((CharSequence) text);
    }

    public AboutHeadingViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      View view = itemView.findViewById(ResourceIds.IdResources.edrive_about_heading_text_view);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026_about_heading_text_view)");
      this.headingTextView = (TextView) view;
    }
  }

  /**
   * Holder for body-text rows, built the same way as the heading holder.
   */
  private final class AboutTextViewHolder extends RecyclerView.ViewHolder {
    private TextView textView;

    public final void bindText(String text) {
      Intrinsics.checkParameterIsNotNull(text, "text");
      this.textView.setText((CharSequence) text);
    }

    public AboutTextViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      View view = itemView.findViewById(ResourceIds.IdResources.item_edrive_about_text_view);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026m_edrive_about_text_view)");
      this.textView = (TextView) view;
    }
  }
}
