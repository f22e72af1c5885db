/*
 * Feeds a RecyclerView with ListItem subtypes, each shown by its own LocationDetailsViewHolder
 * subclass. For a position, getItemViewType maps the item class to an ItemViewType and gives
 * RecyclerView that constant's id. onCreateViewHolder turns the id back into the constant and
 * builds the matching holder with the context kept from construction. onBindViewHolder then casts
 * the holder to the class expected for the item and binds it. The three mappings must stay in
 * step, because a holder built for one type fails the cast when bound to another item class.
 */
package de.torvatec.connected.lib.listitem;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.listitem.ListItem.ChargingAuthenticationMethod;
import de.torvatec.connected.lib.listitem.ListItem.ChargingInfoHeader;
import de.torvatec.connected.lib.listitem.ListItem.ChargingOperator;
import de.torvatec.connected.lib.listitem.ListItem.ChargingOption;
import de.torvatec.connected.lib.listitem.ListItem.ChargingPaymentMethod;
import de.torvatec.connected.lib.listitem.ListItem.DealerAppointmentButton;
import de.torvatec.connected.lib.listitem.ListItem.EndTripButton;
import de.torvatec.connected.lib.listitem.ListItem.PhoneCallButton;
import de.torvatec.connected.lib.listitem.ListItem.PlanTripButton;
import de.torvatec.connected.lib.listitem.ListItem.PreferredDealerSection;
import de.torvatec.connected.lib.listitem.ListItem.ShareArrivalTimeButton;
import de.torvatec.connected.lib.listitem.ListItem.StartTripButton;
import de.torvatec.connected.lib.listitem.ListItem.StationHeader;
import de.torvatec.connected.lib.listitem.ListItem.TravelInfoHeader;
import de.torvatec.connected.lib.listitem.ListItem.WalkToDestinationButton;
import de.torvatec.connected.lib.listitem.ListItem.WalkToVehicleButton;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.EndTripViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.StartTripViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.ChargingDetailsViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.ChargingInfoHeaderViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.ChargingOperatorViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.ChargingOptionViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.ChargingValueViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.LocationHeaderLineTwoViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.LocationHeaderViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.PhoneCallViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.PlanTripViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.PreferredDealerViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.ScheduleServiceViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.ShareArrivalTimeViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.WalkToDestinationViewHolder;
import de.torvatec.connected.lib.listitem.LocationDetailsViewHolder.WalkToVehicleViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * ListAdapter is used raw, so getItem returns Object and each use casts it to ListItem. The
 * element type is fixed only by the ItemDiffCallback passed to the constructor.
 */
