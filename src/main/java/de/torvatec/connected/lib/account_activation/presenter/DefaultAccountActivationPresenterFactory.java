package de.torvatec.connected.lib.account_activation.presenter;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.account_activation.activator.AccountActivator;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Default factory for AccountActivationPresenter.
 */
public class DefaultAccountActivationPresenterFactory implements AccountActivationPresenterFactory {

    @NonNull
    private SchedulerProvider schedulerProvider;
    @NonNull
    private AccountActivator accountActivator;
    @NonNull
    private Analytics tracker;
    @NonNull
    private CompositeDisposable disposables;
    @NonNull
    private AlertDialogConfigFactory dialogFactory;
    @NonNull
    private Resources resources;

    /**
     * Creates new DefaultAccountActivationPresenter factory
     *
     * @param schedulerProvider scheduler provider
     * @param accountActivator  account activator
     * @param tracker           analytics
     * @param disposables       composite disposables
     * @param dialogFactory     alert dialog config factory {@link AlertDialogConfigFactory}
     * @param resources         resources for error dialogs
     */
    public DefaultAccountActivationPresenterFactory(
            @NonNull SchedulerProvider schedulerProvider,
            @NonNull AccountActivator accountActivator,
            @NonNull Analytics tracker,
            @NonNull CompositeDisposable disposables,
            @NonNull AlertDialogConfigFactory dialogFactory,
            @NonNull Resources resources) {
        this.schedulerProvider = schedulerProvider;
        this.accountActivator = accountActivator;
        this.tracker = tracker;
        // Each presenter this factory creates gets its own CompositeDisposable, so deinit()
        // on one of them does not affect the subscriptions of the others.
        this.disposables = disposables;
        this.dialogFactory = dialogFactory;
        this.resources = resources;
    }

    @NonNull
    @Override
    public AccountActivationViewModel createPresenter(@NonNull String phoneNumber) {
        // A new presenter is returned on each call; it shares the other collaborators stored in this
        // factory but gets its own CompositeDisposable.
        return new AccountActivationPresenter(schedulerProvider, accountActivator, tracker, new CompositeDisposable(),
                dialogFactory, resources, phoneNumber);
    }
}
