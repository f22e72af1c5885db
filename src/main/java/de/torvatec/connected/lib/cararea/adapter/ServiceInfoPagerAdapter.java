/*
 * Supplies a one-page pager whose single page shows remote service status, with the fragment
 * chosen from the vehicle category passed at construction.
 */
package de.torvatec.connected.lib.cararea.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.a4a_status.A4AStatusFragment;
import de.torvatec.connected.lib.af.softwareupdate.RemoteStatusFragment;
import de.torvatec.connected.lib.cararea.model.types.VehicleCategory;

public class ServiceInfoPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private VehicleCategory vehicleInfo;

    public ServiceInfoPagerAdapter(FragmentManager manager, Context context, VehicleCategory vehicleInfo) {
        super(manager);
        this.context = context;
        this.vehicleInfo = vehicleInfo;
    }

    @Override public CharSequence getPageTitle(int position) {
        return context.getString(ResourceIds.Strings.remote_service_info);
    }

    /**
     * Position is ignored because getCount is 1. Categories with info type A4A_INFO (A4A_ONLY,
     * MAPPED_A4A, NOT_SUPPORTED) get an A4A status fragment, and every other category, NO_VEHICLE
     * included, gets a RemoteStatusFragment. vehicleInfo must not be null.
     */
    @Override public Fragment getItem(int position) {
        if (vehicleInfo.getInfoType() == VehicleCategory.InfoType.A4A_INFO) {
            return A4AStatusFragment.newInstance(false);
        } else {
            return RemoteStatusFragment.create();
        }
    }

    @Override public int getCount() {
        return 1;
    }
}
