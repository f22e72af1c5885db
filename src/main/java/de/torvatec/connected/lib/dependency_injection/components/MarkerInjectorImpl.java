/*
 * An injector tied to the AppComponent that declares no bindings of its own: initialize() is
 * empty, so constructing one only stores the root reference.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The MarkerInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class MarkerInjectorImpl implements de.torvatec.connected.lib.injection.MarkerInjector {
  final AppComponent root;

  MarkerInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {

  }

}
