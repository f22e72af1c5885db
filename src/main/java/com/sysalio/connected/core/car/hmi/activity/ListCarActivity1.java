/*
 * The second list layout. List indexes 0 to 4 map to the browser_list1x widgets and labels of the
 * List1 layout, resolved in the resource set for the version id. The id arrays are filled once per
 * instance on first use. The waiting label ids reuse the version that was stored when an id array
 * was filled.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

public class ListCarActivity1 extends ListCarActivity {

    /**
     * This static value is shared by all instances of this class. Both waiting-label lookups below
     * read it.
     */
    private static String sVersion;

    private int[] sListIds = null;
    private int[] sLabelIds = null;

    @Override
    public int getStateId() {
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout("List1");
    }

    @Override
    protected CarView getLayoutView() {
        return (CarView)findWidgetById(CarResourceProvider
                .getVersion(getCoreManager().getVersionId()).getLayout("List1"));
    }

    @Override
    public CarList getListView(int index) {
        // The first call stores the version id and resolves all five list ids. Later calls skip
        // this block.
        if (sListIds == null) {
            sVersion = getCoreManager().getVersionId();

            sListIds = new int[] {
                CarResourceProvider.getVersion(sVersion).getId("browser_list11"),
                CarResourceProvider.getVersion(sVersion).getId("browser_list12"),
                CarResourceProvider.getVersion(sVersion).getId("browser_list13"),
                CarResourceProvider.getVersion(sVersion).getId("browser_list14"),
                CarResourceProvider.getVersion(sVersion).getId("browser_list15")
            };
        }

        // Indexes outside 0 to 4 return null.
        if (index < 0 || index >= sListIds.length) {
            return null;
        } else {
            return (CarList)findWidgetById(sListIds[index]);
        }
    }

    @Override
    public CarLabel getListLabel(int index) {
        // This fills its own array on first use and also refreshes the stored version.
        if (sLabelIds == null) {
            sVersion = getCoreManager().getVersionId();

            sLabelIds = new int[] {
                CarResourceProvider.getVersion(sVersion).getId("browser_lbl_list11"),
                CarResourceProvider.getVersion(sVersion).getId("browser_lbl_list12"),
                CarResourceProvider.getVersion(sVersion).getId("browser_lbl_list13"),
                CarResourceProvider.getVersion(sVersion).getId("browser_lbl_list14"),
                CarResourceProvider.getVersion(sVersion).getId("browser_lbl_list15")
            };
        }

        if (index < 0 || index >= sLabelIds.length) {
            return null;
        } else {
            return (CarLabel)findWidgetById(sLabelIds[index]);
        }
    }

    @Override
    public int getWaitingHeaderLabelId() {
        // This reads the stored version, not the core manager. In onCreate the getListView loop
        // runs first, which sets the version before this id is needed.
        return CarResourceProvider.getVersion(sVersion).getId("browser_lbl_waiting_header1");
    }

    @Override
    public int getWaitingErrorBodyLabelId() {
        // Like the header id, this depends on the version stored by an earlier list or label
        // lookup.
        return CarResourceProvider.getVersion(sVersion).getId("browser_lbl_waiting_error_body1");
    }

}
