/*
 * Holds one action URL given at construction and passes it, with a new UrlParser, to each
 * ActionUrlPresenterImpl it provides.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.util.UrlParser;
import de.torvatec.connected.lib.preconditioning.presentation.ActionUrlPresenter;
import de.torvatec.connected.lib.preconditioning.presentation.ActionUrlPresenterImpl;

public final class ActionUrlModule {

    private final String actionUrl;

    public ActionUrlModule(final String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public ActionUrlPresenter provideActionUrlAccess() {
        // No presenter is cached, so each call returns a separate presenter.
        return new ActionUrlPresenterImpl(new UrlParser(), this.actionUrl);
    }
}
