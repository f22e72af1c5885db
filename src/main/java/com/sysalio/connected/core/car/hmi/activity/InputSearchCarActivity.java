package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarInput;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;

import java.util.Arrays;

/**
 * Search speller, identified as "Is". It adds a suggestion list, and choosing a suggestion ends
 * the input.
 */
public class InputSearchCarActivity extends InputCarActivity {

    /** List Adapter for the suggestion list */
    private TextCarListAdapter mSuggestionListAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        mSuggestionListAdapter = new TextCarListAdapter();
        // The suggestion listener is registered after super.onCreate(), because mCarInput is only
        // set there.
        mCarInput.setOnInputSuggestionListener(new CarInput.OnInputSuggestionListener() {
            @Override
            public void onInputSuggestion(CarInput carInput, int index) {
                handleOnInputSuggestion(index);
            }
        });
    }

    @Override
    protected CarView getLayoutView() {
        CarView layoutView = null;
        layoutView = (CarView)findWidgetById(CarResourceProvider
            .getVersion(getCoreManager().getVersionId()).getLayout(
                "InputSpellerSearch"));
        return layoutView;
    }

    @Override
    public int getStateId() {
        return CarResourceProvider.getVersion(getCoreManager().getVersionId())
            .getLayout("InputSpellerSearch");
    }

    @Override
    protected int getSpellerId() {
        return CarResourceProvider.getVersion(getCoreManager().getVersionId())
            .getId("inputSpeller_search");
    }

    /**
     * Sets the suggestion list of the search input. <p>
     * <b>WARNING:</b>
     * This function has to be only used in the Search Speller model;
     * otherwise the call fails and is only logged.
     * @param list the data list for the suggestion list.
     */
    public void setSuggestionList(String[] list) {
        sLogger.d("setSuggestionList(%s)", list.toString());
        mSuggestionListAdapter.clear();
        mSuggestionListAdapter.addItems(Arrays.asList(list));
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                sLogger.d("setSuggestionList - adapter size = %s",
                    mSuggestionListAdapter.size());
                // setInputSuggestions throws IllegalStateException when the speller is not of the
                // search model. That case is only logged.
                try {
                    mCarInput.setInputSuggestions(mSuggestionListAdapter);
                } catch (IllegalStateException e) {
                    sLogger.w("setSuggestionList() call failed by wrong model type");
                }
            }
        });
    }

    /**
     * Handles notifying the Car App about a made selection.
     * @param index index of item in list selected
     */
    protected void handleOnInputSuggestion(int index) {
        // The chosen suggestion replaces the typed word before the result is sent. index must be
        // valid for the adapter's current items.
        mInputWord = mSuggestionListAdapter.getItem(index);
        notifyInputResult(index);
    }

    /**
     * Fire the current user selection and route the user to the following state
     * / activity.
     */
    @Override
    protected void notifyInputResult(int index) {
        mSender.onSuggestionSelected(getCoreManager().getCurrentIdent(), index);

        String ident = getCoreManager().getTargetIdent(
            getCoreManager().getCurrentIdent() + ":0");
        if (ident != null) {
            Class cls = getCoreManager().getTargetActivity(ident);
            if (cls != null) {
                startCarActivity(cls, null);
            } else {
                sLogger.d("notifyInputResult - No target CarActivity found!");
            }
        }
    }

    @Override
    public String getIdent() {
        return "Is";
    }

    @Override
    protected void handleOnInputSelected() {
        // Not used at the moment
    }
}
