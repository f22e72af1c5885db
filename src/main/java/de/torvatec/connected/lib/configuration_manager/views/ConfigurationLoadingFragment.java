/*
 * Shows a loading area while it asks the injected MarketingSwitchSource whether GDPR consent is
 * required, then hides that area and hands the answer to the host activity through
 * MarketingSwitchSetter. onAttach captures the host before onCreate runs. onCreate injects
 * eulaRepository and disposables before it starts the query, so both are set when the subscription
 * is built. The subscription stays in disposables until onDetach clears it, together with the
 * configuration injector.
 */
package de.torvatec.connected.lib.configuration_manager.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.configuration_manager.MarketingSwitchSetter;
import de.torvatec.connected.lib.configuration_manager.marketing.MarketingSwitchSource;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigurationLoadingFragment extends Fragment {

    private static final Logger LOGGER = LoggerFactory.getLogger("app");

    /**
     * Both views are assigned by ButterKnife.bind in onCreateView and stay null before that call.
     */
    @BindView(R.id.configuration_loading_area)
    ViewGroup configLoadingArea;


    @BindView(R.id.configuration_loading_progress_bar)
    ProgressBar configLoadingPb;

    /**
     * Supplies both the preload step and the consent flag that loadEulaStatus reads.
     */
    MarketingSwitchSource eulaRepository;

    private MarketingSwitchSetter listener;
    /**
     * Injected in onCreate; holds the consent subscription so that onDetach can dispose it.
     */
    CompositeDisposable disposables;

    public static ConfigurationLoadingFragment newInstance() {
        ConfigurationLoadingFragment fragment = new ConfigurationLoadingFragment();
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: loadEulaStatus dereferences eulaRepository and disposables,
        // which are null until this call fills them.
        AppComponentHolder.getInstance().getConfigurationInjector().inject(this);
        loadEulaStatus();

    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // When the host does not implement MarketingSwitchSetter, listener keeps its previous
        // value, which is null on a fresh fragment.
        if (context instanceof MarketingSwitchSetter){
            listener = (MarketingSwitchSetter)context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_configuration_loading, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, so getActivity inside hideSystemUi has a window to
        // change.
        hideSystemUi();
    }



    @Override
    public void onDetach() {
        // clear disposes the pending query so its callbacks no longer touch this fragment, and it
        // leaves the container usable for later adds.
        disposables.clear();
        AppComponentHolder.getInstance().clearConfigurationInjector();
        super.onDetach();
    }

    private void hideSystemUi() {
        // These LAYOUT flags let the content be laid out as if the navigation and status bars were
        // hidden; on their own they do not hide the bars.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    /**
     * Subscribes to getPreload chained with getGdprConsentRequired; the Boolean it emits hides the
     * loading area and is forwarded to the listener. Errors are only logged, so the loading area
     * then stays visible.
     */
    private void loadEulaStatus(){
        // andThen starts the consent query only after the preload completes; an error in either
        // step goes to the second consumer.
        disposables.add(eulaRepository.getPreload()
                .andThen(eulaRepository.getGdprConsentRequired())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onEulaStatus(aBoolean);
                    }

                    public void onEulaStatus(Boolean shouldShow) {
                        configLoadingArea.setVisibility(View.INVISIBLE);
                        listener.setGdprConsentRequired(shouldShow);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onEulaError(throwable);
                    }

                    public void onEulaError(Throwable throwable) {
                        LOGGER.error("Unable to get if EULA should show", throwable);
                    }
                }));


    }



}
