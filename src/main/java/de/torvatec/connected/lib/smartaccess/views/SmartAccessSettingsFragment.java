/*
 * Binds the express mode switch and the NFC banner to the state stream of an injected
 * SmartAccessToggle. onCreate injects the toggle from the shared screens injector, and onDestroy
 * releases that injector again. onResume subscribes on the main thread and maps each state onto
 * the switch or the banner, while user flips of the switch go back through setEnabled. onPause
 * clears the subscription.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessSettingsViewModel;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessToggle;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Switch for the express mode of the digital key, with the banner asking to enable NFC.
 */
public final class SmartAccessSettingsFragment extends Fragment {

    public static final Companion Companion = new Companion();

    private static final Logger logger = LoggerFactory.getLogger("smart_access");

    @Inject
    public SmartAccessToggle viewModel;

    /**
     * Owned by this fragment and cleared, not disposed, so it can be reused on every resume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static final class Companion {
        private Companion() {
        }

        public SmartAccessSettingsFragment newInstance() {
            return new SmartAccessSettingsFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with clearSmartAccessScreensInjector in onDestroy.
        AppComponentHolder.getInstance().getSmartAccessScreensInjector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_access_settings, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        View root = getView();
        final CompoundButton expressMode = root.findViewById(R.id.smart_access_settings_express_mode_switch);
        final View nfcBanner = root.findViewById(R.id.smart_access_enable_nfc_banner);
        // The listener is created once per resume and reattached after each update made by the
        // code.
        final CompoundButton.OnCheckedChangeListener listener = (button, isChecked) -> viewModel.setEnabled(isChecked);
        disposables.add(viewModel.observeState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    if (state instanceof SmartAccessSettingsViewModel.ExpressModeState) {
                        // Detaching the listener first keeps the setChecked call below from
                        // calling setEnabled back with the value that just arrived.
                        expressMode.setOnCheckedChangeListener(null);
                        expressMode.setChecked(((SmartAccessSettingsViewModel.ExpressModeState) state).isEnabled());
                        expressMode.setOnCheckedChangeListener(listener);
                    } else if (state instanceof SmartAccessState.NfcBannerShownState) {
                        // GONE removes the banner from the layout instead of leaving an empty gap.
                        nfcBanner.setVisibility(((SmartAccessState.NfcBannerShownState) state).getNfcBannerShown()
                                ? View.VISIBLE : View.GONE);
                    }
                }, error -> logger.error("Unable to show the smart access settings", error)));
    }

    @Override
    public void onPause() {
        disposables.clear();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the screens injector obtained in onCreate before the fragment goes away.
        AppComponentHolder.getInstance().clearSmartAccessScreensInjector();
        super.onDestroy();
    }
}
