package unnamed;

/**
 * Reports whether secure element sessions are ready, and allows them to be listed or reset.
 */
public interface SecureElementRegistry {

  boolean isReady();

  SecureElementSession[] getSessions();

  void reset();
}
