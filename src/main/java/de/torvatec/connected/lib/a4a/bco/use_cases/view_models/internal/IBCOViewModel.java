/*
 * Contract for storing and reading back a view model's latest Android Bundle.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal;

import android.os.Bundle;

public interface IBCOViewModel {

    void setLastBundle(Bundle bundle);

    Bundle getLastBundle();
}
