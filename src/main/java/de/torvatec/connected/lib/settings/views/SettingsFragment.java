/*
 * Shows the settings list inside the navigation drawer and turns the view model's routes into
 * started activities. The injector fills viewModel in onCreate, before onViewCreated builds the
 * adapter and subscribes to both the settings list and the route stream. Clicks go from the
 * adapter to viewModel.onSettingClicked, which may in turn emit a route that navigate maps to an
 * Intent. Both subscriptions live in disposables from onViewCreated to onDestroyView, and onResume
 * asks the view model to re-read permissions each time the fragment comes back.
 */
package de.torvatec.connected.lib.settings.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.FinancialAction;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.bender.views.DebugActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.edrive.views.settings.EdriveSettingsActivity;
import de.torvatec.connected.lib.feedback.views.SendFeedbackIntentKt;
import de.torvatec.connected.lib.financial_services.views.FinancialServicesKt;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.navigation_drawer.views.BaseNavigationDrawerFragment;
import de.torvatec.connected.lib.settings.adapter.SettingsAdapter;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;
import de.torvatec.connected.lib.settings.views.faq.FrequentlyAskedQuestionsIntents;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSettingsActivity;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The settings section of the navigation drawer: the list of settings the view model shows, each
 * opening its screen through the view model's routes.
 */
public class SettingsFragment extends BaseNavigationDrawerFragment {
    private static final Logger logger = LoggerFactory.getLogger("app");

    public SettingsViewModel viewModel;
    public IntentFactory externalRouter;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private SettingsAdapter adapter;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated: viewModel is read there and would still be null without
        // this injection.
        AppComponentHolder.getInstance().getSettingsInjector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click listener is a Kotlin function type, so the Java lambda has to return
        // Unit.INSTANCE.
        adapter = new SettingsAdapter(setting -> {
            viewModel.onSettingClicked(setting);
            return Unit.INSTANCE;
        });
        RecyclerView list = view.findViewById(R.id.settings_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // An error ends its subscription after logging, so no further settings lists or routes
        // arrive until the view is created again.
        disposables.add(viewModel.getSettings().subscribe(adapter::setItems,
                e -> logger.error("Unable to show settings", e)));
        disposables.add(viewModel.getRoutes().subscribe(this::navigate,
                e -> logger.error("Unable to open setting", e)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, for example after a screen started from navigate,
        // so permissions changed while another screen was open are read again.
        viewModel.refreshPermissions();
    }

    @Override
    public void onDestroyView() {
        // clear() rather than dispose() keeps the CompositeDisposable usable, since the same
        // fragment can create a new view and add new subscriptions in onViewCreated.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public Toolbar getToolbar() {
        // requireView throws while no view exists, so the toolbar can only be looked up between
        // onCreateView and onDestroyView.
        return requireView().findViewById(R.id.settings_toolbar);
    }

    /**
     * Picks one target screen per route type in a fixed instanceof chain; only
     * FinancialServicesUrl carries data, its URL, into the intent. A route of any other type
     * leaves intent null and starts nothing.
     */
    private void navigate(FinancialAction route) {
        Intent intent = null;
        if (route instanceof FinancialAction.FinancialRefreshAction) {
            intent = SendFeedbackIntentKt.sendFeedbackIntent(requireContext());
        } else if (route instanceof FinancialAction.FinancialSaveAction) {
            intent = FrequentlyAskedQuestionsIntents.createIntent(requireContext());
        } else if (route instanceof FinancialAction.FinancialCloseAction) {
            intent = new Intent(requireContext(), AboutWebActivity.class);
        } else if (route instanceof FinancialAction.FinancialInfoAction) {
            intent = new Intent(requireContext(), DebugActivity.class);
        } else if (route instanceof FinancialAction.FinancialShareAction) {
            intent = RemoteSoftwareUpdateSettingsIntents.createIntent(requireContext());
        } else if (route instanceof FinancialAction.FinancialDismissAction) {
            intent = UnitsActivity.createIntent(requireContext());
        } else if (route instanceof FinancialAction.FinancialResetAction) {
            intent = FirstTimeUsePermissionsActivity.createIntent(requireContext());
        } else if (route instanceof FinancialAction.FinancialHelpAction) {
            intent = EdriveSettingsActivity.createIntent(requireContext());
        } else if (route instanceof FinancialAction.FinancialOpenAction) {
            intent = new Intent(requireContext(), SmartAccessSettingsActivity.class);
        } else if (route instanceof FinancialAction.FinancialServicesUrl) {
            intent = FinancialServicesKt.financialServicesIntent(requireContext(),
                    ((FinancialAction.FinancialServicesUrl) route).getUrl());
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
