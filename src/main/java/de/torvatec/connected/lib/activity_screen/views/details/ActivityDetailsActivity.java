/*
 * Hosts one details screen, chosen from an action URL passed in the launching intent. onCreate
 * reads the Action_Url extra and builds an injector for that URL, which fills
 * activityDetailsViewModel. It then routes the arguments that view model returns to a matching
 * details fragment, which showFragment places in the container, and onDestroy drops the injector
 * again. Companion.createIntent writes the extra key that onCreate reads. The hosted fragments
 * call back through ActivityDetailsListener to close the screen or open a drawer destination.
 */
package de.torvatec.connected.lib.activity_screen.views.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.activity_screen.presentation.details.ArgumentsProvider;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.proactive.details.ProactiveCarDetailsFragment;
import de.torvatec.connected.lib.achievements.view.AchievementDetailsFragment;
import de.torvatec.connected.lib.weatherguard.view.WeatherGuardDetailsFragment;
import de.torvatec.connected.lib.ipa.view.IpaOnboardingDetailsFragment;
import de.torvatec.connected.lib.theftprotection.details.TheftProtectionDetailsFragment;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ActivityDetailsActivity extends LoginAwareActivity
    implements ActivityDetailsListener {

  public static final ActivityDetailsActivity.Companion Companion =
      new ActivityDetailsActivity.Companion((DefaultConstructorMarker) null);
  /**
   * Set by the injector during onCreate; reading it earlier fails through the
   * uninitialized-property check below.
   */
  public ArgumentsProvider activityDetailsViewModel;
  /**
   * Lazily created map from view id to the view found for it; see getCachedView.
   */
  private HashMap viewCache4;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(ResourceIds.layout.activity_activity_details);
    Intent intent = this.getIntent();
    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
    // With no extras at all the method falls through to finish() and nothing is injected.
    Bundle extras = intent.getExtras();
    if (extras != null) {
      // The default means a missing key yields an empty string rather than null, so an intent
      // without Action_Url still reaches injection with "".
      String actionUrl = extras.getString("Action_Url", "");
      if (actionUrl != null) {
        // Injection must come before the view model is read below; the injector is built for this
        // URL and held by AppComponentHolder until onDestroy clears it.
        AppComponentHolder.getInstance().createActivityDetailsInjector(actionUrl)
            .inject(this);
        ArgumentsProvider viewModel = this.activityDetailsViewModel;
        if (viewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("activityDetailsViewModel");
        }

        // Runs on every onCreate, including recreation, so any fragment the manager restored is
        // replaced with a fresh one.
        this.handleState(viewModel.getArguments());
        return;
      }
    }

    this.finish();
  }

  protected void onDestroy() {
    super.onDestroy();
    // Pairs with createActivityDetailsInjector in onCreate so the per-URL injector does not
    // outlive this activity.
    AppComponentHolder.getInstance().clearActivityDetailsInjector();
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkParameterIsNotNull(item, "item");
    boolean handled;
    // Only the one item id compared here is handled locally, by navigating to next trips; every
    // other item goes to the superclass.
    if (item.getItemId() != 16908332) {
      handled = super.onOptionsItemSelected(item);
    } else {
      this.navigateToNextTrips();
      handled = true;
    }

    return handled;
  }

  @Override
  public void onBack() {
    this.finish();
  }

  @Override
  public void navigateToDrawerItem(int itemId) {
    // Opens the drawer destination with a recreated stack, then finishes so this screen is not
    // left beneath it.
    this.startActivity(NavigationDrawerActivityIntentsKt.createRecreateStackIntent(this, itemId));
    this.finish();
  }

  /**
   * Maps each ProactiveArguments subtype to its fragment's factory. EmptyArguments closes the
   * screen; a state matching no branch leaves the container empty without finishing.
   */
  private void handleState(ProactiveArguments state) {
    if (state instanceof ProactiveArguments.TheftProtectionDetailsArguments) {
      ProactiveArguments.TheftProtectionDetailsArguments
          arguments = (ProactiveArguments.TheftProtectionDetailsArguments) state;
      this.showFragment((Fragment) TheftProtectionDetailsFragment.FACTORY.create(arguments));
    } else if (state instanceof ProactiveArguments.ProactiveCarStatusDetailsArguments) {
      ProactiveArguments.ProactiveCarStatusDetailsArguments
          arguments = (ProactiveArguments.ProactiveCarStatusDetailsArguments) state;
      this.showFragment((Fragment) ProactiveCarDetailsFragment.FACTORY.newInstance(arguments));
    } else if (state instanceof ProactiveArguments.WeatherGuardDetailsArguments) {
      ProactiveArguments.WeatherGuardDetailsArguments
          arguments = (ProactiveArguments.WeatherGuardDetailsArguments) state;
      this.showFragment((Fragment) WeatherGuardDetailsFragment.Companion.newInstance(arguments));
    } else if (state instanceof ProactiveArguments.IpaOnboardingArguments) {
      ProactiveArguments.IpaOnboardingArguments
          arguments = (ProactiveArguments.IpaOnboardingArguments) state;
      this.showFragment((Fragment) IpaOnboardingDetailsFragment.Companion.create(arguments));
    } else if (state instanceof ProactiveArguments.AchievementDetailsArguments) {
      ProactiveArguments.AchievementDetailsArguments
          arguments = (ProactiveArguments.AchievementDetailsArguments) state;
      this.showFragment((Fragment) AchievementDetailsFragment.Companion.newInstance(arguments));
    } else if (Intrinsics.areEqual(state, ProactiveArguments.EmptyArguments.INSTANCE)) {
      this.finish();
    }
  }

  private void navigateToNextTrips() {
    Intent intentup =
        NavigationDrawerActivityIntentsKt.createRecreateStackIntent(
            this, ResourceIds.id.next_trips_drawer_item);
    Activity sourceActivity = (Activity) this;
    // When up navigation would leave this task, a synthetic back stack built from the intent's
    // parent chain is started; otherwise the existing task is unwound to the next-trips target.
    if (NavUtils.shouldUpRecreateTask(sourceActivity, intentup)) {
      Context context = this;
      TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
      stackBuilder.addNextIntentWithParentStack(intentup).startActivities();
    } else {
      NavUtils.navigateUpTo(sourceActivity, intentup);
    }
  }

  private void showFragment(Fragment detailsFragment) {
    // replace removes any fragment already in the container, so at most one details fragment is
    // shown at a time.
    this.getSupportFragmentManager()
        .beginTransaction()
        .replace(ResourceIds.id.base_activity_details_fragments_container, detailsFragment)
        .commit();
  }

  public static final class Companion {
    /**
     * The extra key written here must match the one read in onCreate; null arguments throw through
     * the parameter checks.
     */
    public final Intent createIntent(Context context, String actionUrl) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(actionUrl, "actionUrl");
      Intent intent = new Intent(context, ActivityDetailsActivity.class);
      intent.putExtra("Action_Url", actionUrl);
      return intent;
    }

    private Companion() {}

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  @Override
  public View getCachedView(int resId) {
    // Keys are boxed ids. A null lookup result, whether never looked up or cached as null,
    // triggers another findViewById, so absent views are retried.
    if (viewCache4 == null) {
      viewCache4 = new HashMap();
    }
    View view = (View) viewCache4.get(resId);
    if (view == null) {
      view = this.findViewById(resId);
      viewCache4.put(resId, view);
    }
    return view;
  }
}
