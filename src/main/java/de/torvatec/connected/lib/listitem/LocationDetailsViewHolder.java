/*
 * Builds the rows of a location details list: each nested holder inflates its own layout and, in
 * its own bind method, copies one kind of ListItem onto that layout's views. Taps are handled by
 * small package-private listener classes that keep the bound item and call one of its callbacks
 * when clicked, so the item chooses what a tap does. Each holder has its own bind method for its
 * own item type, so the caller must know the holder's concrete class before binding. bind looks up
 * views by id on every call and sets the listener again, so a recycled holder takes the newest
 * item's data and callbacks.
 */
package de.torvatec.connected.lib.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.car_cloud.views.CarCloudWalkToWidget;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.favorites.FavoriteStarView;
import de.torvatec.connected.lib.appointments.search.AppointmentState;
import de.torvatec.connected.lib.appointments.search.AppointmentState.ErrorState;
import de.torvatec.connected.lib.appointments.search.AppointmentState.ExistingAppointmentState;
import de.torvatec.connected.lib.appointments.search.AppointmentState.LoadingState;
import de.torvatec.connected.lib.appointments.search.AppointmentState.NoAppointmentState;
import de.torvatec.connected.lib.appointments.search.AppointmentState.NoMappedVehicleState;

import kotlin.text.StringsKt;

/**
 * ViewHolder base class defining basic attributes and methods. Include associated ViewHolder
 * implementations for all {@link ListItem}s in this ViewHolder.
 *
 * @param <T> type of {@link ListItem} to display in the ViewHolder
 */
public abstract class LocationDetailsViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {

