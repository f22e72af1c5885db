/*
 * Hands out the system AlarmManager through AppModule.getAlarmManager, asking the module again on
 * each get() and refusing a null result.
 */
package de.torvatec.connected.lib.injection2;

import android.app.AlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmManagerFactory implements Factory<AlarmManager> {
    private final AppModule module;

    public AlarmManagerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AlarmManager get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so callers never receive a null AlarmManager.
        return Preconditions.checkNotNull(this.module.getAlarmManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlarmManager> create(AppModule module) {
        return new AlarmManagerFactory(module);
    }
}
