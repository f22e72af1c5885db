/*
 * Builds the account-activation objects that the Dagger factories in this package request; both
 * methods are static and create a new instance on every call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account_activation.presenter.AccountActivationPresenterFactory;
import de.torvatec.connected.lib.account_activation.presenter.DefaultAccountActivationPresenterFactory;
import de.torvatec.connected.lib.account_activation.activator.AccountActivator;
import de.torvatec.connected.lib.account_activation.activator.GcdmAccountActivator;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import io.reactivex.disposables.CompositeDisposable;

public class AccountActivationModule {
    /**
     * Reads the brand from the string resource GCDM_BRAND at call time and passes it, with the
     * caller's locale string, to a new GcdmAccountActivator; if the resource is missing, getString
     * throws Resources.NotFoundException before any activator exists.
     */
    public static AccountActivator createActivationService(IGcdmApi gcdmApi, SchedulerProvider schedulerProvider, Resources resources, String locale) {
        return new GcdmAccountActivator(gcdmApi, schedulerProvider, resources.getString(ResourceIds.StringResources.GCDM_BRAND), locale);
    }

    /**
     * Passes all six arguments unchanged and in the same order to a new
     * DefaultAccountActivationPresenterFactory, so each call yields a distinct instance.
     */
    public static AccountActivationPresenterFactory createActivationManager(SchedulerProvider schedulerProvider, AccountActivator accountActivator, Analytics analytics, CompositeDisposable compositeDisposables, AlertDialogConfigFactory alertDialogConfigFactory, Resources resources){
        return new DefaultAccountActivationPresenterFactory(schedulerProvider, accountActivator, analytics, compositeDisposables, alertDialogConfigFactory, resources);
    }
}
