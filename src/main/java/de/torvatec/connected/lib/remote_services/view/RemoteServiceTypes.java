/*
 * Pager adapter whose page list is decided once, in the constructor, from the vehicle's flags.
 * getItem and getPageTitle map a position to its page type and build a new fragment or a title
 * string for it.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a_status.A4AStatusFragment;
import de.torvatec.connected.lib.af.softwareupdate.RemoteStatusFragment;
import de.torvatec.connected.lib.cararea.model.types.VehicleCategory;
import de.torvatec.connected.lib.edrive.views.EdriveTabFragment;

/**
 * Pages of the car area for a vehicle with remote services: the remote services, eDrive when the
 * vehicle has it, and the info page when the vehicle has one.
 */
public class RemoteServiceTypes extends FragmentStatePagerAdapter {

    public enum RemoteServiceType {
        REMOTE,
        EDRIVE,
        INFO
    }

    private final Context context;
    private final VehicleCategory vehicleInfo;
    /**
     * The page order is fixed: REMOTE always first, then EDRIVE, then INFO. With eDrive off and an
     * A4A_INFO info type the list is [REMOTE, INFO], so position 1 yields an A4AStatusFragment.
     */
    private final List<RemoteServiceType> tabs = new ArrayList<>();

    public RemoteServiceTypes(FragmentManager manager, Context context, VehicleCategory vehicleInfo) {
        super(manager);
        this.context = context;
        this.vehicleInfo = vehicleInfo;
        tabs.add(RemoteServiceType.REMOTE);
        if (vehicleInfo.getShowEdrive()) {
            tabs.add(RemoteServiceType.EDRIVE);
        }
        if (vehicleInfo.getInfoType() != VehicleCategory.InfoType.NONE) {
            tabs.add(RemoteServiceType.INFO);
        }
    }

    public RemoteServiceType getTabType(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return tabs.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        switch (getTabType(position)) {
            case EDRIVE:
                return EdriveTabFragment.Companion.newInstance();
            case INFO:
                // Any info type other than NONE and A4A_INFO gets the generic remote status page.
                if (vehicleInfo.getInfoType() == VehicleCategory.InfoType.A4A_INFO) {
                    return A4AStatusFragment.newInstance(false);
                }
                return RemoteStatusFragment.create();
            // Only REMOTE reaches the default branch.
            default:
                return RemoteServicesFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (getTabType(position)) {
            case EDRIVE:
                return context.getString(R.string.remote_service_edrive);
            case INFO:
                return context.getString(R.string.remote_service_info);
            default:
                return context.getString(R.string.remote_service_remote);
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
