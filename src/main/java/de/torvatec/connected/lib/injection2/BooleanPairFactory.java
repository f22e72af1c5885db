package de.torvatec.connected.lib.injection2;

/**
 * Stateless, so one shared instance serves every create call.
 */
public final class BooleanPairFactory implements c.a.b_2 {
  private static final BooleanPairFactory INSTANCE = new BooleanPairFactory();

  @Override
  public Object b() {
    return provideBooleanPair();
  }

  /**
   * Throws instead of returning null if emptyBooleanPair yields null.
   */
  public com.d.b.d_2<Boolean, Boolean> provideBooleanPair() {
    return
        c.a.e_2.a(
            LibraryModule.emptyBooleanPair(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<com.d.b.d_2<Boolean, Boolean>> create() {
    return INSTANCE;
  }
}
