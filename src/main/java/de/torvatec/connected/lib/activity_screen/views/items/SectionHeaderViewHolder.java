/*
 * RecyclerView holder for a section header row. It binds its title view once at construction, and
 * each bind maps the header's section to a localized string resource.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.activity_screen.presentation.ActivitySectionHeader;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        // Binding here works even though the field is declared below, because the field has no
        // initializer that could overwrite the bound view.
        ButterKnife.bind(this, itemView);
    }

    @BindView(R2.id.section_title)
    TextView sectionTitleTextView;

    public void bindSection(ActivitySectionHeader section, Context context) {
        String title;
        // Only the four listed sections have a title; any other section throws
        // IllegalStateException, so a new section needs a case here.
        switch (section.getSection()) {
            case SAVED_FOR_LATER_TRIPS:
                title = context.getString(R.string.activity_screen_saved_trips);
                break;
            case SCHEDULED_TRIPS:
                title = context.getString(R.string.activity_screen_scheduled_trips);
                break;
            case REMOTE_SOFTWARE_UPGRADES:
                title = context.getString(R.string.activity_screen_remote_software_upgrade_title);
                break;
            case GENERAL_ITEMS:
                title = context.getString(R.string.activity_screen_general_title);
                break;
            default:
                throw new IllegalStateException("Unknown section");
        }
        sectionTitleTextView.setText(title);
    }
}
