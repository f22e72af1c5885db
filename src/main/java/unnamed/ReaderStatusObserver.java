package unnamed;

/**
 * Lets a caller react to the secure element registry once the reader status is known.
 */
public interface ReaderStatusObserver {

  void observeReaderStatus(e.g.a.b_2<? super SecureElementRegistry, e.w> block);
}
