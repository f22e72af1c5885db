/*
 * Shows a popup made of a header list and an actions list. Both lists are registered in
 * mCoreManager under "<ident>:0" and "<ident>:1", where ident is the current core ident or "POP"
 * when that ident is empty. A tap on an action hides the popup through the HMI manager. It then
 * reports "<ident>:1:<position>" via mSender.onPopupActionClick.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

/**
 * Car activity showing a popup with a list of actions.
 *
 */
public class PopupCarActivity extends BaseCarActivity {
    private final Logger sLogger = Logger.getLogger("connected.car.core", getClass().getSimpleName());

    /**
     * Set in onCreate from the "popup_lstActions" id, the same widget registerWidgets stores under
     * index 1.
     */
    private CarList mActionsList;

    /**
     * Constructs a new instance.
     */
    public PopupCarActivity() {
    }

    @Override
    public int getStateId() {
        return CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout("Popup");
    }

    @Override
    protected CarView getLayoutView() {
        return (CarView) findWidgetById(CarResourceProvider.getVersion(getCoreManager().getVersionId()).getLayout("Popup"));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        /* ID1 */
        mActionsList = (CarList) findWidgetById(CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("popup_lstActions"));
        mActionsList.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick(CarList list, int position) {
                /*
                 * We have received a user click therefore the popup
                 * will automatically be hidden
                 */
                getCarApplication().getHmiManager().hidePopup(CarResourceProvider.getVersion(getCoreManager().getVersionId()).getEvent("PopupEvent"));

                sLogger.d("onItemClick(%d, %d)",
                        list.getId(),
                        position
                );

                // With an empty current ident and position 2 this gives "POP:1:2"; the 1 is the
                // actions list index also used in registerWidgets.
                String ident = String.format("%s:%d:%d",
                        mCoreManager.getCurrentIdent().isEmpty() ? "POP" : mCoreManager.getCurrentIdent(),
                        1,
                        position);
                mSender.onPopupActionClick(ident);
            }
        });
    }

    @Override
    protected void registerWidgets() {
        // An empty current ident falls back to "POP", the same fallback the click handler uses, so
        // registered keys and sent idents share a prefix.
        String ident = mCoreManager.getCurrentIdent();
        if(ident.isEmpty()) {
            ident = "POP";
        }

        // Index 0 is the header list and index 1 the actions list; only index 1 appears in click
        // idents.
        String headerIdent = String.format("%s:%d", ident, 0);
        mCoreManager.putObject(headerIdent, findWidgetById(CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("popup_lstHeader")));

        String actionsIdent = String.format("%s:%d", ident, 1);
        mCoreManager.putObject(actionsIdent, findWidgetById(CarResourceProvider.getVersion(getCoreManager().getVersionId()).getId("popup_lstActions")));
    }

    @Override
    public String getIdent() {
        return "POP";
    }
}
