/*
 * Module that builds a CountrySelectionViewModel and returns it as an OnboardingProvider, after
 * rejecting any null argument.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.countryselection.CountrySelectionViewModel;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;
import de.torvatec.connected.lib.locale.storage.LocaleStorage;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.units.LocaleProvider;

public final class TripStorageModule {
    public final OnboardingProvider provideTripStorage(
            LocaleStorage storage,
            LocaleProvider localeProvider,
            LoginState userProfile,
            Resources resources,
            ToggleRepository featureToggleManager) {
        // The parameters are checked in declared order, so when several are null the exception
        // names the first null one; for example, storage is reported before resources.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(storage, "storage");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(localeProvider, "localeProvider");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resources, "resources");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(featureToggleManager, "featureToggleManager");
        // All five arguments reach the CountrySelectionViewModel constructor in the order they
        // arrive, and a new instance is created on every call.
        return (OnboardingProvider)
                new CountrySelectionViewModel(
                        storage, localeProvider, userProfile, resources, featureToggleManager);
    }
}
