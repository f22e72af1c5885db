package unnamed;

/**
 * Reports whether the secure element service is ready, and allows its readers to be listed or it to be reset.
 */
public interface SecureElementRegistry {

  boolean isReady();

  SecureElementSession[] getReaders();

  void reset();
}
