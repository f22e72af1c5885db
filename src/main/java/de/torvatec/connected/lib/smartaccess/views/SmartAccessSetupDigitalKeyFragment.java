/*
 * Drives the smart access digital key setup screen, which has status rows for the phone-state
 * permission and for NFC, a check button and a loading indicator. In onResume it subscribes to the
 * presenter's state stream and disposes of that subscription in onPause. Each emitted state
 * becomes a row update, a loading change, an error snackbar or a navigation to another screen.
 * Views are found through a lazily built id cache that onDestroyView clears. The presenter is
 * injected in onCreate and must be present before any lifecycle method reads it, otherwise the
 * accessors throw.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.HashMap;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.ResourceIds.ColorResources;
import de.torvatec.connected.lib.ResourceIds.DrawableIds;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.common.extensions.FragmentUtils;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.smartaccess.access.helpers.SnackbarHelper;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessScreenPresenter;
import de.torvatec.connected.lib.smartaccess.model.PermissionState;
import de.torvatec.connected.lib.smartaccess.route.ScreenState;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SmartAccessSetupDigitalKeyFragment extends BaseSmartAccessFragment {

  /**
   * Single shared instance whose only job is building new fragments through newInstance.
   */
  public static final Companion Companion = new Companion();
  /**
   * Set by injection in onCreate. Every read goes through a null check that throws the
   * uninitialized-property exception, so using it before injection fails with a named error rather
   * than a bare null pointer.
   */
  public SmartAccessScreenPresenter viewModel;
  // Cache of views looked up by id
  private HashMap viewCache;
  /**
   * Holds the state subscription from onResume to onPause; clear() disposes the entries but leaves
   * the container usable for the next resume.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Written in onPause; null means no loading dialog existed, which onResume treats the same as
   * false.
   */
  private Boolean wasDialogShowing = false;

  public final SmartAccessScreenPresenter getViewModel() {
    SmartAccessScreenPresenter presenter = this.viewModel;
    if (presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return presenter;
  }

  /**
   * Returns null when the fragment has no root view (before onCreateView or after onDestroyView),
   * and caches nothing then. A null lookup result is stored, but because get then yields null the
   * lookup is simply retried on the next call.
   */
  public View findViewCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View rootView;
      if ((rootView = this.getView()) == null) {
        return null;
      }

      view = rootView.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  /**
   * Must run when the view hierarchy is destroyed, otherwise a recreated view would get views from
   * the old hierarchy back out of the cache.
   */
  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injecting here ensures viewModel is set before onResume subscribes to it.
    AppComponentHolder.getInstance().getSmartAccessScreensInjector().inject(this);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(ResourceIds.layout.fragment_smart_access_setup_digital_key, container, false);
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Listeners are wired only now because findViewCached needs getView() to be non-null.
    this.setupClickListeners();
  }

  public void onResume() {
    super.onResume();
    // Paired with disposables.clear() in onPause, so at most one state subscription is active per
    // resume.
    this.disposables.add(this.subscribeToNextRoute());
    Boolean dialogWasShowing = this.wasDialogShowing;
    // Example: the screen was paused while the loading dialog showed, so the flag is true; on
    // resume it is reset, loading is shown again and refresh reruns the interrupted check. A null
    // or false flag skips all of this.
    if (dialogWasShowing != null && dialogWasShowing.booleanValue()) {
      this.wasDialogShowing = false;
      setLoading(true);
      SmartAccessScreenPresenter presenter;
      if ((presenter = this.viewModel) == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      presenter.refresh();
    }

  }

  public void onPause() {
    super.onPause();
    // Remember whether the loading dialog was visible so the check can be resumed
    LoadingDialog loadingDialog = this.getLoadingDialog();
    this.wasDialogShowing = loadingDialog != null ? Boolean.valueOf(loadingDialog.isShowing()) : null;

    // Stops state delivery while the screen is not in the foreground; onResume subscribes again.
    this.disposables.clear();
  }

  public void onStop() {
    super.onStop();
    // Turns loading off and re-enables the check button, so a stopped screen does not remain in
    // the disabled running-check state.
    this.notifyPermissionResult(false);
  }

  private final Disposable subscribeToNextRoute() {
    SmartAccessScreenPresenter presenter;
    if ((presenter = this.viewModel) == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    Disposable disposable = presenter.observeState().subscribe((Consumer) (new Consumer() {
      public final void accept(Object state) {
        this.handleState((SmartAccessState) state);
      }

      public final void handleState(SmartAccessState it) {
        // Order matters because ScreenState and SmartAccessState each define an IdleState.
        // ScreenState.IdleState leads to the error snackbar, while SmartAccessState.IdleState,
        // tested further down, leads to the not-compatible screen.
        if (it instanceof ScreenState.IdleState) {
          SmartAccessSetupDigitalKeyFragment.this.hideMainLayout();
        } else if (it instanceof ScreenState.NfcEnabledState) {
          SmartAccessSetupDigitalKeyFragment.this.updateNfcState(
              ((ScreenState.NfcEnabledState) it).getEnabled());
        } else if (it instanceof ScreenState.CompletedState) {
          // A finished setup goes on like a digital key click: the smart access screens pick the
          // screen that fits the user's keys.
          SmartAccessSetupDigitalKeyFragment.this.startActivity(de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt
              .createSmartAccessIntent(SmartAccessSetupDigitalKeyFragment.this.requireContext(),
                  de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras.FragmentType.SmartAccessStartDigitalKeyFragmentType));
        } else if (it instanceof ScreenState.DismissedState) {
          // Turns loading on and disables the button; it stays that way until a later state or
          // onStop calls notifyPermissionResult(false).
          SmartAccessSetupDigitalKeyFragment.this.getLogger().debug("SmartAccess Compatibility check is running");
          SmartAccessSetupDigitalKeyFragment.this.notifyPermissionResult(true);
        } else if (it instanceof SmartAccessState.PhoneStatePermissionState) {
          SmartAccessSetupDigitalKeyFragment.this.applyPhonePermissionState(
              ((SmartAccessState.PhoneStatePermissionState) it).getPermissionGranted(),
              ((SmartAccessState.PhoneStatePermissionState) it)
                  .getPhoneStatePermissionDontAskAgainChecked());
        } else {
          FragmentManager fragmentManager;
          // Clears loading, then swaps the content frame for DeviceNotCompatibleFragment. The swap
          // is skipped when no fragment manager is available, for example after detaching.
          if (it instanceof SmartAccessState.IdleState) {
            SmartAccessSetupDigitalKeyFragment.this.setLoading(false);
            if ((fragmentManager = SmartAccessSetupDigitalKeyFragment.this.getFragmentManager()) != null) {
              FragmentUtils.replaceFragmentInContainer$default(fragmentManager,
                  IdResources.navigation_drawer_content_frame_layout,
                  (Fragment) DeviceNotCompatibleFragment.Companion
                      .newInstance(false),
                  false, 4, (Object) null);
            }
          } else if (it instanceof ScreenState.ShowCheckRequirementsButtonState) {
            Button button =
                (Button) SmartAccessSetupDigitalKeyFragment.this.findViewCached(IdResources.smart_access_setup_digital_key_button);
            Intrinsics.checkExpressionValueIsNotNull(button, "smart_access_setup_digital_key_button");
            // Shows or hides the check button according to the state's shouldShowButton flag.
            ViewExtensionsKt.showOnlyIf((View) button,
                ((ScreenState.ShowCheckRequirementsButtonState) it)
                    .getShouldShowButton(),
                false, 2, (Object) null);
          } else if (it instanceof ScreenState.ShowLoadingIndicatorState) {
            SmartAccessSetupDigitalKeyFragment
                .this.setLoading(((ScreenState.ShowLoadingIndicatorState) it).getShouldShow());
          } else if (it instanceof SmartAccessState.SmartAccessErrorState) {
            // Logs the carried error, then handles it like ScreenState.IdleState: loading off and
            // the default error snackbar.
            SmartAccessSetupDigitalKeyFragment.this.getLogger()
                .error("Compatibility check error while navigating to nextRoute",
                ((SmartAccessState.SmartAccessErrorState) it).getError());
            SmartAccessSetupDigitalKeyFragment.this.hideMainLayout();
          }
        }

      }
    }), (Consumer) (new Consumer() {
      public final void accept(Object error) {
        this.handleError((Throwable) error);
      }

      // An error on the stream is only logged and ends the subscription, so no further states
      // arrive until the next onResume subscribes again.
      public final void handleError(Throwable it) {
        SmartAccessSetupDigitalKeyFragment.this.getLogger().error("Error on subscribing nextRoute", it);
      }
    }));
    // Kotlin interop null check on the subscription result; the string is only a label for the
    // failure message.
    Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.nextRoute().su…extRoute\", it)\n        })");
    return disposable;
  }

  /**
   * Each of the three setup helpers attaches one click handler, through the instrumentation
   * callback helper, to a view from the inflated layout.
   */
  private final void setupClickListeners() {
    this.setupPhoneStatsClick();
    this.setupNfcClick();
    this.setupButtonClick();
  }

  private final void setupPhoneStatsClick() {
    InstrumentationCallbacks.setOnClickListenerCalled((TextView) this.findViewCached(IdResources.smart_access_setup_digital_key_permission_phone_stats_text_view),
        (OnClickListener) (new OnClickListener() {
          public final void onClick(View view) {
            // A tap on the phone-state row's action text starts the permission request.
            SmartAccessSetupDigitalKeyFragment.this.requestPhonePermission();
          }
        }));
  }

  private final void setupNfcClick() {
    InstrumentationCallbacks.setOnClickListenerCalled((TextView) this.findViewCached(IdResources.smart_access_setup_digital_key_permission_nfc_text_view),
        (OnClickListener) (new OnClickListener() {
          public final void onClick(View view) {
            // A tap on the NFC row's action text is forwarded to the presenter's dismiss.
            SmartAccessSetupDigitalKeyFragment.this.getViewModel().dismiss();
          }
        }));
  }

  private final void setupButtonClick() {
    InstrumentationCallbacks.setOnClickListenerCalled((Button) this.findViewCached(IdResources.smart_access_setup_digital_key_button),
        (OnClickListener) (new OnClickListener() {
          public final void onClick(View view) {
            // The button reruns the check with the same refresh call that onResume uses after an
            // interrupted check.
            SmartAccessSetupDigitalKeyFragment.this.getViewModel().refresh();
          }
        }));
  }

  /**
   * Loading and the button's enabled state are inverse: true shows loading and disables the
   * button, false hides loading and enables it.
   */
  private final void notifyPermissionResult(boolean loading) {
    this.setLoading(loading);
    Button button = (Button) this.findViewCached(IdResources.smart_access_setup_digital_key_button);
    Intrinsics.checkExpressionValueIsNotNull(button, "smart_access_setup_digital_key_button");
    button.setEnabled(!loading);
  }

  private final void hideMainLayout() {
    this.notifyPermissionResult(false);
    // Shows the default error snackbar anchored on the screen's main layout after loading has been
    // cleared.
    SnackbarHelper.companion.showDefaultError((LinearLayout) this.findViewCached(IdResources.smart_access_setup_digital_key_main_layout));
  }

  private final void applyPhonePermissionState(boolean permissionGranted, boolean dontAskAgainChecked) {
    // Maps the two flags to a PermissionState. The row is updated only while a context exists and
    // the fragment is added, because colors are read from the context and states can arrive after
    // detaching.
    PermissionState permissionState = this.resolvePermissionState(permissionGranted, dontAskAgainChecked);
    Context context;
    if ((context = this.getContext()) != null && this.isAdded()) {
      switch (permissionState) {
        case GRANTED:
          // Granted: the done icon is shown, the action text and separator are GONE (8) and the
          // card background is 0, which is transparent.
          this.setPhoneStatsState(DrawableIds.ic_settings_successfully_done, 8, 0);
          break;
        case DENIED:
          // Denied but still askable: the action text offers the permission dialog and is VISIBLE
          // (0), on the card background color.
          this.setPhoneStatsActionText(true);
          this.setPhoneStatsState(DrawableIds.ic_settings_not_successfully_done, 0,
              context.getColor(ColorResources.cardViewBackgroundColor));
          break;
        case DENIED_NEVER_ASK_AGAIN:
          // Denied with "don't ask again": the same look as denied, but the text points the user
          // to the settings.
          this.setPhoneStatsActionText(false);
          this.setPhoneStatsState(DrawableIds.ic_settings_not_successfully_done, 0,
              context.getColor(ColorResources.cardViewBackgroundColor));
          break;
        // Any other permission state leaves the row as it is.
        default:
          break;
      }

    }
  }

  /**
   * The visibility value applies to the action text and to the separator line together, so both
   * appear or disappear as one.
   */
  private final void setPhoneStatsState(int imageResource, int visibility, int backgroundColor) {
    ((ImageView) this.findViewCached(IdResources.smart_access_setup_digital_key_permission_phone_stats_image_view))
        .setImageResource(imageResource);
    TextView textView =
        (TextView) this.findViewCached(IdResources.smart_access_setup_digital_key_permission_phone_stats_text_view);
    Intrinsics.checkExpressionValueIsNotNull(textView, "smart_access_setup_digit…ion_phone_stats_text_view");
    textView.setVisibility(visibility);
    View separatorLine =
        this.findViewCached(IdResources.smart_access_setup_digital_key_permission_phone_stats_down_separator_line);
    Intrinsics.checkExpressionValueIsNotNull(separatorLine, "smart_access_setup_digit…stats_down_separator_line");
    separatorLine.setVisibility(visibility);
    ((CardView) this.findViewCached(IdResources.smart_access_setup_digital_key_permission_phone_stats_card_view))
        .setBackgroundColor(backgroundColor);
  }

  /**
   * Picks the action label: true for the open-dialog text, false for the go-to-settings text.
   */
  private final void setPhoneStatsActionText(boolean canOpenDialog) {
    if (canOpenDialog) {
      TextView textView =
          (TextView) this.findViewCached(IdResources.smart_access_setup_digital_key_permission_phone_stats_text_view);
      Intrinsics.checkExpressionValueIsNotNull(textView, "smart_access_setup_digit…ion_phone_stats_text_view");
      textView.setText(this.getText(StringResources.smart_access_setup_digital_key_phone_state_permission_open_dialog_button));
    } else {
      TextView textView =
          (TextView) this.findViewCached(IdResources.smart_access_setup_digital_key_permission_phone_stats_text_view);
      Intrinsics.checkExpressionValueIsNotNull(textView, "smart_access_setup_digit…ion_phone_stats_text_view");
      textView.setText(this.getText(StringResources.smart_access_setup_digital_key_phone_state_permission_go_to_setting_button));
    }
  }

  /**
   * Uses the same context and isAdded guard as the phone-state row. For example, false gives the
   * not-done icon with a visible action text on the card color.
   */
  private final void updateNfcState(boolean nfcEnabled) {
    Context context;
    if ((context = this.getContext()) != null && this.isAdded()) {
      if (nfcEnabled) {
        this.setNfcState(DrawableIds.ic_settings_successfully_done, 8, 0);
      } else {
        this.setNfcState(DrawableIds.ic_settings_not_successfully_done, 0,
            context.getColor(ColorResources.cardViewBackgroundColor));
      }
    }

  }

  /**
   * Mirrors setPhoneStatsState for the NFC row's icon, separator, action text and card background.
   */
  private final void setNfcState(int imageResource, int visibility, int backgroundColor) {
    ((ImageView) this.findViewCached(IdResources.smart_access_setup_digital_key_nfc_image_view))
        .setImageResource(imageResource);
    View separatorLine = this.findViewCached(IdResources.smart_access_setup_digital_key_permission_nfc_down_separator_line);
    Intrinsics.checkExpressionValueIsNotNull(separatorLine, "smart_access_setup_digit…n_nfc_down_separator_line");
    separatorLine.setVisibility(visibility);
    TextView textView =
        (TextView) this.findViewCached(IdResources.smart_access_setup_digital_key_permission_nfc_text_view);
    Intrinsics.checkExpressionValueIsNotNull(textView, "smart_access_setup_digit…_permission_nfc_text_view");
    textView.setVisibility(visibility);
    ((CardView) this.findViewCached(IdResources.smart_access_setup_digital_key_permission_nfc_card_view))
        .setBackgroundColor(backgroundColor);
  }

  public void onDestroyView() {
    super.onDestroyView();
    // Drops cached views together with the destroyed hierarchy; see clearViewCache.
    this.clearViewCache();
  }

  public static final class Companion {

    /**
     * Attaches an empty arguments bundle, so getArguments() returns a bundle rather than null.
     */
    public final SmartAccessSetupDigitalKeyFragment newInstance() {
      SmartAccessSetupDigitalKeyFragment fragment = new SmartAccessSetupDigitalKeyFragment();
      fragment.setArguments(new Bundle());
      return fragment;
    }

    /**
     * Private, so the static Companion field is the only instance.
     */
    private Companion() {
    }
  }
}
