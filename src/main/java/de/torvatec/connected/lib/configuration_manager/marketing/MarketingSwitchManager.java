/*
 * Builds two reactive values once in the constructor and returns the same instances from the
 * getters: a preload Completable and a consent-required Single. Both are cold and run their checks
 * at subscription time, so each subscription reads the current login state again. The Single
 * chains the login check into the consent mapper and is then passed through observeOnMain.
 */
package de.torvatec.connected.lib.configuration_manager.marketing;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.gdpr.GdprConsentSource;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Answers whether GDPR consent is required. Unlinked accounts always get true; linked accounts get the
 * GDPR acceptance-required state, with errors reported as false.
 */
public final class MarketingSwitchManager implements MarketingSwitchSource {
    private final Completable preload;
    private final Single<Boolean> gdprConsentRequired;
    private final Logger logger = LoggerFactory.getLogger("app");

    public MarketingSwitchManager(
            final GdprConsentSource gdprService,
            LoginState userProfile,
            MarketingSwitchRepository marketingSwitchService) {
        super();

        Intrinsics.checkParameterIsNotNull(gdprService, "gdprService");
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        Intrinsics.checkParameterIsNotNull(marketingSwitchService, "marketingSwitchService");

        // Errors of the preload are swallowed
        Completable completable = Completable
                .defer((Callable<CompletableSource>) (() -> {
                    // The refresh runs only for a linked account with no cached config; an
                    // unlinked account or an existing cache completes immediately without calling
                    // refreshConfigCache.
                    if (userProfile.isAccountLinked() && !marketingSwitchService.hasCachedConfig()) {
                        logger.debug("Starting marketing switch config preload...");
                        return (CompletableSource) marketingSwitchService.refreshConfigCache();
                    } else {
                        logger.debug("Skipping marketing switch config preload.");
                        return Completable.complete();
                    }
                }))
                .onErrorComplete();
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.defer {\n    \u2026}\n    }.onErrorComplete()");
        preload = completable;
        // fromCallable runs AuthenticatedCallable on each subscription and flatMap hands its
        // Boolean to AuthenticationMapper; the raw casts are needed because both classes implement
        // raw interfaces.
        Single single = Single
                .fromCallable((Callable) new AuthenticatedCallable(userProfile))
                .flatMap((Function) new AuthenticationMapper(gdprService));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single\n        .fromCall\u2026)\n            }\n        }");
        gdprConsentRequired = RxUtilsKt.observeOnMain(single);
    }

    @Override
    public Completable getPreload() {
        // The same Completable is returned each time; subscribing again repeats the check and,
        // when needed, the refresh.
        return preload;
    }

    @Override
    public Single<Boolean> getGdprConsentRequired() {
        return gdprConsentRequired;
    }
}
