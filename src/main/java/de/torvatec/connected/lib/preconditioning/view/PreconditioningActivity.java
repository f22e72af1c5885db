/*
 * Hosts the preconditioning flow in a single fragment container and drives it from the presenter's
 * stream of DetailsAction states. onCreate builds an injector from the ACTION_URL extra and fills
 * the fields. It then records the entry point, subscribes to the presenter and only then calls
 * init. SHOW_DETAILS adds the details fragment as base content, and FINISH closes the screen.
 * onBack pushes the disclaimer fragment onto the back stack, and onValue pops it again and resets
 * the details fragment. onDestroy releases the injector, the presenter and the subscription.
 */
package de.torvatec.connected.lib.preconditioning.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.actions.DetailsAction;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningTrigger;
import de.torvatec.connected.lib.preconditioning.presentation.ActionUrlPresenter;
import de.torvatec.connected.lib.preconditioning.presentation.PreconditioningView;
import de.torvatec.connected.lib.preconditioning.services.PreconditioningMode;
import de.torvatec.connected.lib.remote_services.view.RemoteEngineStartDisclaimerFragment;
import de.torvatec.connected.lib.remote_services.view.ValueCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PreconditioningActivity extends LoginAwareActivity implements PreconditioningView, ValueCallback {

    /**
     * Holds createIntent, which writes the two extras this activity later reads: ACTION_URL and
     * ENTRY_POINT.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned by the members injector in onCreate. Every read throws an uninitialized-property
     * exception while it is still null, so nothing that uses it may run before injection.
     */
    public ActionUrlPresenter viewModel;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public Analytics analyticsSender;
    /**
     * Created lazily by getCachedView and maps a view id to the View found for it.
     */
    private HashMap viewCache;

    private final Logger logger = LoggerFactory.getLogger("app");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run first, because trackEntryPoint, subscribeToStates and init all read
        // injected fields. Without an ACTION_URL extra the injector is built from an empty string.
        AppComponentHolder.getInstance().createPreconditioningActivityInjector(getActionUrl()).inject(PreconditioningActivity.this);

        trackEntryPoint();

        setContentView(ResourceIds.layout.activity_preconditioning);

        // Subscribing before init means the state handler is already attached when init starts.
        subscribeToStates();

        ActionUrlPresenter vm = viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        vm.init();

        PreconditioningActivity preconditioningActivity = this;
        // When the back stack empties, the details title is put back. For example, popping the
        // single disclaimer entry drops the count from 1 to 0 and sets the title again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                FragmentManager supportFragmentManager = preconditioningActivity.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
                if (supportFragmentManager.getBackStackEntryCount() == 0) {
                    preconditioningActivity.setTitle(preconditioningActivity.getResources().getString(ResourceIds.StringResources.preconditioning_details_activity_title));
                }
            }
        });
    }

    /**
     * Replaces the container content with the disclaimer fragment and records the transaction on
     * the back stack, so popping brings back the previous content. No tag is given, so the
     * disclaimer cannot be looked up by tag.
     */
    @Override
    public void onBack() {
        // newInstance is called with no timestamp
        replaceFragment(RemoteEngineStartDisclaimerFragment.Companion.newInstance(null), null);
    }

    @Override
    public void onHide() {
        finish();
    }

    /**
     * The value is ignored. The method tracks a confirmation event for the current mode, pops the
     * disclaimer entry, and then resets the fragment tagged PRECONDITIONING_DETAILS. The reset
     * happens only when that lookup returns a PreconditioningDetailsFragment; otherwise nothing is
     * reset.
     */
    @Override
    public void onValue(Long ignored) {
        trackConfirmationTap();
        getSupportFragmentManager().popBackStack();

        androidx.fragment.app.Fragment previousFragment = getSupportFragmentManager().findFragmentByTag("PRECONDITIONING_DETAILS");

        if ((previousFragment instanceof PreconditioningDetailsFragment)) {
            PreconditioningDetailsFragment fragment = (PreconditioningDetailsFragment) previousFragment;
            fragment.reset();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the injector created in onCreate before the presenter and subscriptions are
        // torn down.
        AppComponentHolder.getInstance().clearPreconditioningActivityInjector();

        ActionUrlPresenter vm = viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        vm.deinit();

        io.reactivex.disposables.CompositeDisposable cd = disposables;
        if (cd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        // Disposes the subscription made in subscribeToStates, so no later state reaches
        // handleState on this destroyed activity.
        cd.clear();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // For the toolbar up button, when the disclaimer or any other entry is on the back stack,
        // one entry is popped and the event is consumed. Otherwise the default handling applies.
        if (item.getItemId() == android.R.id.home) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            if (supportFragmentManager.getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Never returns null. A missing intent or missing extra yields an empty string.
     */
    private final String getActionUrl() {
        String stringExtra;
        Intent intent = getIntent();
        if (intent != null && (stringExtra = intent.getStringExtra("ACTION_URL")) != null) {
            return stringExtra;
        }
        return "";
    }

    /**
     * The returned flag is CompositeDisposable.add's result, which is false when the container was
     * already disposed. Callers ignore it.
     */
    private final boolean subscribeToStates() {
        io.reactivex.disposables.CompositeDisposable cd = disposables;
        if (cd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        ActionUrlPresenter vm = viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return cd.add(vm.getNextIntent().subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onNext((DetailsAction) o);
            }

            public final void onNext(DetailsAction it) {
                PreconditioningActivity preconditioningActivity = PreconditioningActivity.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                dispatchState(preconditioningActivity, it);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o1) {
                onError((Throwable) o1);
            }

            public final void onError(Throwable it) {
                Logger logger = PreconditioningActivity.this.logger;

                logger.error("Unable to handle start of preconditioningd details screen", it);
            }
        }));
    }

    /**
     * Static bridge that lets the anonymous consumer reach the private handleState.
     */
    public static final /* synthetic */ void dispatchState(PreconditioningActivity activity, DetailsAction state) {
        activity.handleState(state);
    }

    /**
     * SHOW_DETAILS with null arguments shows nothing. Any state other than SHOW_DETAILS and FINISH
     * is ignored.
     */
    private final void handleState(DetailsAction state) {

        switch (state) {
            case SHOW_DETAILS:
                ActionUrlPresenter vm = viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                PreconditioningArguments args = vm.getArguments();
                if (args != null) {
                    PreconditioningDetailsFragment fragment = (PreconditioningDetailsFragment) PreconditioningDetailsFragment.FACTORY.newInstance(args);
                    // The tag is what onValue uses to find this fragment again for reset.
                    showFragment(fragment, "PRECONDITIONING_DETAILS");
                    break;
                } else {

                    break;
                }
            case FINISH:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Adds the fragment without a back stack entry, so it stays as base content. commit then
     * returns a negative number rather than a back stack id.
     */
    private final int showFragment(androidx.fragment.app.Fragment fragment, String tag) {
        return getSupportFragmentManager().beginTransaction()
                .add(ResourceIds.IdResources.preconditioning_fragment_container, fragment, tag).commit();
    }

    /**
     * Because of addToBackStack, commit returns the new entry's back stack id, and a pop undoes
     * the replace.
     */
    private final int replaceFragment(androidx.fragment.app.Fragment fragment, String tag) {
        return getSupportFragmentManager().beginTransaction().replace(ResourceIds.IdResources.preconditioning_fragment_container, fragment, tag)
                .addToBackStack((String) null).commit();
    }

    /**
     * Compares the mode name in the presenter arguments against the three known mode names, in
     * order. For example, a mode equal to Ventilation's name tracks the ventilate confirmation
     * event. Null arguments or an unmatched mode track nothing.
     */
    private final void trackConfirmationTap() {
        ActionUrlPresenter vm = viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        PreconditioningArguments args = vm.getArguments();
        if (args != null) {
            String mode = args.getMode();
            if (Intrinsics.areEqual((Object) mode, (Object) PreconditioningMode.Ventilation.instance.getName())) {
                Analytics analytics = analyticsSender;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsSender");
                }
                analytics.track(AnalyticsEvent.PRECON_RES_VENTILATE_CONFIRMATION_TAP);
            } else if (Intrinsics.areEqual((Object) mode, (Object) PreconditioningMode.ParkHeating.instance.getName())) {
                Analytics analytics = analyticsSender;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsSender");
                }
                analytics.track(AnalyticsEvent.PRECON_RES_HEAT_CONFIRMATION_TAP);
            } else if (Intrinsics.areEqual((Object) mode, (Object) PreconditioningMode.AirConditioning.instance.getName())) {
                Analytics analytics = analyticsSender;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsSender");
                }
                analytics.track(AnalyticsEvent.PRECON_RES_AIRCONDITION_CONFIRMATION_TAP);
            }
        }
    }

    /**
     * Compares the ENTRY_POINT extra by reference with the two trigger constants. A missing
     * intent, a missing extra or any other value tracks nothing.
     */
    private final void trackEntryPoint() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable entryPoint = intent.getSerializableExtra("ENTRY_POINT");
            if (entryPoint != null) {
                if (entryPoint == PreconditioningTrigger.ACTIVITY_CARD) {
                    Analytics analytics = analyticsSender;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsSender");
                    }
                    analytics.track(AnalyticsEvent.PRECON_ACTIVITY_TAP);
                    return;
                } else if (entryPoint == PreconditioningTrigger.NOTIFICATION) {
                    Analytics analytics = analyticsSender;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsSender");
                    }
                    analytics.track(AnalyticsEvent.PRECON_NOTIFICATION_TAP);
                    return;
                }
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Only the extras set here feed getActionUrl and trackEntryPoint. The entry is stored as a
         * Serializable so getSerializableExtra can read it back.
         */
        public final Intent createIntent(Context context, String action, PreconditioningTrigger entry) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(action, "action");
            Intrinsics.checkParameterIsNotNull(entry, "entry");
            Intent intent = new Intent(context, PreconditioningActivity.class);
            intent.putExtra("ACTION_URL", action);
            intent.putExtra("ENTRY_POINT", (Serializable) entry);
            return intent;
        }
    }

    /**
     * On a cache miss the view is looked up and cached. A null lookup result is stored too, but
     * get cannot tell it from a missing key, so that id is searched again on every call.
     */
    @Override
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            viewCache.put(i, findViewById);
            return findViewById;
        } else {
            return view;
        }
    }
}
