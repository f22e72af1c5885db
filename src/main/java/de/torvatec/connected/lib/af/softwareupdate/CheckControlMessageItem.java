/*
 * Shows an AlertItem.CcmItem as a list row whose status area depends on whether the item carries a
 * warning. With a warning, bind hides the status text, makes the row clickable and shows a warning
 * icon coloured by level. Without a warning, the icon is hidden and the status text shows the
 * localized ok string, and bind sets no click listener in that branch.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.alerts.items.AlertItem;

public final class CheckControlMessageItem
  extends com.xwray.groupie.kotlinandroidextensions.Item
{
  private final AlertItem.CcmItem ccmItem;
  
  public CheckControlMessageItem(AlertItem.CcmItem paramCcmItem)
  {
    ccmItem = paramCcmItem;
  }
  
  @Override
  public int getLayout()
  {
    return ResourceIds.layout.item_check_control_message;
  }
  
  @Override
  public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder paramViewHolder, int paramInt)
  {
    kotlinx.android.extensions.LayoutContainer container = (kotlinx.android.extensions.LayoutContainer)paramViewHolder;
    ((TextView)container.getContainerView().findViewById(ResourceIds.IdResources.ccm_description)).setText((CharSequence)ccmItem.getDescription());
    if (ccmItem.getWarning() != null)
    {
      ((TextView)container.getContainerView().findViewById(ResourceIds.IdResources.ccm_status_text)).setVisibility(View.GONE);
      // Only rows with a warning get this listener, which passes the item itself to its callback,
      // and a null callback makes the click do nothing.
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((RelativeLayout)container.getContainerView().findViewById(ResourceIds.IdResources.ccm_item), (View.OnClickListener)new View.OnClickListener()
      {
        @Override
        public final void onClick(View paramAnonymousView)
        {
          kotlin.jvm.functions.Function1<AlertItem.CcmItem, kotlin.Unit> localFunction1 = ccmItem.getOnClick();
          if (localFunction1 != null) {
            localFunction1.invoke(ccmItem);
          }
        }
      });
      ImageView statusIcon = (ImageView)container.getContainerView().findViewById(ResourceIds.IdResources.ccm_status_icon);
      AlertItem.CcmItem.CcmWarningLevel severity = ccmItem.getWarning();
      if (severity != null)
      {
        // Each level sets its own drawable and returns at once. The throw below is reached only if
        // getWarning yields null on this second read, or a level other than WHITE, YELLOW or RED.
        switch (severity)
        {
        case WHITE: 
          statusIcon.setImageResource(ResourceIds.DrawableIds.ic_cbs_warning_sign_white);
          statusIcon.setVisibility(View.VISIBLE);
          return;
        case YELLOW: 
          statusIcon.setImageResource(ResourceIds.DrawableIds.ic_cbs_warning_sign_yellow);
          statusIcon.setVisibility(View.VISIBLE);
          return;
        case RED: 
          statusIcon.setImageResource(ResourceIds.DrawableIds.ic_cbs_warning_sign_red);
          statusIcon.setVisibility(View.VISIBLE);
          return;
        default: 
          break;
        }
      }
      throw new kotlin.NoWhenBranchMatchedException();
    }
    ((ImageView)container.getContainerView().findViewById(ResourceIds.IdResources.ccm_status_icon)).setVisibility(View.GONE);
    TextView statusText = (TextView)container.getContainerView().findViewById(ResourceIds.IdResources.ccm_status_text);
    statusText.setText((CharSequence)statusText.getContext().getString(ResourceIds.StringResources.ok));
    statusText.setVisibility(View.VISIBLE);
  }
}
