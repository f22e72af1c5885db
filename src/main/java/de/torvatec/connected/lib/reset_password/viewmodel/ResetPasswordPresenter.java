/*
 * Drives the email reset screen by keeping the typed email, its validity, the loading state and
 * the error text in relays that the view reads. The constructor wires two pipelines. Email changes
 * update the send-enabled flag. Each send click logs an analytics event and calls resetPassword.
 * Results arrive on the UI scheduler: success saves the email to EmailStore and emits
 * LOADING_COMPLETED, while failure emits an error message and then
 * LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE.
 */
package de.torvatec.connected.lib.reset_password.viewmodel;

import android.content.res.Resources;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.validation.EmailValidator;
import de.torvatec.connected.lib.reset_password.api.ResetPasswordService;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableCompletableObserver;

import java.io.IOException;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResetPasswordPresenter implements ResetPasswordViewModel {

  private static final Logger logger = LoggerFactory.getLogger("console");
  private SchedulerProvider schedulers;
  private ResetPasswordService repository;
  private Analytics tracker;
  private CompositeDisposable disposables;
  private Resources resources;
  private EmailStore emailStore;

  /**
   * Starts as the empty string, so getValue() has a value even before the first setEmail.
   */
  private BehaviorRelay<String> emailSubject = BehaviorRelay.createDefault("");
  /**
   * Starts false, and the constructor's binding then replaces it with the validity of the empty
   * default email.
   */
  private BehaviorRelay<Boolean> emailValidSubject = BehaviorRelay.createDefault(false);
  /**
   * A publish relay keeps no value, so a click reaches only subscribers present at that moment;
   * bindSendClicks subscribes in the constructor for this reason.
   */
  private PublishRelay<Unit> sendClickSubject = PublishRelay.create();
  /**
   * These behavior relays replay their latest value, so a view that subscribes again on resume
   * still sees the current loading state and error message.
   */
  private BehaviorRelay<LoadingState> loadingSubject = BehaviorRelay.create();
  private BehaviorRelay<String> errorSubject = BehaviorRelay.create();

  /**
   * @param schedulerProvider Scheduler provider
   * @param repository Repository
   */
  public ResetPasswordPresenter(SchedulerProvider schedulerProvider,
                                ResetPasswordService repository,
                                Analytics tracker,
                                CompositeDisposable disposables,
                                Resources resources,
                                EmailStore emailStore) {
    this.schedulers = schedulerProvider;
    this.repository = repository;
    this.tracker = tracker;
    this.disposables = disposables;
    this.resources = resources;
    this.emailStore = emailStore;

    bindEmailValidity();
    bindSendClicks();
  }

  @Override
  public void setEmail(String email) {
    emailSubject.accept(email);
  }

  @Override
  public Observable<Boolean> sendEnabledStream() {
    return emailValidSubject;
  }

  @Override
  public void onSendEmailClicked() {
    sendClickSubject.accept(Unit.INSTANCE);
  }

  @Override
  public Observable<LoadingState> loadingState() {
    return loadingSubject;
  }

  @Override
  public Observable<String> errorMessageStream() {
    return errorSubject;
  }

  @Override
  public Observable<String> emailStream() {
    // Empty stored emails are dropped, so an empty store never overwrites what the user has typed.
    return emailStore.observeEmail()
        .filter(new Predicate<String>() {
          @Override
          public boolean test(String email) throws Exception {
            return !email.isEmpty();
          }
        });
  }

  @Override
  public ValidationStatus emailValidationStatus() {
    // Checks the relay's current value, not a value from a stream.
    return isEmailValid() ? ValidationStatus.VALID : ValidationStatus.INVALID;
  }

  private boolean isEmailValid() {
    return EmailValidator.isValid(emailSubject.getValue());
  }

  private void bindEmailValidity() {
    // Identical consecutive text is skipped, and the argument is ignored because isEmailValid
    // reads the relay, which already holds that string.
    disposables.add(emailSubject.distinctUntilChanged().map(new Function<String, Boolean>() {
      @Override
      public Boolean apply(String ignore) throws Exception {
        return isEmailValid();
      }
    }).subscribe(emailValidSubject, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable error) throws Exception {
        logger.error("Unable to get if email is valid", error);
      }
    }));
  }

  private void bindSendClicks() {
    disposables.add(sendClickSubject.subscribe(new Consumer<Unit>() {
      @Override
      public void accept(Unit ignore) {
        tracker.track(AnalyticsEvent.RESET_PASSWORD_SCREEN_SEND_EMAIL_TAPPED);

        sendResetRequest();
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable error) {
        logger.error("Unable to handle send email button clicked", error);
      }
    }));

  }

  private void sendResetRequest() {
    // INIT_LOADING is emitted before the request is made, so the view shows progress first.
    loadingSubject.accept(LoadingState.INIT_LOADING);

    // The email is read once, when the click is handled; the service runs the request in the
    // background and the result is observed on the UI scheduler.
    repository.resetPassword(emailSubject.getValue()).observeOn(schedulers.uiScheduler())
        .subscribe(new DisposableCompletableObserver() {
          @Override
          public void onComplete() {
            emailStore.setEmail(emailSubject.getValue());
            loadingSubject.accept(LoadingState.LOADING_COMPLETED);
          }

          @Override
          public void onError(Throwable e) {
            tracker.track(AnalyticsEvent.RESET_PASSWORD_FAILED);

            // The message must be emitted before the error state, because the view reads
            // errorMessageStream with take(1) when it sees that state.
            errorSubject.accept(errorMessageFor(e));
            loadingSubject.accept(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
          }
        });
  }

  private String errorMessageFor(Throwable error) {
    // An IOException, such as a failed connection, gets the offline text; any other Throwable gets
    // the generic retry text.
    if (error instanceof IOException) {
      return resources.getString(R.string.internet_connection_offline_error);
    }
    return resources.getString(R.string.something_went_wrong_please_try_again);
  }
}
