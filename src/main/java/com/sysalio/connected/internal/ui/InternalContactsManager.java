package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.ui.ContactsManager;

/**
 * Internal implementation of ContactsManager service
 * 
 */
public class InternalContactsManager implements ContactsManager {

    private final InternalApplication mInternalApplication;

    /**
     * Instantiates a new internal contacts manager
     * 
     * @param application
     *            instance of the InternalApplication for communication with underlying framework
     */
    public InternalContactsManager(InternalApplication application) {
        mInternalApplication = application;
    }

    @Override
    public final void callNumber(String number) {
        mInternalApplication.triggerActionEvent(ActionType.CALL, number);
    }

    @Override
    public final void lookupPhoneNumber(String name) {
        mInternalApplication.triggerActionEvent(ActionType.LOOKUP, name);
    }

    @Override
    public final void lookupEmailAddress(String name) {
        mInternalApplication.triggerActionEvent(ActionType.LOOKUP, name);
    }

}
