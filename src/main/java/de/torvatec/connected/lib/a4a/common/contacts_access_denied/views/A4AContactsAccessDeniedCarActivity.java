/*
 * A car activity whose only behaviour is reporting state id 15.
 */
package de.torvatec.connected.lib.a4a.common.contacts_access_denied.views;

import com.sysalio.connected.ui.CarActivity;

public final class A4AContactsAccessDeniedCarActivity extends CarActivity {
    @Override
    public int getStateId() {
        return 15;
    }
}
