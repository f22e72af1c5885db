/*
 * Builds the dependencies of FeatureRequirementsActivity for one FeatureRequirementType. The
 * Builder collects the screen type and passes it with the root component to the constructor, which
 * wraps it as a provider before initialize runs. initialize chains a memoized RequirementsProvider
 * into a memoized RequirementsViewData, which also takes the screen type and root resources. That
 * view data goes to the activity's members injector along with root-level profile, subscription
 * and analytics providers.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The FeatureRequirementsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class FeatureRequirementsInjectorImpl implements de.torvatec.connected.lib.injection.FeatureRequirementsInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType> screenTypeProvider;
  Provider<de.torvatec.connected.lib.feature_requirements.model.RequirementsProvider> featureRequirementsFactoryFactoryProvider;
  Provider<de.torvatec.connected.lib.feature_requirements.viewmodel.RequirementsViewData> featureRequirementsPresenterFactoryProvider;
  private MembersInjector<? super de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementsActivity> featureRequirementsActivityMembersInjector;

  FeatureRequirementsInjectorImpl(AppComponent root, de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType screenType) {
    this.root = root;
    // The screen type must be wrapped before initialize, because the presenter factory reads
    // screenTypeProvider there. InstanceFactory.create rejects null, so calling build without
    // setting a screen type fails at this point.
    this.screenTypeProvider = InstanceFactory.create(screenType);
    initialize();
  }

  private void initialize() {
    this.featureRequirementsFactoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FeatureRequirementsFactoryFactory.create(root.featureRequirementsModule));
    // Reads featureRequirementsFactoryFactoryProvider, which is assigned just above. Swapping the
    // two assignments would hand this factory a null provider, since the field's value is taken at
    // this call.
    this.featureRequirementsPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FeatureRequirementsPresenterFactory.create(root.featureRequirementsModule, featureRequirementsFactoryFactoryProvider, screenTypeProvider, root.resourcesFactoryProvider));
    this.featureRequirementsActivityMembersInjector = de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementsMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, featureRequirementsPresenterFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementsActivity instance) {
    featureRequirementsActivityMembersInjector.injectMembers(instance);
  }

  /**
   * Collects the values the FeatureRequirementsInjector binds before it is built.
   */
  static final class Builder implements de.torvatec.connected.lib.injection.FeatureRequirementsInjector.FeatureRequirementsBuilder {
    private final AppComponent root;
    private de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType screenType;

    Builder(AppComponent root) {
      this.root = root;
    }

    @Override
    public de.torvatec.connected.lib.injection.FeatureRequirementsInjector.FeatureRequirementsBuilder screenType(de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType screenType) {
      // Calling this again before build replaces the earlier type, and the injector keeps
      // whichever value is set when build runs. Returning this lets the screen type and build
      // calls be chained.
      this.screenType = screenType;
      return this;
    }

    @Override
    public de.torvatec.connected.lib.injection.FeatureRequirementsInjector build() {
      return new FeatureRequirementsInjectorImpl(root, screenType);
    }
  }
}
