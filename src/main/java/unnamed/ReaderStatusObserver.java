/*
 * Takes a callback that is given a SecureElementRegistry.
 */
package unnamed;

public interface ReaderStatusObserver {

  void observeReaderStatus(kotlin.jvm.functions.Function1<? super SecureElementRegistry, kotlin.Unit> block);
}
