package de.prinolix.bmw.humorbot50.user_interface.presenter;

/**
 * ViewState transitions.
 */
public interface ViewStateTransitions {

    /**
     * Moves to the loading state, or keeps showing the error if one is shown.
     *
     * @return next Viewstate
     */
    ViewState refresh();

    /**
     * Moves to the success state, or keeps showing the error if one is shown.
     *
     * @return next Viewstate
     */
    ViewState toggleResult();


    /**
     * Moves to the error state.
     *
     * @return next Viewstate
     */
    ViewState showError();

    /**
     * Moves to the loading state.
     *
     * @return next Viewstate
     */
    ViewState showLoading();

}
