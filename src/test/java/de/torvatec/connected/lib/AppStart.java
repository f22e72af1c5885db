/*
 * Drives the whole app in one Robolectric process as the platform and a user would. It also undoes
 * what an earlier start left in process-wide static state, so each test begins like a fresh
 * process. gateway resets that state and starts the gateway server; app obtains the lazily created
 * application and installs its content providers. The screen helpers open each started activity
 * through an ActivityController, record it in OPENED and pass its description to onScreen. Calls
 * must follow that order, gateway before app and app before any screen, and waits combine
 * main-looper runs with polling because the app's requests run on background threads.
 */
package de.torvatec.connected.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebMessage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.prinolix.bmw.humorbot50.web.client.PortWebViewClient;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;
import de.torvatec.connected.lib.legal.views.GdprWebActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import device.keystore.AndroidKeyStoreStandIn;
import gateway.GatewayStandIn;

/**
 * The app's start, shared by the app's tests. A test class runs with
 * {@code @Config(application = ConnectedAppImpl.class)} and {@code @LazyApplication(LazyLoad.ON)}, so that
 * the device and the hosts are ready before the application is created: the device's keystore and id,
 * and the gateway stand-in at the address of the base-URL settings. Then the application starts as the
 * manifest names it, and the user goes through its screens: {@link #launch()} from the launcher to the
 * login screen, {@link #login} to the drawer. Each screen that opens is handed to {@link #onScreen}.
 */
public final class AppStart {
    /** The address that GATEWAY_API_BASE_URL and the other base-URL settings name. */
    public static final String GATEWAY_BASE_URL = "http://localhost:8080";

    /** Told of each screen that opens: its activity and the texts it shows. */
    public static Consumer<String> onScreen = screen -> { };

    /** The screens opened since the hosts started, oldest first. */
    public static final List<Activity> OPENED = new ArrayList<>();

    /**
     * Controllers of every opened activity, oldest first, kept so back and close can take them
     * through pause, stop and destroy.
     */
    private static final List<ActivityController<? extends Activity>> CONTROLLERS = new ArrayList<>();

    /** Whether the car's trip provider, a singleton, still holds the collaborators of the last start's app. */
    private static boolean tripProviderOfLastStart;

    private AppStart() {
    }

