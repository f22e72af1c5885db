/*
 * Supplies a PublishRelay of JsWalkingDirections from AppModule2.createWalkingDirectionsSubject.
 * create() hands out one shared factory, but each get() asks the module again, so sharing one
 * relay between subscribers needs scoping elsewhere.
 */
package de.torvatec.connected.lib.injection2;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;

public final class WalkingDirectionsFactory implements dagger.internal.Factory<PublishRelay<JsWalkingDirections>> { @Override
  public PublishRelay<JsWalkingDirections> get() {
    return dagger.internal.Preconditions.checkNotNull(AppModule2.createWalkingDirectionsSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The factory holds no state, so one instance serves all callers.
   */
  private static final WalkingDirectionsFactory INSTANCE = new WalkingDirectionsFactory();

  public static dagger.internal.Factory<PublishRelay<JsWalkingDirections>> create() {
    return INSTANCE;
  }
}
