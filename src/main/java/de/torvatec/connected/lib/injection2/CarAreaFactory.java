/*
 * A Dagger factory with no dependencies, so one shared INSTANCE serves every create call. Each get
 * still calls AppModule4.createCarAreaPresenter anew, and a null result becomes a
 * NullPointerException carrying the message shown.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cararea.remote.ServiceScheduleCalculator;

public final class CarAreaFactory implements Factory<ServiceScheduleCalculator> {
    private static final CarAreaFactory INSTANCE = new CarAreaFactory();

    @Override
    public ServiceScheduleCalculator get() {
        return provideCarAreaPresenter();
    }

    public ServiceScheduleCalculator provideCarAreaPresenter() {
        return Preconditions.checkNotNull(AppModule4.createCarAreaPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ServiceScheduleCalculator> create() {
        return INSTANCE;
    }
}
