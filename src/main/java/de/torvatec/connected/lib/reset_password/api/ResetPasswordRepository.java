/*
 * Implements the password reset service by forwarding each call to the GCDM API with the user id
 * and locale fixed at construction. Every request subscribes on the background scheduler, so
 * callers choose only where results are observed. Account verification turns an empty result list
 * into a GcdmException. The SMS reset builds the password body through the injected factory and
 * lets the error mapper turn the raw HTTP response into the resulting Completable.
 */
package de.torvatec.connected.lib.reset_password.api;

import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.errors.ErrorMapper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.errors.gcdm.GcdmException;

import okhttp3.RequestBody;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Response;

public class ResetPasswordRepository implements ResetPasswordService {

  private IGcdmApi gcdmApi;
  private SchedulerProvider schedulers;
  private String locale;
  private ErrorMapper responseMapper;
  private PasswordBodyFactory bodyFactory;
  private String userId;

  /**
   * All collaborators are stored as given, and userId and locale go unchanged into every API call.
   */
  public ResetPasswordRepository(IGcdmApi gcdmApi, SchedulerProvider schedulerProvider,
                                 String locale, ErrorMapper errorMapper,
                                 PasswordBodyFactory bodyFactory,
                                 String userId) {
    this.gcdmApi = gcdmApi;
    this.schedulers = schedulerProvider;
    this.locale = locale;
    this.responseMapper = errorMapper;
    this.bodyFactory = bodyFactory;
    this.userId = userId;

  }

  @Override
  public Completable resetPassword(String userEmail) {
    return gcdmApi.resetPassword(userId, locale, userEmail)
        .subscribeOn(schedulers.backgroundScheduler());
  }

  @Override
  public Completable verifyAccountExists(String phoneNumber) {
    return gcdmApi.validateAccount(userId, locale, phoneNumber)
        .subscribeOn(schedulers.backgroundScheduler())
        .flatMapCompletable(new Function<List<String>, Completable>() {
          @Override
          public Completable apply(List<String> response) throws Exception {

            // An empty list means no account matches the number: [] fails with "phone number not
            // registered", while a list with any entry completes.
            if (response.size() == 0) {
              return Completable.error(new GcdmException("phone number not registered"));
            }
            return Completable.complete();
          }
        });
  }

  @Override
  public Completable resetPasswordBySms(String smsCode, String phoneNumber, String newPassword) {
    // The body is built before the call is assembled, so the factory alone decides the content
    // type sent.
    RequestBody body = bodyFactory.createBody(newPassword);
    return gcdmApi.resetPasswordBySMS(smsCode, userId, locale, phoneNumber, body)
        .subscribeOn(schedulers.backgroundScheduler())
        .flatMapCompletable(new Function<Response<Void>, Completable>() {
          @Override
          public Completable apply(Response<Void> response) throws Exception {
            return responseMapper.mapError(response);
          }
        });
  }
}
