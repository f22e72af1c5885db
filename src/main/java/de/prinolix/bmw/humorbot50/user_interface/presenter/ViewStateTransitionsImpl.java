/*
 * Keeps the current ViewState, starting in loading. Each transition replaces that state and
 * returns the new one. An error state persists through refresh and toggleResult. Only showLoading
 * leaves it, and showError can enter it again from any state.
 */
package de.prinolix.bmw.humorbot50.user_interface.presenter;

/**
 * Straightforward implementation of the state transitions.
 */
public final class ViewStateTransitionsImpl implements ViewStateTransitions {

    /**
     * A single shared loading instance, so every loading transition returns this same object.
     */
    private final ViewState loadingState = new ViewState(
            /* loading = */   true,
            /* error = */    false,
            /* success = */ false);

    private ViewState currentState = loadingState;

    @Override
    public ViewState refresh() {

        // For example, after showError, refresh returns a new error state again; from loading or
        // success it returns loadingState.
        currentState = currentState.shouldShowError() ?
                new ViewState(
                        /* loading = */false,
                        /* error = */  true,
                        /* success = */ false) :
                loadingState;

        return currentState;
    }

    @Override
    public ViewState toggleResult() {

        // From loading or success this yields success; from an error state it stays in error.
        currentState = currentState.shouldShowError() ?
                new ViewState(
                        /* loading = */false,
                        /* error = */  true,
                        /* success = */ false) :
                new ViewState(
                        /* loading = */false,
                        /* error = */  false,
                        /* success = */ true);

        return currentState;
    }

    @Override
    public ViewState showError() {

        currentState = new ViewState(
                /* loading = */false,
                /* error = */  true,
                /* success = */ false);

        return currentState;
    }

    @Override
    public ViewState showLoading() {

        currentState = loadingState;

        return currentState;
    }

}