public final class TripInfoAdapter extends ListAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder reaching here was made by onCreateViewHolder, which
        // only returns LocationDetailsViewHolder instances.
        this.bindHolder((LocationDetailsViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type arrives as the int produced by getItemViewType, and createHolder resolves
        // it back to its ItemViewType.
        return (RecyclerView.ViewHolder)this.createHolder(parent, viewType);
    }

    /**
     * Checks the concrete class in a fixed order. A null item or an unlisted ListItem subtype
     * fails every instanceof check and throws NoWhenBranchMatchedException.
     */
    private final ItemViewType typeOf(ListItem item) {
        ItemViewType type;
        if(item instanceof StationHeader) {
            type = ItemViewType.HEADER_LINE_1;
        } else if(item instanceof TravelInfoHeader) {
            type = ItemViewType.HEADER_LINE_2;
        } else if(item instanceof PhoneCallButton) {
            type = ItemViewType.PHONE_CALL;
        } else if(item instanceof StartTripButton) {
            type = ItemViewType.START_ACTIVE_TRIP_BUTTON;
        } else if(item instanceof EndTripButton) {
            type = ItemViewType.END_ACTIVE_TRIP_BUTTON;
        } else if(item instanceof PlanTripButton) {
            type = ItemViewType.PLAN_TRIP_BUTTON;
        } else if(item instanceof DealerAppointmentButton) {
            type = ItemViewType.DEALER_APPOINTMENT_BUTTON;
        } else if(item instanceof PreferredDealerSection) {
            type = ItemViewType.PREFERRED_DEALER_SECTION;
        } else if(item instanceof ChargingInfoHeader) {
            type = ItemViewType.CHARGING_INFO_HEADER;
        } else if(item instanceof ChargingOption) {
            type = ItemViewType.CHARGING_OPTION;
        } else if(item instanceof ChargingOperator) {
            type = ItemViewType.CHARGING_OPERATOR;
        } else if(item instanceof ChargingPaymentMethod) {
            type = ItemViewType.CHARGING_PAYMENT_METHOD;
        } else if(item instanceof ChargingAuthenticationMethod) {
            type = ItemViewType.CHARGING_AUTHENTICATION_METHOD;
        } else if(item instanceof ShareArrivalTimeButton) {
            type = ItemViewType.SHARE_ARRIVAL_TIME;
        } else if(item instanceof WalkToVehicleButton) {
            type = ItemViewType.WALK_TO_VEHICLE;
        } else {
            if(!(item instanceof WalkToDestinationButton)) {
                throw new NoWhenBranchMatchedException();
            }

            type = ItemViewType.WALK_TO_DESTINATION;
        }

        return type;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses holders only among positions that return the same int. For example,
        // a WalkToVehicleButton maps to WALK_TO_VEHICLE, whose id is its ordinal, 14.
        ItemViewType item = this.typeOf((ListItem)getItem(position));
        return item.getId();
    }

    public LocationDetailsViewHolder<?> createHolder(ViewGroup parent, final int viewType) {
        // Reverses getItemViewType, so fromId(14) gives WALK_TO_VEHICLE and a
        // WalkToVehicleViewHolder is created. The context stored at construction, not the
        // parent's, is passed to each holder.
        return this.createHolderForType(this.context, parent, ItemViewType.Companion.fromId(viewType));
    }

    /**
     * Reads the item again by position and chooses the holder cast from the item's class. This
     * relies on RecyclerView supplying a holder created for this item's view type; otherwise the
     * cast throws ClassCastException.
     */
    public void bindHolder(LocationDetailsViewHolder<?> holder, int position) {
        ListItem item = (ListItem)getItem(position);
        if(item instanceof StationHeader) {
            ((LocationHeaderViewHolder)holder).bind((StationHeader)item);
        } else if(item instanceof TravelInfoHeader) {
            ((LocationHeaderLineTwoViewHolder)holder).bind((TravelInfoHeader)item);
        } else if(item instanceof PhoneCallButton) {
            ((PhoneCallViewHolder)holder).bind((PhoneCallButton)item);
        } else if(item instanceof StartTripButton) {
            ((StartTripViewHolder)holder).bind((StartTripButton)item);
        } else if(item instanceof EndTripButton) {
            ((EndTripViewHolder)holder).bind((EndTripButton)item);
        } else if(item instanceof PlanTripButton) {
            ((PlanTripViewHolder)holder).bind((PlanTripButton)item);
        } else if(item instanceof DealerAppointmentButton) {
            ((ScheduleServiceViewHolder)holder).bind((DealerAppointmentButton)item);
        } else if(item instanceof PreferredDealerSection) {
            ((PreferredDealerViewHolder)holder).bind((PreferredDealerSection)item);
        } else if(item instanceof ChargingInfoHeader) {
            ((ChargingInfoHeaderViewHolder)holder).bind((ChargingInfoHeader)item);
        } else if(item instanceof ChargingOperator) {
            ((ChargingOperatorViewHolder)holder).bind((ChargingOperator)item);
        } else if(item instanceof ChargingOption) {
            ((ChargingOptionViewHolder)holder).bind((ChargingOption)item);
        } else if(item instanceof ChargingPaymentMethod) {
            ((ChargingValueViewHolder)holder).bind((ChargingPaymentMethod)item);
        } else if(item instanceof ChargingAuthenticationMethod) {
            ((ChargingDetailsViewHolder)holder).bind((ChargingAuthenticationMethod)item);
        } else if(item instanceof ShareArrivalTimeButton) {
            ((ShareArrivalTimeViewHolder)holder).bind((ShareArrivalTimeButton)item);
        } else if(item instanceof WalkToVehicleButton) {
            ((WalkToVehicleViewHolder)holder).bind((WalkToVehicleButton)item);
        } else {
            // Same fall-through as in typeOf: a null item or an unlisted subtype throws here
            // instead of leaving the holder unbound.
            if(!(item instanceof WalkToDestinationButton)) {
                throw new NoWhenBranchMatchedException();
            }

            ((WalkToDestinationViewHolder)holder).bind((WalkToDestinationButton)item);
        }

    }

    /**
     * Builds a new holder on each call. Each of the 16 constants has its own case, so default is
     * reached only if a constant is added without one.
     */
    private final LocationDetailsViewHolder<?> createHolderForType(final Context context, final ViewGroup parent, ItemViewType itemViewType) {
        switch(itemViewType) {
            case HEADER_LINE_1:
                return (LocationDetailsViewHolder)(new LocationHeaderViewHolder(context, parent));
            case HEADER_LINE_2:
                return (LocationDetailsViewHolder)(new LocationHeaderLineTwoViewHolder(context, parent));
            case PHONE_CALL:
                return (LocationDetailsViewHolder)(new PhoneCallViewHolder(context, parent));
            case START_ACTIVE_TRIP_BUTTON:
                return (LocationDetailsViewHolder)(new StartTripViewHolder(context, parent));
            case END_ACTIVE_TRIP_BUTTON:
                return (LocationDetailsViewHolder)(new EndTripViewHolder(context, parent));
            case PLAN_TRIP_BUTTON:
                return (LocationDetailsViewHolder)(new PlanTripViewHolder(context, parent));
            case DEALER_APPOINTMENT_BUTTON:
                return (LocationDetailsViewHolder)(new ScheduleServiceViewHolder(context, parent));
            case PREFERRED_DEALER_SECTION:
                return (LocationDetailsViewHolder)(new PreferredDealerViewHolder(context, parent));
            case CHARGING_INFO_HEADER:
                return (LocationDetailsViewHolder)(new ChargingInfoHeaderViewHolder(context, parent));
            case CHARGING_OPTION:
                return (LocationDetailsViewHolder)(new ChargingOptionViewHolder(context, parent));
            case CHARGING_OPERATOR:
                return (LocationDetailsViewHolder)(new ChargingOperatorViewHolder(context, parent));
            case CHARGING_PAYMENT_METHOD:
                return (LocationDetailsViewHolder)(new ChargingValueViewHolder(context, parent));
            case CHARGING_AUTHENTICATION_METHOD:
                return (LocationDetailsViewHolder)(new ChargingDetailsViewHolder(context, parent));
            case SHARE_ARRIVAL_TIME:
                return (LocationDetailsViewHolder)(new ShareArrivalTimeViewHolder(context, parent));
            case WALK_TO_VEHICLE:
                return (LocationDetailsViewHolder)(new WalkToVehicleViewHolder(context, parent));
            case WALK_TO_DESTINATION:
                return (LocationDetailsViewHolder)(new WalkToDestinationViewHolder(context, parent));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public TripInfoAdapter(Context context) {
        // ListAdapter uses ItemDiffCallback to compare each newly submitted list with the current
        // one, so only rows reported as added, removed, moved or changed are updated.
        super((DiffUtil.ItemCallback)(new ItemDiffCallback()));
        this.context = context;
    }

    /**
     * Kept for the adapter's lifetime and passed to every holder that createHolderForType builds.
     */
    private final Context context;

    /**
     * One constant per ListItem subtype the adapter can show. The order of the constants fixes
     * their ids.
     */
    static enum ItemViewType {
        HEADER_LINE_1,
        HEADER_LINE_2,
        PHONE_CALL,
        START_ACTIVE_TRIP_BUTTON,
        END_ACTIVE_TRIP_BUTTON,
        PLAN_TRIP_BUTTON,
        DEALER_APPOINTMENT_BUTTON,
        PREFERRED_DEALER_SECTION,
        CHARGING_INFO_HEADER,
        CHARGING_OPTION,
        CHARGING_OPERATOR,
        CHARGING_PAYMENT_METHOD,
        CHARGING_AUTHENTICATION_METHOD,
        SHARE_ARRIVAL_TIME,
        WALK_TO_VEHICLE,
        WALK_TO_DESTINATION;
        /**
         * The id equals the ordinal, so inserting or reordering constants shifts the ids of those
         * after it. For example, a new first constant would make WALK_TO_DESTINATION 16 instead of
         * 15.
         */
        private final int id = this.ordinal();
        public static final Companion Companion = new Companion();

        public final int getId() {
            return this.id;
        }

        public static final class Companion {
            private Companion() {
            }

            // Looks up the view type whose id matches the given RecyclerView view type.
            public final ItemViewType fromId(int id) {
                // Scans all constants linearly. Since ids equal ordinals, an id from 0 to 15
                // matches at that same index.
                ItemViewType[] types = ItemViewType.values();
                int count = types.length;

                ItemViewType type;
                for(int index = 0; index < count; ++index) {
                    type = types[index];
                    if(type.getId() == id) {
                        return type;
                    }
                }

                // Reached for a negative id or one of 16 or more, which getItemViewType never
                // returns.
                throw new IllegalArgumentException("invalid ViewType id");
            }
        }
    }

    /**
     * Tells ListAdapter how to pair old and new items when a list is submitted.
     */
    private static final class ItemDiffCallback extends DiffUtil.ItemCallback<ListItem> {

        public ItemDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            // Identity is the item's type name. An old and a new item with equal getTypeName
            // values are paired, and areContentsTheSame then decides whether the row is rebound.
            return Intrinsics.areEqual(oldItem.getTypeName(), newItem.getTypeName());
        }

        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            // Contents match only when equals says so. A ListItem subtype whose equals compares
            // references therefore counts as changed after every submit and is rebound.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
