/*
 * Hosts the drawer and a content frame whose fragment showSection swaps. onCreate picks the first
 * section (the intent extra, else the section the view model stored, else the default drawer item
 * id). It then subscribes to the view model's section routes, smart access routes and marketing
 * switch route. Every subscription goes into disposables18 and is cleared in onDestroy. Section
 * fragments call setupDrawerToggle and setDrawerEnabled to tie their toolbar to the drawer.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.NavigationRoute;
import de.torvatec.connected.lib.activity_screen.views.ActivityScreenFragment;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.marketing_switch.model.ShowMarketingSwitchRoute;
import de.torvatec.connected.lib.app_hub.AppHubKt;
import de.torvatec.connected.lib.cararea.view.CarOverviewFragment;
import de.torvatec.connected.lib.clipboard.DestinationHandler;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.crash.CrashReporter;
import de.torvatec.connected.lib.common.extensions.FragmentUtils;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.destinations.views.DestinationsFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment;
import de.torvatec.connected.lib.legal.views.LegalFragment;
import de.torvatec.connected.lib.marketingswitch.view.MarketingSwitchDialogFragment;
import de.torvatec.connected.lib.navigation_drawer.view.NavigationDrawerView;
import de.torvatec.connected.lib.profile.view.ProfileFragment;
import de.torvatec.connected.lib.ridehistory.views.RideHistoryFragment;
import de.torvatec.connected.lib.settings.views.SettingsFragment;
import de.torvatec.connected.lib.smartaccess.access.helpers.IntentExtras;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute;
import de.torvatec.connected.lib.smartaccess.views.DeviceNotCompatibleFragment;
import de.torvatec.connected.lib.smartaccess.views.SendTanActivityIntentKt;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessActivationFragment;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessDetailsFragment;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessOverviewFragment;
import de.torvatec.connected.lib.smartaccess.views.SmartAccessSetupDigitalKeyFragment;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The app's main screen: a drawer of sections, each shown as a fragment. The section to open comes
 * from the intent (NavigationDrawerActivityIntentsKt), else the last one the view model stored;
 * section fragments hand their toolbar to setupDrawerToggle.
 */
