package unnamed;

/**
 * Creates notification stores.
 */
public interface StoreFactory {

  /**
   * Builds a notification store from the given execution context.
   */
  NotificationStore createStore(ExecutionContext context);
}
