package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.presentation.TagNotifier;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;

/**
 * Builds a TagNotifier through createListPresenter from five provided values.
 */
public final class FindMateSettingsFactory2 implements c.a.b_2 {
  private final FindMatePresenterCreator module;

  private final javax.a.a_2<io.a.b.b_2> context;

  private final javax.a.a_2<SchedulerProvider> store;

  private final javax.a.a_2<TagDataSource> gateway;

  private final javax.a.a_2<BluetoothStateProvider> clock;

  private final javax.a.a_2<Integer> maxCount;

  public FindMateSettingsFactory2(
      FindMatePresenterCreator module,
      javax.a.a_2<io.a.b.b_2> context,
      javax.a.a_2<SchedulerProvider> store,
      javax.a.a_2<TagDataSource> gateway,
      javax.a.a_2<BluetoothStateProvider> clock,
      javax.a.a_2<Integer> maxCount) {
    // Asserts only guard nulls when assertions are enabled; otherwise a null provider fails on
    // first use.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert store != null;
    this.store = store;
    assert gateway != null;
    this.gateway = gateway;
    assert clock != null;
    this.clock = clock;
    assert maxCount != null;
    this.maxCount = maxCount;
  }

  @Override
  public Object b() {
    return provideFindMateSettings();
  }

  /**
   * A null from createListPresenter is rejected with the given message rather than returned.
   */
  public TagNotifier provideFindMateSettings() {
    return
        c.a.e_2.a(
            module.createListPresenter(
                context.b(), store.b(), gateway.b(), clock.b(), maxCount.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<TagNotifier> create(
      FindMatePresenterCreator module,
      javax.a.a_2<io.a.b.b_2> context,
      javax.a.a_2<SchedulerProvider> store,
      javax.a.a_2<TagDataSource> gateway,
      javax.a.a_2<BluetoothStateProvider> clock,
      javax.a.a_2<Integer> maxCount) {
    return new FindMateSettingsFactory2(module, context, store, gateway, clock, maxCount);
  }
}