    /**
     * Private, so only the nested holders in this class can extend it.
     */
    private LocationDetailsViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflating with the parent but attachToRoot false gives the row layout params that suit
        // the parent, while leaving the RecyclerView to attach the row itself; passing true would
        // attach it twice.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public static final class PlanTripViewHolder extends LocationDetailsViewHolder<ListItem.PlanTripButton> {
        public PlanTripViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_plan_trip);
        }

        /**
         * The listener holds this item, so binding a new item replaces the old callback and a tap
         * never reaches a stale row.
         */
        public void bind(@NonNull final ListItem.PlanTripButton item) {
            ((Button) itemView.findViewById(R.id.plan_trip_button))
                    .setOnClickListener(new PlanTripClickListener(item));
        }
    }

    public static final class StartTripViewHolder extends LocationDetailsViewHolder<ListItem.StartTripButton> {
        public StartTripViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_start_active_trip);
        }

        public void bind(@NonNull final ListItem.StartTripButton item) {
            Button sendToVehicleButton = itemView.findViewById(R.id.send_to_vehicle_button);
            // The label depends on isSendToVehicle: true shows the send-to-vehicle text, false
            // shows the go text; the click goes to the same StartTripClickListener in both cases.
            sendToVehicleButton.setText(sendToVehicleButton.getContext()
                    .getString(item.isSendToVehicle() ? R.string.current_trip_send_to_vehicle : R.string.current_trip_go));
            sendToVehicleButton.setOnClickListener(new StartTripClickListener(item));
        }
    }

    public static final class EndTripViewHolder extends LocationDetailsViewHolder<ListItem.EndTripButton> {
        public EndTripViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_end_active_trip);
        }

        /**
         * The listener is set on the whole row, not on a child button, so a tap anywhere in the
         * row ends the trip.
         */
        public void bind(@NonNull final ListItem.EndTripButton item) {
            itemView.setOnClickListener(new ActiveTripEndClickListener(item));
        }
    }

    public static final class WalkToVehicleViewHolder extends LocationDetailsViewHolder<ListItem.WalkToVehicleButton> {
        public WalkToVehicleViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_walk_to_vehicle);
        }

        /**
         * The walking duration is passed on to the widget as the item holds it; formatting it for
         * display is the widget's job.
         */
        public void bind(@NonNull final ListItem.WalkToVehicleButton item) {
            ((CarCloudWalkToWidget) itemView.findViewById(R.id.walk_to_vehicle_widget)).setDuration(item.getDuration());
            // As with the end-trip row, the whole row takes the tap.
            itemView.setOnClickListener(new WalkToVehicleClickListener(item));
        }
    }

    public static final class WalkToDestinationViewHolder extends LocationDetailsViewHolder<ListItem.WalkToDestinationButton> {
        public WalkToDestinationViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_walk_to_destination);
        }

        public void bind(@NonNull final ListItem.WalkToDestinationButton item) {
            ((CarCloudWalkToWidget) itemView.findViewById(R.id.walk_to_destination_widget)).setDuration(item.getDuration());
            itemView.setOnClickListener(new WalkToDestinationClickListener(item));
        }
    }

    public static final class LocationHeaderViewHolder extends LocationDetailsViewHolder<ListItem.StationHeader> {

        public LocationHeaderViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_header_line_1);
        }

        /**
         * Binds name, address, the charge-now badge and the favorite star; the star steps must run
         * in the order shown.
         */
        public void bind(@NonNull ListItem.StationHeader item) {
            View itemView = this.itemView;

            TextView locationNameTextView = itemView.findViewById(R.id.location_name_text_view);
            locationNameTextView.setText(item.getName());

            TextView addressTextView = itemView.findViewById(R.id.location_address_text_view);
            addressTextView.setText(item.getAddress());

            TextView chargeNowBadge = itemView.findViewById(R.id.charge_now_header_text_view);
            // The badge's visibility follows isChargeNowStation, so a recycled row that showed the
            // badge hides it again for a station without one.
            ViewExtensionsKt.showOnlyIf(chargeNowBadge, item.isChargeNowStation(), false);

            FavoriteStarView favoriteStar = itemView.findViewById(R.id.location_favorite_star);
            // The checked state is set before the new listener is attached, and it is set from
            // code, so the star is not pressed; any listener still attached from an earlier bind
            // therefore ignores this change, and the item's favorite callback is not fired just by
            // showing the row.
            favoriteStar.setChecked(item.isFavorite());
            // From here on, only a change made while the user presses the star reaches the item's
            // onFavoriteCheckedChange callback.
            favoriteStar.setOnCheckedChangeListener(new FavoriteCheckedListener(favoriteStar, item));
        }
    }

    public static final class LocationHeaderLineTwoViewHolder extends LocationDetailsViewHolder<ListItem.TravelInfoHeader> {

        /**
         * Kept so that bind can turn color resource ids into color values.
         */
        private final Context context;

        public LocationHeaderLineTwoViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_header_line_2);
            this.context = context;
        }

        public void bind(@NonNull ListItem.TravelInfoHeader item) {
            View itemView = this.itemView;

            TextView preferredBadge = itemView.findViewById(R.id.preferred_dealer_badge);
            ViewExtensionsKt.showOnlyIf(preferredBadge, item.isPreferredDealer(), false);

            TextView destinationDistanceTextView = itemView.findViewById(R.id.location_details_distance_text_view);
            destinationDistanceTextView.setText(item.getTravelInfo().getDistance());

            // The traffic resource id may be null; for example, with no traffic data the id is
            // null and the text uses locationBottomSheetTextColor, while a non-null id gives its
            // own color instead.
            Integer travelTimeColorResId = item.getTravelInfo().getTraffic().getResId();
            int textColor = ContextCompat.getColor(context, travelTimeColorResId != null ? travelTimeColorResId : R.color.locationBottomSheetTextColor);
            TextView destinationTravelTimeTextView = itemView.findViewById(R.id.location_details_travel_time_text_view);
            // Text and color are both set on every bind, so a recycled row never keeps the
            // previous item's traffic color.
            destinationTravelTimeTextView.setText(item.getTravelInfo().getTime());
            destinationTravelTimeTextView.setTextColor(textColor);

            TextView reachableDestinationTextView = itemView.findViewById(R.id.destination_reachable_text_view);
            // The reachability text is set even when it is blank; whether the view shows is
            // decided just below.
            reachableDestinationTextView.setText(item.getTravelInfo().getReachability());
            // The text view is shown only when batteryLeft is present and not blank.
            CharSequence batteryLeft = item.getTravelInfo().getReachability();
            ViewExtensionsKt.showOnlyIf(reachableDestinationTextView, batteryLeft != null && !StringsKt.isBlank(batteryLeft), false);
        }
    }

    public static final class ShareArrivalTimeViewHolder extends LocationDetailsViewHolder<ListItem.ShareArrivalTimeButton> {
        public ShareArrivalTimeViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_share_arrival_time);
        }

        /**
         * Binds the {@link ListItem.ShareArrivalTimeButton} to this ViewHolder.
         *
         * @param item the {@link ListItem.ShareArrivalTimeButton}.
         */
        public void bind(@NonNull final ListItem.ShareArrivalTimeButton item) {
            // The whole row takes the tap and calls the item's onClick callback.
            itemView.setOnClickListener(new ShareArrivalClickListener(item));
        }
    }

    public static final class PhoneCallViewHolder extends LocationDetailsViewHolder<ListItem.PhoneCallButton> {

        public PhoneCallViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_make_phone_call);
        }

        /**
         * Only the phone button takes the tap, not the whole row.
         */
        public void bind(@NonNull final ListItem.PhoneCallButton item) {
            Button makePhoneCallButton = itemView.findViewById(R.id.location_details_make_phone_call_button);
            makePhoneCallButton.setOnClickListener(new PhoneCallClickListener(item));
        }
    }

    public static final class PreferredDealerViewHolder extends LocationDetailsViewHolder<ListItem.PreferredDealerSection> {

        public PreferredDealerViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_preferred_dealer_section);
        }

        /**
         * Binds the {@link ListItem.PreferredDealerSection} to this ViewHolder.
         *
         * @param item the {@link ListItem.PreferredDealerSection}.
         */
        public void bind(@NonNull final ListItem.PreferredDealerSection item) {
            // Only the save button is wired; a tap calls the item's onSaveClick callback rather
            // than onClick.
            final View itemView = this.itemView;
            final Button savePreferredButton = itemView.findViewById(R.id.save_preferred_button);
            savePreferredButton.setOnClickListener(new PreferredDealerClickListener(item));
        }
    }

    /**
     * The button's label, enabled state and target depend on the item's appointment state.
     */
    public static final class ScheduleServiceViewHolder extends LocationDetailsViewHolder<ListItem.DealerAppointmentButton> {

        public ScheduleServiceViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_schedule_service);
        }

        public void bind(@NonNull final ListItem.DealerAppointmentButton item) {
            final View itemView = this.itemView;
            final Button scheduleServiceButton = itemView.findViewById(R.id.schedule_service_button);
            // The state is checked by its type; a state that matches none of the branches leaves
            // the button as the previous bind left it.
            final AppointmentState dealerAppointmentState = item.getDealerAppointmentState();
            // While loading or after an error, the button shows the schedule text but is disabled.
            if (dealerAppointmentState instanceof LoadingState ||
                    dealerAppointmentState instanceof ErrorState) {
                scheduleServiceButton.setEnabled(false);
                scheduleServiceButton.setText(R.string.schedule_service);
            } else if (dealerAppointmentState instanceof NoAppointmentState ||
                    dealerAppointmentState instanceof NoMappedVehicleState) {
                // With no appointment, or with no mapped vehicle, the button is enabled and a tap
                // calls onClickScheduleAppointment.
                scheduleServiceButton.setEnabled(true);
                scheduleServiceButton.setText(R.string.schedule_service);
                scheduleServiceButton.setOnClickListener(new ScheduleServiceClickListener(item));
            } else if (dealerAppointmentState instanceof ExistingAppointmentState) {
                // With an existing appointment the label changes to view appointment and a tap
                // calls onClickViewAppointment, so the same button leads to one of two callbacks.
                scheduleServiceButton.setEnabled(true);
                scheduleServiceButton.setText(R.string.view_appointment);
                scheduleServiceButton.setOnClickListener(new ViewAppointmentClickListener(item));
            }
        }
    }

    public static final class ChargingInfoHeaderViewHolder extends LocationDetailsViewHolder<ListItem.ChargingInfoHeader> {

        /**
         * Kept so that bind can resolve the header's string resource.
         */
        private final Context context;

        public ChargingInfoHeaderViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_charging_info_header);
            this.context = context;
        }

        public void bind(@NonNull ListItem.ChargingInfoHeader item) {
            TextView chargingInfoHeader = itemView.findViewById(R.id.charging_info_header_title);
            // Starts at 0 and is set by the switch below; each of the four listed sections maps to
            // its own title string.
            @StringRes int id = 0;
            switch (item.getSection()) {
                case AUTHENTICATION_METHODS:
                    id = R.string.location_details_charging_stations_authentication_methods;
                    break;
                case CHARGING_OPTIONS:
                    id = R.string.location_details_charging_stations_charging_options;
                    break;
                case OPERATOR:
                    id = R.string.location_details_charging_stations_operator;
                    break;
                case PAYMENT_METHODS:
                    id = R.string.location_details_charging_stations_payment_methods;
                    break;
                default:
                    break;
            }
            // The text is looked up through the stored context instead of being passed to setText
            // as a resource id.
            chargingInfoHeader.setText(context.getString(id));
        }
    }

    public static final class ChargingOptionViewHolder extends LocationDetailsViewHolder<ListItem.ChargingOption> {

        /**
         * Kept to resolve the plug color and the format string for the count.
         */
        private final Context context;

        public ChargingOptionViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_charging_option);
            this.context = context;
        }

        public void bind(@NonNull ListItem.ChargingOption item) {
            TextView name = itemView.findViewById(R.id.charging_option_item_name);
            name.setText(item.getName());

            // availablePlugs may be null; null means no count is known, so the count line is
            // cleared instead of showing a number.
            if (item.getAvailablePlugs() != null) {
                TextView availablePlugs = itemView.findViewById(R.id.charging_option_item_available_plugs);
                // Any count above zero picks the available color; zero or less picks the no-plugs
                // color. For example, 3 gives the available color and 0 gives the no-plugs color.
                int plugsAvailableColorId = item.getAvailablePlugs() > 0 ? R.color.chargingStationDetailsPlugsAvailableIndicator : R.color.chargingStationDetailsNoPlugsAvailableIndicator;
                int plugsAvailableColor = ContextCompat.getColor(context, plugsAvailableColorId);
                availablePlugs.setTextColor(plugsAvailableColor);
                // The count is put into a format string resource, so the wording and placement
                // come from that resource.
                String text = String.format(context.getString(R.string.location_details_charging_stations_available_plugs), item.getAvailablePlugs());
                availablePlugs.setText(text);
            } else {
                // The view is cleared so a recycled row does not keep the count of an item it
                // showed before.
                TextView availablePlugs = itemView.findViewById(R.id.charging_option_item_available_plugs);
                availablePlugs.setText("");
            }
        }
    }

    /**
     * Uses the same layout and text view id as ChargingDetailsViewHolder; only the item type
     * differs.
     */
    public static final class ChargingValueViewHolder extends LocationDetailsViewHolder<ListItem.ChargingPaymentMethod> {

        public ChargingValueViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_charging_value);
        }

        public void bind(@NonNull ListItem.ChargingPaymentMethod item) {
            TextView valueView = itemView.findViewById(R.id.charging_details_list_item_text);
            valueView.setText(item.getName());
        }
    }

    /**
     * Shares its layout with ChargingValueViewHolder and shows the authentication method name.
     */
    public static final class ChargingDetailsViewHolder extends LocationDetailsViewHolder<ListItem.ChargingAuthenticationMethod> {

        public ChargingDetailsViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_charging_value);
        }

        public void bind(@NonNull ListItem.ChargingAuthenticationMethod item) {
            TextView valueView = itemView.findViewById(R.id.charging_details_list_item_text);
            valueView.setText(item.getName());
        }
    }

    public static final class ChargingOperatorViewHolder extends LocationDetailsViewHolder<ListItem.ChargingOperator> {

        public ChargingOperatorViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            super(context, parent, R.layout.item_location_details_charging_operator);
        }

        /**
         * Shows the operator name and website, and makes the website text take the tap.
         */
        public void bind(@NonNull ListItem.ChargingOperator item) {
            TextView name = itemView.findViewById(R.id.charging_station_operator_name);
            name.setText(item.getName());

            TextView website = itemView.findViewById(R.id.charging_station_operator_website);
            // A null website becomes an empty string, so a recycled row shows nothing rather than
            // the previous operator's site.
            String activeHotline = item.getWebsite() == null ? "" : item.getWebsite();
            website.setText(activeHotline);
            // The listener goes on the website view, not on the row, and a tap calls the item's
            // onClick callback whether or not a website is set.
            itemView.findViewById(R.id.charging_station_operator_website).setOnClickListener(new OperatorWebsiteClickListener(item));
        }
    }
}
