/*
 * Supplies the third list layout: it resolves the "List3" layout, five list widgets and five
 * matching labels by index 0 to 4, and the waiting header and error-body label ids, all from the
 * resource set of the version the core manager reports. getStateId stores that version in the
 * static sVersion, which getLayoutView and both waiting-label methods then read, so getStateId
 * must run before them. The list and label id arrays are built lazily, once per instance.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

public class ListCarActivity3 extends ListCarActivity {

    private int[] sListIds = null;
    private int[] sLabelIds = null;

    private static String sVersion;

    @Override
    public int getStateId() {
        // Storing the version here lets getLayoutView and the waiting-label methods resolve ids
        // without asking the core manager again.
        sVersion = getCoreManager().getVersionId();
        return CarResourceProvider.getVersion(sVersion).getLayout(
                    "List3");
    }

    @Override
    protected CarView getLayoutView() {
        return (CarView) findWidgetById(CarResourceProvider.getVersion(sVersion)
                .getLayout("List3"));
    }

    @Override
    public CarList getListView(int i) {
        if (sListIds == null) {
            sVersion = getCoreManager().getVersionId();
            sListIds = new int[] {
                    CarResourceProvider.getVersion(sVersion).getId("browser_list31"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list32"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list33"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list34"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list35"), };
        }
        // Index 4 maps to browser_list35; any index outside 0 to 4 yields null.
        if ((i < 0) || (i >= sListIds.length)) {
            return null;
        }
        return (CarList) findWidgetById(sListIds[i]);
    }

    @Override
    public CarLabel getListLabel(int i) {
        if (sLabelIds == null) {
            // This rewrites the shared static version, so the waiting-label methods use whatever
            // value the last writer among getStateId, getListView and getListLabel stored.
            sVersion = getCoreManager().getVersionId();
            sLabelIds = new int[] {
                    CarResourceProvider.getVersion(sVersion).getId(
                            "browser_lbl_list31"),
                    CarResourceProvider.getVersion(sVersion).getId(
                            "browser_lbl_list32"),
                    CarResourceProvider.getVersion(sVersion).getId(
                            "browser_lbl_list33"),
                    CarResourceProvider.getVersion(sVersion).getId(
                            "browser_lbl_list34"),
                    CarResourceProvider.getVersion(sVersion).getId(
                            "browser_lbl_list35"), };
        }
        if ((i < 0) || (i >= sLabelIds.length)) {
            return null;
        }
        return (CarLabel) findWidgetById(sLabelIds[i]);
    }

    @Override
    public int getWaitingHeaderLabelId() {
        return CarResourceProvider.getVersion(sVersion).getId(
                "browser_lbl_waiting_header3");
    }

    @Override
    public int getWaitingErrorBodyLabelId() {
        return CarResourceProvider.getVersion(sVersion).getId(
                "browser_lbl_waiting_error_body3");
    }

}
