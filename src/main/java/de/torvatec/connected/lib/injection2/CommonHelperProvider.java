/*
 * Supplies the LabelFormatter binding. Despite the class name, get() returns whatever
 * ServiceModule2.createCommonHelper builds, and that is a new CityLabelFormatter per call; null
 * throws.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.util.label.LabelFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonHelperProvider implements Factory<LabelFormatter> {
  private static final CommonHelperProvider instance = new CommonHelperProvider();

  @Override
  public LabelFormatter get() {
    return Preconditions.checkNotNull(
        ServiceModule2.createCommonHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LabelFormatter> create() {
    return instance;
  }
};
