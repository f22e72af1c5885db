/*
 * Shows an onboarding card's details. Companion.create puts the card's arguments into the
 * fragment's bundle. onCreate reads them back and injects a view model and disposables from a
 * component built for those arguments, and onDestroy clears that component again. The overridden
 * getViewModel and getDisposables hand these back, and onDetailsStateChanged turns onboarding
 * details into content for the shared layout.
 */
package de.torvatec.connected.lib.ipa.view;

import android.os.Bundle;

import de.torvatec.connected.lib.activity_screen.details.presenter.ActivityDetailsProvider;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments.IpaOnboardingArguments;
import de.torvatec.connected.lib.activity_screen.views.details.model.BaseActivityDetailsFragment;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.ipa.viewmodel.IpaOnboardingViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The details screen of an assistant onboarding card: its title, feature, icon and description in
 * the shared details layout.
 */
public final class IpaOnboardingDetailsFragment extends BaseActivityDetailsFragment {

    public static final Companion Companion = new Companion();
    private static final String ARGUMENTS_KEY = "ipaOnboardingArguments";

    public IpaOnboardingViewModel viewModel;
    public CompositeDisposable disposable;

    public static final class Companion {
        private Companion() {
        }

        public IpaOnboardingDetailsFragment create(IpaOnboardingArguments arguments) {
            IpaOnboardingDetailsFragment fragment = new IpaOnboardingDetailsFragment();
            Bundle bundle = new Bundle();
            // The arguments are stored in the bundle under a fixed key, so onCreate can read the
            // same value back.
            bundle.putParcelable(ARGUMENTS_KEY, arguments);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IpaOnboardingArguments arguments = getArguments() != null ? getArguments().getParcelable(ARGUMENTS_KEY) : null;
        if (arguments != null) {
            // The injector is created from these arguments, so the view model it injects belongs
            // to this card.
            AppComponentHolder.getInstance().createAppComponentInjector(arguments).inject(this);
        } else {
            // Without arguments there is nothing to load, so the screen is closed.
            getActivityCallback().onBack();
        }
    }

    /**
     * Clears the arguments-specific injector created in onCreate. It is cleared even when onCreate
     * closed the screen without creating one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppComponentHolder.getInstance().clearAppComponentInjector();
    }

    @Override
    public ActivityDetailsProvider getViewModel() {
        // Null when onCreate found no arguments, since injection never ran.
        return viewModel;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposable;
    }

    @Override
    protected void onDetailsStateChanged(DetailViewState detailsState) {
        // Other states are ignored here. The second DetailedInfo argument is passed as null.
        if (detailsState instanceof DetailViewState.IpaOnboardingDetailedInfo) {
            DetailViewState.IpaOnboardingDetailedInfo info = (DetailViewState.IpaOnboardingDetailedInfo) detailsState;
            showContent(new DetailViewState.DetailedInfo(info.getTitle(), null, info.getHeader(),
                    info.getDescription(), info.getIconUrl()));
        }
    }
}
