/*
 * Renders one recall alert as a pager page. The constructor inflates the recall layout into this
 * view, fills the title and description, shows or hides the two call buttons from the thank-you
 * state and the presence of a secondary action, and wires their clicks to the item's callbacks.
 * When the item carries vehicle info, setupVehicleSection reveals the vehicle container and writes
 * a sentence with the VIN and, if known, the model. loadVehicleImage then fetches the vehicle
 * image file with Picasso.
 */
package de.torvatec.connected.lib.vehicle_alerts.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.vehicle_alerts.presentation.AlertListItem.RecallItem;
import de.torvatec.connected.lib.vehicle_alerts.presentation.AlertListItem.VehicleInfo;

import java.io.File;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("ViewConstructor")
public final class RecallPageView extends FrameLayout {
  public RecallPageView(Context context,
      final RecallItem page) {
    super(context);
    this.page = page;
    layout = inflate(context, R.layout.layout_recall_page, this);

    TextView recall_title = (TextView) layout.findViewById(R.id.recall_title);
    recall_title.setText(page.getTitle());

    // Mask 2 leaves the last parameter at its default value
    Button button_call_dealer = (Button) layout.findViewById(R.id.button_call_dealer);
    ViewExtensionsKt.showOnlyIf$default(button_call_dealer, !(page.isThankYou()), false, 2, null);

    Button button_call_customer_service =
        (Button) layout.findViewById(R.id.button_call_customer_service);
    // The customer-service button needs both a page that is not in the thank-you state and a
    // non-null secondary action.
    ViewExtensionsKt.showOnlyIf$default(button_call_customer_service, !(page.isThankYou())
            && (page.getOnSecondaryAction() != null),
        false, 2, null);

    TextView recall_description = (TextView) layout.findViewById(R.id.recall_description);
    // In the thank-you state the thank-you message takes the place of the normal description.
    recall_description.setText(page.isThankYou() ? page.getThankYouMessage() : page.getDescription());


    // The listener is attached even when the button is hidden, and it invokes the dealer callback
    // without a null check.
    layout.findViewById(R.id.button_call_dealer).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        page.getOnCallDealerClicked().invoke();
      }
    });

    layout.findViewById(R.id.button_call_customer_service).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        Function0<Unit> onSecondaryAction = page.getOnSecondaryAction();
        // When there is no secondary action the button is already hidden, and this check also
        // keeps a click from invoking null.
        if (onSecondaryAction == null) return;
        onSecondaryAction.invoke();
      }
    });

    // Without vehicle info, the vehicle section is left as the layout defines it.
    VehicleInfo vehicleInfo = page.getVehicleInfo();
    if (vehicleInfo != null) {
      setupVehicleSection(vehicleInfo);
    }
  }

  private final void setupVehicleSection(VehicleInfo vehicle) {
    Context context = getContext();
    // With no context, the vehicle section is left untouched.
    if (context == null) return;

    LinearLayout vehicle_info_container = (LinearLayout) findCachedView(R.id.vehicle_info_container);
    vehicle_info_container.setVisibility(View.VISIBLE);

    TextView recall_vehicle_description =
        (TextView) findCachedView(R.id.recall_vehicle_description);
    // With a model, the string takes two arguments (model, then VIN). Without a model, a VIN-only
    // string is used.
    recall_vehicle_description.setText(vehicle.getModel() != null ? context.getString(
        R.string.recall_page_this_recall_alert_is_for, vehicle.getModel(),
        vehicle.getVin()) : context.getString(R.string.recall_page_this_recall_alert_is_for_no_model,
        vehicle.getVin()));

    loadVehicleImage(vehicle.getImage());
  }

  private final void loadVehicleImage(File file) {
    Context context = getContext();
    if (context == null) return;

    // The placeholder is passed to both the placeholder and error calls, so the same drawable
    // shows in both of those states.
    Picasso.with(context)
        .load(file)
        .placeholder(R.drawable.ic_vehicle_placeholder)
        .error(R.drawable.ic_vehicle_placeholder)
        .into((ImageView) layout.findViewById(R.id.recall_vehicle_image));
  }

  private final RecallItem page;
  private final View layout;
  private HashMap _$_findViewCache;

  /**
   * Looks each id up with findViewById once and stores the result. A null result is stored as
   * well, but it reads back as a miss, so that id is looked up again next time.
   */
  public View findCachedView(int i) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      _$_findViewCache.put(i, view);
    }
    return view;
  }

  /**
   * Static accessor for the recall item a given view displays.
   */
  public static final RecallItem getPage(RecallPageView view) {
    return view.page;
  }
}
