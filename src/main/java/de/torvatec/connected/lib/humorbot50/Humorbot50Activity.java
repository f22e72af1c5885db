/*
 * Base screen for one web app. onCreate injects dependencies, builds a bare container and places
 * the fragment from createWebAppFragment in it. It keeps a reference to that fragment, through
 * which the back key and permission results are routed. Subclasses supply the fragment and handle
 * host actions, and the injected journey provider and vehicle repository are exposed to them
 * through final getters.
 */
package de.torvatec.connected.lib.humorbot50;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;
import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.pin.managers.LockManager;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hosts one web app fragment of the web assistant and answers its requests to the host: opening
 * another web app, the user's PIN, permission results and the back key.
 */
public abstract class Humorbot50Activity extends LoginAwareActivity
        implements Humorbot50Fragment.Humorbot50FragmentListener {

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Public so the members injector can set them; they stay null until inject runs in onCreate.
     */
    public JourneyStatusProvider journeyStatusProvider;
    public VehicleRepository vehicleRepository;

    private Humorbot50Fragment webAppFragment;

    /**
     * The fragment of the web app this screen shows.
     */
    public abstract Humorbot50Fragment createWebAppFragment();

    @Override
    public abstract void onHostAction(ConditionResult hostAction);

    public final VehicleRepository getVehicleListService() {
        return vehicleRepository;
    }

    public final JourneyStatusProvider getJourneyStatusProvider() {
        return journeyStatusProvider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate and before the fragment is created, so the
        // injected getters are filled when the fragment is built.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id, because the fragment transaction and findFragmentById both
        // address it by id.
        container.setId(View.generateViewId());
        setContentView(container);
        // Only a fresh start creates the fragment. After a restore it is looked up instead, so no
        // second copy is added.
        if (savedInstanceState == null) {
            webAppFragment = createWebAppFragment();
            // commitNow attaches the fragment synchronously, so it is in place when onCreate
            // returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), webAppFragment)
                    .commitNow();
        } else {
            webAppFragment = (Humorbot50Fragment) getSupportFragmentManager().findFragmentById(container.getId());
        }
    }

    public final Humorbot50Fragment getWebAppFragment() {
        return webAppFragment;
    }

    /**
     * The web app goes back one page first; the screen closes once it has none left.
     */
    @Override
    public void onBackPressed() {
        // A missing fragment never blocks closing. Otherwise the key is consumed until
        // canBeDismissed returns true.
        if (webAppFragment == null || webAppFragment.canBeDismissed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to the fragment as well; without one they end here.
        if (webAppFragment != null) {
            webAppFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onOpenWebApp(String relativeUri) {
        startActivity(GenericWebAppIntents.genericWebAppIntent(this, relativeUri));
    }

    /**
     * The web app authenticates the user with the PIN that the user typed: it is granted when the
     * PIN is the app's PIN.
     */
    @Override
    public void requestPermissionFromHost(String permission, Function1<? super Boolean, Unit> callback) {
        LockManager lockManager = ((ConnectedApp) getApplication()).getLockManager();
        // The permission string is checked as a PIN. A null string or a missing lock manager means
        // refused, and the callback always runs exactly once, synchronously.
        boolean granted = permission != null && lockManager != null && lockManager.isPinValid(permission);
        callback.invoke(granted);
    }

    @Override
    public void onNavigateToConnectedScreen(String screen, String additionalInfo) {
        // Not handled here: the request is only logged with the concrete subclass's name.
        logger.warn("Screen " + screen + " (" + additionalInfo + ") requested by the web app is not shown by " + getClass().getSimpleName());
    }
}
