/*
 * Supplies the second list layout of the car browser screen: it resolves the "List2" layout view
 * and five list widgets with five matching labels, chosen by index 0 to 4, from the resource set
 * of the version the core manager reports. The list and label id arrays are each built lazily on
 * first use and kept per instance. Building them also stores the version in the static sVersion,
 * which the two waiting-label methods read, so getListView or getListLabel must run before those.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

public class ListCarActivity2 extends ListCarActivity {

    /**
     * Filled once per instance on the first getListView call and reused afterwards, even if the
     * core manager later reports another version id.
     */
    private int[] sListIds = null;
    private int[] sLabelIds = null;

    /**
     * Static, so every instance of this class shares it; it is written only while an id array is
     * being built.
     */
    private static String sVersion;

    @Override
    public int getStateId() {
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout(
                "List2");
    }

    @Override
    protected CarView getLayoutView() {
        return (CarView) findWidgetById(CarResourceProvider.getVersion(
                getCoreManager().getVersionId()).getLayout("List2"));
    }

    @Override
    public CarList getListView(int i) {
        if (sListIds == null) {
            sVersion = getCoreManager().getVersionId();
            sListIds = new int[] {
                    CarResourceProvider.getVersion(sVersion).getId("browser_list21"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list22"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list23"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list24"),
                    CarResourceProvider.getVersion(sVersion).getId("browser_list25"), };
        }
        // Five ids give valid indexes 0 to 4: i = 2 returns the widget for browser_list23, while i
        // = 5 or i = -1 returns null instead of throwing.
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
                            .getId("browser_lbl_list21"),
                    CarResourceProvider.getVersion(sVersion)
                            .getId("browser_lbl_list22"),
                    CarResourceProvider.getVersion(sVersion)
                            .getId("browser_lbl_list23"),
                    CarResourceProvider.getVersion(sVersion)
                            .getId("browser_lbl_list24"),
                    CarResourceProvider.getVersion(sVersion)
                            .getId("browser_lbl_list25"), };
        }
        if ((i < 0) || (i >= sLabelIds.length)) {
            return null;
        }
        return (CarLabel) findWidgetById(sLabelIds[i]);
    }

    @Override
    public int getWaitingHeaderLabelId() {
        // Reads the static version written during array building; until getListView or
        // getListLabel has run in this class, it is still null.
        return CarResourceProvider.getVersion(sVersion).getId(
                "browser_lbl_waiting_header2");
    }

    @Override
    public int getWaitingErrorBodyLabelId() {
        return CarResourceProvider.getVersion(sVersion).getId(
                "browser_lbl_waiting_error_body2");
    }

}
