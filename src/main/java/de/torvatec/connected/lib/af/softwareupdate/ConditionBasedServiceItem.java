/*
 * Shows an AlertItem.CbsItem as a list row with a description, a localized type name and a
 * type-specific icon tinted by warning state. bind maps the type through getServiceTypeLabel and
 * getServiceIconRes, chooses a colour resource from the warning, and applies it with tintDrawable.
 * The row gets a ripple foreground and a click listener only when the item's onClick callback is
 * non-null, and that callback takes no arguments.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.alerts.items.AlertItem;

public final class ConditionBasedServiceItem
  extends com.xwray.groupie.kotlinandroidextensions.Item
{
  private final AlertItem.CbsItem serviceItem;
  
  public ConditionBasedServiceItem(AlertItem.CbsItem paramCbsItem)
  {
    serviceItem = paramCbsItem;
  }
  
  @Override
  public int getLayout()
  {
    return ResourceIds.layout.item_condition_based_service;
  }
  
  @Override
  public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder paramViewHolder, int paramInt)
  {
    kotlinx.android.extensions.LayoutContainer container = (kotlinx.android.extensions.LayoutContainer)paramViewHolder;
    ((TextView)container.getContainerView().findViewById(ResourceIds.IdResources.service_description)).setText((CharSequence)serviceItem.getDescription());
    TextView typeView = (TextView)container.getContainerView().findViewById(ResourceIds.IdResources.service_type_name);
    typeView.setText((CharSequence)typeView.getContext().getString(getServiceTypeLabel(serviceItem)));
    ImageView localImageView = (ImageView)container.getContainerView().findViewById(ResourceIds.IdResources.service_icon_image_view);
    Drawable localDrawable = localImageView.getContext().getDrawable(getServiceIconRes(serviceItem));
    // getDrawable may return null, and then tinting is skipped and setImageDrawable below receives
    // null.
    if (localDrawable != null)
    {
      // mutate gives this drawable its own state, so the tint does not spread to other drawables
      // loaded from the same resource.
      localDrawable.mutate();
      Context localContext = localImageView.getContext();
      AlertItem.CbsItem.CbsWarning status = serviceItem.getWarning();
      int colorRes;
      // No warning selects the default colour, while OVERDUE and PENDING each get their own
      // colour. Any other value ends bind with NoWhenBranchMatchedException.
      if (status == null)
      {
        colorRes = ResourceIds.ColorResources.cbsIconDefault;
      }
      else
      {
        switch (status)
        {
        case OVERDUE: 
          colorRes = ResourceIds.ColorResources.cbsIconOverdue;
          break;
        case PENDING: 
          colorRes = ResourceIds.ColorResources.cbsIconPending;
          break;
        default: 
          throw new kotlin.NoWhenBranchMatchedException();
        }
      }
      tintDrawable(localDrawable, localContext, colorRes);
    }
    localImageView.setImageDrawable(localDrawable);
    RelativeLayout localLayout = (RelativeLayout)container.getContainerView().findViewById(ResourceIds.IdResources.cbs_item_layout);
    Context layoutContext;
    Drawable foreground;
    // The foreground is set to null when there is no callback, so a recycled row does not keep a
    // ripple from a clickable item bound earlier.
    if (serviceItem.getOnClick() != null && (layoutContext = localLayout.getContext()) != null) {
      foreground = layoutContext.getDrawable(ResourceIds.DrawableIds.ripple_rectangle);
    } else {
      foreground = null;
    }
    localLayout.setForeground(foreground);
    // The callback is read once and captured, and a null callback passes a null listener.
    final kotlin.jvm.functions.Function0 clickAction = serviceItem.getOnClick();
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(localLayout, clickAction != null ? (View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        clickAction.invoke();
      }
    } : null);
  }
  
  /**
   * Maps the seven service types to icon drawables, and any other type throws. A new type
   * therefore needs a case both here and in getServiceTypeLabel.
   */
  private final int getServiceIconRes(AlertItem.CbsItem paramCbsItem)
  {
    switch (paramCbsItem.getType())
    {
    case OIL: 
      return ResourceIds.DrawableIds.ic_cbs_oil;
    case BRAKE_FLUID: 
      return ResourceIds.DrawableIds.ic_cbs_brake_fluid_outline;
    case BRAKE_PADS_FRONT: 
      return ResourceIds.DrawableIds.ic_cbs_brake_pads_front;
    case BRAKE_PADS_REAR: 
      return ResourceIds.DrawableIds.ic_cbs_brake_pads_rear;
    case VEHICLE_INSPECTION: 
      return ResourceIds.DrawableIds.ic_cbs_tuv;
    case EMISSION_CHECK: 
      return ResourceIds.DrawableIds.ic_cbs_emission_check;
    case VEHICLE_CHECK: 
      return ResourceIds.DrawableIds.ic_cbs_pre_delivery_check;
    default: 
      throw new kotlin.NoWhenBranchMatchedException();
    }
  }
  
  /**
   * Uses the same switch as getServiceIconRes but returns string resource ids. For example, OIL
   * gives cbs_engine_oil, which bind resolves with the view's context.
   */
  private final int getServiceTypeLabel(AlertItem.CbsItem paramCbsItem)
  {
    switch (paramCbsItem.getType())
    {
    case OIL: 
      return ResourceIds.StringResources.cbs_engine_oil;
    case BRAKE_FLUID: 
      return ResourceIds.StringResources.cbs_brake_fluid;
    case BRAKE_PADS_FRONT: 
      return ResourceIds.StringResources.cbs_brake_pads_front;
    case BRAKE_PADS_REAR: 
      return ResourceIds.StringResources.cbs_brake_pads_rear;
    case VEHICLE_INSPECTION: 
      return ResourceIds.StringResources.cbs_vehicle_inspection;
    case EMISSION_CHECK: 
      return ResourceIds.StringResources.cbs_emission_inspection;
    case VEHICLE_CHECK: 
      return ResourceIds.StringResources.cbs_vehicle_check;
    default: 
      throw new kotlin.NoWhenBranchMatchedException();
    }
  }
  
  /**
   * Wraps the drawable for DrawableCompat, tints it with the colour resource resolved against
   * paramContext, and returns the wrapped drawable.
   */
  private final Drawable tintDrawable(Drawable paramDrawable, Context paramContext, int paramInt)
  {
    paramDrawable = DrawableCompat.wrap(paramDrawable);
    DrawableCompat.setTint(paramDrawable, ContextCompat.getColor(paramContext, paramInt));
    return paramDrawable;
  }
}
