/*
 * Shows a list of settings entries in a RecyclerView, where each row is an inflated layout with a
 * text label and an icon chosen from the row's SettingType. setItems refills the adapter's own
 * item list and asks the view to redraw. RecyclerView then calls onCreateViewHolder and
 * onBindViewHolder, which hand off to createHolder and bindHolder. Binding fills the row through
 * the holder's bind and attaches a click listener that passes that row's SettingType to the
 * callback given to the constructor.
 */
package de.torvatec.connected.lib.settings.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.settings.model.SettingType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder> implements SettingsListView {

    /**
     * Set once in the constructor and called with the SettingType of whichever row is tapped.
     */
    private final kotlin.jvm.functions.Function1<SettingType, Unit> onItemClick;


    /**
     * Owned by the adapter and refilled in place by setItems, so positions here always match
     * getItemCount; it is empty until the first setItems call.
     */
    private List<SettingType> items = new ArrayList<SettingType>();


    @Override
    public void onBindViewHolder(SettingsViewHolder holder, int position) {
        // Delegates to bindHolder, which sets the row's text and icon and builds a new click
        // listener for it.
        bindHolder(holder, position);
    }

    @Override
    public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Accepts a callback for any supertype of SettingType and stores it as Function1<SettingType,
     * Unit>; the cast only narrows the generic type, which is erased, so no check happens at
     * runtime. A null callback fails fast in the check below.
     */
    public SettingsAdapter(kotlin.jvm.functions.Function1<? super SettingType, Unit> doOnClick) {
        Intrinsics.checkParameterIsNotNull(doOnClick, "doOnClick");
        this.onItemClick = (kotlin.jvm.functions.Function1<SettingType, Unit>) doOnClick;

    }

    @Override
    public int getItemCount() {
        // Zero before the first setItems call, which gives an empty list on screen.
        return this.items.size();
    }


    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    public SettingsViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutResources.item_settings, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return (new SettingsAdapter.SettingsViewHolder(view));
    }


    /**
     * An out-of-range position makes List.get throw. A new listener is built on every bind, so a
     * recycled row reports the setting it shows now, not the one from an earlier binding.
     */
    public void bindHolder(final SettingsViewHolder viewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        final SettingType setting = this.items.get(position);
        // Copied into a final local so the anonymous listener can capture it alongside the final
        // setting.
        final kotlin.jvm.functions.Function1<SettingType, Unit> clickHandler = this.onItemClick;
        viewHolder.bind(setting);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.itemView, new View.OnClickListener() {
            public final void onClick(View it) {
                clickHandler.invoke(setting);
            }
        });
    }


    @Override
    public void setItems(List<? extends SettingType> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // Clearing first makes the new list replace the old one completely; an empty argument
        // empties the list.
        this.items.clear();
        this.items.addAll((Collection) items);
        // No per-item difference is computed, so every visible row is rebound.
        this.notifyDataSetChanged();

    }


    public static final class SettingsViewHolder extends RecyclerView.ViewHolder {


        public SettingsViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        /**
         * Each known SettingType maps to one string resource and one drawable. For example, UNITS
         * gives the settings_unit_title text with ic_units, and REMOTE_SOFTWARE_UPDATE gives
         * rsu_title with ic_remote_software_update. A type that matches no case leaves icon at -1
         * and settingName empty.
         */
        public final void bind(SettingType setting) {
            Intrinsics.checkParameterIsNotNull(setting, "setting");

            // -1 marks that no case below matched.
            int icon = -1;
            String settingName = "";
            switch (setting) {
                case UNITS:
                    View view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    Resources resources = view.getResources();
                    settingName = resources.getString(ResourceIds.StringResources.settings_unit_title);
                    Intrinsics.checkExpressionValueIsNotNull(settingName, "itemView.resources.getSt…ring.settings_unit_title)");
                    icon = ResourceIds.DrawableIds.ic_units;
                    break;
                case SEND_FEEDBACK:
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    resources = view.getResources();
                    settingName = resources.getString(ResourceIds.StringResources.settings_send_feedback);
                    Intrinsics.checkExpressionValueIsNotNull(settingName, "itemView.resources.getSt…g.settings_send_feedback)");
                    icon = ResourceIds.DrawableIds.ic_feedback;
                    break;
                case FAQ:
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    resources = view.getResources();
                    settingName = resources.getString(ResourceIds.StringResources.settings_faq);
                    Intrinsics.checkExpressionValueIsNotNull(settingName, "itemView.resources.getSt…ng(R.string.settings_faq)");
                    icon = ResourceIds.DrawableIds.ic_faq;
                    break;
                case PERMISSIONS:
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    resources = view.getResources();
                    settingName = resources.getString(ResourceIds.StringResources.settings_permissions);
                    Intrinsics.checkExpressionValueIsNotNull(settingName, "itemView.resources.getSt…ing.settings_permissions)");
                    icon = ResourceIds.DrawableIds.ic_lock;
                    break;
                case EDRIVE:
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    resources = view.getResources();
                    settingName = resources.getString(ResourceIds.StringResources.settings_edrive);
                    Intrinsics.checkExpressionValueIsNotNull(settingName, "itemView.resources.getSt…R.string.settings_edrive)");
                    icon = ResourceIds.DrawableIds.ic_edrive;
                    break;
                case REMOTE_SOFTWARE_UPDATE:
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    resources = view.getResources();
                    settingName = resources.getString(ResourceIds.StringResources.rsu_title);
                    Intrinsics.checkExpressionValueIsNotNull(settingName, "itemView.resources.getString(R.string.rsu_title)");
                    icon = ResourceIds.DrawableIds.ic_remote_software_update;
                    break;
                case FINANCIAL_SERVICES:
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    resources = view.getResources();
                    settingName = resources.getString(ResourceIds.StringResources.settings_financial_services_title);
                    Intrinsics.checkExpressionValueIsNotNull(settingName, "itemView.resources.getSt…financial_services_title)");
                    icon = ResourceIds.DrawableIds.ic_units;
                    break;
                case ABOUT:
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    resources = view.getResources();
                    settingName = resources.getString(ResourceIds.StringResources.settings_about);
                    Intrinsics.checkExpressionValueIsNotNull(settingName, "itemView.resources.getSt…(R.string.settings_about)");
                    icon = ResourceIds.DrawableIds.ic_information;
                    break;
                case SMART_ACCESS:
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    resources = view.getResources();
                    settingName = resources.getString(ResourceIds.StringResources.smart_access_settings);
                    Intrinsics.checkExpressionValueIsNotNull(settingName, "itemView.resources.getSt…ng.smart_access_settings)");
                    icon = ResourceIds.DrawableIds.ic_digital_key;
                    break;
                case BENDER:
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    resources = view.getResources();
                    settingName = resources.getString(ResourceIds.StringResources.bender);
                    Intrinsics.checkExpressionValueIsNotNull(settingName, "itemView.resources.getString(R.string.bender)");
                    icon = ResourceIds.DrawableIds.ic_bender;
                    break;
                default:
                    break;
            }


            // The label is written only when a case matched; otherwise the TextView keeps its
            // current text.
            if (icon != -1) {
                View view3 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                TextView textView = (TextView) view3.findViewById(ResourceIds.IdResources.settings_option_text_view);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.settings_option_text_view");
                textView.setText((CharSequence) settingName);
            }
            // The views are looked up from itemView on each bind; the holder keeps no cached
            // references to them.
            View view3 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
            ImageView imageView = (ImageView) view3.findViewById(ResourceIds.IdResources.settings_option_image_view);
            imageView.setImageResource(icon);
        }
    }
}
