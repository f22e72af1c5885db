/*
 * Builds a preconditioning presenter from arguments fixed at construction plus an analytics
 * sender, three remote service executors and a disposable container supplied per call. Every input
 * is checked with Intrinsics.checkParameterIsNotNull, so a null fails immediately and names the
 * parameter instead of reaching the presenter.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.preconditioning.presentation.PreconditioningPresenter;
import de.torvatec.connected.lib.preconditioning.presentation.PreconditioningPresenterImpl;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the preconditioning arguments and builds a PreconditioningPresenterImpl around them together with
 * three separate remote service executors.
 */
public final class PreconditioningModule {

    private final PreconditioningArguments preconditioningArguments;

    public PreconditioningModule(PreconditioningArguments preconditioningArguments) {
        // Checked here so a null arguments object fails at module creation rather than when
        // createPreconditioner runs.
        Intrinsics.checkParameterIsNotNull(preconditioningArguments, "preconditioningArguments");
        this.preconditioningArguments = preconditioningArguments;
    }

    /**
     * The three executors share one type, so the compiler cannot catch them being passed in the
     * wrong order. The presenter receives them in heat, air-condition, ventilate order, as named
     * here.
     */
    public final PreconditioningPresenter createPreconditioner(Analytics analyticSender,
                                                        RemoteServiceExecutor heatRemoteServiceExecutor,
                                                        RemoteServiceExecutor airConditionRemoteServiceExecutor,
                                                        RemoteServiceExecutor ventilateRemoteServiceExecutor,
                                                        io.reactivex.disposables.CompositeDisposable disposables) {
        Intrinsics.checkParameterIsNotNull(analyticSender, "analyticSender");
        Intrinsics.checkParameterIsNotNull(heatRemoteServiceExecutor, "heatRemoteServiceExecutor");
        Intrinsics.checkParameterIsNotNull(airConditionRemoteServiceExecutor, "airConditionRemoteServiceExecutor");
        Intrinsics.checkParameterIsNotNull(ventilateRemoteServiceExecutor, "ventilateRemoteServiceExecutor");
        Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        // Each call builds a new presenter around the caller's disposables and the same stored
        // arguments.
        return new PreconditioningPresenterImpl(analyticSender,
                preconditioningArguments,
                heatRemoteServiceExecutor,
                airConditionRemoteServiceExecutor,
                ventilateRemoteServiceExecutor,
                disposables);
    }
}