    /** Starts the hosts and then the application; the gateway stand-in holds nothing yet. */
    public static GatewayStandIn gateway() {
        AndroidKeyStoreStandIn.install();
        // A fixed device id, the same on every start.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5d3c1a2b4e6f7081");
        OPENED.clear();
        // A new start of the app's process: the screens of the last one are gone with it; DBFlow keeps the databases of the last one in static state,
        // the component holder the injectors it built for the last one's screens, androidx.startup,
        // WorkManager and the SDK's car application store their instances for the last one's app.
        CONTROLLERS.clear();
        FlowManager.destroy();
        // the feature toggles, kept in static singletons, come from the flag server again
        for (de.torvatec.connected.lib.feature_toggles.model.FeatureToggle<?> toggle
                : de.torvatec.connected.lib.feature_toggles.model.FeatureToggle.Companion.getInstances()) {
            toggle.update(null, de.torvatec.connected.lib.feature_toggles.model.FeatureToggle.ToggleSource.DefaultSource.INSTANCE);
        }
        boolean loggingStarted;
        try {
            // The logging's set-up asks for the application: before the first app of this test process, an app class
            // touched here would create the application before the test has readied the device.
            java.lang.reflect.Field logging = org.slf4j.LoggerFactory.class.getDeclaredField("INITIALIZATION_STATE");
            logging.setAccessible(true);
            // A non-zero state means slf4j has been set up, which happens once app code has run.
            // It therefore marks an earlier start in this process, and the branches below that
            // touch app classes run only then.
            loggingStarted = logging.getInt(null) != 0;
            // Picasso's loads for the last one's screens end with it, undelivered.
            java.lang.reflect.Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            if (picasso.get(null) != null) {
                java.lang.reflect.Field dispatcher = com.squareup.picasso.Picasso.class.getDeclaredField("dispatcher");
                dispatcher.setAccessible(true);
                java.lang.reflect.Field thread = dispatcher.getType().getDeclaredField("dispatcherThread");
                thread.setAccessible(true);
                ((android.os.HandlerThread) thread.get(dispatcher.get(picasso.get(null)))).quit();
                picasso.set(null, null);
            }
            for (java.lang.reflect.Field injector : AppComponentHolder.class.getDeclaredFields()) {
                // Only instance fields are nulled, on the holder's single instance; static fields
                // are left as they are.
                if (!java.lang.reflect.Modifier.isStatic(injector.getModifiers())) {
                    injector.setAccessible(true);
                    injector.set(AppComponentHolder.getInstance(), null);
                }
            }
            // the job services' work enqueuers, kept for the last one's app (and its job scheduler)
            java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
            for (String field : new String[] {"androidx.startup.AppInitializer#sInstance",
                    "androidx.work.impl.WorkManagerImpl#sDelegatedInstance", "androidx.work.impl.WorkManagerImpl#sDefaultInstance",
                    "com.sysalio.connected.CarApplicationStore#sInstance", "com.sysalio.connected.CarApplicationStore$DatabaseHelper#sInstance"}) {
                // Each entry reads class#field; a missing class or field throws a
                // ReflectiveOperationException, which ends the reset with an
                // IllegalStateException.
                java.lang.reflect.Field instance = Class.forName(field.split("#")[0]).getDeclaredField(field.split("#")[1]);
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the car's onboard/offboard trip sync, a singleton, keeps the collaborators of the app it was first created for
        if (loggingStarted) {
            // Guarded because touching this class before the first start would start the logging
            // and create the application too early.
            de.torvatec.connected.lib.a4a.common.navigation.OnboardOffboardSyncService.getInstance().mopUp();
            de.torvatec.connected.lib.a4a.common.navigation.OnboardOffboardSyncService.getInstance().destroy();
        }
        // so does the car's trip provider: it takes this start's collaborators once the app is created (see app())
        tripProviderOfLastStart = loggingStarted;
        // the active trip's ongoing notification service, gone with the last process, is not running (its static flags;
        // its class, too, starts the logging)
        if (loggingStarted) {
            de.torvatec.connected.lib.active_trip.services.android.ActiveTripNotificationService.isActive = false;
            de.torvatec.connected.lib.active_trip.services.android.ActiveTripNotificationService.isForeground = false;
        }
        try {
            // Started only after the whole reset; an IOException from the start is rethrown
            // unchecked.
            return GatewayStandIn.start(GATEWAY_BASE_URL);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The application, created and started (onCreate run) on first call, with the manifest's content
     * providers installed as the platform installs them at the start (androidx.startup's initialises
     * WorkManager).
     */
    public static ConnectedAppImpl app() {
        ConnectedAppImpl app = (ConnectedAppImpl) RuntimeEnvironment.getApplication();
        // Runs only on the first app() after gateway found an earlier start, and only once the app
        // component exists. The trip provider singleton is re-injected with this application's
        // collaborators and its call stack is cleared, and the flag is reset so later calls skip
        // this.
        if (tripProviderOfLastStart && AppComponentHolder.getInstance().appComponent != null) {
            tripProviderOfLastStart = false;
            try {
                java.lang.reflect.Method inject = de.torvatec.connected.lib.a4a.common.trip.TripProviderService.class.getDeclaredMethod("inject");
                inject.setAccessible(true);
                inject.invoke(de.torvatec.connected.lib.a4a.common.trip.TripProviderService.getInstance());
                de.torvatec.connected.lib.a4a.common.trip.TripProviderService.getInstance().clearCallStack();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                // Acquiring a client for each authority brings that provider up as the platform
                // does at process start; the client is closed at once, since only that start-up
                // matters.
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return app;
    }

    /**
     * Gives the gateway stand-in an activated account with its profile, and each vehicle a record in the
     * vehicle back-end.
     */
    public static JsonObject account(GatewayStandIn gateway, String email, String password, String... vins) {
        // The object from gateway.account is modified and returned, so callers can add to it.
        JsonObject account = gateway.account(email);
        account.addProperty("password", password);
        account.addProperty("status", "ACTIVATED");
        JsonObject profile = new JsonObject();
        profile.addProperty("salutation", "MR");
        profile.addProperty("firstName", "Max");
        profile.addProperty("lastName", "Muster");
        profile.addProperty("country", "DE");
        profile.addProperty("language", "de");
        account.add("profile", profile);
        // With no vins the account has no vehicles; a repeated vin replaces that record's vehicle
        // member, because JsonObject.add overwrites.
        for (String vin : vins) {
            // Gson's parser accepts the unquoted keys and single quotes; the vin is inserted as it
            // is, so it must not contain a quote.
            gateway.backend().vehicle(vin).add("vehicle", com.google.gson.JsonParser.parseString("{vin:'" + vin
                    + "', model:'i3 (120 Ah)', brand:'BMW_I', bodytype:'I01', driveTrain:'BEV', yearOfConstruction:2019,"
                    + " countryCode:'V1-DE', lscType:'I_LSC_IMM', steering:'LH', doorLock:'ACTIVATED', doorUnlock:'ACTIVATED'}"));
        }
        return account;
    }

    /**
     * The user's first start, from the launcher: the market configuration loads, the consent is accepted,
     * the tutorial skipped; the login screen is open.
     */
    public static LoginActivity launch() {
        // The launcher screen is kept because it started the consent for a result, which must be
        // delivered back to it.
        Activity startup = start();
        GdprWebActivity consent = next();
        // The page accepts both conditions; with {} instead, as in the decline test, the consent
        // ends cancelled.
        answerConsent(consent, "{\"conditions\":[\"privacy\",\"terms\"]}");
        returnResult(consent, startup);
        Activity tutorial = next();
        tutorial.findViewById(R.id.skip_button).performClick();
        return next();
    }

    /** The user starts the app from the launcher: its launcher screen opens. */
    public static Activity start() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Types the e-mail address and the password on the login screen and taps Log in. */
    public static void type(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.login_username_edit_text)).setText(email);
        ((EditText) login.findViewById(R.id.login_password_edit_text)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Logs in on the login screen as the user does and returns the screen that opens next. */
    public static <T extends Activity> T login(LoginActivity login, String email, String password) {
        type(login, email, password);
        // The return type is unchecked, so a caller expecting a different screen gets a
        // ClassCastException at the assignment.
        return next();
    }

    /** From the launcher to the drawer, logged in with the account the stand-in holds. */
    public static NavigationDrawerActivity login(String email, String password) {
        return allowPermissions(login(launch(), email, password));
    }

    /** On the first time use's permission screen: Continue, and the permissions it asks for are allowed. */
    public static <T extends Activity> T allowPermissions(Activity permissions) {
        // Checked first, so a wrong screen fails with its description and not with a
        // NullPointerException on the click.
        if (permissions.findViewById(R.id.first_time_use_permissions_continue_button) == null) {
            throw new AssertionError("not the permission screen: " + screen(permissions));
        }
        permissions.findViewById(R.id.first_time_use_permissions_continue_button).performClick();
        // The Continue click must have requested permissions; if it did not, request is null and
        // the lines below fail.
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        // Takes the activity started along with the request off the queue, so next() below returns
        // the screen started after the result.
        shadowOf(app()).getNextStartedActivity();
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        // A new int array holds only zeros, and zero is PackageManager.PERMISSION_GRANTED, so
        // every requested permission is reported as granted.
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        return next();
    }

    /**
     * Taps the drawer's item (R.id.*_drawer_item) as the user does and returns the section's fragment that
     * the drawer shows then (the current one when the item opens a screen of its own).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openDrawerItem(NavigationDrawerActivity drawer, int item) {
        ((NavigationView) drawer.findViewById(R.id.navigation_drawer_view)).getMenu().performIdentifierAction(item, 0);
        idle();
        // Read after idling, so the fragment transaction started by the item has already run.
        return (T) drawer.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer_content_frame_layout);
    }

    /** The page of the web screen (the consent, ...) answers "exit" with the given parameters, as the web app does. */
    public static void answerConsent(Humorbot50Activity consent, String params) {
        // The view id comes from the assistant library's R class, not the app's.
        WebView webView = consent.getWebAppFragment().requireView().findViewById(de.prinolix.bmw.humorbot50.R.id.humorbot_50_web_view);
        PortWebViewClient client = (PortWebViewClient) shadowOf(webView).getWebViewClient();
        String url = shadowOf(webView).getLastLoadedUrl();
        // As in WebAppHost.open, the page callbacks are called by hand before the ports are read.
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        // End 1 of the first created pair posts as the page, so this assumes the web view's first
        // channel.
        shadowOf(webView).getCreatedPorts().get(0)[1].postMessage(
                new WebMessage("{\"functionName\":\"exit\",\"uuid\":\"u1\",\"params\":" + params + "}"));
        idle();
    }

    /** The finished screen's result goes back to the screen that started it for a result. */
    public static void returnResult(Activity finished, Activity caller) {
        // The caller receives the result keyed by the intent that started the finished screen,
        // along with that screen's result code and data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Opens the screen that the app starts next (waiting for it while the app works in the background). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent[] started = new Intent[1];
        // The one-element array carries the intent out of the lambda. await returns once an intent
        // is queued, or fails after its timeout.
        await(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return (T) open(started[0]);
    }

    /** Starts the activity of the intent as the platform does (created, started, resumed). */
    public static Activity open(Intent intent) {
        try {
            // The class is loaded from the intent's component, so the intent must be explicit; one
            // without a component fails here.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            CONTROLLERS.add(controller);
            Activity activity = controller.get();
            // Idled before the screen is recorded, so posted work such as fragment transactions
            // has run and screen() describes what is shown.
            idle();
            OPENED.add(activity);
            onScreen.accept(screen(activity));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user leaves the screen with Back: it finishes and ends (onDestroy runs), as the platform ends it. */
    public static void back(Activity screen) {
        // onBackPressed may only mark the activity finishing; the matching controller then ends it
        // so onDestroy runs, unless it is already destroyed.
        screen.onBackPressed();
        for (ActivityController<? extends Activity> controller : CONTROLLERS) {
            if (controller.get() == screen && !screen.isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    /**
     * Ends the screens still open (their onDestroy runs, as when the app's process ends), so that the
     * injectors they hold in AppComponentHolder, a process-wide singleton, do not pass to the next test.
     */
    public static void close() {
        // Ended newest first, the reverse of opening order, as a back stack unwinds.
        for (int i = CONTROLLERS.size() - 1; i >= 0; i--) {
            if (!CONTROLLERS.get(i).get().isDestroyed()) {
                CONTROLLERS.get(i).pause().stop().destroy();
            }
        }
        CONTROLLERS.clear();
    }

    /** The screen's activity and the texts it shows. */
    public static String screen(Activity activity) {
        return activity.getClass().getSimpleName() + " " + texts(activity.getWindow().getDecorView());
    }

    /** The texts that the view and the views in it show. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        texts(view, texts);
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        // Views that are INVISIBLE or GONE are skipped along with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            // WebView is a ViewGroup, so it is tested first; its children are not searched and
            // only its URL is listed.
            texts.add("web page " + ((WebView) view).getUrl());
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out.
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs what the main thread has to do. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, while the app's requests run in the background. */
    public static void await(BooleanSupplier condition) {
        // Waits up to 20 seconds of wall-clock time; the condition is checked before the deadline,
        // so a condition met in the last round still counts.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // what each thread of the app was doing, for the report
                Thread.getAllStackTraces().forEach((thread, stack) -> {
                    // Only threads with a frame from the app's own package are printed, which
                    // keeps the report to the app's work.
                    if (java.util.Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith("de.torvatec"))) {
                        System.err.println("timed out; " + thread + " at " + java.util.Arrays.toString(stack));
                    }
                });
                throw new AssertionError("timed out");
            }
            try {
                // The short sleep lets background threads make progress between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
