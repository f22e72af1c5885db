/*
 * Shows the reset-password dialog and connects its email field and send button to the injected
 * ResetPasswordViewModel. Injection runs in onCreate, view binding and listeners in onCreateView,
 * and the data subscriptions in onViewCreated; onDestroy clears those subscriptions and releases
 * the injector. Typed text flows into setEmail, the send-enabled flag drives the button, and a
 * stored email pre-fills the field. Loading state is followed only between onResume and onPause,
 * where it shows a loading dialog, closes both dialogs on success, or shows the error message on
 * failure.
 */
package de.torvatec.connected.lib.reset_password.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.binding.text.TextBinding;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialogFragment;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.reset_password.viewmodel.ResetPasswordViewModel;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResetPasswordDialog extends DialogFragment {

  private static final Logger logger = LoggerFactory.getLogger("console");

  /**
   * Set by the members injector during onCreate and null before that, so no earlier lifecycle step
   * may use them.
   */
  @Inject
  ResetPasswordViewModel viewModel;
  @Inject
  CompositeDisposable disposables;

  @BindView(R.id.email_edit_text)
  VerifiableAndClearableEditText emailEditText;
  @BindView(R.id.send_email_button)
  Button sendEmailButton;

  /**
   * Holds only the loading-state subscription, kept apart from disposables so that onPause can end
   * it while the other subscriptions last until onDestroy.
   */
  private Disposable resumeDisposable;
  private LoadingDialogFragment loadingDialog;

  /**
   * Attaches an empty argument bundle; no arguments are read back.
   */
  public static ResetPasswordDialog newInstance() {
    Bundle args = new Bundle();
    ResetPasswordDialog fragment = new ResetPasswordDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before onCreateView and onViewCreated, which use viewModel and disposables.
    AppComponentHolder.getInstance().getResetPasswordInjector().inject(this);
    // Theme 0 keeps the default dialog theme and only removes the title area.
    setStyle(STYLE_NO_TITLE, 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_fragment_reset_password, container);
    ButterKnife.bind(this, view);
    // Created once per view; subscribeLoadingState shows it, dismisses it or gives it an error
    // message.
    loadingDialog = LoadingDialogFragment.create(getString(R.string.loading));

    bindListeners();

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // TextBinding yields an RxJava 1 observable that is converted to RxJava 2, and
    // distinctUntilChanged stops the same text from being sent twice in a row.
    disposables.add(RxJavaInterop.toV2Observable(TextBinding.bindText(emailEditText))
        .distinctUntilChanged()
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(String s) throws Exception {
            viewModel.setEmail(s);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            logger.error("Unable to handle email edit text", throwable);
          }
        }));

    disposables.add(viewModel.sendEnabledStream().subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean enabled) throws Exception {
        sendEmailButton.setEnabled(enabled);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        logger.error("Unable to get send email button state", throwable);
      }
    }));

    disposables.add(viewModel.emailStream().subscribe(new Consumer<String>() {
      @Override
      public void accept(String email) throws Exception {
        emailEditText.setText(email);
        emailEditText.setSelection(email.length());
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        logger.error("Unable to handle viewModel email");
      }
    }));
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // Stretches the window to full width and lets the height fit the content; the checks skip this
    // when no dialog or window exists.
    if (dialog != null && dialog.getWindow() != null) {
      int dialogWidth = WindowManager.LayoutParams.MATCH_PARENT;
      int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
      dialog.getWindow().setLayout(dialogWidth, dialogHeight);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    subscribeLoadingState();
  }

  @Override
  public void onPause() {
    // Ends the loading-state subscription. onResume creates a new one, and the behavior relay
    // replays the latest state to it.
    if (resumeDisposable != null && !resumeDisposable.isDisposed()) {
      resumeDisposable.dispose();
    }

    loadingDialog.onPause();

    super.onPause();
  }

  @Override
  public void onDestroy() {
    // clear() disposes the subscriptions made in onViewCreated but leaves the container reusable.
    disposables.clear();
    AppComponentHolder.getInstance().clearResetPasswordInjector();
    super.onDestroy();
  }

  /**
   * The view binding calls this when the send button is clicked.
   */
  @OnClick
  public void onSendEmailButtonClicked() {
    viewModel.onSendEmailClicked();
  }

  private void bindListeners() {
    emailEditText.setOnValidationStatusChangeListener(
        new VerifiableAndClearableEditText.ValidationStatusListener() {
          @Override
          public void onFocusLost() {
            // The validation status is shown only when focus leaves the field, not on every
            // keystroke.
            emailEditText.setStatus(viewModel.emailValidationStatus());
          }
        });

    emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Done action takes the same path as tapping send, and returning false lets
        // the default editor handling continue.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          sendEmailButton.performClick();
        }
        return false;
      }
    });
  }

  private void subscribeLoadingState() {
    resumeDisposable =
        viewModel.loadingState()
        .subscribe(new Consumer<LoadingState>() {
          @Override
          public void accept(LoadingState loadingState) {
            switch (loadingState) {
              case INIT_LOADING:
                // The tag names the loading dialog inside the fragment manager.
                loadingDialog.show(getFragmentManager(), "ResetPassword");
                break;
              // Both completion states close the loading dialog and then this dialog.
              case LOADING_COMPLETED:
              case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                loadingDialog.dismiss();
                dismiss();
                break;
              case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                // The presenter emits the message before this state, so take(1) receives the
                // replayed latest message and then ends the subscription.
                viewModel.errorMessageStream()
                    .take(1)
                    .subscribe(new Consumer<String>() {
                      @Override
                      public void accept(String errorMessage) {
                        loadingDialog.showErrorMessage(errorMessage);
                      }
                    }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) {
                        logger.error("Unable to get loading dialog error message", throwable);
                      }
                    });
              default:
                break;
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            logger.error("Unable to display loading dialog", throwable);
          }
        });
  }
}
