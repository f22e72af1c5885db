/*
 * Shows an AlertItem.AmhItem as a list row: bind fills in the value text, the localized name and
 * the icon, then makes the whole row clickable. A click passes the item's type to the item's
 * optional onClick callback, so the screen that built the item decides what the click does.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.alerts.items.AlertItem;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;

public final class AutomateHabitsSettingsItem
  extends com.xwray.groupie.kotlinandroidextensions.Item
{
  private final AlertItem.AmhItem habitsItem;
  
  public AutomateHabitsSettingsItem(AlertItem.AmhItem paramAmhItem)
  {
    habitsItem = paramAmhItem;
  }
  
  @Override
  public int getLayout()
  {
    return ResourceIds.layout.item_automate_habits_settings;
  }
  
  @Override
  public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder paramViewHolder, int paramInt)
  {
    kotlinx.android.extensions.LayoutContainer container = (kotlinx.android.extensions.LayoutContainer)paramViewHolder;
    ((TextView)container.getContainerView().findViewById(ResourceIds.IdResources.item_automate_habits_settings_value)).setText((CharSequence)habitsItem.getValue());
    TextView nameView = (TextView)container.getContainerView().findViewById(ResourceIds.IdResources.item_automate_habits_settings_name);
    // getName holds a string resource id rather than text, so it is resolved through the view's
    // context on every bind.
    nameView.setText((CharSequence)nameView.getContext().getString(habitsItem.getName()));
    ImageView imageView = (ImageView)container.getContainerView().findViewById(ResourceIds.IdResources.item_automate_habits_settings_image);
    // getIcon is also a resource id, in this case for a drawable, and it is loaded through the
    // image view's context.
    imageView.setImageDrawable(imageView.getContext().getDrawable(habitsItem.getIcon()));
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(paramViewHolder.getContainerView(), (View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        kotlin.jvm.functions.Function1<ClimateFeature, kotlin.Unit> localFunction1 = habitsItem.getOnClick();
        // The callback is read when the click happens, not when the row is bound, and a null
        // callback makes the click do nothing.
        if (localFunction1 != null) {
          localFunction1.invoke(habitsItem.getType());
        }
      }
    });
  }
}