public class NavigationDrawerActivity extends LoginAwareActivity
        implements NavigationView.OnNavigationItemSelectedListener, ActivityScreenFragment.ParentCallbacks {

    /**
     * These public fields are assigned by the inject call in onCreate, before anything below uses
     * them.
     */
    public NavigationDrawerView viewModel;
    /**
     * Holds every subscription made in onCreate. It is cleared in onDestroy so that no route
     * callback reaches a destroyed activity.
     */
    public CompositeDisposable disposables18;
    public CrashReporter hockeyAppManager;
    public Analytics analyticsSender;
    public DestinationHandler config;

    private static final String MARKETING_SWITCH_TAG = "marketingSwitch";
    private final Logger logger = LoggerFactory.getLogger("app");

    private DrawerLayout drawerLayout;
    /**
     * Null until a section fragment calls setupDrawerToggle, and replaced on each later call.
     */
    private NavigationDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the first use of viewModel and disposables18 further down.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_navigation_drawer);
        drawerLayout = findViewById(R.id.navigation_drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigation_drawer_view);
        navigationView.setNavigationItemSelectedListener(this);

        // 0 stands for no extra. A section named in the intent always wins over the stored one.
        int section = getIntent().getIntExtra(NavigationDrawerActivityIntentsKt.getSectionName(), 0);
        if (section == 0) {
            // For example, with no extra and a stored section of 0, the code falls back to
            // getDrawerItemId(); a non-zero stored id is reused as it is.
            section = viewModel.getCurrentSection() != 0
                    ? viewModel.getCurrentSection() : NavigationDrawerActivityIntentsKt.getDrawerItemId();
        }
        // On recreation the fragment manager restores the previous fragment. The section is
        // therefore shown only on a fresh start or when the intent names one; otherwise a second
        // replace would throw away the restored fragment.
        if (savedInstanceState == null || getIntent().hasExtra(NavigationDrawerActivityIntentsKt.getSectionName())) {
            showSection(section);
        }
        // The checked item is set even when showSection was skipped, so the drawer's highlight
        // follows the chosen section either way.
        navigationView.setCheckedItem(section);
        // The sections that the view model routes to; a push for the settings routes there too.
        disposables18.add(viewModel.observeVehicleState().subscribe(route -> {
            // Routes with no drawer item map to 0. createSectionFragment returns null for 0, so
            // showSection does nothing and the check mark stays where it was.
            int routed = sectionOf((NavigationRoute) route);
            if (showSection(routed)) {
                navigationView.setCheckedItem(routed);
            }
        }, error -> logger.warn("Drawer route failed", error)));
        // A smart access push's screen (createSmartAccessIntent), routed by the view model.
        disposables18.add(viewModel.observeSmartAccessUpdates().subscribe(this::showSmartAccessScreen,
                error -> logger.warn("Smart access route failed", error)));
        // Called after the routing subscriptions are in place, so that routes emitted while the
        // intent is handled find their subscribers.
        viewModel.handleIntent(getIntent());

        // The view model decides once whether the marketing switch notice is due and emits it here.
        disposables18.add(viewModel.observeMarketingSwitch().subscribe(route -> {
            // Other route types on this stream are ignored.
            if (route instanceof ShowMarketingSwitchRoute) {
                MarketingSwitchDialogFragment.newInstance(((ShowMarketingSwitchRoute) route).getContent())
                        .show(getSupportFragmentManager(), MARKETING_SWITCH_TAG);
            }
        }, error -> logger.warn("Marketing switch route failed", error)));
        // A successful check needs no action here; only failures are logged.
        disposables18.add(viewModel.observeCompletion().subscribe(() -> { },
                error -> logger.warn("Marketing switch check failed", error)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so no subscriber runs while the activity is being torn
        // down.
        disposables18.clear();
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes on every selection, including selections that end up showing nothing.
        drawerLayout.closeDrawer(GravityCompat.START);
        int itemId = item.getItemId();
        // These sections are opened through the view model, which routes to them.
        if (itemId == R.id.profile_drawer_item) {
            viewModel.onSettingsOpened();
        } else if (itemId == R.id.settings_drawer_item) {
            viewModel.onHelpOpened();
        } else if (itemId == R.id.legal_drawer_item) {
            viewModel.onFeedbackOpened();
        } else if (itemId == R.id.app_hub_drawer_item) {
            viewModel.onProfileOpened();
        } else if (itemId == R.id.driving_statistics_drawer_item) {
            viewModel.onRetry();
        } else {
            // A section that has no screen here leaves the current one in place.
            return showSection(itemId);
        }
        // Returning true marks the tapped item as selected. The else branch returns false when
        // there is no fragment, so the highlight stays on the current section.
        return true;
    }

    /**
     * Turns a smart access route into a screen. The send TAN route starts a separate activity and
     * returns. Every other route builds a fragment from extras read out of the route's intent and
     * puts it in the content frame.
     */
    private void showSmartAccessScreen(SmartAccessIntentRoute route) {
        // The extras are parsed up front, even for routes that use none of them.
        IntentExtras.Extras extras = IntentExtras.companion.fromIntent(route.getIntent());
        Fragment screen;
        if (route instanceof SmartAccessIntentRoute.SendTanScreenRoute) {
            startActivity(SendTanActivityIntentKt.smartAccessSendTanActivityIntent(this, extras.getUserSlotId()));
            return;
        } else if (route instanceof SmartAccessIntentRoute.MasterDetailsScreenRoute) {
            screen = SmartAccessDetailsFragment.Companion.newVehicleDetailsInstance(extras.getVin());
        } else if (route instanceof SmartAccessIntentRoute.SlaveDetailsScreenRoute) {
            screen = SmartAccessDetailsFragment.Companion.newUserSlotDetailsInstance(extras.getUserSlotId());
        } else if (route instanceof SmartAccessIntentRoute.ActivationSwappingScreenRoute) {
            screen = SmartAccessActivationFragment.Factory.newInstance(extras.getUserSlotId(), extras.isCertainCarSwapping());
        } else if (route instanceof SmartAccessIntentRoute.ActivationSlaveScreenRoute) {
            screen = SmartAccessActivationFragment.Factory.newSlaveInstance(extras.getUserSlotId());
        } else if (route instanceof SmartAccessIntentRoute.ActivationMasterScreenRoute) {
            screen = SmartAccessActivationFragment.Factory.newMasterInstance(extras.getVin());
        } else if (route instanceof SmartAccessIntentRoute.NotCompatibleScreenRoute) {
            screen = DeviceNotCompatibleFragment.Companion.newInstance(true);
        } else {
            // The last else catches every remaining route type, so any route not matched above
            // opens the digital key setup screen.
            screen = SmartAccessSetupDigitalKeyFragment.Companion.newInstance();
        }
        // With more than one key the overview stays below the screen (the router's show-overview extra).
        FragmentUtils.replaceFragmentInContainer(getSupportFragmentManager(), R.id.navigation_drawer_content_frame_layout, screen, extras.isExtraFlag());
    }

    /**
     * Maps a route to the drawer item it opens. Both settings routes share one item, and 0 means
     * there is no section, which showSection rejects.
     */
    private static int sectionOf(NavigationRoute route) {
        switch (route) {
            case PROFILE_SCREEN_ROUTE:
                return R.id.profile_drawer_item;
            case SETTINGS_SCREEN_ROUTE:
            case SETTINGS_SCREEN_BY_PUSH_ROUTE:
                return R.id.settings_drawer_item;
            case LEGAL_SCREEN_ROUTE:
                return R.id.legal_drawer_item;
            case APP_HUB_SCREEN_ROUTE:
                return R.id.app_hub_drawer_item;
            case DRIVING_STATISTICS_ROUTE:
                return R.id.driving_statistics_drawer_item;
            default:
                return 0;
        }
    }

    @Override
    public void onBack() {
        // Lets the activity screen fragment trigger the activity's normal back handling.
        onBackPressed();
    }

    /**
     * Links the drawer to a section's toolbar, so its home button opens the drawer.
     */
    public void setupDrawerToggle(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (drawerToggle != null) {
            // The previous toggle is detached so that only the newest toolbar's toggle gets drawer
            // events; otherwise every section switch would add one more listener.
            drawerLayout.removeDrawerListener(drawerToggle);
        }
        drawerToggle = new NavigationDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * Locks the drawer closed while a pushed screen shows an up arrow instead.
     */
    public void setDrawerEnabled(boolean enabled) {
        // LOCK_MODE_LOCKED_CLOSED also blocks opening the drawer by swiping, not only through the
        // toggle button.
        drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The toggle may not exist yet if no section has called setupDrawerToggle; in that case
        // only the lock mode changes.
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(enabled);
        }
    }

    /**
     * Returns whether something was shown: true for the app hub (another activity) or for a
     * replaced fragment, and false for ids that have no fragment. The app hub is not stored as the
     * current section, so a later recreation reopens the previous section rather than the hub.
     */
    private boolean showSection(int section) {
        if (section == R.id.app_hub_drawer_item) {
            // The app hub is a web app, shown by its own screen.
            startActivity(AppHubKt.createAppHubIntent(this));
            return true;
        }
        Fragment fragment = createSectionFragment(section);
        if (fragment == null) {
            return false;
        }
        // Stored before the transaction, so a recreation without an intent extra reopens this
        // section.
        viewModel.setCurrentSection(section);
        // The replace is not added to the back stack, so back does not return to the previous
        // section.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.navigation_drawer_content_frame_layout, fragment)
                .commit();
        return true;
    }

    /**
     * Returns a new fragment for each known section id, and null for any other id, including 0 and
     * the app hub.
     */
    private Fragment createSectionFragment(int section) {
        if (section == R.id.vehicle_drawer_item) {
            return CarOverviewFragment.newInstance();
        } else if (section == R.id.next_trips_drawer_item) {
            return ActivityScreenFragment.newInstance();
        } else if (section == R.id.destinations_drawer_item) {
            return DestinationsFragment.Factory.newInstance();
        } else if (section == R.id.smart_access_drawer_item) {
            return SmartAccessOverviewFragment.factory.create();
        } else if (section == R.id.find_mate_drawer_item) {
            return FindMateTagListFragment.newInstance();
        } else if (section == R.id.profile_drawer_item) {
            return ProfileFragment.Companion.newInstance();
        } else if (section == R.id.settings_drawer_item) {
            return SettingsFragment.newInstance();
        } else if (section == R.id.legal_drawer_item) {
            return LegalFragment.Factory.create();
        } else if (section == R.id.driving_statistics_drawer_item) {
            return RideHistoryFragment.Companion.newInstance();
        }
        return null;
    }
}
