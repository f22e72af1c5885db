/*
 * Shows an AlertItem.RecallItem as a list row with the recall's title and description. bind makes
 * the whole row clickable, passing the item to its optional onClick callback, and adds a ripple
 * foreground to the inner layout only when that callback is non-null.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.alerts.items.AlertItem;

public final class RecallInfoItem
  extends com.xwray.groupie.kotlinandroidextensions.Item
{
  private final AlertItem.RecallItem recallItem;
  
  public RecallInfoItem(AlertItem.RecallItem paramRecallItem)
  {
    recallItem = paramRecallItem;
  }
  
  @Override
  public int getLayout()
  {
    return ResourceIds.layout.item_recall_info;
  }
  
  @Override
  public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder paramViewHolder, int paramInt)
  {
    kotlinx.android.extensions.LayoutContainer container = (kotlinx.android.extensions.LayoutContainer)paramViewHolder;
    ((TextView)container.getContainerView().findViewById(ResourceIds.IdResources.recall_title)).setText((CharSequence)recallItem.getRecall().getTitle());
    ((TextView)container.getContainerView().findViewById(ResourceIds.IdResources.recall_description)).setText((CharSequence)recallItem.getRecall().getDescription());
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(paramViewHolder.getContainerView(), (View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        // The callback is read when the click happens, not when the row is bound, and a null
        // callback makes the click do nothing.
        kotlin.jvm.functions.Function1<AlertItem.RecallItem, kotlin.Unit> localFunction1 = recallItem.getOnClick();
        if (localFunction1 != null) {
          localFunction1.invoke(recallItem);
        }
      }
    });
    RelativeLayout itemLayout = (RelativeLayout)container.getContainerView().findViewById(ResourceIds.IdResources.recall_item_layout);
    kotlin.jvm.functions.Function1<AlertItem.RecallItem, kotlin.Unit> clickAction = recallItem.getOnClick();
    Drawable foreground = null;
    // The foreground stays null unless there is both a callback and a context. This way a row that
    // cannot be clicked shows no ripple, and a recycled row loses any ripple left from an earlier
    // bind.
    if (clickAction != null)
    {
      Context context = itemLayout.getContext();
      if (context != null) {
        foreground = context.getDrawable(ResourceIds.DrawableIds.ripple_rectangle);
      }
    }
    itemLayout.setForeground(foreground);
  }
}
