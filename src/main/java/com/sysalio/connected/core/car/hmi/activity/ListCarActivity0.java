/*
 * The first of the five list layouts. List indexes 0 to 4 map to the browser_list0x widgets, and
 * the matching label ids come from the List0 resources. All of these are looked up in the resource
 * set for the core manager's version id. The id arrays are filled once per instance on first use
 * and then reused. Indexes outside 0 to 4 give null.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

public class ListCarActivity0 extends ListCarActivity {

    /**
     * The field is static, so all instances of this class share it. It is overwritten each time an
     * id array is filled.
     */
    private static String sVersion;

    /**
     * These arrays are per instance, despite the prefix. They stay null until the first lookup.
     */
    private int[] sListIds = null;
    private int[] sLabelIds = null;

    @Override
    public int getStateId() {
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout("List0");
    }

    @Override
    protected CarView getLayoutView() {
        CarView layoutView = (CarView)findWidgetById(CarResourceProvider
            .getVersion(getCoreManager().getVersionId()).getLayout("List0"));
        return layoutView;
    }

    @Override
    public CarList getListView(int index) {
        // The ids are resolved once, on the first call. Later calls reuse them even if the version
        // id changes.
        if (sListIds == null) {
            sVersion = getCoreManager().getVersionId();

            sListIds = new int[] {
                CarResourceProvider.getVersion(sVersion).getId("browser_list01"),
                CarResourceProvider.getVersion(sVersion).getId("browser_list02"),
                CarResourceProvider.getVersion(sVersion).getId("browser_list03"),
                CarResourceProvider.getVersion(sVersion).getId("browser_list04"),
                CarResourceProvider.getVersion(sVersion).getId("browser_list05")
            };
        }

        // Out-of-range indexes return null rather than throwing. The base class loops only over 0
        // to 4.
        if (index < 0 || index >= sListIds.length) {
            return null;
        } else {
            return (CarList)findWidgetById(sListIds[index]);
        }
    }

    @Override
    public CarLabel getListLabel(int index) {
        if (sLabelIds == null) {
            sVersion = getCoreManager().getVersionId();

            sLabelIds = new int[] {
                CarResourceProvider.getVersion(sVersion).getId("browser_lbl_list01"),
                CarResourceProvider.getVersion(sVersion).getId("browser_lbl_list02"),
                CarResourceProvider.getVersion(sVersion).getId("browser_lbl_list03"),
                CarResourceProvider.getVersion(sVersion).getId("browser_lbl_list04"),
                CarResourceProvider.getVersion(sVersion).getId("browser_lbl_list05")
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
        // This id is resolved from the current version id on every call, unlike the list ids.
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("browser_lbl_waiting_header0");
    }

    @Override
    public int getWaitingErrorBodyLabelId() {
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("browser_lbl_waiting_error_body0");
    }
}
