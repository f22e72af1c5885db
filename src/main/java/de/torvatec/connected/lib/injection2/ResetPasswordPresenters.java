/*
 * Static factory methods that build the password-reset pieces the injection factories in this
 * package call. They produce a PasswordBodyFactory, the ResetPasswordService repository, and two
 * view models, one for each viewmodel package. Every method constructs a new object on each call
 * and keeps no state, so lifetime and sharing are decided by whoever calls them. The service's
 * brand text is looked up from Resources inside createResetPasswordRepository rather than
 * injected.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.errors.ErrorMapper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.reset_password.viewmodel.ResetPasswordPresenter;
import de.torvatec.connected.lib.reset_password.viewmodel.ResetPasswordViewModel;
import de.torvatec.connected.lib.reset_password.api.PasswordBodyFactory;
import de.torvatec.connected.lib.reset_password.api.ResetPasswordRepository;
import de.torvatec.connected.lib.reset_password.api.ResetPasswordService;
import de.torvatec.connected.lib.reset_password.api.TextBodyFactory;
import de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModelImpl;

/**
 * All members are static, so nothing is gained by creating an instance.
 */
public class ResetPasswordPresenters
{
    /**
     * Returns a new TextBodyFactory on every call. ResetPasswordSingletonFactory reuses one
     * factory object, but each of its get() calls still receives a fresh body factory from here.
     */
    public static PasswordBodyFactory createResetPasswordStore()
    {
        return new TextBodyFactory();
    }

    /**
     * locale is passed through unchanged. The brand string is read from resources at construction
     * time, so a later configuration change does not update an already built repository.
     */
    public static ResetPasswordService createResetPasswordRepository(IGcdmApi gcdmApi,
                                                                     SchedulerProvider schedulerProvider,
                                                                     String locale,
                                                                     ErrorMapper errorMapper,
                                                                     PasswordBodyFactory bodyFactory,
                                                                     Resources resources)
    {
        // Resources.getString throws Resources.NotFoundException if GCDM_BRAND cannot be resolved.
        // A null resources argument fails with NullPointerException before the repository is
        // built.
        return new ResetPasswordRepository(gcdmApi, schedulerProvider, locale, errorMapper, bodyFactory, resources.getString(R.string.GCDM_BRAND));
    }

    /**
     * Builds the view model from the reset_password.viewmodel package. The Analytics argument is
     * named dataProvider here and is passed through unchanged, together with an EmailStore that
     * the CN variant does not take.
     */
    public static ResetPasswordViewModel createResetPasswordPresenter(SchedulerProvider schedulerProvider,
                                                                      ResetPasswordService resetPasswordService,
                                                                      Analytics dataProvider,
                                                                      io.reactivex.disposables.CompositeDisposable compositeDisposable,
                                                                      Resources resources,
                                                                      EmailStore emailStore)
    {
        return new ResetPasswordPresenter(schedulerProvider, resetPasswordService, dataProvider, compositeDisposable, resources, emailStore);
    }

    /**
     * The return type is written fully qualified because the simple name ResetPasswordViewModel is
     * already imported for the reset_password.viewmodel type. This variant takes an
     * AlertDialogConfigFactory in place of the EmailStore.
     */
    public static de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModel createResetPasswordCnPresenter(SchedulerProvider schedulerProvider,
                                                                          ResetPasswordService resetPasswordService,
                                                                          Analytics dataProvider,
                                                                          io.reactivex.disposables.CompositeDisposable compositeDisposable,
                                                                          AlertDialogConfigFactory alertDialogConfigFactory,
                                                                          Resources resources)
    {
        return new ResetPasswordViewModelImpl(schedulerProvider, resetPasswordService, dataProvider, compositeDisposable, alertDialogConfigFactory, resources);
    }
}
