/*
 * Supplies CalendarEventTableActions to the Dagger graph by calling AppModule3.createDatabase on
 * every get(); it needs no inputs of its own.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.database.operations.CalendarEventTableActions;

public final class DatabaseFactory
  implements Factory<CalendarEventTableActions>
{
  /**
   * One shared instance is enough because the factory has no fields besides this constant.
   */
  private static final DatabaseFactory INSTANCE = new DatabaseFactory();
  
  public static Factory<CalendarEventTableActions> create()
  {
    return INSTANCE;
  }
  
  @Override
  public CalendarEventTableActions get()
  {
    return Preconditions.checkNotNull(AppModule3.createDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
