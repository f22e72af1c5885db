/*
 * Shows the screen for an expired service package and turns the presenter's state stream into UI
 * actions. onCreate injects the presenter, string provider and router, then picks one of two
 * layouts from the required boolean extra. Only the master layout gets the buy card, whose button
 * forwards taps to the presenter. Both layouts subscribe to observeItems: a ready state opens a
 * confirm dialog whose continue button calls onRetry, and a browser-purchase state opens the
 * carried URL outside the app. onDestroy disposes the subscription and clears the shared screens
 * injector.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.access.helpers.ExternalUrlOpener;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessItemPresenter;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ServicePackageExpiredActivity extends LoginAwareActivity {

   /**
    * Lets callers read the extra key they must put into the intent that launches this screen.
    */
   public static final Companion Companion = new Companion(null);
   /**
    * Created lazily by getCachedView and maps view ids to the views found for them, for the whole
    * life of the activity.
    */
   private HashMap viewCache;
   /**
    * Holds the presenter subscription and is cleared in onDestroy, so state callbacks stop once
    * the activity is destroyed.
    */
   private final CompositeDisposable disposables = new CompositeDisposable();
   /**
    * Name of the boolean extra that onCreate requires; launching without it throws.
    */
   private static String masterExtraKey = "isMaster";
   private final Logger logger = LoggerFactory.getLogger("smart_access");
   /**
    * These three stay null until they are assigned from outside. Each read in this class goes
    * through a null check that throws UninitializedPropertyAccessException.
    */
   public SmartAccessItemPresenter viewModel;
   public SmartAccessStringProvider smartAccessStringProvider;
   public IntentFactory externalRouter;


   /**
    * Used by the anonymous state subscriber below to open the dialog.
    */
   public static final void showExtendPackageDialogFor(ServicePackageExpiredActivity activity) {
      activity.showExtendPackageDialog();
   }

   public static final Logger getLogger(ServicePackageExpiredActivity activity) {
      return activity.logger;
   }

   public static final String getMasterExtraKey() {
      return masterExtraKey;
   }

   /**
    * Throws instead of returning null when the field was never set. The click and dialog callbacks
    * read the presenter through this getter.
    */
   public final SmartAccessItemPresenter getViewModel() {
      SmartAccessItemPresenter presenter = this.viewModel;
      if(presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      return presenter;
   }

   public final IntentFactory getExternalRouter() {
      IntentFactory router = this.externalRouter;
      if(router == null) {
         Intrinsics.throwUninitializedPropertyAccessException("externalRouter");
      }

      return router;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection runs before any layout work because setupBuyCard and the subscription read the
      // injected fields and would throw if those were still null.
      AppComponentHolder.getInstance().getSmartAccessScreensInjector().inject(this);
      // Only the presence of the extra is checked here, so a value of false is accepted.
      if(!this.getIntent().hasExtra(masterExtraKey)) {
         throw rethrow(new Exception(this.getClass().getSimpleName() + " was started without required extra " + masterExtraKey));
      } else {
         Intent intent = this.getIntent();
         boolean isMaster;
         // The false fallback sends a null intent to the non-master layout.
         if(intent != null) {
            isMaster = intent.getBooleanExtra(masterExtraKey, false);
         } else {
            isMaster = false;
         }

         // Only the master layout gets the buy card wired up. The other layout still subscribes
         // below.
         if(isMaster) {
            this.setContentView(ResourceIds.layout.activity_service_package_expired_master);
            this.setupBuyCard();
         } else {
            this.setContentView(ResourceIds.layout.activity_service_package_expired_slave);
         }

         // Subscribing last lets the state handlers find views in whichever layout was just set.
         this.subscribeViewModel();
      }
   }

   @Override
   protected void onDestroy() {
      // clear disposes the presenter subscription before the injector is released.
      this.disposables.clear();
      AppComponentHolder.getInstance().clearSmartAccessScreensInjector();
      super.onDestroy();
   }

   private final void setupBuyCard() {
      // Lookups go through the view cache, so the repeated lookups of the buy button reuse a
      // single findViewById result.
      View buyCardView = this.getCachedView(ResourceIds.IdResources.service_package_buy_card_view);
      Intrinsics.checkExpressionValueIsNotNull(buyCardView, "service_package_buy_card_view");
      SmartAccessItemPresenter presenter = this.viewModel;
      if(presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The card is shown only while the presenter reports it available.
      byte visibility;
      if(presenter.isAvailable()) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      buyCardView.setVisibility(visibility);
      Button buyButton = (Button)this.getCachedView(ResourceIds.IdResources.card_smart_access_buy_button);
      Intrinsics.checkExpressionValueIsNotNull(buyButton, "card_smart_access_buy_button");
      SmartAccessStringProvider stringProvider = this.smartAccessStringProvider;
      if(stringProvider == null) {
         Intrinsics.throwUninitializedPropertyAccessException("smartAccessStringProvider");
      }

      // The button label comes from the string provider, not from the layout.
      buyButton.setText(stringProvider.purchaseLabel());
      // The listener given to the instrumentation helper forwards each tap to the presenter's
      // onClick. Any state that results arrives through the subscription below.
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button)this.getCachedView(ResourceIds.IdResources.card_smart_access_buy_button), (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ServicePackageExpiredActivity.this.getViewModel().onClick();
         }
      }));
   }

   private final void subscribeViewModel() {
      this.disposables.add(this.createViewModelSubscription());
   }

   /**
    * Subscribes with two consumers: states go to handleState and errors are only logged. After an
    * error the stream delivers nothing more, so the screen stops reacting to the presenter.
    */
   private final Disposable createViewModelSubscription() {
      SmartAccessItemPresenter presenter = this.viewModel;
      if(presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      return presenter.observeItems().subscribe((Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            this.handleState((SmartAccessState)value);
         }

         public final void handleState(SmartAccessState state) {
            // Only these two state types trigger an action; every other state is ignored.
            if(state instanceof SmartAccessState.ReadyState) {
               ServicePackageExpiredActivity.showExtendPackageDialogFor(ServicePackageExpiredActivity.this);
            } else if(state instanceof SmartAccessState.BuyServicePackageInWebBrowserState) {
               ExternalUrlOpener.Companion urlOpener = ExternalUrlOpener.companion;
               Context context = ServicePackageExpiredActivity.this;
               IntentFactory router = ServicePackageExpiredActivity.this.getExternalRouter();
               String url = ((SmartAccessState.BuyServicePackageInWebBrowserState)state).getUrl();
               // The screen's root ScrollView is passed to the opener together with the context,
               // the router and the URL.
               View layout = (View)((ScrollView)ServicePackageExpiredActivity.this.getCachedView(ResourceIds.IdResources.smart_access_service_package_expired_layout));
               Intrinsics.checkExpressionValueIsNotNull(layout, "smart_access_service_package_expired_layout");
               urlOpener.openExternalWebsite(context, router, url, layout);
            }

         }
      }), (Consumer)(new Consumer() {
         @Override
         public void accept(Object value) {
            this.handleError((Throwable)value);
         }

         public final void handleError(Throwable error) {
            ServicePackageExpiredActivity.getLogger(ServicePackageExpiredActivity.this).warn("Error while listening to updates from the viewModel", error);
         }
      }));
   }

   private final void showExtendPackageDialog() {
      // Builds the dialog from four string resources. Cancel does nothing, and continue calls
      // onRetry on the presenter.
      AlertDialogHelper.buildAlertDialog(this, this.getAlertDialogInformationFactory().createConfig(this.getString(ResourceIds.StringResources.smart_access_extend_package_dialog_title), this.getString(ResourceIds.StringResources.smart_access_extend_package_dialog_text), this.getString(ResourceIds.StringResources.continue_as_string), this.getString(ResourceIds.StringResources.cancel), null, (AlertDialogListener)(new AlertDialogListener() {
         @Override
         public void onNegativeClick() {}

         @Override
         public void onPositiveClick() {
            ServicePackageExpiredActivity.this.getViewModel().onRetry();
         }
      }))).create().show();
   }

   @Override
   public View getCachedView(int id) {
      // The first lookup for an id calls findViewById and stores the result, and later calls
      // return the stored view. A stored null reads back as a miss, so that lookup is retried each
      // time. The map is never emptied.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Declared to return RuntimeException so onCreate can write throw rethrow(...) to end the
      // branch. It never returns, and the unchecked cast lets the checked Exception leave onCreate
      // without being wrapped.
      throw (T) thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final String getMasterExtraKey() {
         // Reads the static key each time it is called, so it returns the same value as
         // masterExtraKey.
         return ServicePackageExpiredActivity.getMasterExtraKey();
      }
   }
}
