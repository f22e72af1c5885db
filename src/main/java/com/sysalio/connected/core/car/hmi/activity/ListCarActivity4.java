/*
 * Supplies the fourth list layout: the "List4" layout view, five list widgets and five matching
 * labels by index 0 to 4, and the waiting header and error-body label ids, each resolved through
 * the resource set of the core manager's current version. The layout and waiting-label methods
 * query the version directly, so they need no particular call order. The static sVersion is read
 * only inside the array-building blocks, right after they set it.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

public class ListCarActivity4 extends ListCarActivity {

    private int[] sListIds = null;
    private int[] sLabelIds = null;

    private static String sVersion;

    @Override
    public int getStateId() {
        // The stored value is not used by this method, which queries the core manager again to
        // resolve the layout.
        sVersion = getCoreManager().getVersionId();
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout(
                "List4");
    }

    @Override
    protected CarView getLayoutView() {
        return (CarView) findWidgetById(CarResourceProvider.getVersion(
                getCoreManager().getVersionId()).getLayout("List4"));
    }

    @Override
    public CarList getListView(int i) {
        // Built on the first call only; once filled, the cached ids stay with this instance
        // whatever version the core manager reports later.
        if (sListIds == null) {
            sVersion = getCoreManager().getVersionId();
            sListIds = new int[] {
                    CarResourceProvider.getVersion(sVersion).getId("browser_list41"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list42"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list43"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list44"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list45"), };
        }
        if ((i < 0) || (i >= sListIds.length)) {
            return null;
        }
        return (CarList) findWidgetById(sListIds[i]);
    }

    @Override
    public CarLabel getListLabel(int i) {
        if (sLabelIds == null) {
            sVersion = getCoreManager().getVersionId();
            sLabelIds = new int[] {
                    CarResourceProvider.getVersion(sVersion)
                            .getId("browser_lbl_list41"),
                    CarResourceProvider.getVersion(sVersion)
                            .getId("browser_lbl_list42"),
                    CarResourceProvider.getVersion(sVersion)
                            .getId("browser_lbl_list43"),
                    CarResourceProvider.getVersion(sVersion)
                            .getId("browser_lbl_list44"),
                    CarResourceProvider.getVersion(sVersion)
                            .getId("browser_lbl_list45"), };
        }
        // The same bounds rule applies here: indexes 0 to 4 map to browser_lbl_list41 through
        // browser_lbl_list45, and any other index returns null.
        if ((i < 0) || (i >= sLabelIds.length)) {
            return null;
        }
        return (CarLabel) findWidgetById(sLabelIds[i]);
    }

    @Override
    public int getWaitingHeaderLabelId() {
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId(
                "browser_lbl_waiting_header4");
    }

    @Override
    public int getWaitingErrorBodyLabelId() {
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId(
                "browser_lbl_waiting_error_body4");
    }

}
